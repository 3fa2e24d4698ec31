/*
 * Holds three named lists of grid names, split into playable, testing and capture groups. The
 * arrays are public, static and not final, so any code can replace or edit their entries.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

public class GridsList {
	/**
	 * The trailing comma after the last entry is legal Java and adds no element.
	 */
	public static String[] playable = {
		"Default8x8",
		"ArrowHead",
		"GridHeroes",
		"Hourglass",
		"Fracture",
		"Valley",
		"Circle",
		"Cross",
		"BlackHole",
		"Xtreme",
		"Default12x12",
		"SimpleBlocks",
		"Twins",
	};
	public static String[] testing = {
		"Test",
		"TestArrow",
		"TestFiveOfAKind",
		"TestEarlyPain",
		"TestCloseCombat",
		"TestManaSink",
		"TestWildcardBug",
		"TestEmptyCells",
		"TestHeroicEffort",
		"TestHeroicEffortAgain",
		"TestAI",
		"TestSkullCascade",
		"TestFiveOfAKindAgain",
		"TestFourOfAKind",
		"TestWildMana",
		"TestStatBugs",
	};
	public static String[] capture = {
		"CaptureImp",
		"CaptureGuard",
		"CaptureScorpion",
	};
}
