/*
 * Fills the level 4 lookup with only the LVL4 row, which takes false as its last argument. That
 * row matches the LVL3 row value for value.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Minimaps;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;

import java.util.HashMap;

public class LVL4 extends Minimap
{
	public LVL4() 
	{
		entries = new HashMap<RoomID,MinimapRoomLoc>();

		entries.put(RoomID.LVL4,new MinimapRoomLoc(17,22,304,190,288,179,false));
	}
}
