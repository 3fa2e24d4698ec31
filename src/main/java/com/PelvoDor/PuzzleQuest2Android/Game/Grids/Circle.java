/*
 * Defines the 8 by 8 board named Circle, a GridDef whose constructor sets the inherited layout,
 * name, grid_width and grid_height fields.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

public class Circle extends GridDef
{
    public Circle()
    {
        // Placeholder: the sources hold no layout data, so every cell is blank (random fill).
        layout = new String[][]
        {
            { " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", " ", " ", " ", " ", " " },
            { " ", " ", " ", " ", " ", " ", " ", " " }
        };

        // The sizes agree with the literal above, 8 arrays of 8 strings (64 cells, each a single
        // space); if cells are added or removed, change these sizes to match.
        name = "Circle";
        grid_width = 8;
        grid_height = 8;
    }
}
