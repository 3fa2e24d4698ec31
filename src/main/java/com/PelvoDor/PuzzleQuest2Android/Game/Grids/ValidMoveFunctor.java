package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

import java.util.ArrayList;

/*
 * Initialized with callback:
 * [ return whether move is valid ]
 */
public interface ValidMoveFunctor {
	/**
	 * Same coordinates as ScoreFunctor. pMatches is a caller-supplied list of Match.
	 */
	public boolean invoke(int x, int y, int x2, int y2, ArrayList<Match> pMatches);
}
