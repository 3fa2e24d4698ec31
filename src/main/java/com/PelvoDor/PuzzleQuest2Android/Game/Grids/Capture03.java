/*
 * Defines the grid "Capture03" in its constructor as an 8 by 8 layout of one-letter strings, with
 * width and height set to match.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

public class Capture03 extends GridDef
{
    public Capture03()
    {
        // 22 cells are blank, all in columns 2 to 5; columns 0, 1, 6 and 7 are filled in every
        // row.
        layout = new String[][]
        {
            { "R", "R", " ", " ", " ", " ", "R", "R" },
            { "R", "R", " ", " ", " ", " ", "R", "R" },
            { "Y", "Y", " ", " ", " ", " ", "Y", "Y" },
            { "R", "R", " ", " ", " ", " ", "R", "R" },
            { "R", "R", " ", " ", " ", " ", "R", "R" },
            { "Y", "B", " ", "Y", "Y", " ", "B", "Y" },
            { "R", "R", "Y", "B", "B", "Y", "R", "R" },
            { "R", "R", "Y", "B", "B", "Y", "R", "R" }
        };

        name = "Capture03";
        grid_width = 8;
        grid_height = 8;
    }
}
