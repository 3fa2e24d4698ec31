/*
 * Defines the grid "Capture06" in its constructor as an 8 by 8 layout of one-letter strings, with
 * width and height set to match.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

public class Capture06 extends GridDef
{
    public Capture06()
    {
        // 16 cells are blank, all in rows 0 to 3; rows 4 to 7 are completely filled.
        layout = new String[][]
        {
            { " ", " ", " ", "G", "Y", " ", " ", " " },
            { " ", " ", " ", "G", "Y", " ", " ", " " },
            { "B", " ", "G", "R", "R", "Y", " ", "B" },
            { "B", " ", "G", "Y", "G", "Y", " ", "B" },
            { "R", "G", "R", "G", "Y", "R", "Y", "R" },
            { "R", "G", "R", "Y", "G", "R", "Y", "R" },
            { "G", "R", "G", "G", "Y", "Y", "R", "Y" },
            { "G", "B", "G", "G", "Y", "Y", "B", "Y" }
        };

        name = "Capture06";
        grid_width = 8;
        grid_height = 8;
    }
}
