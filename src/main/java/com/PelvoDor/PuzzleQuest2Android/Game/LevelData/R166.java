/*
 * Builds a three-node map graph in its constructor, passing each node to
 * LocationHelpers.construct_node once its fields are set. The nodes are an unlocked door to R108,
 * a static monster encounter, and a locked door back to R165. The locked door uses lock L018 and
 * targets id1650. That node in R165 carries the same lock, and its door targets id1662 here, so
 * the two doors form one locked passage.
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
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.MonsterFacingDirection;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.StaticEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;

import java.util.ArrayList;

public class R166 extends Graph {
	public R166() {
		
		NodeType n0 = new NodeType();
			n0.name = RoomID.id1660;

			n0.x = 561;
			n0.y = 350;
			n0.waypoint = false;
			n0.hidden = false;
			n0.questPredicates = new QuestConditionsType();
			n0.questPredicates.operation = ConditionsOperationType.all;
			n0.questPredicates.conditions = new ArrayList<QuestConditionType>();

			// Unlike the door at id1662, this node sets no barrier, so the door to R108 carries no
			// lock data.
			n0.door = new DoorType();
			n0.door.dir = DoorDirectionType.se;
			n0.door.name = "[1033_DOORNAME]";
			n0.door.dest = new DestinationType();
			n0.door.dest.teleportArea = RoomID.R108;
			n0.door.dest.teleportNode = RoomID.id1083;
			n0.door.dest.name = "[0023_1_DESTNAME]";
			n0.door.dest.exitFacingDir = DoorDirectionType.se;

			n0.door.iconOffsetX = 0;
			n0.door.iconOffsetY = 0;
	
		LocationHelpers.construct_node(n0, this);
	
		NodeType n1 = new NodeType();
			n1.name = RoomID.id1661;

			n1.x = 383;
			n1.y = 262;
			n1.waypoint = false;
			n1.hidden = false;
			n1.questPredicates = new QuestConditionsType();
			n1.questPredicates.operation = ConditionsOperationType.all;
			n1.questPredicates.conditions = new ArrayList<QuestConditionType>();
			
			// A static encounter is fixed on the node: it names one monster directly instead of
			// drawing from a pool as the random encounter in R167 does.
			n1.staticEncounter = new StaticEncounterType();
			n1.staticEncounter.monster = "Ghost";
			
			n1.staticEncounter.iconOffsetX = 25;
			n1.staticEncounter.iconOffsetY = -16;
			// The save UID, grid name, monster number and asset are all literal values, so editing
			// one changes only this encounter's data.
			n1.staticEncounter.defeatedSaveUID = 76;
			n1.staticEncounter.grid = "Cross";
			n1.staticEncounter.name = "[1151_ENCNAME]";
			n1.staticEncounter.ambush = false;
			n1.staticEncounter.monsterNumber = 175;
			n1.staticEncounter.asset = "img_icon_loot";
			n1.staticEncounter.facing = MonsterFacingDirection.automatic;
	
		LocationHelpers.construct_node(n1, this);
	
		NodeType n2 = new NodeType();
			n2.name = RoomID.id1662;

			n2.x = 205;
			n2.y = 176;
			n2.waypoint = false;
			n2.hidden = false;
			n2.questPredicates = new QuestConditionsType();
			n2.questPredicates.operation = ConditionsOperationType.all;
			n2.questPredicates.conditions = new ArrayList<QuestConditionType>();
			
			n2.barrier = new BarrierType();
			n2.barrier.class_type = BarrierClassType.lock_;
			n2.barrier.noPicking = false;
			n2.barrier.noBashing = false;
			n2.barrier.noKnocking = false;
			n2.barrier.name = "[0502_LOCKNAME]";
			n2.barrier.ignoreStats = false;
			// Same lock id as the door on R165's id1650. Changing it on one side only would leave
			// the two ends of the passage with different locks.
			n2.barrier.lock_id = "L018";

			n2.door = new DoorType();
			n2.door.dir = DoorDirectionType.nw;
			n2.door.name = "[1640_DOORNAME]";
			n2.door.dest = new DestinationType();
			n2.door.dest.teleportArea = RoomID.R165;
			n2.door.dest.teleportNode = RoomID.id1650;
			n2.door.dest.name = "[0025_1_DESTNAME]";
			// The exit facing is nw, the same as this door's direction and opposite to the se door
			// on id1650 in R165.
			n2.door.dest.exitFacingDir = DoorDirectionType.nw;

			n2.door.iconOffsetX = 0;
			n2.door.iconOffsetY = 0;
	
		LocationHelpers.construct_node(n2, this);
	}
}
