/*
 * Builds another location graph the same way: the constructor creates seven NodeType records in
 * separate blocks and hands each one, with this Graph, to LocationHelpers.construct_node. Besides
 * plain and waypoint nodes, it defines a door that is gated by quest conditions and guarded by a
 * barrier, and it defines an encounter. It also places two NPCs a few units apart whose own
 * condition sets test quest 66 with opposite predicates. The blocks run in the order written,
 * which does not follow the numeric order of their RoomID names.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BarrierClassType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BarrierType;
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
 * Subclasses Graph only for the node-building constructor; like R908, it adds no fields or other
 * methods.
 */
public class R909 extends Graph
{
  public R909()
  {
    {
      // Plain node at (218, 359) with an empty condition list and nothing attached.
      NodeType node = new NodeType();
      node.name = RoomID.id9090;
      node.x = 218;
      node.y = 359;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
      LocationHelpers.construct_node(node, this);
    }
    {
      NodeType node = new NodeType();
      node.name = RoomID.id9091;
      node.x = 497;
      node.y = 306;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
                // NPC at (497, 306) that holds quest ids 1 and 66. All its service flags are
                // false, and it faces left with icon offset (29, -30).
                node.npc = new NPCType();
                node.npc.avatar = "Rhan";
                node.npc.iconOffsetX = 29;
                node.npc.iconOffsetY = -30;
                node.npc.name = "[9091_NPC_NAME]";
                node.npc.mercenary = false;
                node.npc.crafting = false;
                node.npc.gambling = false;
                node.npc.healing = false;
                node.npc.rebuilding = false;
                        node.npc.quests = new ArrayList<Integer>();
                        node.npc.quests.add(1);
                        node.npc.quests.add(66);
                                node.npc.alerts = new ArrayList<NPCAlertType>();
                                {
                                  // The two alerts key on different states of quest 1. The first,
                                  // "kill_rats", has delay 15000 and loopDelay 10000. The second,
                                  // "return_for_reward", has delay 0 and the same loopDelay of
                                  // 10000.
                                  NPCAlertType alert = new NPCAlertType();
                                  alert.text = "[9091_1A_TEXT]";
                                  alert.delay = 15000;
                                  alert.loopDelay = 10000;
                                  alert.questPredicates = new QuestConditionsType();
                                    alert.questPredicates.operation = ConditionsOperationType.all;
                                    alert.questPredicates.conditions = new ArrayList<QuestConditionType>();
                                    alert.questPredicates.conditions.add(new QuestConditionType(1, QuestPredicateType.state_at, "kill_rats"));
                                  node.npc.alerts.add(alert);
                                }
                                {
                                  NPCAlertType alert = new NPCAlertType();
                                  alert.text = "[9091_2A_TEXT]";
                                  alert.delay = 0;
                                  alert.loopDelay = 10000;
                                  alert.questPredicates = new QuestConditionsType();
                                    alert.questPredicates.operation = ConditionsOperationType.all;
                                    alert.questPredicates.conditions = new ArrayList<QuestConditionType>();
                                    alert.questPredicates.conditions.add(new QuestConditionType(1, QuestPredicateType.state_at, "return_for_reward"));
                                  node.npc.alerts.add(alert);
                                }
                node.npc.facing = NPCFacingDirection.left;
                        // The NPC's own conditions, combined with all, pair quest 66 not_completed
                        // with quest 66 state_not_at "speak_to_rhan". The NPC at id9096, placed at
                        // (502, 309), uses quest 66 completed instead. The two NPCs at nearly the
                        // same spot are therefore gated on contrasting predicates for the same
                        // quest.
                        node.npc.questPredicates = new QuestConditionsType();
                          node.npc.questPredicates.operation = ConditionsOperationType.all;
                          node.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
                          node.npc.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.not_completed, ""));
                          node.npc.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.state_not_at, "speak_to_rhan"));
      // Each block ends with this hand-off, and the local node is not used after it.
      LocationHelpers.construct_node(node, this);
    }
    {
      NodeType node = new NodeType();
      node.name = RoomID.id9093;
      node.x = 363;
      node.y = 276;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
      LocationHelpers.construct_node(node, this);
    }
    {
      // Encounter node at (396, 255) with monsterNumber 1. Its block runs before id9094 and
      // id9092, so construction order here does not follow the numeric ids.
      NodeType node = new NodeType();
      node.name = RoomID.id9095;
      node.x = 396;
      node.y = 255;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
                        node.questEncounter = new EncounterType();
                        node.questEncounter.monster = "";
                        node.questEncounter.iconOffsetX = 29;
                        node.questEncounter.iconOffsetY = -30;
                        node.questEncounter.grid = "";
                        node.questEncounter.name = "None";
                        node.questEncounter.ambush = false;
                        node.questEncounter.monsterNumber = 1;
                        node.questEncounter.asset = "img_icon_loot";
                        node.questEncounter.facing = MonsterFacingDirection.automatic;
      LocationHelpers.construct_node(node, this);
    }
    {
      // Waypoint at (465, 330), the only waypoint in this graph.
      NodeType node = new NodeType();
      node.name = RoomID.id9094;
      node.x = 465;
      node.y = 330;
      node.waypoint = true;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
      LocationHelpers.construct_node(node, this);
    }
    {
      // Door node at (469, 210) with three layers of data. The node's condition set holds quest 1
      // completed in the two-argument form. A barrier carries its own matching condition in the
      // three-argument form with an empty string. A door leads into area R900, node id9000.
      NodeType node = new NodeType();
      node.name = RoomID.id9092;
      node.x = 469;
      node.y = 210;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.questPredicates.conditions.add(new QuestConditionType(1, QuestPredicateType.completed));
        // Barrier of class quest_ with noPicking, noBashing, noKnocking and ignoreStats all false.
        // Its questIcon string matches the avatar of the NPC at id9091.
        node.barrier = new BarrierType();
        node.barrier.class_type = BarrierClassType.quest_;
        node.barrier.noPicking = false;
        node.barrier.noBashing = false;
        node.barrier.noKnocking = false;
        node.barrier.name = "[9092_LOCKNAME]";
        node.barrier.ignoreStats = false;
        node.barrier.questIcon = "Rhan";
        node.barrier.questText = "[9092_QUESTTEXT]";
        node.barrier.questPredicates = new QuestConditionsType();
          node.barrier.questPredicates.operation = ConditionsOperationType.all;
          node.barrier.questPredicates.conditions = new ArrayList<QuestConditionType>();
          node.barrier.questPredicates.conditions.add(new QuestConditionType(1, QuestPredicateType.completed, ""));
        // The destination name "[9092_1_DESTNAME]" is the same string that R908's id9080 door uses
        // for its R900 destination. iconOffsetY is 1 here, where every other door in these files
        // uses 0.
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.ne;
        node.door.name = "[9092_DOORNAME]";
        node.door.dest = new DestinationType();
        node.door.dest.teleportArea = RoomID.R900;
        node.door.dest.teleportNode = RoomID.id9000;
        node.door.dest.name = "[9092_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.ne;
        node.door.iconOffsetX = 0;
        node.door.iconOffsetY = 1;
      LocationHelpers.construct_node(node, this);
    }
    {
      NodeType node = new NodeType();
      node.name = RoomID.id9096;
      node.x = 502;
      node.y = 309;
      node.waypoint = false;
      node.hidden = false;
      node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
                // NPC at (502, 309) with avatar "Zombie", icon offset (25, -28) and an empty quest
                // list. It has one alert with delay 3000, loopDelay 10000 and an empty condition
                // list.
                node.npc = new NPCType();
                node.npc.avatar = "Zombie";
                node.npc.iconOffsetX = 25;
                node.npc.iconOffsetY = -28;
                node.npc.name = "[9096_NPC_NAME]";
                node.npc.mercenary = false;
                node.npc.crafting = false;
                node.npc.gambling = false;
                node.npc.healing = false;
                node.npc.rebuilding = false;
                        node.npc.quests = new ArrayList<Integer>();
                                node.npc.alerts = new ArrayList<NPCAlertType>();
                                {
                                  NPCAlertType alert = new NPCAlertType();
                                  alert.text = "[9096_1A_TEXT]";
                                  alert.delay = 3000;
                                  alert.loopDelay = 10000;
                                  alert.questPredicates = new QuestConditionsType();
                                    alert.questPredicates.operation = ConditionsOperationType.all;
                                    alert.questPredicates.conditions = new ArrayList<QuestConditionType>();
                                  node.npc.alerts.add(alert);
                                }
                node.npc.facing = NPCFacingDirection.left;
                        node.npc.questPredicates = new QuestConditionsType();
                          node.npc.questPredicates.operation = ConditionsOperationType.all;
                          node.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
                          node.npc.questPredicates.conditions.add(new QuestConditionType(66, QuestPredicateType.completed, ""));
      LocationHelpers.construct_node(node, this);
    }
  }
}
