/*
 * Quest action record for starting a loot minigame, with difficulty, battleground, conversation
 * and a location list of room ids.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestData;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;

import java.util.ArrayList;

public class ActionStartLootGameType extends ActionBaseType
{
	public String battleground;
	public String conversation;
    public int difficulty;
	public ArrayList<RoomID> location;
	
	/**
	 * Difficulty comes second here, before the strings, while the disarm and search actions take
	 * it after conversation.
	 */
	public ActionStartLootGameType(ActionType name, int difficulty, String battleground, String conversation, ArrayList<RoomID> location)
	{
		super(name);
		this.difficulty = difficulty;
		this.battleground = battleground;
		this.conversation = conversation;
		this.location = location;
	}
}
