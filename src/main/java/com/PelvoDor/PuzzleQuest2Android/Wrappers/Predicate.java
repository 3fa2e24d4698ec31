package com.PelvoDor.PuzzleQuest2Android.Wrappers;

/**
 * Test on one object, used to select grid cells.
 */
public interface Predicate 
{
    boolean test(Object o);
}
