/*
 * Defines the grid "Capture04" in its constructor as an 8 by 8 layout of one-letter strings, with
 * width and height set to match.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

public class Capture04 extends GridDef
{
    public Capture04()
    {
        // The first four rows are entirely blank and the last four are full, giving 32 blank cells
        // of 64.
        layout = new String[][]
        {
            { " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", " ", " ", " ", " ", " " },
            { "G", "Y", "R", "G", "B", "R", "Y", "G" },
            { "G", "Y", "R", "G", "B", "R", "Y", "G" },
            { "B", "G", "Y", "B", "G", "Y", "G", "B" },
            { "B", "B", "R", "G", "B", "R", "B", "B" }
        };

        name = "Capture04";
        grid_width = 8;
        grid_height = 8;
    }
}
