/*
 * Builds a five-node area: an entry door back into R156, a quest encounter, a loot chest, a
 * waypoint and a portal gated by one quest condition. Each block creates a fresh NodeType, sets
 * its fields and passes it with this graph to LocationHelpers.construct_node, in the order the
 * nodes appear. The only door targets node id1562 of R156, which mirrors R156's door to id1570
 * here. The nodes differ mainly in which optional part they attach (door, questEncounter, loot or
 * portal), and id1573 attaches none.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.EncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.LootType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.PortalType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R157 extends Graph {

    public R157() {

        NodeType n;

        n = new NodeType();
        n.name = RoomID.id1570;
        n.x = 209;
        n.y = 361;
        n.waypoint = false;
        n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<QuestConditionType>();
        n.door = new DoorType();
        n.door.dir = DoorDirectionType.sw;
        // The door name matches the R156 side of this pair, and the sw direction here mirrors ne
        // there. Renaming or re-targeting one side without the other leaves the pair mismatched.
        n.door.name = "[1084_DOORNAME]";
        n.door.dest = new DestinationType();
        n.door.dest.teleportArea = RoomID.R156;
        n.door.dest.teleportNode = RoomID.id1562;
        n.door.dest.name = "[1570_1_DESTNAME]";
        n.door.dest.exitFacingDir = DoorDirectionType.sw;
        n.door.iconOffsetX = 1;
        n.door.iconOffsetY = -1;
        LocationHelpers.construct_node(n, this);

        n = new NodeType();
        n.name = RoomID.id1571;
        n.x = 391;
        n.y = 273;
        n.waypoint = false;
        n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Uses questEncounter rather than staticEncounter and sets no defeatedSaveUID, unlike the
        // encounters in R158 and R159.
        n.questEncounter = new EncounterType();
        n.questEncounter.monster = "";
        n.questEncounter.iconOffsetX = 58;
        n.questEncounter.iconOffsetY = -10;
        n.questEncounter.grid = "BlackHole";
        // The name is the literal "None" rather than a bracketed key, as also on R159's id1591
        // encounter.
        n.questEncounter.name = "None";
        n.questEncounter.ambush = false;
        // monsterNumber 170 starts a consecutive run that continues with 171 in R158 and 172 and
        // 173 in R159. A new encounter inserted among these rooms would have to fit that sequence
        // or break it.
        n.questEncounter.monsterNumber = 170;
        n.questEncounter.asset = "img_icon_loot";
        n.questEncounter.facing = MonsterFacingDirection.automatic;
        LocationHelpers.construct_node(n, this);

        n = new NodeType();
        n.name = RoomID.id1572;
        n.x = 386;
        n.y = 131;
        n.waypoint = false;
        n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Difficulty 2 matches the chest in R159. lootSaveUID 32 differs from the 63 used there.
        n.loot = new LootType();
        n.loot.difficulty = 2;
        n.loot.name = "[0255_LOOTNAME]";
        n.loot.asset = "Chest2_SE";
        n.loot.iconOffsetX = -17;
        n.loot.iconOffsetY = -16;
        n.loot.lootSaveUID = 32;
        // The chest gets a separate predicate object and list from the node's own. A condition
        // added to one list would not appear in the other.
        n.loot.questPredicates = new QuestConditionsType();
        n.loot.questPredicates.operation = ConditionsOperationType.all;
        n.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(n, this);

        n = new NodeType();
        n.name = RoomID.id1573;
        n.x = 526;
        n.y = 200;
        // The only node in these level classes marked as a waypoint. It carries no door, trap,
        // encounter, loot or portal.
        n.waypoint = true;
        n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<QuestConditionType>();
        LocationHelpers.construct_node(n, this);

        n = new NodeType();
        n.name = RoomID.id1574;
        n.x = 618;
        n.y = 245;
        n.waypoint = false;
        n.hidden = false;
        n.questPredicates = new QuestConditionsType();
        n.questPredicates.operation = ConditionsOperationType.all;
        n.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // The portal has its own predicate set, separate from the node's.
        n.portal = new PortalType();
        n.portal.questPredicates = new QuestConditionsType();
        n.portal.questPredicates.operation = ConditionsOperationType.all;
        n.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
        // Of all predicate lists in R156 to R160, this is the only one given a condition, built
        // from the value 31 and QuestPredicateType.completed. The node's own list, filled just
        // above, stays empty.
        n.portal.questPredicates.conditions.add(new QuestConditionType(31, QuestPredicateType.completed, ""));
        n.portal.iconOffsetX = 0;
        n.portal.iconOffsetY = 0;
        LocationHelpers.construct_node(n, this);

    }
}
