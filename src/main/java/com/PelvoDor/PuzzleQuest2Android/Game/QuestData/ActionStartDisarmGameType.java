/*
 * Quest action record for starting a disarm minigame: battleground, conversation, an int
 * difficulty and a list of room ids as location.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestData;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;

import java.util.ArrayList;

/**
 * Unlike the show-type actions it has no empty constructor, so every instance gets a name at
 * creation.
 */
public class ActionStartDisarmGameType extends ActionBaseType
{
	public String battleground;
	public String conversation;
    public int difficulty;
	public ArrayList<RoomID> location;
	
	public ActionStartDisarmGameType(ActionType name, String battleground, String conversation, int difficulty, ArrayList<RoomID> location)
	{
		super(name);
		this.battleground = battleground;
		this.conversation = conversation;
		this.difficulty = difficulty;
		// Keeps the caller's list by reference, not as a copy.
		this.location = location;
	}
}
