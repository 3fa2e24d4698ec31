/*
 * Fills the four inherited fields with fixed strings when constructed; id QI06 uses two
 * zero-padded digits.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestItems;

public class GibbinsRuby extends QuestItem
{
    public GibbinsRuby()
    {
        id = "QI06";
        name = "GibbinsRuby";
        texttag = "GIBBINSRUBY";     
        icon = "img_questitem_gibbins_ruby";
    }
}
