/*
 * Builds the R237 room graph in its constructor from four nodes, each completed and then passed
 * with this graph to LocationHelpers.construct_node. N1 and N3 are doors joining R235 and R238. N2
 * is an NPC that offers quest 82, and N4 is a portal whose own condition list requires quest 82 to
 * be started. The NPC and the portal therefore share that one quest id: changing it in one place
 * without the other breaks the link between talking to the NPC and the portal's condition.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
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

public class R237 extends Graph{
	public R237()
	{
// ------------------------------------------------------------//
		NodeType N1 = new NodeType();
		N1.name = RoomID.id2370;
		N1.x = 559;
		N1.y = 195;
		N1.waypoint = false;
		N1.hidden = false;

		N1.questPredicates = new QuestConditionsType();
		N1.questPredicates.operation = ConditionsOperationType.all;
		N1.questPredicates.conditions = new ArrayList<QuestConditionType>();
		

//door specialty
		N1.door = new DoorType();
		N1.door.dir = DoorDirectionType.ne;
		N1.door.name = "[1691_DOORNAME]";
		N1.door.dest = new DestinationType();
		// This door targets id2353 in R235, whose door targets id2370, this node, closing the pair
		// from the other side.
		N1.door.dest.teleportArea = RoomID.R235;
		N1.door.dest.teleportNode = RoomID.id2353;
		N1.door.dest.name = "[0036_1_DESTNAME]";
		N1.door.dest.exitFacingDir = DoorDirectionType.ne;
		N1.door.iconOffsetX = 0;
		N1.door.iconOffsetY = 1;
		

		LocationHelpers.construct_node(N1, this);
// ------------------------------------------------------------//
		NodeType N2 = new NodeType();
		N2.name = RoomID.id2371;
		N2.x = 403;
		N2.y = 264;
		N2.waypoint = false;
		N2.hidden = false;

		N2.questPredicates = new QuestConditionsType();
		N2.questPredicates.operation = ConditionsOperationType.all;
		N2.questPredicates.conditions = new ArrayList<QuestConditionType>();
		

//npc specialty
		N2.npc = new NPCType();
		// Avatar is a plain string key; the display name is the bracketed string, passed through
		// unchanged.
		N2.npc.avatar = "Goblin";
		N2.npc.iconOffsetX = -20;
		N2.npc.iconOffsetY = -31;
		N2.npc.name = "[0035_ENCNAME]";
		N2.npc.mercenary = false;
	    N2.npc.crafting = false;
	    N2.npc.gambling = false;
	    N2.npc.healing = false;
	    N2.npc.rebuilding = false;
	    // The quest list holds the single id 82, the same id the N4 portal tests for.
	    N2.npc.quests = new ArrayList<Integer>();
		N2.npc.quests.add(82);
		// Alerts start empty and nothing is added.
		N2.npc.alerts = new ArrayList<>();
	    N2.npc.facing = NPCFacingDirection.right;

		// The NPC carries its own conditions object, separate from the node's, and both are empty
		// under the all operation.
		N2.npc.questPredicates = new QuestConditionsType();
		N2.npc.questPredicates.operation = ConditionsOperationType.all;
		N2.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
		

		LocationHelpers.construct_node(N2, this);
// ------------------------------------------------------------//
		NodeType N3 = new NodeType();
		N3.name = RoomID.id2372;
		N3.x = 248;
		N3.y = 331;
		N3.waypoint = false;
		N3.hidden = false;

		N3.questPredicates = new QuestConditionsType();
		N3.questPredicates.operation = ConditionsOperationType.all;
		N3.questPredicates.conditions = new ArrayList<QuestConditionType>();
		

//door specialty
		N3.door = new DoorType();
		N3.door.dir = DoorDirectionType.sw;
		N3.door.name = "[1691_DOORNAME]";
		N3.door.dest = new DestinationType();
		// This door targets id2380 in R238, whose door leads back to id2372 here.
		N3.door.dest.teleportArea = RoomID.R238;
		N3.door.dest.teleportNode = RoomID.id2380;
		N3.door.dest.name = "[0012_1_DESTNAME]";
		N3.door.dest.exitFacingDir = DoorDirectionType.sw;
		N3.door.iconOffsetX = 0;
		N3.door.iconOffsetY = 0;
		

		LocationHelpers.construct_node(N3, this);
// ------------------------------------------------------------//
		NodeType N4 = new NodeType();
		N4.name = RoomID.id2373;
		N4.x = 470;
		N4.y = 268;
		N4.waypoint = false;
		N4.hidden = false;

		N4.questPredicates = new QuestConditionsType();
		N4.questPredicates.operation = ConditionsOperationType.all;
		N4.questPredicates.conditions = new ArrayList<QuestConditionType>();
		

//portal specialty
		N4.portal = new PortalType();
		// This is the only non-empty conditions list in these rooms: one condition on quest 82
		// with the started predicate and an empty string as its third argument.
		N4.portal.questPredicates = new QuestConditionsType();
		N4.portal.questPredicates.operation = ConditionsOperationType.all;
		N4.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
		N4.portal.questPredicates.conditions.add(new QuestConditionType(82, QuestPredicateType.started, ""));
		N4.portal.iconOffsetX = 0;
		N4.portal.iconOffsetY = 0;
		

		LocationHelpers.construct_node(N4, this);
// ------------------------------------------------------------//
	}
}
