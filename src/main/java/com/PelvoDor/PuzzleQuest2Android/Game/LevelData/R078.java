/*
 * Builds the node graph for one room by filling in a new NodeType for each location and passing
 * it, along with this graph, to LocationHelpers.construct_node. The constructor does all the work
 * in five blocks that run in sequence. Each block points the single local variable node at a new
 * object, so fields set in one block never touch a node that was already handed over. A node can
 * carry optional parts (a barrier with a door, a quest encounter, loot or a portal). Each part
 * that can be gated gets its own QuestConditionsType instead of sharing the node's.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BarrierClassType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BarrierType;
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

public class R078 extends Graph
{
    public R078()
    {
        // The barrier and the door sit on this same node, and the door leads to node id0772 in
        // area R077.
        NodeType node = new NodeType();
        node.name = RoomID.id0780;
        node.x = 561;
        node.y = 330;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        // Each block builds its own conditions list; an empty list means this node names no quest
        // condition of its own.
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.barrier = new BarrierType();
        node.barrier.class_type = BarrierClassType.lock_;
        // Picking, bashing and knocking are all left allowed here, unlike the R080 lock, which
        // sets noPicking and noBashing to true.
        node.barrier.noPicking = false;
        node.barrier.noBashing = false;
        node.barrier.noKnocking = false;
        node.barrier.name = "[0502_LOCKNAME]";
        node.barrier.ignoreStats = false;
        node.barrier.lock_id = "L031";
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.se;
        node.door.name = "[0012_LOCKNAME]";
        node.door.dest = new DestinationType();
        node.door.dest.teleportArea = RoomID.R077;
        node.door.dest.teleportNode = RoomID.id0772;
        node.door.dest.name = "[0780_1_DESTNAME]";
        // exitFacingDir repeats the door's se direction; every door in these three rooms keeps the
        // two equal.
        node.door.dest.exitFacingDir = DoorDirectionType.se;
        node.door.iconOffsetX = 0;
        node.door.iconOffsetY = 0;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id0781;
        node.x = 395;
        node.y = 256;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.questEncounter = new EncounterType();
        node.questEncounter.monster = "";
        node.questEncounter.iconOffsetX = -32;
        node.questEncounter.iconOffsetY = -19;
        node.questEncounter.grid = "";
        node.questEncounter.name = "None";
        node.questEncounter.ambush = false;
        // monsterNumber 90 is continued by R079 (91 to 93) and R080 (94).
        node.questEncounter.monsterNumber = 90;
        node.questEncounter.asset = "img_icon_loot";
        node.questEncounter.facing = MonsterFacingDirection.right;
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id0782;
        node.x = 305;
        node.y = 206;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // The node's own list holds one completed condition built from 36, while the loot below
        // gets a separate empty list, so the two gates are set independently.
        node.questPredicates.conditions.add(new QuestConditionType(36, QuestPredicateType.completed));
        node.loot = new LootType();
        node.loot.difficulty = 1;
        node.loot.name = "[0255_LOOTNAME]";
        node.loot.asset = "LootPile1";
        node.loot.iconOffsetX = 0;
        node.loot.iconOffsetY = 0;
        node.loot.lootSaveUID = 14;
        node.loot.questPredicates = new QuestConditionsType();
        node.loot.questPredicates.operation = ConditionsOperationType.all;
        node.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id0783;
        node.x = 499;
        node.y = 233;
        // id0783 is the only node in this room marked as a waypoint, and it carries no door,
        // encounter, loot or portal.
        node.waypoint = true;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(node, this);

        node = new NodeType();
        node.name = RoomID.id0784;
        node.x = 539;
        node.y = 216;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.portal = new PortalType();
        node.portal.questPredicates = new QuestConditionsType();
        node.portal.questPredicates.operation = ConditionsOperationType.all;
        node.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // The node-level list above stays empty while the portal's list gets one completed
        // condition built from 22, so this condition is attached to the portal object, not to the
        // node.
        node.portal.questPredicates.conditions.add(new QuestConditionType(22, QuestPredicateType.completed, ""));
        node.portal.iconOffsetX = 0;
        node.portal.iconOffsetY = 0;
        LocationHelpers.construct_node(node, this);

    }
}
