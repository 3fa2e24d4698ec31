/*
 * Populates this Graph subclass with six map nodes in its constructor. Each NodeType is given its
 * predicate list and optional parts, then passed with this graph to
 * LocationHelpers.construct_node, in id order 2110 to 2115. Unlike in the neighbouring rooms, some
 * lists here are not empty: node 2110 and the portal and NPC on node 2115 all test quest 64. Entry
 * node 2110 carries the same lock L030 as node 2105 in R210, and its door returns there. Node 2115
 * holds both a portal and an NPC, whose lists test the same quest states with opposite predicate
 * types.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R211 extends Graph
{

	public R211 ()
	{
			 {
		NodeType node2110 = new NodeType ();
		node2110.name =  RoomID.id2110;
		node2110.x =  238;
		node2110.y =  338;
		node2110.waypoint =  false;
		node2110.hidden =  false;
		node2110.questPredicates =  new QuestConditionsType ();
		node2110.questPredicates.operation =  ConditionsOperationType.all;
		node2110.questPredicates.conditions =  new ArrayList<QuestConditionType> ();
		// The node itself is gated on quest 64 by a state_not_at test on put_out_fire, the same
		// state that the NPC on node 2115 tests.
		node2110.questPredicates.conditions.add (new QuestConditionType (64, QuestPredicateType.state_not_at, "put_out_fire"));
		{
		// The lock values match node 2105 in R210 exactly, so changing the lock id or name on one
		// side and not the other makes the two ends of the passage differ.
		node2110.barrier =  new BarrierType ();
		node2110.barrier.class_type =  BarrierClassType.lock_;
		node2110.barrier.noPicking =  false;
		node2110.barrier.noBashing =  false;
		node2110.barrier.noKnocking =  false;
		node2110.barrier.name =  "[2105_LOCKNAME]";
		node2110.barrier.ignoreStats =  false;
		node2110.barrier.lock_id =  "L030";
		}
		{
		// This door leads back to R210 node 2105, whose own door targets this node 2110. It faces
		// sw, mirroring the ne door on the far side.
		node2110.door =  new DoorType ();
		node2110.door.dir =  DoorDirectionType.sw;
		node2110.door.name =  "[1760_DOORNAME]";
		node2110.door.dest =  new DestinationType ();
		node2110.door.dest.teleportArea =  RoomID.R210;
		node2110.door.dest.teleportNode =  RoomID.id2105;
		node2110.door.dest.name =  "[0012_1_DESTNAME]";
		node2110.door.dest.exitFacingDir =  DoorDirectionType.sw;
		node2110.door.iconOffsetX =  2;
		node2110.door.iconOffsetY =  0;
		}
		LocationHelpers.construct_node (node2110, this);

		};
			 {
		NodeType node2111 = new NodeType ();
		node2111.name =  RoomID.id2111;
		node2111.x =  337;
		node2111.y =  283;
		node2111.waypoint =  false;
		node2111.hidden =  false;
		node2111.questPredicates =  new QuestConditionsType ();
		node2111.questPredicates.operation =  ConditionsOperationType.all;
		node2111.questPredicates.conditions =  new ArrayList<QuestConditionType> ();
		LocationHelpers.construct_node (node2111, this);

		};
			 {
		NodeType node2112 = new NodeType ();
		node2112.name =  RoomID.id2112;
		node2112.x =  243;
		node2112.y =  230;
		node2112.waypoint =  false;
		node2112.hidden =  false;
		node2112.questPredicates =  new QuestConditionsType ();
		node2112.questPredicates.operation =  ConditionsOperationType.all;
		node2112.questPredicates.conditions =  new ArrayList<QuestConditionType> ();
		LocationHelpers.construct_node (node2112, this);

		};
			 {
		NodeType node2113 = new NodeType ();
		node2113.name =  RoomID.id2113;
		node2113.x =  298;
		node2113.y =  199;
		node2113.waypoint =  false;
		node2113.hidden =  false;
		node2113.questPredicates =  new QuestConditionsType ();
		node2113.questPredicates.operation =  ConditionsOperationType.all;
		node2113.questPredicates.conditions =  new ArrayList<QuestConditionType> ();
		{
		// This is a questEncounter rather than the staticEncounter used in R210 and R212, and it
		// sets no defeatedSaveUID. Its monster number is 209.
		node2113.questEncounter =  new EncounterType ();
		node2113.questEncounter.monster =  "";
		node2113.questEncounter.iconOffsetX =   20;
		node2113.questEncounter.iconOffsetY =  -20;
		node2113.questEncounter.grid =  "Default8x8";
		node2113.questEncounter.name =  "None";
		node2113.questEncounter.ambush =  false;
		node2113.questEncounter.monsterNumber =  209;
		node2113.questEncounter.asset =  "img_icon_loot";
		node2113.questEncounter.facing =  MonsterFacingDirection.automatic;
		}
		LocationHelpers.construct_node (node2113, this);

		};
			 {
		NodeType node2114 = new NodeType ();
		node2114.name =  RoomID.id2114;
		node2114.x =  382;
		node2114.y =  307;
		node2114.waypoint =  false;
		node2114.hidden =  false;
		node2114.questPredicates =  new QuestConditionsType ();
		node2114.questPredicates.operation =  ConditionsOperationType.all;
		node2114.questPredicates.conditions =  new ArrayList<QuestConditionType> ();
		LocationHelpers.construct_node (node2114, this);

		};
			 {
		NodeType node2115 = new NodeType ();
		node2115.name =  RoomID.id2115;
		node2115.x =  410;
		node2115.y =  291;
		node2115.waypoint =  false;
		node2115.hidden =  false;
		node2115.questPredicates =  new QuestConditionsType ();
		node2115.questPredicates.operation =  ConditionsOperationType.all;
		node2115.questPredicates.conditions =  new ArrayList<QuestConditionType> ();
		{
		node2115.portal =  new PortalType ();
		// The portal's conditions are joined with any, making this the only list in these three
		// files not joined with all. It holds a state_at test on return_to_crye and a completed
		// test, both for quest 64.
		node2115.portal.questPredicates =  new QuestConditionsType ();
		node2115.portal.questPredicates.operation =  ConditionsOperationType.any;
		node2115.portal.questPredicates.conditions =  new ArrayList<QuestConditionType> ();
		node2115.portal.questPredicates.conditions.add (new QuestConditionType (64, QuestPredicateType.state_at, "return_to_crye"));
		node2115.portal.questPredicates.conditions.add (new QuestConditionType (64, QuestPredicateType.completed, ""));
		node2115.portal.iconOffsetX =   22;
		node2115.portal.iconOffsetY =  -13;
		}
		{
		node2115.npc =  new NPCType ();
		node2115.npc.avatar =  "Crye";
		node2115.npc.iconOffsetX =   22;
		node2115.npc.iconOffsetY =  -12;
		node2115.npc.name =  "[9074_NPC_NAME]";
		node2115.npc.mercenary =  false;
		node2115.npc.crafting =  false;
		node2115.npc.gambling =  false;
		node2115.npc.healing =  false;
		node2115.npc.rebuilding =  false;
		// The NPC's quest list holds id 64, the same quest that its own predicates and the
		// portal's predicates test.
		node2115.npc.quests =  new ArrayList<Integer> ();
		node2115.npc.quests.add (64);
		// alerts is created empty with the diamond operator, so its element type is taken from the
		// field's declaration.
		node2115.npc.alerts =  new ArrayList<> ();
		node2115.npc.facing =  NPCFacingDirection.left;
		node2115.npc.questPredicates =  new QuestConditionsType ();
		node2115.npc.questPredicates.operation =  ConditionsOperationType.all;
		node2115.npc.questPredicates.conditions =  new ArrayList<QuestConditionType> ();
		// Three conditions joined with all: not_completed, state_not_at put_out_fire and
		// state_not_at return_to_crye. They pair against the portal's completed and state_at
		// return_to_crye tests, so renaming a state string or the quest id needs the same edit in
		// both lists and on node 2110.
		node2115.npc.questPredicates.conditions.add (new QuestConditionType (64, QuestPredicateType.not_completed, ""));
		node2115.npc.questPredicates.conditions.add (new QuestConditionType (64, QuestPredicateType.state_not_at, "put_out_fire"));
		node2115.npc.questPredicates.conditions.add (new QuestConditionType (64, QuestPredicateType.state_not_at, "return_to_crye"));
		}
		// The portal and the NPC are both attached before this single call for node 2115.
		LocationHelpers.construct_node (node2115, this);

		};
			}
	}
