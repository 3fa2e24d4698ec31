/*
 * Quest item QI08 that uses the same icon key as DarkElfCaptainKey.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestItems;

public class LevelTwoKey extends QuestItem
{
    public LevelTwoKey()
    {
        id = "QI08";
        name = "LevelTwoKey";
        texttag = "LEVELTWOKEY";
        icon = "img_questitem_key";
    }
}
