/*
 * Defines a spell, costing 6 yellow, that spends all of the caster's red mana to give the caster a
 * damage bonus equal to the amount spent. Apply returns a deferred step that reads red only after
 * its first pause, reduces red by that amount and attaches a DamageBonus status effect to the
 * caster. Notify draws a blade of small fireballs sweeping away from the red mana icon.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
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

public class FlameBlade extends Spell
{
	public FlameBlade()
	{
		id = "FLAMEBLADE";
		
		icon = "img_spell_flame_blade";
		sound = "sp_flameblade";
		
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Yellow, 6);
		
		cooldownForAI = 3;
		warmageSpellIndex = 7;
		
		effects = new String[] 
		{
			"[FLAMEBLADE_EFFECT0_HEAD]",
			"[FLAMEBLADE_EFFECT0_BODY]",
		};
		
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
	}
	
	@Override
	public BasicFunc Apply(final SpellParams sp, SpellNotify sn)
	{
		// copy instance for locals to close over
		final FlameBlade spell = this;
				
		return new BasicFunc()
		{ 
			public void invoke() 
			{ 
				Pause(500);
				
				// Red is read inside the step, after the pause, so the bonus matches the mana held
				// when the effect resolves: with 14 red, red is reduced by 14 and the bonus amount
				// is 14.
				final int red = sp.source.state.red;
				ReduceMana(sp, GemType.Red, red);
				// Integer.MAX_VALUE is passed as the duration argument and red as the bonus
				// amount.
				ApplyStatusEffectTo(sp.source, sp, spell, "DamageBonus", Integer.MAX_VALUE, red, 0, 1);
				
				Pause(1000);
				Pause(500);
			} 
		};
	}
	
	@Override
	public void Notify(Grid g, SpellNotify sn)
	{
		ShowSpellInfo ssi = ShowStandardSpellHeader(title);
		
		BattleGroundPlayer target = (BattleGroundPlayer)sn.client;
		
		Point tp = GetWidgetTargetPosition(target, "icon_red");
		
		
		// The sweep is mirrored when the red icon sits on the right half of the screen, so the
		// blade starts moving toward the centre.
		int dir = 1;
		if (tp.x > Global.GetScreenWidth() / 2)
			dir = -1;
		
        // Twelve points, stacked upward 9 pixels apart and curving out and back in x, trace the
        // blade's outline from the icon.
        Point[] offsets = {
                  new Point(0, 0),
                  new Point(10, 9),
                  new Point(18, 18),
                  new Point(24, 27),
                  new Point(29, 36),
                  new Point(33, 45),
                  new Point(36, 54),
                  new Point(36, 63),
	              new Point(35, 72),
	              new Point(27, 81),
                  new Point(22, 90),
                  new Point(16, 99),
        };
		
		for (int i = 0; i < offsets.length; ++i)
		{
			Point offset = offsets[i];
			
			ParticleDescription pd = Global.CloneDescription("FireBallSmall");
			pd.SetOffsetVariation(0.1f);
			pd.SetReleaseInterval(2);
			pd.SetAnimateSize(false);
			
			// The first three points share size 0.65 and a 200 ms life cycle. From index 3 both
			// shrink linearly: i = 3 gives 0.60 and 360 ms, and i = 11 gives 0.20 and 200 ms,
			// tapering the blade toward its tip.
			if (i >= 3)
			{
				pd.SetSize(0.75f - i * 0.05f);
				pd.SetLifeCycle(420 - 20 * i);
			}
			else
			{
				pd.SetSize(0.65f);
				pd.SetLifeCycle(200);
			}
			
			RoundedNonuniformSplineMovement mm = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
			mm.Duration = 6 * 600;
			
			// Each emitter starts at its offset, with y subtracted so the blade rises above the
			// icon, and moves 550 pixels sideways in the sweep direction over 3600 ms.
			PushPosition(mm, tp.x + offset.x * dir, tp.y - offset.y);
			PushVelocity(mm, 0, 0);
			
			PushPosition(mm, tp.x + (offset.x + 550) * dir, tp.y - offset.y);
			PushVelocity(mm, 3 * dir, 0);
			
			// Starts are staggered by 20 ms per point, so the blade unfolds from base to tip.
			AttachParticleMotionFragments(mm, pd, 0, i * 20);
		}
		
		Pause(500);
		ShowStandardEffectSubtitle(subtitles[0], 1000);
		Pause(500);
		
		RemoveStandardSpellHeader(ssi);
	}
}
