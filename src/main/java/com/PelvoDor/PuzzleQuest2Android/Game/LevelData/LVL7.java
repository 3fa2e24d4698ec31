/*
 * Sets up a level type with the minimap on, the cathedral banner key, a name token and nine rooms,
 * R275 through R283, in its map. Only R281 holds a number, 60, and the other eight lists stay
 * empty.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LevelType;

import java.util.ArrayList;
import java.util.HashMap;

public class LVL7 extends LevelType
{
	public LVL7()
	{
		minimap = true;
		combatBanner = "img_backdrop_cathedral";	
		
		questStartLocations = new HashMap<RoomID, ArrayList<Integer>>();
		
		questStartLocations.put(RoomID.R275, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R276, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R277, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R278, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R279, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R280, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R281, new ArrayList<Integer>());
			questStartLocations.get(RoomID.R281).add(60);
		questStartLocations.put(RoomID.R282, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R283, new ArrayList<Integer>());
		
		name = "[LVL7_NAME]";
	}
}
