/*
 * Quest item QI03 whose constructor writes fixed id, name, text tag and icon strings.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestItems;

public class RakshasaBraid extends QuestItem
{
    public RakshasaBraid()
    {
        id = "QI03";
        name = "RakshasaBraid";
        texttag = "RAKSHASABRAID";      
        icon = "img_questitem_rakshasa_braid"; 
    }
}
