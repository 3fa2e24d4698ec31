/*
 * Builds a room graph of seven nodes, registering each one in turn through
 * LocationHelpers.construct_node with this graph. The first node is a door whose destination is
 * area R035 and node id0352. Three nodes (id0371, id0373, id0374) are waypoints that carry only an
 * empty predicate list. The other nodes hold a quest encounter, a chest gated on a started
 * condition for 9, and a portal whose conditions also refer to 9. As in the neighbouring rooms,
 * every predicate object and list is created fresh for its own node.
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

public class R037 extends Graph {
	public R037()
	{
		NodeType nt = new NodeType();
		nt.name = RoomID.id0370;
		nt.x = 379;
		nt.y = 141;
		nt.waypoint = false;
		nt.hidden = false;
		
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();

		// The door points nw, and the arrival facing se is its opposite, the same pairing R038's
		// first door uses.
		nt.door = new DoorType();
		nt.door.dir = DoorDirectionType.nw;
		nt.door.name     = "[0352_DOORNAME]";
		nt.door.dest = new DestinationType();
		nt.door.dest.teleportArea = RoomID.R035;
		nt.door.dest.teleportNode = RoomID.id0352;
		nt.door.dest.name = "[9120_1_DESTNAME]";
		nt.door.dest.exitFacingDir = DoorDirectionType.se;
		nt.door.iconOffsetX = 0;
		nt.door.iconOffsetY = 0;
		LocationHelpers.construct_node(nt, this);

		// Waypoint nodes set waypoint true and attach nothing beyond an empty predicate list: no
		// door, encounter, loot or portal.
		nt = new NodeType();
		nt.name = RoomID.id0371;
		nt.x = 265;
		nt.y = 200;
		nt.waypoint = true;
		nt.hidden = false;

		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(nt, this);

		nt = new NodeType();
		nt.name = RoomID.id0372;
		nt.x = 401;
		nt.y = 272;
		nt.waypoint = false;
		nt.hidden = false;

		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// This encounter is stored in questEncounter, and its icon sits at offset 34, -18 from the
		// node.
		nt.questEncounter = new EncounterType();
		nt.questEncounter.monster = "";
		nt.questEncounter.iconOffsetX    = 34;
		nt.questEncounter.iconOffsetY    = -18;
		nt.questEncounter.grid = "";
		nt.questEncounter.name           = "None";
		nt.questEncounter.ambush         = false;
		nt.questEncounter.monsterNumber    = 47;
		nt.questEncounter.asset          = "img_icon_loot";
		nt.questEncounter.facing         = MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(nt, this);

		// Another bare waypoint, built the same way as id0371.
		nt = new NodeType();
		nt.name = RoomID.id0373;
		nt.x = 487;
		nt.y = 308;
		nt.waypoint = true;
		nt.hidden = false;

		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(nt, this);

		// The third bare waypoint, again carrying only an empty predicate list.
		nt = new NodeType();
		nt.name = RoomID.id0374;
		nt.x = 540;
		nt.y = 279;
		nt.waypoint = true;
		nt.hidden = false;

		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(nt, this);

		nt = new NodeType();
		nt.name = RoomID.id0375;
		nt.x = 589;
		nt.y = 302;
		nt.waypoint = false;
		nt.hidden = false;

		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The chest node can carry a condition only in its own predicate list: 9 with started,
		// under all. The loot's own predicate list below stays empty.
		nt.questPredicates.conditions.add(new QuestConditionType(9, QuestPredicateType.started));

		nt.loot = new LootType();
		nt.loot.difficulty    = 1;
		nt.loot.name        = "[0255_LOOTNAME]";
		// The chest uses asset Chest2_NW, not the LootPile2 of R036, and its icon is shifted 29,
		// 15 from the node.
		nt.loot.asset         = "Chest2_NW";
		nt.loot.iconOffsetX         = 29;
		nt.loot.iconOffsetY         = 15;
		// lootSaveUID 7 differs from the 4 used by the loot pile in R036.
		nt.loot.lootSaveUID = 7;
		
		nt.loot.questPredicates = new QuestConditionsType();
		nt.loot.questPredicates.operation = ConditionsOperationType.all;
		nt.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();

		LocationHelpers.construct_node(nt, this);

		nt = new NodeType();
		nt.name = RoomID.id0376;
		nt.x = 453;
		nt.y = 241;
		nt.waypoint = false;
		nt.hidden = false;
		nt.questPredicates = new QuestConditionsType();
		nt.questPredicates.operation = ConditionsOperationType.all;
		nt.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// The portal's predicates switch to any. They list two conditions on 9: completed with an
		// empty text argument, and state_at with return_to_gess. This mirrors R036's portal, which
		// uses 15 and return_to_gibbins.
		nt.portal = new PortalType();
		nt.portal.questPredicates = new QuestConditionsType();
		nt.portal.questPredicates.operation = ConditionsOperationType.any;
		nt.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
		nt.portal.questPredicates.conditions.add(new QuestConditionType(9,QuestPredicateType.completed,""));
		nt.portal.questPredicates.conditions.add(new QuestConditionType(9, QuestPredicateType.state_at, "return_to_gess"));
		nt.portal.iconOffsetX = 0;
		nt.portal.iconOffsetY = 0;
		LocationHelpers.construct_node(nt, this);
	}
}
