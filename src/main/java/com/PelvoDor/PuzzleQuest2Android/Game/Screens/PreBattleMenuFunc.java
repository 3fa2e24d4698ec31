/*
 * Callback type for the fight button, with an empty default body. PreBattleMenu passes it its
 * whole setup when the fight animation starts, and subclasses override invoke to act on that
 * setup.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundMethods.BattleFinishedMethod;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleParams;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

public class PreBattleMenuFunc 
{	
	/**
	 * A null handler in PreBattleMenu closes the world map instead. A non-null handler is called
	 * with itself as fight_func.
	 */
	public void invoke(
			SCREENS.MenuLabel fight_from, 
			Hero player_hero, 
			Hero monster_hero, 
			BattleFinishedMethod result_function,
			BattleFinishedMethod return_function,
			BasicFunc flee_func,
			PreBattleMenuFunc fight_func,
			BattleParams params,
			boolean selectable)
	{
	}
}
