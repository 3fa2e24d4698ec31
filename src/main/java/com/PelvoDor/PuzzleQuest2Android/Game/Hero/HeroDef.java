/*
 * Holds a hero's start data, level bonuses, attribute bonuses, hit points per level, and its
 * primary and secondary stat names.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Hero;

public class HeroDef {
	public StartData startData;
	
	public LevelBonus[] levelBonuses;
	
	public String[] attributeBonuses;
	public float hitPointsPerLevel;
	
	public String primaryStat;
	public String secondaryStat;
}
