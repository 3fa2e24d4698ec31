package com.PelvoDor.PuzzleQuest2Android.Wrappers;

/**
 * Callback with a single boolean result (won, confirmed, succeeded).
 */
public interface BooleanFunc 
{
    void invoke(boolean p0);
}
