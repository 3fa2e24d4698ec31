/*
 * Builds the map for room R262 in its constructor from twelve nodes. Each node is set up on a
 * fresh NodeType and handed with this graph to LocationHelpers.construct_node once its fields are
 * set. Four nodes are doors: back to id2612 in R261, and onward to id2630 in R263, id2640 in R264
 * and id2650 in R265. Two nodes hold static wolf encounters. The remaining six are waypoint nodes
 * that carry only a position, their flags and empty quest conditions.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R262 extends Graph
{
    public R262() 
	{
		super();
		// Nodes reach construct_node in listing order, from id2620 through id262B. Each one is a
		// new object, so later assignments through this variable never touch a node already passed
		// on.
		NodeType node = null;

		node = new NodeType();
		node.name=RoomID.id2620;
		node.x=565;
		node.y=341;
		node.waypoint=false;
		node.hidden=false;
		// Every node in this room uses the all operation over an empty conditions list. Predicates
		// for a node are added to its own list.
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation= ConditionsOperationType.all;
		node.questPredicates.conditions=new ArrayList<>();
		node.door = new DoorType();
		node.door.dir=DoorDirectionType.se;
		node.door.name="[1813_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea=RoomID.R261;
		// Points back at id2612 in R261, whose door leads here to id2620, so the two doors pair
		// up.
		node.door.dest.teleportNode=RoomID.id2612;
		node.door.dest.name="[0023_1_DESTNAME]";
		node.door.dest.exitFacingDir= DoorDirectionType.se;
		node.door.iconOffsetX=-1;
		node.door.iconOffsetY=1;
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		node.name=RoomID.id2621;
		node.x=492;
		node.y=307;
		// In this room, each node with waypoint set to true has no door, trap or encounter. The
		// nodes that have one of those features have waypoint set to false.
		node.waypoint=true;
		node.hidden=false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation= ConditionsOperationType.all;
		node.questPredicates.conditions=new ArrayList<>();
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		node.name=RoomID.id2622;
		node.x=600;
		node.y=247;
		node.waypoint=false;
		node.hidden=false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation= ConditionsOperationType.all;
		node.questPredicates.conditions=new ArrayList<>();
		node.staticEncounter = new StaticEncounterType();
		// The encounter numbering runs as a sequence across rooms. Here defeatedSaveUID is 179
		// with monsterNumber 265, id2628 has 180 and 266, and R263 continues with 181/267 and
		// 182/268.
		node.staticEncounter.monster="GiantTundraWolf";
		// The icon offsets mirror those at id2628: 16 here against -16 there, with the same -9.
		// This matches the facing of left here and right there.
		node.staticEncounter.iconOffsetX=16;
		node.staticEncounter.iconOffsetY=-9;
		node.staticEncounter.defeatedSaveUID=179;
		node.staticEncounter.grid="Default8x8";
		node.staticEncounter.name="[9121_ENCNAME]";
		node.staticEncounter.ambush=false;
		node.staticEncounter.monsterNumber=265;
		node.staticEncounter.asset="img_icon_loot";
		node.staticEncounter.facing= MonsterFacingDirection.left;
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		node.name=RoomID.id2623;
		node.x=512;
		node.y=203;
		node.waypoint=true;
		node.hidden=false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation= ConditionsOperationType.all;
		node.questPredicates.conditions=new ArrayList<>();
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		node.name=RoomID.id2624;
		node.x=561;
		node.y=180;
		node.waypoint=false;
		node.hidden=false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation= ConditionsOperationType.all;
		node.questPredicates.conditions=new ArrayList<>();
		node.door = new DoorType();
		node.door.dir=DoorDirectionType.ne;
		// The three onward doors use the "[1760_DOORNAME]" key, while the door back to R261 uses
		// "[1813_DOORNAME]", the same key as both doors in R261.
		node.door.name="[1760_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea=RoomID.R263;
		// Pairs with id2630 in R263, whose door returns to id2624.
		node.door.dest.teleportNode=RoomID.id2630;
		node.door.dest.name="[0036_1_DESTNAME]";
		node.door.dest.exitFacingDir= DoorDirectionType.ne;
		node.door.iconOffsetX=1;
		node.door.iconOffsetY=1;
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		node.name=RoomID.id2625;
		node.x=408;
		node.y=150;
		node.waypoint=true;
		node.hidden=false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation= ConditionsOperationType.all;
		node.questPredicates.conditions=new ArrayList<>();
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		node.name=RoomID.id2626;
		node.x=298;
		node.y=206;
		node.waypoint=true;
		node.hidden=false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation= ConditionsOperationType.all;
		node.questPredicates.conditions=new ArrayList<>();
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		node.name=RoomID.id2627;
		node.x=238;
		node.y=178;
		node.waypoint=false;
		node.hidden=false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation= ConditionsOperationType.all;
		node.questPredicates.conditions=new ArrayList<>();
		node.door = new DoorType();
		node.door.dir=DoorDirectionType.nw;
		node.door.name="[1760_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea=RoomID.R264;
		node.door.dest.teleportNode=RoomID.id2640;
		node.door.dest.name="[0025_1_DESTNAME]";
		node.door.dest.exitFacingDir= DoorDirectionType.nw;
		node.door.iconOffsetX=1;
		node.door.iconOffsetY=1;
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		node.name=RoomID.id2628;
		node.x=193;
		node.y=258;
		node.waypoint=false;
		node.hidden=false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation= ConditionsOperationType.all;
		node.questPredicates.conditions=new ArrayList<>();
		node.staticEncounter = new StaticEncounterType();
		node.staticEncounter.monster="RabidGiantTundraWolf";
		node.staticEncounter.iconOffsetX=-16;
		node.staticEncounter.iconOffsetY=-9;
		node.staticEncounter.defeatedSaveUID=180;
		node.staticEncounter.grid="Default8x8";
		node.staticEncounter.name="[9121_ENCNAME]";
		node.staticEncounter.ambush=false;
		node.staticEncounter.monsterNumber=266;
		node.staticEncounter.asset="img_icon_loot";
		node.staticEncounter.facing= MonsterFacingDirection.right;
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		node.name=RoomID.id2629;
		node.x=296;
		node.y=306;
		node.waypoint=true;
		node.hidden=false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation= ConditionsOperationType.all;
		node.questPredicates.conditions=new ArrayList<>();
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		node.name=RoomID.id262A;
		node.x=242;
		node.y=336;
		node.waypoint=false;
		node.hidden=false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation= ConditionsOperationType.all;
		node.questPredicates.conditions=new ArrayList<>();
		node.door = new DoorType();
		node.door.dir=DoorDirectionType.sw;
		node.door.name="[1760_DOORNAME]";
		node.door.dest = new DestinationType();
		node.door.dest.teleportArea=RoomID.R265;
		node.door.dest.teleportNode=RoomID.id2650;
		node.door.dest.name="[0012_1_DESTNAME]";
		// This is the only door in these rooms whose exit facing (se) differs from its direction
		// (sw). Every other door sets the two to the same value.
		node.door.dest.exitFacingDir= DoorDirectionType.se;
		node.door.iconOffsetX=0;
		node.door.iconOffsetY=0;
		LocationHelpers.construct_node(node, this);
		node = new NodeType();
		node.name=RoomID.id262B;
		node.x=401;
		node.y=354;
		node.waypoint=true;
		node.hidden=false;
		node.questPredicates = new QuestConditionsType();
		node.questPredicates.operation= ConditionsOperationType.all;
		node.questPredicates.conditions=new ArrayList<>();
		LocationHelpers.construct_node(node, this);
	}
}
