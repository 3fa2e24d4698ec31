package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

/*
 * Initialized with callback:
 * [ score local cell (signed) ]
 */
public interface ScoreFunctor {
	/**
	 * Takes the same coordinates as Move and MoveScore. The result may be negative.
	 */
	public int invoke(Match match, int x, int y, int x2, int y2);
}
