/*
 * Declares a puzzle minigame menu contract: setters supply an end-of-minigame callback, game
 * options, a difficulty and a board string, and Open returns a short.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.GameOptions;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;

public interface IPuzzleGameMenu
{
    public short Open();
    public void SetEndMinigame(BooleanFunc callback);
    public void SetGameOptions(GameOptions options);
    public void SetDifficulty(int difficulty);
    public void SetBoard(String board);
}
