/*
 * Single-method callback that takes a node_ptr and returns a boolean result from invoke.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game;

public interface xNODEVALIDATECALLBACK {
    boolean invoke(node_ptr node);
}
