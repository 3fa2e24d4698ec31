/*
 * Quest item QI17 whose constructor stores fixed identifying and display strings in the inherited
 * fields.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestItems;

public class HeadOfTheHammer extends QuestItem
{
    public HeadOfTheHammer()
    {
        id = "QI17";
        name = "HeadOfTheHammer";
        texttag = "HEADOFTHEHAMMER"; 
        icon = "img_questitem_broken_hammer_head";
    }
}
