/*
 * Quest action record naming a conversation to show, plus a show setting; its public fields may
 * also be set after the empty constructor.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestData;

public class ActionShowConversationType extends ActionBaseType
{
	public ActionShowType show;
	public String conversation;
	
	public ActionShowConversationType()
	{
		super();
	}
	
	public ActionShowConversationType(ActionType name, ActionShowType show, String conversation)
	{
		super(name);
		this.show = show;
		this.conversation = conversation;
	}
}
