package com.PelvoDor.PuzzleQuest2Android.Game.WorldData;

public class LockType
{
	// kick it down!
	public int bashDifficulty;

	// We use a massive knob on our masterlock...    
	public int pickDifficulty;    

	// I think we can take that door off it's hinges    
	public int knockDifficulty;
	
	/**
	 * Argument order is pick, knock, bash, not the field declaration order.
	 */
	public LockType(int pick, int knock, int bash){pickDifficulty = pick; knockDifficulty = knock; bashDifficulty = bash;}
}
