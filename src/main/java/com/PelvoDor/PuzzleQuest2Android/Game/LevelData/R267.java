/*
 * Builds room R267 from three nodes, each passed in turn to LocationHelpers.construct_node with
 * this Graph. The nodes are a north-east door back to id2662 in R266, an encounter node, and a
 * south-west door on to id2680 in R268. Data flows one way only, from the literals into each new
 * NodeType and then into the call.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R267 extends Graph {
    public R267() {
        NodeType node;

        node = new NodeType();
        node.name = RoomID.id2670;
        node.x = 562;
        node.y = 181;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.ne;
        node.door.name = "[1760_DOORNAME]";
        node.door.dest = new DestinationType();
        node.door.dest.teleportArea = RoomID.R266;
        node.door.dest.teleportNode = RoomID.id2662;
        node.door.dest.name = "[0036_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.ne;
        // This door's icon is shifted by -1 in x, the opposite direction from the +1 used by every
        // other door with a non-zero x offset.
        node.door.iconOffsetX = -1;
        node.door.iconOffsetY = 0;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id2671;
        node.x = 374;
        node.y = 273;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.staticEncounter = new StaticEncounterType();
        node.staticEncounter.monster = "DarkElvenAssassin";
        node.staticEncounter.iconOffsetX = -30;
        node.staticEncounter.iconOffsetY = -14;
        // defeatedSaveUID 186 and monsterNumber 273 each continue the runs from R266, so no
        // encounter shown shares either number.
        node.staticEncounter.defeatedSaveUID = 186;
        node.staticEncounter.grid = "Default8x8";
        node.staticEncounter.name = "[2521_ENCNAME]";
        // This is the only encounter in these rooms with ambush true and a fixed facing (right)
        // instead of automatic. Unlike the three in R266, it also uses the Default8x8 grid and its
        // own name string, [2521_ENCNAME].
        node.staticEncounter.ambush = true;
        node.staticEncounter.monsterNumber = 273;
        node.staticEncounter.asset = "img_icon_loot";
        node.staticEncounter.facing = MonsterFacingDirection.right;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id2672;
        node.x = 228;
        node.y = 347;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Door to id2680 in R268, arriving facing sw like the door itself, the same way the
        // south-west doors of R265 and R266 are set up.
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.sw;
        node.door.name = "[1760_DOORNAME]";
        node.door.dest = new DestinationType();
        node.door.dest.teleportArea = RoomID.R268;
        node.door.dest.teleportNode = RoomID.id2680;
        node.door.dest.name = "[0012_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.sw;
        node.door.iconOffsetX = 1;
        node.door.iconOffsetY = 0;
        LocationHelpers.construct_node(node, this);
    }
}
