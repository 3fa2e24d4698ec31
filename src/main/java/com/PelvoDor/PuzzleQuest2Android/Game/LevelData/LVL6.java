/*
 * Sets up a level type with the minimap on, a banner key, a name token and a
 * RoomID-to-Integer-list map covering R999 and R242 through R273. Three rooms get one number each:
 * R999 gets 52, R255 gets 92 and R259 gets 91. Every other listed room maps to an empty list, and
 * each instance builds its own map and lists.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LevelType;

import java.util.ArrayList;
import java.util.HashMap;

public class LVL6 extends LevelType
{
	public LVL6()
	{
		minimap = true;
		combatBanner = "img_backdrop_darkelves";	
		
		questStartLocations = new HashMap<RoomID, ArrayList<Integer>>();
	
		// R999 is put first and outside the numeric run, but its place in the source has no effect
		// because HashMap keeps no insertion order. The put must precede the get on the next line,
		// or add would be called on null.
		questStartLocations.put(RoomID.R999, new ArrayList<Integer>());
			questStartLocations.get(RoomID.R999).add(52);
		questStartLocations.put(RoomID.R242, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R243, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R244, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R245, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R246, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R247, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R248, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R249, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R250, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R251, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R252, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R253, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R254, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R255, new ArrayList<Integer>());
			questStartLocations.get(RoomID.R255).add(92);
		questStartLocations.put(RoomID.R256, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R257, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R258, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R259, new ArrayList<Integer>());
			questStartLocations.get(RoomID.R259).add(91);
		questStartLocations.put(RoomID.R260, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R261, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R262, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R263, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R264, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R265, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R266, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R267, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R268, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R269, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R270, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R271, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R272, new ArrayList<Integer>());
		// R273 ends the run, so a lookup for R274 or any later id in this map returns null.
		questStartLocations.put(RoomID.R273, new ArrayList<Integer>());
		
		name = "[LVL6_NAME]";
	}
}
