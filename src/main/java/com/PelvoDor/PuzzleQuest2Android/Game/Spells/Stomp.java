/*
 * A targeted spell. Apply records the chosen cell in the notify gem lists and returns a function
 * that deals STOMP_DAMAGE through DamageHealth, then explodes the 3x3 block centred on that cell.
 * Notify reads the first recorded coordinates and draws a white streak from the targeted gem to
 * each gem in that block that the grid returns. It then shows the two effect subtitles one after
 * the other.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.IGridGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class Stomp extends Spell {

	public Stomp() {
		id = "STOMP";
		icon = "img_spell_stomp";
		sound = "sp_stomp";

		requiresTarget = true;
		targetText = "[STOMP_TARGETTEXT]";

		cooldown = 5;

		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Red, 4);
		cost.put(GemType.Yellow, 10);

		// Effects
		effects = new String[] {
				"[STOMP_EFFECT0_HEAD]",
				"[STOMP_EFFECT0_BODY]",
				"[STOMP_EFFECT1_HEAD]",
				"[STOMP_EFFECT1_BODY]"
		};

		title = GetTitleTag();
		// Two subtitles are needed because Notify shows effect 0 and then effect 1.
		subtitles = new String[] { GetEffectTag(0), GetEffectTag(1) };
	}

	/**
	 * This is the health damage passed to DamageHealth; it is protected and non-final, so a
	 * subclass can change it.
	 */
	protected int STOMP_DAMAGE = 8;

	/**
	 * @param params_
	 * @param notify
	 * @return BasicFunc that damages the target then explodes the target and
	 *         all surrounding gems
	 */
	@Override
	public BasicFunc Apply(final SpellParams params_, final SpellNotify notify) {
		// The target is appended here, before the deferred function runs, because Notify reads
		// entry 0 of gemx and gemy to locate it. Since the values are appended, Notify keeps
		// reading whatever entry came first.
		params_.notify.gemx.add(params_.targetX);
		params_.notify.gemy.add(params_.targetY);

		return new BasicFunc() {

			@Override
			public void invoke() {
				Pause(500);
				DamageHealth(params_, STOMP_DAMAGE);
				Pause(1000);
				Pause(500);

				// The eight neighbours are exploded walking around the ring, starting above-left
				// on the +y side, and the target cell is exploded last.
				ExplodeGemByPos(params_, params_.targetX - 1, params_.targetY + 1, true, 100);
				ExplodeGemByPos(params_, params_.targetX, params_.targetY + 1, true, 100);
				ExplodeGemByPos(params_, params_.targetX + 1, params_.targetY + 1, true, 100);
				ExplodeGemByPos(params_, params_.targetX + 1, params_.targetY, true, 100);
				ExplodeGemByPos(params_, params_.targetX + 1, params_.targetY - 1, true, 100);
				ExplodeGemByPos(params_, params_.targetX, params_.targetY - 1, true, 100);
				ExplodeGemByPos(params_, params_.targetX - 1, params_.targetY - 1, true, 100);
				ExplodeGemByPos(params_, params_.targetX - 1, params_.targetY, true, 100);
				ExplodeGemByPos(params_, params_.targetX, params_.targetY, true, 100);

				Pause(500);
			}
		};
	}

	@Override
	public void Notify(Grid grid, SpellNotify notify) {
		ShowSpellInfo spellInfo = ShowStandardSpellHeader(title);

		// Only the first recorded coordinates are used, matching the single target that Apply
		// appends.
		int tx = notify.gemx.get(0);
		int ty = notify.gemy.get(0);
		IGridGem g1 = grid.Get(tx, ty);

		// Half of the board width, used for both axes
		short w = (short)(Menu.get_widget_w(SCREENS.BattleGameMenu(), "icon_board") / 2);

		// i and j each run -1 to 1, covering nine cells including the target. A cell for which
		// grid.Get returns null is skipped, so near an edge fewer streaks are drawn.
		for (int i = -1; i < 2; ++i)
			for (int j = -1; j < 2; ++j)
			{
				IGridGem g2 = grid.Get(tx + i, ty + j);
				if (g2 == null) continue;

				// Each streak runs from the targeted gem to its neighbour, with the end nudged by
				// +1 on both axes. For the centre cell (i = j = 0) the streak spans that one-unit
				// nudge.
				RoundedNonuniformSplineMovement movement = WidgetPath(
						null, notify,
						new WidgetInfo[] {
								// Targeted gem
								new WidgetInfo(3, "icon_board", new Point(g1.getX() - w, g1.getY() - w) ),
								// Neighbouring gem
								new WidgetInfo(3, "icon_board", new Point(g2.getX() - w + 1, g2.getY() - w + 1))
						},
						2, 0.0f, null );
				movement.Duration = 1000;

				if (g2.getDef().name.toString().equals("Black"))
				{
				}

				// A fresh description is cloned for every cell, so each streak has its own
				// particle settings.
				ParticleDescription particle = Global.CloneDescription("LongPathWhite");
				particle.SetSize(.5f);
				particle.SetTargetAlpha(1.0f);
				particle.SetAlpha(.5f);
				particle.SetLifeCycle(250);

				AttachParticleMotionFragments(movement, particle, 1000, 0);
			}

		Pause(500);

		ShowStandardEffectSubtitle(subtitles[0], 1000);

		Pause(500);

		// The second subtitle follows 500 after the first and is shown for 900 rather than 1000.
		ShowStandardEffectSubtitle(subtitles[1], 900);

		Pause(500);

		RemoveStandardSpellHeader(spellInfo);
	}

}
