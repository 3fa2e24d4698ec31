/*
 * Populates this Graph subclass with six map nodes in its constructor, passing each finished
 * NodeType with this graph to LocationHelpers.construct_node in id order 2120 to 2125. Every
 * predicate list here is created empty and joined with all. Two nodes are doors, one back to node
 * 2102 in R210 and one to node 2084 in R208. Two are waypoints, one holds a static encounter, and
 * one has none of these parts.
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

public class R212 extends Graph
{

	public R212 ()
	{
			 {
		NodeType node2120 = new NodeType ();
		node2120.name =  RoomID.id2120;
		node2120.x =  168;
		node2120.y =  161;
		node2120.waypoint =  false;
		node2120.hidden =  false;
		node2120.questPredicates =  new QuestConditionsType ();
		node2120.questPredicates.operation =  ConditionsOperationType.all;
		node2120.questPredicates.conditions =  new ArrayList<QuestConditionType> ();
		{
		// Return door for R210 node 2102. That door faces se and targets this node, while this one
		// faces nw and targets it back.
		node2120.door =  new DoorType ();
		node2120.door.dir =  DoorDirectionType.nw;
		node2120.door.name =  "[2089_DOORNAME]";
		node2120.door.dest =  new DestinationType ();
		node2120.door.dest.teleportArea =  RoomID.R210;
		node2120.door.dest.teleportNode =  RoomID.id2102;
		node2120.door.dest.name =  "[0025_1_DESTNAME]";
		node2120.door.dest.exitFacingDir =  DoorDirectionType.nw;
		node2120.door.iconOffsetX =  1;
		node2120.door.iconOffsetY =  0;
		}
		LocationHelpers.construct_node (node2120, this);

		};
			 {
		NodeType node2121 = new NodeType ();
		node2121.name =  RoomID.id2121;
		node2121.x =  382;
		node2121.y =  260;
		// Nodes 2121 and 2123 are the waypoints in this room. Node 2124 sets waypoint to false and
		// carries nothing beyond its position and its empty predicate list.
		node2121.waypoint =  true;
		node2121.hidden =  false;
		node2121.questPredicates =  new QuestConditionsType ();
		node2121.questPredicates.operation =  ConditionsOperationType.all;
		node2121.questPredicates.conditions =  new ArrayList<QuestConditionType> ();
		LocationHelpers.construct_node (node2121, this);

		};
			 {
		NodeType node2122 = new NodeType ();
		node2122.name =  RoomID.id2122;
		node2122.x =  216;
		node2122.y =  340;
		node2122.waypoint =  false;
		node2122.hidden =  false;
		node2122.questPredicates =  new QuestConditionsType ();
		node2122.questPredicates.operation =  ConditionsOperationType.all;
		node2122.questPredicates.conditions =  new ArrayList<QuestConditionType> ();
		{
		// This door leads to node 2084 in R208 facing sw, with icon offset 0,1, the same as the sw
		// door on node 2100 in R210.
		node2122.door =  new DoorType ();
		node2122.door.dir =  DoorDirectionType.sw;
		node2122.door.name =  "[2100_DOORNAME]";
		node2122.door.dest =  new DestinationType ();
		node2122.door.dest.teleportArea =  RoomID.R208;
		node2122.door.dest.teleportNode =  RoomID.id2084;
		node2122.door.dest.name =  "[0012_1_DESTNAME]";
		node2122.door.dest.exitFacingDir =  DoorDirectionType.sw;
		node2122.door.iconOffsetX =  0;
		node2122.door.iconOffsetY =  1;
		}
		LocationHelpers.construct_node (node2122, this);

		};
			 {
		NodeType node2123 = new NodeType ();
		node2123.name =  RoomID.id2123;
		node2123.x =  412;
		node2123.y =  270;
		node2123.waypoint =  true;
		node2123.hidden =  false;
		node2123.questPredicates =  new QuestConditionsType ();
		node2123.questPredicates.operation =  ConditionsOperationType.all;
		node2123.questPredicates.conditions =  new ArrayList<QuestConditionType> ();
		LocationHelpers.construct_node (node2123, this);

		};
			 {
		NodeType node2124 = new NodeType ();
		node2124.name =  RoomID.id2124;
		node2124.x =  437;
		node2124.y =  269;
		node2124.waypoint =  false;
		node2124.hidden =  false;
		node2124.questPredicates =  new QuestConditionsType ();
		node2124.questPredicates.operation =  ConditionsOperationType.all;
		node2124.questPredicates.conditions =  new ArrayList<QuestConditionType> ();
		LocationHelpers.construct_node (node2124, this);

		};
			 {
		NodeType node2125 = new NodeType ();
		node2125.name =  RoomID.id2125;
		node2125.x =  487;
		node2125.y =  299;
		node2125.waypoint =  false;
		node2125.hidden =  false;
		node2125.questPredicates =  new QuestConditionsType ();
		node2125.questPredicates.operation =  ConditionsOperationType.all;
		node2125.questPredicates.conditions =  new ArrayList<QuestConditionType> ();
		{
		// Static encounter with monster number 210 and defeatedSaveUID 230, alongside the 208 and
		// 223 on node 2101 in R210. Unlike that encounter, its name is a bracketed string instead
		// of "None".
		node2125.staticEncounter =  new StaticEncounterType ();
		node2125.staticEncounter.monster =  "Leprechaun";
		node2125.staticEncounter.iconOffsetX =   23;
		node2125.staticEncounter.iconOffsetY =  -15;
		node2125.staticEncounter.defeatedSaveUID =  230;
		node2125.staticEncounter.grid =  "Default8x8";
		node2125.staticEncounter.name =  "[1765_ENCNAME]";
		node2125.staticEncounter.ambush =  false;
		node2125.staticEncounter.monsterNumber =  210;
		node2125.staticEncounter.asset =  "img_icon_loot";
		node2125.staticEncounter.facing =  MonsterFacingDirection.automatic;
		}
		// This is the constructor's last call, so once it returns all six nodes of this room have
		// gone through construct_node.
		LocationHelpers.construct_node (node2125, this);

		};
			}
	}
