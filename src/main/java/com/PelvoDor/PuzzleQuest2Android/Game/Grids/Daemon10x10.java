/*
 * Defines the 10 by 10 board named Daemon10x10: the constructor sets the layout, name, grid_width
 * and grid_height fields inherited from GridDef, and does nothing else.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

public class Daemon10x10 extends GridDef
{
    public Daemon10x10()
    {
        // Placeholder: the sources hold no layout data, so every cell is blank (random fill).
        layout = new String[][]
        {
            { " ", " ", " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", " ", " ", " ", " ", " ", " ", " " }
        };

        // A width and height of 10 agree with the literal above, 10 arrays of 10 strings (100
        // cells, each a single space); changing one without the other leaves the size fields out
        // of step with the layout.
        name = "Daemon10x10";
        grid_width = 10;
        grid_height = 10;
    }
}
