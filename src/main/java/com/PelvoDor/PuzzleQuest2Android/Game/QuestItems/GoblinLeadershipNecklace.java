/*
 * Quest item with id QI01; its icon key names a bone necklace rather than repeating the class
 * name.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestItems;

public class GoblinLeadershipNecklace extends QuestItem
{
    public GoblinLeadershipNecklace()
    {
        id = "QI01";
        name = "GoblinLeadershipNecklace";
        texttag = "GOBLINLEADERSHIPNECKLACE";   
        icon  = "img_questitem_bone_necklace";
    }
}
