/*
 * Holds derived hero values: ten integer ratings and three ManaPool fields. The integers start at
 * zero, and the ManaPool fields stay null until they are assigned.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Hero;

public class DerivedStat {
	public int Maximum;
	public int ShieldCritical;
	public int WeaponCritical;
	public int DefenseRating;
	public int WeaponBonus;
	public int BlockingEffectiveness;
	public int SpellResist;
	public int SpellPenetration;
	public int MinigameBonusTurns;
	public int Wounds;
	public ManaPool MatchBonus;
	public ManaPool ManaMaximum;
	public ManaPool ManaStart;
}
