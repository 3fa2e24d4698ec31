/*
 * Both numbers start at -1, and setToMaxHealth starts false, until assigned.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds;

public class ModifyHealthType
{
    public int startingHealth = -1;
    public int percentHealth = -1;
    public boolean setToMaxHealth;

    public ModifyHealthType()
    {

    }
}
