/*
 * Declares one abstract method taking five int arguments and returning an int, so a lambda can
 * implement it.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds;

public interface DropTimeCalculator {
  int invoke(int block_size_played, int total_moves_left, int total_gems_dropped, int block_power_time, int block_power_gems);
}
