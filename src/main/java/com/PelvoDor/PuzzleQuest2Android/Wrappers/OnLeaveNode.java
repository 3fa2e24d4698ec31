package com.PelvoDor.PuzzleQuest2Android.Wrappers;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.node_ptr;

/**
 * Called when a hero leaves one map node for the next.
 */
public interface OnLeaveNode 
{
    void invoke(node_ptr from, node_ptr to);
}
