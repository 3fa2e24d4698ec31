/*
 * Sets up a level type with the minimap off and a single room, R284, whose list stays empty, so
 * looking up any other RoomID in its map returns null.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LevelType;

import java.util.ArrayList;
import java.util.HashMap;

public class LVL8 extends LevelType
{
	public LVL8()
	{
		minimap = false;
		combatBanner = "img_backdrop_cathedral";	

		questStartLocations = new HashMap<RoomID, ArrayList<Integer>>();
		
		questStartLocations.put(RoomID.R284, new ArrayList<Integer>());
		
		name = "[LVL8_NAME]";
	}
}
