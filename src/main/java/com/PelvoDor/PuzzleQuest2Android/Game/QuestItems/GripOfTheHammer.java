/*
 * Quest item QI18 whose constructor sets fixed id, name, text tag and icon strings on the
 * inherited fields.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestItems;

public class GripOfTheHammer extends QuestItem
{
    public GripOfTheHammer()
    {
        id = "QI18";
        name = "GripOfTheHammer";
        texttag = "GRIPOFTHEHAMMER";  
        icon = "img_questitem_broken_hammer_handle";
    }
}
