/*
 * A callback whose invoke method takes an x and y coordinate and has an empty body.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds;

public class TargetCallback {
    public void invoke(int x, int y) {
    }
}
