/*
 * The constructor gives every instance the same id, name, text tag and icon through the inherited
 * public fields.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestItems;

public class ChieftainsSigilStone extends QuestItem
{
    public ChieftainsSigilStone()
    {
        id = "QI16";
        name = "ChieftansSigilStone";
        texttag = "CHIEFTANSSIGILSTONE";   
        icon = "img_questitem_chieftains_sigil_stone"; 
    }
}
