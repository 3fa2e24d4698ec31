/*
 * Defines an 8 by 8 grid in its constructor, with width and height matching the layout array, in
 * which 32 of the 64 cells are blank and rows 6 and 7 are full.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

public class CaptureDefault8x8 extends GridDef
{
    public CaptureDefault8x8()
    {
//
// 8x8 Map
//
        layout = new String[][]
        {
            { " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", " ", "R", " ", " ", " " },
            { " ", " ", "R", " ", "K", "R", " ", " " },
            { " ", " ", "W", " ", "B", "W", " ", " " },
            { " ", " ", "B", "R", "W", "K", " ", " " },
            { " ", " ", "W", "K", "R", "W", "R", " " },
            { "R", "R", "W", "B", "W", "W", "K", "R" },
            { "B", "B", "R", "R", "W", "R", "R", "K" }
        };

        // The name is "8x8", not the class name, and CaptureGuard sets the same name, so name
        // alone does not tell these two grids apart.
        name = "8x8";
        grid_width = 8;
        grid_height = 8;
    }
}
