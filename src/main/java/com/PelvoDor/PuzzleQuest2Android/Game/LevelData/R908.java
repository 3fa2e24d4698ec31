/*
 * Builds one location graph from hard-coded data: the constructor fills ten NodeType records, one
 * per brace block, and passes each one, together with this Graph, to
 * LocationHelpers.construct_node. Each node gets a RoomID name, x/y coordinates, waypoint and
 * hidden flags, and its own QuestConditionsType. Some nodes also get a door into another area, an
 * NPC with quest ids and timed alerts, or a quest encounter. Each block declares its own local
 * node, so a field set in one block never carries into the next, and hidden is false on every node
 * here.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.EncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCAlertType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * Subclasses Graph only to run the node-building constructor below; it declares no fields or other
 * methods of its own.
 */
public class R908 extends Graph
{
  /**
   * Every block follows the same steps. It creates a NodeType, sets its position and flags, and
   * attaches a condition set. It may then attach a door, an NPC or an encounter, and it hands the
   * node to construct_node as its last statement. The hand-off always comes last, so every field
   * is in place before construct_node receives the node.
   */
  public R908()
  {
    {
      // Entry node at (215, 341). Its condition uses the two-argument QuestConditionType
      // constructor (quest 12, completed), while most conditions in these files pass an explicit
      // third string, so the two forms call different overloads.
      NodeType node = new NodeType();
      node.name = RoomID.id9080;
      node.x = 215;
      node.y = 341;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.questPredicates.conditions.add(new QuestConditionType(12, QuestPredicateType.completed));
              // Door into area R900, node id9003. In every door of this file, dir and
              // dest.exitFacingDir hold the same compass value (sw here), and both icon offsets
              // are 0.
              node.door = new DoorType();
              node.door.dir = DoorDirectionType.sw;
              node.door.name = "[9000_DOORNAME]";
              node.door.dest = new DestinationType();
              node.door.dest.teleportArea = RoomID.R900;
              node.door.dest.teleportNode = RoomID.id9003;
              node.door.dest.name = "[9092_1_DESTNAME]";
              node.door.dest.exitFacingDir = DoorDirectionType.sw;
              node.door.iconOffsetX = 0;
              node.door.iconOffsetY = 0;
      // The local node goes out of scope right after this call, so any field meant for this node
      // has to be assigned above it.
      LocationHelpers.construct_node(node, this);
    }
    {
      NodeType node = new NodeType();
      node.name = RoomID.id9081;
      node.x = 410;
      node.y = 220;
      // Waypoint node at (410, 220) with an empty condition list and no door, NPC or encounter;
      // id9086 is the only other waypoint in this graph.
      node.waypoint = true;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
      LocationHelpers.construct_node(node, this);
    }
    {
      NodeType node = new NodeType();
      node.name = RoomID.id9082;
      node.x = 182;
      node.y = 111;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
        // This condition set is the only one in the file combined with ConditionsOperationType.any
        // rather than all. Its six entries pair up by quest. Quests 4, 9 and 8 each appear once
        // with completed and an empty string, and once with state_at and a named state.
        node.questPredicates.operation = ConditionsOperationType.any;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.questPredicates.conditions.add(new QuestConditionType(4, QuestPredicateType.completed, ""));
        node.questPredicates.conditions.add(new QuestConditionType(4, QuestPredicateType.state_at, "return_to_matt"));
        node.questPredicates.conditions.add(new QuestConditionType(9, QuestPredicateType.completed, ""));
        node.questPredicates.conditions.add(new QuestConditionType(9, QuestPredicateType.state_at, "return_to_gess"));
        node.questPredicates.conditions.add(new QuestConditionType(8, QuestPredicateType.completed, ""));
        node.questPredicates.conditions.add(new QuestConditionType(8, QuestPredicateType.state_at, "return_to_heraldt"));
              // Door into area R902, node id9020, facing nw on both dir and exitFacingDir.
              node.door = new DoorType();
              node.door.dir = DoorDirectionType.nw;
              node.door.name = "[9002_DOORNAME]";
              node.door.dest = new DestinationType();
              node.door.dest.teleportArea = RoomID.R902;
              node.door.dest.teleportNode = RoomID.id9020;
              node.door.dest.name = "[9016_1_DESTNAME]";
              node.door.dest.exitFacingDir = DoorDirectionType.nw;
              node.door.iconOffsetX = 0;
              node.door.iconOffsetY = 0;
      LocationHelpers.construct_node(node, this);
    }
    {
      NodeType node = new NodeType();
      node.name = RoomID.id9083;
      node.x = 566;
      node.y = 132;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // The north-east door into area R904, node id9040, carries one condition, quest 5 with
        // completed, in the two-argument form.
        node.questPredicates.conditions.add(new QuestConditionType(5, QuestPredicateType.completed));
              node.door = new DoorType();
              node.door.dir = DoorDirectionType.ne;
              node.door.name = "[9003_DOORNAME]";
              node.door.dest = new DestinationType();
              node.door.dest.teleportArea = RoomID.R904;
              node.door.dest.teleportNode = RoomID.id9040;
              node.door.dest.name = "[9083_1_DESTNAME]";
              node.door.dest.exitFacingDir = DoorDirectionType.ne;
              node.door.iconOffsetX = 0;
              node.door.iconOffsetY = 0;
      LocationHelpers.construct_node(node, this);
    }
    {
      NodeType node = new NodeType();
      node.name = RoomID.id9084;
      node.x = 627;
      node.y = 338;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
              // Door into area R906, node id9060. It is the only door in this file whose node has
              // an empty condition list.
              node.door = new DoorType();
              node.door.dir = DoorDirectionType.se;
              node.door.name = "[9004_DOORNAME]";
              node.door.dest = new DestinationType();
              node.door.dest.teleportArea = RoomID.R906;
              node.door.dest.teleportNode = RoomID.id9060;
              node.door.dest.name = "[9084_1_DESTNAME]";
              node.door.dest.exitFacingDir = DoorDirectionType.se;
              node.door.iconOffsetX = 0;
              node.door.iconOffsetY = 0;
      LocationHelpers.construct_node(node, this);
    }
    {
      NodeType node = new NodeType();
      node.name = RoomID.id9085;
      node.x = 246;
      node.y = 267;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
                // NPC at (246, 267). Its five service flags (mercenary, crafting, gambling,
                // healing, rebuilding) are all false. It holds five quest ids and three alerts.
                node.npc = new NPCType();
                node.npc.avatar = "HeraldtBram";
                node.npc.iconOffsetX = -29;
                node.npc.iconOffsetY = -30;
                node.npc.name = "[9085_NPC_NAME]";
                node.npc.mercenary = false;
                node.npc.crafting = false;
                node.npc.gambling = false;
                node.npc.healing = false;
                node.npc.rebuilding = false;
                        // Quest ids are stored in insertion order: 8, 37, 76, 77, 78. Quest 8 is
                        // also one of the quests tested by node id9082's condition set.
                        node.npc.quests = new ArrayList<Integer>();
                        node.npc.quests.add(8);
                        node.npc.quests.add(37);
                        node.npc.quests.add(76);
                        node.npc.quests.add(77);
                        node.npc.quests.add(78);
                                node.npc.alerts = new ArrayList<NPCAlertType>();
                                {
                                  // The first two alerts carry the same single condition, quest 5
                                  // state_at "defeat_the_witch", but their timing differs. This
                                  // one has delay 3000 and loopDelay 0; the next has delay 8000
                                  // and loopDelay 10000. Each alert builds its own
                                  // QuestConditionsType, so editing one alert's conditions leaves
                                  // the other unchanged.
                                  NPCAlertType alert = new NPCAlertType();
                                  alert.text = "[9085_1A_TEXT]";
                                  alert.delay = 3000;
                                  alert.loopDelay = 0;
                                  alert.questPredicates = new QuestConditionsType();
                                    alert.questPredicates.operation = ConditionsOperationType.all;
                                    alert.questPredicates.conditions = new ArrayList<QuestConditionType>();
                                    alert.questPredicates.conditions.add(new QuestConditionType(5, QuestPredicateType.state_at, "defeat_the_witch"));
                                  node.npc.alerts.add(alert);
                                }
                                {
                                  NPCAlertType alert = new NPCAlertType();
                                  alert.text = "[9085_2A_TEXT]";
                                  alert.delay = 8000;
                                  alert.loopDelay = 10000;
                                  alert.questPredicates = new QuestConditionsType();
                                    alert.questPredicates.operation = ConditionsOperationType.all;
                                    alert.questPredicates.conditions = new ArrayList<QuestConditionType>();
                                    alert.questPredicates.conditions.add(new QuestConditionType(5, QuestPredicateType.state_at, "defeat_the_witch"));
                                  node.npc.alerts.add(alert);
                                }
                                {
                                  // The third alert keys on a different state of quest 5,
                                  // "speak_to_heraldt". It has the shortest delay of the three,
                                  // 2000, and loopDelay 0.
                                  NPCAlertType alert = new NPCAlertType();
                                  alert.text = "[9085_3A_TEXT]";
                                  alert.delay = 2000;
                                  alert.loopDelay = 0;
                                  alert.questPredicates = new QuestConditionsType();
                                    alert.questPredicates.operation = ConditionsOperationType.all;
                                    alert.questPredicates.conditions = new ArrayList<QuestConditionType>();
                                    alert.questPredicates.conditions.add(new QuestConditionType(5, QuestPredicateType.state_at, "speak_to_heraldt"));
                                  node.npc.alerts.add(alert);
                                }
                // This NPC faces right with iconOffsetX -29, while the NPC at id9089 faces left
                // with +29, so in this file the sign of the horizontal offset follows the facing.
                node.npc.facing = NPCFacingDirection.right;
                        // The NPC's own condition set is separate from the node's set and from
                        // each alert's set, and here it is left empty.
                        node.npc.questPredicates = new QuestConditionsType();
                          node.npc.questPredicates.operation = ConditionsOperationType.all;
                          node.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
      LocationHelpers.construct_node(node, this);
    }
    {
      NodeType node = new NodeType();
      node.name = RoomID.id9086;
      node.x = 293;
      node.y = 291;
      // Second waypoint, at (293, 291), with nothing attached, like id9081.
      node.waypoint = true;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
      LocationHelpers.construct_node(node, this);
    }
    {
      // Plain node at (531, 284) with an empty condition list and no door, NPC or encounter.
      NodeType node = new NodeType();
      node.name = RoomID.id9087;
      node.x = 531;
      node.y = 284;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
      LocationHelpers.construct_node(node, this);
    }
    {
      NodeType node = new NodeType();
      node.name = RoomID.id9088;
      node.x = 579;
      node.y = 250;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
                        // Quest encounter at (579, 250): monsterNumber 3, asset "img_icon_loot",
                        // name "None", ambush false and automatic facing. R909 repeats the same
                        // field layout with monsterNumber 1.
                        node.questEncounter = new EncounterType();
                        node.questEncounter.monster = "";
                        node.questEncounter.iconOffsetX = 29;
                        node.questEncounter.iconOffsetY = -30;
                        node.questEncounter.grid = "";
                        node.questEncounter.name = "None";
                        node.questEncounter.ambush = false;
                        node.questEncounter.monsterNumber = 3;
                        node.questEncounter.asset = "img_icon_loot";
                        node.questEncounter.facing = MonsterFacingDirection.automatic;
      LocationHelpers.construct_node(node, this);
    }
    {
      NodeType node = new NodeType();
      node.name = RoomID.id9089;
      node.x = 621;
      node.y = 216;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
                // Second NPC, at (621, 216), with an empty quest list. Its three alerts repeat the
                // conditions and timings of id9085's alerts: 3000/0 and 8000/10000 on
                // "defeat_the_witch", then 2000/0 on "speak_to_heraldt". They use their own 9089
                // text strings.
                node.npc = new NPCType();
                node.npc.avatar = "Farmer_Female_2";
                node.npc.iconOffsetX = 29;
                node.npc.iconOffsetY = -30;
                node.npc.name = "[9008_NPC_NAME]";
                node.npc.mercenary = false;
                node.npc.crafting = false;
                node.npc.gambling = false;
                node.npc.healing = false;
                node.npc.rebuilding = false;
                        node.npc.quests = new ArrayList<Integer>();
                                node.npc.alerts = new ArrayList<NPCAlertType>();
                                {
                                  NPCAlertType alert = new NPCAlertType();
                                  alert.text = "[9089_1A_TEXT]";
                                  alert.delay = 3000;
                                  alert.loopDelay = 0;
                                  alert.questPredicates = new QuestConditionsType();
                                    alert.questPredicates.operation = ConditionsOperationType.all;
                                    alert.questPredicates.conditions = new ArrayList<QuestConditionType>();
                                    alert.questPredicates.conditions.add(new QuestConditionType(5, QuestPredicateType.state_at, "defeat_the_witch"));
                                  node.npc.alerts.add(alert);
                                }
                                {
                                  NPCAlertType alert = new NPCAlertType();
                                  alert.text = "[9089_2A_TEXT]";
                                  alert.delay = 8000;
                                  alert.loopDelay = 10000;
                                  alert.questPredicates = new QuestConditionsType();
                                    alert.questPredicates.operation = ConditionsOperationType.all;
                                    alert.questPredicates.conditions = new ArrayList<QuestConditionType>();
                                    alert.questPredicates.conditions.add(new QuestConditionType(5, QuestPredicateType.state_at, "defeat_the_witch"));
                                  node.npc.alerts.add(alert);
                                }
                                {
                                  NPCAlertType alert = new NPCAlertType();
                                  alert.text = "[9089_3A_TEXT]";
                                  alert.delay = 2000;
                                  alert.loopDelay = 0;
                                  alert.questPredicates = new QuestConditionsType();
                                    alert.questPredicates.operation = ConditionsOperationType.all;
                                    alert.questPredicates.conditions = new ArrayList<QuestConditionType>();
                                    alert.questPredicates.conditions.add(new QuestConditionType(5, QuestPredicateType.state_at, "speak_to_heraldt"));
                                  node.npc.alerts.add(alert);
                                }
                node.npc.facing = NPCFacingDirection.left;
                        node.npc.questPredicates = new QuestConditionsType();
                          node.npc.questPredicates.operation = ConditionsOperationType.all;
                          node.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
      LocationHelpers.construct_node(node, this);
    }
  }
}
