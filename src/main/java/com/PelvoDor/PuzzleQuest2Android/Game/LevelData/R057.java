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
 * Room R057 joins three rooms: its doors lead to R056, R059 and R058, with wolf encounters on the
 * other nodes. Each node goes to construct_node only after all of its fields are set.
 */
public class R057  extends Graph {
	public R057(){
		NodeType it0570 = new NodeType();
		it0570.name = RoomID.id0570;
		it0570.x = 240;
		it0570.y = 344;
		it0570.waypoint = false;
		it0570.hidden = false;
		it0570.questPredicates = new QuestConditionsType();
		it0570.questPredicates.operation = ConditionsOperationType.all;
		it0570.questPredicates.conditions = new ArrayList<QuestConditionType>();
		////// DOOR
		it0570.door = new DoorType();
		it0570.door.dir = DoorDirectionType.sw;
		it0570.door.name="[0012_LOCKNAME]";
		it0570.door.dest = new DestinationType();
		it0570.door.dest.teleportArea=RoomID.R056;
		// Back-link to the ne door at id0564 in R056. That door targets id0570, so this node id
		// and that target must stay in step.
		it0570.door.dest.teleportNode=RoomID.id0564;
		it0570.door.dest.name="[0012_1_DESTNAME]";
		it0570.door.dest.exitFacingDir=DoorDirectionType.sw;
		it0570.door.iconOffsetX = 0;
		it0570.door.iconOffsetY=0;
		LocationHelpers.construct_node(it0570,this);

		NodeType it0571 = new NodeType();
		it0571.name = RoomID.id0571;
		it0571.x = 401;
		it0571.y = 261;
		it0571.waypoint = false;
		it0571.hidden = false;
		it0571.questPredicates = new QuestConditionsType();
		it0571.questPredicates.operation = ConditionsOperationType.all;
		it0571.questPredicates.conditions = new ArrayList<QuestConditionType>();
		//// Static Encounter
		it0571.staticEncounter = new StaticEncounterType();
		it0571.staticEncounter.monster="TundraWolf";
		it0571.staticEncounter.iconOffsetX=2;
		it0571.staticEncounter.iconOffsetY=-32;
		it0571.staticEncounter.defeatedSaveUID=52;
		it0571.staticEncounter.grid="Default8x8";
		it0571.staticEncounter.name="[0571_ENCNAME]";
		it0571.staticEncounter.ambush=false;
		// monsterNumber 65 continues the 63 to 68 run. defeatedSaveUID 52 is not used by any other
		// node in these rooms.
		it0571.staticEncounter.monsterNumber=65;
		it0571.staticEncounter.asset="img_icon_loot";
		it0571.staticEncounter.facing=MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(it0571,this);

		NodeType it0572 = new NodeType();
		it0572.name = RoomID.id0572;
		it0572.x = 254;
		it0572.y = 183;
		it0572.waypoint = false;
		it0572.hidden = false;
		it0572.questPredicates = new QuestConditionsType();
		it0572.questPredicates.operation = ConditionsOperationType.all;
		it0572.questPredicates.conditions = new ArrayList<QuestConditionType>();
		////// DOOR
		it0572.door = new DoorType();
		it0572.door.dir = DoorDirectionType.nw;
		it0572.door.name="[0012_LOCKNAME]";
		it0572.door.dest = new DestinationType();
		it0572.door.dest.teleportArea=RoomID.R059;
		// Paired with the se door at R059 id0590, which leads back to id0572. The directions here
		// and there are opposite, nw and se.
		it0572.door.dest.teleportNode=RoomID.id0590;
		it0572.door.dest.name="[0025_1_DESTNAME]";
		it0572.door.dest.exitFacingDir=DoorDirectionType.nw;
		it0572.door.iconOffsetX = 0;
		it0572.door.iconOffsetY=0;
		LocationHelpers.construct_node(it0572,this);

		NodeType it0573 = new NodeType();
		it0573.name = RoomID.id0573;
		it0573.x = 540;
		it0573.y = 185;
		it0573.waypoint = false;
		it0573.hidden = false;
		it0573.questPredicates = new QuestConditionsType();
		it0573.questPredicates.operation = ConditionsOperationType.all;
		it0573.questPredicates.conditions = new ArrayList<QuestConditionType>();
		////// DOOR
		it0573.door = new DoorType();
		it0573.door.dir = DoorDirectionType.ne;
		it0573.door.name="[0012_LOCKNAME]";
		it0573.door.dest = new DestinationType();
		it0573.door.dest.teleportArea=RoomID.R058;
		// Paired with the sw door at R058 id0580, which leads back to id0573. The dest name key
		// "[0036_1_DESTNAME]" is the same one used by the ne door in R056.
		it0573.door.dest.teleportNode=RoomID.id0580;
		it0573.door.dest.name="[0036_1_DESTNAME]";
		it0573.door.dest.exitFacingDir=DoorDirectionType.ne;
		it0573.door.iconOffsetX = 0;
		it0573.door.iconOffsetY=0;
		LocationHelpers.construct_node(it0573,this);

		NodeType it0574 = new NodeType();
		it0574.name = RoomID.id0574;
		it0574.x = 417;
		it0574.y = 352;
		it0574.waypoint = false;
		it0574.hidden = false;
		it0574.questPredicates = new QuestConditionsType();
		it0574.questPredicates.operation = ConditionsOperationType.all;
		it0574.questPredicates.conditions = new ArrayList<QuestConditionType>();
		//// Static Encounter
		it0574.staticEncounter = new StaticEncounterType();
		it0574.staticEncounter.monster="RabidTundraWolf";
		it0574.staticEncounter.iconOffsetX=28;
		it0574.staticEncounter.iconOffsetY=-18;
		it0574.staticEncounter.defeatedSaveUID=53;
		it0574.staticEncounter.grid="Default8x8";
		// The name key "[0574_ENCNAME]" is reused by R059 node id0591, which holds the same
		// monster, RabidTundraWolf. Both encounters therefore show whatever this key resolves to.
		it0574.staticEncounter.name="[0574_ENCNAME]";
		it0574.staticEncounter.ambush=false;
		it0574.staticEncounter.monsterNumber=66;
		it0574.staticEncounter.asset="img_icon_loot";
		it0574.staticEncounter.facing=MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(it0574,this);
	}
}
