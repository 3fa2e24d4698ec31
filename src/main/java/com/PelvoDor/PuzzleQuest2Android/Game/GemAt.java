/*
 * Pairs a Gem with an x,y position; the constructor stores all three values unchanged.
 */
package com.PelvoDor.PuzzleQuest2Android.Game;

public class GemAt {
	public int x,y;
	public Gem def;

	public GemAt(int x, int y, Gem gem)
	{
		this.x = x;
		this.y = y;
		this.def = gem;
	}
}
