/*
 * Sets up a level type with the minimap off and one room, R285, which holds the single number 61.
 * It uses the same cathedral banner key as LVL7 and LVL8.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LevelType;

import java.util.ArrayList;
import java.util.HashMap;

public class LVL9 extends LevelType
{
	public LVL9()
	{
		minimap = false;
		combatBanner = "img_backdrop_cathedral";	
		
		questStartLocations = new HashMap<RoomID, ArrayList<Integer>>();
		
		questStartLocations.put(RoomID.R285, new ArrayList<Integer>());
			questStartLocations.get(RoomID.R285).add(61);
		
		name = "[LVL9_NAME]";
	}
}
