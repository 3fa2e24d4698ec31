/*
 * Fills the lookup for level 0. The constructor replaces the inherited entries map with a new
 * HashMap keyed by RoomID. It holds thirteen room rows whose last argument is true and one LVL0
 * row whose last argument is false.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Minimaps;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;

import java.util.HashMap;

public class LVL0 extends Minimap
{
	public LVL0()
	{
		entries = new HashMap<RoomID,MinimapRoomLoc>();
		// Every room row here passes 48 and 24 as its fifth and sixth arguments. Rows with the
		// same first value share the third and fourth pair; for example, R903, R907 and R908 all
		// start at 138 and carry 185,116.
		entries.put(RoomID.R900,new MinimapRoomLoc(113,99,161,101,48,24,true));
		entries.put(RoomID.R901,new MinimapRoomLoc(90,88,138,86,48,24,true));
		entries.put(RoomID.R902,new MinimapRoomLoc(113,76,161,101,48,24,true));
		entries.put(RoomID.R903,new MinimapRoomLoc(138,64,185,116,48,24,true));
		entries.put(RoomID.R904,new MinimapRoomLoc(161,76,209,131,48,24,true));
		entries.put(RoomID.R905,new MinimapRoomLoc(184,88,232,145,48,24,true));
		entries.put(RoomID.R906,new MinimapRoomLoc(161,99,209,131,48,24,true));
		entries.put(RoomID.R907,new MinimapRoomLoc(138,111,185,116,48,24,true));
		entries.put(RoomID.R908,new MinimapRoomLoc(138,88,185,116,48,24,true));
		entries.put(RoomID.R909,new MinimapRoomLoc(90,111,138,86,48,24,true));
		entries.put(RoomID.R910,new MinimapRoomLoc(66,76,114,71,48,24,true));
		entries.put(RoomID.R911,new MinimapRoomLoc(161,52,209,131,48,24,true));
		entries.put(RoomID.R912,new MinimapRoomLoc(90,64,138,86,48,24,true));

		// HashMap keeps no insertion order, so this row's place in the list has no effect. Its
		// third value is the first plus the fifth: 87+149=236.
		entries.put(RoomID.LVL0,new MinimapRoomLoc(87,63,236,148,149,77,false));
	}
}
