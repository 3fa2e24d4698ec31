/*
 * Builds the map for room R263 in its constructor from six nodes. Each node is filled in on a
 * fresh NodeType and handed with this graph to LocationHelpers.construct_node after its fields are
 * set. The entry node, id2630, is a door back to id2624 in R262. Two nodes hold DarkElvenWarMage
 * and DarkElvenWarrior encounters, two are bare waypoints, and the last, id2635, holds a loot
 * chest with its own quest conditions.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R263 extends Graph
{
    public R263() 
	{
		super();
		// One variable is reused, but each node is a new NodeType. Fields set after a
		// construct_node call therefore belong only to the next node.
		NodeType node = null;

		node = new NodeType();
		node.name=RoomID.id2630;
		node.x=214;
		node.y=346;
		node.waypoint=false;
		node.hidden=false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation= ConditionsOperationType.all;
		node.questPredicates.conditions=new ArrayList<>();
		node.door = new DoorType();
		node.door.dir=DoorDirectionType.sw;
		node.door.name="[1760_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea=RoomID.R262;
		// Pairs with id2624 in R262, whose door leads back here to id2630.
		node.door.dest.teleportNode=RoomID.id2624;
		node.door.dest.name="[0012_1_DESTNAME]";
		node.door.dest.exitFacingDir= DoorDirectionType.sw;
		node.door.iconOffsetX=3;
		node.door.iconOffsetY=0;
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		node.name=RoomID.id2631;
		node.x=303;
		node.y=304;
		node.waypoint=true;
		node.hidden=false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation= ConditionsOperationType.all;
		node.questPredicates.conditions=new ArrayList<>();
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		node.name=RoomID.id2632;
		node.x=257;
		node.y=281;
		node.waypoint=false;
		node.hidden=false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation= ConditionsOperationType.all;
		node.questPredicates.conditions=new ArrayList<>();
		node.staticEncounter = new StaticEncounterType();
		node.staticEncounter.monster="DarkElvenWarMage";
		node.staticEncounter.iconOffsetX=-16;
		node.staticEncounter.iconOffsetY=-11;
		// The save UIDs 181 and 182, with monster numbers 267 and 268, continue the sequence from
		// R262's encounters (179/265 and 180/266).
		node.staticEncounter.defeatedSaveUID=181;
		node.staticEncounter.grid="Default8x8";
		node.staticEncounter.name="[2531_ENCNAME]";
		node.staticEncounter.ambush=false;
		node.staticEncounter.monsterNumber=267;
		node.staticEncounter.asset="img_icon_loot";
		// Both encounters in this room use automatic facing rather than the fixed left or right
		// facing used in R262.
		node.staticEncounter.facing= MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		node.name=RoomID.id2633;
		node.x=406;
		node.y=256;
		node.waypoint=true;
		node.hidden=false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation= ConditionsOperationType.all;
		node.questPredicates.conditions=new ArrayList<>();
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		node.name=RoomID.id2634;
		node.x=505;
		node.y=211;
		node.waypoint=false;
		node.hidden=false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation= ConditionsOperationType.all;
		node.questPredicates.conditions=new ArrayList<>();
		node.staticEncounter = new StaticEncounterType();
		node.staticEncounter.monster="DarkElvenWarrior";
		node.staticEncounter.iconOffsetX=30;
		node.staticEncounter.iconOffsetY=-13;
		node.staticEncounter.defeatedSaveUID=182;
		node.staticEncounter.grid="Default8x8";
		node.staticEncounter.name="[2531_ENCNAME]";
		node.staticEncounter.ambush=false;
		node.staticEncounter.monsterNumber=268;
		node.staticEncounter.asset="img_icon_loot";
		node.staticEncounter.facing= MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		node.name=RoomID.id2635;
		node.x=599;
		node.y=230;
		node.waypoint=false;
		node.hidden=false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation= ConditionsOperationType.all;
		node.questPredicates.conditions=new ArrayList<>();
		// The chest carries a second QuestConditionsType on node.loot, separate from the node's
		// own. It also uses all with an empty list, and conditions attached to the loot go in this
		// list rather than the node's.
		node.loot = new LootType();
		node.loot.difficulty=3;
		node.loot.name="[9123_LOOTNAME]";
		node.loot.asset="Chest1_SE";
		node.loot.iconOffsetX=28;
		node.loot.iconOffsetY=-10;
		// The lootSaveUID of 94 is numbered apart from the trap and encounter save UIDs used in
		// these rooms.
		node.loot.lootSaveUID=94;
		node.loot.questPredicates = new QuestConditionsType();
		node.loot.questPredicates.operation= ConditionsOperationType.all;
		node.loot.questPredicates.conditions=new ArrayList<>();
		LocationHelpers.construct_node(node, this);
	}
}
