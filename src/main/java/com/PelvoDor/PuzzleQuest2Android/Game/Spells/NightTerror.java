/*
 * Defines a spell that costs 12 blue gems, with a cooldown of 4, or 3 for the AI. Apply returns a
 * deferred function that stuns the target, waits a second, and then applies a "ModifyDefense"
 * effect with arguments 7, -50 and 0. Notify sends three smoke-and-skull particle streams from the
 * caster's spell button to the opposing portrait, each along its own randomised spline. It also
 * shows the standard header and the first effect subtitle.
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

public class NightTerror  extends Spell 
{

	public NightTerror() 
	{
		id = "NIGHTTERROR";
	    icon = "img_spell_night_terror";
	    sound = "sp_nightterror";

	    cooldownForAI = 3;
	    cooldown = 4;

	    cost = new HashMap<GemType, Integer>();
	    cost.put(GemType.Blue, 12);

	    effects = new String[] 
	    {
	      "[NIGHTTERROR_EFFECT0_HEAD]",
	      "[NIGHTTERROR_EFFECT0_BODY]",
	      "[NIGHTTERROR_EFFECT1_HEAD]",
	      "[NIGHTTERROR_EFFECT1_BODY]",
	      "[NIGHTTERROR_EFFECT2_HEAD]",
	    };

	    title = GetTitleTag();
	    subtitles = new String[] 
	    {
	      GetEffectTag(0),
	    };
	}
	
	@Override
	public BasicFunc Apply(final SpellParams param, SpellNotify notify) 
	{
		final Spell spell = this;
		return new BasicFunc() { 
			@Override public void invoke() 
			{ 
				Spell.Pause(500);

				// The stun lands first and the defence change follows 1000 ms later. Including the
				// pauses before and after, the function spends 3000 ms waiting.
				Spell.ApplyStatusEffectTo(param.target, param, spell, "Stun", 6);

				Spell.Pause(1000);

				Spell.ApplyStatusEffectTo(param.target, param, spell, "ModifyDefense", 7, -50, 0);

				Spell.Pause(1000);
				Spell.Pause(500);
			}
		};
	}

	@Override
	public void Notify(Grid grid, SpellNotify notify)
	{
		ShowSpellInfo spellInfo = ShowStandardSpellHeader(title); 

	    BattleGroundPlayer attachedBGPlayer = (BattleGroundPlayer)notify.client;
	    BattleGroundPlayer targetBGPlayer = GetOpposingClient(attachedBGPlayer);
	    // The streams start at the button the spell was cast from rather than at the caster's
	    // portrait.
	    String iconName = GetSpellButtonWidgetName(notify);
	    Point startingPos = GetWidgetTargetPosition(attachedBGPlayer, iconName);
	    Point endingPos = GetWidgetTargetPosition(targetBGPlayer, "icon_portrait");
	    Point vel = new Point(endingPos.x - startingPos.x, endingPos.y - startingPos.y);

	    // Unit direction from the spell button towards the opponent
	    double angle = Math.atan2(vel.y, vel.x);
	    float v = 1.0F;
	    vel = new Point((int)(v * Math.cos(angle)), (int)(v * Math.sin(angle)));

	    // Each of the three paths runs from the start, through the target portrait, to a point
	    // jittered around the portrait. Every velocity gets a fresh random nudge, so the three
	    // streams separate.
	    for(int i = 1; i <= 3; i++)
	    {
	      RoundedNonuniformSplineMovement pathMovement = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
	      this.PushPosition(pathMovement, startingPos.x, startingPos.y);
	      this.PushVelocity(pathMovement, vel.x + Global.Random(0, 2), vel.y + Global.Random(-1, 2));
	      this.PushPosition(pathMovement, endingPos.x, endingPos.y);
	      this.PushVelocity(pathMovement, vel.x + Global.Random(0, 2), vel.y + Global.Random(-1, 2));
	      this.PushPosition(pathMovement, endingPos.x + Global.Random(-10, 11), endingPos.y + Global.Random(-10, 11));
	      this.PushVelocity(pathMovement, vel.x + Global.Random(0, 2), vel.y + Global.Random(-1, 2));
	      // All three paths share the 2500 ms duration and smoothing; only their random offsets
	      // differ.
	      pathMovement.Duration = 2500;
	      pathMovement.Smoothing = true;

	      ParticleDescription pd = Global.CloneDescription("FearSmoke");
	      ParticleDescription pd2 = Global.CloneDescription("FearSkulls");
	      // Both particle descriptions ride the same path, so smoke and skulls travel together.
	      this.AttachParticleMotionFragments(pathMovement, pd, 0, 0);
	      this.AttachParticleMotionFragments(pathMovement, pd2, 0, 0);
	    }

	    Pause(500);

	    this.ShowStandardEffectSubtitle(subtitles[0], 1000);

	    Pause(500);

	    RemoveStandardSpellHeader(spellInfo);		
	}
}
