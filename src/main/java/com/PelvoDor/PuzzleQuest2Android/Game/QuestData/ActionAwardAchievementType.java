/*
 * Quest action record naming an achievement to award, with a show setting and a count; the empty
 * constructor leaves name null and count zero.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestData;

public class ActionAwardAchievementType extends ActionBaseType
{
	public String achievement;
	public ActionShowType show;
	public int count;
	
	public ActionAwardAchievementType()
	{
		super();
	}
	
	public ActionAwardAchievementType(ActionType name, String achievement, ActionShowType show, int count)
	{
		super(name);
		this.achievement = achievement;
		this.show = show;
		this.count = count;
	}
}
