package com.PelvoDor.PuzzleQuest2Android.Game.Hero;

/**
 * Stores the type of bonus that a hero gains when a new level is gained.
 */
public class LevelBonus
{
    /**
     * Defaults are no upgrade and an empty spell name. Each constructor sets only one of the two.
     */
    public boolean Upgrade = false;
    public String Spell = "";

    public LevelBonus()
    {
    }

    public LevelBonus(String spell)
    {
        this.Spell = spell;
    }

    public LevelBonus(boolean upgrade)
    {
        this.Upgrade = upgrade;
    }
}
