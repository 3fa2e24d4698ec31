/*
 * Builds the R030 area graph in its constructor by creating five nodes one after another. Each
 * NodeType gets a name, position, flags, node-level conditions and at most one feature, and is
 * then passed to LocationHelpers.construct_node with this graph. The features are a door back to
 * R028, a static Goblin encounter, a door onward to R031 and a trap; the fifth node has none and
 * is the waypoint. The door into R031 is mirrored by R031's first node, whose door leads back
 * here, so the two must be kept in step.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.LevelData;

import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DestinationType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.TrapType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R030 extends Graph
{
    public R030()
    {
	  	  	
      // node 0
      NodeType obj = new NodeType();

      obj.name = RoomID.id0300;
      obj.x = 603; obj.y = 122;
      obj.waypoint = false;
      obj.hidden = false;
	  obj.questPredicates = new QuestConditionsType();
      obj.questPredicates.operation = ConditionsOperationType.all;
      obj.questPredicates.conditions = new ArrayList<QuestConditionType>();

      // This door leads to node id0285 in R028, while R029's door leads to id0282 in the same
      // area, so the two areas enter R028 at different nodes.
      obj.door = new DoorType();
      obj.door.dir = DoorDirectionType.ne;
      obj.door.name = "[0023_DOORNAME]";
      obj.door.dest = new DestinationType();
      obj.door.dest.teleportArea = RoomID.R028;
      obj.door.dest.teleportNode = RoomID.id0285;
      obj.door.dest.name = "[0300_1_DESTNAME]";
      obj.door.dest.exitFacingDir = DoorDirectionType.ne;
      obj.door.iconOffsetX=0;
	  obj.door.iconOffsetY=0;

      LocationHelpers.construct_node(obj,this);

      // node 1
      obj = new NodeType();
      obj.name = RoomID.id0301;
      obj.x = 339; obj.y = 307;
      obj.waypoint = false;
      obj.hidden = false;
	  obj.questPredicates = new QuestConditionsType();
      obj.questPredicates.operation = ConditionsOperationType.all;
      obj.questPredicates.conditions = new ArrayList<QuestConditionType>();

      // The static encounter sets a Goblin on the Default8x8 grid. Its defeatedSaveUID is 29,
      // while R031's Goblin uses 30, so the two encounters keep separate values. Facing is fixed
      // to right rather than automatic.
      obj.staticEncounter = new StaticEncounterType();
      obj.staticEncounter.monster = "Goblin";
      obj.staticEncounter.iconOffsetX = -46;
      obj.staticEncounter.iconOffsetY = -15;
      obj.staticEncounter.defeatedSaveUID = 29;
      obj.staticEncounter.grid = "Default8x8";
      obj.staticEncounter.name = "[0035_ENCNAME]";
	  obj.staticEncounter.ambush = false;
      obj.staticEncounter.monsterNumber = 40;
      obj.staticEncounter.asset = "img_icon_loot";
      obj.staticEncounter.facing = MonsterFacingDirection.right;
      LocationHelpers.construct_node(obj,this);

      // node 2
      obj = new NodeType();
      obj.name = RoomID.id0302;
      obj.x = 214; obj.y = 356;
      obj.waypoint = false;
      obj.hidden = false;
	  obj.questPredicates = new QuestConditionsType();
      obj.questPredicates.operation = ConditionsOperationType.all;
      obj.questPredicates.conditions = new ArrayList<QuestConditionType>();

      // This door targets id0310, the first node of R031. That node's door names id0302 here and
      // uses the same door name, so renaming either node means updating the other side's
      // teleportNode.
      obj.door = new DoorType();
      obj.door.dir = DoorDirectionType.sw;
      obj.door.name = "[0302_DOORNAME]";
      obj.door.dest = new DestinationType();
      obj.door.dest.teleportArea = RoomID.R031;
      obj.door.dest.teleportNode = RoomID.id0310;
      obj.door.dest.name = "[0302_1_DESTNAME]";
      obj.door.dest.exitFacingDir = DoorDirectionType.sw;
	  obj.door.iconOffsetX=0;
	  obj.door.iconOffsetY=0;

      LocationHelpers.construct_node(obj,this);

      // node 3
      obj = new NodeType();
      obj.name = RoomID.id0303;
      obj.x = 463; obj.y = 243;
      obj.waypoint = false;
      obj.hidden = false;
	  obj.questPredicates = new QuestConditionsType();
      obj.questPredicates.operation = ConditionsOperationType.all;
      obj.questPredicates.conditions = new ArrayList<QuestConditionType>();

      // The trap sets both disarm and detect difficulty to 1, effect to 10 and trapSaveUID to 1;
      // ignoreStats is false, as on R031's barrier.
      obj.trap = new TrapType();
	  obj.trap.disarmDifficulty = 1;
      obj.trap.detectDifficulty = 1;
      obj.trap.name = "[0303_TRAPNAME]";
      obj.trap.effect = 10;
      obj.trap.iconOffsetX = -17;
      obj.trap.iconOffsetY = -4;
	  obj.trap.trapSaveUID = 1;
      obj.trap.ignoreStats = false;
      
      LocationHelpers.construct_node(obj,this);

      // node 4
      obj = new NodeType();
      obj.name = RoomID.id0304;
      obj.x = 551; obj.y = 146;
      // Only this node in R030 has waypoint set to true; it sits at 551,146, near the R028 door at
      // 603,122.
      obj.waypoint = true;
      obj.hidden = false;
	  obj.questPredicates = new QuestConditionsType();
      obj.questPredicates.operation = ConditionsOperationType.all;
      obj.questPredicates.conditions = new ArrayList<QuestConditionType>();

      LocationHelpers.construct_node(obj,this);
	  
	  }
}
