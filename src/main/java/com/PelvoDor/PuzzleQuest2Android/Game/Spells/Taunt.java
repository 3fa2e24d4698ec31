/*
 * Defines a spell that costs 6 red mana and awards 4 red mana. If the target's red then sits
 * exactly at its maximum, it deals that maximum as damage and drains half of it; otherwise it
 * grants a bonus move. Apply works out a burst flag, a fill percentage and a speed factor and
 * appends them to notify.iparams in that order. Notify reads them back at indexes 0, 1 and 2, so
 * both methods must keep the same layout. Notify circles the spell button, sends four lightning
 * paths to the red icon, then plays an explosion or a fading message at the opponent's red icon,
 * timed to the paths' arrival.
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

public class Taunt extends Spell
{	
	public Taunt()
	{
		id = "TAUNT"; 
		icon = "img_spell_taunt";
		sound = "sp_taunt";
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Red, 6);
		effects = new String[] { 
				"[TAUNT_EFFECT0_HEAD]",
				"[TAUNT_EFFECT0_BODY]"
		}; 
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
	}
	
	public BasicFunc Apply(final SpellParams params_, final SpellNotify notify) 
	{
		// Predicts whether the 4 red mana will reach the cap using >=, while invoke later tests
		// the live value for equality.
		boolean will_burst = (params_.target.state.red + 4 >= params_.target.state.actual_max_red);
		
		notify.iparams.add(will_burst ? 1 : 0);
		
		// The percentage of the red pool still free after the award, floored at 10. With a maximum
		// of 20 and red 6, (20 - 10) * 100 / 20 = 50; with red 16 or more the inner value is 0, so
		// the result is 10. An actual_max_red of zero would throw ArithmeticException.
		int new_pct = Math.max(10, (Math.max(0, params_.target.state.actual_max_red - (params_.target.state.red + 4)) * 100) / params_.target.state.actual_max_red);
		// new_pct / 20 is integer division, so 50 gives 2.0, while anything under 40 gives 1 or 0
		// and the 1.1 floor applies.
		double speed = Math.max(1.1, (new_pct / 20));
						
		notify.iparams.add(new_pct);
		// The speed is stored truncated, so a speed of 1.1 reaches Notify as 1 while invoke waits
		// 550 ms.
		notify.iparams.add((int)speed);
				
		return new BasicFunc() 
		{
			public void invoke() {	
				
				Pause((int)(500.0 * speed));
				
				AwardMana(params_, GemType.Red, 4);
				
				Pause(1000);
				
				// Tested on the current state after the award. With a pool of 20, the damage is 20
				// and the drain is 10.
				if(params_.target.state.red == params_.target.state.actual_max_red)
				{
					DamageHealth(params_, params_.target.state.actual_max_red);
					DamageMana(params_, GemType.Red, params_.target.state.actual_max_red/2);
					Pause(1000);
				}
				else AwardBonusMove(params_);
				
				Pause(500);
			}
		};
	}

	public void Notify(Grid grid, SpellNotify notify)
	{
		ShowSpellInfo info = ShowStandardSpellHeader(title);
		BattleGroundPlayer client = (BattleGroundPlayer)notify.client;
		BattleGroundPlayer dst_client = GetOpposingClient(client);

		ParticleDescription particle = Global.CloneDescription("LightningPathRed");
		particle.SetLifeCycle(1000);
		particle.SetAlpha(0.2f);
		particle.SetTargetAlpha(0.05f);
		particle.SetAnimationStart(500);

		CircleWidget(client, GetSpellButtonWidgetName(notify), particle, 2000, 12);

		int new_pct = notify.iparams.get(1);
		float alpha = (100.0f - new_pct) / 100.0f;
		int pause = notify.iparams.get(2);
		
		// new_pct is at least 10, so this never divides by zero and yields between 1 and 10; 50
		// gives 2.
		int offset = Math.max(1, 100/new_pct);
		
		ParticleDescription path = Global.CloneDescription("LightningPathRed");
		path.SetReleaseInterval(1);

		for(int i = 0; i < 4; ++i)
		{
			WidgetInfo[] infos = 
			{
					new WidgetInfo(1, GetSpellButtonWidgetName(notify), new Point(0, 0)),
					new WidgetInfo(2, "icon_red", new Point(0, 0))
			};
			RoundedNonuniformSplineMovement path_fragment = WidgetPath(null, notify, infos, offset, 1.0f, null);
			// Each lightning path lasts 500 ms per speed unit, the same length as delay below.
			path_fragment.Duration = 500*pause;

			AttachParticleMotionFragments(path_fragment, 
					Global.CloneDescription("LightningPathRed"), 0, (i + 10));
		}
		
		// Holding the effect at the red icon back by this delay makes it appear as the lightning
		// paths finish.
		int delay = pause*500;

		int dst_offset = Global.GetScreenOffset();
		String path_name = "img_red" + (dst_offset > 0 ? "_ws" : "");

		boolean will_burst = (notify.iparams.get(0) == 1);
		ParticleDescription steal = will_burst ? Global.CloneDescription("RedExplosion") : Global.CloneDescription("MessageRed");
		
		if(will_burst)
		{
			steal.SetNumParticlesToRelease(80);
			steal.SetReleaseInterval(10);
			steal.SetLifeCycle(900);
			steal.SetMaxParticles(500);
			steal.SetAnimationStart(0);
			steal.SetVelocityVariation(10.0f);
			steal.SetLifetime(2000);
		}
		else
		{
			steal.SetAlpha(0.5f);
			steal.SetTargetAlpha(0);
			steal.SetNumParticlesToRelease(2);
			// alpha is (100 - new_pct) / 100, at most 0.9 when new_pct is at least 10. The cast
			// therefore gives 0, and the cap works out to 50.
			steal.SetMaxParticles((((int)alpha + 1) * 25) * 2);
			steal.SetLifetime(2000);
			steal.SetLifeCycle(2000);
			steal.SetVelocityVariation(0.0f);
			steal.SetSize(2.5f);
			steal.SetAnimateSize(false);
		}
		
		Point target_position = GetWidgetTargetPosition(dst_client, "icon_red");
		RoundedNonuniformSplineMovement spline = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
		spline.Duration = 2000;
		
		// Two points one pixel apart with zero velocity keep the effect still at the opponent's
		// red icon for its 2000 ms.
		PushPosition(spline, target_position.x, target_position.y);
		PushVelocity(spline, 0, 0);
		PushPosition(spline, target_position.x, target_position.y + 1);
		PushVelocity(spline, 0, 0);
		
		AttachParticleMotionFragments(spline, steal, 0, delay);

		Pause(500);
		ShowStandardEffectSubtitle(subtitles[0], 1000);
		RemoveStandardSpellHeader(info);
	}
}
