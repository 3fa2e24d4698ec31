/*
 * Defines a spell that costs 6 green and 3 blue mana and explodes every red gem on the board. For
 * each full four red gems, it raises the source's attack through a ModifyAttack status effect.
 * Apply counts the red gems, records the count, marks them for replacement and spaces the
 * explosions across the 2000 ms effect duration. Notify recounts the red gems from its grid and
 * sends a rune from each one to the attack value display, after a delay built from the same
 * spacing.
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
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.HashMap;

public class TribalMark extends Spell 
{	
	public TribalMark()
	{
		id = "TRIBALMARK";
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Green, 6);
		cost.put(GemType.Blue, 3);
		icon = "img_spell_tribal_mark";
		sound = "sp_tribalmark";
		effects = new String[] {
				"[TRIBALMARK_EFFECT0_HEAD]",
				"[TRIBALMARK_EFFECT0_BODY]"
		};
		
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
		effectDuration = 2000;
		cooldownForAI = 3;
	}
																									
	public BasicFunc Apply(final SpellParams params_, final SpellNotify notify) 
	{		
		// Counted at cast time. The count is written to params_.notify.iparams and captured for
		// invoke.
		final int numgems = params_.grid.CountByName(GemType.Red);
		params_.notify.iparams.add(numgems);
		
		SelectGemsToReplace(params_, new GemType[] { GemType.Red }, GemType.Red, numgems);
		
		// The +1 keeps the divisor above zero on a board without red. Seven red gems give 2000 / 8
		// = 250 ms between explosions; none gives 2000.
		final int pauseTime = effectDuration / (numgems + 1);
		final TribalMark spell = this;
		
		return new BasicFunc() 
		{
			public void invoke() {
				Pause(500);
				
				ExplodeGemByName(params_, GemType.Red, false, pauseTime);

				// One point of attack per four red gems, rounded down: 7 gives 1, while 3 gives 0
				// and no effect is applied.
				int attack_boost = (int)Math.floor((double)numgems / 4);
							
				if(attack_boost > 0)
					ApplyStatusEffectTo(params_.source, params_, spell, "ModifyAttack", Integer.MAX_VALUE, 0, attack_boost);
				
				Pause(500);
			}
		};
	}
	
	public void Notify(Grid grid, SpellNotify notify)
	{
		ShowSpellInfo info = ShowStandardSpellHeader(title);
		ArrayList<GemAt> gems = grid.GetAllGemsByName(GemType.Red);

		// This matches Apply's spacing only while this grid holds the same number of red gems that
		// Apply counted.
		final int pauseTime = effectDuration / (gems.size() + 1);
		
		int bw = SCREENS.BattleGameMenu().GetWidget("icon_board").xGetWidth()/2;
		
		for(GemAt at : gems)
		{
			IGridGem gem = grid.Get(at.x, at.y);
		
			WidgetInfo[] infos = new WidgetInfo[] {
				new WidgetInfo(3, "icon_board", new Point(gem.getX() - bw, gem.getY() - bw)),
				new WidgetInfo(1, "str_attack_value", new Point(0, 0))
			};
			
			RoundedNonuniformSplineMovement spline = 
				WidgetPath(null, 
					notify, infos, 1, 1.1f, 1);
	
			// Each rune's flight takes 700 ms.
			spline.Duration = 700;
			
			// Every rune uses the same delay, count times spacing (7 × 250 = 1750 ms), so all
			// runes start together.
			AttachParticleMotionFragments(spline, Global.CloneDescription("RuneSpellRed"), 0, gems.size() * pauseTime);
		}
		
		Pause(500);	
		ShowStandardEffectSubtitle(subtitles[0], effectDuration);		
		
		Pause(500);
		RemoveStandardSpellHeader(info);
	}

}
