package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BarrierClassType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BarrierType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

/**
 * Area R093. It links back to R092 and on to R094 and R095. Three of its nodes react to quest 30:
 * the barrier on id0931, the NPC on id0932 and the portal on id0935.
 */
public class R093 extends Graph
{
	public R093()
	{
		// nodes
		NodeType n;

		n = new NodeType();
		n.name = RoomID.id0930;
		n.x = 570;
		n.y = 337;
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
			d.name = "[0012_LOCKNAME]";                            // Door Name
			{
				DestinationType dest = new DestinationType();

				// Pairs with R094's door on id0940, which targets id0930. Both ends change
				// together.
				dest.teleportArea = RoomID.R094;                            // Area Destination
				dest.teleportNode = RoomID.id0940;                         // Node Destination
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
		n.name = RoomID.id0931;
		n.x = 401;
		n.y = 250;
		n.waypoint = false;
		n.hidden = false;
		{
			QuestConditionsType qp = new QuestConditionsType();
			qp.operation = ConditionsOperationType.all;
			qp.conditions = new ArrayList<>();
			n.questPredicates = qp;
		}
		{
			BarrierType b = new BarrierType();

			b.class_type = BarrierClassType.quest_;                 // Barrier Class
			b.noPicking = false;                                  // Disallow picking attempts
			b.noBashing = false;                                  // Disallow bashing attempts
			b.noKnocking = false;                                 // Disallow knocking attempts
			b.name = "[0661_LOCKNAME]";                            // Barrier Name
			b.ignoreStats = false;                                // Ignore player stats
			b.questIcon = "";                                    // The icon asset to use for puzzle
			b.questText = "None";                                    // The text to show on the puzzle
			{
				QuestConditionsType qp = new QuestConditionsType();
				// With "any", the barrier opens once at least one condition holds: quest 30 not
				// started, quest 30 at state return_to_gess, or quest 30 completed. It stays shut
				// only while quest 30 is in progress at some other state. Each added condition can
				// only widen when it opens.
				qp.operation = ConditionsOperationType.any;
				qp.conditions = new ArrayList<>();

				// Quest ID: 30
				qp.conditions.add(new QuestConditionType(30, QuestPredicateType.not_started, ""));

				// Only state_at passes a state name. The not_started and completed conditions pass
				// none.
				qp.conditions.add(new QuestConditionType(30, QuestPredicateType.state_at,
						"return_to_gess"));

				qp.conditions.add(new QuestConditionType(30, QuestPredicateType.completed, ""));

				b.questPredicates = qp;         // The predicates required to unlock
			}
			n.barrier = b;
		}
		LocationHelpers.construct_node(n, this);

		n = new NodeType();
		n.name = RoomID.id0932;
		n.x = 495;
		n.y = 203;
		n.waypoint = false;
		n.hidden = false;
		{
			QuestConditionsType qp = new QuestConditionsType();
			qp.operation = ConditionsOperationType.all;
			qp.conditions = new ArrayList<>();
			n.questPredicates = qp;
		}
		{
			NPCType npc = new NPCType();

		npc.avatar = "Gess";                                 // Npc graphical asset key
			npc.iconOffsetX = 26;                                      // Asset offset x
			npc.iconOffsetY = -20;                                     // Asset offset y
		npc.name = "[900C_NPC_NAME]";                          // Npc name
			npc.mercenary = false;                                       // Is Mercenary NPC
			npc.crafting = false;                                        // Is Crafting NPC
			npc.gambling = false;                                        // Is Gambling NPC
			npc.healing = false;                                         // Is Healing NPC
			npc.rebuilding = false;                                      // Is Rebuilding NPC
			// Both lists are empty, so this NPC activates no quests or alerts of its own.
			npc.quests = new ArrayList<>();                               // The quests to activate
			npc.alerts = new ArrayList<>();                               // The alerts to activate
			npc.facing = NPCFacingDirection.left;                                // Facing direction originally

			{
				QuestConditionsType qp = new QuestConditionsType();
				// Gess shows only while quest 30 is at return_to_gess, the same state that opens
				// the barrier on id0931. Keep the state name spelled identically in both places,
				// or the NPC and the barrier fall out of step.
				qp.operation = ConditionsOperationType.all;
				qp.conditions = new ArrayList<>();

				// Quest ID: 30
				qp.conditions.add(new QuestConditionType(30, QuestPredicateType.state_at,
						"return_to_gess"));

				npc.questPredicates = qp;      // The predicates required for the NPC
			}

			n.npc = npc;
		}
		LocationHelpers.construct_node(n, this);

		n = new NodeType();
		n.name = RoomID.id0933;
		n.x = 239;
		n.y = 175;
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

				// Return side of R092's door on id0920. The se door there maps to this nw door,
				// and the exit facing mirrors it.
				dest.teleportArea = RoomID.R092;                            // Area Destination
				dest.teleportNode = RoomID.id0920;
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
		n.name = RoomID.id0934;
		n.x = 210;
		n.y = 354;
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

			d.dir = DoorDirectionType.sw;                          // Direction from which the door is viewing
			d.name = "[0412_DOORNAME]";
			{
				DestinationType dest = new DestinationType();

				// sw door to R095 node id0952. Unlike the other doors here, its name uses a
				// DOORNAME key.
				dest.teleportArea = RoomID.R095;                            // Area Destination
				dest.teleportNode = RoomID.id0952;                         // Node Destination
				dest.name = "[0012_1_DESTNAME]";                            // Destination Name
				dest.exitFacingDir = DoorDirectionType.sw;                     // Facing direction of exit icon

				d.dest = dest;
			}
			d.iconOffsetX = 0;                                       // Asset offset x
			d.iconOffsetY = 0;                                      // Asset offset y

			n.door = d;
		}
		LocationHelpers.construct_node(n, this);

		n = new NodeType();
		n.name = RoomID.id0935;
		n.x = 397;
		n.y = 309;
		n.waypoint = false;
		n.hidden = false;
		{
			QuestConditionsType qp = new QuestConditionsType();
			qp.operation = ConditionsOperationType.all;
			qp.conditions = new ArrayList<>();
			n.questPredicates = qp;
		}
		{
			PortalType p = new PortalType();
		{
				// With "all" and a single condition, the portal unlocks only after quest 30 is
				// completed. If quest 30 is renumbered, the barrier, NPC and portal conditions all
				// need the new ID.
				QuestConditionsType qp = new QuestConditionsType();
				qp.operation = ConditionsOperationType.all;
				qp.conditions = new ArrayList<>();

				// Quest ID: 30
				qp.conditions.add(new QuestConditionType(30, QuestPredicateType.completed, ""));

				p.questPredicates = qp;         // The predicates required for the portal to be unlocked
			}
			p.iconOffsetX = 0;                                       // Asset offset x
			p.iconOffsetY = 0;                                      // Asset offset y

			n.portal = p;
		}
		LocationHelpers.construct_node(n, this);
	}
}
