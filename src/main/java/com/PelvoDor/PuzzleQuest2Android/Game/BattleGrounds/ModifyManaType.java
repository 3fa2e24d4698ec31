/*
 * Maps gem types to mana amounts; both maps stay null until a caller assigns them.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;

import java.util.HashMap;

public class ModifyManaType
{
    public HashMap<GemType, Integer> startingMana;
    public HashMap<GemType, Integer> percentMana;

    public ModifyManaType()
    {

    }
}
