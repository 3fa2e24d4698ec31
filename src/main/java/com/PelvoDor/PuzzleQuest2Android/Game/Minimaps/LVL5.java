/*
 * Builds, entirely in its constructor, a HashMap from RoomID to MinimapRoomLoc and stores it in
 * the entries field inherited from Minimap. Each value takes six integer arguments and a boolean,
 * all written as literals. The constructor puts 64 pairs: one keyed by RoomID.LVL5 with false as
 * its boolean, and 63 room keys, R169 to R189 and R200 to R241, each with true. No further call is
 * needed after construction for the map to be complete.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Minimaps;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;

import java.util.HashMap;

/**
 * LVL5 declares no members besides its constructor, so the only state it adds is the map filled
 * there.
 */
public class LVL5 extends Minimap {
    public LVL5() {
        // A fresh HashMap replaces any map already in entries when this body runs, so after
        // construction the field holds exactly the pairs put below.
        this.entries = new HashMap<>();
        // The level's own entry is the only one here with false, and its numbers are on a
        // different scale from the rooms': its third and fourth arguments, 304 and 190, exceed
        // every room's (at most 302 and 189), and its fifth and sixth, 288 and 139, exceed every
        // room's (at most 29 and 16).
        this.entries.put(RoomID.LVL5, new MinimapRoomLoc(
            16, 39, 304, 190, 288, 139, false));
        // Every argument is written out literally rather than computed from the others, so editing
        // one number for a room changes nothing else in that room or in its neighbours.
        this.entries.put(RoomID.R169, new MinimapRoomLoc(
            174, 97, 203, 127, 29, 15, true));
        this.entries.put(RoomID.R170, new MinimapRoomLoc(
            159, 104, 189, 118, 29, 15, true));
        this.entries.put(RoomID.R171, new MinimapRoomLoc(
            149, 112, 171, 107, 22, 12, true));
        this.entries.put(RoomID.R172, new MinimapRoomLoc(
            131, 118, 160, 100, 29, 15, true));
        this.entries.put(RoomID.R173, new MinimapRoomLoc(
            121, 127, 142, 89, 22, 11, true));
        this.entries.put(RoomID.R174, new MinimapRoomLoc(
            102, 132, 132, 82, 29, 16, true));
        // R175 reuses the third and fourth arguments of R173, 142 and 89, with a different second
        // argument (112 against 127). Repeated values are allowed because the map is keyed by
        // RoomID only.
        this.entries.put(RoomID.R175, new MinimapRoomLoc(
            121, 112, 142, 89, 22, 12, true));
        this.entries.put(RoomID.R176, new MinimapRoomLoc(
            102, 104, 132, 82, 29, 15, true));
        this.entries.put(RoomID.R177, new MinimapRoomLoc(
            92, 98, 114, 71, 22, 12, true));
        this.entries.put(RoomID.R178, new MinimapRoomLoc(
            67, 97, 89, 56, 22, 11, true));
        this.entries.put(RoomID.R179, new MinimapRoomLoc(
            74, 89, 103, 64, 29, 15, true));
        this.entries.put(RoomID.R180, new MinimapRoomLoc(
            92, 84, 114, 71, 22, 11, true));
        this.entries.put(RoomID.R181, new MinimapRoomLoc(
            102, 75, 132, 82, 29, 15, true));
        this.entries.put(RoomID.R182, new MinimapRoomLoc(
            121, 84, 142, 89, 22, 11, true));
        this.entries.put(RoomID.R183, new MinimapRoomLoc(
            131, 89, 160, 100, 29, 15, true));
        this.entries.put(RoomID.R184, new MinimapRoomLoc(
            121, 98, 142, 89, 22, 12, true));
        this.entries.put(RoomID.R185, new MinimapRoomLoc(
            92, 70, 114, 71, 22, 11, true));
        this.entries.put(RoomID.R186, new MinimapRoomLoc(
            74, 61, 103, 64, 29, 15, true));
        this.entries.put(RoomID.R187, new MinimapRoomLoc(
            64, 70, 86, 54, 22, 11, true));
        this.entries.put(RoomID.R188, new MinimapRoomLoc(
            46, 75, 75, 47, 29, 15, true));
        this.entries.put(RoomID.R189, new MinimapRoomLoc(
            31, 68, 61, 38, 29, 15, true));
        // Keys run from R189 straight to R200. Only identifiers put here are present, so
        // HashMap.get with any other RoomID on this map returns null.
        this.entries.put(RoomID.R200, new MinimapRoomLoc(
            35, 84, 57, 36, 22, 11, true));
        // R201 has the smallest first argument of the room entries, 18, just as R211 below has the
        // smallest second, 40.
        this.entries.put(RoomID.R201, new MinimapRoomLoc(
            18, 89, 46, 29, 29, 15, true));
        this.entries.put(RoomID.R202, new MinimapRoomLoc(
            121, 70, 142, 89, 22, 11, true));
        this.entries.put(RoomID.R203, new MinimapRoomLoc(
            131, 61, 160, 100, 29, 15, true));
        this.entries.put(RoomID.R204, new MinimapRoomLoc(
            117, 54, 146, 91, 29, 15, true));
        this.entries.put(RoomID.R205, new MinimapRoomLoc(
            149, 70, 171, 107, 22, 11, true));
        this.entries.put(RoomID.R206, new MinimapRoomLoc(
            159, 75, 189, 118, 29, 15, true));
        this.entries.put(RoomID.R207, new MinimapRoomLoc(
            178, 70, 199, 124, 22, 11, true));
        this.entries.put(RoomID.R208, new MinimapRoomLoc(
            188, 61, 218, 136, 29, 15, true));
        this.entries.put(RoomID.R209, new MinimapRoomLoc(
            174, 54, 203, 127, 29, 15, true));
        this.entries.put(RoomID.R210, new MinimapRoomLoc(
            188, 47, 218, 136, 29, 15, true));
        this.entries.put(RoomID.R211, new MinimapRoomLoc(
            202, 40, 231, 144, 29, 15, true));
        this.entries.put(RoomID.R212, new MinimapRoomLoc(
            202, 54, 231, 144, 29, 15, true));
        this.entries.put(RoomID.R213, new MinimapRoomLoc(
            206, 70, 228, 142, 22, 11, true));
        this.entries.put(RoomID.R214, new MinimapRoomLoc(
            216, 75, 246, 154, 29, 15, true));
        this.entries.put(RoomID.R215, new MinimapRoomLoc(
            206, 84, 228, 142, 22, 11, true));
        // Across the room entries the fifth argument is always 22 or 29 and the sixth always 11,
        // 12, 15 or 16, as here with 22 and 11.
        this.entries.put(RoomID.R216, new MinimapRoomLoc(
            234, 70, 256, 160, 22, 11, true));
        this.entries.put(RoomID.R217, new MinimapRoomLoc(
            245, 61, 274, 171, 29, 15, true));
        this.entries.put(RoomID.R218, new MinimapRoomLoc(
            234, 84, 256, 160, 22, 11, true));
        this.entries.put(RoomID.R219, new MinimapRoomLoc(
            245, 89, 274, 171, 29, 15, true));
        this.entries.put(RoomID.R220, new MinimapRoomLoc(
            259, 82, 288, 180, 29, 15, true));
        this.entries.put(RoomID.R221, new MinimapRoomLoc(
            274, 89, 302, 189, 29, 15, true));
        this.entries.put(RoomID.R222, new MinimapRoomLoc(
            259, 97, 288, 180, 29, 15, true));
        this.entries.put(RoomID.R223, new MinimapRoomLoc(
            234, 98, 256, 160, 22, 12, true));
        this.entries.put(RoomID.R224, new MinimapRoomLoc(
            216, 104, 246, 154, 29, 15, true));
        this.entries.put(RoomID.R225, new MinimapRoomLoc(
            234, 112, 256, 160, 22, 12, true));
        this.entries.put(RoomID.R226, new MinimapRoomLoc(
            245, 118, 274, 171, 29, 15, true));
        this.entries.put(RoomID.R227, new MinimapRoomLoc(
            262, 127, 285, 178, 22, 11, true));
        this.entries.put(RoomID.R228, new MinimapRoomLoc(
            274, 132, 302, 189, 29, 16, true));
        // The order of these put calls does not matter for lookups, and iterating the map will not
        // reproduce it, since HashMap keeps no insertion order.
        this.entries.put(RoomID.R229, new MinimapRoomLoc(
            206, 112, 228, 142, 22, 12, true));
        this.entries.put(RoomID.R230, new MinimapRoomLoc(
            188, 118, 218, 136, 29, 15, true));
        this.entries.put(RoomID.R231, new MinimapRoomLoc(
            178, 112, 199, 124, 22, 12, true));
        this.entries.put(RoomID.R232, new MinimapRoomLoc(
            178, 127, 199, 124, 22, 11, true));
        this.entries.put(RoomID.R233, new MinimapRoomLoc(
            159, 132, 189, 118, 29, 16, true));
        this.entries.put(RoomID.R234, new MinimapRoomLoc(
            234, 127, 256, 160, 22, 11, true));
        this.entries.put(RoomID.R235, new MinimapRoomLoc(
            216, 132, 246, 154, 29, 16, true));
        this.entries.put(RoomID.R236, new MinimapRoomLoc(
            206, 127, 228, 142, 22, 11, true));
        this.entries.put(RoomID.R237, new MinimapRoomLoc(
            206, 141, 228, 142, 22, 11, true));
        this.entries.put(RoomID.R238, new MinimapRoomLoc(
            188, 146, 218, 136, 29, 15, true));
        this.entries.put(RoomID.R239, new MinimapRoomLoc(
            202, 154, 231, 144, 29, 15, true));
        this.entries.put(RoomID.R240, new MinimapRoomLoc(
            188, 161, 218, 136, 29, 15, true));
        // A further put with a RoomID already used above would silently replace that earlier
        // value, since a HashMap holds one value per key. The 64 keys in this constructor are all
        // distinct.
        this.entries.put(RoomID.R241, new MinimapRoomLoc(
            174, 154, 203, 127, 29, 15, true));
    }
}
