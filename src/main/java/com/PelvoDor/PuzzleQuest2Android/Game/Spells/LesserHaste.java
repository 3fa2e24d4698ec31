/*
 * Defines a spell that costs 7 blue mana, with a cooldown of 3 for both players and the AI, and
 * grants 2 bonus turns through AddBonusTurns inside a deferred BasicFunc wrapped in pauses. Notify
 * is empty, so casting shows no header, particles or subtitle.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class LesserHaste extends Spell
{
	public LesserHaste()
	{
		id = "LESSERHASTE";
		icon = "img_spell_lesser_haste";
		sound = "sp_lesserhaste";
		cooldownForAI = 3;
		cooldown = 3;

		cost = new HashMap<GemType,Integer>();
		cost.put(GemType.Blue, 7);
		
		effects = new String[]{"[LESSERHASTE_EFFECT0_HEAD]", "[LESSERHASTE_EFFECT0_BODY]"};
		
		title = GetTitleTag();
		subtitles = new String[]{GetEffectTag(0)};
	}
	
	public BasicFunc Apply(final SpellParams params, SpellNotify notify)
	{
		return(
			new BasicFunc()
			{				
				public void invoke()
				{
					Pause(500);
					AddBonusTurns(params, 2);
					Pause(1000);
					Pause(500);
				}
			}		   
		);		
	}
	
	public void Notify(Grid grid, SpellNotify notify)
	{
	}
}
