/*
 * Defines the grid "Capture07" in its constructor as an 8 by 8 layout of one-letter strings, with
 * width and height set to match.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

public class Capture07 extends GridDef
{
    public Capture07()
    {
        // Columns 2 and 5 are blank in every row, and 34 of the 64 cells are blank in all.
        layout = new String[][]
        {
            { " ", " ", " ", "B", "B", " ", " ", " " },
            { " ", " ", " ", "Y", "Y", " ", " ", " " },
            { " ", " ", " ", "R", "R", " ", " ", " " },
            { " ", "B", " ", "Y", "Y", " ", "B", " " },
            { " ", "Y", " ", "Y", "R", " ", "Y", " " },
            { " ", "R", " ", "R", "Y", " ", "R", " " },
            { "B", "Y", " ", "Y", "R", " ", "Y", "B" },
            { "R", "R", " ", "R", "Y", " ", "R", "R" }
        };

        name = "Capture07";
        grid_width = 8;
        grid_height = 8;
    }
}
