/*
 * Sets up the level with the minimap on, the img_backdrop_orcs combat banner, and a quest-start
 * table covering the fifty-eight rooms R041 through R098. Every room is first put with an empty
 * list. Only five rooms then receive quest numbers, six in all, each added straight after its own
 * put, while all other rooms stay empty. The name is assigned after the table is complete.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LevelType;

import java.util.ArrayList;
import java.util.HashMap;

public class LVL2 extends LevelType
{
   public LVL2()
   {
      minimap = true;
      combatBanner = "img_backdrop_orcs";
      // map from room keys to the quests for that room
      questStartLocations = new HashMap<>();

      // R098 is put first, out of numeric order; since HashMap keeps no order, this only changes
      // the listing, not lookups.
      questStartLocations.put(RoomID.R098, new ArrayList<Integer>());// none
      // Each RoomID key appears once. A second put for the same key would replace the list and
      // silently drop any quest numbers already added to it.
      questStartLocations.put(RoomID.R041, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R042, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R043, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R044, new ArrayList<Integer>());// none
        questStartLocations.put(RoomID.R045, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R046, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R047, new ArrayList<Integer>());// none
       questStartLocations.put(RoomID.R048, new ArrayList<Integer>());
       questStartLocations.put(RoomID.R049, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R050, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R051, new ArrayList<Integer>());// none
      questStartLocations.put(RoomID.R052, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R053, new ArrayList<Integer>());// none
     questStartLocations.put(RoomID.R054, new ArrayList<Integer>());
      // R055 is the only room in this level with two quests, stored as 67 then 80 in insertion
      // order.
      questStartLocations.put(RoomID.R055, new ArrayList<Integer>());
      questStartLocations.get(RoomID.R055).add(67);
      questStartLocations.get(RoomID.R055).add(80);
      questStartLocations.put(RoomID.R056, new ArrayList<Integer>());// none
       questStartLocations.put(RoomID.R057, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R058, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R059, new ArrayList<Integer>());// none
        questStartLocations.put(RoomID.R060, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R061, new ArrayList<Integer>());// none
        questStartLocations.put(RoomID.R062, new ArrayList<Integer>());
      // The add must follow the put for the same key; calling get before put returns null and the
      // add would throw a NullPointerException.
      questStartLocations.get(RoomID.R062).add(62);
      questStartLocations.put(RoomID.R063, new ArrayList<Integer>());// none
       questStartLocations.put(RoomID.R064, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R065, new ArrayList<Integer>());
      // Quest numbers do not rise with room ids; R065 holds 43 while the later room R067 holds 27.
      questStartLocations.get(RoomID.R065).add(43);
      questStartLocations.put(RoomID.R066, new ArrayList<Integer>());
        questStartLocations.put(RoomID.R067, new ArrayList<Integer>());
      questStartLocations.get(RoomID.R067).add(27);
      questStartLocations.put(RoomID.R068, new ArrayList<Integer>());
        questStartLocations.put(RoomID.R069, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R070, new ArrayList<Integer>());// none
       questStartLocations.put(RoomID.R071, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R072, new ArrayList<Integer>());
        questStartLocations.put(RoomID.R073, new ArrayList<Integer>());
        questStartLocations.put(RoomID.R074, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R075, new ArrayList<Integer>());// none
        questStartLocations.put(RoomID.R076, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R077, new ArrayList<Integer>());
        questStartLocations.put(RoomID.R078, new ArrayList<Integer>());
        questStartLocations.put(RoomID.R079, new ArrayList<Integer>());
       questStartLocations.put(RoomID.R080, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R081, new ArrayList<Integer>());
      // This is the last room in this level to receive a quest; every room after R081 keeps an
      // empty list.
      questStartLocations.get(RoomID.R081).add(63);
      questStartLocations.put(RoomID.R082, new ArrayList<Integer>());// none
      questStartLocations.put(RoomID.R083, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R084, new ArrayList<Integer>());
        // Putting an empty list even for questless rooms means a lookup on any key listed here
        // yields an empty list, never null.
        questStartLocations.put(RoomID.R085, new ArrayList<Integer>());// no quests
        questStartLocations.put(RoomID.R086, new ArrayList<Integer>());// no quests
        questStartLocations.put(RoomID.R087, new ArrayList<Integer>());// no quests
        questStartLocations.put(RoomID.R088, new ArrayList<Integer>());// no quests
        questStartLocations.put(RoomID.R089, new ArrayList<Integer>());
       questStartLocations.put(RoomID.R090, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R091, new ArrayList<Integer>());
        questStartLocations.put(RoomID.R092, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R093, new ArrayList<Integer>());// none
       questStartLocations.put(RoomID.R094, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R095, new ArrayList<Integer>());
        questStartLocations.put(RoomID.R096, new ArrayList<Integer>());
        questStartLocations.put(RoomID.R097, new ArrayList<Integer>());// no quests


      // The name is stored as the bracketed token shown, after all the puts.
      name = "[LVL2_NAME]";
   }
}
