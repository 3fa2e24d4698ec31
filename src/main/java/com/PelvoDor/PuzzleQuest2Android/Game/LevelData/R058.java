/*
 * Builds room R058 from four nodes: a door back to R057, a Werewolf quest encounter, a loot pile
 * and a portal. Unlike the other rooms here, two nodes attach real quest conditions: the loot pile
 * checks that quest 58 has started, and the portal combines two checks on quest 29 under the
 * operation any. As in the other rooms, each node is filled in and then passed with this graph to
 * LocationHelpers.construct_node.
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

public class R058 extends Graph {
	public R058(){
		NodeType node0580 = new NodeType();
		node0580.name = RoomID.id0580;
		node0580.x = 311;
		node0580.y = 339;
		node0580.waypoint = false;
		node0580.hidden = false;
		node0580.questPredicates = new QuestConditionsType();
		node0580.questPredicates.operation = ConditionsOperationType.all;
		node0580.questPredicates.conditions = new ArrayList<QuestConditionType>();
		////// DOOR
		node0580.door = new DoorType();
		// This sw door answers R057's ne door at node0573 and lands on id0573.
		node0580.door.dir = DoorDirectionType.sw;
		node0580.door.name="[0012_LOCKNAME]";
		node0580.door.dest = new DestinationType();
		node0580.door.dest.teleportArea=RoomID.R057;
		node0580.door.dest.teleportNode=RoomID.id0573;
		node0580.door.dest.name="[0012_1_DESTNAME]";
		node0580.door.dest.exitFacingDir=DoorDirectionType.sw;
		node0580.door.iconOffsetX = 0;
		node0580.door.iconOffsetY=0;
		LocationHelpers.construct_node(node0580,this);

		NodeType node0581 = new NodeType();
		node0581.name = RoomID.id0581;
		node0581.x = 389;
		node0581.y = 319;
		node0581.waypoint = false;
		node0581.hidden = false;
		node0581.questPredicates = new QuestConditionsType();
		node0581.questPredicates.operation = ConditionsOperationType.all;
		node0581.questPredicates.conditions = new ArrayList<QuestConditionType>();
		////// Quest Encounter
		node0581.questEncounter = new EncounterType();
		node0581.questEncounter.monster="Werewolf";
		node0581.questEncounter.iconOffsetX=28;
		node0581.questEncounter.iconOffsetY=-18;
		node0581.questEncounter.grid="Default8x8";
		node0581.questEncounter.name="None";
		node0581.questEncounter.ambush=false;
		// monsterNumber 67 falls between R057's 66 and R059's 68.
		node0581.questEncounter.monsterNumber=67;
		node0581.questEncounter.asset="img_icon_loot";
		node0581.questEncounter.facing=MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(node0581,this);

		NodeType node0582 = new NodeType();
		node0582.name = RoomID.id0582;
		node0582.x = 514;
		node0582.y = 363;
		node0582.waypoint = false;
		node0582.hidden = false;
		node0582.questPredicates = new QuestConditionsType();
		node0582.questPredicates.operation = ConditionsOperationType.all;
		node0582.questPredicates.conditions = new ArrayList<QuestConditionType>();
		////// Loot
		node0582.loot = new LootType();
		node0582.loot.difficulty=1;
		node0582.loot.name="[0255_LOOTNAME]";
		node0582.loot.asset="LootPile1";
		node0582.loot.iconOffsetX=38;
		node0582.loot.iconOffsetY=19;
		// lootSaveUID 10 differs from the chest UIDs 58 and 59 in the neighbouring rooms.
		node0582.loot.lootSaveUID=10;
		node0582.loot.questPredicates = new QuestConditionsType();
		node0582.loot.questPredicates.operation = ConditionsOperationType.all;
		node0582.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// This single entry, under operation all, is the only condition on the loot pile, while
		// the node's own list stays empty.
		node0582.loot.questPredicates.conditions.add(new QuestConditionType(58,QuestPredicateType.started,""));
		LocationHelpers.construct_node(node0582,this);

		NodeType node0583 = new NodeType();
		node0583.name = RoomID.id0583;
		node0583.x = 321;
		node0583.y = 276;
		node0583.waypoint = false;
		node0583.hidden = false;
		node0583.questPredicates = new QuestConditionsType();
		node0583.questPredicates.operation = ConditionsOperationType.all;
		node0583.questPredicates.conditions = new ArrayList<QuestConditionType>();
		////// PORTAL
		/// Open once quest 29 is completed or has reached its "return_to_crye" state.
		node0583.portal = new PortalType();
		node0583.portal.questPredicates = new QuestConditionsType();
		// This list is the only one in these rooms that uses operation any; every other list uses
		// all.
		node0583.portal.questPredicates.operation = ConditionsOperationType.any;
		node0583.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// Both entries test the same quest, 29, and differ only in predicate type and the state
		// string.
		node0583.portal.questPredicates.conditions.add(new QuestConditionType(29,QuestPredicateType.completed,""));
		node0583.portal.questPredicates.conditions.add(new QuestConditionType(29,QuestPredicateType.state_at,"return_to_crye"));
		// The portal sets no destination fields here, only its predicates and zero icon offsets.
		node0583.portal.iconOffsetX=0;
		node0583.portal.iconOffsetY=0;
		LocationHelpers.construct_node(node0583,this);
	}
}
