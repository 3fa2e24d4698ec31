/*
 * Defines one fixed 8 by 8 grid; its constructor fills the layout, name and size fields inherited
 * from GridDef.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

public class DisarmFiveKind extends GridDef
{
    public DisarmFiveKind()
    {
        // Eight inner arrays of eight symbols each, so the table matches both dimensions set
        // below.
        layout = new String[][]{{"*", ".", "=", ";", "_", "*", "=", "*"},
                {"*", "=", ";", "_", ".", "*", "*", "_" },
                { "=", "*", "_", ".", "*", ";", "_", "*"},
                {"*", "_", ".", "=", ";", "*", ".", "="},
                {"*", ".", "=", ";", "_", ".", "=", ";"},
                { ".", "=", ";", "_", ".", "=", ";", "_"},
                {"=", ";", "_", ".", "=", ";", "_", "."},
                {";", "_", ".", "=", ";", "_", ".", "="}};
        name = "8x8";
        grid_width = 8;
        grid_height = 8;
    }

}
