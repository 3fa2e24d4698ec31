/*
 * Quest item QI23 whose text tag, WOLFPELT, is shorter than the upper-cased name, and whose icon
 * has the tradeitem prefix.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestItems;

public class WitchWolfPelt extends QuestItem
{
    public WitchWolfPelt()
    {
        id = "QI23";
        name = "WitchWolfPelt";
        texttag = "WOLFPELT"; 
        icon = "img_tradeitem_tundrawolf_hide";
    }
}
