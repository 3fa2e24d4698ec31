/*
 * Builds a five-node map graph in its constructor. Each NodeType is filled, passed with this graph
 * to LocationHelpers.construct_node, and then the local is rebound to a fresh NodeType for the
 * next node. Two doors connect to R270's node id2704 and back to R272's node id2720. A static
 * DarkElvenWarrior encounter sits between them, and two more nodes carry only a position and empty
 * predicates.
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

public class R273 extends Graph
{
    public R273()
    {
        NodeType node;
        node = new NodeType();
        node.name = RoomID.id2730;
        // x, y place the node on the room's map; this room's nodes span x 237 to 560 and y 295 to
        // 343.
        node.x = 560;
        node.y = 334;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        //Door Data
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.se;
        node.door.name = "[1760_DOORNAME]";
        //Destination
        node.door.dest = new DestinationType();
        // Leads to R270's id2704, which is a different node in R270 from the id2707 that R271's
        // door targets.
        node.door.dest.teleportArea =  RoomID.R270;
        node.door.dest.teleportNode = RoomID.id2704;
        node.door.dest.name = "[0023_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.se;
        node.door.iconOffsetX = 0;
        node.door.iconOffsetY = 1;
        LocationHelpers.construct_node(node,this);
        node = new NodeType();
        node.name = RoomID.id2731;
        node.x = 400;
        node.y = 341;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        //Static Encounter Data
        node.staticEncounter = new StaticEncounterType();
        node.staticEncounter.monster = "DarkElvenWarrior";
        node.staticEncounter.iconOffsetX = 0;
        node.staticEncounter.iconOffsetY = -41;
        // defeatedSaveUID 195 and monsterNumber 283 differ from the values in R271 (196, 216 and
        // 280, 281) and from R272's quest encounter (282).
        node.staticEncounter.defeatedSaveUID = 195;
        node.staticEncounter.grid = "Default8x8";
        node.staticEncounter.name = "[2531_ENCNAME]";
        node.staticEncounter.ambush = false;
        node.staticEncounter.monsterNumber = 283;
        node.staticEncounter.asset = "img_icon_loot";
        node.staticEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(node,this);
        node = new NodeType();
        node.name = RoomID.id2732;
        node.x = 237;
        node.y = 343;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        //Door Data
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.sw;
        node.door.name = "[1760_DOORNAME]";
        //Destination
        node.door.dest = new DestinationType();
        // Returns to R272's id2720, whose door targets id2732 here, so keep both ends in step when
        // either changes.
        node.door.dest.teleportArea = RoomID.R272;
        node.door.dest.teleportNode = RoomID.id2720;
        node.door.dest.name = "[0012_1_DESTNAME]";
        // exitFacingDir sw matches this door's own dir, as the door at id2730 does with se.
        node.door.dest.exitFacingDir = DoorDirectionType.sw;
        node.door.iconOffsetX = 0;
        node.door.iconOffsetY = 0;
        LocationHelpers.construct_node(node,this);
        node = new NodeType();
        node.name = RoomID.id2733;
        node.x = 320;
        node.y = 305;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // id2733 and id2734 carry no door, encounter, NPC or loot; only their positions, flags and
        // empty predicate blocks are set.
        LocationHelpers.construct_node(node,this);
        node = new NodeType();
        node.name = RoomID.id2734;
        node.x = 489;
        node.y = 295;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(node,this);
    }
}
