package com.PelvoDor.PuzzleQuest2Android.Wrappers;

/**
 * Called when an option widget changes, with the selected index.
 */
public interface OptionDelegate 
{
    void invoke(byte p0);
}
