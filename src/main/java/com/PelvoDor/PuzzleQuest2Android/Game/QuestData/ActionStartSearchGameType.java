/*
 * Quest action record for starting a search minigame, with battleground, conversation, an int
 * difficulty and a location list of room ids.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestData;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;

import java.util.ArrayList;

public class ActionStartSearchGameType extends ActionBaseType
{
	public String battleground;
	public String conversation;
    public int difficulty;
	public ArrayList<RoomID> location;
	
	/**
	 * Same parameter order as the disarm action; the list is kept by reference.
	 */
	public ActionStartSearchGameType(ActionType name, String battleground, String conversation, int difficulty, ArrayList<RoomID> location)
	{
		super(name);
        this.difficulty = difficulty;
		this.battleground = battleground;
		this.conversation = conversation;
		this.location = location;
	}
}
