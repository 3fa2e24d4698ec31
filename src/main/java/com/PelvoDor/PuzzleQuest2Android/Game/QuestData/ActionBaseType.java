/*
 * Abstract base for quest actions, holding only the ActionType name that subclass constructors
 * pass up or leave null.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestData;

public abstract class ActionBaseType
{
	public ActionType name;
	
	public ActionBaseType() { }
	
	public ActionBaseType(ActionType name)
	{
		this.name = name;
	}
}
