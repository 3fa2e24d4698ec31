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

/**
 * Defines a spell costing 10 red and 8 yellow, with a cooldown of 4 for both players and AI. Its
 * deferred function pauses, applies StunLesser with 6, 0, 0 to the target only, and then waits
 * 1500 ms. Notify draws a double elliptical sparkle loop around the opponent's portrait, then
 * shows the standard header and subtitle and removes the header.
 */
public class Belter extends Spell
{
	public Belter()
	{
		id = "BELTER";
		icon = "img_spell_belter";
		sound = "sp_belter";
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Red, 10);
		cost.put(GemType.Yellow, 8);
		effects = new String[] { "[BELTER_EFFECT0_HEAD]", "[BELTER_EFFECT0_BODY]" };
		title = this.GetTitleTag();
		subtitles = new String[] {this.GetEffectTag(0)};
		cooldown = 4;
		cooldownForAI = 4;
	}
	
	@Override
	public BasicFunc Apply(final SpellParams params, SpellNotify notify)
	{
		// The spell is captured in a local because inside the anonymous BasicFunc, this refers to
		// the function object.
		final Belter spell = this;
		return new BasicFunc()
		{			
			@Override
			public void invoke()
			{
				Pause(500);
					
				ApplyStatusEffectTo(params.target, params, spell, "StunLesser", 6,0,0);
					
				Pause(1000);
				Pause(500);
			}
		};
	}
	
	@Override
	public void Notify(Grid grid, SpellNotify notify) 
	{
		ShowSpellInfo spellInfo = this.ShowStandardSpellHeader(title);
		
		// The portrait belongs to the opponent of the notifying client, which must be a
		// BattleGroundPlayer for the cast to succeed.
		Point position = GetWidgetTargetPosition(this.GetOpposingClient((BattleGroundPlayer)notify.client), "icon_portrait");
		
		RoundedNonuniformSplineMovement movement = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
		movement.Duration = 3000;
		
		// Each row holds an x offset, a y offset, an x velocity and a y velocity, forming an
		// ellipse 100 units wide and 25 units tall with velocities that follow its direction.
		float[][] controlPath = {
			{ 0, 12.5f, 1, 0 },
			{ 50, 0, 0, -0.5f },
			{ 0, -12.5f, -1, 0 },
			{ -50, 0, 0, 0.5f },
		};
		
		// The waypoints are pushed twice, so the sparkle circles the portrait two times in 3000
		// ms.
		for (int i = 0; i < 2; ++i)
		{
			for (float[] waypoint : controlPath)
			{
				// Subtracting 30 centers the loop 30 units above the portrait position on the y
				// axis.
				PushPosition(movement, position.x + waypoint[0], position.y + waypoint[1] - 30);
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

		this.Pause(500);
		this.ShowStandardEffectSubtitle(this.subtitles[0], 1000, null);
		this.Pause(500);
		this.RemoveStandardSpellHeader(spellInfo);
	}
}
