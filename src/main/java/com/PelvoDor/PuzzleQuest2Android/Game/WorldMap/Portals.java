/*
 * Builds a fixed table at class load that maps a RoomID key to a Portal record, and uses it to
 * decide whether the portal at a node is active for a hero. Each record holds a second RoomID, a
 * bracketed room-name key, and a QuestConditionsType made of a list of QuestConditionType entries
 * plus an any or all operation. The static initializer fills portaldata block by block, and
 * IsActivePortal only reads it. A node missing from the table, or the node the hero is already on,
 * counts as active without consulting quests. Otherwise the stored conditions go to
 * Quest.CheckQuestPredicates.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldMap;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.Portal;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Has no instance state, and every member is static. The table is shared by all callers of
 * IsActivePortal and by any code that reaches the public field directly.
 */
public class Portals
{
  /**
   * Keyed by the RoomID that callers pass to IsActivePortal, not by the Portal's own room field. A
   * node with no entry is treated as active by IsActivePortal. The map is public, static and
   * mutable, so a later put or remove anywhere changes the answer for every hero.
   */
  public static HashMap<RoomID, Portal> portaldata = new HashMap();
  
  /**
   * Runs once, when the class is first initialized and before any static method here executes, so
   * IsActivePortal never sees a partly filled table through normal use. Each block allocates a
   * fresh Portal, QuestConditionsType and ArrayList before its put. No two keys share a condition
   * list, and later blocks cannot overwrite earlier entries through the reused local variable.
   */
  static
  {
    // The stored room is R902 while the map key is id902D. Lookups go by the key, so editing
    // portal.room does not change which node this entry gates.
    Portal portal = new Portal();
    portal.room = RoomID.R902;
    portal.roomName = "[R902_NAME]";
    portal.questPredicates = new QuestConditionsType();
    // With operation any, the six conditions below are alternatives passed together to
    // Quest.CheckQuestPredicates. Each of three quest integers appears twice, once as completed
    // and once as state_at with a named state.
    portal.questPredicates.operation = ConditionsOperationType.any;
    portal.questPredicates.conditions = new ArrayList();
    // Conditions of type completed and started pass an empty third argument. Only state_at and
    // state_not_at conditions carry a state name.
    portal.questPredicates.conditions.add(new QuestConditionType(4, QuestPredicateType.completed, ""));
    portal.questPredicates.conditions.add(new QuestConditionType(4, QuestPredicateType.state_at, "return_to_matt"));
    portal.questPredicates.conditions.add(new QuestConditionType(9, QuestPredicateType.completed, ""));
    portal.questPredicates.conditions.add(new QuestConditionType(9, QuestPredicateType.state_at, "return_to_gess"));
    portal.questPredicates.conditions.add(new QuestConditionType(8, QuestPredicateType.completed, ""));
    portal.questPredicates.conditions.add(new QuestConditionType(8, QuestPredicateType.state_at, "return_to_heraldt"));
    // The reference in portal is stored in the map, and the next block rebinds the local variable
    // to a new object rather than changing this one.
    portaldata.put(RoomID.id902D, portal);
    
    // Uses the same three integers as the id902D entry but only their completed checks. Unlike
    // that entry, it has no state_at alternatives, so reaching a named state is not listed as a
    // way to open it.
    portal = new Portal();
    portal.room = RoomID.R000;
    portal.roomName = "[R000_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.any;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(4, QuestPredicateType.completed, ""));
    portal.questPredicates.conditions.add(new QuestConditionType(9, QuestPredicateType.completed, ""));
    portal.questPredicates.conditions.add(new QuestConditionType(8, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id0004, portal);
    
    // Identical condition list to the id0004 entry but built as a separate list, so changing one
    // entry's conditions leaves the other untouched.
    portal = new Portal();
    portal.room = RoomID.R001;
    portal.roomName = "[R001_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.any;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(4, QuestPredicateType.completed, ""));
    portal.questPredicates.conditions.add(new QuestConditionType(9, QuestPredicateType.completed, ""));
    portal.questPredicates.conditions.add(new QuestConditionType(8, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id0013, portal);
    
    // Integer 4 appears in three conditions: one completed and two state_at checks with different
    // state names. Under any, each of the three is listed as a separate alternative.
    portal = new Portal();
    portal.room = RoomID.R007;
    portal.roomName = "[R007_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.any;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(4, QuestPredicateType.completed, ""));
    portal.questPredicates.conditions.add(new QuestConditionType(4, QuestPredicateType.state_at, "portal_to_town"));
    portal.questPredicates.conditions.add(new QuestConditionType(4, QuestPredicateType.state_at, "return_to_matt"));
    portaldata.put(RoomID.id0075, portal);
    
    // From here most any entries follow one pattern: a completed check paired with a state_at
    // check on the same integer.
    portal = new Portal();
    portal.room = RoomID.R006;
    portal.roomName = "[R006_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.any;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(8, QuestPredicateType.completed, ""));
    portal.questPredicates.conditions.add(new QuestConditionType(8, QuestPredicateType.state_at, "return_to_heraldt"));
    portaldata.put(RoomID.id0064, portal);
    
    // The state name return_bram also appears under integers 76, 77 and 78 below. A state name is
    // always paired with the integer next to it, so these are distinct conditions.
    portal = new Portal();
    portal.room = RoomID.R029;
    portal.roomName = "[R029_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.any;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(37, QuestPredicateType.completed, ""));
    portal.questPredicates.conditions.add(new QuestConditionType(37, QuestPredicateType.state_at, "return_bram"));
    portaldata.put(RoomID.id0293, portal);
    
    portal = new Portal();
    portal.room = RoomID.R036;
    portal.roomName = "[R036_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.any;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(15, QuestPredicateType.completed, ""));
    portal.questPredicates.conditions.add(new QuestConditionType(15, QuestPredicateType.state_at, "return_to_gibbins"));
    portaldata.put(RoomID.id0363, portal);
    
    portal = new Portal();
    portal.room = RoomID.R037;
    portal.roomName = "[R037_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.any;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(9, QuestPredicateType.completed, ""));
    portal.questPredicates.conditions.add(new QuestConditionType(9, QuestPredicateType.state_at, "return_to_gess"));
    portaldata.put(RoomID.id0376, portal);
    
    // The all entries that follow list one completed condition each, so the operation field has a
    // single item to combine.
    portal = new Portal();
    portal.room = RoomID.R039;
    portal.roomName = "[R039_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(14, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id0393, portal);
    
    portal = new Portal();
    portal.room = RoomID.R040;
    portal.roomName = "[R040_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(16, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id0407, portal);
    
    portal = new Portal();
    portal.room = RoomID.R098;
    portal.roomName = "[R098_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(17, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id0984, portal);
    
    portal = new Portal();
    portal.room = RoomID.R044;
    portal.roomName = "[R044_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(23, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id0444, portal);
    
    portal = new Portal();
    portal.room = RoomID.R054;
    portal.roomName = "[R054_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(20, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id0544, portal);
    
    // return_to_crye is also used with integers 79 and 64 further down. Each use is tied to its
    // own integer, not shared across entries.
    portal = new Portal();
    portal.room = RoomID.R058;
    portal.roomName = "[R058_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.any;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(29, QuestPredicateType.completed, ""));
    portal.questPredicates.conditions.add(new QuestConditionType(29, QuestPredicateType.state_at, "return_to_crye"));
    portaldata.put(RoomID.id0583, portal);
    
    portal = new Portal();
    portal.room = RoomID.R060;
    portal.roomName = "[R060_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(21, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id0605, portal);
    
    portal = new Portal();
    portal.room = RoomID.R065;
    portal.roomName = "[R065_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(43, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id0655, portal);
    
    portal = new Portal();
    portal.room = RoomID.R070;
    portal.roomName = "[R070_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(18, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id0704, portal);
    
    portal = new Portal();
    portal.room = RoomID.R078;
    portal.roomName = "[R078_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(22, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id0784, portal);
    
    portal = new Portal();
    portal.room = RoomID.R083;
    portal.roomName = "[R083_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(19, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id0833, portal);
    
    // Same shape as the id0293 entry: completed or state_at return_bram, here on integer 76.
    portal = new Portal();
    portal.room = RoomID.R085;
    portal.roomName = "[R085_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.any;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(76, QuestPredicateType.completed, ""));
    portal.questPredicates.conditions.add(new QuestConditionType(76, QuestPredicateType.state_at, "return_bram"));
    portaldata.put(RoomID.id0853, portal);
    
    portal = new Portal();
    portal.room = RoomID.R093;
    portal.roomName = "[R093_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(30, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id0935, portal);
    
    portal = new Portal();
    portal.room = RoomID.R099;
    portal.roomName = "[R099_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(26, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id0993, portal);
    
    portal = new Portal();
    portal.room = RoomID.R106;
    portal.roomName = "[R106_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.any;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(77, QuestPredicateType.completed, ""));
    portal.questPredicates.conditions.add(new QuestConditionType(77, QuestPredicateType.state_at, "return_bram"));
    portaldata.put(RoomID.id1063, portal);
    
    portal = new Portal();
    portal.room = RoomID.R110;
    portal.roomName = "[R110_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(70, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id1103, portal);
    
    portal = new Portal();
    portal.room = RoomID.R114;
    portal.roomName = "[R114_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(71, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id1143, portal);
    
    // Integer 44 with completed also gates the id2153 entry further down. Both keys depend on the
    // same condition, and editing only one block leaves them out of step.
    portal = new Portal();
    portal.room = RoomID.R119;
    portal.roomName = "[R119_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(44, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id1193, portal);
    
    portal = new Portal();
    portal.room = RoomID.R126;
    portal.roomName = "[R126_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(28, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id1263, portal);
    
    // Another completed-or-return_to_crye pair under any, here on integer 79.
    portal = new Portal();
    portal.room = RoomID.R128;
    portal.roomName = "[R128_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.any;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(79, QuestPredicateType.completed, ""));
    portal.questPredicates.conditions.add(new QuestConditionType(79, QuestPredicateType.state_at, "return_to_crye"));
    portaldata.put(RoomID.id1283, portal);
    
    portal = new Portal();
    portal.room = RoomID.R138;
    portal.roomName = "[R138_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(72, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id1383, portal);
    
    portal = new Portal();
    portal.room = RoomID.R144;
    portal.roomName = "[R144_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(39, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id1448, portal);
    
    portal = new Portal();
    portal.room = RoomID.R149;
    portal.roomName = "[R149_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(87, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id1497, portal);
    
    portal = new Portal();
    portal.room = RoomID.R154;
    portal.roomName = "[R154_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(36, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id1545, portal);
    
    portal = new Portal();
    portal.room = RoomID.R157;
    portal.roomName = "[R157_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(31, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id1574, portal);
    
    portal = new Portal();
    portal.room = RoomID.R162;
    portal.roomName = "[R162_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(68, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id1627, portal);
    
    portal = new Portal();
    portal.room = RoomID.R165;
    portal.roomName = "[R165_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(74, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id1654, portal);
    
    // The key id8994 sits between id1654 and id1692. HashMap keeps no insertion order, so where a
    // block appears in this initializer has no effect on lookups.
    portal = new Portal();
    portal.room = RoomID.R899;
    portal.roomName = "[R899_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(25, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id8994, portal);
    
    portal = new Portal();
    portal.room = RoomID.R169;
    portal.roomName = "[R169_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(69, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id1692, portal);
    
    portal = new Portal();
    portal.room = RoomID.R174;
    portal.roomName = "[R174_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(46, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id1743, portal);
    
    // Under any, completed on integer 65 or being at state speak_to_samuel is listed as enough.
    portal = new Portal();
    portal.room = RoomID.R178;
    portal.roomName = "[R178_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.any;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(65, QuestPredicateType.completed, ""));
    portal.questPredicates.conditions.add(new QuestConditionType(65, QuestPredicateType.state_at, "speak_to_samuel"));
    portaldata.put(RoomID.id1783, portal);
    
    portal = new Portal();
    portal.room = RoomID.R185;
    portal.roomName = "[R185_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(88, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id1854, portal);
    
    portal = new Portal();
    portal.room = RoomID.R201;
    portal.roomName = "[R201_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(91, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id2015, portal);
    
    portal = new Portal();
    portal.room = RoomID.R204;
    portal.roomName = "[R204_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(48, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id2042, portal);
    
    portal = new Portal();
    portal.room = RoomID.R211;
    portal.roomName = "[R211_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.any;
    portal.questPredicates.conditions = new ArrayList();
    // The state_at condition is listed before completed here, the reverse of the other
    // two-condition any entries. Both are still alternatives under any.
    portal.questPredicates.conditions.add(new QuestConditionType(64, QuestPredicateType.state_at, "return_to_crye"));
    portal.questPredicates.conditions.add(new QuestConditionType(64, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id2115, portal);
    
    // Repeats the completed-44 condition used by the id1193 entry, with its own list object.
    portal = new Portal();
    portal.room = RoomID.R215;
    portal.roomName = "[R215_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(44, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id2153, portal);
    
    portal = new Portal();
    portal.room = RoomID.R224;
    portal.roomName = "[R224_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(89, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id2246, portal);
    
    portal = new Portal();
    portal.room = RoomID.R228;
    portal.roomName = "[R228_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(47, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id2284, portal);
    
    portal = new Portal();
    portal.room = RoomID.R230;
    portal.roomName = "[R230_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(81, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id2306, portal);
    
    // Uses started rather than completed, so the single listed condition concerns the quest having
    // begun, not finished.
    portal = new Portal();
    portal.room = RoomID.R237;
    portal.roomName = "[R237_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(82, QuestPredicateType.started, ""));
    portaldata.put(RoomID.id2373, portal);
    
    // Last of the return_bram pairs, on integer 78, combined with any.
    portal = new Portal();
    portal.room = RoomID.R240;
    portal.roomName = "[R240_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.any;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(78, QuestPredicateType.completed, ""));
    portal.questPredicates.conditions.add(new QuestConditionType(78, QuestPredicateType.state_at, "return_bram"));
    portaldata.put(RoomID.id2403, portal);
    
    portal = new Portal();
    portal.room = RoomID.R251;
    portal.roomName = "[R251_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(54, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id2515, portal);
    
    portal = new Portal();
    portal.room = RoomID.R255;
    portal.roomName = "[R255_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(92, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id2554, portal);
    
    portal = new Portal();
    portal.room = RoomID.R257;
    portal.roomName = "[R257_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(58, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id2574, portal);
    
    portal = new Portal();
    portal.room = RoomID.R264;
    portal.roomName = "[R264_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(56, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id2644, portal);
    
    portal = new Portal();
    portal.room = RoomID.R272;
    portal.roomName = "[R272_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(57, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id2727, portal);
    
    portal = new Portal();
    portal.room = RoomID.R277;
    portal.roomName = "[R277_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    // Under all, both listed conditions must hold: started on integer 59, and state_not_at
    // enter_cathedral. Removing the second line would leave only the started check.
    portal.questPredicates.conditions.add(new QuestConditionType(59, QuestPredicateType.started, ""));
    portal.questPredicates.conditions.add(new QuestConditionType(59, QuestPredicateType.state_not_at, "enter_cathedral"));
    portaldata.put(RoomID.id2773, portal);
    
    portal = new Portal();
    portal.room = RoomID.R281;
    portal.roomName = "[R281_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    portal.questPredicates.conditions.add(new QuestConditionType(60, QuestPredicateType.completed, ""));
    portaldata.put(RoomID.id2815, portal);
    
    portal = new Portal();
    portal.room = RoomID.R285;
    portal.roomName = "[R285_NAME]";
    portal.questPredicates = new QuestConditionsType();
    portal.questPredicates.operation = ConditionsOperationType.all;
    portal.questPredicates.conditions = new ArrayList();
    // Three conditions on integer 61 combined with all: started, not_completed, and state_not_at
    // leave_room. The entry lists a quest that has begun, is unfinished, and is not at that state.
    portal.questPredicates.conditions.add(new QuestConditionType(61, QuestPredicateType.started, ""));
    portal.questPredicates.conditions.add(new QuestConditionType(61, QuestPredicateType.not_completed, ""));
    portal.questPredicates.conditions.add(new QuestConditionType(61, QuestPredicateType.state_not_at, "leave_room"));
    portaldata.put(RoomID.id2853, portal);
  }
  
  /**
   * Returns true when the portal at node should count as active for hero. The answer comes from
   * the shared table and, only when needed, from Quest.CheckQuestPredicates. The method keeps no
   * state and can be called repeatedly with the same result until the hero's node, quest progress
   * or the table changes.
   */
  public static boolean IsActivePortal(Hero hero, RoomID node)
  {
    // Stays null when node is not a key. Every value put by the initializer is a non-null Portal,
    // so with the table as built, a null here means the node has no entry.
    Portal portal = null;
    if (portaldata.containsKey(node)) {
      portal = portaldata.get(node);
    }
    // The || operators short-circuit left to right. A missing entry returns true before hero is
    // touched, so hero is not dereferenced on that path. A hero already on node returns true
    // whatever its quest state. Only otherwise are the stored predicates checked. For example,
    // node id0393 while the hero stands elsewhere reaches CheckQuestPredicates with the single all
    // condition completed on integer 14. The same node while the hero stands on it returns true at
    // the second test.
    return (portal == null) || (hero.GetCurrentNode() == node) || (Quest.CheckQuestPredicates(hero, portal.questPredicates) == true);
  }
}
