/*
 * Sets up the level with the minimap on, the img_backdrop_catacombs combat banner, and a
 * quest-start table for rooms R099 through R167. Each room is put with an empty list. Four rooms
 * then gain five quest numbers from get(...).add(...) calls placed right after their put: R149,
 * R154, R162 and R165, the last holding two. Rooms without quests still return an empty list
 * rather than null, and the name is assigned once the table is built.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LevelType;

import java.util.ArrayList;
import java.util.HashMap;

public class LVL3 extends LevelType
{
   public LVL3()
   {
      minimap = true;
      combatBanner = "img_backdrop_catacombs";
      // map from room keys to the quests for that room
      questStartLocations = new HashMap<>();

      // Rooms are listed in numeric order from R099 to R167, sixty-nine keys in all, each given
      // its own empty list before any quest is added.
      questStartLocations.put(RoomID.R099, new ArrayList<Integer>());// no quests
      questStartLocations.put(RoomID.R100, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R101, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R102, new ArrayList<Integer>());
        questStartLocations.put(RoomID.R103, new ArrayList<Integer>());// no quests
       questStartLocations.put(RoomID.R104, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R105, new ArrayList<Integer>());
        questStartLocations.put(RoomID.R106, new ArrayList<Integer>());
        questStartLocations.put(RoomID.R107, new ArrayList<Integer>());
        questStartLocations.put(RoomID.R108, new ArrayList<Integer>());
       questStartLocations.put(RoomID.R109, new ArrayList<Integer>());// none
        questStartLocations.put(RoomID.R110, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R111, new ArrayList<Integer>());// none
        // The trailing "no quests" and "none" notes mean the same thing. Many other rooms without
        // such a note are equally empty, so the notes do not list every questless room.
        questStartLocations.put(RoomID.R112, new ArrayList<Integer>());// no quests
       questStartLocations.put(RoomID.R113, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R114, new ArrayList<Integer>());
        questStartLocations.put(RoomID.R115, new ArrayList<Integer>());// no quests
        questStartLocations.put(RoomID.R116, new ArrayList<Integer>());// no quests
        questStartLocations.put(RoomID.R117, new ArrayList<Integer>());
       questStartLocations.put(RoomID.R118, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R119, new ArrayList<Integer>());// none
        questStartLocations.put(RoomID.R120, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R121, new ArrayList<Integer>());
        questStartLocations.put(RoomID.R122, new ArrayList<Integer>());// no quests
       questStartLocations.put(RoomID.R123, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R124, new ArrayList<Integer>());
        questStartLocations.put(RoomID.R125, new ArrayList<Integer>());// no quests
        questStartLocations.put(RoomID.R126, new ArrayList<Integer>());// no quests
        questStartLocations.put(RoomID.R127, new ArrayList<Integer>());
       questStartLocations.put(RoomID.R128, new ArrayList<Integer>());
        questStartLocations.put(RoomID.R129, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R130, new ArrayList<Integer>());
        questStartLocations.put(RoomID.R131, new ArrayList<Integer>());// no quests
       questStartLocations.put(RoomID.R132, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R133, new ArrayList<Integer>());
        questStartLocations.put(RoomID.R134, new ArrayList<Integer>());
        questStartLocations.put(RoomID.R135, new ArrayList<Integer>());// no quests
        questStartLocations.put(RoomID.R136, new ArrayList<Integer>());
       questStartLocations.put(RoomID.R137, new ArrayList<Integer>());
        questStartLocations.put(RoomID.R138, new ArrayList<Integer>());
        questStartLocations.put(RoomID.R139, new ArrayList<Integer>());
        questStartLocations.put(RoomID.R140, new ArrayList<Integer>());
       questStartLocations.put(RoomID.R141, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R142, new ArrayList<Integer>());// none
       questStartLocations.put(RoomID.R143, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R144, new ArrayList<Integer>());
        questStartLocations.put(RoomID.R145, new ArrayList<Integer>());
       questStartLocations.put(RoomID.R146, new ArrayList<Integer>());// no quests
        questStartLocations.put(RoomID.R147, new ArrayList<Integer>());// no quests
       questStartLocations.put(RoomID.R148, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R149, new ArrayList<Integer>());
      // Quest 87 is the highest number in this level and the only quest in R149; the add must come
      // after the put on the line before, or get returns null.
      questStartLocations.get(RoomID.R149).add(87);
      questStartLocations.put(RoomID.R150, new ArrayList<Integer>());
        questStartLocations.put(RoomID.R151, new ArrayList<Integer>());// no quests
        questStartLocations.put(RoomID.R152, new ArrayList<Integer>());// no quests
        questStartLocations.put(RoomID.R153, new ArrayList<Integer>());// no quests
        questStartLocations.put(RoomID.R154, new ArrayList<Integer>());
      // R154 holds quest 36 alone; numbers need not rise with room ids, as R149 above already
      // holds 87.
      questStartLocations.get(RoomID.R154).add(36);
       questStartLocations.put(RoomID.R155, new ArrayList<Integer>());// no quests
        questStartLocations.put(RoomID.R156, new ArrayList<Integer>());// no quests
        questStartLocations.put(RoomID.R157, new ArrayList<Integer>());// no quests
        questStartLocations.put(RoomID.R158, new ArrayList<Integer>());// no quests
       questStartLocations.put(RoomID.R159, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R160, new ArrayList<Integer>());
        questStartLocations.put(RoomID.R161, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R162, new ArrayList<Integer>());
      // R162 holds quest 68; R163 and R164 after it stay empty.
      questStartLocations.get(RoomID.R162).add(68);
        questStartLocations.put(RoomID.R163, new ArrayList<Integer>());// no quests
        questStartLocations.put(RoomID.R164, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R165, new ArrayList<Integer>());
      // R165 gets two quests, kept in insertion order 74 then 75, so a caller iterating the list
      // meets 74 first.
      questStartLocations.get(RoomID.R165).add(74);
        questStartLocations.get(RoomID.R165).add(75);
       // R166 and R167 close the table with empty lists; no room after R165 starts a quest.
       questStartLocations.put(RoomID.R166, new ArrayList<Integer>());
      questStartLocations.put(RoomID.R167, new ArrayList<Integer>());// no quests


      // The name is stored as the bracketed token shown, after the map is filled.
      name = "[LVL3_NAME]";
   }
}
