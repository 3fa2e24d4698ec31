/*
 * Builds the graph for a five-node room reached from R122 and leading to R124. The first three
 * nodes repeat R121's layout of entry door, encounter and exit door at the same coordinates. Two
 * more encounter nodes follow the exit. Each node is configured and passed with this graph to
 * LocationHelpers.construct_node in the order written, so the exit door is handed over before the
 * two extra fights.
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

public class R123 extends Graph
{
	public R123()
	{
		NodeType l;

		l = new NodeType();
		l.name = RoomID.id1230;
		// 253, 191 is the same point R121 uses for its entry door, and the next two nodes also
		// reuse R121's coordinates.
		l.x = 253;
		l.y = 191;
		l.waypoint = false;
		l.hidden = false;
		l.questPredicates = new QuestConditionsType();
			l.questPredicates.operation = ConditionsOperationType.all;
			l.questPredicates.conditions = new ArrayList<>();

		l.door = new DoorType();
			l.door.dir = DoorDirectionType.nw;
			l.door.name = "[1184_DOORNAME]";
			l.door.dest = new DestinationType();
				l.door.dest.teleportArea = RoomID.R122;
				// This door leads back to id1222, the exit node of R122, whose door in turn
				// targets id1230 here.
				l.door.dest.teleportNode = RoomID.id1222;
				l.door.dest.name = "[0025_1_DESTNAME]";
				l.door.dest.exitFacingDir = DoorDirectionType.nw;
			l.door.iconOffsetX = 0;
			l.door.iconOffsetY = 0;
		LocationHelpers.construct_node(l,this);

		l = new NodeType();
		l.name = RoomID.id1231;
		l.x = 384;
		l.y = 255;
		l.waypoint = false;
		l.hidden = false;
		l.questPredicates = new QuestConditionsType();
			l.questPredicates.operation = ConditionsOperationType.all;
			l.questPredicates.conditions = new ArrayList<>();

		// The mummy fight faces left instead of the automatic facing used in R121 and R124, and it
		// takes save key 124 and monster number 139.
		l.staticEncounter = new StaticEncounterType();
			l.staticEncounter.monster = "Mummy";
			l.staticEncounter.iconOffsetX = 22;
			l.staticEncounter.iconOffsetY = -13;
			l.staticEncounter.defeatedSaveUID = 124;
			l.staticEncounter.grid = "Fracture";
			l.staticEncounter.name = "[1181_ENCNAME]";
			l.staticEncounter.ambush = false;
			l.staticEncounter.monsterNumber = 139;
			l.staticEncounter.asset = "img_icon_loot";
			l.staticEncounter.facing = MonsterFacingDirection.left;
		LocationHelpers.construct_node(l,this);

		l = new NodeType();
		l.name = RoomID.id1232;
		l.x = 576;
		l.y = 343;
		l.waypoint = false;
		l.hidden = false;
		l.questPredicates = new QuestConditionsType();
			l.questPredicates.operation = ConditionsOperationType.all;
			l.questPredicates.conditions = new ArrayList<>();

		l.door = new DoorType();
			l.door.dir = DoorDirectionType.se;
			l.door.name = "[1184_DOORNAME]";
			l.door.dest = new DestinationType();
				l.door.dest.teleportArea = RoomID.R124;
				// R124's first node is id1240, and its door points back to id1232, so these two
				// names must stay in step.
				l.door.dest.teleportNode = RoomID.id1240;
				l.door.dest.name = "[0023_1_DESTNAME]";
				l.door.dest.exitFacingDir = DoorDirectionType.se;
			l.door.iconOffsetX = 0;
			l.door.iconOffsetY = 0;
		LocationHelpers.construct_node(l,this);

		l = new NodeType();
		// This node is declared after the exit door even though its x of 375 lies between the
		// entry door's 253 and the exit's 576. Node order here follows the listing, not the
		// layout.
		l.name = RoomID.id1233;
		l.x = 375;
		l.y = 186;
		l.waypoint = false;
		l.hidden = false;
		l.questPredicates = new QuestConditionsType();
			l.questPredicates.operation = ConditionsOperationType.all;
			l.questPredicates.conditions = new ArrayList<>();

		l.staticEncounter = new StaticEncounterType();
			// Both zombie encounters share the name token [9096_NPC_NAME], but they have distinct
			// save keys (88 and 90) and monster numbers (140 and 141). A copied block must change
			// both values.
			l.staticEncounter.monster = "Zombie";
			l.staticEncounter.iconOffsetX = 15;
			l.staticEncounter.iconOffsetY = -10;
			l.staticEncounter.defeatedSaveUID = 88;
			l.staticEncounter.grid = "Circle";
			l.staticEncounter.name = "[9096_NPC_NAME]";
			l.staticEncounter.ambush = false;
			l.staticEncounter.monsterNumber = 140;
			l.staticEncounter.asset = "img_icon_loot";
			l.staticEncounter.facing = MonsterFacingDirection.left;
		LocationHelpers.construct_node(l,this);

		l = new NodeType();
		l.name = RoomID.id1234;
		l.x = 508;
		l.y = 263;
		l.waypoint = false;
		l.hidden = false;
		l.questPredicates = new QuestConditionsType();
			l.questPredicates.operation = ConditionsOperationType.all;
			l.questPredicates.conditions = new ArrayList<>();

		l.staticEncounter = new StaticEncounterType();
			l.staticEncounter.monster = "Zombie";
			l.staticEncounter.iconOffsetX = 20;
			l.staticEncounter.iconOffsetY = -11;
			l.staticEncounter.defeatedSaveUID = 90;
			// The second zombie uses the Cross grid where the first uses Circle. Otherwise the two
			// differ only in icon offsets, position and keys.
			l.staticEncounter.grid = "Cross";
			l.staticEncounter.name = "[9096_NPC_NAME]";
			l.staticEncounter.ambush = false;
			l.staticEncounter.monsterNumber = 141;
			l.staticEncounter.asset = "img_icon_loot";
			l.staticEncounter.facing = MonsterFacingDirection.left;
		LocationHelpers.construct_node(l,this);

	} 
}
