/*
 * Holds a swap between cells (x, y) and (x2, y2), together with the matches it produces.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

import java.util.ArrayList;

public class Move {
	public int x;
	public int y;
	public int x2;
	public int y2;
	public ArrayList<Match> matches;
	
	public Move(int x, int y, int x2, int y2, ArrayList<Match> matches) {
		this.x = x;
		this.y = y;
		this.x2 = x2;
		this.y2 = y2;
		this.matches = matches;
	}
}
