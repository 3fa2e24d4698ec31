/*
 * Configures one level type: the constructor sets the minimap flag, a combat banner image key, a
 * name token and a map from RoomID to lists of Integer. Every room from R169 to R189 and from R200
 * to R241 gets an entry. Seven of them receive one number each: R169, R185, R201, R211, R224, R230
 * and R237. The rest keep empty lists. All state lives in fields reached through LevelType, so an
 * instance is ready as soon as the constructor returns.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LevelType;

import java.util.ArrayList;
import java.util.HashMap;

public class LVL5 extends LevelType
{
	/**
	 * Nothing is read from outside, so each new LVL5 holds the same values. Each instance still
	 * gets its own map and its own lists, so changing one instance's lists leaves other instances
	 * untouched.
	 */
	public LVL5()
	{
		minimap = true;
		// A resource name kept as a plain string; nothing here checks it against any resource.
		combatBanner = "img_backdrop_wizardslab";	
		
		// A fresh map replaces whatever LevelType may have set. A HashMap keeps no insertion
		// order, so code iterating it must not rely on the R169-first order written here.
		questStartLocations = new HashMap<RoomID, ArrayList<Integer>>();
		
		// Each room is put with its own empty list before any get(...).add, because get on a
		// missing key returns null and the add would then throw a NullPointerException. Example:
		// after these two lines R169 maps to [69], and after the next line R170 maps to [].
		questStartLocations.put(RoomID.R169, new ArrayList<Integer>());
			questStartLocations.get(RoomID.R169).add(69);
		questStartLocations.put(RoomID.R170, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R171, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R172, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R173, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R174, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R175, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R176, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R177, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R178, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R179, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R180, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R181, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R182, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R183, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R184, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R185, new ArrayList<Integer>());
			questStartLocations.get(RoomID.R185).add(88);
		questStartLocations.put(RoomID.R186, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R187, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R188, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R189, new ArrayList<Integer>());
		// Keys jump from R189 to R200 here, so R190 to R199 get no entry and get on them returns
		// null rather than an empty list.
		questStartLocations.put(RoomID.R200, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R201, new ArrayList<Integer>());
			questStartLocations.get(RoomID.R201).add(90);
		questStartLocations.put(RoomID.R202, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R203, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R204, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R205, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R206, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R207, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R208, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R209, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R210, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R211, new ArrayList<Integer>());
			questStartLocations.get(RoomID.R211).add(64);
		questStartLocations.put(RoomID.R212, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R213, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R214, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R215, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R216, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R217, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R218, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R219, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R220, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R221, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R222, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R223, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R224, new ArrayList<Integer>());
			questStartLocations.get(RoomID.R224).add(89);
		questStartLocations.put(RoomID.R225, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R226, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R227, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R228, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R229, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R230, new ArrayList<Integer>());
			questStartLocations.get(RoomID.R230).add(81);
		questStartLocations.put(RoomID.R231, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R232, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R233, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R234, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R235, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R236, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R237, new ArrayList<Integer>());
			questStartLocations.get(RoomID.R237).add(82);
		questStartLocations.put(RoomID.R238, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R239, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R240, new ArrayList<Integer>());
		questStartLocations.put(RoomID.R241, new ArrayList<Integer>());
		
		// Stored as the bracketed token exactly as written.
		name = "[LVL5_NAME]";
	}
}
