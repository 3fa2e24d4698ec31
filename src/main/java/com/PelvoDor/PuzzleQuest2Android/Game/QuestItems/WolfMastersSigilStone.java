/*
 * Sigil stone quest item QI14; constructing it sets the inherited fields, with the text tag
 * matching the upper-cased name.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestItems;

public class WolfMastersSigilStone extends QuestItem
{
    public WolfMastersSigilStone()
    {
        id = "QI14";
        name = "WolfMastersSigilStone";
        texttag = "WOLFMASTERSSIGILSTONE";   
        icon = "img_questitem_wolf_masters_sigil_stone";
    }
}
