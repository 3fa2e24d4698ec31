/*
 * Sets up the level with the minimap off, img_backdrop_town as combat banner, and a table from
 * room ids to the quest numbers that begin in each room. The constructor writes inherited
 * LevelType fields directly. Each listed room gets a list, even rooms where no quest starts, and
 * the display name is assigned last.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LevelType;

import java.util.ArrayList;
import java.util.HashMap;

public class LVL0 extends LevelType
{
   public LVL0()
   {
      minimap = false;
      combatBanner = "img_backdrop_town";
      // map from room keys to the ids of the quests that start in that room
      questStartLocations = new HashMap<>();

      // Each room's list must be put into the map before get(...).add(...) is used on it; with the
      // order reversed, get returns null and the add throws a NullPointerException.
      questStartLocations.put(RoomID.R909, new ArrayList<Integer>());
      questStartLocations.get(RoomID.R909).add(1);
      // A room may hold several quests, kept in insertion order, here 1 then 66; R908 below holds
      // five.
      questStartLocations.get(RoomID.R909).add(66);
      questStartLocations.put(RoomID.R900, new ArrayList<Integer>());
      questStartLocations.get(RoomID.R900).add(9);
      questStartLocations.get(RoomID.R900).add(30);
      questStartLocations.put(RoomID.R901, new ArrayList<Integer>());
      questStartLocations.get(RoomID.R901).add(13);
      questStartLocations.put(RoomID.R908, new ArrayList<Integer>());
      questStartLocations.get(RoomID.R908).add(8);
      questStartLocations.get(RoomID.R908).add(37);
      questStartLocations.get(RoomID.R908).add(76);
      questStartLocations.get(RoomID.R908).add(77);
      questStartLocations.get(RoomID.R908).add(78);
      questStartLocations.put(RoomID.R904, new ArrayList<Integer>());
      questStartLocations.get(RoomID.R904).add(4);
      // Rooms without quests still get an empty list, so a lookup for them returns an empty list
      // rather than null.
      questStartLocations.put(RoomID.R903, new ArrayList<Integer>());// none
       questStartLocations.put(RoomID.R905, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R902, new ArrayList<Integer>());// none
      questStartLocations.put(RoomID.R907, new ArrayList<Integer>());
      questStartLocations.get(RoomID.R907).add(29);
      questStartLocations.get(RoomID.R907).add(79);
      questStartLocations.put(RoomID.R906, new ArrayList<Integer>());
      questStartLocations.get(RoomID.R906).add(65);
      questStartLocations.put(RoomID.R910, new ArrayList<Integer>());
      questStartLocations.get(RoomID.R910).add(51);
      questStartLocations.put(RoomID.R911, new ArrayList<Integer>());// none
      questStartLocations.put(RoomID.R912, new ArrayList<Integer>());// none
      questStartLocations.put(RoomID.R000, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R00A, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R00B, new ArrayList<Integer>());

      name = "[LVL0_NAME]";
   }
}
