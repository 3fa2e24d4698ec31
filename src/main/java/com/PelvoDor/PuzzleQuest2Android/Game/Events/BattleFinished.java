/*
 * Defines an event carrying the final result of a battle: winning team, both players, scores,
 * health, end XP, turn counts, play time and whether it was an NPC fight. On send and again on
 * receive, CopyResultsToSession builds a new BattleResults from these fields and stores it with
 * Battles.SetBattleResults. On receive it also clears the active hero's shop session data after an
 * NPC fight. It then awards achievements to whichever player is local, based on turn counts and
 * remaining health.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Events;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleResults;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.Battles;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Achievement;

public class BattleFinished extends GameEvent {
    /**
     * do_OnReceive reads team 0 against the fields ending in 1 and team 1 against the fields
     * ending in 2.
     */
    public int winningTeam = 0;
    public GameObject winningPlayer;
    public GameObject losingPlayer;
    public int score1 = 0;
    public int score2 = 0;
    public int health1 = 0;
    public int health2 = 0;
    public int end_xp1 = 0;
    public int end_xp2 = 0;
    public int turn_count = 0;
    public int turn_count1 = 0;
    public int turn_count2 = 0;
    public boolean npc_fight = false;
    public int play_time = 0;

    public BattleFinished() {
        super(EventManager.EventType.BattleFinished);
        winningPlayer = new GameObject();
        losingPlayer = new GameObject();
        SetSendToSelf(true);
    }

    @Override
    public void destroy() {
        winningPlayer = null;
        losingPlayer = null;
    }

    /**
     * Stores results when the event is sent. do_OnReceive stores them again, so each call hands
     * SetBattleResults a new BattleResults.
     */
    @Override
    protected void do_OnSend() {
        CopyResultsToSession(this);
    }

    @Override
    protected void do_OnReceive() {
        Global.WRITELINE("BattleFinished: has been received");
        BattleResults results = CopyResultsToSession(this);

        BattleGroundPlayer winner = results.winningPlayer;
        BattleGroundPlayer loser = results.losingPlayer;

        // Clear up anything we may need to.
        if (results.npc_fight) {
            // Only NPC fights clear shop session data, and a missing active hero is skipped.
            Hero hero = HeroManager.GetActiveHero();
            if (hero != null) {
                hero.ClearAllShopSessionData();
            }
        }

        // For a local winner, team 0 winning with turnCount1 of 1 earns PWNT, and team 0 winning
        // with health1 of 1 earns EPICWIN. Any team 0 win adds 1 progress to 500KILLS. The inner
        // npc_fight reads the event field, which equals results.npc_fight because it was just
        // copied.
        if (results.npc_fight && results.winningPlayer.local) {
            if (npc_fight && results.turnCount1 == 1 && results.winningTeam == 0)
                Achievement.AwardAchievement("PWNT");
            if (results.winningTeam == 0 && results.health1 == 1)
                Achievement.AwardAchievement("EPICWIN");

            if (results.winningTeam == 0) {
                Achievement.AwardAchievementProgress("500KILLS", 0, (short) 1);
            }
        }


        // For a local loser, team 1 winning with turnCount2 of 1 earns CHEATINGAI, and team 1
        // winning with health2 of 1 earns EPICFAIL. For example, winningTeam 1 and health2 1 award
        // EPICFAIL.
        if (results.npc_fight && results.losingPlayer.local) {
            if (npc_fight && results.turnCount2 == 1 && results.winningTeam == 1)
                Achievement.AwardAchievement("CHEATINGAI");
            if (results.winningTeam == 1 && results.health2 == 1)
                Achievement.AwardAchievement("EPICFAIL");
        }
    }

    /**
     * Copies fields one to one, renaming turn_count to turnCount and play_time to playTime. Both
     * player casts need BattleGroundPlayer objects, so the sender must replace the constructor's
     * default GameObjects first.
     */
    protected BattleResults CopyResultsToSession(BattleFinished event) {
        BattleResults results = new BattleResults();
        results.winningTeam = event.winningTeam;
        results.winningPlayer = (BattleGroundPlayer) event.winningPlayer;
        results.losingPlayer = (BattleGroundPlayer) event.losingPlayer;
        results.score1 = event.score1;
        results.score2 = event.score2;
        results.health1 = event.health1;
        results.health2 = event.health2;
        results.end_xp1 = event.end_xp1;
        results.end_xp2 = event.end_xp2;
        results.turnCount = event.turn_count;
        results.turnCount1 = event.turn_count1;
        results.turnCount2 = event.turn_count2;
        results.playTime = event.play_time;
        results.npc_fight = event.npc_fight;

        Battles.SetBattleResults(results);
        return results;
    }
}
