/*
 * Quest action record naming a cutscene, plus a show setting; the empty constructor leaves every
 * field null.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestData;

public class ActionShowCutsceneType extends ActionBaseType
{
	public ActionShowType show;
	public String cutscene;
	
	public ActionShowCutsceneType()
	{
		super();
	}
	
	public ActionShowCutsceneType(ActionType name, ActionShowType show, String cutscene)
	{
		super(name);
		this.show = show;
		this.cutscene = cutscene;
	}
}
