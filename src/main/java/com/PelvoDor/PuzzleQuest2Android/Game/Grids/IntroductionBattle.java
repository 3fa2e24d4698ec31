/*
 * Sets up an 8 by 8 grid definition named "8x8" by filling GridDef's name, size and layout fields.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

public class IntroductionBattle extends GridDef {
    public IntroductionBattle()
    {
        name="8x8";
        grid_width = 8;
        grid_height = 8;
        // There are eight rows of eight strings, matching grid_height and grid_width, with "*"
        // scattered among the letter cells.
        layout= new String[][] {
                {"R","G","B","Y","K","R","G","*"},
                {"B","*","Y","K","R","G","B","Y"},
                {"K","R","*","*","G","B","Y","*"},
                {"K","R","G","B","Y","K","R","*"},
                {"*","G","B","Y","*","K","R","G"},
                {"B","Y","K","R","G","*","*","B"},
                {"*","Y","K","R","G","B","Y","K"},
                {"*","R","G","B","Y","K","R","G"}
        };
    }
}
