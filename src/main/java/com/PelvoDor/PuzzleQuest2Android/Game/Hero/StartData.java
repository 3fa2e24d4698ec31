/*
 * Bundles a hero's starting health, spell names and maximum mana, storing the given references
 * directly.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Hero;

public class StartData {
	public int health;
	public String[] spells;
	public ManaPool maxMana;

	public StartData(int health, String[] spells, ManaPool maxMana){
		this.health = health;
		this.spells = spells;
		this.maxMana = maxMana;
	}
	
}
