/*
 * Quest item QI19; each new instance receives identical id, name, text tag and icon values.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestItems;

public class HammerOfRighteous extends QuestItem
{
    public HammerOfRighteous()
    {
        id = "QI19";
        name = "HammerOfRighteous";
        texttag = "HAMMEROFRIGHTEOUS"; 
        icon = "img_questitem_hammer_of_the_righteous";
    }
}
