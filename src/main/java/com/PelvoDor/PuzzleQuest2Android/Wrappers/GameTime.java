package com.PelvoDor.PuzzleQuest2Android.Wrappers;

/**
 * Frame timing in milliseconds, filled by the renderer each frame.
 */
public class GameTime
{
	public long ElapsedGameTime = 0;
	public long TotalGameTime = 0;
	public long TotalElapsedGameTime = 0;
}
