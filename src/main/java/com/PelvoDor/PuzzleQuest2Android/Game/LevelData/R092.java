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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * Node layout for area R092. Every node is registered with this graph inside the constructor, so
 * the graph is complete once construction returns. Doors from here lead to R093, R090 and R091.
 */
public class R092 extends Graph
{
	public R092()
	{
		// nodes
		NodeType n;

		// Each node gets a fresh NodeType before its fields are set, because the previous one has
		// already been handed to construct_node. Reusing that object would alter the node already
		// registered.
		n = new NodeType();
		n.name = RoomID.id0920;
		n.x = 556;
		n.y = 321;
		n.waypoint = false;
		n.hidden = false;
		{
			// The conditions list is created empty rather than left null, so every node carries a
			// predicate object even when it names no quest requirement.
			QuestConditionsType qp = new QuestConditionsType();
			qp.operation = ConditionsOperationType.all;
			qp.conditions = new ArrayList<>();
			n.questPredicates = qp;
		}
		{
			DoorType d = new DoorType();

			// In every door of these areas exitFacingDir equals dir. Change both together if the
			// door's direction moves.
			d.dir = DoorDirectionType.se;                          // Direction from which the door is viewing
			d.name = "[0012_LOCKNAME]";                            // Door Name
			{
				DestinationType dest = new DestinationType();

				// This door and R093's door on id0933 target each other (id0920 <-> id0933).
				// Renaming or moving either node means updating both ends.
				dest.teleportArea = RoomID.R093;                            // Area Destination
				dest.teleportNode = RoomID.id0933;                         // Node Destination
				dest.name = "[0023_1_DESTNAME]";                            // Destination Name
				dest.exitFacingDir = DoorDirectionType.se;                     // Facing direction of exit icon

				d.dest = dest;
			}
			d.iconOffsetX = 0;                                       // Asset offset x
			d.iconOffsetY = 0;                                      // Asset offset y

			n.door = d;
		}
		LocationHelpers.construct_node(n, this);

		n = new NodeType();
		n.name = RoomID.id0921;
		n.x = 392;
		n.y = 255;
		n.waypoint = false;
		n.hidden = false;
		{
			QuestConditionsType qp = new QuestConditionsType();
			qp.operation = ConditionsOperationType.all;
			qp.conditions = new ArrayList<>();
			n.questPredicates = qp;
		}
		{
			StaticEncounterType e = new StaticEncounterType();
		e.monster = "OrcWolfMaster";                            // Monster class name
			e.iconOffsetX = -3;                                       // Asset offset x
			e.iconOffsetY = -29;                                      // Asset offset y
			// Saved games record this value, so changing it stops earlier saves from matching this
			// encounter. This area uses 81 and 82 for its two encounters.
			e.defeatedSaveUID = 81;                                // UID used in saves
			e.grid = "Default8x8";                                // Static grid name
			e.name = "[0921_ENCNAME]";                                // Encounter name
			e.ambush = false;                                        // Has first turn
			e.monsterNumber = 108;                             // The type number of monster to spawn
		e.asset = "img_icon_loot";                               // Asset graphical name
			e.facing = MonsterFacingDirection.automatic;                           // Initial facing direction of icon

			n.staticEncounter = e;
		}
		LocationHelpers.construct_node(n, this);

		n = new NodeType();
		n.name = RoomID.id0922;
		n.x = 538;
		n.y = 188;
		n.waypoint = false;
		n.hidden = false;
		{
			QuestConditionsType qp = new QuestConditionsType();
			qp.operation = ConditionsOperationType.all;
			qp.conditions = new ArrayList<>();
			n.questPredicates = qp;
		}
		{
			DoorType d = new DoorType();

			d.dir = DoorDirectionType.ne;                          // Direction from which the door is viewing
			d.name = "[0012_LOCKNAME]";
			{
				DestinationType dest = new DestinationType();

				// Leads to node id0902 in R090. Nothing shown here ties the return door on that
				// side to this node.
				dest.teleportArea = RoomID.R090;                            // Area Destination
				dest.teleportNode = RoomID.id0902;
				dest.name = "[0036_1_DESTNAME]";                            // Destination Name
				dest.exitFacingDir = DoorDirectionType.ne;                     // Facing direction of exit icon

				d.dest = dest;
			}
			d.iconOffsetX = 0;                                       // Asset offset x
			d.iconOffsetY = 0;                                      // Asset offset y

			n.door = d;
		}
		LocationHelpers.construct_node(n, this);

		n = new NodeType();
		n.name = RoomID.id0923;
		n.x = 259;
		n.y = 192;
		n.waypoint = false;
		n.hidden = false;
		{
			QuestConditionsType qp = new QuestConditionsType();
			qp.operation = ConditionsOperationType.all;
			qp.conditions = new ArrayList<>();
			n.questPredicates = qp;
		}
		{
			DoorType d = new DoorType();

			d.dir = DoorDirectionType.nw;                          // Direction from which the door is viewing
			d.name = "[0012_LOCKNAME]";
			{
				DestinationType dest = new DestinationType();

				// Leads to node id0912 in R091, through the nw door with the nw exit facing.
				dest.teleportArea = RoomID.R091;
				dest.teleportNode = RoomID.id0912;
				dest.name = "[0025_1_DESTNAME]";                            // Destination Name
				dest.exitFacingDir = DoorDirectionType.nw;                     // Facing direction of exit icon

				d.dest = dest;
			}
			d.iconOffsetX = 0;                                       // Asset offset x
			d.iconOffsetY = 0;                                      // Asset offset y

			n.door = d;
		}
		LocationHelpers.construct_node(n, this);

		n = new NodeType();
		n.name = RoomID.id0924;                                     // Node Name
		n.x = 280;                                                 // Position X
		n.y = 322;                                                 // Position Y
		// This is the only waypoint in R092, and the only node here with no door, encounter or
		// loot attached.
		n.waypoint = true;                                      // is waypoint
		n.hidden = false;                                       // hidden
		{
			QuestConditionsType qp = new QuestConditionsType();
			qp.operation = ConditionsOperationType.all;
			qp.conditions = new ArrayList<>();
			n.questPredicates = qp;
		}
		LocationHelpers.construct_node(n, this);

		n = new NodeType();
		n.name = RoomID.id0925;
		n.x = 377;
		n.y = 371;
		n.waypoint = false;
		n.hidden = false;
		{
			QuestConditionsType qp = new QuestConditionsType();
			qp.operation = ConditionsOperationType.all;
			qp.conditions = new ArrayList<>();
			n.questPredicates = qp;
		}
		{
			// Node id0925 carries both an encounter and a loot chest, each with its own icon
			// offsets so the two icons sit apart.
			StaticEncounterType e = new StaticEncounterType();
		e.monster = "OrcBerzerker";                            // Monster class name
			e.iconOffsetX = 24;                                       // Asset offset x
			e.iconOffsetY = -15;                                      // Asset offset y
			e.defeatedSaveUID = 82;                                // UID used in saves
			e.grid = "Default8x8";                                // Static grid name
			e.name = "[0712_ENCNAME]";                                // Encounter name
			e.ambush = false;                                        // Has first turn
			e.monsterNumber = 109;                             // The type number of monster to spawn
		e.asset = "img_icon_loot";                               // Asset graphical name
			e.facing = MonsterFacingDirection.automatic;                           // Initial facing direction of icon

			n.staticEncounter = e;
		}
		{
			LootType l = new LootType();

		l.difficulty = 1;                             // Difficulty
		l.name = "[9123_LOOTNAME]";                             // Loot name
			l.asset = "Chest1_NW";                               // Asset graphical name
			l.iconOffsetX = 47;                                       // Asset offset x
			l.iconOffsetY = 3;                                      // Asset offset y
			// Saved games refer to this value to remember the chest's state. Changing it detaches
			// state already saved under 49.
			l.lootSaveUID = 49;                            // UID used in saves
		{
				// The loot keeps its own predicate set, separate from the node's, so the chest's
				// requirements can differ from the node's.
				QuestConditionsType qp = new QuestConditionsType();
				qp.operation = ConditionsOperationType.all;
				qp.conditions = new ArrayList<>();
				l.questPredicates = qp;
			}
		n.loot = l;
		}
		LocationHelpers.construct_node(n, this);
	}
}
