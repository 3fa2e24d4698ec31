/*
 * Plain data holder pairing a room name and two RoomID values with quest conditions.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;

public class Portal {
	public String roomName;
	public RoomID node;
	public RoomID room;
	public QuestConditionsType questPredicates;
}
