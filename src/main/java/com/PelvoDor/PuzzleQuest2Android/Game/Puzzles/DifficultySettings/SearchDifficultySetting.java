/*
 * Stores one base value in the inherited value field and returns it through Squares, the setting's
 * only accessor.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.DifficultySettings;

public class SearchDifficultySetting extends DifficultySetting
{
    public SearchDifficultySetting(int baseValue)
    {
        super();
        this.value = baseValue;
    }
    
    public int Squares()
    {
        return this.value;
    }
}
