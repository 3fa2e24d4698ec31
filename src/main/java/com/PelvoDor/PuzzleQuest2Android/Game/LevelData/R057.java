/*
 * Builds the hub room R057 from five nodes: three doors and two wolf encounters. Each NodeType is
 * filled in, given an empty predicate list under operation all, and then registered with this
 * graph through LocationHelpers.construct_node. The three doors lead to R056, R059 and R058, and
 * each of those rooms has a door that points back at the matching node here, so each link runs
 * both ways. Paired doors face opposite ways: for example, sw here is matched by ne in R056, and
 * nw here by se in R059.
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

/**
 * It holds no state of its own; the constructor is its only member.
 */
public class R057  extends Graph {
	public R057(){
		NodeType node0570 = new NodeType();
		node0570.name = RoomID.id0570;
		node0570.x = 240;
		node0570.y = 344;
		node0570.waypoint = false;
		node0570.hidden = false;
		node0570.questPredicates = new QuestConditionsType();
		node0570.questPredicates.operation = ConditionsOperationType.all;
		node0570.questPredicates.conditions = new ArrayList<QuestConditionType>();
		////// DOOR
		node0570.door = new DoorType();
		// This sw door answers R056's ne door at id0564. Its exitFacingDir repeats the door's own
		// direction, a pattern every door in these rooms follows.
		node0570.door.dir = DoorDirectionType.sw;
		node0570.door.name="[0012_LOCKNAME]";
		node0570.door.dest = new DestinationType();
		node0570.door.dest.teleportArea=RoomID.R056;
		node0570.door.dest.teleportNode=RoomID.id0564;
		node0570.door.dest.name="[0012_1_DESTNAME]";
		node0570.door.dest.exitFacingDir=DoorDirectionType.sw;
		node0570.door.iconOffsetX = 0;
		node0570.door.iconOffsetY=0;
		LocationHelpers.construct_node(node0570,this);

		NodeType node0571 = new NodeType();
		node0571.name = RoomID.id0571;
		node0571.x = 401;
		node0571.y = 261;
		node0571.waypoint = false;
		node0571.hidden = false;
		node0571.questPredicates = new QuestConditionsType();
		node0571.questPredicates.operation = ConditionsOperationType.all;
		node0571.questPredicates.conditions = new ArrayList<QuestConditionType>();
		//// Static Encounter
		node0571.staticEncounter = new StaticEncounterType();
		node0571.staticEncounter.monster="TundraWolf";
		node0571.staticEncounter.iconOffsetX=2;
		node0571.staticEncounter.iconOffsetY=-32;
		// Save UID 52 and monster number 65 continue the sequence begun in R056 (50 with 63, 51
		// with 64).
		node0571.staticEncounter.defeatedSaveUID=52;
		node0571.staticEncounter.grid="Default8x8";
		node0571.staticEncounter.name="[0571_ENCNAME]";
		node0571.staticEncounter.ambush=false;
		node0571.staticEncounter.monsterNumber=65;
		node0571.staticEncounter.asset="img_icon_loot";
		node0571.staticEncounter.facing=MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(node0571,this);

		NodeType node0572 = new NodeType();
		node0572.name = RoomID.id0572;
		node0572.x = 254;
		node0572.y = 183;
		node0572.waypoint = false;
		node0572.hidden = false;
		node0572.questPredicates = new QuestConditionsType();
		node0572.questPredicates.operation = ConditionsOperationType.all;
		node0572.questPredicates.conditions = new ArrayList<QuestConditionType>();
		////// DOOR
		node0572.door = new DoorType();
		node0572.door.dir = DoorDirectionType.nw;
		node0572.door.name="[0012_LOCKNAME]";
		node0572.door.dest = new DestinationType();
		// The door leads to id0590 in R059, whose se door at node0590 returns to id0572 here.
		node0572.door.dest.teleportArea=RoomID.R059;
		node0572.door.dest.teleportNode=RoomID.id0590;
		node0572.door.dest.name="[0025_1_DESTNAME]";
		node0572.door.dest.exitFacingDir=DoorDirectionType.nw;
		node0572.door.iconOffsetX = 0;
		node0572.door.iconOffsetY=0;
		LocationHelpers.construct_node(node0572,this);

		NodeType node0573 = new NodeType();
		node0573.name = RoomID.id0573;
		// The map coordinates (540, 185) and the ne direction are the same as R056's node0564, but
		// the destination here is R058's id0580.
		node0573.x = 540;
		node0573.y = 185;
		node0573.waypoint = false;
		node0573.hidden = false;
		node0573.questPredicates = new QuestConditionsType();
		node0573.questPredicates.operation = ConditionsOperationType.all;
		node0573.questPredicates.conditions = new ArrayList<QuestConditionType>();
		////// DOOR
		node0573.door = new DoorType();
		node0573.door.dir = DoorDirectionType.ne;
		node0573.door.name="[0012_LOCKNAME]";
		node0573.door.dest = new DestinationType();
		node0573.door.dest.teleportArea=RoomID.R058;
		node0573.door.dest.teleportNode=RoomID.id0580;
		// The destination name key is the same as on R056's ne door, although the target area is
		// different.
		node0573.door.dest.name="[0036_1_DESTNAME]";
		node0573.door.dest.exitFacingDir=DoorDirectionType.ne;
		node0573.door.iconOffsetX = 0;
		node0573.door.iconOffsetY=0;
		LocationHelpers.construct_node(node0573,this);

		NodeType node0574 = new NodeType();
		node0574.name = RoomID.id0574;
		node0574.x = 417;
		node0574.y = 352;
		node0574.waypoint = false;
		node0574.hidden = false;
		node0574.questPredicates = new QuestConditionsType();
		node0574.questPredicates.operation = ConditionsOperationType.all;
		node0574.questPredicates.conditions = new ArrayList<QuestConditionType>();
		//// Static Encounter
		node0574.staticEncounter = new StaticEncounterType();
		// The encounter name key [0574_ENCNAME] is used again by the RabidTundraWolf at R059's
		// node0591.
		node0574.staticEncounter.monster="RabidTundraWolf";
		node0574.staticEncounter.iconOffsetX=28;
		node0574.staticEncounter.iconOffsetY=-18;
		// defeatedSaveUID is 53 and monsterNumber is 66; R059 continues at 55 and 68.
		node0574.staticEncounter.defeatedSaveUID=53;
		node0574.staticEncounter.grid="Default8x8";
		node0574.staticEncounter.name="[0574_ENCNAME]";
		node0574.staticEncounter.ambush=false;
		node0574.staticEncounter.monsterNumber=66;
		node0574.staticEncounter.asset="img_icon_loot";
		node0574.staticEncounter.facing=MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(node0574,this);
	}
}
