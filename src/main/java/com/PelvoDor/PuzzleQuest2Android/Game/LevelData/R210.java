/*
 * Populates this Graph subclass with seven map nodes, all inside the constructor. Each node is
 * built the same way: a fresh NodeType gets its id, x/y position and flags, and its own empty
 * predicate list joined with all. It may then get a door, a static encounter, a lock with a door,
 * or a loot chest, and is finally passed with this graph to LocationHelpers.construct_node. The
 * calls run once per node in id order 2100 to 2106, with every field set before the call. Doors
 * lead to R209, R212 and R211, and the R212 and R211 constructors hold the doors leading back to
 * nodes 2102 and 2105.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R210 extends Graph
{

	/**
	 * All node setup happens in this constructor, so building an R210 instance is what fills it.
	 * Each node sits in its own brace block, so its local variable goes out of scope before the
	 * next one is declared, and the names cannot clash.
	 */
	public R210 ()
	{
			 {
		NodeType node2100 = new NodeType ();
		node2100.name =  RoomID.id2100;
		node2100.x =  213;
		node2100.y =  342;
		node2100.waypoint =  false;
		node2100.hidden =  false;
		// Every node in this file gets its own QuestConditionsType and an empty list rather than
		// null, so code that reads the conditions always finds a list even when nothing was added.
		node2100.questPredicates =  new QuestConditionsType ();
		node2100.questPredicates.operation =  ConditionsOperationType.all;
		node2100.questPredicates.conditions =  new ArrayList<QuestConditionType> ();
		{
		// The door leads to node 2092 in R209. teleportArea and teleportNode give the target room
		// and node, and exitFacingDir repeats the door's own sw direction.
		node2100.door =  new DoorType ();
		node2100.door.dir =  DoorDirectionType.sw;
		node2100.door.name =  "[2100_DOORNAME]";
		node2100.door.dest =  new DestinationType ();
		node2100.door.dest.teleportArea =  RoomID.R209;
		node2100.door.dest.teleportNode =  RoomID.id2092;
		node2100.door.dest.name =  "[2100_1_DESTNAME]";
		node2100.door.dest.exitFacingDir =  DoorDirectionType.sw;
		node2100.door.iconOffsetX =  0;
		node2100.door.iconOffsetY =  1;
		}
		LocationHelpers.construct_node (node2100, this);

		};
			 {
		NodeType node2101 = new NodeType ();
		node2101.name =  RoomID.id2101;
		node2101.x =  391;
		node2101.y =  244;
		node2101.waypoint =  false;
		node2101.hidden =  false;
		node2101.questPredicates =  new QuestConditionsType ();
		node2101.questPredicates.operation =  ConditionsOperationType.all;
		node2101.questPredicates.conditions =  new ArrayList<QuestConditionType> ();
		{
		// Static encounter with monster number 208 and defeatedSaveUID 223. These values are
		// separate from the lootSaveUID 75 on node 2106 and from the 210/230 pair used in R212.
		node2101.staticEncounter =  new StaticEncounterType ();
		node2101.staticEncounter.monster =  "CorruptedOrc";
		node2101.staticEncounter.iconOffsetX =  -45;
		node2101.staticEncounter.iconOffsetY =  -18;
		node2101.staticEncounter.defeatedSaveUID =  223;
		node2101.staticEncounter.grid =  "Default8x8";
		node2101.staticEncounter.name =  "None";
		node2101.staticEncounter.ambush =  false;
		node2101.staticEncounter.monsterNumber =  208;
		node2101.staticEncounter.asset =  "img_icon_loot";
		node2101.staticEncounter.facing =  MonsterFacingDirection.automatic;
		}
		LocationHelpers.construct_node (node2101, this);

		};
			 {
		NodeType node2102 = new NodeType ();
		node2102.name =  RoomID.id2102;
		node2102.x =  562;
		node2102.y =  323;
		node2102.waypoint =  false;
		node2102.hidden =  false;
		node2102.questPredicates =  new QuestConditionsType ();
		node2102.questPredicates.operation =  ConditionsOperationType.all;
		node2102.questPredicates.conditions =  new ArrayList<QuestConditionType> ();
		{
		// This door and node 2120 in R212 form a pair. This one targets R212 node 2120 facing se,
		// and that one targets node 2102 here facing nw, so moving either node id means editing
		// both files.
		node2102.door =  new DoorType ();
		node2102.door.dir =  DoorDirectionType.se;
		node2102.door.name =  "[2090_DOORNAME]";
		node2102.door.dest =  new DestinationType ();
		node2102.door.dest.teleportArea =  RoomID.R212;
		node2102.door.dest.teleportNode =  RoomID.id2120;
		node2102.door.dest.name =  "[2090_1_DESTNAME]";
		node2102.door.dest.exitFacingDir =  DoorDirectionType.se;
		node2102.door.iconOffsetX =  0;
		node2102.door.iconOffsetY =  -1;
		}
		LocationHelpers.construct_node (node2102, this);

		};
			 {
		NodeType node2103 = new NodeType ();
		node2103.name =  RoomID.id2103;
		node2103.x =  487;
		node2103.y =  190;
		// Nodes 2103 and 2104 are the only nodes in this file with waypoint set to true, and they
		// carry no door, encounter, barrier or loot.
		node2103.waypoint =  true;
		node2103.hidden =  false;
		node2103.questPredicates =  new QuestConditionsType ();
		node2103.questPredicates.operation =  ConditionsOperationType.all;
		node2103.questPredicates.conditions =  new ArrayList<QuestConditionType> ();
		LocationHelpers.construct_node (node2103, this);

		};
			 {
		NodeType node2104 = new NodeType ();
		node2104.name =  RoomID.id2104;
		node2104.x =  429;
		node2104.y =  163;
		node2104.waypoint =  true;
		node2104.hidden =  false;
		node2104.questPredicates =  new QuestConditionsType ();
		node2104.questPredicates.operation =  ConditionsOperationType.all;
		node2104.questPredicates.conditions =  new ArrayList<QuestConditionType> ();
		LocationHelpers.construct_node (node2104, this);

		};
			 {
		NodeType node2105 = new NodeType ();
		node2105.name =  RoomID.id2105;
		node2105.x =  461;
		node2105.y =  145;
		node2105.waypoint =  false;
		node2105.hidden =  false;
		node2105.questPredicates =  new QuestConditionsType ();
		node2105.questPredicates.operation =  ConditionsOperationType.all;
		node2105.questPredicates.conditions =  new ArrayList<QuestConditionType> ();
		{
		// The lock barrier and the door both sit on node 2105. The door block is nested inside the
		// barrier block, but that nesting only limits scope, and both fields end up set on the
		// same node.
		node2105.barrier =  new BarrierType ();
		node2105.barrier.class_type =  BarrierClassType.lock_;
		node2105.barrier.noPicking =  false;
		node2105.barrier.noBashing =  false;
		node2105.barrier.noKnocking =  false;
		node2105.barrier.name =  "[2105_LOCKNAME]";
		node2105.barrier.ignoreStats =  false;
		// Lock id L030 and the name [2105_LOCKNAME] also appear on node 2110 in R211, whose door
		// leads back here, so both ends of this passage carry the same lock values.
		node2105.barrier.lock_id =  "L030";
		{
		node2105.door =  new DoorType ();
		node2105.door.dir =  DoorDirectionType.ne;
		node2105.door.name =  "[1760_DOORNAME]";
		node2105.door.dest =  new DestinationType ();
		node2105.door.dest.teleportArea =  RoomID.R211;
		node2105.door.dest.teleportNode =  RoomID.id2110;
		node2105.door.dest.name =  "[0036_1_DESTNAME]";
		node2105.door.dest.exitFacingDir =  DoorDirectionType.ne;
		node2105.door.iconOffsetX =  -1;
		node2105.door.iconOffsetY =  0;
		}

		}
		LocationHelpers.construct_node (node2105, this);

		};
			 {
		NodeType node2106 = new NodeType ();
		node2106.name =  RoomID.id2106;
		node2106.x =  325;
		node2106.y =  171;
		node2106.waypoint =  false;
		node2106.hidden =  false;
		node2106.questPredicates =  new QuestConditionsType ();
		node2106.questPredicates.operation =  ConditionsOperationType.all;
		node2106.questPredicates.conditions =  new ArrayList<QuestConditionType> ();
		{
		// Loot chest with difficulty 2. It has its own questPredicates object, separate from the
		// node's, and its list is also left empty and joined with all.
		node2106.loot =  new LootType ();
		node2106.loot.difficulty =   2;
		node2106.loot.name =  "[9123_LOOTNAME]";
		node2106.loot.asset =  "Chest1_SE";
		node2106.loot.iconOffsetX =  -24;
		node2106.loot.iconOffsetY =  -26;
		node2106.loot.lootSaveUID =   75;
		node2106.loot.questPredicates =  new QuestConditionsType ();
		node2106.loot.questPredicates.operation =  ConditionsOperationType.all;
		node2106.loot.questPredicates.conditions =  new ArrayList<QuestConditionType> ();
		}
		LocationHelpers.construct_node (node2106, this);

		};
			}
	}
