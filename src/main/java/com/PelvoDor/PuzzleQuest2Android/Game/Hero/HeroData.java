/*
 * Pairs a hero object with the save handle it loads from or saves to; either may be null, e.g. a
 * listed but unloaded save.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Hero;

import com.PelvoDor.PuzzleQuest2Android.Utilities.SaveGame;

public class HeroData
{
    public Hero hero;
    public SaveGame saveHandle;

    public HeroData()
    {
        this.hero = null;
        this.saveHandle = null;
    }

    public HeroData(Hero hero)
    {
        this.hero = hero;
        this.saveHandle = null;
    }

    public HeroData(SaveGame saveHandle)
    {
        this.hero = null;
        this.saveHandle = saveHandle;
    }
}
