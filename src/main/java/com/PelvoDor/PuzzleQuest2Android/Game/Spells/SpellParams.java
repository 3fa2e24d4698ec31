/*
 * Carries the inputs a spell reads when it is scored and applied: the two players, the board, the
 * targeted cell, the game logic host and several flags. It has no behaviour; each constructor
 * fills only a subset of fields, and the rest keep Java defaults (null, 0, false).
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundGameLogic;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;

public class SpellParams {
    public BattleGroundPlayer target;
    public BattleGroundPlayer source;
    public Grid grid;
    /**
     * Board cell of the targeted gem; SoulDrain reads grid.Get(targetX, targetY).
     */
    public int targetX;
    public int targetY;
    public boolean requireMainHandStrike;
    public boolean requireOffHandStrike;
    public boolean awardBonusTurn;
    public boolean requiresCheckMatches = false;
    public boolean requiresCascade;
    public String spellName;

    /**
     * SoulDrain.GetScore reads host.grid and returns a default score when host is null, so params
     * built with the two-argument constructor score as default there.
     */
    public BattleGroundGameLogic host;
    public SpellNotify notify;

    public SpellParams()
    {

    }
    public SpellParams(BattleGroundPlayer target, BattleGroundPlayer source)
    {
        this.source = source;
        this.target = target;
    }
    public SpellParams(BattleGroundPlayer target, BattleGroundPlayer source, BattleGroundGameLogic host, Grid grid)
    {
        this.source = source;
        this.target = target;
        this.grid = grid;
        this.host = host;
    }
}
