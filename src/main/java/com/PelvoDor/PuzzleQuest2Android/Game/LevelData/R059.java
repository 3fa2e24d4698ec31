/*
 * Builds room R059 from three nodes: a door back to R057, a RabidTundraWolf encounter that also
 * guards a chest, and a door on to area R062. Each node is completed in id order and then passed
 * with this graph to LocationHelpers.construct_node, and all its predicate lists stay empty under
 * operation all.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * No fields or methods beyond the constructor.
 */
public class R059  extends Graph {
	public R059(){
		NodeType node0590 = new NodeType();
		node0590.name = RoomID.id0590;
		node0590.x = 490;
		node0590.y = 367;
		node0590.waypoint = false;
		node0590.hidden = false;
		node0590.questPredicates = new QuestConditionsType();
		node0590.questPredicates.operation = ConditionsOperationType.all;
		node0590.questPredicates.conditions = new ArrayList<QuestConditionType>();
		////// DOOR
		node0590.door = new DoorType();
		// This se door answers R057's nw door at node0572, and exitFacingDir se matches it.
		node0590.door.dir = DoorDirectionType.se;
		node0590.door.name="[0012_LOCKNAME]";
		node0590.door.dest = new DestinationType();
		node0590.door.dest.teleportArea=RoomID.R057;
		node0590.door.dest.teleportNode=RoomID.id0572;
		node0590.door.dest.name="[0023_1_DESTNAME]";
		node0590.door.dest.exitFacingDir=DoorDirectionType.se;
		// iconOffsetX is 1 here, while every other door in these rooms uses 0.
		node0590.door.iconOffsetX = 1;
		node0590.door.iconOffsetY=0;
		LocationHelpers.construct_node(node0590,this);

		NodeType node0591 = new NodeType();
		node0591.name = RoomID.id0591;
		node0591.x = 378;
		node0591.y = 308;
		node0591.waypoint = false;
		node0591.hidden = false;
		node0591.questPredicates = new QuestConditionsType();
		node0591.questPredicates.operation = ConditionsOperationType.all;
		node0591.questPredicates.conditions = new ArrayList<QuestConditionType>();
		//// Static Encounter
		node0591.staticEncounter = new StaticEncounterType();
		node0591.staticEncounter.monster="RabidTundraWolf";
		node0591.staticEncounter.iconOffsetX=26;
		node0591.staticEncounter.iconOffsetY=-17;
		// defeatedSaveUID 55 and monsterNumber 68 come after R058's quest encounter, which has
		// number 67 and no save UID.
		node0591.staticEncounter.defeatedSaveUID=55;
		node0591.staticEncounter.grid="Default8x8";
		// This reuses R057's [0574_ENCNAME] key for the same monster type.
		node0591.staticEncounter.name="[0574_ENCNAME]";
		node0591.staticEncounter.ambush=false;
		node0591.staticEncounter.monsterNumber=68;
		node0591.staticEncounter.asset="img_icon_loot";
		node0591.staticEncounter.facing=MonsterFacingDirection.automatic;
		node0591.loot = new LootType();
		node0591.loot.difficulty = 1;
		node0591.loot.name = "[9123_LOOTNAME]";
		node0591.loot.asset = "Chest1_SW";
		node0591.loot.iconOffsetX = 72;
		node0591.loot.iconOffsetY = -8;
		// lootSaveUID 58 sits next to R056's chest UID 59. Both chests use the same name key and
		// the Chest1_SW asset and differ only in difficulty (1 here, 2 there) and offsets.
		node0591.loot.lootSaveUID = 58;
		node0591.loot.questPredicates = new QuestConditionsType();
		node0591.loot.questPredicates.operation = ConditionsOperationType.all;
		node0591.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(node0591,this);

		NodeType node0592 = new NodeType();
		node0592.name = RoomID.id0592;
		node0592.x = 176;
		node0592.y = 222;
		node0592.waypoint = false;
		node0592.hidden = false;
		node0592.questPredicates = new QuestConditionsType();
		node0592.questPredicates.operation = ConditionsOperationType.all;
		node0592.questPredicates.conditions = new ArrayList<QuestConditionType>();
		////// DOOR
		node0592.door = new DoorType();
		node0592.door.dir = DoorDirectionType.nw;
		node0592.door.name="[0012_LOCKNAME]";
		node0592.door.dest = new DestinationType();
		// The door leads on to id0620 in area R062, with the same nw direction and destination
		// name key as R057's door into this room.
		node0592.door.dest.teleportArea=RoomID.R062;
		node0592.door.dest.teleportNode=RoomID.id0620;
		node0592.door.dest.name="[0025_1_DESTNAME]";
		node0592.door.dest.exitFacingDir=DoorDirectionType.nw;
		node0592.door.iconOffsetX = 0;
		node0592.door.iconOffsetY=0;
		LocationHelpers.construct_node(node0592,this);
	}

}
