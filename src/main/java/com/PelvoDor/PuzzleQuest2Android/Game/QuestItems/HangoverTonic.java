/*
 * Quest item QI22 whose icon key carries the usableitem prefix.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestItems;

public class HangoverTonic extends QuestItem 
{
	public HangoverTonic()
	{
		id = "QI22";
		name = "HangoverTonic";
		texttag = "HANGOVERTONIC";
		icon = "img_usableitem_major_healing_potion";
	}
}
