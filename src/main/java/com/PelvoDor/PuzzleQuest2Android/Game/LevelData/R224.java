/*
 * Defines a seven-node area as a Graph subclass. Each node is filled with literal coordinates,
 * flags and at most one door, NPC or portal, then handed with this graph to
 * LocationHelpers.construct_node. Doors connect the area to R223, R229 and R225, and the R223 and
 * R225 links are matched by doors in those areas that point back here. Quest 89 ties two nodes
 * together: the NPC at id2245 lists it and requires it not completed, while the portal at id2246
 * requires it completed.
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

public class R224 extends Graph {
	public R224() {
		// id2240 is the return end of R223's id2232 door, so its destination must stay in step
		// with that node.
		NodeType n = new NodeType();
		n.name = RoomID.id2240;
		n.x = 590;
		n.y = 182;
		n.waypoint = false;
		n.hidden = false;
		
		n.questPredicates = new QuestConditionsType();
		n.questPredicates.operation = ConditionsOperationType.all;
		n.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		n.door = new DoorType();
		n.door.dir = DoorDirectionType.ne;
		n.door.name = "[1691_DOORNAME]";
		
		n.door.dest = new DestinationType();
		n.door.dest.teleportArea = RoomID.R223;
		n.door.dest.teleportNode = RoomID.id2232;
		n.door.dest.name = "[0036_1_DESTNAME]";
		n.door.dest.exitFacingDir = DoorDirectionType.ne;
		n.door.iconOffsetX = -1;
		n.door.iconOffsetY = 0;
		LocationHelpers.construct_node(n, this);
		
		
		// id2241 sets no door, NPC, encounter or portal, only a position and flags.
		NodeType n1 = new NodeType();
		n1.name = RoomID.id2241;
		n1.x = 544;
		n1.y = 214;
		n1.waypoint = false;
		n1.hidden = false;
		
		n1.questPredicates = new QuestConditionsType();
		n1.questPredicates.operation = ConditionsOperationType.all;
		n1.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(n1, this);
		
		
		NodeType n2 = new NodeType();
		n2.name = RoomID.id2242;
		n2.x = 442;
		n2.y = 266;
		// id2242 is the only node across these three areas with waypoint set to true.
		n2.waypoint = true;
		n2.hidden = false;
		
		n2.questPredicates = new QuestConditionsType();
		n2.questPredicates.operation = ConditionsOperationType.all;
		n2.questPredicates.conditions = new ArrayList<QuestConditionType>();
		LocationHelpers.construct_node(n2, this);
		
		
		NodeType n3 = new NodeType();
		n3.name = RoomID.id2243;
		n3.x = 262;
		n3.y = 354;
		n3.waypoint = false;
		n3.hidden = false;
		
		n3.questPredicates = new QuestConditionsType();
		n3.questPredicates.operation = ConditionsOperationType.all;
		n3.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		n3.door = new DoorType();
		n3.door.dir = DoorDirectionType.sw;
		n3.door.name = "[1691_DOORNAME]";
		
		n3.door.dest = new DestinationType();
		// This door leads to R229 node id2290, with exitFacingDir sw matching the door's own
		// direction.
		n3.door.dest.teleportArea = RoomID.R229;
		n3.door.dest.teleportNode = RoomID.id2290;
		n3.door.dest.name = "[0012_1_DESTNAME]";
		n3.door.dest.exitFacingDir = DoorDirectionType.sw;
		n3.door.iconOffsetX = -1;
		n3.door.iconOffsetY = 1;
		
		LocationHelpers.construct_node(n3, this);
		
		NodeType n4 = new NodeType();
		n4.name = RoomID.id2244;
		n4.x = 584;
		n4.y = 351;
		n4.waypoint = false;
		n4.hidden = false;
		
		n4.questPredicates = new QuestConditionsType();
		n4.questPredicates.operation = ConditionsOperationType.all;
		n4.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		n4.door = new DoorType();
		n4.door.dir = DoorDirectionType.se;
		n4.door.name = "[1691_DOORNAME]";
		
		n4.door.dest = new DestinationType();
		// This door is paired with R225 node id2250, whose door targets id2244 here, so both ends
		// must change together.
		n4.door.dest.teleportArea = RoomID.R225;
		n4.door.dest.teleportNode = RoomID.id2250;
		n4.door.dest.name = "[0023_1_DESTNAME]";
		n4.door.dest.exitFacingDir = DoorDirectionType.se;
		n4.door.iconOffsetX = 0;
		n4.door.iconOffsetY = 0;
		
		LocationHelpers.construct_node(n4, this);
		
		NodeType n5 = new NodeType();
		n5.name = RoomID.id2245;
		n5.x = 410;
		n5.y = 245;
		n5.waypoint = false;
		n5.hidden = false;
		
		n5.questPredicates = new QuestConditionsType();
		n5.questPredicates.operation = ConditionsOperationType.all;
		n5.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// The NPC's service flags (mercenary, crafting, gambling, healing, rebuilding) are all
		// false. Its alerts list is empty and its quests list holds only 89.
		n5.npc = new NPCType();
		n5.npc.avatar = "GoblinWizard";
		n5.npc.iconOffsetX = -24;
		n5.npc.iconOffsetY = -14;
		n5.npc.name = "[0024_ENCNAME]";
		n5.npc.mercenary = false;
		n5.npc.crafting = false;
		n5.npc.gambling = false;
		n5.npc.healing = false;
		n5.npc.rebuilding = false;
		n5.npc.quests = new ArrayList<Integer>();
		// The quest id added here is 89, the same id that both the NPC's conditions and the portal
		// at id2246 test.
		n5.npc.quests.add(89);
		n5.npc.alerts = new ArrayList<>();
		n5.npc.facing = NPCFacingDirection.right;		
		
		// The NPC has its own condition list, separate from the node's empty one. Its two
		// conditions are quest 68 completed and quest 89 not completed. For example, once 68 is
		// done and before 89 is, both hold; after 89 is completed, the second one fails.
		n5.npc.questPredicates = new QuestConditionsType();
		n5.npc.questPredicates.operation = ConditionsOperationType.all;
		n5.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
		n5.npc.questPredicates.conditions.add(new QuestConditionType(68, QuestPredicateType.completed, ""));
		n5.npc.questPredicates.conditions.add(new QuestConditionType(89, QuestPredicateType.not_completed, ""));
		
		
		LocationHelpers.construct_node(n5, this);
		
		NodeType n6 = new NodeType();
		n6.name = RoomID.id2246;
		n6.x = 440;
		n6.y = 360;
		n6.waypoint = false;
		n6.hidden = false;
		
		n6.questPredicates = new QuestConditionsType();
		n6.questPredicates.operation = ConditionsOperationType.all;
		n6.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// The portal gets its own condition list, apart from the node's, and no destination fields
		// are set on it here.
		n6.portal = new PortalType();
		
		n6.portal.questPredicates = new QuestConditionsType();
		n6.portal.questPredicates.operation = ConditionsOperationType.all;
		n6.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		// This is the complement of the NPC's 89 not_completed condition, so for any state of
		// quest 89 only one of the two conditions holds.
		n6.portal.questPredicates.conditions.add(new QuestConditionType(89, QuestPredicateType.completed, ""));
		
		n6.portal.iconOffsetX = 1;
		n6.portal.iconOffsetY = 1;
		
		LocationHelpers.construct_node(n6, this);
		
	}

}
