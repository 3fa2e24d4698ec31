package com.PelvoDor.PuzzleQuest2Android.Wrappers;

// Basic func returns void and takes no parameters
// Same as an action delegate in C#
public interface BasicFunc {
    /**
     * Implementations do their work in invoke; nothing is passed in or returned.
     */
    void invoke();
}
