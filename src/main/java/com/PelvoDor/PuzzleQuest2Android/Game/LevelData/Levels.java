/*
 * Holds a fixed array of RoomID values and a factory that maps a level key string to a new
 * LevelType instance.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LevelType;

public class Levels
{
	/**
	 * Eight ids, listed in ascending order.
	 */
	public static RoomID[] Locked = new RoomID[]  //locked rooms
	{ 
		RoomID.id0267,
		RoomID.id0287,
		RoomID.id0743,
		RoomID.id0976,
		RoomID.id1333,
		RoomID.id1613,
		RoomID.id2073,
		RoomID.id2653
	};
	/**
	 * Each call builds a new object, so two callers never share a level's map. The literal is the
	 * receiver of equals, so a null key matches nothing and falls through to return null instead
	 * of throwing. Matching is case-sensitive, so "lvl1" also yields null. Example: "LVL8" yields
	 * a new LVL2.
	 */
	public static LevelType Get(String key)
	{
		if ("LVL0".equals(key))
			return new LVL0();
		if ("LVL1".equals(key))
			return new LVL1();
		if ("LVL2".equals(key))
			return new LVL2();
		if ("LVL3".equals(key))
			return new LVL3();
		// the following keys reuse the LVL1-LVL3 level types
		if ("LVL4".equals(key))
			return new LVL1();
		if ("LVL5".equals(key))
			return new LVL2();
		if ("LVL6".equals(key))
			return new LVL3();
		if ("LVL7".equals(key))
			return new LVL1();
		if ("LVL8".equals(key))
			return new LVL2();
		if ("LVL9".equals(key))
			return new LVL3();
		
		return null;
	}
}
