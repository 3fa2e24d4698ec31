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

/**
 * Room graph for R075. The constructor builds each node in turn and passes it to
 * LocationHelpers.construct_node together with this graph. A node becomes part of the room only
 * once that call is reached, so every node below ends with it.
 */
public class R075 extends Graph {
        public R075() {
                final NodeType en_nde0750= new NodeType();
                en_nde0750.name = RoomID.id0750;
                en_nde0750.x = 220;
                en_nde0750.y = 346;
                en_nde0750.waypoint = false;
                en_nde0750.hidden = false;
                // Every node gets its own condition set, with operation all and an empty list.
                // Nothing gates this node. No list is shared between nodes, so a condition added
                // later affects only the node it is added to.
                en_nde0750.questPredicates = new QuestConditionsType();
                en_nde0750.questPredicates.operation = ConditionsOperationType.all;
                en_nde0750.questPredicates.conditions = new ArrayList<QuestConditionType>();
                en_nde0750.door = new DoorType();
                en_nde0750.door.dir = DoorDirectionType.sw;
                en_nde0750.door.name = "[0012_LOCKNAME]";
                en_nde0750.door.dest = new DestinationType();
                // This door leads to node id0742 of R074. The exit facing equals the door
                // direction, sw, as it does for every door in these rooms.
                en_nde0750.door.dest.teleportArea = RoomID.R074;
                en_nde0750.door.dest.teleportNode = RoomID.id0742;
                en_nde0750.door.dest.name = "[0012_1_DESTNAME]";
                en_nde0750.door.dest.exitFacingDir = DoorDirectionType.sw;
                en_nde0750.door.iconOffsetX = 0;
                en_nde0750.door.iconOffsetY = 0;
                LocationHelpers.construct_node(en_nde0750, this);
                final NodeType en_nde0751= new NodeType();
                en_nde0751.name = RoomID.id0751;
                en_nde0751.x = 403;
                en_nde0751.y = 248;
                en_nde0751.waypoint = false;
                en_nde0751.hidden = false;
                en_nde0751.questPredicates = new QuestConditionsType();
                en_nde0751.questPredicates.operation = ConditionsOperationType.all;
                en_nde0751.questPredicates.conditions = new ArrayList<QuestConditionType>();
                en_nde0751.staticEncounter = new StaticEncounterType();
                en_nde0751.staticEncounter.monster = "GoblinWitch";
                en_nde0751.staticEncounter.iconOffsetX = 0;
                en_nde0751.staticEncounter.iconOffsetY = -35;
                // Save identifiers do not follow node ids or declaration order: 102 here, then 65
                // and 56 on the next node. Copy them as given and don't renumber them to match
                // anything.
                en_nde0751.staticEncounter.defeatedSaveUID = 102;
                en_nde0751.staticEncounter.grid = "Default8x8";
                en_nde0751.staticEncounter.name = "[0033_ENCNAME]";
                en_nde0751.staticEncounter.ambush = false;
                // monsterNumber runs 85, 86 and 87 through this room. It continues at 88 in R076
                // and 89 in R077, in declaration order.
                en_nde0751.staticEncounter.monsterNumber = 85;
                en_nde0751.staticEncounter.asset = "img_icon_loot";
                en_nde0751.staticEncounter.facing = MonsterFacingDirection.left;
                LocationHelpers.construct_node(en_nde0751, this);
                final NodeType en_nde0752= new NodeType();
                en_nde0752.name = RoomID.id0752;
                en_nde0752.x = 291;
                en_nde0752.y = 195;
                en_nde0752.waypoint = false;
                en_nde0752.hidden = false;
                en_nde0752.questPredicates = new QuestConditionsType();
                en_nde0752.questPredicates.operation = ConditionsOperationType.all;
                en_nde0752.questPredicates.conditions = new ArrayList<QuestConditionType>();
                en_nde0752.staticEncounter = new StaticEncounterType();
                en_nde0752.staticEncounter.monster = "OrcShaman";
                en_nde0752.staticEncounter.iconOffsetX = -27;
                en_nde0752.staticEncounter.iconOffsetY = -15;
                en_nde0752.staticEncounter.defeatedSaveUID = 65;
                en_nde0752.staticEncounter.grid = "Default8x8";
                en_nde0752.staticEncounter.name = "[0752_ENCNAME]";
                en_nde0752.staticEncounter.ambush = false;
                en_nde0752.staticEncounter.monsterNumber = 86;
                en_nde0752.staticEncounter.asset = "img_icon_loot";
                en_nde0752.staticEncounter.facing = MonsterFacingDirection.automatic;
                // This node carries both a static encounter and a chest. The chest has its own
                // empty all-condition set, separate from the node's set.
                en_nde0752.loot = new LootType();
                en_nde0752.loot.difficulty = 1;
                en_nde0752.loot.name = "[9123_LOOTNAME]";
                en_nde0752.loot.asset =  "Chest1_SE";
                en_nde0752.loot.iconOffsetX = -56;
                en_nde0752.loot.iconOffsetY = -5;
                en_nde0752.loot.lootSaveUID = 56;
                en_nde0752.loot.questPredicates = new QuestConditionsType();
                en_nde0752.loot.questPredicates.operation = ConditionsOperationType.all;
                en_nde0752.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
                LocationHelpers.construct_node(en_nde0752, this);
                final NodeType en_nde0753= new NodeType();
                en_nde0753.name = RoomID.id0753;
                en_nde0753.x = 531;
                en_nde0753.y = 183;
                en_nde0753.waypoint = false;
                en_nde0753.hidden = false;
                en_nde0753.questPredicates = new QuestConditionsType();
                en_nde0753.questPredicates.operation = ConditionsOperationType.all;
                en_nde0753.questPredicates.conditions = new ArrayList<QuestConditionType>();
                en_nde0753.door = new DoorType();
                en_nde0753.door.dir = DoorDirectionType.ne;
                en_nde0753.door.name = "[0012_LOCKNAME]";
                en_nde0753.door.dest = new DestinationType();
                // This door is paired with node id0763 of R076, whose door leads back to id0753
                // here. If either node id is renamed, both ends must change together.
                en_nde0753.door.dest.teleportArea = RoomID.R076;
                en_nde0753.door.dest.teleportNode = RoomID.id0763;
                en_nde0753.door.dest.name = "[0036_1_DESTNAME]";
                en_nde0753.door.dest.exitFacingDir = DoorDirectionType.ne;
                en_nde0753.door.iconOffsetX = 0;
                en_nde0753.door.iconOffsetY = 0;
                LocationHelpers.construct_node(en_nde0753, this);
                final NodeType en_nde0754= new NodeType();
                en_nde0754.name = RoomID.id0754;
                en_nde0754.x = 328;
                en_nde0754.y = 210;
                en_nde0754.waypoint = false;
                en_nde0754.hidden = false;
                en_nde0754.questPredicates = new QuestConditionsType();
                en_nde0754.questPredicates.operation = ConditionsOperationType.all;
                en_nde0754.questPredicates.conditions = new ArrayList<QuestConditionType>();
                // This node has only a position and an empty condition set. It has no door,
                // encounter or loot.
                LocationHelpers.construct_node(en_nde0754, this);
                final NodeType en_nde0755= new NodeType();
                en_nde0755.name = RoomID.id0755;
                en_nde0755.x = 475;
                en_nde0755.y = 291;
                en_nde0755.waypoint = false;
                en_nde0755.hidden = false;
                en_nde0755.questPredicates = new QuestConditionsType();
                en_nde0755.questPredicates.operation = ConditionsOperationType.all;
                en_nde0755.questPredicates.conditions = new ArrayList<QuestConditionType>();
                en_nde0755.randomEncounter = new RandomEncounterType();
                en_nde0755.randomEncounter.monster = "Goblin";
                en_nde0755.randomEncounter.spawnProbability = 0.5f;
                // HashMap keeps no insertion order, so code reading this pool can't rely on the
                // order of the puts below. All four entries carry the same weight, 1. The named
                // monster Goblin is not one of them.
                en_nde0755.randomEncounter.monsterPool = new HashMap<String,Integer>();
                en_nde0755.randomEncounter.monsterPool.put("OrcBerzerker",1);
                en_nde0755.randomEncounter.monsterPool.put("Orc",1);
                en_nde0755.randomEncounter.monsterPool.put("GoblinRatKeeper",1);
                en_nde0755.randomEncounter.monsterPool.put("GoblinWizard",1);
                en_nde0755.randomEncounter.iconOffsetX = 21;
                en_nde0755.randomEncounter.iconOffsetY = -14;
                en_nde0755.randomEncounter.grid = "Default8x8";
                en_nde0755.randomEncounter.name = "[9121_ENCNAME]";
                en_nde0755.randomEncounter.ambush = false;
                en_nde0755.randomEncounter.monsterNumber = 87;
                en_nde0755.randomEncounter.asset = "img_icon_loot";
                en_nde0755.randomEncounter.facing = MonsterFacingDirection.automatic;
                LocationHelpers.construct_node(en_nde0755, this);
        }
}
