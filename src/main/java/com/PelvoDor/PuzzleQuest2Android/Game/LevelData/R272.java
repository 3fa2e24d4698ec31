/*
 * Builds a seven-node map graph in its constructor, filling each NodeType in turn and passing it
 * with this graph to LocationHelpers.construct_node. The nodes are two doors (to R273 and back to
 * R271), a quest encounter, three NPCs, one bare node and a portal. Quest 57 ties the room
 * together. All three NPCs carry a not_completed predicate on it, and two of them also have alerts
 * gated on its state_at "defeat_the_dark_elf". The portal carries a completed predicate on it, so
 * the NPCs and the portal test opposite outcomes of the same quest.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R272 extends Graph
{

    public R272()
    {
        NodeType node;
        node = new NodeType();
        node.name = RoomID.id2720;
        node.x = 566;
        node.y = 189;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Door Data
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.ne;
        node.door.name = "[1760_DOORNAME]";
        // Destination
        node.door.dest = new DestinationType();
        // Forms a two-way link with R273: this door lands on id2732, and R273's door at id2732
        // leads back to id2720 here.
        node.door.dest.teleportArea = RoomID.R273;
        node.door.dest.teleportNode = RoomID.id2732;
        node.door.dest.name = "[0036_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.ne;
        // Offsets -1, 1 nudge the door icon from the node's position at 566, 189.
        node.door.iconOffsetX = -1;
        node.door.iconOffsetY = 1;
        LocationHelpers.construct_node(node,this);
        node = new NodeType();
        node.name = RoomID.id2721;
        node.x = 338;
        node.y = 260;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Quest Encounter Data
        node.questEncounter = new EncounterType();
        // Unlike the static encounters in R271 and R273, this node uses questEncounter, an
        // EncounterType, and sets no defeatedSaveUID. Its monsterNumber 282 sits between R271's
        // 280 and 281 and R273's 283.
        node.questEncounter.monster = "";
        node.questEncounter.iconOffsetX = -43;
        node.questEncounter.iconOffsetY = -1;
        node.questEncounter.grid = "";
        node.questEncounter.name = "None";
        node.questEncounter.ambush = false;
        node.questEncounter.monsterNumber = 282;
        node.questEncounter.asset = "img_icon_loot";
        node.questEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(node,this);
        node = new NodeType();
        node.name = RoomID.id2722;
        node.x = 558;
        node.y = 334;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Door Data
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.se;
        node.door.name = "[1760_DOORNAME]";
        // Destination
        node.door.dest = new DestinationType();
        // Returns to R271's id2712, whose door points back here to id2722, so the pair has to be
        // edited together.
        node.door.dest.teleportArea = RoomID.R271;
        node.door.dest.teleportNode = RoomID.id2712;
        node.door.dest.name = "[0023_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.ne;
        node.door.iconOffsetX = -1;
        node.door.iconOffsetY = 0;
        LocationHelpers.construct_node(node,this);
        node = new NodeType();
        node.name = RoomID.id2723;
        node.x = 231;
        node.y = 255;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // NPC Data
        node.npc = new NPCType();
        // Three NPC nodes follow (id2723, id2724, id2725). Each gets every service flag false, an
        // empty quests list, facing right, and an NPC-level predicate on quest 57.
        node.npc.avatar = "JarrumBlackstone";
        node.npc.iconOffsetX = -31;
        node.npc.iconOffsetY = -20;
        node.npc.name = "[9036_NPC_NAME]";
        node.npc.mercenary = false;
        node.npc.crafting = false;
        node.npc.gambling = false;
        node.npc.healing = false;
        node.npc.rebuilding = false;
        // quests and the alerts list just below are both created even when nothing is added to
        // them, as at id2724, so neither is left null.
        node.npc.quests = new ArrayList<>();
        // AlertData
        node.npc.alerts = new ArrayList<NPCAlertType>();
        // The alert is built fully, including its quest condition, before it is added to this
        // NPC's alerts list.
        NPCAlertType questState = new NPCAlertType();
        questState.text = "[2723_1A_TEXT]";
        // delay 3000 differs from the 8000 used by id2725's alert, while both use loopDelay 10000,
        // so the two alerts gated on the same quest state are not timed alike.
        questState.delay = 3000;
        questState.loopDelay = 10000;
        questState.questPredicates = new QuestConditionsType();
        questState.questPredicates.operation = ConditionsOperationType.all;
        questState.questPredicates.conditions = new ArrayList<QuestConditionType >();
        // A single condition under operation all: quest 57 at state "defeat_the_dark_elf", with
        // the quest id passed as a short.
        questState.questPredicates.conditions.add(new QuestConditionType(
                (short) 57,
                QuestPredicateType.state_at,
                "defeat_the_dark_elf"));
        node.npc.alerts.add(questState);
        node.npc.facing = NPCFacingDirection.right;
        node.npc.questPredicates = new QuestConditionsType();
        node.npc.questPredicates.operation = ConditionsOperationType.all;
        node.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // This NPC predicate is separate from the node's own questPredicates, which stay empty. It
        // gates the NPC on quest 57 being not_completed, the opposite test to the portal at
        // id2727.
        node.npc.questPredicates.conditions.add(new QuestConditionType((short) 57, QuestPredicateType.not_completed, ""));
        LocationHelpers.construct_node(node,this);
        node = new NodeType();
        node.name = RoomID.id2724;
        node.x = 284;
        node.y = 200;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // NPC Data
        node.npc = new NPCType();
        node.npc.avatar = "Farmer_Female_3";
        node.npc.iconOffsetX = -25;
        node.npc.iconOffsetY = -8;
        node.npc.name = "[9008_NPC_NAME]";
        node.npc.mercenary = false;
        node.npc.crafting = false;
        node.npc.gambling = false;
        node.npc.healing = false;
        node.npc.rebuilding = false;
        node.npc.quests = new ArrayList<>();
        // AlertData
        node.npc.alerts = new ArrayList<NPCAlertType>();
        // id2724 gets an alerts list but adds nothing to it, so this NPC has no alert, unlike
        // id2723 and id2725.
        node.npc.facing = NPCFacingDirection.right;
        node.npc.questPredicates = new QuestConditionsType();
        node.npc.questPredicates.operation = ConditionsOperationType.all;
        node.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.npc.questPredicates.conditions.add(new QuestConditionType((short) 57, QuestPredicateType.not_completed, ""));
        LocationHelpers.construct_node(node,this);
        node = new NodeType();
        node.name = RoomID.id2725;
        node.x = 243;
        node.y = 329;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // NPC Data
        node.npc = new NPCType();
        node.npc.avatar = "Farmer_Male_2";
        node.npc.iconOffsetX = -26;
        node.npc.iconOffsetY = -9;
        // Shares the name key [9008_NPC_NAME] with id2724 but uses a different avatar and slightly
        // different icon offsets.
        node.npc.name = "[9008_NPC_NAME]";
        node.npc.mercenary = false;
        node.npc.crafting = false;
        node.npc.gambling = false;
        node.npc.healing = false;
        node.npc.rebuilding = false;
        node.npc.quests = new ArrayList<>();
        // AlertData
        node.npc.alerts = new ArrayList<NPCAlertType>();
        NPCAlertType questState2 = new NPCAlertType();
        questState2.text = "[2725_1A_TEXT]";
        // Same quest condition as id2723's alert, but with delay 8000 instead of 3000.
        questState2.delay = 8000;
        questState2.loopDelay = 10000;
        questState2.questPredicates = new QuestConditionsType();
        questState2.questPredicates.operation = ConditionsOperationType.all;
        questState2.questPredicates.conditions = new ArrayList<QuestConditionType >();
        questState2.questPredicates.conditions.add(new QuestConditionType(
                (short) 57,
                QuestPredicateType.state_at,
                "defeat_the_dark_elf"));
        node.npc.alerts.add(questState2);
        node.npc.facing = NPCFacingDirection.right;
        node.npc.questPredicates = new QuestConditionsType();
        node.npc.questPredicates.operation = ConditionsOperationType.all;
        node.npc.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Same not_completed gate on quest 57 as the other two NPCs, only written over several
        // lines.
        node.npc.questPredicates.conditions.add(new QuestConditionType(
                (short) 57,
                QuestPredicateType.not_completed,
                ""));
        LocationHelpers.construct_node(node,this);
        node = new NodeType();
        node.name = RoomID.id2726;
        node.x = 427;
        node.y = 268;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // id2726 gets only a position, flags and empty predicates, with no door, NPC, encounter or
        // portal attached.
        LocationHelpers.construct_node(node,this);
        node = new NodeType();
        node.name = RoomID.id2727;
        node.x = 401;
        node.y = 189;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Portal Data
        node.portal = new PortalType();
        // The portal has its own predicate block in addition to the node's, and it requires quest
        // 57 completed, the opposite of the three NPCs' not_completed gate.
        node.portal.questPredicates = new QuestConditionsType();
        node.portal.questPredicates.operation = ConditionsOperationType.all;
        node.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
        node.portal.questPredicates.conditions.add(new QuestConditionType(
                (short) 57,
                QuestPredicateType.completed,
                ""));
        // Zero offsets keep the portal icon at the node's position, 401, 189.
        node.portal.iconOffsetX = 0;
        node.portal.iconOffsetY = 0;
        LocationHelpers.construct_node(node,this);
    }
}
