/*
 * Plain holder of public fields for one battle session: its results, its completion and
 * cancellation callbacks, heroes and ambush flag matching the same-named BattleParams fields, plus
 * the game logic host, team players and a local multiplayer flag, all null or false until set.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundMethods.CancelMethod;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundMethods.CompleteMethod;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

public class BattleSessionState
{
    public BattleResults results;
    public CompleteMethod OnComplete;
    public CancelMethod   OnCancel;
    public Hero[] heroes;
    public BattleGroundGameLogic host;
    public BattleGroundPlayer[] teams;
    public boolean isAmbush;
    public boolean localMultiplayer;
}
