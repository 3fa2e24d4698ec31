/*
 * Builds a room graph of three nodes: two doors and a static encounter. Each node is filled in its
 * own block and passed with this graph to LocationHelpers.construct_node. No conditions are added
 * anywhere, so every condition list built here stays empty.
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
 * A constructor-only graph like R039 and R040. It imports no NPC, loot or portal types because it
 * builds none.
 */
public class R041 extends Graph {
	public R041() {
		{
			NodeType newNode = new NodeType();

			newNode.name = RoomID.id0410;
			newNode.x = 630;
			newNode.y = 215;
			newNode.waypoint = false;
			newNode.hidden = false;
			newNode.questPredicates = new QuestConditionsType();
			newNode.questPredicates.operation = ConditionsOperationType.all;
			newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();

			newNode.door = new DoorType();
			newNode.door.dir = DoorDirectionType.ne;
			newNode.door.name = "[0012_LOCKNAME]";
			newNode.door.dest = new DestinationType();
			// This door leads to node id0982 in graph R098. Unlike the other doors in these files,
			// it points ne, with a matching ne arrival facing.
			newNode.door.dest.teleportArea = RoomID.R098;
			newNode.door.dest.teleportNode = RoomID.id0982;
			newNode.door.dest.name = "[0410_1_DESTNAME]";
			newNode.door.dest.exitFacingDir = DoorDirectionType.ne;

			newNode.door.iconOffsetX = 0;

			newNode.door.iconOffsetY = 0;

			LocationHelpers.construct_node(newNode, this);
		}

		{
			NodeType newNode = new NodeType();

			newNode.name = RoomID.id0411;
			newNode.x = 430;
			newNode.y = 308;
			newNode.waypoint = false;
			newNode.hidden = false;
			newNode.questPredicates = new QuestConditionsType();
			newNode.questPredicates.operation = ConditionsOperationType.all;
			newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();

			// Unlike the quest encounters in R039 and R040, this static encounter names a monster
			// and a grid, sets defeatedSaveUID, and faces right instead of automatic.
			newNode.staticEncounter = new StaticEncounterType();
			newNode.staticEncounter.monster = "GoblinWizard";

			newNode.staticEncounter.iconOffsetX = -26;

			newNode.staticEncounter.iconOffsetY = -18;

			// 89 is the only save UID set in this graph; the quest encounters in R039 and R040 set
			// none.
			newNode.staticEncounter.defeatedSaveUID = 89;

			newNode.staticEncounter.grid = "Default8x8";

			newNode.staticEncounter.name = "[0024_ENCNAME]";

			newNode.staticEncounter.ambush = false;

			newNode.staticEncounter.monsterNumber = 51;

			newNode.staticEncounter.asset = "img_icon_loot";

			newNode.staticEncounter.facing = MonsterFacingDirection.right;

			LocationHelpers.construct_node(newNode, this);
		}

		{
			NodeType newNode = new NodeType();

			newNode.name = RoomID.id0412;
			newNode.x = 257;
			newNode.y = 386;
			newNode.waypoint = false;
			newNode.hidden = false;
			newNode.questPredicates = new QuestConditionsType();
			newNode.questPredicates.operation = ConditionsOperationType.all;
			newNode.questPredicates.conditions = new ArrayList<QuestConditionType>();

			newNode.door = new DoorType();
			newNode.door.dir = DoorDirectionType.sw;
			newNode.door.name = "[0412_DOORNAME]";
			newNode.door.dest = new DestinationType();
			// The second door leads to node id0420 in graph R042, facing sw on both the door and
			// arrival side.
			newNode.door.dest.teleportArea = RoomID.R042;
			newNode.door.dest.teleportNode = RoomID.id0420;
			newNode.door.dest.name = "[0012_1_DESTNAME]";
			newNode.door.dest.exitFacingDir = DoorDirectionType.sw;

			newNode.door.iconOffsetX = 0;

			newNode.door.iconOffsetY = 0;

			LocationHelpers.construct_node(newNode, this);
		}

	}
}
