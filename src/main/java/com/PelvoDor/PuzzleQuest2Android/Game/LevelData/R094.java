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

/**
 * Area R094. It holds a door back to R093, one static encounter, and a door chaining out to R042.
 */
public class R094 extends Graph
{
	public R094()
	{
		// nodes
		NodeType n;

		n = new NodeType();
		n.name = RoomID.id0940;
		n.x = 175;
		n.y = 209;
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
			d.name = "[0012_LOCKNAME]";                            // Door Name
			{
				DestinationType dest = new DestinationType();

				// Pairs with R093's door on id0930, which targets id0940. Changing either node
				// name or area means updating both ends.
				dest.teleportArea = RoomID.R093;                            // Area Destination
				dest.teleportNode = RoomID.id0930;                         // Node Destination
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
		n.name = RoomID.id0941;
		n.x = 367;
		n.y = 302;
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
		e.monster = "Orc";                            // Monster class name
			e.iconOffsetX = 20;                                       // Asset offset x
			e.iconOffsetY = -12;                                      // Asset offset y
			// Saved games record this value for the defeated encounter. Changing it detaches
			// defeats already saved under 97.
			e.defeatedSaveUID = 97;                                // UID used in saves
			e.grid = "Default8x8";                                // Static grid name
			e.name = "[0422_ENCNAME]";                                // Encounter name
			e.ambush = false;                                        // Has first turn
			e.monsterNumber = 110;                             // The type number of monster to spawn
		e.asset = "img_icon_loot";                               // Asset graphical name
			e.facing = MonsterFacingDirection.automatic;                           // Initial facing direction of icon

			n.staticEncounter = e;
		}
		LocationHelpers.construct_node(n, this);

		// Node: Chain to R042
		n = new NodeType();
		n.name = RoomID.id0942;
		n.x = 495;
		n.y = 358;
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

			d.dir = DoorDirectionType.se;                          // Direction from which the door is viewing
			d.name = "[0424_DOORNAME]";
			{
				DestinationType dest = new DestinationType();

				// Leads to node id0424 in R042, through the se door with the se exit facing. No
				// return door to this node appears here.
				dest.teleportArea = RoomID.R042;                            // Area Destination
				dest.teleportNode = RoomID.id0424;                         // Node Destination
				dest.name = "[0023_1_DESTNAME]";                            // Destination Name
				dest.exitFacingDir = DoorDirectionType.se;                     // Facing direction of exit icon

				d.dest = dest;
			}
			d.iconOffsetX = 0;                                       // Asset offset x
			d.iconOffsetY = 0;                                      // Asset offset y

			n.door = d;
		}
		LocationHelpers.construct_node(n, this);
	}
}
