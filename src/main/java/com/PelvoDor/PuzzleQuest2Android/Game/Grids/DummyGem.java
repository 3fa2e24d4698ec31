/*
 * Holds one gem on the board with no view attached: its GemType, its Gem definition and its x and
 * y cell, each read and replaced through a plain getter and setter.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

import com.PelvoDor.PuzzleQuest2Android.Game.Gem;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;

/**
 * Logic-only gem held by the battle host's grid (no view).
 */
public class DummyGem implements IGridGem {
	protected GemType name;
	protected Gem def;
	/**
	 * The constructor leaves x and y unset, so both read 0 until setX and setY are called.
	 */
	protected int x;
	protected int y;
	
	public DummyGem(GemType name, Gem def) {
		this.name = name;
		this.def = def;
	}

	public GemType getName() { return name; }
	public void setName(GemType name) { this.name = name; }
	public int getX() { return x; }
	public void setX(int x) { this.x = x; }
	public int getY() { return y; }
	public void setY(int y) { this.y = y; }
	public Gem getDef() { return def; }
	public void setDef(Gem def) { this.def = def; }
}
