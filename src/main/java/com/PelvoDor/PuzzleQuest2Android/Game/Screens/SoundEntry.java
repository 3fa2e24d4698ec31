/*
 * Pairs a sound name with an integer length, both public and mutable.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

public class SoundEntry
{
	public String	sound;
	public int		length;

	public SoundEntry ( String sound, int length )
	{
		this.sound  = sound;
		this.length = length;
	}


	
}
