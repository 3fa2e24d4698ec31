/*
 * Quest action record naming a quest item to take, with a show setting; the empty constructor
 * leaves all fields null.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestData;

public class ActionTakeQuestItemType extends ActionBaseType
{
	public ActionShowType show;
	public String questItem;
	
	public ActionTakeQuestItemType()
	{
		super();
	}
	
	public ActionTakeQuestItemType(ActionType name, ActionShowType show, String questItem)
	{
		super(name);
		this.show = show;
		this.questItem = questItem;
	}
}
