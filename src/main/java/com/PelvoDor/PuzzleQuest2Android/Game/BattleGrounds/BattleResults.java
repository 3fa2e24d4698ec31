/*
 * Plain holder of public fields for a battle's outcome: the winning and losing players, winning
 * team, turn counts, experience, scores, health and play time, with no logic or defaults.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds;

public class BattleResults
{
    public BattleGroundPlayer winningPlayer;
    public BattleGroundPlayer losingPlayer;
    public int winningTeam;
    public int turnCount;
    public int end_xp1;
    public int end_xp2;
    public int score1;
    public int score2;
    public int turnCount1;
    public int turnCount2;
    public boolean npc_fight;
    public int playTime;
    public int health1;
    public int health2;
    
}
