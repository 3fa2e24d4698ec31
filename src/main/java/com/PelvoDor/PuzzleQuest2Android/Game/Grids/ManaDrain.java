/*
 * Sets up an 8 by 8 grid definition, also named "8x8", with a fixed layout.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

public class ManaDrain extends GridDef {
    public ManaDrain() {
        // Each row after the first is the row above shifted one place left, so the same symbols
        // run down the diagonals.
        layout= new String[][] {
            {"B","G","B","R","Y","G","B","R"},
            {"G","B","R","Y","G","B","R","Y"},
            {"B","R","Y","G","B","R","Y","G"},
            {"R","Y","G","B","R","Y","G","B"},
            {"Y","G","B","R","Y","G","B","R"},
            {"G","B","R","Y","G","B","R","Y"},
            {"B","R","Y","G","B","R","Y","G"},
            {"R","Y","G","B","R","Y","G","B"}
        };
        // Setting these after the layout changes nothing, because the constructor reads none of
        // the fields.
        name = "8x8";
        grid_width = 8;
        grid_height = 8;
    }
}
