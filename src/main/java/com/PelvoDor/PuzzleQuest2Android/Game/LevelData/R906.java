/*
 * Builds the node graph for one area. The constructor does all the work: it fills in seven nodes
 * in a fixed sequence and hands each one, together with this graph, to
 * LocationHelpers.construct_node. Each node block creates a fresh NodeType and sets its map
 * position, its waypoint and hidden flags and its quest gate. It then attaches at most one
 * feature: a door to another area, a character with alerts, quests and shop stock, or a quest
 * encounter. The blocks share nothing except the graph itself, because each block declares its own
 * local node.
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
 * Extends Graph so that construct_node can receive the area itself as the graph the nodes belong
 * to. The class declares no fields or methods beyond the constructor.
 */
public class R906 extends Graph {
    /**
     * Each brace-delimited block below scopes its own node variable, so the same name is reused
     * for every node without clashing. In every block, construct_node is the final statement and
     * runs only after all of that node's fields are assigned.
     */
    public R906() {

        {
            // This node sits at x 237, y 154. Across this area x runs from 217 to 525 and y from
            // 154 to 363.
            NodeType node = new NodeType();
            node.name = RoomID.id9060;
            node.x = 237;
            node.y = 154;
            node.waypoint = false;
            node.hidden = false;

            // The gate uses the all operation with one condition, so it reduces to quest 7
            // reporting completed.
            node.questPredicates = new QuestConditionsType();
            {
                node.questPredicates.operation = ConditionsOperationType.all;
                node.questPredicates.conditions = new ArrayList<QuestConditionType>();
                {
                    // This condition uses the two-argument constructor: a quest id and a
                    // predicate. The alerts further down use a three-argument form with an extra
                    // string.
                    node.questPredicates.conditions.add(new QuestConditionType(7, QuestPredicateType.completed));
                }
            }

            // The door points north-west and leads to node id9084 in area R908. In every door in
            // this file, the exit facing matches the door direction: nw here, then ne and sw
            // below.
            node.door = new DoorType();
            node.door.dir = DoorDirectionType.nw;
            node.door.name = "[9002_DOORNAME]";
            node.door.dest = new DestinationType();
            {
                node.door.dest.teleportArea = RoomID.R908;
                node.door.dest.teleportNode = RoomID.id9084;
                node.door.dest.name = "[9003_1_DESTNAME]";
                node.door.dest.exitFacingDir = DoorDirectionType.nw;
            }
            node.door.iconOffsetX = 0;
            node.door.iconOffsetY = 0;

            // Hands the finished node and this graph to the shared helper. The same call closes
            // each of the seven blocks.
            LocationHelpers.construct_node(node, this);
        }// end create node



        {
            // A bare node with no door, character or encounter. Its condition list is empty under
            // the all operation, so it carries only a position and the two flags.
            NodeType node = new NodeType();
            node.name = RoomID.id9061;
            node.x = 384;
            node.y = 253;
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
            node.name = RoomID.id9062;
            node.x = 525;
            node.y = 154;
            node.waypoint = false;
            node.hidden = false;

            node.questPredicates = new QuestConditionsType();
            {
                node.questPredicates.operation = ConditionsOperationType.all;
                node.questPredicates.conditions = new ArrayList<QuestConditionType>();
                {
                    // This gate depends on quest 50, whereas the north-west door's gate depends on
                    // quest 7.
                    node.questPredicates.conditions.add(new QuestConditionType(50, QuestPredicateType.completed));
                }
            }

            // North-east door into area R905 at node id9054.
            node.door = new DoorType();
            node.door.dir = DoorDirectionType.ne;
            node.door.name = "[9003_DOORNAME]";
            node.door.dest = new DestinationType();
            {
                node.door.dest.teleportArea = RoomID.R905;
                node.door.dest.teleportNode = RoomID.id9054;
                node.door.dest.name = "[9045_1_DESTNAME]";
                node.door.dest.exitFacingDir = DoorDirectionType.ne;
            }
            node.door.iconOffsetX = 0;
            // Door icon offsets in this file are only 0 or 1, while the character and encounter
            // icons below are shifted by tens of units.
            node.door.iconOffsetY = 1;

            LocationHelpers.construct_node(node, this);
        }// end create node



        {
            NodeType node = new NodeType();
            node.name = RoomID.id9063;
            node.x = 217;
            node.y = 363;
            node.waypoint = false;
            node.hidden = false;

            node.questPredicates = new QuestConditionsType();
            {
                node.questPredicates.operation = ConditionsOperationType.all;
                node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            }

            // This south-west door has no quest condition and leads to R907 node id9072. That node
            // holds a north-east door back to R906 node id9063, so the two areas link in both
            // directions. Only the return side is gated, on quest 3 completed.
            node.door = new DoorType();
            node.door.dir = DoorDirectionType.sw;
            node.door.name = "[9000_DOORNAME]";
            node.door.dest = new DestinationType();
            {
                node.door.dest.teleportArea = RoomID.R907;
                node.door.dest.teleportNode = RoomID.id9072;
                node.door.dest.name = "[9004_1_DESTNAME]";
                node.door.dest.exitFacingDir = DoorDirectionType.sw;
            }
            // The icon is nudged by 1 on x and 0 on y, the mirror of the north-east door's 0 and
            // 1.
            node.door.iconOffsetX = 1;
            node.door.iconOffsetY = 0;

            LocationHelpers.construct_node(node, this);
        }// end create node



        {
            NodeType node = new NodeType();
            node.name = RoomID.id9064;
            node.x = 277;
            node.y = 288;
            node.waypoint = false;
            node.hidden = false;

            node.questPredicates = new QuestConditionsType();
            {
                node.questPredicates.operation = ConditionsOperationType.all;
                node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            }

            // The character's icon is drawn at offset -16, -15. Of the five service flags below,
            // only crafting is true.
            node.npc = new NPCType();
            node.npc.avatar = "SamuelAyre";
            node.npc.iconOffsetX = -16;
            node.npc.iconOffsetY = -15;
            node.npc.name = "[9064_NPC_NAME]";
            node.npc.mercenary = false;
            node.npc.crafting = true;
            node.npc.gambling = false;
            node.npc.healing = false;
            node.npc.rebuilding = false;

            // Quest ids this character carries; here the single quest 65.
            node.npc.quests = new ArrayList<Integer>();
            node.npc.quests.add(65);

            // Both alerts share the same gate, quest 7 completed, and the same loopDelay of 10000.
            // They differ only in text and in delay, 3000 against 8000, a gap of 5000.
            node.npc.alerts = new ArrayList<NPCAlertType>();
            {
                NPCAlertType a = new NPCAlertType();
                a.text = "[9064_1A_TEXT]";
                // Delay and loopDelay are plain integers with no unit fixed in this file. Any
                // change should stay consistent with the other alerts, which all use a loopDelay
                // of 10000.
                a.delay = 3000;
                a.loopDelay = 10000;
                a.questPredicates = new QuestConditionsType();
                {
                    a.questPredicates.operation = ConditionsOperationType.all;
                    a.questPredicates.conditions = new ArrayList<QuestConditionType>();
                    {
                        // The third argument is empty here. The state_at conditions in R907 place
                        // a state name in this same slot.
                        a.questPredicates.conditions.add(new QuestConditionType(7, QuestPredicateType.completed, ""));
                    }
                }
                node.npc.alerts.add(a);
            }
            {
                NPCAlertType a = new NPCAlertType();
                a.text = "[9064_2A_TEXT]";
                a.delay = 8000;
                a.loopDelay = 10000;
                a.questPredicates = new QuestConditionsType();
                {
                    a.questPredicates.operation = ConditionsOperationType.all;
                    a.questPredicates.conditions = new ArrayList<QuestConditionType>();
                    {
                        a.questPredicates.conditions.add(new QuestConditionType(7, QuestPredicateType.completed, ""));
                    }
                }
                node.npc.alerts.add(a);
            }

            // This is the character's own gate, separate from the node gate above and from each
            // alert's gate. Its condition list is empty under all.
            node.npc.facing = NPCFacingDirection.right;

            node.npc.questPredicates = new QuestConditionsType();
            {
                node.npc.questPredicates.operation = ConditionsOperationType.all;
                node.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
            }

            // The stock list holds 33 entries in three bands of eleven, and each band ends with a
            // $RANDOM_MISC_TYPES entry whose material is the wildcard *. The last value is 0.05 in
            // the Master band, 0.25 in Magical and 0.5 in Normal. The misc entry in each band
            // doubles that value: 0.1, 0.5 and 1.0. Entries are appended to an ArrayList, so the
            // written order is kept.
            node.npc.shop = new ArrayList<ShopStockType>();
            {
                // Master band: weapon, armour, shield, helm and boot pools, first in BlackIron and
                // then in Orcish.
                node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "BlackIron", "Master", 0.05f));
                node.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "BlackIron", "Master", 0.05f));
                node.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "BlackIron", "Master", 0.05f));
                node.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "BlackIron", "Master", 0.05f));
                node.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "BlackIron", "Master", 0.05f));
                node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Orcish", "Master", 0.05f));
                node.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "Orcish", "Master", 0.05f));
                node.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "Orcish", "Master", 0.05f));
                node.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "Orcish", "Master", 0.05f));
                node.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "Orcish", "Master", 0.05f));
                node.npc.shop.add(new ShopStockType("$RANDOM_MISC_TYPES", "*", "Master", 0.1f));

                // The Magical band keeps Orcish first and replaces BlackIron with Standard, using
                // the same five pools in the same order.
                node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Orcish", "Magical", 0.25f));
                node.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "Orcish", "Magical", 0.25f));
                node.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "Orcish", "Magical", 0.25f));
                node.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "Orcish", "Magical", 0.25f));
                node.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "Orcish", "Magical", 0.25f));
                node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Standard", "Magical", 0.25f));
                node.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "Standard", "Magical", 0.25f));
                node.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "Standard", "Magical", 0.25f));
                node.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "Standard", "Magical", 0.25f));
                node.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "Standard", "Magical", 0.25f));
                node.npc.shop.add(new ShopStockType("$RANDOM_MISC_TYPES", "*", "Magical", 0.5f));

                // The Normal band repeats the Magical band's materials and pool order at 0.5.
                node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Orcish", "Normal", 0.5f));
                node.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "Orcish", "Normal", 0.5f));
                node.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "Orcish", "Normal", 0.5f));
                node.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "Orcish", "Normal", 0.5f));
                node.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "Orcish", "Normal", 0.5f));
                node.npc.shop.add(new ShopStockType("$RANDOM_WEAPON_TYPES", "Standard", "Normal", 0.5f));
                node.npc.shop.add(new ShopStockType("$RANDOM_ARMOUR_TYPES", "Standard", "Normal", 0.5f));
                node.npc.shop.add(new ShopStockType("$RANDOM_SHIELD_TYPES", "Standard", "Normal", 0.5f));
                node.npc.shop.add(new ShopStockType("$RANDOM_HELM_TYPES", "Standard", "Normal", 0.5f));
                node.npc.shop.add(new ShopStockType("$RANDOM_BOOT_TYPES", "Standard", "Normal", 0.5f));
                // This is the list's only entry at exactly 1.0.
                node.npc.shop.add(new ShopStockType("$RANDOM_MISC_TYPES", "*", "Normal", 1.0f));
            }

            LocationHelpers.construct_node(node, this);
        }// end create node



        {
            // This node carries no feature, like id9061.
            NodeType node = new NodeType();
            node.name = RoomID.id9065;
            node.x = 301;
            node.y = 306;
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



        {
            NodeType node = new NodeType();
            node.name = RoomID.id9066;
            node.x = 506;
            node.y = 338;
            node.waypoint = false;
            node.hidden = false;

            node.questPredicates = new QuestConditionsType();
            {
                node.questPredicates.operation = ConditionsOperationType.all;
                node.questPredicates.conditions = new ArrayList<QuestConditionType>();
            }

            // The encounter has an empty monster and grid string and the name None. It is drawn
            // with the img_icon_loot asset at offset 64, 17. Its monsterNumber is 6, while the
            // similar encounter in R907 uses 5.
            node.questEncounter = new EncounterType();
            node.questEncounter.monster = "";
            node.questEncounter.iconOffsetX = 64;
            node.questEncounter.iconOffsetY = 17;
            node.questEncounter.grid = "";
            node.questEncounter.name = "None";
            node.questEncounter.ambush = false;
            node.questEncounter.monsterNumber = 6;
            node.questEncounter.asset = "img_icon_loot";
            // Ambush is off and facing is left to the automatic setting rather than a fixed side.
            node.questEncounter.facing = MonsterFacingDirection.automatic;

            LocationHelpers.construct_node(node, this);
        }// end create node



    }// end constructor
}
