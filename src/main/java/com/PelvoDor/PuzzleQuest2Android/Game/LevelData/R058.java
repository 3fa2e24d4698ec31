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

/**
 * Room R058 has one door, at id0580, which leads back to R057 node id0573. Its other nodes hold a
 * quest encounter, a loot pile and a portal.
 */
public class R058 extends Graph {
	public R058(){
		NodeType it0580 = new NodeType();
		it0580.name = RoomID.id0580;
		it0580.x = 311;
		it0580.y = 339;
		it0580.waypoint = false;
		it0580.hidden = false;
		it0580.questPredicates = new QuestConditionsType();
		it0580.questPredicates.operation = ConditionsOperationType.all;
		it0580.questPredicates.conditions = new ArrayList<QuestConditionType>();
		////// DOOR
		it0580.door = new DoorType();
		it0580.door.dir = DoorDirectionType.sw;
		it0580.door.name="[0012_LOCKNAME]";
		it0580.door.dest = new DestinationType();
		it0580.door.dest.teleportArea=RoomID.R057;
		it0580.door.dest.teleportNode=RoomID.id0573;
		it0580.door.dest.name="[0012_1_DESTNAME]";
		it0580.door.dest.exitFacingDir=DoorDirectionType.sw;
		it0580.door.iconOffsetX = 0;
		it0580.door.iconOffsetY=0;
		LocationHelpers.construct_node(it0580,this);

		NodeType it0581 = new NodeType();
		it0581.name = RoomID.id0581;
		it0581.x = 389;
		it0581.y = 319;
		it0581.waypoint = false;
		it0581.hidden = false;
		it0581.questPredicates = new QuestConditionsType();
		it0581.questPredicates.operation = ConditionsOperationType.all;
		it0581.questPredicates.conditions = new ArrayList<QuestConditionType>();
		////// Quest Encounter
		it0581.questEncounter = new EncounterType();
		it0581.questEncounter.monster="Werewolf";
		it0581.questEncounter.iconOffsetX=28;
		it0581.questEncounter.iconOffsetY=-18;
		it0581.questEncounter.grid="Default8x8";
		it0581.questEncounter.name="None";
		it0581.questEncounter.ambush=false;
		it0581.questEncounter.monsterNumber=67;
		it0581.questEncounter.asset="img_icon_loot";
		it0581.questEncounter.facing=MonsterFacingDirection.automatic;
		LocationHelpers.construct_node(it0581,this);

		NodeType it0582 = new NodeType();
		it0582.name = RoomID.id0582;
		it0582.x = 514;
		it0582.y = 363;
		it0582.waypoint = false;
		it0582.hidden = false;
		it0582.questPredicates = new QuestConditionsType();
		it0582.questPredicates.operation = ConditionsOperationType.all;
		it0582.questPredicates.conditions = new ArrayList<QuestConditionType>();
		////// Loot
		it0582.loot = new LootType();
		it0582.loot.difficulty=1;
		it0582.loot.name="[0255_LOOTNAME]";
		it0582.loot.asset="LootPile1";
		it0582.loot.iconOffsetX=38;
		it0582.loot.iconOffsetY=19;
		// lootSaveUID 10 differs from the 58 and 59 used by the chests in R059 and R056.
		it0582.loot.lootSaveUID=10;
		it0582.loot.questPredicates = new QuestConditionsType();
		it0582.loot.questPredicates.operation = ConditionsOperationType.all;
		it0582.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();
		// The pile's predicate holds once quest 58 has started. Because the operation is all, any
		// condition added next to it must hold as well.
		it0582.loot.questPredicates.conditions.add(new QuestConditionType(58,QuestPredicateType.started,""));
		LocationHelpers.construct_node(it0582,this);

		NodeType it0583 = new NodeType();
		it0583.name = RoomID.id0583;
		it0583.x = 321;
		it0583.y = 276;
		it0583.waypoint = false;
		it0583.hidden = false;
		it0583.questPredicates = new QuestConditionsType();
		it0583.questPredicates.operation = ConditionsOperationType.all;
		it0583.questPredicates.conditions = new ArrayList<QuestConditionType>();
		////// PORTAL
		/// Open once quest 29 is completed or has reached its "return_to_crye" state.
		it0583.portal = new PortalType();
		it0583.portal.questPredicates = new QuestConditionsType();
		// any means either condition below is enough on its own. With all, the portal would need
		// quest 29 to be completed and also at that state.
		it0583.portal.questPredicates.operation = ConditionsOperationType.any;
		it0583.portal.questPredicates.conditions = new ArrayList<QuestConditionType>();
		it0583.portal.questPredicates.conditions.add(new QuestConditionType(29,QuestPredicateType.completed,""));
		it0583.portal.questPredicates.conditions.add(new QuestConditionType(29,QuestPredicateType.state_at,"return_to_crye"));
		it0583.portal.iconOffsetX=0;
		it0583.portal.iconOffsetY=0;
		LocationHelpers.construct_node(it0583,this);
	}
}
