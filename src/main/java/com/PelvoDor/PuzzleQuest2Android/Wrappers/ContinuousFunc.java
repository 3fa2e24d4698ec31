package com.PelvoDor.PuzzleQuest2Android.Wrappers;

/**
 * Per-tick job run by Global.TickContinuous with the game time in ms; returns true when finished.
 */
public interface ContinuousFunc 
{
    boolean invoke(long time);
}
