/*
 * Pairs one grid gem with its x and y position.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

public class MatchGem {
	public int x;
	public int y;
	public IGridGem gem;
	
	public MatchGem(int x, int y, IGridGem gem) {
		this.x = x;
		this.y = y;
		this.gem = gem;
	}
}
