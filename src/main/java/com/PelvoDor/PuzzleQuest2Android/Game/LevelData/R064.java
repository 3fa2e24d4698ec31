/*
 * Builds a small area graph with two nodes, a door and an NPC. Each node is a NodeType filled in
 * field by field and then passed, together with this graph, to LocationHelpers.construct_node. The
 * door's destination is a node in area R065 rather than one built here. The only non-empty
 * conditions are on the NPC's two timed alerts, which are both gated on the value 43 with the
 * completed predicate.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCAlertType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R064 extends Graph
{
	public R064()
	{
		//node 0640 - door - se
		NodeType n0640 = new NodeType();
		n0640.name = RoomID.id0640;
		n0640.x = 497;
		n0640.y = 360;
		n0640.waypoint = false;
		n0640.hidden = false;
		n0640.questPredicates = new QuestConditionsType();
		n0640.questPredicates.operation = ConditionsOperationType.all;
		n0640.questPredicates.conditions = new ArrayList<QuestConditionType>();
		n0640.door = new DoorType();
		n0640.door.dir = DoorDirectionType.se;
		n0640.door.name = "[0012_LOCKNAME]";
		n0640.door.dest = new DestinationType();
		// The exit lands on node id0652 in R065, and R065's door at id0652 points back to id0640
		// here. The two areas are therefore linked in both directions, and renaming either
		// identifier breaks the pair.
		n0640.door.dest.teleportArea = RoomID.R065;
		n0640.door.dest.teleportNode = RoomID.id0652;
		n0640.door.dest.name = "[0023_1_DESTNAME]";
		n0640.door.dest.exitFacingDir = DoorDirectionType.se;
		n0640.door.iconOffsetX = 0;
		n0640.door.iconOffsetY = 0;
		LocationHelpers.construct_node(n0640, this);
		
		//node 0641 - Crye
		NodeType n0641 = new NodeType();
		n0641.name = RoomID.id0641;
		n0641.x = 438;
		n0641.y = 327;
		n0641.waypoint = false;
		n0641.hidden = false;
		n0641.questPredicates = new QuestConditionsType();
		n0641.questPredicates.operation = ConditionsOperationType.all;
		n0641.questPredicates.conditions = new ArrayList<QuestConditionType>();
		n0641.npc = new NPCType();
		n0641.npc.avatar = "Crye";
		n0641.npc.iconOffsetX = -44;
		n0641.npc.iconOffsetY = -18;
		n0641.npc.name = "[9074_NPC_NAME]";
		n0641.npc.mercenary = false;
		n0641.npc.crafting = false;
		n0641.npc.gambling = false;
		n0641.npc.healing = false;
		n0641.npc.rebuilding = false;
		n0641.npc.quests = new ArrayList<Integer>();
		n0641.npc.alerts = new ArrayList<NPCAlertType>();
		// One NPCAlertType variable is reused for both alerts. A new object is created before each
		// fill-in, so filling the second alert does not change the first one already added to the
		// list.
		NPCAlertType alert = new NPCAlertType();
		alert.text = "[0641_1A_TEXT]";
		// The two alerts differ only in text and in delay (3000 versus 8000). They share loopDelay
		// 10000 and the same single 'all' condition, 43 completed.
		alert.delay = 3000;
		alert.loopDelay = 10000;
		alert.questPredicates = new QuestConditionsType();
		alert.questPredicates.operation = ConditionsOperationType.all;
		alert.questPredicates.conditions = new ArrayList<QuestConditionType>(); 
		// The third argument is empty here. In these level files it holds a state name only for
		// the state_at and state_not_at predicates.
		QuestConditionType cond = new QuestConditionType(43, QuestPredicateType.completed, "");
		alert.questPredicates.conditions.add(cond);
		n0641.npc.alerts.add(alert);
		alert = new NPCAlertType();
		alert.text = "[0641_2A_TEXT]";
		alert.delay = 8000;
		alert.loopDelay = 10000;
		alert.questPredicates = new QuestConditionsType();
		alert.questPredicates.operation = ConditionsOperationType.all;
		alert.questPredicates.conditions = new ArrayList<QuestConditionType>(); 
		// cond is reassigned to a fresh QuestConditionType, so each alert owns its own condition
		// object even though the two conditions are equal.
		cond = new QuestConditionType(43, QuestPredicateType.completed, "");
		alert.questPredicates.conditions.add(cond);
		n0641.npc.alerts.add(alert);
		n0641.npc.facing = NPCFacingDirection.right;
		n0641.npc.questPredicates = new QuestConditionsType();
		n0641.npc.questPredicates.operation = ConditionsOperationType.all;
		// The NPC's own predicate list stays empty. In this graph, condition 43 therefore applies
		// only to the alerts and not to the NPC.
		n0641.npc.questPredicates.conditions = new ArrayList<QuestConditionType>(); 
		LocationHelpers.construct_node(n0641, this);
	}
}
