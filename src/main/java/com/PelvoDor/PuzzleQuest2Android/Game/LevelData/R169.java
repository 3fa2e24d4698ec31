/*
 * Builds a three-node map graph in its constructor. The nodes are an NPC offering quest 69, an
 * unlocked door to R170, and a portal gated on quest 69. Each is filled in and then passed to
 * LocationHelpers.construct_node. The NPC's predicates require quest 69 not completed, while the
 * portal's require it completed. Because of that, the two predicate sets can never both hold at
 * the same time.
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

public class R169 extends Graph {
	public R169() {
		
		NodeType n0 = new NodeType();
			n0.name = RoomID.id1690;

			n0.x = 379;
			n0.y = 266;
			n0.waypoint = false;
			n0.hidden = false;
			n0.questPredicates = new QuestConditionsType();
			n0.questPredicates.operation = ConditionsOperationType.all;
			n0.questPredicates.conditions = new ArrayList<QuestConditionType>();
			
			n0.npc = new NPCType();
			n0.npc.avatar = "GoblinWitch";
			n0.npc.iconOffsetX = 16;
			n0.npc.iconOffsetY = -28;
			n0.npc.name = "[0033_ENCNAME]";
			n0.npc.mercenary = false;
			n0.npc.crafting = false;
			n0.npc.gambling = false;
			n0.npc.healing = false;
			n0.npc.rebuilding = false;
			n0.npc.quests = new ArrayList<Integer>();
			// Only quest 69 is listed, and it is also the quest named in both the NPC's and the
			// portal's predicates.
			n0.npc.quests.add(69);
			n0.npc.alerts = new ArrayList<>();
			n0.npc.facing = NPCFacingDirection.left;
			n0.npc.questPredicates = new QuestConditionsType();
			n0.npc.questPredicates.operation = ConditionsOperationType.all;
			n0.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
			// Under the all operation, quest 67 must be completed and quest 69 not yet completed.
			// The same 67 prerequisite appears on the NPC at R165's id1651.
			n0.npc.questPredicates.conditions.add(new QuestConditionType(67, QuestPredicateType.completed, ""));
			n0.npc.questPredicates.conditions.add(new QuestConditionType(69, QuestPredicateType.not_completed, ""));
	
		LocationHelpers.construct_node(n0, this);
	
		NodeType n1 = new NodeType();
			n1.name = RoomID.id1691;

			n1.x = 254;
			n1.y = 335;
			n1.waypoint = false;
			n1.hidden = false;
			n1.questPredicates = new QuestConditionsType();
			n1.questPredicates.operation = ConditionsOperationType.all;
			n1.questPredicates.conditions = new ArrayList<QuestConditionType>();

			n1.door = new DoorType();
			// No barrier is set on this node, so the door to R170 carries no lock data.
			n1.door.dir = DoorDirectionType.sw;
			n1.door.name = "[1691_DOORNAME]";
			n1.door.dest = new DestinationType();
			n1.door.dest.teleportArea = RoomID.R170;
			n1.door.dest.teleportNode = RoomID.id1700;
			n1.door.dest.name = "[0012_1_DESTNAME]";
			n1.door.dest.exitFacingDir = DoorDirectionType.sw;

			n1.door.iconOffsetX = 0;
			n1.door.iconOffsetY = 2;
	
		LocationHelpers.construct_node(n1, this);
	
		NodeType n2 = new NodeType();
			n2.name = RoomID.id1692;

			n2.x = 474;
			n2.y = 280;
			n2.waypoint = false;
			n2.hidden = false;
			n2.questPredicates = new QuestConditionsType();
			n2.questPredicates.operation = ConditionsOperationType.all;
			n2.questPredicates.conditions = new ArrayList<QuestConditionType>();
			
			n2.portal = new PortalType();
			n2.portal.questPredicates = new QuestConditionsType();
			n2.portal.questPredicates.operation = ConditionsOperationType.all;
			n2.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
			// Requires quest 69 completed, which is exactly when the NPC's not_completed condition
			// on 69 fails. For example, while 69 is open only the NPC's set can hold, and after it
			// is completed only this portal's set can.
			n2.portal.questPredicates.conditions.add(new QuestConditionType(69, QuestPredicateType.completed, ""));

			// The portal icon is offset by 3 and 1, whereas the portal in R165 uses 0 and 0.
			n2.portal.iconOffsetX = 3;
			n2.portal.iconOffsetY = 1;
	
		LocationHelpers.construct_node(n2, this);
	}
}
