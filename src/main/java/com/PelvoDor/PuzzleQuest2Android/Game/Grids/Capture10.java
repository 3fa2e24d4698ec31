/*
 * Defines the grid "Capture10" in its constructor as an 8 by 8 layout of one-letter strings, with
 * width and height set to match.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

public class Capture10 extends GridDef
{
    public Capture10()
    {
        // Filled cells form a staircase: row r holds r + 1 letters ending at column 7, so row 0
        // has one and row 7 eight, leaving 28 blank.
        layout = new String[][]
        {
            { " ", " ", " ", " ", " ", " ", " ", "R" },
            { " ", " ", " ", " ", " ", " ", "R", "Y" },
            { " ", " ", " ", " ", " ", "R", "Y", "B" },
            { " ", " ", " ", " ", "R", "G", "B", "Y" },
            { " ", " ", " ", "R", "G", "B", "G", "B" },
            { " ", " ", "R", "G", "B", "Y", "B", "Y" },
            { " ", "R", "G", "Y", "G", "B", "Y", "G" },
            { "R", "Y", "Y", "B", "B", "G", "G", "R" }
        };

        name = "Capture10";
        grid_width = 8;
        grid_height = 8;
    }
}
