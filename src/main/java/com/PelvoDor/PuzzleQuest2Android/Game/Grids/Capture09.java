/*
 * Defines the grid "Capture09" in its constructor as an 8 by 8 layout of one-letter strings, with
 * width and height set to match.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

public class Capture09 extends GridDef
{
    public Capture09()
    {
        // Row 0 is blank, row 1 fills only columns 5 to 7, and rows 2 to 7 are full, which makes
        // 13 blank cells.
        layout = new String[][]
        {
            { " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", " ", " ", "R", "R", "B" },
            { "Y", "R", "B", "G", "R", "B", "G", "Y" },
            { "Y", "R", "B", "G", "R", "B", "G", "Y" },
            { "R", "B", "G", "R", "B", "G", "B", "R" },
            { "G", "R", "B", "G", "R", "B", "G", "B" },
            { "G", "R", "B", "G", "R", "B", "G", "Y" },
            { "Y", "G", "R", "B", "G", "R", "B", "G" }
        };

        name = "Capture09";
        grid_width = 8;
        grid_height = 8;
    }
}
