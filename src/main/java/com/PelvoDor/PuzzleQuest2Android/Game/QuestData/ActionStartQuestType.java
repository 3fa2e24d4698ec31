/*
 * Quest action record holding a quest number to start and a show setting; the empty constructor
 * leaves quest at zero.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestData;

public class ActionStartQuestType extends ActionBaseType
{
	public ActionShowType show;
	public int quest;
	
	public ActionStartQuestType()
	{
		super();
	}
	
	public ActionStartQuestType(ActionType name, ActionShowType show, int quest)
	{
		super(name);
		this.show = show;
		this.quest = quest;
	}
}
