/*
 * Defines the grid "Capture12" in its constructor as an 8 by 8 layout of one-letter strings, with
 * width and height set to match.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

public class Capture12 extends GridDef
{
    public Capture12()
    {
        // 32 cells are blank; rows 0 to 3 fill only columns 3 and 4, and the filled area widens
        // down to a full last row.
        layout = new String[][]
        {
            { " ", " ", " ", "B", "B", " ", " ", " " },
            { " ", " ", " ", "B", "B", " ", " ", " " },
            { " ", " ", " ", "R", "R", " ", " ", " " },
            { " ", " ", " ", "R", "R", " ", " ", " " },
            { " ", " ", "R", "G", "Y", "R", " ", " " },
            { " ", "R", "R", "Y", "G", "R", "R", " " },
            { " ", "R", "Y", "G", "Y", "G", "R", " " },
            { "R", "Y", "B", "Y", "G", "B", "G", "R" }
        };

        name = "Capture12";
        grid_width = 8;
        grid_height = 8;
    }
}
