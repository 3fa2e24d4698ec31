/*
 * Defines a spell costing 9 blue and 8 green, with a cooldown of 3 for both players and AI. The
 * spell stuns both combatants and puts damage over time on the target. Apply returns a function
 * that, after a pause, applies StunLesser for 4 to both the caster and the target and then
 * DamageOverTime with 4, 4 to the target. Notify builds a separate looping spline around each
 * portrait and attaches a green sparkle trail to each one.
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

public class Bearhug extends Spell
{
	public Bearhug()
	{
		id = "BEARHUG";
		icon = "img_spell_bearhug";
		sound = "sp_bearhug";
		cooldown = 3;
		cooldownForAI = 3;
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Blue, 9);
		cost.put(GemType.Green, 8);
		effects = new String[] { "[BEARHUG_EFFECT0_HEAD]", "[BEARHUG_EFFECT0_BODY]", "[BEARHUG_EFFECT1_HEAD]", "[BEARHUG_EFFECT1_BODY]" };
		title = this.GetTitleTag();
		subtitles = new String[] {this.GetEffectTag(0)};
	}

	@Override
	public BasicFunc Apply(final SpellParams params, SpellNotify notify)
	{
		// The spell is captured in a local because inside the anonymous BasicFunc, this refers to
		// the function object and not to the spell.
		final Bearhug spell = this;
		return new BasicFunc()
		{				
			@Override
			public void invoke()
			{
				Pause(500);
					
				// The caster stuns itself with the same effect it puts on the target.
				ApplyStatusEffectTo(params.source, params, spell, "StunLesser", 4);
				ApplyStatusEffectTo(params.target, params, spell, "StunLesser", 4);
				ApplyStatusEffectTo(params.target, params, spell, "DamageOverTime", 4, 4);
					
				Pause(1000);
				Pause(500);
			}
		};
	}
	
	@Override
	public void Notify(Grid grid, SpellNotify notify) 
	{
		ShowSpellInfo spellInfo = this.ShowStandardSpellHeader(title);
		
		// The first entry is the caster's portrait and the second is the opponent's portrait.
		Point[] positions = {
			GetWidgetTargetPosition((BattleGroundPlayer) notify.client, "icon_portrait"),
			GetWidgetTargetPosition(this.GetOpposingClient((BattleGroundPlayer)notify.client), "icon_portrait")
		};
		
		// Each row holds an x offset, a y offset, an x velocity and a y velocity. The four offsets
		// trace an ellipse 100 units wide and 25 units tall, and each velocity follows the
		// direction of travel at its point.
		float[][] controlPath = {
			{ 0, 12.5f, 1, 0 },
			{ 50, 0, 0, -0.5f },
			{ 0, -12.5f, -1, 0 },
			{ -50, 0, 0, 0.5f },
		};
		
		for (Point p : positions)
		{
			// Each portrait gets its own movement object, so the two trails run independently over
			// 3000 ms each.
			RoundedNonuniformSplineMovement movement = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
			movement.Duration = 3000;
		
			// The four waypoints are pushed twice, so each path circles the portrait two times
			// within its duration.
			for (int i = 0; i < 2; ++i)
			{
				for (float[] waypoint : controlPath)
				{
					// Subtracting 30 centers the loop 30 units above the portrait position on the
					// y axis.
					PushPosition(movement, p.x + waypoint[0], p.y + waypoint[1] - 30);
					PushVelocity(movement, waypoint[2], waypoint[3]);
				}
			}
		
			ParticleDescription pdesc = Global.CloneDescription("SparkleTrail_G");
		
			pdesc.SetVelocityVariation(0.4f);
			pdesc.SetOffsetVariation(0.1f);
			pdesc.SetReleaseInterval(50);
			pdesc.SetMaxParticles(20);
			pdesc.SetNumParticlesToRelease(1);
			pdesc.SetAngularVelocity(1.8f);
			pdesc.SetAngularVelocityDrag(0.0f);
			pdesc.SetLifeCycle(750);
			pdesc.SetLifetime(0);		
			pdesc.SetSize(0.6f);
			pdesc.SetTargetSize(0.7f);
		
			AttachParticleMotionFragments(movement, pdesc, 0, 0);
		}
		
		this.Pause(500);
		this.ShowStandardEffectSubtitle(this.subtitles[0], 1000, null);
		this.Pause(500);
		this.RemoveStandardSpellHeader(spellInfo);
	}
}
