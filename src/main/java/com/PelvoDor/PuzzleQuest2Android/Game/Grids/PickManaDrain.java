/*
 * Sets up an 8-wide, 6-high grid named "PickBoard" that uses punctuation symbols in its cells.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

public class PickManaDrain extends GridDef {
    public PickManaDrain()
    {
        // The layout has six rows of eight entries, and each row is the one above shifted one
        // place left.
        layout= new String[][] {
                {".",":",".",";","_",":",".",";"},
                {":",".",";","_",":",".",";","_"},
                {".",";","_",":",".",";","_",":"},
                {";","_",":",".",";","_",":","."},
                {"_",":",".",";","_",":",".",";"},
                {":",".",";","_",":",".",";","_"}
        };
        name="PickBoard";
        grid_width = 8;
        grid_height = 6;
    }
}
