/*
 * Defines Hand of God, which costs 15 green and 15 blue gems and turns board gems into Power gems.
 * Apply's deferred action builds the list of gem types that may be replaced, asks
 * SelectGemsToReplace for HANDOFGOD_GEM_COUNT of them, and replaces those with Power. Notify
 * separately draws white and blue lightning from the spell button toward every second Black gem on
 * the board.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemAt;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.IGridGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.HashMap;

public class HandOfGod extends Spell 
{
	/**
	 * Number of gems passed to SelectGemsToReplace. It is a protected, non-final field, so it can
	 * differ per instance.
	 */
	protected int HANDOFGOD_GEM_COUNT = 15;

	public HandOfGod()
	{
		this.id = "HANDOFGOD";
		this.icon = "img_spell_hand_of_god";
		this.sound = "sp_handofgod";
		this.cost = new HashMap<GemType, Integer>();
		this.cost.put(GemType.Green, 15);
		this.cost.put(GemType.Blue, 15);
		this.effects = new String[] { "[HANDOFGOD_EFFECT0_HEAD]", "[HANDOFGOD_EFFECT0_BODY]" };
		
		title = this.GetTitleTag();
		subtitles = new String[] { this.GetEffectTag(0) };
	}

	public BasicFunc Apply(final SpellParams params, SpellNotify notify)
	{
		return new BasicFunc( ){
			
			public void invoke()
			{
				// Every colour, Skull, and Wildcard2 through Wildcard7 are eligible, so Power gems
				// and any type not listed here are left as they are.
				ArrayList<GemType> type = new ArrayList<GemType>();
				type.add(GemType.Green);
				type.add(GemType.Blue);
				type.add(GemType.Yellow);
				type.add(GemType.Black);
				type.add(GemType.Skull);
				type.add(GemType.Red);
				type.add(GemType.Wildcard2);
				type.add(GemType.Wildcard3);
				type.add(GemType.Wildcard4);
				type.add(GemType.Wildcard5);
				type.add(GemType.Wildcard6);
				type.add(GemType.Wildcard7);
				
				// Selection happens inside invoke, so it reflects the board at the time the action
				// runs rather than when Apply is called.
				ArrayList<GemAt> gems = SelectGemsToReplace(params, type, GemType.Power, HANDOFGOD_GEM_COUNT);
				Spell.Pause(500);
				Spell.ReplaceSelectedGems(params, GemType.Power, gems, 100);
				Spell.Pause(500);
			}
		};
		
	}
	
	public void Notify(Grid grid, SpellNotify notify)
	{
		ShowSpellInfo spell = ShowStandardSpellHeader(title);
		String name = this.GetSpellButtonWidgetName(notify);
		ArrayList<GemAt> gems = grid.GetAllGemsByName(GemType.Black);	   
		RoundedNonuniformSplineMovement move;
		int half = Menu.get_widget_w(SCREENS.BattleGameMenu(), "icon_board") / 2;
		
		for(int i = 0; i < gems.size(); ++i)
		{
			IGridGem gemref = grid.Get(gems.get(i).x, gems.get(i).y);
			
			// Only even indices get a bolt, and with a delay of i*100 they start at 0, 200, 400 ms
			// and so on.
			if (i %2 == 0 ) 
			{
				// The target is the gem's position relative to the board centre, using half the
				// board width on both axes. With half at 200, a gem at (50, 80) gives (-150, 120).
				WidgetInfo[] waypoints = new WidgetInfo[]
				{
					new WidgetInfo(1, name, new Point(0, 0)),
					new WidgetInfo(3, "icon_board", new Point(gemref.getX() - half, -gemref.getY() + half))	
				};
				
				move = WidgetPath(null, notify, waypoints, 1 , 1.1f, 1);
				move.Duration = 1500;
				
					
				AttachParticleMotionFragments(move, Global.CloneDescription("LightningPathWhite"), 0, i * 100);
			    AttachParticleMotionFragments(move, Global.CloneDescription("LightningPathBlue"), 0, i * 100);
			}
		}
		
		Pause(500);
		
		ShowStandardEffectSubtitle(subtitles[0], 1000, null);
		
		Pause(500);
		RemoveStandardSpellHeader(spell);
	}
}
