package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds;

/**
 * Board size and cell codes for a battle, taken from a GridDef.
 */
public class Layout {
	public int width;
	public int height;
	public String[][] grid;
	
	public Layout(int width, int height, String[][] grid) {
		this.width = width;
		this.height = height;
		this.grid = grid;
	}
}
