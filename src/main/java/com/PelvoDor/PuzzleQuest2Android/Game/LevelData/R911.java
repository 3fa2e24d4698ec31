/*
 * Builds the R911 room graph in its constructor from four nodes, each configured and then passed
 * with this graph to LocationHelpers.construct_node. The nodes are a door back to node id9035 in
 * R903, a healing and rebuilding NPC gated on quest 50 being completed, a loot encounter placed
 * next to that NPC, and a plain node.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.EncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCAlertType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R911 extends Graph {

	public R911() {
    NodeType temp;

		temp = new NodeType();
		temp.name = RoomID.id9110;
		temp.x = 139;
		temp.y = 332;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<QuestConditionType>();

		// The door sends the player to node id9035 of area R903, facing sw, the same direction as
		// the door itself.
		temp.door = new DoorType();
		temp.door.dir = DoorDirectionType.sw;
		temp.door.name = "[9110_DOORNAME]";
		temp.door.dest = new DestinationType();
		temp.door.dest.teleportArea = RoomID.R903;
		temp.door.dest.teleportNode = RoomID.id9035;
		temp.door.dest.name = "[9110_1_DESTNAME]";
		temp.door.dest.exitFacingDir = DoorDirectionType.sw;
		temp.door.iconOffsetX = 3;
		temp.door.iconOffsetY = -1;

		LocationHelpers.construct_node(temp, this);
		
		temp = new NodeType();
		temp.name = RoomID.id9111;
		temp.x = 361;
		temp.y = 249;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<QuestConditionType>();

		// This is the only NPC in the room with healing and rebuilding enabled. The condition
		// added below makes it depend on quest 50 being completed.
		temp.npc = new NPCType();
		temp.npc.avatar = "JarrumBlackstone";
		temp.npc.iconOffsetX = 26;
		temp.npc.iconOffsetY = -11;
		temp.npc.name = "[9036_NPC_NAME]";
		temp.npc.mercenary = false;
		temp.npc.crafting = false;
		temp.npc.gambling = false;
		temp.npc.healing = true;
		temp.npc.rebuilding = true;
		temp.npc.quests = new ArrayList<>();
		temp.npc.alerts = new ArrayList<NPCAlertType>();
		
		// Both alerts have empty condition lists, so the NPC predicates alone gate them. Their
		// delays of 3000 and 8000 share a loopDelay of 10000, which offsets the messages by 5000.
		NPCAlertType npcAlert = new NPCAlertType();
		npcAlert.text = "[9111_1A_TEXT]";
		npcAlert.delay = 3000;
		npcAlert.loopDelay = 10000;
		npcAlert.questPredicates = new QuestConditionsType();
		npcAlert.questPredicates.operation = ConditionsOperationType.all;
		npcAlert.questPredicates.conditions = new ArrayList<QuestConditionType>();
		temp.npc.alerts.add(npcAlert);
		
		npcAlert = new NPCAlertType();
		npcAlert.text = "[9111_2A_TEXT]";
		npcAlert.delay = 8000;
		npcAlert.loopDelay = 10000;
		npcAlert.questPredicates = new QuestConditionsType();
		npcAlert.questPredicates.operation = ConditionsOperationType.all;
		npcAlert.questPredicates.conditions = new ArrayList<QuestConditionType>();
		temp.npc.alerts.add(npcAlert);
		temp.npc.facing = NPCFacingDirection.left;
		temp.npc.questPredicates = new QuestConditionsType();
		temp.npc.questPredicates.operation = ConditionsOperationType.all;
		temp.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
		
		temp.npc.questPredicates.conditions.add(new QuestConditionType(50, QuestPredicateType.completed, ""));

		LocationHelpers.construct_node(temp, this);
		
		temp = new NodeType();
		temp.name = RoomID.id9112;
		temp.x = 362;
		temp.y = 249;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<QuestConditionType>();

		// The encounter node id9112 at (362, 249) is one unit from the NPC node id9111 at (361,
		// 249). The icon offsets of 28 and 26 on the same y offset of -11 place the two icons side
		// by side.
		temp.questEncounter = new EncounterType();
		temp.questEncounter.monster = "";
		temp.questEncounter.iconOffsetX = 28;
		temp.questEncounter.iconOffsetY = -11;
		temp.questEncounter.grid = "";
		temp.questEncounter.name = "None";
		temp.questEncounter.ambush = false;
		temp.questEncounter.monsterNumber = 9;
		temp.questEncounter.asset = "img_icon_loot";
		temp.questEncounter.facing = MonsterFacingDirection.automatic;

		LocationHelpers.construct_node(temp, this);
		
		// Node id9113 has no door, NPC or encounter, only its position and an empty condition
		// list.
		temp = new NodeType();
		temp.name = RoomID.id9113;
		temp.x = 317;
		temp.y = 265;
		temp.waypoint = false;
		temp.hidden = false;
		temp.questPredicates = new QuestConditionsType();
		temp.questPredicates.operation = ConditionsOperationType.all;
		temp.questPredicates.conditions = new ArrayList<QuestConditionType>();

		LocationHelpers.construct_node(temp, this);
	}

}
