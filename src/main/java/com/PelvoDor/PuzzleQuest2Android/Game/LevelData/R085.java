/*
 * Builds one map area as a graph of four nodes. Each node is set up in its own brace block and
 * then passed, together with this graph, to LocationHelpers.construct_node. Every node gets a
 * position, waypoint and hidden flags, an empty all-of predicate set, and then one feature: a door
 * into R084 at id0840, an Ogre quest encounter, a loot pile gated on quest 76 being started, or a
 * portal gated on quest 76 by an any-of pair. The blocks share no state beyond the graph itself,
 * so their order only decides the order of the construct_node calls.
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

public class R085 extends Graph
{

/**
 * All node setup runs in this constructor, so an R085 is fully populated once constructed. The
 * implicit superclass Graph constructor runs first, before any node reaches construct_node with
 * this.
 */
public R085()
{
    //================== ID0850 ==========================
    {
        // Each node lives in its own block so the local name node can be reused. A fresh NodeType
        // per block keeps one node's fields from carrying into the next.
        NodeType node = new NodeType();
        node.name = RoomID.id0850;
        node.x = 239;
        node.y = 340;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        // The node-level list stays empty. In this area, only the loot and portal objects below
        // receive conditions.
        node.questPredicates.conditions =
            new ArrayList<QuestConditionType>();

        //##Conditional Properties NO-EXPORT below this line##

        //Doors
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.sw;
        node.door.name = "[0440_DOORNAME]";
        node.door.dest = new DestinationType();
        // teleportArea names the target area R084 and teleportNode the node id0840 inside it.
        // exitFacingDir repeats the door's own sw direction, as every door in these areas does.
        node.door.dest.teleportArea = RoomID.R084;
        node.door.dest.teleportNode = RoomID.id0840;
        node.door.dest.name = "[0850_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.sw;
        node.door.iconOffsetX = 0;
        node.door.iconOffsetY = 0;

        //##Conditional Properties NO-EXPORT above this line##

        LocationHelpers.construct_node(node, this);
    }

    //================== ID0851 ==========================
    {
        NodeType node = new NodeType();
        node.name = RoomID.id0851;
        node.x = 400;
        node.y = 251;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions =
            new ArrayList<QuestConditionType>();

        //##Conditional Properties NO-EXPORT below this line##

        //Quest Encounter.
        node.questEncounter = new EncounterType();
        node.questEncounter.monster = "Ogre";
        node.questEncounter.iconOffsetX = 48;
        node.questEncounter.iconOffsetY = -23;
        node.questEncounter.grid = "Ogre10x10";
        node.questEncounter.name = "None";
        node.questEncounter.ambush = false;
        // monsterNumber 98 here is followed by 99, 100 and 101 on the three encounters in R087.
        node.questEncounter.monsterNumber = 98;
        node.questEncounter.asset = "img_icon_loot";
        node.questEncounter.facing = MonsterFacingDirection.automatic;

        //##Conditional Properties NO-EXPORT above this line##

        LocationHelpers.construct_node(node, this);
    }

    //================== ID0852 ==========================
    {
        NodeType node = new NodeType();
        node.name = RoomID.id0852;
        node.x = 508;
        node.y = 200;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions =
            new ArrayList<QuestConditionType>();

        //##Conditional Properties NO-EXPORT below this line##

        //Loot location
        node.loot = new LootType();
        node.loot.difficulty = 1;
        node.loot.name = "[0255_LOOTNAME]";
        node.loot.asset = "LootPile2";
        node.loot.iconOffsetX = 0;
        node.loot.iconOffsetY = 0;
        node.loot.lootSaveUID = 12;

        // -- Quest Conditions
        node.loot.questPredicates = new QuestConditionsType();
        node.loot.questPredicates.operation = ConditionsOperationType.all;
        node.loot.questPredicates.conditions =
            new ArrayList<QuestConditionType>();
        // The loot carries its own predicate set, apart from the node's. It holds a single
        // condition on quest 76 with predicate started and an empty third argument, combined under
        // operation all.
        node.loot.questPredicates.conditions.add(
            new QuestConditionType(76,
                QuestPredicateType.started, "") );

        //##Conditional Properties NO-EXPORT above this line##

        LocationHelpers.construct_node(node, this);
    }

    //================== ID0853 ==========================
    {
        NodeType node = new NodeType();
        node.name = RoomID.id0853;
        node.x = 325;
        node.y = 210;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions =
            new ArrayList<QuestConditionType>();

        //##Conditional Properties NO-EXPORT below this line##


        //Portal
        node.portal = new PortalType();
        node.portal.iconOffsetX = 0;
        node.portal.iconOffsetY = 0;

        node.portal.questPredicates = new QuestConditionsType();
        // Operation any, where every other predicate set in this area uses all, joins two
        // conditions on quest 76: completed, and state_at with the string "return_bram". The third
        // QuestConditionType argument is empty for the started and completed predicates in this
        // area and carries a string only for state_at.
        node.portal.questPredicates.operation = ConditionsOperationType.any;
        node.portal.questPredicates.conditions =
            new ArrayList<QuestConditionType>();

        node.portal.questPredicates.conditions.add(
            new QuestConditionType(76,
                QuestPredicateType.completed, "") );
        node.portal.questPredicates.conditions.add(
            new QuestConditionType(76,
                QuestPredicateType.state_at, "return_bram") );


        //##Conditional Properties NO-EXPORT above this line##

        LocationHelpers.construct_node(node, this);
    }

}
}
