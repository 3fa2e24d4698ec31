/*
 * Holds four int totals that start at zero, and a spellsUsed array that stays null until assigned.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds;

public class HeroStateStats
{
    public int totalBlockedDamage;
    public int totalDamageAbsorbed;
    public int totalManaUsed;
    public int totalSkullDamage;
    public int []spellsUsed;

    public HeroStateStats()
    {

    }
}
