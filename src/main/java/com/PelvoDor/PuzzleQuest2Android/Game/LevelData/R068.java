/*
 * Builds the R068 room graph: its constructor fills four NodeType objects and passes each one to
 * LocationHelpers.construct_node along with this graph. Three nodes are doors leading to R066,
 * R071 and R069. The fourth pairs a static Orc encounter with a loot chest on a single node. The
 * node variable is reassigned for every block, so all of a node's fields have to be set before its
 * construct_node call.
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

public class R068 extends Graph
{
    public R068()
    {
        NodeType node = null;

        node = new NodeType();
        // The northwest door names node id0663 of room R066. It reuses the destination name key
        // [0025_1_DESTNAME], which R067's door to R065 also uses.
        node.name = RoomID.id0680;
        node.x = 174;
        node.y = 218;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.nw;
        node.door.name = "[0012_LOCKNAME]";
        node.door.dest = new DestinationType();
        node.door.dest.teleportArea = RoomID.R066;
        node.door.dest.teleportNode = RoomID.id0663;
        node.door.dest.name = "[0025_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.nw;
        node.door.iconOffsetX = 0;
        node.door.iconOffsetY = 0;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        // Carries both a staticEncounter and a loot. No other node in these three rooms has either
        // of those fields.
        node.name = RoomID.id0681;
        node.x = 375;
        node.y = 313;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.staticEncounter = new StaticEncounterType();
        node.staticEncounter.monster = "Orc";
        node.staticEncounter.iconOffsetX = 22;
        node.staticEncounter.iconOffsetY = -12;
        // defeatedSaveUID 38 here and lootSaveUID 52 below give the encounter and the chest
        // separate save identifiers on the same node.
        node.staticEncounter.defeatedSaveUID = 38;
        node.staticEncounter.grid = "Default8x8";
        node.staticEncounter.name = "[0681_ENCNAME]";
        node.staticEncounter.ambush = false;
        // monsterNumber 77 follows the 73 to 76 used by R067's quest encounters.
        node.staticEncounter.monsterNumber = 77;
        node.staticEncounter.asset = "img_icon_loot";
        // Faces left explicitly, while R067's quest encounters all use automatic.
        node.staticEncounter.facing = MonsterFacingDirection.left;
        node.loot = new LootType();
        // Loot of difficulty 1 drawn with asset Chest1_SW. Its icon offsets (-3, -48) are set
        // apart from the encounter's (22, -12) on the same node.
        node.loot.difficulty = 1;
        node.loot.name = "[9123_LOOTNAME]";
        node.loot.asset = "Chest1_SW";
        node.loot.iconOffsetX = -3;
        node.loot.iconOffsetY = -48;
        node.loot.lootSaveUID = 52;
        // The chest gets its own all predicate set with an empty conditions list, so no quest
        // condition is attached to the loot.
        node.loot.questPredicates = new QuestConditionsType();
        node.loot.questPredicates.operation = ConditionsOperationType.all;
        node.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id0682;
        node.x = 539;
        node.y = 401;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.se;
        node.door.name = "[0012_LOCKNAME]";
        node.door.dest = new DestinationType();
        node.door.dest.teleportArea = RoomID.R071;
        // The southeast door names node id0710 of room R071 and is shifted by icon offsets -2, 2.
        node.door.dest.teleportNode = RoomID.id0710;
        node.door.dest.name = "[0023_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.se;
        node.door.iconOffsetX = -2;
        node.door.iconOffsetY = 2;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id0683;
        node.x = 453;
        node.y = 272;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.ne;
        node.door.name = "[0012_LOCKNAME]";
        node.door.dest = new DestinationType();
        // The northeast door names node id0690 of room R069. That node's sw door names id0683
        // here, so the two doors point at each other, with opposite directions.
        node.door.dest.teleportArea = RoomID.R069;
        node.door.dest.teleportNode = RoomID.id0690;
        node.door.dest.name = "[0036_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.ne;
        node.door.iconOffsetX = -2;
        node.door.iconOffsetY = 3;
        LocationHelpers.construct_node(node, this);
    }
}
