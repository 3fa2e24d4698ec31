/*
 * Builds the node graph for room R178 in its constructor. There are four scoped blocks: a door, a
 * quest encounter, a quest barrier and a portal. Each block fills a fresh NodeType with an id, map
 * coordinates, flags and an empty node-level condition list under operation all. It then attaches
 * that node's feature object and passes the node to LocationHelpers.construct_node along with this
 * graph. No state is shared between blocks except the graph itself, and only the barrier and the
 * portal add entries to a condition list.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BarrierClassType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BarrierType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.EncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R178 extends Graph
{       
    public R178()
    {
        //1780: door to R179
        {
            // Every block follows the same order: it sets all fields of n first and calls
            // construct_node last, so the helper only ever sees a node whose fields are already
            // filled in.
            NodeType n = new NodeType();
            n.name = RoomID.id1780;
            n.x = 454;
            n.y = 286;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<>();
            n.door = new DoorType();
                n.door.dir = DoorDirectionType.ne;
                n.door.name = "[1760_DOORNAME]";
                n.door.dest = new DestinationType();
                    // The target is node 1794 in R179, whose own door targets 1780 here, so the
                    // two doors form a return pair; keep both ids in step if either node is
                    // renamed or moved.
                    n.door.dest.teleportArea = RoomID.R179;
                    n.door.dest.teleportNode = RoomID.id1794;
                    n.door.dest.name = "[1772_1_DESTNAME]";
                    // This side uses ne for both dir and exitFacingDir, while the matching door in
                    // R179 uses sw for both.
                    n.door.dest.exitFacingDir = DoorDirectionType.ne;
                n.door.iconOffsetX = -1;
                n.door.iconOffsetY = 0;
            LocationHelpers.construct_node(n, this);
        }

        //1781: quest encounter
        {
            NodeType n = new NodeType();
            n.name = RoomID.id1781;
            n.x = 391;
            n.y = 325;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<>();
            // A quest encounter is stored in questEncounter, a separate field from the
            // staticEncounter used in R179 and R180.
            n.questEncounter = new EncounterType();
                n.questEncounter.monster = "";
                n.questEncounter.iconOffsetX = 23;
                n.questEncounter.iconOffsetY = -16;
                n.questEncounter.grid = "Default8x8";
                n.questEncounter.name = "None";
                n.questEncounter.ambush = false;
                // This value of 186 differs from the 187, 188 and 189 given to the encounters in
                // R179 and R180.
                n.questEncounter.monsterNumber = 186;
                n.questEncounter.asset = "img_icon_loot";
                n.questEncounter.facing = MonsterFacingDirection.automatic;
            LocationHelpers.construct_node(n, this);
        }

        //1782: quest barrier
        {
            NodeType n = new NodeType();
            n.name = RoomID.id1782;
            n.x = 241;
            n.y = 247;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<>();
            n.barrier = new BarrierType();
                n.barrier.class_type = BarrierClassType.quest_;
                n.barrier.noPicking = false;
                n.barrier.noBashing = false;
                n.barrier.noKnocking = false;
                n.barrier.name = "[0661_LOCKNAME]";
                n.barrier.ignoreStats = false;
                n.barrier.questIcon = "";
                n.barrier.questText = "None";
                // The barrier keeps its own condition list, separate from the node-level list set
                // a few lines above, and only this inner list receives entries.
                n.barrier.questPredicates = new QuestConditionsType();
                // With operation all, both state_not_at checks must hold, so the predicate is met
                // only while the quest state is at neither search_room nor prepare_tonic; at
                // search_room, for example, the first check fails and so does the whole list.
                n.barrier.questPredicates.operation = ConditionsOperationType.all;
                n.barrier.questPredicates.conditions = new ArrayList<>();
                    n.barrier.questPredicates.conditions.add(new QuestConditionType(0x41, QuestPredicateType.state_not_at,"search_room"));
                    n.barrier.questPredicates.conditions.add(new QuestConditionType(0x41, QuestPredicateType.state_not_at,"prepare_tonic"));
            LocationHelpers.construct_node(n, this);
        }

        //1783: portal
        {
            NodeType n = new NodeType();
            n.name = RoomID.id1783;
            n.x = 476;
            n.y = 363;
            n.waypoint = false;
            n.hidden = false;
            n.questPredicates = new QuestConditionsType();
            n.questPredicates.operation = ConditionsOperationType.all;
            n.questPredicates.conditions = new ArrayList<>();
            n.portal = new PortalType();
                n.portal.questPredicates = new QuestConditionsType();
                // Operation any makes the portal's predicate true as soon as one entry holds:
                // either the completed check, or the quest state being at the named speak-to
                // state, which satisfies it on its own even before completion.
                n.portal.questPredicates.operation = ConditionsOperationType.any;
                n.portal.questPredicates.conditions = new ArrayList<>();
                    // All four conditions in this room pass the same first argument, 0x41, and
                    // differ only in predicate type and state string.
                    n.portal.questPredicates.conditions.add(new QuestConditionType(0x41, QuestPredicateType.completed, ""));
                    n.portal.questPredicates.conditions.add(new QuestConditionType(0x41, QuestPredicateType.state_at, "speak_to_samuel"));
                n.portal.iconOffsetX = 0;
                n.portal.iconOffsetY = -1;
            LocationHelpers.construct_node(n, this);
        }
   }
}
