/*
 * Defines the grid named "Imp", which differs from the class name, as an 8 by 8 layout with the
 * size fields set to match.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

public class CaptureImp extends GridDef
{
    public CaptureImp()
    {
        // 24 cells are blank, all in rows 0 to 5, and each row's letters sit centred: row 1 fills
        // columns 3 and 4, row 3 columns 1 to 6.
        layout = new String[][]
        {
            { " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", "N", "W", " ", " ", " " },
            { " ", " ", "W", "N", "N", "W", " ", " " },
            { " ", "N", "N", "W", "W", "N", "N", " " },
            { " ", "R", "Y", "N", "N", "Y", "R", " " },
            { " ", "R", "Y", "N", "W", "Y", "R", " " },
            { "N", "W", "R", "W", "N", "R", "W", "N" },
            { "W", "W", "Y", "N", "W", "Y", "W", "W" }
        };

        name = "Imp";
        grid_width = 8;
        grid_height = 8;
    }
}
