/*
 * Sets up another area graph in its constructor from four NodeType records, each filled and then
 * passed with this graph to LocationHelpers.construct_node. Two nodes are doors, one leading back
 * to the R239 graph and one on to R241, and both of those graphs have matching doors to these
 * nodes. One node carries a GreenDragon quest encounter. The last holds a portal whose own quest
 * predicate lists two conditions on quest 78, joined by the any operation.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R240 extends Graph {
    public R240() {
        // There is one separate record per node, and they are built in the order door, quest
        // encounter, door, portal.
        NodeType tmpNodeType1 = new NodeType();
        NodeType tmpNodeType2 = new NodeType();
        NodeType tmpNodeType3 = new NodeType();
        NodeType tmpNodeType4 = new NodeType();
        // This node is the arrival point for R239's door at id2392, and its own door points back
        // there, which makes the link two-way.
        tmpNodeType1.name = RoomID.id2400;
        tmpNodeType1.x = 647;
        tmpNodeType1.y = 223;
        tmpNodeType1.waypoint = false;
        tmpNodeType1.hidden = false;
        
        tmpNodeType1.questPredicates = new QuestConditionsType();
        tmpNodeType1.questPredicates.operation = ConditionsOperationType.all;
        tmpNodeType1.questPredicates.conditions = new ArrayList<QuestConditionType>(); // empty array
        
        // create Door Type
        tmpNodeType1.door = new DoorType();
        // Both the door and its exit face ne. R239's matching door uses sw for both, so each side
        // of a link sets its own directions.
        tmpNodeType1.door.dir = DoorDirectionType.ne;
        tmpNodeType1.door.name = "[2084_DOORNAME]";

        //construct destination type
        tmpNodeType1.door.dest = new DestinationType();

        tmpNodeType1.door.dest.teleportArea = RoomID.R239;
        tmpNodeType1.door.dest.teleportNode = RoomID.id2392;
        tmpNodeType1.door.dest.name = "[2084_1_DESTNAME]";
        tmpNodeType1.door.dest.exitFacingDir = DoorDirectionType.ne;
        // The x offset of -3 is the largest door icon shift in these area files; the other doors
        // use 0 or -1.
        tmpNodeType1.door.iconOffsetX = -3;
        tmpNodeType1.door.iconOffsetY = 0;
        LocationHelpers.construct_node(tmpNodeType1, this);
        
        
        
        tmpNodeType2.name = RoomID.id2401;
        tmpNodeType2.x = 356;
        tmpNodeType2.y = 293;
        tmpNodeType2.waypoint = false;
        tmpNodeType2.hidden = false;
        
        
        tmpNodeType2.questPredicates = new QuestConditionsType();
        tmpNodeType2.questPredicates.operation = ConditionsOperationType.all;
        tmpNodeType2.questPredicates.conditions = new ArrayList<QuestConditionType>(); // empty array
        
        // Quest Encounter
        tmpNodeType2.questEncounter = new EncounterType();
        tmpNodeType2.questEncounter.monster = "GreenDragon";
        tmpNodeType2.questEncounter.iconOffsetX = 0;
        // The icon is shifted by -30 on y only.
        tmpNodeType2.questEncounter.iconOffsetY = -30;
        tmpNodeType2.questEncounter.grid = "";
        tmpNodeType2.questEncounter.name = "[2401_ENCNAME]";
        tmpNodeType2.questEncounter.ambush = false;
        // monsterNumber 238 sits between R239's 237 and R241's 239.
        tmpNodeType2.questEncounter.monsterNumber = 238;
        tmpNodeType2.questEncounter.asset = "img_icon_loot";
        tmpNodeType2.questEncounter.facing = MonsterFacingDirection.automatic;

        LocationHelpers.construct_node(tmpNodeType2, this);
        
        
        tmpNodeType3.name = RoomID.id2402;
        tmpNodeType3.x = 146;
        tmpNodeType3.y = 223;
        tmpNodeType3.waypoint = false;
        tmpNodeType3.hidden = false;
        
        tmpNodeType3.questPredicates = new QuestConditionsType();
        tmpNodeType3.questPredicates.operation = ConditionsOperationType.all;
        tmpNodeType3.questPredicates.conditions = new ArrayList<QuestConditionType>(); // empty array
        
        // create Door Type
        tmpNodeType3.door = new DoorType();
        tmpNodeType3.door.dir = DoorDirectionType.nw;
        // This door has the same name string as R239's first door, yet it leads to R241 node
        // id2410, whose door returns to this node, id2402.
        tmpNodeType3.door.name = "[2089_DOORNAME]";

        //construct destination type
        tmpNodeType3.door.dest = new DestinationType();

        tmpNodeType3.door.dest.teleportArea = RoomID.R241;
        tmpNodeType3.door.dest.teleportNode = RoomID.id2410;
        tmpNodeType3.door.dest.name = "[2089_1_DESTNAME]";
        tmpNodeType3.door.dest.exitFacingDir = DoorDirectionType.nw;
        tmpNodeType3.door.iconOffsetX = 0;
        tmpNodeType3.door.iconOffsetY = 0;
        LocationHelpers.construct_node(tmpNodeType3, this);




        tmpNodeType4.name = RoomID.id2403;
        tmpNodeType4.x = 449;
        tmpNodeType4.y = 340;
        tmpNodeType4.waypoint = false;
        tmpNodeType4.hidden = false;

        tmpNodeType4.questPredicates = new QuestConditionsType();
        tmpNodeType4.questPredicates.operation = ConditionsOperationType.all;
        tmpNodeType4.questPredicates.conditions = new ArrayList<QuestConditionType>(); // empty array

        // Portal
        tmpNodeType4.portal = new PortalType();

        tmpNodeType4.portal.questPredicates = new QuestConditionsType();
        // any is the only operation other than all used in these area files.
        tmpNodeType4.portal.questPredicates.operation = ConditionsOperationType.any;
        tmpNodeType4.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();

        // Each QuestConditionType takes a quest number, a predicate kind and a string. The
        // completed check passes "", while the state_at check names the state return_bram; both
        // refer to quest 78.
        tmpNodeType4.portal.questPredicates.conditions.add(new QuestConditionType(78, QuestPredicateType.completed, ""));
        tmpNodeType4.portal.questPredicates.conditions.add(new QuestConditionType(78, QuestPredicateType.state_at, "return_bram"));

        tmpNodeType4.portal.iconOffsetX = 2;
        tmpNodeType4.portal.iconOffsetY = 0;

        // Both predicate holders and the portal offsets are complete before this last node is
        // handed over.
        LocationHelpers.construct_node(tmpNodeType4, this);
        
    }
}
