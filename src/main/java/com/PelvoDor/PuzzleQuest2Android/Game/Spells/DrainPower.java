/*
 * Defines a spell that costs 6 green and 6 black and gives the caster a "ManaDrainOnAttack"
 * status. Apply returns a BasicFunc that waits 500 ms, applies the status to param.source, and
 * then waits 1500 ms. Notify circles the caster's two weapon widgets and sends five green
 * lightning paths, alternating between the weapons, to the five colour icons. A child thread then
 * waits for those paths to finish and circles the opponent's colour icons in white.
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
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class DrainPower extends Spell {
	public DrainPower() {
		id = "DRAINPOWER";
		icon = "img_spell_drain_power";
		sound = "sp_drainpower";
		
		// Only the AI cooldown is set here; cooldown keeps whatever value Spell gives it.
		this.cooldownForAI = 4;
		
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Green, 6);
		cost.put(GemType.Black, 6);
		
		effects = new String[] {
			"[DRAINPOWER_EFFECT0_HEAD]",
			"[DRAINPOWER_EFFECT0_BODY]"
		};
		title = GetTitleTag();
		subtitles = new String[] {
			GetEffectTag(0)
			};
		
	}

	@Override
	public BasicFunc Apply(final SpellParams param, SpellNotify notify) {
		final Spell spell = this;
		return new BasicFunc() {
			@Override
			public void invoke() {
				Pause(500);
				
				// The status goes on the caster (param.source), not the target. It gets
				// Integer.MAX_VALUE as its duration argument, 50, GemType.All and the target's
				// state.
				ApplyStatusEffectTo(param.source, param, spell, "ManaDrainOnAttack", Integer.MAX_VALUE, 50, GemType.All, param.target.state);
				
				Pause(1000);
				Pause(500);
			}
		};
	}

	@Override
	public void Notify(Grid grid, SpellNotify notify) {
		ShowSpellInfo st = ShowStandardSpellHeader(title);
		
		BattleGroundPlayer bgp = (BattleGroundPlayer)notify.client;
		// xSign is -1 when the caster's portrait sits on the right half of the screen and +1
		// otherwise, so the path start is pushed in that direction.
		int xSign = GetWidgetTargetBounds(bgp, "icon_portrait").X > Global.GetScreenWidth() / 2 ? -1 : 1;
		
		final BattleGroundPlayer opp =  GetOpposingClient((BattleGroundPlayer)notify.client);
		
		ParticleDescription description = Global.CloneDescription("LightningPathGreen");
		description.SetReleaseInterval(1);
		description.SetLifeCycle(600);
		description.SetAlpha(.8f);
		description.SetTargetAlpha(.05f);
		description.SetSize(.5f);
		description.SetAnimateSize(false);
		description.SetAnimationStart(300);
		// One description is shared by both weapon circles, which run for 1200 ms each.
		CircleWidget(bgp, "butt_weapon1", description, 1200, 5);
		CircleWidget(bgp, "butt_weapon2", description, 1200, 5);

		int l_bw = GetWidgetTargetBounds(bgp, "butt_weapon1").Width;
		// Integer division halves the weapon width before the sign is applied. For example, width
		// 81 on the right side gives 40 * -1 = -40.
		int buttpos = l_bw / 2 * xSign;
		
		// A fresh clone is taken so the path particles do not inherit the life cycle, size and
		// alpha settings of the circle effect.
		description = Global.CloneDescription("LightningPathGreen");
		description.SetReleaseInterval(1);
		description.SetAlpha(1.f);
		
		final String[] colors = new String[] { "red", "yellow", "blue", "green", "black" };
		for(int i = 0; i < colors.length; i++) {
			// For i = 0 to 4 this gives 1, 2, 1, 2, 1, so the five paths alternate between the two
			// weapon widgets.
			int weaponIndex = 1 + (i % 2);
			RoundedNonuniformSplineMovement mc = WidgetPath(null, notify,
					new WidgetInfo[] {
				new WidgetInfo(1, "butt_weapon" + weaponIndex, new Point(buttpos, Global.Random(-20, 21))),
				new WidgetInfo(2, "icon_" + colors[i], new Point( 0, Global.Random(-20, 21) ))
				}, 2, 1, null);
			mc.Duration = 1200;
			// Paths start after the 1200 ms circles, staggered by 50 ms: 1200, 1250, 1300, 1350
			// and 1400.
			AttachParticleMotionFragments(mc, new ParticleDescription[]{ description, description }, 0, 1200 + (i * 50));
		}
		
		// 2400 ms is the 1200 ms circle delay plus the 1200 ms path duration, so the white circles
		// begin roughly as the paths arrive. If the sleep is interrupted, the stack trace is
		// printed and the circles are drawn at once.
		final int finalDelay = 1200 + 1200;
		Scheduler.AddChildThread(this, new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(finalDelay);
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}

				for(int i = 0; i < colors.length; i++) {
					ParticleDescription description = Global.CloneDescription("LightningPathWhite");
					description.SetReleaseInterval(30);
					description.SetNumParticlesToRelease(3);
					description.SetLifeCycle(1000);
					description.SetOffsetVariation(.1f);
					description.SetEnableWind(false);
					CircleWidget(opp, "icon_" + colors[i], description, 1400, 4);
				}
			}
		}, "Particle Thread");	
		
		//Display
		Pause(500);
		// The subtitle appears 500 ms after the header, and the header is removed 500 ms after
		// that.
		ShowStandardEffectSubtitle(subtitles[0], 1000, null);
		Pause(500);
		RemoveStandardSpellHeader(st);
	}
}
