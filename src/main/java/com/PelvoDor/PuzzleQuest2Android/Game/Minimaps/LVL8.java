/*
 * Builds a HashMap for the inherited entries field holding one pair, RoomID.LVL8 with false as its
 * boolean, and no room entries.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Minimaps;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;

import java.util.HashMap;

public class LVL8 extends Minimap {
    public LVL8() {
        this.entries = new HashMap<>();
        this.entries.put(RoomID.LVL8, new MinimapRoomLoc(
            17, 22, 304, 190, 288, 179, false));
    }
}
