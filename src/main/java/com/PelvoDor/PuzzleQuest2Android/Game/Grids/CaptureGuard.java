/*
 * Defines an 8 by 8 grid in its constructor whose columns 0, 2 and 6 are blank except in the last
 * row, giving 22 blank cells in all.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

public class CaptureGuard extends GridDef
{
    public CaptureGuard()
    {
        // Column 4 is blank only in row 0, and row 7 is the only full row.
        layout = new String[][]
        {
            { " ", "K", " ", "K", " ", "K", " ", "K" },
            { " ", "Y", " ", "Y", "K", "Y", " ", "Y" },
            { " ", "N", " ", "N", "Y", "N", " ", "N" },
            { " ", "Y", " ", "Y", "K", "Y", " ", "Y" },
            { " ", "N", " ", "N", "Y", "N", " ", "N" },
            { " ", "N", " ", "N", "Y", "N", " ", "N" },
            { " ", "Y", " ", "Y", "K", "Y", " ", "Y" },
            { "K", "Y", "K", "Y", "K", "Y", "K", "Y" }
        };

        // Shares the name "8x8" with CaptureDefault8x8.
        name = "8x8";
        grid_width = 8;
        grid_height = 8;
    }
}
