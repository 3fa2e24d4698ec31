package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

public class PickDefault8x6 extends GridDef
{
    public PickDefault8x6()
    {
        // Placeholder: the sources hold no layout data, so every cell is blank (random fill).
        layout = new String[][]
        {
            { " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", " ", " ", " ", " ", " " }
        };

        name = "PickDefault8x6";
        grid_width = 8;
        grid_height = 6;
    }
}
