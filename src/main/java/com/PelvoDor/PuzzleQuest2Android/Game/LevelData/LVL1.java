/*
 * Sets up a level with the minimap on, the img_backdrop_icecaves combat banner, and a quest-start
 * table for thirty-one rooms. Every one of these rooms maps to an empty list, so no quest starts
 * anywhere in this level. Because lookups for any of these rooms return an empty list rather than
 * null, callers can iterate the result without a null check. The display name is set after the
 * table is built.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LevelType;

import java.util.ArrayList;
import java.util.HashMap;

public class LVL1 extends LevelType
{
   public LVL1()
   {
      // Unlike the town level above, this level shows the minimap.
      minimap = true;
      combatBanner = "img_backdrop_icecaves";
      // map from room keys to the quests for that room
      questStartLocations = new HashMap<>();

      // Keys are not in numeric order (R007 and R008 come before R004, R036 before R034); HashMap
      // keeps no insertion order anyway, so the listing order has no effect on lookups.
      questStartLocations.put(RoomID.R001, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R002, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R003, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R007, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R008, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R004, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R005, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R006, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R009, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R010, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R011, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R012, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R013, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R014, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R024, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R025, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R026, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R027, new ArrayList<Integer>());
      // To add a quest to any room here, append to that room's list after its put, as the town
      // level does with get(...).add(...).
      questStartLocations.put(RoomID.R028, new ArrayList<Integer>());// none
      questStartLocations.put(RoomID.R029, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R030, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R031, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R032, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R033, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R036, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R034, new ArrayList<Integer>());// none
      questStartLocations.put(RoomID.R035, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R037, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R038, new ArrayList<Integer>());// none
      questStartLocations.put(RoomID.R039, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R040, new ArrayList<Integer>());

      name = "[LVL1_NAME]";
   }
}
