/*
 * Quest action record holding a quest, referred to by an int number, together with a show setting.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestData;

public class ActionSetActiveQuestType extends ActionBaseType
{
	public ActionShowType show;
	public int quest;
	
	public ActionSetActiveQuestType()
	{
		super();
	}
	
	public ActionSetActiveQuestType(ActionType name, ActionShowType show, int quest)
	{
		super(name);
		this.show = show;
		this.quest = quest;
	}
}
