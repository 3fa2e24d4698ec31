/*
 * Groups two StatSets, one for the start and one per level interval.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Hero;

public class ClassStat {
	public StatSet Start;
	public StatSet PerLevelInterval;
}
