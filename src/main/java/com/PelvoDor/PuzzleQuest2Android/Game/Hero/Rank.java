/*
 * Holds a rank's name and its point cap, as filled into StatsConstants.Ranks.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Hero;

public class Rank {
public String name;
public int max_points;
	
public Rank(String name, int max_points)
{
	this.name=name;
	this.max_points=max_points;
}
}
