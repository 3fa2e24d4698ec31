/*
 * Quest action record for starting a training minigame; unlike the other start-game actions it has
 * no difficulty field.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestData;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;

import java.util.ArrayList;

public class ActionStartTrainingGameType extends ActionBaseType
{
	public String battleground;
	public String conversation;
	public ArrayList<RoomID> location;
	
	/**
	 * Takes only name, battleground, conversation and location, and stores the list without
	 * copying it.
	 */
	public ActionStartTrainingGameType(ActionType name, String battleground, String conversation, ArrayList<RoomID> location)
	{
		super(name);
		this.battleground = battleground;
		this.conversation = conversation;
		this.location = location;
	}
}
