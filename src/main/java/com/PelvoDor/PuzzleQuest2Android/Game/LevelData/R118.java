/*
 * Builds the map graph for room R118 as five nodes: three doors and two static encounters, one of
 * which also holds a loot chest. Each node is filled in completely before it is passed, together
 * with this graph, to LocationHelpers.construct_node. The room links to three neighbouring rooms,
 * and each of those has a door that points back. R117 connects through id1180 and id1172, R119
 * through id1183 and id1190, and R120 through id1184 and id1200. Any change to one side of such a
 * pair has to be mirrored in the other file.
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

public class R118 extends Graph {
    public R118() {
        NodeType  n1180 = new NodeType();
        n1180.name = RoomID.id1180;
        n1180.x = 533;
        n1180.y = 198;
        n1180.waypoint = false;
        n1180.hidden = false;
        n1180.questPredicates = new QuestConditionsType();
        n1180.questPredicates.operation = ConditionsOperationType.all;
        n1180.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // The door leads back to id1172 in R117, the node whose door brings the player here. It
        // uses the same door-name key, [0452_DOORNAME], as both doors in R117.
        n1180.door = new DoorType();
        n1180.door.dir = DoorDirectionType.ne;
        n1180.door.name = "[0452_DOORNAME]";
        n1180.door.dest = new DestinationType();
        n1180.door.dest.teleportArea = RoomID.R117;
        n1180.door.dest.teleportNode = RoomID.id1172;
        n1180.door.dest.name = "[0036_1_DESTNAME]";
        n1180.door.dest.exitFacingDir = DoorDirectionType.ne;
        n1180.door.iconOffsetX = 0;
        n1180.door.iconOffsetY = 0;
        LocationHelpers.construct_node(n1180, this);
        NodeType  n1181 = new NodeType();
        n1181.name = RoomID.id1181;
        n1181.x = 401;
        n1181.y = 280;
        n1181.waypoint = false;
        n1181.hidden = false;
        n1181.questPredicates = new QuestConditionsType();
        n1181.questPredicates.operation = ConditionsOperationType.all;
        n1181.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // This encounter uses the "Default8x8" grid, while the other encounter in this room and
        // the one in R117 use "Cross". Its defeated-save ID is 120, following 119 in R117.
        n1181.staticEncounter = new StaticEncounterType();
        n1181.staticEncounter.monster = "Mummy";
        n1181.staticEncounter.iconOffsetX = -39;
        n1181.staticEncounter.iconOffsetY = -5;
        n1181.staticEncounter.defeatedSaveUID = 120;
        n1181.staticEncounter.grid = "Default8x8";
        n1181.staticEncounter.name = "[1181_ENCNAME]";
        n1181.staticEncounter.ambush = false;
        n1181.staticEncounter.monsterNumber = 136;
        n1181.staticEncounter.asset = "img_icon_loot";
        n1181.staticEncounter.facing = MonsterFacingDirection.automatic;

        LocationHelpers.construct_node(n1181, this);
        NodeType  n1182 = new NodeType();
        n1182.name = RoomID.id1182;
        n1182.x = 309;
        n1182.y = 203;
        n1182.waypoint = false;
        n1182.hidden = false;
        n1182.questPredicates = new QuestConditionsType();
        n1182.questPredicates.operation = ConditionsOperationType.all;
        n1182.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Node id1182 carries two things: a static encounter and a loot entry. The two have
        // separate icon offsets, (21, -13) for the encounter and (62, -18) for the chest, so they
        // are drawn apart.
        n1182.staticEncounter = new StaticEncounterType();
        n1182.staticEncounter.monster = "Skeleton";
        n1182.staticEncounter.iconOffsetX = 21;
        n1182.staticEncounter.iconOffsetY = -13;
        n1182.staticEncounter.defeatedSaveUID = 121;
        n1182.staticEncounter.grid = "Cross";
        n1182.staticEncounter.name = "[0333_ENCNAME]";
        n1182.staticEncounter.ambush = false;
        n1182.staticEncounter.monsterNumber = 137;
        n1182.staticEncounter.asset = "img_icon_loot";
        n1182.staticEncounter.facing = MonsterFacingDirection.automatic;

        // The loot has its own condition set, separate from the node's own conditions. It is built
        // the same way, with the "all" operation and an empty list.
        n1182.loot = new LootType();
        n1182.loot.difficulty = 2;
        n1182.loot.name = "[9123_LOOTNAME]";
        n1182.loot.asset = "Chest1_SW";
        n1182.loot.iconOffsetX = 62;
        n1182.loot.iconOffsetY = -18;
        // The loot save ID 71 is followed by 72 on the chest in R120. Loot IDs form their own
        // numbering, apart from the defeated-encounter IDs 120 and 121 used in this room.
        n1182.loot.lootSaveUID = 71;
        n1182.loot.questPredicates = new QuestConditionsType();
        n1182.loot.questPredicates.operation = ConditionsOperationType.all;
        n1182.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();

        LocationHelpers.construct_node(n1182, this);
        NodeType  n1183 = new NodeType();
        n1183.name = RoomID.id1183;
        n1183.x = 218;
        n1183.y = 358;
        n1183.waypoint = false;
        n1183.hidden = false;
        n1183.questPredicates = new QuestConditionsType();
        n1183.questPredicates.operation = ConditionsOperationType.all;
        n1183.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // The door leads south-west to id1190 in R119, and id1190's door leads back here. Both
        // doors use the name key [1183_DOORNAME].
        n1183.door = new DoorType();
        n1183.door.dir = DoorDirectionType.sw;
        n1183.door.name = "[1183_DOORNAME]";
        n1183.door.dest = new DestinationType();
        n1183.door.dest.teleportArea = RoomID.R119;
        n1183.door.dest.teleportNode = RoomID.id1190;
        n1183.door.dest.name = "[0012_1_DESTNAME]";
        n1183.door.dest.exitFacingDir = DoorDirectionType.sw;
        n1183.door.iconOffsetX = 0;
        n1183.door.iconOffsetY = 0;
        LocationHelpers.construct_node(n1183, this);
        NodeType  n1184 = new NodeType();
        n1184.name = RoomID.id1184;
        n1184.x = 510;
        n1184.y = 338;
        n1184.waypoint = false;
        n1184.hidden = false;
        n1184.questPredicates = new QuestConditionsType();
        n1184.questPredicates.operation = ConditionsOperationType.all;
        n1184.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // This is the only south-east door in this room. It leads to id1200 in R120, whose
        // north-west door returns to this node. [1184_DOORNAME] is shared by this door and both
        // doors in R120.
        n1184.door = new DoorType();
        n1184.door.dir = DoorDirectionType.se;
        n1184.door.name = "[1184_DOORNAME]";
        n1184.door.dest = new DestinationType();
        n1184.door.dest.teleportArea = RoomID.R120;
        n1184.door.dest.teleportNode = RoomID.id1200;
        n1184.door.dest.name = "[0023_1_DESTNAME]";
        n1184.door.dest.exitFacingDir = DoorDirectionType.se;
        n1184.door.iconOffsetX = 0;
        n1184.door.iconOffsetY = 0;
        LocationHelpers.construct_node(n1184, this);
    }
}
