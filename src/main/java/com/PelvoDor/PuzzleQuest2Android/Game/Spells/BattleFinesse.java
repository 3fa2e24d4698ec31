/*
 * Defines a spell costing 10 blue whose deferred function waits, restores 10 of the Power resource
 * through RestoreMana, and then waits 1500 ms more. Apply captures nothing up front, so all of its
 * work runs when the returned function is invoked. Notify plays two effects. The first is a blue
 * lightning circle around the caster's spell button. The second is a blue message effect on the
 * power value widget that fades in while it shrinks. Notify ends with the standard header,
 * subtitle and pauses.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class BattleFinesse extends Spell
{
	public BattleFinesse()
	{
		id = "BATTLEFINESSE";
		icon = "img_spell_battle_finesse";
		sound = "sp_battlefinesse";
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Blue, 10);
		effects = new String[] { "[BATTLEFINESSE_EFFECT0_HEAD]", "[BATTLEFINESSE_EFFECT0_BODY]" };
		title = this.GetTitleTag();
		subtitles = new String[] {this.GetEffectTag(0)};
	}
	
	@Override
	public BasicFunc Apply(final SpellParams params, SpellNotify notify)
	{
		return new BasicFunc()
		{			
			@Override
			public void invoke()
			{
				Pause(500);
					
				RestoreMana(params, GemType.Power, 10);
					
				// The two pauses add up to 1500 ms of waiting after the restore.
				Pause(1000);
				Pause(500);
			}
		};
	}
	
	@Override
	public void Notify(Grid grid, SpellNotify notify) 
	{
		ShowSpellInfo spellInfo = this.ShowStandardSpellHeader(title);

		// The cast requires the notifying client to be a BattleGroundPlayer; any other type throws
		// ClassCastException.
		BattleGroundPlayer player = (BattleGroundPlayer) notify.client;

		ParticleDescription pdesc = Global.CloneDescription("LightningPathBlue");

		pdesc.SetReleaseInterval(1);
		pdesc.SetLifeCycle(1000);
		pdesc.SetAlpha(0.6f);
		pdesc.SetTargetAlpha(0.2f);
		pdesc.SetSize(0.5f);
		pdesc.SetAnimateSize(false);
		pdesc.SetAnimationStart(500);
		pdesc.SetGravity(0, -4.0f, 0);

		this.CircleWidget(player, this.GetSpellButtonWidgetName(notify), pdesc, 2000, 8);
		
		ParticleDescription pdesc2 = Global.CloneDescription("MessageBlue");

		// The message particles fade in from alpha 0 to 0.6 while shrinking from size 10 to 1.
		pdesc2.SetAlpha(0.0f);
		pdesc2.SetTargetAlpha(0.6f);
		pdesc2.SetNumParticlesToRelease(6);
		pdesc2.SetMaxParticles(6);
		pdesc2.SetLifetime(3000);
		pdesc2.SetLifeCycle(1500);
		pdesc2.SetVelocityVariation(0.0f);
		pdesc2.SetSize(10.0f);
		pdesc2.SetTargetSize(1.0f);
		
		// The path runs from the power value widget to a point 2 units lower on the y axis, which
		// is almost a stationary effect.
		WidgetInfo[] info = new WidgetInfo[] { 
			new WidgetInfo(1, "str_power_value", new Point(0, 0)), 
			new WidgetInfo(1, "str_power_value", new Point(0, 2)),
		};
		
		RoundedNonuniformSplineMovement movement = this.WidgetPath(null, notify, info, 0, 1.0f, 0);
		// The path duration of 1500 ms matches the 1500 ms life cycle set on the message
		// particles.
		movement.Duration = 1500;
		
		this.AttachParticleMotionFragments(movement, pdesc2, 0, 0);
		
		this.Pause(500);
		this.ShowStandardEffectSubtitle(this.subtitles[0], 1000, null);
		this.Pause(500);
		this.RemoveStandardSpellHeader(spellInfo);
	}
}
