/*
 * Fills the level 1 lookup the same way: a fresh HashMap from RoomID to MinimapRoomLoc. The LVL1
 * row takes false as its last argument, and each room row takes true. A second put with an
 * existing RoomID replaces the earlier value without warning, so each id is entered once.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Minimaps;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;

import java.util.HashMap;

public class LVL1 extends Minimap
{
	public LVL1()
	{
		entries = new HashMap<RoomID,MinimapRoomLoc>();

		// The fourth argument stays close to five eighths of the third. Here 304*5/8=190. The room
		// rows follow the same relation; for example, 184 gives 115.
		entries.put(RoomID.LVL1,new MinimapRoomLoc(16,40,304,190,288,135,false));
		// The third argument is within one of the first plus the fifth. Here 136+48=184. For R004,
		// 71+36=107, against a stored 108.
		entries.put(RoomID.R001,new MinimapRoomLoc(136,76,184,115,48,24,true));
		entries.put(RoomID.R002,new MinimapRoomLoc(112,88,161,101,48,24,true));
		entries.put(RoomID.R003,new MinimapRoomLoc(89,76,137,86,48,24,true));
		// Sizes vary in this file: R004 and R026 pass 36 and 16. Most other rows pass 48 and 24,
		// or 36 with 18 or 19.
		entries.put(RoomID.R004,new MinimapRoomLoc(71,91,108,68,36,16,true));
		entries.put(RoomID.R005,new MinimapRoomLoc(48,79,84,52,36,19,true));
		entries.put(RoomID.R006,new MinimapRoomLoc(19,64,66,41,48,24,true));
		entries.put(RoomID.R007,new MinimapRoomLoc(89,52,137,86,48,24,true));
		entries.put(RoomID.R008,new MinimapRoomLoc(112,64,161,101,48,24,true));
		entries.put(RoomID.R009,new MinimapRoomLoc(142,55,178,111,36,19,true));
		entries.put(RoomID.R010,new MinimapRoomLoc(160,41,208,130,48,24,true));
		entries.put(RoomID.R011,new MinimapRoomLoc(183,58,219,137,36,19,true));
		entries.put(RoomID.R012,new MinimapRoomLoc(207,70,242,151,36,19,true));
		entries.put(RoomID.R013,new MinimapRoomLoc(231,82,266,166,36,18,true));
		entries.put(RoomID.R014,new MinimapRoomLoc(254,88,302,189,48,24,true));
		entries.put(RoomID.R024,new MinimapRoomLoc(231,99,266,166,36,19,true));
		entries.put(RoomID.R025,new MinimapRoomLoc(207,111,254,159,48,24,true));
		entries.put(RoomID.R026,new MinimapRoomLoc(189,126,225,141,36,16,true));
		// R001, R028 and R033 share the first value 136 and the pair 184,115. R010, R027 and R029
		// share 160 and the pair 208,130.
		entries.put(RoomID.R027,new MinimapRoomLoc(160,111,208,130,48,24,true));
		entries.put(RoomID.R028,new MinimapRoomLoc(136,99,184,115,48,24,true));
		entries.put(RoomID.R029,new MinimapRoomLoc(160,88,208,130,48,24,true));
		entries.put(RoomID.R030,new MinimapRoomLoc(119,114,154,96,36,18,true));
		entries.put(RoomID.R031,new MinimapRoomLoc(101,123,137,86,36,18,true));
		entries.put(RoomID.R032,new MinimapRoomLoc(124,135,161,101,36,18,true));
		entries.put(RoomID.R033,new MinimapRoomLoc(136,147,184,115,48,24,true));
		entries.put(RoomID.R034,new MinimapRoomLoc(78,111,113,71,36,18,true));
		entries.put(RoomID.R035,new MinimapRoomLoc(42,99,90,56,48,24,true));
		// R036 and R032 both start at 124 but store 162 and 161 as their third values. So the
		// first value alone does not fix the third.
		entries.put(RoomID.R036,new MinimapRoomLoc(124,27,162,101,38,20,true));
		entries.put(RoomID.R037,new MinimapRoomLoc(38,94,76,48,39,19,true));
		entries.put(RoomID.R038,new MinimapRoomLoc(153,129,192,120,39,20,true));
		entries.put(RoomID.R039,new MinimapRoomLoc(177,140,216,135,39,20,true));
		entries.put(RoomID.R040,new MinimapRoomLoc(242,86,280,175,38,20,true));
	}
}
