/*
 * Builds one map graph in its constructor. It fills four nodes in turn, and each NodeType gets a
 * screen position, visibility flags and quest predicates, plus a door, a static encounter, or an
 * encounter with loot. Each finished node is passed together with this graph to
 * LocationHelpers.construct_node. The single local node is then rebound to a new NodeType, so
 * fields set for one node are never written onto the next. The doors lead to R270 and R272, and
 * the one into R272 is half of a two-way link with R272's node id2722.
 */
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R271 extends Graph
{

    public R271()
    {
        NodeType node;
        node = new NodeType();
        node.name = RoomID.id2710;
        // x, y place the node on the room's map; the four nodes here span x 246 to 555 and y 182
        // to 306.
        node.x = 555;
        node.y = 191;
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
        // teleportArea selects the target graph and teleportNode the node inside it, so this exit
        // lands on id2707 in R270; exitFacingDir ne matches the door's own dir.
        node.door.dest.teleportArea = RoomID.R270;
        node.door.dest.teleportNode = RoomID.id2707;
        node.door.dest.name = "[0036_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.ne;
        // Icon offsets shift the door marker from the node's x, y; this door moves it 1 to the
        // right, while the door at id2712 uses -1.
        node.door.iconOffsetX = 1;
        node.door.iconOffsetY = 0;
        LocationHelpers.construct_node(node,this);
        node = new NodeType();
        node.name = RoomID.id2711;
        node.x = 408;
        node.y = 258;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        //Static Encounter Data
        node.staticEncounter = new StaticEncounterType();
        node.staticEncounter.monster = "VampireLord";
        node.staticEncounter.iconOffsetX = 0;
        node.staticEncounter.iconOffsetY = -35;
        // Each static encounter here has its own defeatedSaveUID: 196 here, 216 at id2713 and 195
        // in R273. Likewise, monsterNumber runs 280 and 281 in this room, then 282 in R272 and 283
        // in R273.
        node.staticEncounter.defeatedSaveUID = 196;
        node.staticEncounter.grid = "ArrowHead";
        node.staticEncounter.name = "[2531_ENCNAME]";
        node.staticEncounter.ambush = false;
        node.staticEncounter.monsterNumber = 280;
        node.staticEncounter.asset = "img_icon_loot";
        node.staticEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(node,this);
        node = new NodeType();
        node.name = RoomID.id2712;
        node.x = 246;
        node.y = 182;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        //Door Data
        node.door = new DoorType();
        node.door.dir = DoorDirectionType.nw;
        node.door.name = "[1760_DOORNAME]";
        // Destination
        node.door.dest = new DestinationType();
        // This door to R272's id2722 and R272's door at id2722, which leads back to id2712, form a
        // two-way link, so renaming or moving either end means editing both.
        node.door.dest.teleportArea =  RoomID.R272;
        node.door.dest.teleportNode = RoomID.id2722;
        node.door.dest.name = "[0025_1_DESTNAME]";
        node.door.dest.exitFacingDir = DoorDirectionType.nw;
        node.door.iconOffsetX = -1;
        node.door.iconOffsetY = 0;
        LocationHelpers.construct_node(node,this);
        node = new NodeType();
        node.name = RoomID.id2713;
        node.x = 391;
        node.y = 306;
        node.waypoint = false;
        node.hidden = false;
        node.questPredicates = new QuestConditionsType();
        node.questPredicates.operation = ConditionsOperationType.all;
        node.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Static Encounter Data
        node.staticEncounter = new StaticEncounterType();
        node.staticEncounter.monster = "VampiricMist";
        node.staticEncounter.iconOffsetX = -34;
        node.staticEncounter.iconOffsetY = 6;
        node.staticEncounter.defeatedSaveUID = 216;
        node.staticEncounter.grid = "Cross";
        node.staticEncounter.name = "None";
        node.staticEncounter.ambush = false;
        node.staticEncounter.monsterNumber = 281;
        node.staticEncounter.asset = "img_icon_loot";
        node.staticEncounter.facing = MonsterFacingDirection.automatic;
        // Loot Information
        node.loot = new LootType();
        // This node carries both a static encounter and a loot pile. The encounter icon is offset
        // left by (-34, 6) and the loot icon right by (38, 19), so the two markers sit on opposite
        // sides of the node point at 391, 306.
        node.loot.difficulty = 4;
        node.loot.name = "[9123_LOOTNAME]";
        node.loot.asset = "LootPile1";
        node.loot.iconOffsetX = 38;
        node.loot.iconOffsetY = 19;
        // The loot has its own questPredicates block, separate from the node's, built the same way
        // with operation all and a condition list that stays empty.
        node.loot.lootSaveUID = 103;
        node.loot.questPredicates = new QuestConditionsType();
        node.loot.questPredicates.operation = ConditionsOperationType.all;
        node.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Last node of this room; the constructor ends once it has been handed to construct_node.
        LocationHelpers.construct_node(node,this);
    }
}
