/*
 * Builds a three-node corridor with a door at each end and a static encounter in between. Each
 * block creates a new NodeType, fills it and passes it with this graph to
 * LocationHelpers.construct_node. The nw door leads to node id1525 of R152. The se door leads to
 * node id1590 of R159, whose own door returns to id1582 here. Both doors share the name
 * [1033_DOORNAME], which is also used by both R159 doors and R160's id1602.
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

public class R158 extends Graph {

    public R158() {
        
        NodeType n;
        
        n = new NodeType();
        n.name = RoomID.id1580;
        n.x = 234;
        n.y = 194;
        n.waypoint = false;
        n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<QuestConditionType>();
        n.door = new DoorType();
        // nw is both the door direction and the exit facing, following the rule that every door
        // here repeats its own direction.
        n.door.dir = DoorDirectionType.nw;
        n.door.name = "[1033_DOORNAME]";
        n.door.dest = new DestinationType();
        n.door.dest.teleportArea = RoomID.R152;
        n.door.dest.teleportNode = RoomID.id1525;
        // The same destination name [0025_1_DESTNAME] appears on R159's nw door, even though the
        // two doors lead to different rooms.
        n.door.dest.name = "[0025_1_DESTNAME]";
        n.door.dest.exitFacingDir = DoorDirectionType.nw;
        n.door.iconOffsetX = 0;
        n.door.iconOffsetY = 0;
        LocationHelpers.construct_node(n, this);

        n = new NodeType();
        n.name = RoomID.id1581;
        n.x = 405;
        n.y = 282;
        n.waypoint = false;
        n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // A static encounter, unlike R157's questEncounter, sets a defeatedSaveUID.
        n.staticEncounter = new StaticEncounterType();
        n.staticEncounter.monster = "SkeletonWarrior";
        n.staticEncounter.iconOffsetX = 22;
        n.staticEncounter.iconOffsetY = -15;
        // 49 here and 48 on R159's id1591 are different values, although both encounters use the
        // monster SkeletonWarrior. Each static encounter in these classes has its own value (49,
        // 48, 148).
        n.staticEncounter.defeatedSaveUID = 49;
        n.staticEncounter.grid = "Cross";
        n.staticEncounter.name = "[1112_ENCNAME]";
        n.staticEncounter.ambush = false;
        // 171 follows R157's 170 and comes before R159's 172.
        n.staticEncounter.monsterNumber = 171;
        // Every encounter in these classes uses the asset img_icon_loot, whatever the monster.
        n.staticEncounter.asset = "img_icon_loot";
        n.staticEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(n, this);

        n = new NodeType();
        n.name = RoomID.id1582;
        n.x = 568;
        n.y = 360;
        n.waypoint = false;
        n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<QuestConditionType>();
        n.door = new DoorType();
        n.door.dir = DoorDirectionType.se;
        n.door.name = "[1033_DOORNAME]";
        n.door.dest = new DestinationType();
        // Leads to R159's id1590, whose nw door points back to id1582 with the opposite direction
        // to se here. The destination names differ between the two sides: [0023_1_DESTNAME] here
        // and [0025_1_DESTNAME] there.
        n.door.dest.teleportArea = RoomID.R159;
        n.door.dest.teleportNode = RoomID.id1590;
        n.door.dest.name = "[0023_1_DESTNAME]";
        n.door.dest.exitFacingDir = DoorDirectionType.se;
        n.door.iconOffsetX = 0;
        n.door.iconOffsetY = 0;
        LocationHelpers.construct_node(n, this);
                
    }
}
