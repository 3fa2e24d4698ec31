/*
 * Defines the grid "Capture11" in its constructor as an 8 by 8 layout of one-letter strings, with
 * width and height set to match.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

public class Capture11 extends GridDef
{
    public Capture11()
    {
        // No cell is blank here, so all 64 hold a letter, which sets this layout apart from the
        // others.
        layout = new String[][]
        {
            { "Y", "R", "G", "Y", "G", "R", "Y", "B" },
            { "R", "Y", "G", "B", "G", "Y", "B", "R" },
            { "Y", "R", "B", "Y", "B", "R", "Y", "B" },
            { "G", "G", "R", "G", "R", "G", "G", "Y" },
            { "G", "G", "R", "G", "R", "G", "G", "Y" },
            { "B", "B", "Y", "Y", "G", "B", "Y", "B" },
            { "R", "R", "B", "G", "B", "R", "R", "Y" },
            { "R", "R", "Y", "G", "Y", "R", "R", "Y" }
        };

        name = "Capture11";
        grid_width = 8;
        grid_height = 8;
    }
}
