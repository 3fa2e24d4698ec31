/*
 * Holds the numbers for one disarm puzzle: a base value in the inherited value field, a turn limit
 * and a chance count, each exposed through a getter.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.DifficultySettings;

public class DisarmDifficultySetting extends DifficultySetting
{
	protected int turnsLeft;
	protected int chancesStart;
    public int ChancesLeft;
	
	public DisarmDifficultySetting(int baseValue, int turnsLeft, int chances)
	{
		super();

		this.value = baseValue;
		this.turnsLeft = turnsLeft;
    	this.ChancesLeft = chances;
        // Keeps a second copy of chances so ChancesStart still gives the opening count after the
        // public ChancesLeft field is lowered.
        this.chancesStart = chances;
	}
	
	public int BaseValue()
	{
		return this.value;
	}
	
	public int ChancesStart()
	{
		return this.chancesStart;
	}
	
	public int TurnsLeft()
	{
		return this.turnsLeft;
	}
}
