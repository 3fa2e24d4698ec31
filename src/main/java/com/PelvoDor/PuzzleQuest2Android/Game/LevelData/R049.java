/*
 * Builds one map area as a Graph of five nodes. Each node is assembled in its own brace block and
 * passed, together with this graph, to LocationHelpers.construct_node once its fields are set. Two
 * nodes carry doors out of the area: one to node id0482 in R048 and one to node id0500 in R050,
 * and R050 has a door leading back to id0492 here. One node is the area's waypoint, and one
 * combines a fixed monster encounter with a loot chest. No node lists any quest condition.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * The whole area is filled in by the constructor, so creating an instance is what builds its
 * nodes.
 */
public class R049 extends Graph { 
   public R049() {
       
      {
         NodeType n = new NodeType();
         n.name = RoomID.id0490;
         n.x = 559;
         n.y = 180;
         n.waypoint = false;
         n.hidden = false;
         n.questPredicates = new QuestConditionsType();
         // The operation is set to all, but the condition list is left empty, so this node is
         // given no quest condition to meet.
         n.questPredicates.operation = ConditionsOperationType.all;
         n.questPredicates.conditions = new ArrayList<>();
         n.door = new DoorType();
         n.door.dir = DoorDirectionType.ne;
         n.door.name = "[0012_LOCKNAME]";
         n.door.dest= new DestinationType();
         n.door.dest.teleportArea = RoomID.R048;
         n.door.dest.teleportNode = RoomID.id0482;
         n.door.dest.name = "[0036_1_DESTNAME]";
         // Door direction and exit facing are both ne; every door in these areas sets these two
         // fields to the same value.
         n.door.dest.exitFacingDir = DoorDirectionType.ne; 
         n.door.iconOffsetX = 0;
         n.door.iconOffsetY = 0;
         LocationHelpers.construct_node(n, this);
      }
      {
         NodeType n = new NodeType();
         n.name = RoomID.id0491;
         n.x = 399;
         n.y = 250;
         n.waypoint = false;
         n.hidden = false;
         n.questPredicates = new QuestConditionsType();
         n.questPredicates.operation = ConditionsOperationType.all;
         n.questPredicates.conditions = new ArrayList<>();
         LocationHelpers.construct_node(n, this);
      }
      {
         NodeType n = new NodeType();
         n.name = RoomID.id0492;
         n.x = 252;
         n.y = 188;
         n.waypoint = false;
         n.hidden = false;
         n.questPredicates = new QuestConditionsType();
         n.questPredicates.operation = ConditionsOperationType.all;
         n.questPredicates.conditions = new ArrayList<>();
         n.door = new DoorType();
         n.door.dir = DoorDirectionType.nw;
         n.door.name = "[0012_LOCKNAME]";
         n.door.dest= new DestinationType();
         // This door leads to id0500 in R050, and that node's door leads back to id0492. The two
         // nodes form a two-way passage that is nw on this side and se on the other.
         n.door.dest.teleportArea = RoomID.R050;
         n.door.dest.teleportNode = RoomID.id0500;
         n.door.dest.name = "[0025_1_DESTNAME]";
         n.door.dest.exitFacingDir = DoorDirectionType.nw; 
         n.door.iconOffsetX = 0;
         n.door.iconOffsetY = 0;
         LocationHelpers.construct_node(n, this);
      }
      {
         NodeType n = new NodeType();
         n.name = RoomID.id0493;
         n.x = 346;
         n.y = 271;
         // This is the only node in this area with waypoint set to true; the other four leave it
         // false.
         n.waypoint = true;
         n.hidden = false;
         n.questPredicates = new QuestConditionsType();
         n.questPredicates.operation = ConditionsOperationType.all;
         n.questPredicates.conditions = new ArrayList<>();
         LocationHelpers.construct_node(n, this);
      }
      {
         NodeType n = new NodeType();
         n.name = RoomID.id0494;
         n.x = 342;
         n.y = 316;
         n.waypoint = false;
         n.hidden = false;
         n.questPredicates = new QuestConditionsType();
         n.questPredicates.operation = ConditionsOperationType.all;
         n.questPredicates.conditions = new ArrayList<>();
         // This node holds both a static encounter and a loot chest, and each has its own save UID
         // field: 36 for the defeat and 51 for the loot.
         n.staticEncounter = new StaticEncounterType();
         n.staticEncounter.monster = "Ghoul";
         n.staticEncounter.iconOffsetX = -30;
         n.staticEncounter.iconOffsetY = -6;
         n.staticEncounter.defeatedSaveUID = 36;
         n.staticEncounter.grid = "Cross";
         n.staticEncounter.name = "[0494_ENCNAME]";
         n.staticEncounter.ambush = false;
         n.staticEncounter.monsterNumber = 58;
         n.staticEncounter.asset = "img_icon_loot";
         n.staticEncounter.facing = MonsterFacingDirection.automatic;
            // The deeper indent still belongs to the same node n. The loot gets its own
            // questPredicates, set up empty in the same way as the node's.
            n.loot = new LootType();
            n.loot.difficulty = 1;
            n.loot.name = "[9123_LOOTNAME]";
            n.loot.asset = "Chest1_NE";
            n.loot.iconOffsetX = -33;
            n.loot.iconOffsetY = 12;
            n.loot.lootSaveUID = 51;
            n.loot.questPredicates = new QuestConditionsType();
            n.loot.questPredicates.operation = ConditionsOperationType.all;
            n.loot.questPredicates.conditions = new ArrayList<>();
         // The call comes only after the encounter and the loot are both attached, so the helper
         // receives the node with everything already set.
         LocationHelpers.construct_node(n, this);
      }
   }
}
