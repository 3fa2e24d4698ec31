/*
 * Builds room R054 from five nodes, each filled in and then passed with this graph to
 * LocationHelpers.construct_node. The first node is a door back to id0532 in R053, matching R053's
 * door into id0540 here. Two nodes are gated by conditions: the node holding loot requires 36
 * completed, and its portal requires 20 completed, each as the single entry of a list under the
 * all operation. The remaining two nodes are a quest encounter and a waypoint.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.EncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R054 extends Graph {
    public R054() {
        NodeType n0;
        n0 = new NodeType();
        n0.name = RoomID.id0540;
        n0.x = 244;
        n0.y = 183;
        n0.waypoint = false;
        n0.hidden = false;
        n0.questPredicates = new QuestConditionsType();
        n0.questPredicates.operation = ConditionsOperationType.all;
        n0.questPredicates.conditions = new ArrayList<>();
        n0.door = new DoorType();
        n0.door.dir = DoorDirectionType.nw;
        n0.door.name = "[0012_LOCKNAME]";
        n0.door.dest = new DestinationType();
        // teleportArea and teleportNode must name R053 and its node id0532, the node whose own
        // door targets id0540 here.
        n0.door.dest.teleportArea = RoomID.R053;
        n0.door.dest.teleportNode = RoomID.id0532;
        n0.door.dest.name = "[0025_1_DESTNAME]";
        n0.door.dest.exitFacingDir = DoorDirectionType.nw;
        n0.door.iconOffsetX = 0;
        n0.door.iconOffsetY = 0;
        LocationHelpers.construct_node(n0, this);

        NodeType n1;
        n1 = new NodeType();
        n1.name = RoomID.id0541;
        n1.x = 405;
        n1.y = 253;
        n1.waypoint = false;
        n1.hidden = false;
        n1.questPredicates = new QuestConditionsType();
        n1.questPredicates.operation = ConditionsOperationType.all;
        n1.questPredicates.conditions = new ArrayList<>();
        // This is a questEncounter rather than a staticEncounter, so it has no defeated save id.
        // Its monster and grid are empty strings and its name is None; monsterNumber 61 and the
        // icon offsets are what it sets.
        n1.questEncounter = new EncounterType();
        n1.questEncounter.monster = "";
        n1.questEncounter.iconOffsetX = 30;
        n1.questEncounter.iconOffsetY = -20;
        n1.questEncounter.grid = "";
        n1.questEncounter.name = "None";
        n1.questEncounter.ambush = false;
        n1.questEncounter.monsterNumber = 61;
        n1.questEncounter.asset = "img_icon_loot";
        n1.questEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(n1, this);

        NodeType n2;
        n2 = new NodeType();
        n2.name = RoomID.id0542;
        n2.x = 542;
        n2.y = 313;
        n2.waypoint = false;
        n2.hidden = false;
        n2.questPredicates = new QuestConditionsType();
        n2.questPredicates.operation = ConditionsOperationType.all;
        n2.questPredicates.conditions = new ArrayList<>();
        // The condition goes on the node's own predicates, not on the loot's, which stay empty. It
        // uses the two-argument constructor (36, completed), while the portal below uses a
        // three-argument form with an empty string.
        n2.questPredicates.conditions.add(new QuestConditionType(36, QuestPredicateType.completed));
        n2.loot = new LootType();
        n2.loot.difficulty = 1;
        n2.loot.name = "[0255_LOOTNAME]";
        n2.loot.asset = "LootPile1";
        n2.loot.iconOffsetX = 3;
        n2.loot.iconOffsetY = 3;
        n2.loot.lootSaveUID = 9;
        n2.loot.questPredicates = new QuestConditionsType();
        n2.loot.questPredicates.operation = ConditionsOperationType.all;
        n2.loot.questPredicates.conditions = new ArrayList<>();
        LocationHelpers.construct_node(n2, this);

        NodeType n3;
        n3 = new NodeType();
        n3.name = RoomID.id0543;
        n3.x = 514;
        n3.y = 256;
        // This is the only node in these three rooms with waypoint set to true. It is also the
        // only node in R054 with no door, encounter, loot or portal.
        n3.waypoint = true;
        n3.hidden = false;
        n3.questPredicates = new QuestConditionsType();
        n3.questPredicates.operation = ConditionsOperationType.all;
        n3.questPredicates.conditions = new ArrayList<>();
        LocationHelpers.construct_node(n3, this);

        NodeType n4;
        n4 = new NodeType();
        n4.name = RoomID.id0544;
        n4.x = 568;
        n4.y = 232;
        n4.waypoint = false;
        n4.hidden = false;
        n4.questPredicates = new QuestConditionsType();
        n4.questPredicates.operation = ConditionsOperationType.all;
        n4.questPredicates.conditions = new ArrayList<>();
        // The portal gets its own predicate set holding one condition, 20 completed. The
        // node-level predicates above stay empty, so the condition is attached to the portal
        // alone.
        n4.portal = new PortalType();
        n4.portal.questPredicates = new QuestConditionsType();
        n4.portal.questPredicates.operation = ConditionsOperationType.all;
        n4.portal.questPredicates.conditions = new ArrayList<>();
        n4.portal.questPredicates.conditions.add(new QuestConditionType(20, QuestPredicateType.completed, ""));
        n4.portal.iconOffsetX = 0;
        n4.portal.iconOffsetY = 0;
        LocationHelpers.construct_node(n4, this);

    }
}
