/*
 * Quest action record for starting an unlock minigame, choosing the kind through an UnlockDoorType
 * and adding battleground, conversation, difficulty and a location list.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestData;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;

import java.util.ArrayList;

public class ActionStartUnlockGameType extends ActionBaseType
{
	public UnlockDoorType minigame;
	public String battleground;
	public String conversation;
    public int difficulty;
	public ArrayList<RoomID> location;
	
	/**
	 * Difficulty follows the two strings here, and location is kept by reference.
	 */
	public ActionStartUnlockGameType(ActionType name, UnlockDoorType minigame, String battleground, String conversation, int difficulty, ArrayList<RoomID> location)
	{
		super(name);
        this.difficulty = difficulty;
		this.minigame = minigame;
		this.battleground = battleground;
		this.conversation = conversation;
		this.location = location;
	}
}
