/*
 * Quest action record carrying an experience amount and a show setting; the no-argument
 * constructor leaves name and show null and experience zero.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestData;

public class ActionGiveExperienceType extends ActionBaseType
{
	public ActionShowType show;
	public int experience;
	
	public ActionGiveExperienceType()
	{
		super();
	}
	
	public ActionGiveExperienceType(ActionType name, ActionShowType show, int experience)
	{
		super(name);
		this.show = show;
		this.experience = experience;
	}
}
