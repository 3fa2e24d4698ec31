/*
 * Builds the R067 room graph in its constructor by filling in one NodeType at a time and passing
 * each one to LocationHelpers.construct_node along with this graph. Four nodes are doors to rooms
 * R063, R065, R073 and R066. One is a bare waypoint, and one holds an NPC whose four alerts each
 * test a different state of quest 27. Four more carry quest encounters placed a few pixels apart.
 * A single local variable is reused for every node, so each block has to start with a fresh
 * NodeType before its fields are set.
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

public class R067 extends Graph
{
    /**
     * The constructor holds all of the room's content; the class declares no fields and no other
     * methods.
     */
    public R067()
    {
        // Starts as null and gets a new NodeType before each use. After construct_node returns,
        // this constructor never touches the previous node again, so every field of a node has to
        // be set before that node's construct_node call.
        NodeType node = null;

        node = new NodeType();
        // Door node at (227, 358). The door points sw, and teleportArea and teleportNode name node
        // id0632 of room R063. Here, as on every door in these rooms, exitFacingDir equals the
        // door's dir.
        node.name = RoomID.id0670;
        node.x = 227;
        node.y = 358;
        node.waypoint = false;
        node.hidden = false;
        // Every node gets its own QuestConditionsType with operation all and a new conditions
        // list. No conditions are added to any node-level set in this room, so each of those lists
        // stays empty.
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.sw;
        node.door.name = "[0012_LOCKNAME]";
        node.door.dest = new DestinationType();
        node.door.dest.teleportArea = RoomID.R063;
        node.door.dest.teleportNode = RoomID.id0632;
        node.door.dest.name = "[0012_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.sw;
        node.door.iconOffsetX = 0;
        node.door.iconOffsetY = 0;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id0671;
        node.x = 413;
        node.y = 266;
        // The only node in this room with waypoint set to true, at (413, 266). It carries no door,
        // NPC or encounter, only a position and an empty predicate set.
        node.waypoint = true;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id0672;
        node.x = 235;
        node.y = 180;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.nw;
        node.door.name = "[0012_LOCKNAME]";
        node.door.dest = new DestinationType();
        // The northwest door names node id0650 of room R065. Its icon offsets of 5, 4 are the
        // largest door shift in this room.
        node.door.dest.teleportArea = RoomID.R065;
        node.door.dest.teleportNode = RoomID.id0650;
        node.door.dest.name = "[0025_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.nw;
        node.door.iconOffsetX = 5;
        node.door.iconOffsetY = 4;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id0673;
        node.x = 542;
        node.y = 185;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.ne;
        node.door.name = "[0012_LOCKNAME]";
        node.door.dest = new DestinationType();
        // The northeast door names node id0730 of room R073. Its destination name key is specific
        // to node 0673, while the other doors reuse the shared 0012, 0023 and 0025 keys.
        node.door.dest.teleportArea = RoomID.R073;
        node.door.dest.teleportNode = RoomID.id0730;
        node.door.dest.name = "[0673_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.ne;
        node.door.iconOffsetX = 1;
        node.door.iconOffsetY = 0;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id0674;
        node.x = 581;
        node.y = 351;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.se;
        node.door.name = "[0012_LOCKNAME]";
        node.door.dest = new DestinationType();
        // The southeast door names node id0660 of room R066. R068's id0680 door also targets R066,
        // at node id0663.
        node.door.dest.teleportArea = RoomID.R066;
        node.door.dest.teleportNode = RoomID.id0660;
        node.door.dest.name = "[0023_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.se;
        node.door.iconOffsetX = 0;
        node.door.iconOffsetY = 0;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id0675;
        node.x = 579;
        node.y = 252;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // NPC node: the avatar, icon offsets and name key are set here, and all five service flags
        // (mercenary, crafting, gambling, healing, rebuilding) are false.
        node.npc = new NPCType();
        node.npc.avatar = "Gibbins";
        node.npc.iconOffsetX = 25;
        node.npc.iconOffsetY = -17;
        node.npc.name = "[0392_NPC_NAME]";
        node.npc.mercenary = false;
        node.npc.crafting = false;
        node.npc.gambling = false;
        node.npc.healing = false;
        node.npc.rebuilding = false;
        // The NPC's quest list holds only quest 27, which is the same quest id that each alert
        // condition below tests.
        node.npc.quests = new ArrayList<Integer>();
        node.npc.quests.add(27); 
        // Alerts are appended in order for the quest 27 states fight_first_orc, fight_second_orc,
        // fight_third_orc and fight_final_orc. Each alert has an all set containing exactly one
        // state_at condition.
        node.npc.alerts = new ArrayList<NPCAlertType>();
        // One alert variable is reused, but it gets a new NPCAlertType before each of the later
        // three. That keeps every list entry a separate object; setting fields without the new
        // would overwrite an alert already added to the list.
        NPCAlertType alert = new NPCAlertType();
        alert.text = "[0675_1A_TEXT]";
        // All four alerts share delay 3000 and loopDelay 10000. Only the text key and the tested
        // quest state differ between them.
        alert.delay = 3000;
        alert.loopDelay = 10000;
        alert.questPredicates = new QuestConditionsType();
        alert.questPredicates.operation = ConditionsOperationType.all;
        alert.questPredicates.conditions = new ArrayList<QuestConditionType>();
        alert.questPredicates.conditions.add(new QuestConditionType(27, QuestPredicateType.state_at, "fight_first_orc"));
        node.npc.alerts.add(alert);
        alert = new NPCAlertType();
        alert.text = "[0675_2A_TEXT]";
        alert.delay = 3000;
        alert.loopDelay = 10000;
        alert.questPredicates = new QuestConditionsType();
        alert.questPredicates.operation = ConditionsOperationType.all;
        alert.questPredicates.conditions = new ArrayList<QuestConditionType>();
        alert.questPredicates.conditions.add(new QuestConditionType(27, QuestPredicateType.state_at, "fight_second_orc"));
        node.npc.alerts.add(alert);
        alert = new NPCAlertType();
        alert.text = "[0675_3A_TEXT]";
        alert.delay = 3000;
        alert.loopDelay = 10000;
        alert.questPredicates = new QuestConditionsType();
        alert.questPredicates.operation = ConditionsOperationType.all;
        alert.questPredicates.conditions = new ArrayList<QuestConditionType>();
        alert.questPredicates.conditions.add(new QuestConditionType(27, QuestPredicateType.state_at, "fight_third_orc"));
        node.npc.alerts.add(alert);
        alert = new NPCAlertType();
        alert.text = "[0675_4A_TEXT]";
        alert.delay = 3000;
        alert.loopDelay = 10000;
        alert.questPredicates = new QuestConditionsType();
        alert.questPredicates.operation = ConditionsOperationType.all;
        alert.questPredicates.conditions = new ArrayList<QuestConditionType>();
        alert.questPredicates.conditions.add(new QuestConditionType(27, QuestPredicateType.state_at, "fight_final_orc"));
        node.npc.alerts.add(alert);
        // Facing and the NPC's own predicate set are assigned after the alert list is complete.
        // The NPC's set is all with no conditions, the same as the node's set.
        node.npc.facing = NPCFacingDirection.left;
        node.npc.questPredicates = new QuestConditionsType();
        node.npc.questPredicates.operation = ConditionsOperationType.all;
        node.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        // Nodes are constructed in the order id0677, id0676, id0678, id0679, not in numeric order.
        // Along that order, monsterNumber rises from 73 to 76.
        node.name = RoomID.id0677;
        // The four encounter nodes sit within a few pixels of one another, at (398, 245), (399,
        // 241), (401, 239) and (402, 236). All of them are near waypoint id0671 at (413, 266).
        node.x = 398;
        node.y = 245;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Across the four nodes, the questEncounter always has an empty monster, name None, grid
        // Default8x8, ambush false, asset img_icon_loot and automatic facing. Apart from position,
        // the nodes differ only in icon offsets and monsterNumber.
        node.questEncounter = new EncounterType();
        node.questEncounter.monster = "";
        // Icon offsets shrink step by step across the four nodes, from (18, -25) here through (16,
        // -21) and (15, -16) to (13, -15) on id0679.
        node.questEncounter.iconOffsetX = 18;
        node.questEncounter.iconOffsetY = -25;
        node.questEncounter.grid = "Default8x8";
        node.questEncounter.name = "None";
        node.questEncounter.ambush = false;
        node.questEncounter.monsterNumber = 73;
        node.questEncounter.asset = "img_icon_loot";
        node.questEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id0676;
        node.x = 399;
        node.y = 241;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.questEncounter = new EncounterType();
        node.questEncounter.monster = "";
        node.questEncounter.iconOffsetX = 16;
        node.questEncounter.iconOffsetY = -21;
        node.questEncounter.grid = "Default8x8";
        node.questEncounter.name = "None";
        node.questEncounter.ambush = false;
        node.questEncounter.monsterNumber = 74;
        node.questEncounter.asset = "img_icon_loot";
        node.questEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id0678;
        node.x = 401;
        node.y = 239;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.questEncounter = new EncounterType();
        node.questEncounter.monster = "";
        node.questEncounter.iconOffsetX = 15;
        node.questEncounter.iconOffsetY = -16;
        node.questEncounter.grid = "Default8x8";
        node.questEncounter.name = "None";
        node.questEncounter.ambush = false;
        node.questEncounter.monsterNumber = 75;
        node.questEncounter.asset = "img_icon_loot";
        node.questEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id0679;
        node.x = 402;
        node.y = 236;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.questEncounter = new EncounterType();
        node.questEncounter.monster = "";
        node.questEncounter.iconOffsetX = 13;
        node.questEncounter.iconOffsetY = -15;
        node.questEncounter.grid = "Default8x8";
        node.questEncounter.name = "None";
        node.questEncounter.ambush = false;
        // Last number of the 73 to 76 run; R068's static encounter goes on with 77.
        node.questEncounter.monsterNumber = 76;
        node.questEncounter.asset = "img_icon_loot";
        node.questEncounter.facing = MonsterFacingDirection.automatic;
        // Tenth and final construct_node call in this constructor.
        LocationHelpers.construct_node(node, this);
    }
}
