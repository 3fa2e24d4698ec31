package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;

import java.util.ArrayList;
import java.util.HashMap;

public class LevelType
	{

    // name of a level, top-left corner
    public String name;              

	/**
	 * Lists integer start location values per RoomID. This class has no serialization of its own.
	 */
	public HashMap<RoomID, ArrayList<Integer>> questStartLocations;    

    // do we have minimap functionality on this level?    
    public boolean minimap;             

    // combat banner image for this level
    public String combatBanner;	

	}
