/*
 * Builds the graph for room R176 from six NodeType records, handed in order to
 * LocationHelpers.construct_node with this graph. Three of the nodes are doors: ne to node id1842
 * of R184, nw to node id1770 of R177, and se back to node id1752 of R175. The R175 and R177 doors
 * lead back to id1763 and id1762 here. Of the other three, one is a plain waypoint and two carry
 * static encounters, and one of those encounter nodes also holds a loot chest.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R176 extends Graph
{
  public R176()
  {
    NodeType temp = new NodeType();
    temp.name = RoomID.id1760;
    temp.x = 583;
    temp.y = 220;
    temp.waypoint = false;
    temp.hidden = false;
    temp.questPredicates = new QuestConditionsType();
    temp.questPredicates.operation = ConditionsOperationType.all;
    temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
    temp.door = new DoorType();
    temp.door.dir = DoorDirectionType.ne;
    temp.door.name = "[1760_DOORNAME]";
    temp.door.dest = new DestinationType();
    // This door leads to node id1842 in R184, using the destination name key [0036_1_DESTNAME],
    // which is also used by the door at id1740 in R174.
    temp.door.dest.teleportArea = RoomID.R184; //Teleport area.
    temp.door.dest.teleportNode = RoomID.id1842; //Destination teleport node.
    temp.door.dest.name = "[0036_1_DESTNAME]";
    temp.door.dest.exitFacingDir = DoorDirectionType.ne;
    temp.door.iconOffsetX = -3;
    temp.door.iconOffsetY = -2;
    LocationHelpers.construct_node(temp,this);

    temp = new NodeType();
    temp.name = RoomID.id1761;
    temp.x = 459;
    temp.y = 265;
    // id1761 is the only node in these four rooms with waypoint set to true. It carries nothing
    // besides its position and an empty condition set.
    temp.waypoint = true;
    temp.hidden = false;
    temp.questPredicates = new QuestConditionsType();
    temp.questPredicates.operation = ConditionsOperationType.all;
    temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
    LocationHelpers.construct_node(temp,this);

    temp = new NodeType();
    temp.name = RoomID.id1762;
    temp.x = 207;
    temp.y = 206;
    temp.waypoint = false;
    temp.hidden = false;
    temp.questPredicates = new QuestConditionsType();
    temp.questPredicates.operation = ConditionsOperationType.all;
    temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
    temp.door = new DoorType();
    temp.door.dir = DoorDirectionType.nw;
    temp.door.name = "[1752_DOORNAME]";
    temp.door.dest = new DestinationType();
    // The nw door here and the se door at id1770 in R177 name each other as destinations, giving a
    // two-way link between the rooms.
    temp.door.dest.teleportArea = RoomID.R177; //Teleport area.
    temp.door.dest.teleportNode = RoomID.id1770; //Destination teleport node.
    temp.door.dest.name = "[0025_1_DESTNAME]";
    temp.door.dest.exitFacingDir = DoorDirectionType.nw;
    temp.door.iconOffsetX = 0;
    temp.door.iconOffsetY = 0;
    LocationHelpers.construct_node(temp,this);

    temp = new NodeType();
    temp.name = RoomID.id1763;
    temp.x = 554;
    temp.y = 338;
    temp.waypoint = false;
    temp.hidden = false;
    temp.questPredicates = new QuestConditionsType();
    temp.questPredicates.operation = ConditionsOperationType.all;
    temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
    temp.door = new DoorType();
    temp.door.dir = DoorDirectionType.se;
    temp.door.name = "[1752_DOORNAME]";
    temp.door.dest = new DestinationType();
    // This is the return door to R175. Its destination id1752 is the node whose door in R175
    // targets id1763 here, and the se exit facing matches the door.
    temp.door.dest.teleportArea = RoomID.R175; //Teleport area.
    temp.door.dest.teleportNode = RoomID.id1752; //Destination teleport node.
    temp.door.dest.name = "[0023_1_DESTNAME]";
    temp.door.dest.exitFacingDir = DoorDirectionType.se;
    temp.door.iconOffsetX = 0;
    temp.door.iconOffsetY = 0;
    LocationHelpers.construct_node(temp,this);

    temp = new NodeType();
    temp.name = RoomID.id1765;
    temp.x = 380;
    temp.y = 187;
    temp.waypoint = false;
    temp.hidden = false;
    temp.questPredicates = new QuestConditionsType();
    temp.questPredicates.operation = ConditionsOperationType.all;
    temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
    // This node holds both a static encounter and a loot entry. Each has its own save number:
    // defeatedSaveUID 205 for the fight and lootSaveUID 80 for the chest.
    temp.staticEncounter = new StaticEncounterType();
    temp.staticEncounter.monster = "Leprechaun";
    temp.staticEncounter.iconOffsetX = 15;
    temp.staticEncounter.iconOffsetY = -12;
    temp.staticEncounter.defeatedSaveUID = 205;
    temp.staticEncounter.grid = "Default8x8";
    temp.staticEncounter.name = "[1765_ENCNAME]";
    temp.staticEncounter.ambush = false;
    temp.staticEncounter.monsterNumber = 184;
    temp.staticEncounter.asset = "img_icon_loot";
    temp.staticEncounter.facing = MonsterFacingDirection.automatic;
    // The chest has difficulty 2 and its own condition set. That set uses an empty list under
    // operation all and is kept separate from the node's set.
    temp.loot = new LootType();
    temp.loot.difficulty = 2;
    temp.loot.name = "[9123_LOOTNAME]";
    temp.loot.asset = "Chest1_SW";
    // The chest icon sits at x offset -33 while the encounter icon on the same node sits at 15, so
    // the two icons use different offsets from one node position.
    temp.loot.iconOffsetX = -33;
    temp.loot.iconOffsetY = -10;
    temp.loot.lootSaveUID = 80;
    temp.loot.questPredicates = new QuestConditionsType();
    temp.loot.questPredicates.operation = ConditionsOperationType.all;
    temp.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
    LocationHelpers.construct_node(temp,this);

    temp = new NodeType();
    temp.name = RoomID.id1766;
    temp.x = 375;
    temp.y = 275;
    temp.waypoint = false;
    temp.hidden = false;
    temp.questPredicates = new QuestConditionsType();
    temp.questPredicates.operation = ConditionsOperationType.all;
    temp.questPredicates.conditions = new ArrayList<QuestConditionType>();
    // This is the second static encounter in the room. Its monsterNumber 185 follows the 184 on
    // id1765, and its defeatedSaveUID 116 differs from the 205 used there.
    temp.staticEncounter = new StaticEncounterType();
    temp.staticEncounter.monster = "Rakshasa";
    temp.staticEncounter.iconOffsetX = 19;
    temp.staticEncounter.iconOffsetY = -18;
    temp.staticEncounter.defeatedSaveUID = 116;
    temp.staticEncounter.grid = "Default8x8";
    temp.staticEncounter.name = "[1766_ENCNAME]";
    temp.staticEncounter.ambush = false;
    temp.staticEncounter.monsterNumber = 185;
    temp.staticEncounter.asset = "img_icon_loot";
    temp.staticEncounter.facing = MonsterFacingDirection.automatic;
    LocationHelpers.construct_node(temp,this);
  }
}
