/*
 * Builds room R075 in its constructor from six NodeType objects, created one after another. Each
 * node gets a RoomID name, an x/y position, waypoint and hidden flags and an empty predicate list
 * combined with all. Some nodes then get a door, a static encounter, loot or a random encounter,
 * and only after that is the node passed to LocationHelpers.construct_node together with this
 * graph. Because each node is complete before that call, any new field must be set above the
 * node's construct_node line. Doors lead to R074 and R076, and the R076 door is paired with a
 * return door in R076 that targets node id0753 here.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RandomEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;
import java.util.HashMap;

public class R075 extends Graph {
        /**
         * All setup runs in this constructor, so every new R075 builds its own fresh set of
         * NodeType objects.
         */
        public R075() {
                final NodeType node0750= new NodeType();
                node0750.name = RoomID.id0750;
                node0750.x = 220;
                node0750.y = 346;
                node0750.waypoint = false;
                node0750.hidden = false;
                // Every node in this file gets its own QuestConditionsType with operation all and
                // an empty conditions list rather than null, so code reading questPredicates on
                // these nodes finds an object with zero conditions.
                node0750.questPredicates = new QuestConditionsType();
                node0750.questPredicates.operation = ConditionsOperationType.all;
                node0750.questPredicates.conditions = new ArrayList<QuestConditionType>();
                // Door to node id0742 of R074. dir and exitFacingDir are both sw here, and every
                // door in these files likewise uses the same value for both fields.
                node0750.door = new DoorType();
                node0750.door.dir = DoorDirectionType.sw;
                node0750.door.name = "[0012_LOCKNAME]";
                node0750.door.dest = new DestinationType();
                node0750.door.dest.teleportArea = RoomID.R074;
                node0750.door.dest.teleportNode = RoomID.id0742;
                node0750.door.dest.name = "[0012_1_DESTNAME]";
                node0750.door.dest.exitFacingDir = DoorDirectionType.sw;
                node0750.door.iconOffsetX = 0;
                node0750.door.iconOffsetY = 0;
                // The node is passed only after all of its fields are filled in, and every node
                // below repeats this set-then-construct order.
                LocationHelpers.construct_node(node0750, this);
                final NodeType node0751= new NodeType();
                node0751.name = RoomID.id0751;
                node0751.x = 403;
                node0751.y = 248;
                node0751.waypoint = false;
                node0751.hidden = false;
                node0751.questPredicates = new QuestConditionsType();
                node0751.questPredicates.operation = ConditionsOperationType.all;
                node0751.questPredicates.conditions = new ArrayList<QuestConditionType>();
                // Fixed GoblinWitch encounter. Its defeatedSaveUID of 102 is one of the save UIDs
                // used in these files (102, 65, 56, 42), and none of them repeats. monsterNumber
                // 85 starts a run that continues with 86 and 87 here, 88 in R076 and 89 in R077.
                node0751.staticEncounter = new StaticEncounterType();
                node0751.staticEncounter.monster = "GoblinWitch";
                node0751.staticEncounter.iconOffsetX = 0;
                node0751.staticEncounter.iconOffsetY = -35;
                node0751.staticEncounter.defeatedSaveUID = 102;
                node0751.staticEncounter.grid = "Default8x8";
                node0751.staticEncounter.name = "[0033_ENCNAME]";
                node0751.staticEncounter.ambush = false;
                node0751.staticEncounter.monsterNumber = 85;
                node0751.staticEncounter.asset = "img_icon_loot";
                node0751.staticEncounter.facing = MonsterFacingDirection.left;
                LocationHelpers.construct_node(node0751, this);
                final NodeType node0752= new NodeType();
                node0752.name = RoomID.id0752;
                node0752.x = 291;
                node0752.y = 195;
                node0752.waypoint = false;
                node0752.hidden = false;
                node0752.questPredicates = new QuestConditionsType();
                node0752.questPredicates.operation = ConditionsOperationType.all;
                node0752.questPredicates.conditions = new ArrayList<QuestConditionType>();
                node0752.staticEncounter = new StaticEncounterType();
                node0752.staticEncounter.monster = "OrcShaman";
                node0752.staticEncounter.iconOffsetX = -27;
                node0752.staticEncounter.iconOffsetY = -15;
                node0752.staticEncounter.defeatedSaveUID = 65;
                node0752.staticEncounter.grid = "Default8x8";
                node0752.staticEncounter.name = "[0752_ENCNAME]";
                node0752.staticEncounter.ambush = false;
                node0752.staticEncounter.monsterNumber = 86;
                node0752.staticEncounter.asset = "img_icon_loot";
                node0752.staticEncounter.facing = MonsterFacingDirection.automatic;
                // This node carries both an encounter and a loot chest. The loot has its own
                // predicate object, again all with no conditions, separate from the node's
                // questPredicates. Its lootSaveUID of 56 is a separate field from the encounter's
                // defeatedSaveUID of 65.
                node0752.loot = new LootType();
                node0752.loot.difficulty = 1;
                node0752.loot.name = "[9123_LOOTNAME]";
                node0752.loot.asset =  "Chest1_SE";
                node0752.loot.iconOffsetX = -56;
                node0752.loot.iconOffsetY = -5;
                node0752.loot.lootSaveUID = 56;
                node0752.loot.questPredicates = new QuestConditionsType();
                node0752.loot.questPredicates.operation = ConditionsOperationType.all;
                node0752.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
                LocationHelpers.construct_node(node0752, this);
                final NodeType node0753= new NodeType();
                node0753.name = RoomID.id0753;
                node0753.x = 531;
                node0753.y = 183;
                node0753.waypoint = false;
                node0753.hidden = false;
                node0753.questPredicates = new QuestConditionsType();
                node0753.questPredicates.operation = ConditionsOperationType.all;
                node0753.questPredicates.conditions = new ArrayList<QuestConditionType>();
                // Door to R076 node id0763, whose own door points back to R075 node id0753, so the
                // two form a round trip. Changing either id needs the matching change on the other
                // side.
                node0753.door = new DoorType();
                node0753.door.dir = DoorDirectionType.ne;
                node0753.door.name = "[0012_LOCKNAME]";
                node0753.door.dest = new DestinationType();
                node0753.door.dest.teleportArea = RoomID.R076;
                node0753.door.dest.teleportNode = RoomID.id0763;
                node0753.door.dest.name = "[0036_1_DESTNAME]";
                node0753.door.dest.exitFacingDir = DoorDirectionType.ne;
                node0753.door.iconOffsetX = 0;
                node0753.door.iconOffsetY = 0;
                LocationHelpers.construct_node(node0753, this);
                // Only the position, the flags and the empty predicate list are set here, with no
                // door, encounter, loot or barrier.
                final NodeType node0754= new NodeType();
                node0754.name = RoomID.id0754;
                node0754.x = 328;
                node0754.y = 210;
                node0754.waypoint = false;
                node0754.hidden = false;
                node0754.questPredicates = new QuestConditionsType();
                node0754.questPredicates.operation = ConditionsOperationType.all;
                node0754.questPredicates.conditions = new ArrayList<QuestConditionType>();
                LocationHelpers.construct_node(node0754, this);
                final NodeType node0755= new NodeType();
                node0755.name = RoomID.id0755;
                node0755.x = 475;
                node0755.y = 291;
                node0755.waypoint = false;
                node0755.hidden = false;
                node0755.questPredicates = new QuestConditionsType();
                node0755.questPredicates.operation = ConditionsOperationType.all;
                node0755.questPredicates.conditions = new ArrayList<QuestConditionType>();
                // Random encounter with spawnProbability 0.5f. The monster field is Goblin, while
                // the pool lists four other names, each mapped to 1, so the map holds four entries
                // whose values total 4.
                node0755.randomEncounter = new RandomEncounterType();
                node0755.randomEncounter.monster = "Goblin";
                node0755.randomEncounter.spawnProbability = 0.5f;
                // HashMap does not keep insertion order, so nothing may depend on the order of the
                // put calls below.
                node0755.randomEncounter.monsterPool = new HashMap<String,Integer>();
                node0755.randomEncounter.monsterPool.put("OrcBerzerker",1);
                node0755.randomEncounter.monsterPool.put("Orc",1);
                node0755.randomEncounter.monsterPool.put("GoblinRatKeeper",1);
                node0755.randomEncounter.monsterPool.put("GoblinWizard",1);
                node0755.randomEncounter.iconOffsetX = 21;
                node0755.randomEncounter.iconOffsetY = -14;
                node0755.randomEncounter.grid = "Default8x8";
                node0755.randomEncounter.name = "[9121_ENCNAME]";
                node0755.randomEncounter.ambush = false;
                node0755.randomEncounter.monsterNumber = 87;
                node0755.randomEncounter.asset = "img_icon_loot";
                node0755.randomEncounter.facing = MonsterFacingDirection.automatic;
                LocationHelpers.construct_node(node0755, this);
        }
}
