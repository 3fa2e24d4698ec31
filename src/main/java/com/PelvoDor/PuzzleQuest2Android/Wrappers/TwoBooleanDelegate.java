/*
 * Callback interface whose single method receives two boolean values at once.
 */
package com.PelvoDor.PuzzleQuest2Android.Wrappers;

public interface TwoBooleanDelegate 
{
    void invoke(boolean p0,boolean p1);
}
