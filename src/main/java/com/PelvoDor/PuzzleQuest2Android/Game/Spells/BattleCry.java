/*
 * Defines a spell costing 6 red and 4 blue that turns the gem at one random board cell into a
 * Skull5 gem and can grant a bonus move. Apply picks the cell at once and stores it in the notify
 * object, then returns a function that makes the timed board changes later. Notify reads the same
 * cell back from index 0 of the notify lists to play a red skull particle effect over that gem. It
 * then shows the standard header and subtitle and removes the header.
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
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class BattleCry extends Spell
{
	public BattleCry()
	{
		id = "BATTLECRY";
		icon = "img_spell_battle_cry";
		sound = "sp_battlecry";
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Red, 6);
		cost.put(GemType.Blue, 4);
		effects = new String[] { "[BATTLECRY_EFFECT0_HEAD]", "[BATTLECRY_EFFECT0_BODY]" };
		title = this.GetTitleTag();
		subtitles = new String[] {this.GetEffectTag(0)};
	}
	
	@Override
	public BasicFunc Apply(SpellParams params, SpellNotify notify)
	{
		// The red value is read here, at Apply time, so the bonus check inside invoke uses this
		// number and not whatever the state holds when the deferred function runs.
		final int redMana = params.source.state.red;
		
		final int gemx = Global.Random(0, params.grid.Width);
		final int gemy = Global.Random(0, params.grid.Height);
		
		// Notify reads index 0 of these lists, so these coordinates must be the first entries
		// added.
		notify.gemx.add(gemx);
		notify.gemy.add(gemy);
		
		return new BasicFunc()
		{			
			@Override
			public void invoke()
			{
				Pause(1000);
				TransformGem(params, gemx, gemy, GemType.Skull5);
				Pause(1000);
				// A bonus move needs 12 or more captured red; for example 12 grants it and 11 does
				// not.
				if (redMana >= 12) {
					AwardBonusMove(params);
				}
				Pause(500);
			}
		};
	}
	
	@Override
	public void Notify(Grid grid, SpellNotify notify) 
	{
		ShowSpellInfo spellInfo = this.ShowStandardSpellHeader(title);
		
		int gemX = notify.gemx.get(0);
		int gemY = notify.gemy.get(0);
		
		float scale = 1.2f;
		
		// A -1 in either coordinate skips only the particle effect; the header, subtitle and
		// pauses below still run.
		if (gemX != -1 && gemY != -1)
		{
			// Half the board widget width, truncated to a short, is subtracted from both gem
			// coordinates to form the widget offsets below.
			short halfBoardSize = (short) (Menu.get_widget_w(SCREENS.BattleGameMenu(), "icon_board") / 2);
			
			IGridGem skGem = grid.Get(gemX, gemY);

			if (skGem.getDef().name != GemType.Empty) 
			{
				// Scale follows the gem's local width relative to 72: a 72-wide gem gives 1.3, a
				// 36-wide gem gives 0.65, and an Empty gem keeps 1.2.
				scale = 1.3f * (((GameObject) skGem).GetView().GetBoundingBoxLocal().Width / 72f);
			}
			
			// The two points are one unit apart on each axis, so the path barely moves and the
			// particles stay over the gem.
			WidgetInfo[] info = new WidgetInfo[] { 
				new WidgetInfo(3, "icon_board", new Point(skGem.getX() - halfBoardSize, skGem.getY() - halfBoardSize)), 
				new WidgetInfo(3, "icon_board", new Point(skGem.getX() - halfBoardSize + 1, skGem.getY() - halfBoardSize + 1)) 
			};
			
			RoundedNonuniformSplineMovement movement = WidgetPath(null, notify, info, 0, 0, null);
			
			ParticleDescription pdesc = Global.CloneDescription("FearSkulls");				
			pdesc.SetColor(0.8f, 0.2f, 0.2f, 0.0f);
			pdesc.SetTargetColor(0.8f, 0.2f, 0.2f, 0.3f);
			pdesc.SetNumParticlesToRelease(2);
			pdesc.SetReleaseInterval(100);
			pdesc.SetMaxParticles(10);
			pdesc.SetLifetime(1100);
			pdesc.SetLifeCycle(1100);
			pdesc.SetVelocityVariation(0.05f);
			pdesc.SetAnimationStart(0);
			// Particles shrink from 1.5 plus scale down to scale; for a 72-wide gem that is 2.8
			// down to 1.3.
			pdesc.SetSize(1.5f + scale);
			pdesc.SetTargetSize(scale);
			
			AttachParticleMotionFragments(movement, pdesc, 0, 0);
		}
		
		this.Pause(500);
		this.ShowStandardEffectSubtitle(this.subtitles[0], 1000, null);
		this.Pause(500);
		this.RemoveStandardSpellHeader(spellInfo);
	}
}
