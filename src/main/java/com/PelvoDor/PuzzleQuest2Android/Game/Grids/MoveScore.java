/*
 * Links the swap between cells (x, y) and (x2, y2) to its integer score.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

public class MoveScore {
	public int x;
	public int y;
	public int x2;
	public int y2;
	public int score;
	
	public MoveScore(int x, int y, int x2, int y2, int score) {
		this.x = x;
		this.y = y;
		this.x2 = x2;
		this.y2 = y2;
		this.score = score;
	}
}
