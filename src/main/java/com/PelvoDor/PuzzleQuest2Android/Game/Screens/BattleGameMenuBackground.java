/*
 * A menu screen whose content is set by one fixed XML asset path.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;

public class BattleGameMenuBackground extends Menu {
	/**
	 * The backslash-separated path goes to the inherited Initialize as written.
	 */
	public BattleGameMenuBackground() { Initialize("Assets\\Screens\\BattleGameMenuBackground.xml"); } 
}
