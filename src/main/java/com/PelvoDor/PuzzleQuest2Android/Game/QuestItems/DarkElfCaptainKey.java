/*
 * Quest item QI20 sharing its icon key with LevelTwoKey; only the id, name and text tag differ.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestItems;

public class DarkElfCaptainKey extends QuestItem
{
    public DarkElfCaptainKey()
    {
        id = "QI20";
        name = "DarkElfCaptainKey";
        texttag = "DARKELFCAPTAINKEY";   
        icon = "img_questitem_key"; 
    }
}
