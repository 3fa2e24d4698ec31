/*
 * Wraps a map from room IDs to minimap locations, exposing its entries for iteration and a lookup
 * that returns null for rooms not present.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Minimaps;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Minimap {
	protected HashMap<RoomID, MinimapRoomLoc> entries;
	
	public Set<Map.Entry<RoomID, MinimapRoomLoc>> entrySet() {
		return entries.entrySet();
	}
	
	public MinimapRoomLoc get(RoomID id) {
		if (entries.containsKey(id)) {
			return entries.get(id);
		} else {
			return null;
		}
	}
	
}
