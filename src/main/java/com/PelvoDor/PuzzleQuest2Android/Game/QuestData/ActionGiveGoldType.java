/*
 * Quest action record carrying a gold amount and a show setting, filled either by the full
 * constructor or field by field.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestData;

public class ActionGiveGoldType extends ActionBaseType
{
	public ActionShowType show;
	public int gold;
	
	public ActionGiveGoldType()
	{
		super();
	}
	
	public ActionGiveGoldType(ActionType name, ActionShowType show, int gold)
	{
		super(name);
		this.show = show;
		this.gold = gold;
	}
}
