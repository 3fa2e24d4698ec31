/*
 * Defines the Crushing Kill spell, which costs 65 Red. Apply returns a deferred action that deals
 * a fixed damage value through Spell.DamageHealth. Notify draws nine particle streaks that fan out
 * from the caster's spell button and converge on the opponent's portrait.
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

public class CrushingKill extends Spell {
	/**
	 * This is the only damage source in Apply. It is protected and not final, so a subclass can
	 * change the amount.
	 */
	protected int CRUSHINGKILL_DAMAGE = 999;
	
	public CrushingKill() {
		id = "CRUSHINGKILL";
		icon = "img_spell_crushing_kill";
		sound = "sp_crushingkill";
		cost = new HashMap<GemType,Integer>();
		cost.put(GemType.Red,65);
		effects = new String[] { "[CRUSHINGKILL_EFFECT0_HEAD]", "[CRUSHINGKILL_EFFECT0_BODY]" };

		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
	}

	public BasicFunc Apply(final SpellParams params, SpellNotify notify) {
		
		return new BasicFunc() {
			public void invoke() {
				Pause(500);
				Spell.DamageHealth(params, CRUSHINGKILL_DAMAGE);
				Pause(500);
			}
		};
	}

	public void Notify(Grid grid, SpellNotify notify) {
		ShowSpellInfo info = ShowStandardSpellHeader(title);
		
		// notify.client must be a BattleGroundPlayer, or this cast throws before any visuals
		// start.
		BattleGroundPlayer me = (BattleGroundPlayer)notify.client;
		BattleGroundPlayer op = GetOpposingClient(me);
		
		Point p1 = GetWidgetTargetPosition(me, GetSpellButtonWidgetName(notify));
		Point p2 = GetWidgetTargetPosition(op, "icon_portrait");
		
		final int NUM = 9;
		// The full circle (2π) is split into nine equal steps of about 0.698 rad, so the streaks
		// leave in evenly spaced directions.
		float chg = 6.2831855f / NUM;
		float str = 3.0f;
		
		for (int i = 0; i < NUM; ++i) {
			// The fan starts at 0.7 rad. For i = 0, the launch velocity is about (3·cos 0.7, 3·sin
			// 0.7) = (2.29, 1.93).
			float angle = 0.7f + i * chg;
			float x = (float)Math.cos(angle) * str;
			float y = (float)Math.sin(angle) * str;
			// Each streak gets its own spline lasting 3000 ms. It starts at the spell button with
			// an outward velocity and ends at the opponent portrait with zero velocity, so all
			// streaks arrive at the same point.
			RoundedNonuniformSplineMovement path = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
			path.Duration = 3000;
			PushPosition(path, p1.x, p1.y);
			PushVelocity(path, x, y);
			PushPosition(path, p2.x, p2.y);
			PushVelocity(path, 0.0f, 0.0f);
			
			ParticleDescription part = Global.CloneDescription("LongPathWhite");
			
			// The target colour is red with alpha 0, so each white trail shifts toward red while
			// fading out.
			part.SetTargetColor(1.0f, 0.0f, 0.0f, 0.0f);
			AttachParticleMotionFragments(path, part, 0, 0);
		}

		Pause(500);

		RemoveStandardSpellHeader(info);
	}
}
