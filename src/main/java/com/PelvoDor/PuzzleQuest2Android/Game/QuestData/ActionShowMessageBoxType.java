/*
 * Quest action record for a message box, holding an icon name and text strings together with a
 * show setting.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestData;

public class ActionShowMessageBoxType extends ActionBaseType
{
	public ActionShowType show;
	public String icon;
	public String text;
	
	public ActionShowMessageBoxType()
	{
		super();
	}
	
	public ActionShowMessageBoxType(ActionType name, ActionShowType show, String icon, String text)
	{
		super(name);
		this.show = show;
		this.icon = icon;
		this.text = text;
	}
}
