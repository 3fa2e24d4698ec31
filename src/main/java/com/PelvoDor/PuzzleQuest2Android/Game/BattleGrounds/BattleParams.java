package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundMethods.CancelMethod;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundMethods.CompleteMethod;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

/*
 This data class stores the information about one battle.
 That information is as follows:
            name of the battle
            grid layout
            grid width
            grid height
            list of hero/cpu party to fight
            list of game options to use
            completion callback
            cancellation callback
 */
public class BattleParams 
{
    public String name;
    public String grid_layout;
    public int grid_width = -1;
    public int grid_height = -1;
    /**
     * BattleRules indexes this array by a rule's player number minus 1, so player 1 is heroes[0].
     */
    public Hero[] heroes;
    public boolean isAmbush;
    public boolean noLoot;
    public GameOptions gameOptions;
    public CompleteMethod OnComplete;
    public CancelMethod   OnCancel;
    public int tournamentStartingHealthLeft = -1;
    public int tournamentStartingHealthRight = -1;
}
