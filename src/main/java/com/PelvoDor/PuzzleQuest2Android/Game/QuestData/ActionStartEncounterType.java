/*
 * Quest action record for starting an encounter: monster, battleground, conversation, an optional
 * challenge flag with its text, an array of battle rules and a location list.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestData;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BattleRule;

import java.util.ArrayList;

public class ActionStartEncounterType extends ActionBaseType
{
	public String monster;
	public String battleground;
	public boolean challenge;
	public String challengeText;
	public String conversation;
	public BattleRule battleRules[];
	public ArrayList<RoomID> location;
	
	/**
	 * The parameter order differs from the field order: challengeText and conversation come before
	 * the boolean challenge, so callers must follow this signature.
	 */
	public ActionStartEncounterType(ActionType name, String monster, String battleground, String challengeText, String conversation, boolean challenge, BattleRule battleRules[], ArrayList<RoomID> location)
	{
		super(name);
		this.monster = monster;
		this.battleground = battleground;
		this.challenge = challenge;
		this.challengeText = challengeText;
		this.conversation = conversation;
		// Both battleRules and location are stored by reference, so later changes made by the
		// caller show up here.
		this.battleRules = battleRules;
		this.location = location;
	}
}
