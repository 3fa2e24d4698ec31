/*
 * Bundles a name, a Spell, ints x and y, and an index in public mutable fields.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

public class SpellInfo {
	
	public String name;
	public Spell info;
	public int x,y;
	public int index;
	
	/**
	 * Stores each argument unchanged, with no checks, so null values are kept.
	 */
	public SpellInfo(String name, Spell info, int x, int y, int index)
	{ 
		this.name = name;
		this.info = info;
		this.x = x;
		this.y = y;
		this.index = index;
	}
	
}
