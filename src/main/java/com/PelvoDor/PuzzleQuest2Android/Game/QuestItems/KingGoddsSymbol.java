/*
 * Quest item QI07; the constructor is its only code and just assigns four inherited strings.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestItems;

public class KingGoddsSymbol extends QuestItem
{
    public KingGoddsSymbol()
    {
        id = "QI07";
        name = "KingGoddsSymbol";
        texttag = "KINGGODDSSYMBOL";  
        icon = "img_questitem_king_godds_symbol";
    }
}
