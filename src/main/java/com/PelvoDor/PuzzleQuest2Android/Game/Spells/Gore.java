/*
 * Defines the Gore spell, which costs 12 red and 12 blue gems and hits for 5 damage, or 30 if the
 * target is KnockedDown. Apply records that status as 1 or 0 in the notify's iparams. Notify reads
 * index 0 to choose one or five slash volleys, so Apply must run on the same notify first.
 * GetScore returns a high score only when the bonus applies.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class Gore extends Spell
{
	
	public Gore()
	{
		this.id = "GORE";
		this.icon = "img_spell_gore";
		this.sound = "sp_gore";
		this.cost = new HashMap<GemType, Integer>();
		this.cost.put(GemType.Red, 12);
		this.cost.put(GemType.Blue, 12);
		this.effects = new String[] { "[GORE_EFFECT0_HEAD]", "[GORE_EFFECT0_BODY]" };

		title = this.GetTitleTag();
		subtitles = new String[] { this.GetEffectTag(0) };
	}

	public BasicFunc Apply(final SpellParams params, final SpellNotify notify)
	{
		// The flag stored here only drives the visuals. The damage bonus is checked again inside
		// invoke, so it follows the target's status at the moment the action runs.
		boolean applyBonus = params.target.state.FindStatusEffectType("KnockedDown");
		
		notify.iparams.add((applyBonus) ? 1 : 0);
		
		return new BasicFunc()
		{
			public void invoke()
			{
				int dmg = 5;
				
				if (params.target.state.FindStatusEffectType("KnockedDown"))
				{
					dmg += 25;
				}
				
				Spell.Pause(500);
				Spell.DamageHealth(params, dmg);
				Spell.Pause(1000);
				Spell.Pause(500);
			}
		};
	}
	
	@Override
	public SpellScore GetScore(SpellParams params)
	{
		boolean applyBonus = false;
		
		// Each link is checked for null, so scoring without a target falls back to the default
		// score.
		if (params != null && params.target != null && params.target.state != null)
		{
			applyBonus = params.target.state.FindStatusEffectType("KnockedDown");
		}
		
		if (applyBonus)
		{
			return new SpellScore(100, 0, 0);
		}
		else
		{
			return new SpellScore();
		}
	}

	public void Notify(Grid grid, SpellNotify notify)
	{
		ShowSpellInfo spell = ShowStandardSpellHeader(title);
		
		boolean applyBonus = (notify.iparams.get(0) == 1);
		
		int numAttacks = 1;
		
		if (applyBonus)
		{
			numAttacks = 5;
		}
		
		int timeSoFar = 0;
		
		ParticleDescription desc = Global.CloneDescription("LightningPathRed");
		
		// lastY starts negative and is flipped and then jittered on each attack, so volleys
		// alternate sides in y; for example, -20 becomes 20 plus a random offset.
		int lastY = -Global.Random(10, 30);
		
		for(int i = 0; i < numAttacks; ++i)
		{
			// Odd-numbered attacks (i = 1, 3) take the long way and add 530 ms instead of 330, so
			// five attacks start at 0, 330, 860, 1190 and 1720 ms.
			boolean goingLongWay = ((i + 1) % 2 == 0);
			
			lastY *= -1;
			lastY += Global.Random(-10, 11);
			
			// Each attack fires five slashes that share one particle description. The outer two
			// are shifted 25 units either side in y and 25 units in x from the middle three.
			AttachParticleMotionFragments(AddSplinePath((RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline), "Paths.Slash1", -225, lastY + 25, false, goingLongWay), desc, 460, timeSoFar);
			AttachParticleMotionFragments(AddSplinePath((RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline), "Paths.Slash1", -200, lastY, false, goingLongWay), desc, 460, timeSoFar);
			AttachParticleMotionFragments(AddSplinePath((RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline), "Paths.Slash2", -200, lastY, false, goingLongWay), desc, 460, timeSoFar);
			AttachParticleMotionFragments(AddSplinePath((RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline), "Paths.Slash3", -200, lastY, false, goingLongWay), desc, 460, timeSoFar);
			AttachParticleMotionFragments(AddSplinePath((RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline), "Paths.Slash3", -175, lastY - 25, false, goingLongWay), desc, 460, timeSoFar);
			
			int off = 100;
			
			if(goingLongWay)
			{
				off = 300;
			}
			
			timeSoFar += 230 + off;
		}
		
		
		Pause(500);
		Pause(500);
		RemoveStandardSpellHeader(spell);
	}
}
