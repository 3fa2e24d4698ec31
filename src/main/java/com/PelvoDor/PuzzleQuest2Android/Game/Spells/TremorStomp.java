/*
 * Defines a spell that costs 12 red mana, picks a random board row, explodes every non-blocking
 * gem in it and deals 8 damage. Apply draws the row once and stores it at notify.iparams index 0.
 * Notify therefore animates the same row that invoke later clears. Notify places a red particle
 * effect on each non-empty gem in the row, staggered by column, then shows both effect subtitles.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.IGridGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class TremorStomp extends Spell
{	
	
	public TremorStomp()
	{
		id = "TREMORSTOMP"; 
		icon = "img_spell_tremor_stomp";
		sound = "sp_tremorstomp";
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Red, 12);
		effects = new String[] { 
				"[TREMORSTOMP_EFFECT0_HEAD]",
				"[TREMORSTOMP_EFFECT0_BODY]",
				"[TREMORSTOMP_EFFECT1_HEAD]",
				"[TREMORSTOMP_EFFECT1_BODY]"
		}; 
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0), GetEffectTag(1) };
	}
							
	public BasicFunc Apply(final SpellParams params_, final SpellNotify notify) 
	{
		// The row is drawn once at cast time and captured as final, so the animation and the
		// explosions use the same row.
		final int row = Global.Random(0, params_.grid.Height);
		notify.iparams.add(row);
		
		return new BasicFunc() 
		{
			public void invoke() {
				Pause(1000);
				
				int x = params_.grid.Width; 
				// The pre-decrement starts at Width-1 and walks right to left down to column 0.
				// Cells whose definition is blocking are left in place.
				while(--x >= 0)
				{
					if(!params_.grid.Get(x, row).getDef().blocking)
						ExplodeGemByPos(params_, x, row, true, 100);
				}
				
				Pause(1000);
				
				DamageHealth(params_, 8);
				
				
				Pause(1000);
				
				Pause(500);
			}
		};
	}
	
	public void Notify(Grid grid, SpellNotify notify)
	{
		ShowSpellInfo info = ShowStandardSpellHeader(title);	
		
		final int row = notify.iparams.get(0);
		
		final short bw = (short)(Menu.get_widget_w(SCREENS.BattleGameMenu(), "icon_board") / 2);
		
		// Columns run from Width down to 0, and any cell that is null or Empty is skipped.
		for(int i = grid.Width; i >= 0; --i)
		{
			IGridGem gem = grid.Get(i, row);
			if(gem == null || gem.getName() == GemType.Empty) continue;
			
			WidgetInfo[] infos = 
			{
				new WidgetInfo(3, "icon_board", new Point(gem.getX() - bw, gem.getY() - bw)),
				new WidgetInfo(3, "icon_board", new Point(gem.getX() - bw, gem.getY() - bw))
			};
			
			RoundedNonuniformSplineMovement spline = 
				WidgetPath(null, notify, 
						infos, null, null, null);
	
			// The delay grows by 50 ms per column, so the rightmost effects start last: column 7
			// starts at 350 ms.
			AttachParticleMotionFragments(spline, Global.CloneDescription("LongPathRed"), 0, i * 50);
		}
				
		Pause(500);	
		// The first subtitle stays 100 ms per column plus 1000 ms, for example 1800 ms on a board
		// 8 wide.
		ShowStandardEffectSubtitle(subtitles[0], grid.Width * 100 + 1000);
		ShowStandardEffectSubtitle(subtitles[1], 1000);
		
		RemoveStandardSpellHeader(info);
	}
}
