/*
 * Builds a four-node area that joins R158 and R160. It has an nw door back to node id1582 of R158,
 * two static encounters, and an sw door to node id1602 of R160, whose own door returns to id1593
 * here. Each block creates a fresh NodeType, fills it and passes it with this graph to
 * LocationHelpers.construct_node. Node id1593 is built last even though its x of 211 puts it left
 * of every other node, so construction order does not follow screen position.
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

public class R159 extends Graph {

    public R159() {

        NodeType n;

        n = new NodeType();
        n.name = RoomID.id1590;
        n.x = 256;
        n.y = 188;
        n.waypoint = false;
        n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<QuestConditionType>();
        n.door = new DoorType();
        n.door.dir = DoorDirectionType.nw;
        n.door.name = "[1033_DOORNAME]";
        n.door.dest = new DestinationType();
        // This pair is mirrored in R158, whose se door at id1582 points to id1590 here. Changing
        // either node id breaks the route in one direction.
        n.door.dest.teleportArea = RoomID.R158;
        n.door.dest.teleportNode = RoomID.id1582;
        n.door.dest.name = "[0025_1_DESTNAME]";
        n.door.dest.exitFacingDir = DoorDirectionType.nw;
        n.door.iconOffsetX = 0;
        n.door.iconOffsetY = 0;
        LocationHelpers.construct_node(n, this);

        n = new NodeType();
        n.name = RoomID.id1591;
        n.x = 386;
        n.y = 256;
        n.waypoint = false;
        n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<QuestConditionType>();
        n.staticEncounter = new StaticEncounterType();
        // Same monster as R158's id1581 encounter, but with its own defeatedSaveUID (48 against
        // 49), grid ("Valley" against "Cross") and monsterNumber (172 against 171).
        n.staticEncounter.monster = "SkeletonWarrior";
        n.staticEncounter.iconOffsetX = 20;
        n.staticEncounter.iconOffsetY = -11;
        n.staticEncounter.defeatedSaveUID = 48;
        n.staticEncounter.grid = "Valley";
        n.staticEncounter.name = "None";
        n.staticEncounter.ambush = false;
        n.staticEncounter.monsterNumber = 172;
        n.staticEncounter.asset = "img_icon_loot";
        n.staticEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(n, this);

        n = new NodeType();
        n.name = RoomID.id1592;
        n.x = 555;
        n.y = 273;
        n.waypoint = false;
        n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // The only node in these level classes with two optional parts set, a static encounter and
        // a loot chest. Both are filled before the single construct_node call.
        n.staticEncounter = new StaticEncounterType();
        n.staticEncounter.monster = "Wraith";
        n.staticEncounter.iconOffsetX = 32;
        n.staticEncounter.iconOffsetY = -8;
        // 148 is the defeated-encounter save UID, and lootSaveUID 63 below is a separate field on
        // the chest. Both values differ from every other save UID set in R156 to R160.
        n.staticEncounter.defeatedSaveUID = 148;
        n.staticEncounter.grid = "ArrowHead";
        n.staticEncounter.name = "[1031_ENCNAME]";
        n.staticEncounter.ambush = false;
        // 173 ends the consecutive monsterNumber run that began with 170 in R157.
        n.staticEncounter.monsterNumber = 173;
        n.staticEncounter.asset = "img_icon_loot";
        n.staticEncounter.facing = MonsterFacingDirection.automatic;
        n.loot = new LootType();
        n.loot.difficulty = 2;
        n.loot.name = "[9123_LOOTNAME]";
        n.loot.asset = "Chest1_NW";
        n.loot.iconOffsetX = 33;
        n.loot.iconOffsetY = 17;
        n.loot.lootSaveUID = 63;
        // The chest's predicate set is a new object separate from the node's, and it is left empty
        // like every predicate list here except R157's portal.
        n.loot.questPredicates = new QuestConditionsType();
        n.loot.questPredicates.operation = ConditionsOperationType.all;
        n.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(n, this);

        n = new NodeType();
        n.name = RoomID.id1593;
        n.x = 211;
        n.y = 361;
        n.waypoint = false;
        n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<QuestConditionType>();
        n.door = new DoorType();
        n.door.dir = DoorDirectionType.sw;
        n.door.name = "[1033_DOORNAME]";
        n.door.dest = new DestinationType();
        // Leads to R160's id1602, whose ne door points back to id1593. The sw direction here is
        // the reverse of that door's direction.
        n.door.dest.teleportArea = RoomID.R160;
        n.door.dest.teleportNode = RoomID.id1602;
        n.door.dest.name = "[0012_1_DESTNAME]";
        n.door.dest.exitFacingDir = DoorDirectionType.sw;
        n.door.iconOffsetX = 0;
        n.door.iconOffsetY = 0;
        LocationHelpers.construct_node(n, this);

    }
}
