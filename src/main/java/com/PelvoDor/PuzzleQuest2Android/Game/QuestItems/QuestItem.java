/*
 * Plain holder of four public strings that subclasses assign in their constructors.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.QuestItems;

public class QuestItem
{
    public String id;
    public String name;
    public String texttag;
    public String icon;
}
