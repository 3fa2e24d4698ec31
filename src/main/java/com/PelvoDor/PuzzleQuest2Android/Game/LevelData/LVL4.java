package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LevelType;

import java.util.ArrayList;
import java.util.HashMap;

public class LVL4 extends LevelType
{
   public LVL4()
   {
      minimap = false;
      combatBanner = "img_backdrop_shadowbringer";
      // map from room keys to the quests for that room
      questStartLocations = new HashMap<>();

      // R899 is the only room in this level and starts no quests. It is still registered so that
      // lookups return an empty list.
      questStartLocations.put(RoomID.R899, new ArrayList<Integer>());// no quests
      name = "[LVL4_NAME]";
   }
}
