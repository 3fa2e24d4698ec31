package com.PelvoDor.PuzzleQuest2Android.Game.Utils;

/**
 * Result of ShortenValue. val is 0 and str null when the value is under 1000.
 */
public class ShortenedValue
{
	/**
	 * The shortened value which can be used by code operations... i.e. 100
	 */
	public int val;	
	/**
	 * The string, possibly used for localization, that contains the units for the value (i.e. "[MULTIPLAYER_VAL]"); null when the value was not shortened
	 */
	public String str;
}
