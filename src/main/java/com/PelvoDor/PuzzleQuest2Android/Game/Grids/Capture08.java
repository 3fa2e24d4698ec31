/*
 * Defines the grid "Capture08" in its constructor as an 8 by 8 layout of one-letter strings, with
 * width and height set to match.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

public class Capture08 extends GridDef
{
    public Capture08()
    {
        // 15 cells are blank, all in rows 0 to 5; rows 6 and 7 are full, and those are the only
        // rows that fill column 7.
        layout = new String[][]
        {
            { " ", " ", "R", " ", "B", " ", " ", " " },
            { "Y", "R", "B", " ", "Y", "R", " ", " " },
            { "R", "Y", "R", "B", "R", "B", " ", " " },
            { "Y", "R", "Y", "R", "B", "Y", " ", " " },
            { "G", "Y", "Y", "R", "R", "G", "R", " " },
            { "Y", "G", "G", "Y", "G", "B", "Y", " " },
            { "G", "Y", "Y", "B", "B", "R", "G", "R" },
            { "R", "R", "Y", "R", "R", "G", "B", "G" }
        };

        name = "Capture08";
        grid_width = 8;
        grid_height = 8;
    }
}
