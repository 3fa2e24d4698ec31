/*
 * A black-costing spell whose deferred function deals DamageHealth equal to the number of blue
 * gems on the board, then explodes every blue gem. GetScore gives the bare SpellScore unless the
 * board holds at least ten blues. Notify sends one blue rune along each column, with the starts
 * staggered per column, then shows the header and the subtitle.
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

public class Stalactites extends Spell {

	public Stalactites() {
		id = "STALACTITES";
		icon = "img_spell_stalactites";
		sound = "sp_stalactites";

		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Black, 9);

		// Effects
		effects = new String[] {
				"[STALACTITES_EFFECT0_HEAD]",
				"[STALACTITES_EFFECT0_BODY]"
		};

		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
	}

	/**
	 * @param params_
	 * @param notify
	 * @return BasicFunc that hurts the target for each blue gem on the board
	 *         and then explodes all blue gems
	 */
	@Override
	public BasicFunc Apply(final SpellParams params_, final SpellNotify notify) {
		return new BasicFunc() {

			@Override
			public void invoke() {
				Pause(500);
				// Blues are counted when the function runs, before the explosion below removes
				// them; 12 blue gems deal 12.
				DamageHealth(params_, params_.grid.CountByName(GemType.Blue));
				Pause(1000);

				// Exploding comes after the count, since reversing the order would base the damage
				// on the board after the blues are gone.
				ExplodeGemByName(params_, GemType.Blue, true, 100);

				Pause(500);
			}
		};
	}

	@Override
	public SpellScore GetScore(SpellParams params_) {
		// A missing params_ or grid gives the bare score instead of a null dereference.
		if (params_ == null || params_.grid == null) return new SpellScore();

		int blues = params_.grid.CountByName(GemType.Blue);
		// 9 blues returns the bare SpellScore; 10 or more defers to the parent's scoring.
		if (blues < 10) return new SpellScore(); else return super.GetScore(params_);
	}

	@Override
	public void Notify(Grid grid, SpellNotify notify) {
		ShowSpellInfo spellInfo = ShowStandardSpellHeader(title);

		// Half of the board width, used for both axes
		short w = (short)(Menu.get_widget_w(SCREENS.BattleGameMenu(), "icon_board") / 2);

		ParticleDescription particle = Global.CloneDescription("RuneSpellBlue");
		// This one description object is passed to every column's AttachParticleMotionFragments
		// call.
		particle.SetLifeCycle(2000);

		int count = 0;
		// Each column's path runs from its gem at row Height-1 to its gem at row 0, extended 32
		// units past each end on y (-32 at the start, +32 at the end).
		for (int i = 0; i < grid.Width; ++i)
		{
			IGridGem gem0 = grid.Get(i, grid.Height - 1);
			IGridGem gem1 = grid.Get(i, 0);

			RoundedNonuniformSplineMovement movement = WidgetPath(null, notify, new WidgetInfo[] { new WidgetInfo(3, "icon_board", new Point(gem0.getX() - w, gem0.getY() - w - 32)), new WidgetInfo(3, "icon_board", new Point(gem1.getX() - w, gem1.getY() - w + 32)) }, 0, 0.0f, null);
			movement.Duration = 1000;

			// The last argument grows by 250 per column, giving 0, 250, 500 and so on from left to
			// right.
			AttachParticleMotionFragments(movement, particle, 0, count++ * 250);
		}

		Pause(500);

		ShowStandardEffectSubtitle(subtitles[0], 1000);

		Pause(1000);

		Pause(500);

		RemoveStandardSpellHeader(spellInfo);
	}

}
