/*
 * Quest item with id QI00, set with its name, text tag and icon on construction.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestItems;

public class KuraksPelt extends QuestItem
{
    public KuraksPelt()
    {
        id = "QI00";
        name = "KuraksPelt";
        texttag = "KURAKSPELT";  
        icon = "img_questitem_kuraks_pelt";
    }
}
