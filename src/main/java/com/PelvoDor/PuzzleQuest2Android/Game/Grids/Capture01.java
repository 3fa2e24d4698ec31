/*
 * Defines the grid "Capture01" in its constructor as an 8 by 8 layout of one-letter strings, with
 * width and height set to match.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

public class Capture01 extends GridDef
{
    public Capture01()
    {
        // Row 0 is listed first; 39 of the 64 cells are blank, and column 5 is filled from row 1
        // down.
        layout = new String[][]
        {
            { " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", " ", " ", "G", " ", " " },
            { " ", " ", " ", " ", " ", "Y", " ", " " },
            { " ", " ", " ", " ", "G", "B", " ", " " },
            { " ", " ", " ", "G", "Y", "G", " ", " " },
            { " ", " ", "B", "Y", "G", "R", " ", " " },
            { " ", "B", "R", "G", "G", "R", "B", " " },
            { "B", "R", "G", "R", "R", "G", "R", "B" }
        };

        name = "Capture01";
        grid_width = 8;
        grid_height = 8;
    }
}
