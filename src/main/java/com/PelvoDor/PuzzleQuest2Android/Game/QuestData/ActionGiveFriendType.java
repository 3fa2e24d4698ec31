/*
 * Quest action record naming a friend to give, with a show setting; its public fields can also be
 * filled after the empty constructor.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestData;

public class ActionGiveFriendType extends ActionBaseType
{
	public ActionShowType show;
	public String friend;
	
	public ActionGiveFriendType()
	{
		super();
	}
	
	public ActionGiveFriendType(ActionType name, ActionShowType show, String friend)
	{
		super(name);
		this.show = show;
		this.friend = friend;
	}
}
