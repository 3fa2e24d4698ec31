/*
 * Holds eight public PointValue arrays, one per hero statistic; each stays null until other code
 * assigns it.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Hero;

public class HeroStatsTable {
	public PointValue[] defenseRating;
	public PointValue[] healthPerLevel;
	public PointValue[] minigameBonusTurns;
	public PointValue[] shieldCritical;
	public PointValue[] spellPenetration;
	public PointValue[] spellResist;
	public PointValue[] weaponCritical;
	public PointValue[] weaponDamage;	
}
