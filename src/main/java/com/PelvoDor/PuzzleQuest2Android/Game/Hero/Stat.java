/*
 * Holds one hero stat's points, rank and rank name, with string-keyed get and put that match the
 * key to a field name ignoring case.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Hero;

public class Stat {
	public int points;
	public int rank;
	public String rankName;
	public int modified = -1;
	public BaseStat name;
	
	public Stat (int points,int rank,String rankName,int modified,BaseStat N)
	{
		this.points=points;
		this.rank=rank;
		this.rankName=rankName;
		this.modified = modified;
		this.name = N;
	}
	
	/**
	 * An unknown key returns -1, the same value modified starts at; rankName and name cannot be
	 * read this way, and a null m throws from toLowerCase.
	 */
	public int get(String m)
	{
		if ("points".equals(m.toLowerCase()))
			return points;
		else if ("rank".equals(m.toLowerCase()))
			return rank;
		else if ("modified".equals(m.toLowerCase()))
			return modified;
		else
			return -1;
	}
	
	/**
	 * An unknown key is ignored without effect; only the three int fields can be written here.
	 */
	public void put(String m,int v)
	{
		if ("points".equals(m.toLowerCase()))
			points = v;
		else if ("rank".equals(m.toLowerCase()))
			rank = v;
		else if ("modified".equals(m.toLowerCase()))
			modified = v;
	}

}
