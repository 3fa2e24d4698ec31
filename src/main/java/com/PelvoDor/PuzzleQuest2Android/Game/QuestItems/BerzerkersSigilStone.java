/*
 * Sigil stone quest item QI13 whose constructor sets the inherited id, name, text tag and icon
 * fields.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestItems;

public class BerzerkersSigilStone extends QuestItem
{
    public BerzerkersSigilStone()
    {
        id = "QI13";
        name = "BerzerkersSigilStone";
        texttag = "BERZERKERSSIGILSTONE";  
        icon = "img_questitem_berzerkers_sigil_stone"; 
    }
}
