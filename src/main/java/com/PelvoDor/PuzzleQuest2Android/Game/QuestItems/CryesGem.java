/*
 * Quest item QI21 whose icon key carries the tradeitem prefix rather than questitem.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestItems;

public class CryesGem extends QuestItem
{
    public CryesGem()
    {
        id = "QI21";
        name = "CryesGem";
        texttag = "CRYESGEM"; 
        icon = "img_tradeitem_emerald";
    }
}
