/*
 * Defines a spell costing 8 black gems that puts a damage-over-time status on the target and
 * animates smoke and skulls flying at the opponent. Apply does no work itself: it returns a
 * BasicFunc that applies the status when invoked, with 500 ms of pause before and 1500 ms after.
 * Notify runs separately on the presentation side. It shows the spell header, launches three
 * particle trails from the caster's spell button to the opposing portrait, then shows the effect
 * subtitle and removes the header.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class NoxiousGas extends Spell
{
	public NoxiousGas()
	{
		id = "NOXIOUSGAS";
		icon = "img_spell_noxious_gas";
		sound = "sp_noxiousgas";
		cooldownForAI = 5;
		cooldown = 11;
		
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Black, 8);
		
		effects = new String[] { "[NOXIOUSGAS_EFFECT0_HEAD]", "[NOXIOUSGAS_EFFECT0_BODY]" };

		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
	}
	
	public BasicFunc Apply(final SpellParams params, SpellNotify notify)
	{
		// Captured so the anonymous BasicFunc can pass this spell to ApplyStatusEffectTo, where a
		// bare this would refer to the BasicFunc.
		final Spell spell = this;
		
        return new BasicFunc() { public void invoke() {
        	Pause(500);
        	ApplyStatusEffectTo(params.target, params, spell, "DamageOverTime", 20, 1);
        	Pause(1000);
    		
    		Pause(500);
        }};
	}
	
	public void Notify(Grid grid, SpellNotify notify)
	{
    	ShowSpellInfo spellInfo = this.ShowStandardSpellHeader(title);
    	
		final BattleGroundPlayer client = (BattleGroundPlayer)notify.client;
		// The trails end at the opponent of whoever cast the spell, found from the notifying
		// client rather than from any target parameter.
		final BattleGroundPlayer player = this.GetOpposingClient(client);
        final Point start = GetWidgetTargetPosition(client, GetSpellButtonWidgetName(notify));
        final Point end = GetWidgetTargetPosition(player, "icon_portrait");
        final Point d = new Point(end.x - start.x, end.y - start.y);
        // The division is done in double, so a zero vertical distance gives an infinite or NaN
        // quotient instead of throwing.
        final double angle = Math.atan((double)d.x/d.y);
        final Point vel = new Point((int)Math.cos(angle) * 1, (int)Math.sin(angle) * 1);
        
		Runnable fx = new Runnable()
		{
			public void run()
			{
		        RoundedNonuniformSplineMovement motion = (RoundedNonuniformSplineMovement)(MovementManager.Construct(MovementType.RoundedNonuniformSpline));
		        PushPosition(motion, start.x, start.y);
		        // Each control point's velocity gets fresh random jitter, so every run of fx
		        // traces a slightly different curve.
		        PushVelocity(motion, vel.x + Global.Random(0, 2), vel.y + Global.Random(-1, 2));
		        PushPosition(motion, end.x, end.y);
		        PushVelocity(motion, vel.x + Global.Random(0, 2), vel.y + Global.Random(-1, 2));
		        // The spline overshoots the portrait to a point jittered up to about ten pixels
		        // each way, so the trails end scattered around it rather than on one spot.
		        PushPosition(motion, end.x + Global.Random(-10, 11), end.y + Global.Random(-10, 11));
		        PushVelocity(motion, vel.x + Global.Random(0, 2), vel.y + Global.Random(-1, 2));
		        motion.Duration = 2500;
		        motion.Smoothing = true;
		        AttachParticleMotionFragments(motion, new ParticleDescription[] { Global.CloneDescription("FearSmoke"), Global.CloneDescription("FearSkulls") }, 0, 0);
			}
		};
		
		// Three child threads run the same Runnable, and each one draws its own random offsets,
		// which gives three separate 2500 ms trails.
		for (int i = 1; i <= 3; ++i) Scheduler.AddChildThread(this, fx, "FX");
		
		Pause(500);
		
		ShowStandardEffectSubtitle(subtitles[0], 1000);
		
		RemoveStandardSpellHeader(spellInfo);
	}
}
