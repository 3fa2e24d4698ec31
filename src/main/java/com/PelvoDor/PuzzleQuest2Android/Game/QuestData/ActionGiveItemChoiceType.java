/*
 * Quest action record offering an array of equippable item choices, together with a show setting.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestData;

public class ActionGiveItemChoiceType extends ActionBaseType
{
	public ActionShowType show;
	public EquippableItemChoiceType items[];
	
	public ActionGiveItemChoiceType()
	{
		super();
	}
	
	public ActionGiveItemChoiceType(ActionType name, ActionShowType show, EquippableItemChoiceType [] items)
	{
		super(name);
		this.show = show;
		// Keeps the caller's array itself, not a copy, so later edits to it appear here.
		this.items = items;
	}
}
