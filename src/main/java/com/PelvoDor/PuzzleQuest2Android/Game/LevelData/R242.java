/*
 * Builds the largest of these area graphs, seven nodes filled as NodeType records and passed one
 * by one with this graph to LocationHelpers.construct_node. The first four records are declared
 * together and the last three at the point of use, but all follow the same fill-then-construct
 * order. Two nodes are doors, to node id9994 of R999 and to node id2430 of R243, and one node has
 * no feature. Three nodes hold static encounters, two Ogres and a Troll, and the last holds a loot
 * chest that has its own predicate holder.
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

/**
 * Graph whose whole content is built in the constructor, as with the other area classes.
 */
public class R242 extends Graph {
    public R242() {
        // Only four records are created here; the later three are declared just before their own
        // setup.
        NodeType tmpNodeType1 = new NodeType();
        NodeType tmpNodeType2 = new NodeType();
        NodeType tmpNodeType3 = new NodeType();
        NodeType tmpNodeType4 = new NodeType();
        tmpNodeType1.name = RoomID.id2420;
        tmpNodeType1.x = 586;
        tmpNodeType1.y = 347;
        tmpNodeType1.waypoint = false;
        tmpNodeType1.hidden = false;
        
        tmpNodeType1.questPredicates = new QuestConditionsType();
        tmpNodeType1.questPredicates.operation = ConditionsOperationType.all;
        tmpNodeType1.questPredicates.conditions = new ArrayList<QuestConditionType>(); // empty array
        
        // create Door Type
        tmpNodeType1.door = new DoorType();
        // The door direction is se but exitFacingDir is sw. Arrival facing is set separately from
        // the door's own direction, and this is the one door in these files where the two differ.
        tmpNodeType1.door.dir = DoorDirectionType.se;
        tmpNodeType1.door.name = "[2090_DOORNAME]";

        //construct destination type
        tmpNodeType1.door.dest = new DestinationType();

        // This door leads to node id9994 of R999. Unlike the doors in R239 to R241, its
        // destination name string does not share the door name string's number.
        tmpNodeType1.door.dest.teleportArea = RoomID.R999;
        tmpNodeType1.door.dest.teleportNode = RoomID.id9994;
        tmpNodeType1.door.dest.name = "[0023_1_DESTNAME]";
        tmpNodeType1.door.dest.exitFacingDir = DoorDirectionType.sw;
        tmpNodeType1.door.iconOffsetX = 0;
        tmpNodeType1.door.iconOffsetY = 0;
        LocationHelpers.construct_node(tmpNodeType1, this);
        
        
        
        
        // This node at (363, 233) is not a waypoint and has no door, encounter, portal or loot.
        tmpNodeType2.name = RoomID.id2421;
        tmpNodeType2.x = 363;
        tmpNodeType2.y = 233;
        tmpNodeType2.waypoint = false;
        tmpNodeType2.hidden = false;
        
        tmpNodeType2.questPredicates = new QuestConditionsType();
        tmpNodeType2.questPredicates.operation = ConditionsOperationType.all;
        tmpNodeType2.questPredicates.conditions = new ArrayList<QuestConditionType>(); // empty array
        LocationHelpers.construct_node(tmpNodeType2, this);
        
        
        tmpNodeType3.name = RoomID.id2422;
        tmpNodeType3.x = 562;
        tmpNodeType3.y = 136;
        tmpNodeType3.waypoint = false;
        tmpNodeType3.hidden = false;
        
        tmpNodeType3.questPredicates = new QuestConditionsType();
        tmpNodeType3.questPredicates.operation = ConditionsOperationType.all;
        tmpNodeType3.questPredicates.conditions = new ArrayList<QuestConditionType>(); // empty array
        
        // create Door Type
        tmpNodeType3.door = new DoorType();
        tmpNodeType3.door.dir = DoorDirectionType.ne;
        tmpNodeType3.door.name = "[2084_DOORNAME]";

        tmpNodeType3.door.dest = new DestinationType();

        // This door leads to node id2430 of R243, again with a destination string numbered
        // differently from its door name.
        tmpNodeType3.door.dest.teleportArea = RoomID.R243;
        tmpNodeType3.door.dest.teleportNode = RoomID.id2430;
        tmpNodeType3.door.dest.name = "[0036_1_DESTNAME]";
        tmpNodeType3.door.dest.exitFacingDir = DoorDirectionType.ne;
        // The door icon is shifted by -1 on x, the same as R239's id2392 door.
        tmpNodeType3.door.iconOffsetX = -1;
        tmpNodeType3.door.iconOffsetY = 0;
        LocationHelpers.construct_node(tmpNodeType3, this);
        
        
        
        
        
        
        
        
        tmpNodeType4.name = RoomID.id2423;
        tmpNodeType4.x = 447;
        tmpNodeType4.y = 191;
        tmpNodeType4.waypoint = false;
        tmpNodeType4.hidden = false;

        tmpNodeType4.questPredicates = new QuestConditionsType();
        tmpNodeType4.questPredicates.operation = ConditionsOperationType.all;
        tmpNodeType4.questPredicates.conditions = new ArrayList<QuestConditionType>(); // empty array

        // Static Encounter
        tmpNodeType4.staticEncounter = new StaticEncounterType();
        tmpNodeType4.staticEncounter.monster = "Ogre";
        tmpNodeType4.staticEncounter.iconOffsetX = -34;
        tmpNodeType4.staticEncounter.iconOffsetY = -18;
        // defeatedSaveUID 165, with 164 and 162 below, gives each static encounter in this area a
        // distinct save number that also differs from the 159 and 160 used in R241 and R239.
        tmpNodeType4.staticEncounter.defeatedSaveUID = 165;
        tmpNodeType4.staticEncounter.grid = "Ogre10x10";
        tmpNodeType4.staticEncounter.name = "[1811_ENCNAME]";
        tmpNodeType4.staticEncounter.ambush = false;
        // Monster numbers in this area run 241, 242 and 243 across the three encounters, following
        // the 237 to 239 used in the earlier areas.
        tmpNodeType4.staticEncounter.monsterNumber = 241;
        tmpNodeType4.staticEncounter.asset = "img_icon_loot";
        tmpNodeType4.staticEncounter.facing = MonsterFacingDirection.automatic;

        LocationHelpers.construct_node(tmpNodeType4, this);




        // This record is declared here rather than with the first four. Its scope differs, but the
        // fill-then-construct order is the same.
        NodeType tmpNodeType5 = new NodeType();

        tmpNodeType5.name = RoomID.id2425;
        tmpNodeType5.x = 599;
        tmpNodeType5.y = 270;
        tmpNodeType5.waypoint = false;
        tmpNodeType5.hidden = false;

        tmpNodeType5.questPredicates = new QuestConditionsType();
        tmpNodeType5.questPredicates.operation = ConditionsOperationType.all;
        tmpNodeType5.questPredicates.conditions = new ArrayList<QuestConditionType>(); // empty array

        // Static Encounter
        tmpNodeType5.staticEncounter = new StaticEncounterType();
        // This Troll uses the Default8x8 grid and its own name string. Its icon is offset to the
        // positive x side, (15, -20), unlike both Ogres.
        tmpNodeType5.staticEncounter.monster = "Troll";
        tmpNodeType5.staticEncounter.iconOffsetX = 15;
        tmpNodeType5.staticEncounter.iconOffsetY = -20;
        tmpNodeType5.staticEncounter.defeatedSaveUID = 164;
        tmpNodeType5.staticEncounter.grid = "Default8x8";
        tmpNodeType5.staticEncounter.name = "[0103_ENCNAME]";
        tmpNodeType5.staticEncounter.ambush = false;
        tmpNodeType5.staticEncounter.monsterNumber = 242;
        tmpNodeType5.staticEncounter.asset = "img_icon_loot";
        tmpNodeType5.staticEncounter.facing = MonsterFacingDirection.automatic;

        LocationHelpers.construct_node(tmpNodeType5, this);





        // Sixth record, again declared only where it is filled.
        NodeType tmpNodeType6 = new NodeType();

        tmpNodeType6.name = RoomID.id2428;
        tmpNodeType6.x = 311;
        tmpNodeType6.y = 260;
        tmpNodeType6.waypoint = false;
        tmpNodeType6.hidden = false;

        tmpNodeType6.questPredicates = new QuestConditionsType();
        tmpNodeType6.questPredicates.operation = ConditionsOperationType.all;
        tmpNodeType6.questPredicates.conditions = new ArrayList<QuestConditionType>(); // empty array

        // Static Encounter
        tmpNodeType6.staticEncounter = new StaticEncounterType();
        tmpNodeType6.staticEncounter.monster = "Ogre";
        tmpNodeType6.staticEncounter.iconOffsetX = -32;
        tmpNodeType6.staticEncounter.iconOffsetY = -26;
        tmpNodeType6.staticEncounter.defeatedSaveUID = 162;
        tmpNodeType6.staticEncounter.grid = "Ogre10x10";
        tmpNodeType6.staticEncounter.name = "[1811_ENCNAME]";
        tmpNodeType6.staticEncounter.ambush = false;
        tmpNodeType6.staticEncounter.monsterNumber = 243;
        tmpNodeType6.staticEncounter.asset = "img_icon_loot";
        // Facing right makes this the only encounter in these files not set to automatic.
        tmpNodeType6.staticEncounter.facing = MonsterFacingDirection.right;

        LocationHelpers.construct_node(tmpNodeType6, this);














        // Node id2424 is constructed last, after id2428, so construction order does not follow the
        // order of the id suffixes.
        NodeType tmpNodeType7 = new NodeType();

        tmpNodeType7.name = RoomID.id2424;
        tmpNodeType7.x = 188;
        tmpNodeType7.y = 275;
        tmpNodeType7.waypoint = false;
        tmpNodeType7.hidden = false;

        tmpNodeType7.questPredicates = new QuestConditionsType();
        tmpNodeType7.questPredicates.operation = ConditionsOperationType.all;
        tmpNodeType7.questPredicates.conditions = new ArrayList<QuestConditionType>(); // empty array

        // Loot
        tmpNodeType7.loot = new LootType();
        tmpNodeType7.loot.difficulty = 3;
        tmpNodeType7.loot.name = "[9123_LOOTNAME]";
        tmpNodeType7.loot.asset = "Chest1_SE";
        tmpNodeType7.loot.iconOffsetX = -22;
        tmpNodeType7.loot.iconOffsetY = -14;
        tmpNodeType7.loot.lootSaveUID = 87;

        // Like the R240 portal, the loot holds its own QuestConditionsType apart from the node's.
        // Here it is all with an empty list, the same shape the node itself uses.
        tmpNodeType7.loot.questPredicates = new QuestConditionsType();
        tmpNodeType7.loot.questPredicates.operation = ConditionsOperationType.all;
        tmpNodeType7.loot.questPredicates.conditions = new ArrayList<QuestConditionType>();

        // This last call completes the area.
        LocationHelpers.construct_node(tmpNodeType7, this);


    }
}
