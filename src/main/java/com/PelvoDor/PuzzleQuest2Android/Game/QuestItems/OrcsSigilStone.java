/*
 * Quest item QI12, one of the SigilStone classes whose ids run from QI12 to QI16.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestItems;

public class OrcsSigilStone extends QuestItem
{
    public OrcsSigilStone()
    {
        id = "QI12";
        name = "OrcsSigilStone";
        texttag = "ORCSSIGILSTONE";
        icon = "img_questitem_orcs_sigil_stone";
    }
}
