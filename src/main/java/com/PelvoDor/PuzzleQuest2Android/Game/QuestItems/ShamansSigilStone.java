/*
 * Sigil stone quest item QI15; its text tag is the upper-cased name without separators.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestItems;

public class ShamansSigilStone extends QuestItem
{
    public ShamansSigilStone()
    {
        id = "QI15";
        name = "ShamansSigilStone";
        texttag = "SHAMANSSIGILSTONE";  
        icon = "img_questitem_shamans_sigil_stone";
    }
}
