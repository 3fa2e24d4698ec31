/*
 * Builds the node graph for a neighbouring area in the same way. The constructor fills eight nodes
 * in sequence and passes each, with this graph, to LocationHelpers.construct_node. Two nodes carry
 * doors, one to R900 and one back to R906. One carries an encounter, and one a character with
 * quests, conditional alerts and a potion-heavy shop. The remaining four carry no feature: one is
 * gated on quest 15 and one is marked as a waypoint. Quest 3 ties the character and the north-east
 * door together, since the character's alerts test that quest's progress and the door node
 * requires it completed.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.ShopStockType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * Like R906, this class is a Graph subclass whose constructor does all the work and which declares
 * nothing else.
 */
public class R907 extends Graph {
    /**
     * Each brace block owns its local node and ends with construct_node, after every field of that
     * node has been set.
     */
    public R907() {

        {
            // This node sits at x 256, y 137. Across this area x runs from 177 to 524 and y from
            // 137 to 338.
            NodeType node = new NodeType();
            node.name = RoomID.id9070;
            node.x = 256;
            node.y = 137;
            node.waypoint = false;
            node.hidden = false;

            node.questPredicates = new QuestConditionsType();
            {
                node.questPredicates.operation = ConditionsOperationType.all;
                node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            }

            // The north-west door has no quest gate and leads to R900 node id9004, with the exit
            // facing nw to match.
            node.door = new DoorType();
            node.door.dir = DoorDirectionType.nw;
            node.door.name = "[9002_DOORNAME]";
            node.door.dest = new DestinationType();
            {
                node.door.dest.teleportArea = RoomID.R900;
                node.door.dest.teleportNode = RoomID.id9004;
                node.door.dest.name = "[9092_1_DESTNAME]";
                node.door.dest.exitFacingDir = DoorDirectionType.nw;
            }
            // This is the only door in either file with both icon offsets set to 1.
            node.door.iconOffsetX = 1;
            node.door.iconOffsetY = 1;

            LocationHelpers.construct_node(node, this);
        }// end create node



        {
            NodeType node = new NodeType();
            node.name = RoomID.id9071;
            node.x = 394;
            node.y = 213;
            node.waypoint = false;
            node.hidden = false;

            node.questPredicates = new QuestConditionsType();
            {
                node.questPredicates.operation = ConditionsOperationType.all;
                node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            }

            // The encounter is configured like the one in R906: empty monster and grid, the name
            // None and the img_icon_loot asset. It differs only in monsterNumber 5 and icon offset
            // 44, -24.
            node.questEncounter = new EncounterType();
            node.questEncounter.monster = "";
            node.questEncounter.iconOffsetX = 44;
            node.questEncounter.iconOffsetY = -24;
            node.questEncounter.grid = "";
            node.questEncounter.name = "None";
            node.questEncounter.ambush = false;
            node.questEncounter.monsterNumber = 5;
            node.questEncounter.asset = "img_icon_loot";
            node.questEncounter.facing = MonsterFacingDirection.automatic;

            LocationHelpers.construct_node(node, this);
        }// end create node



        {
            NodeType node = new NodeType();
            node.name = RoomID.id9072;
            node.x = 524;
            node.y = 145;
            node.waypoint = false;
            node.hidden = false;

            node.questPredicates = new QuestConditionsType();
            {
                node.questPredicates.operation = ConditionsOperationType.all;
                node.questPredicates.conditions = new ArrayList<QuestConditionType>();
                {
                    // This node's gate is met only when quest 3 is completed. The character at
                    // id9074 shows alerts for that same quest's earlier stages.
                    node.questPredicates.conditions.add(new QuestConditionType(3, QuestPredicateType.completed));
                }
            }

            node.door = new DoorType();
            node.door.dir = DoorDirectionType.ne;
            node.door.name = "[9003_DOORNAME]";
            node.door.dest = new DestinationType();
            {
                // Leads back to R906 node id9063, whose own south-west door points here at id9072.
                node.door.dest.teleportArea = RoomID.R906;
                node.door.dest.teleportNode = RoomID.id9063;
                node.door.dest.name = "[9084_1_DESTNAME]";
                node.door.dest.exitFacingDir = DoorDirectionType.ne;
            }
            node.door.iconOffsetX = 0;
            node.door.iconOffsetY = 0;

            LocationHelpers.construct_node(node, this);
        }// end create node



        {
            NodeType node = new NodeType();
            node.name = RoomID.id9074;
            node.x = 177;
            node.y = 265;
            node.waypoint = false;
            node.hidden = false;

            node.questPredicates = new QuestConditionsType();
            {
                node.questPredicates.operation = ConditionsOperationType.all;
                node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            }

            // The character's icon is drawn at offset -22, -17, and all five service flags below
            // are false. Unlike the crafting character in R906, this one offers only quests and
            // stock.
            node.npc = new NPCType();
            node.npc.avatar = "Crye";
            node.npc.iconOffsetX = -22;
            node.npc.iconOffsetY = -17;
            node.npc.name = "[9074_NPC_NAME]";
            node.npc.mercenary = false;
            node.npc.crafting = false;
            node.npc.gambling = false;
            node.npc.healing = false;
            node.npc.rebuilding = false;

            node.npc.quests = new ArrayList<Integer>();
            // The character carries two quests, 29 and 79, added in that order. Neither is quest
            // 3, which its alerts test.
            node.npc.quests.add(29);
            node.npc.quests.add(79);

            // Four alerts, each gated by a single condition on quest 3. The first two apply while
            // the quest is not_started, the third when its state is cryes_problem and the last
            // when it is return_for_reward. All four share a loopDelay of 10000. Their delays are
            // 2000, 3000, 2000 and 2000.
            node.npc.alerts = new ArrayList<NPCAlertType>();
            {
                NPCAlertType a = new NPCAlertType();
                a.text = "[9074_1A_TEXT]";
                a.delay = 2000;
                a.loopDelay = 10000;
                a.questPredicates = new QuestConditionsType();
                {
                    a.questPredicates.operation = ConditionsOperationType.all;
                    a.questPredicates.conditions = new ArrayList<QuestConditionType>();
                    {
                        // The third argument is left empty here, whereas the state_at conditions
                        // below supply a state name in it.
                        a.questPredicates.conditions.add(new QuestConditionType(3, QuestPredicateType.not_started, ""));
                    }
                }
                node.npc.alerts.add(a);
            }
            {
                NPCAlertType a = new NPCAlertType();
                a.text = "[9074_2A_TEXT]";
                a.delay = 3000;
                a.loopDelay = 10000;
                a.questPredicates = new QuestConditionsType();
                {
                    a.questPredicates.operation = ConditionsOperationType.all;
                    a.questPredicates.conditions = new ArrayList<QuestConditionType>();
                    {
                        a.questPredicates.conditions.add(new QuestConditionType(3, QuestPredicateType.not_started, ""));
                    }
                }
                node.npc.alerts.add(a);
            }
            {
                NPCAlertType a = new NPCAlertType();
                a.text = "[9074_3A_TEXT]";
                a.delay = 2000;
                a.loopDelay = 10000;
                a.questPredicates = new QuestConditionsType();
                {
                    a.questPredicates.operation = ConditionsOperationType.all;
                    a.questPredicates.conditions = new ArrayList<QuestConditionType>();
                    {
                        // The gate requires quest 3 to be at the state cryes_problem, which is the
                        // string passed in the third slot.
                        a.questPredicates.conditions.add(new QuestConditionType(3, QuestPredicateType.state_at, "cryes_problem"));
                    }
                }
                node.npc.alerts.add(a);
            }
            {
                NPCAlertType a = new NPCAlertType();
                a.text = "[9074_4A_TEXT]";
                a.delay = 2000;
                a.loopDelay = 10000;
                a.questPredicates = new QuestConditionsType();
                {
                    a.questPredicates.operation = ConditionsOperationType.all;
                    a.questPredicates.conditions = new ArrayList<QuestConditionType>();
                    {
                        // Same shape as the previous alert, but the state is return_for_reward.
                        a.questPredicates.conditions.add(new QuestConditionType(3, QuestPredicateType.state_at, "return_for_reward"));
                    }
                }
                node.npc.alerts.add(a);
            }

            // The character's own gate is empty under all, separate from the node gate and from
            // the per-alert gates.
            node.npc.facing = NPCFacingDirection.right;

            node.npc.questPredicates = new QuestConditionsType();
            {
                node.npc.questPredicates.operation = ConditionsOperationType.all;
                node.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
            }

            // Twelve stock entries, all at 1f with wildcard material and quality. There are seven
            // identical $RANDOM_POTION_TYPES entries and two $RANDOM_MISC_TYPES entries. Each is
            // added separately, so every repeat is its own list element.
            node.npc.shop = new ArrayList<ShopStockType>();
            {
                node.npc.shop.add(new ShopStockType("$RANDOM_POTION_TYPES", "*", "*", 1f));
                node.npc.shop.add(new ShopStockType("$RANDOM_POTION_TYPES", "*", "*", 1f));
                node.npc.shop.add(new ShopStockType("$RANDOM_POTION_TYPES", "*", "*", 1f));
                node.npc.shop.add(new ShopStockType("$RANDOM_POTION_TYPES", "*", "*", 1f));
                node.npc.shop.add(new ShopStockType("$RANDOM_POTION_TYPES", "*", "*", 1f));
                node.npc.shop.add(new ShopStockType("$RANDOM_POTION_TYPES", "*", "*", 1f));
                node.npc.shop.add(new ShopStockType("$RANDOM_POTION_TYPES", "*", "*", 1f));
                node.npc.shop.add(new ShopStockType("$RANDOM_MISC_TYPES", "*", "*", 1f));
                node.npc.shop.add(new ShopStockType("$RANDOM_MISC_TYPES", "*", "*", 1f));
                // The last three entries name specific items instead of a $RANDOM pool.
                node.npc.shop.add(new ShopStockType("ArachnaPoison", "*", "*", 1f));
                node.npc.shop.add(new ShopStockType("Dagger", "*", "*", 1f));
                node.npc.shop.add(new ShopStockType("Ninjato", "*", "*", 1f));
            }

            LocationHelpers.construct_node(node, this);
        }// end create node



        {
            // Bare node with an empty gate and no feature, like id9076 below.
            NodeType node = new NodeType();
            node.name = RoomID.id9075;
            node.x = 239;
            node.y = 300;
            node.waypoint = false;
            node.hidden = false;

            node.questPredicates = new QuestConditionsType();
            {
                node.questPredicates.operation = ConditionsOperationType.all;
                node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            }

            LocationHelpers.construct_node(node, this);
        }// end create node



        {
            NodeType node = new NodeType();
            node.name = RoomID.id9076;
            node.x = 302;
            node.y = 266;
            node.waypoint = false;
            node.hidden = false;

            node.questPredicates = new QuestConditionsType();
            {
                node.questPredicates.operation = ConditionsOperationType.all;
                node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            }

            LocationHelpers.construct_node(node, this);
        }// end create node



        {
            NodeType node = new NodeType();
            node.name = RoomID.id9077;
            node.x = 416;
            node.y = 338;
            node.waypoint = false;
            node.hidden = false;

            node.questPredicates = new QuestConditionsType();
            {
                node.questPredicates.operation = ConditionsOperationType.all;
                node.questPredicates.conditions = new ArrayList<QuestConditionType>();
                {
                    // Gated on quest 15 completed, but no door, character or encounter is
                    // attached.
                    node.questPredicates.conditions.add(new QuestConditionType(15, QuestPredicateType.completed));
                }
            }

            LocationHelpers.construct_node(node, this);
        }// end create node



        {
            NodeType node = new NodeType();
            node.name = RoomID.id9078;
            node.x = 335;
            node.y = 180;
            // This is the only node in this area with waypoint set to true.
            node.waypoint = true;
            node.hidden = false;

            node.questPredicates = new QuestConditionsType();
            {
                node.questPredicates.operation = ConditionsOperationType.all;
                node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            }

            LocationHelpers.construct_node(node, this);
        }// end create node


    }// end constructor
}
