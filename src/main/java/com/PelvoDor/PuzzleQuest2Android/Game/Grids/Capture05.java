/*
 * Defines the grid "Capture05" in its constructor as an 8 by 8 layout of one-letter strings, with
 * width and height set to match.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

public class Capture05 extends GridDef
{
    public Capture05()
    {
        // Rows 0 to 4 fill only columns 0 to 2 and rows 5 to 7 are full, leaving 25 blank cells.
        layout = new String[][]
        {
            { "R", "Y", "G", " ", " ", " ", " ", " " },
            { "B", "R", "Y", " ", " ", " ", " ", " " },
            { "R", "Y", "Y", " ", " ", " ", " ", " " },
            { "Y", "G", "G", " ", " ", " ", " ", " " },
            { "G", "Y", "Y", " ", " ", " ", " ", " " },
            { "Y", "G", "G", "R", "Y", "G", "R", "B" },
            { "G", "Y", "Y", "G", "R", "Y", "G", "R" },
            { "Y", "Y", "G", "R", "Y", "G", "R", "B" }
        };

        name = "Capture05";
        grid_width = 8;
        grid_height = 8;
    }
}
