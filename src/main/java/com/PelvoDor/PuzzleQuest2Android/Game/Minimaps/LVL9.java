/*
 * Builds a one-pair HashMap for entries, RoomID.LVL9 with false, whose arguments equal those of
 * LVL8's level entry: 17, 22, 304, 190, 288, 179.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Minimaps;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;

import java.util.HashMap;

public class LVL9 extends Minimap {
    public LVL9() {
        this.entries = new HashMap<>();
        this.entries.put(RoomID.LVL9, new MinimapRoomLoc(
            17, 22, 304, 190, 288, 179, false));
    }
}
