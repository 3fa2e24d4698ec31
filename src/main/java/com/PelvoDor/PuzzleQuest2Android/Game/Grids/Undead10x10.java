/*
 * Sets up a 10 by 10 grid definition named "Undead10x10" whose layout marks only its outer
 * columns.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

public class Undead10x10 extends GridDef {
    public Undead10x10() {
        name="Undead10x10";
        grid_width = 10;
        grid_height = 10;
        // The first two and last two columns hold "-", and on every odd row columns one and eight
        // hold "!". The six inner columns of each row are all spaces.
        layout= new String[][] {
                {"-","-"," "," "," "," "," "," ","-","-"},
                {"-","!"," "," "," "," "," "," ","!","-"},
                {"-","-"," "," "," "," "," "," ","-","-"},
                {"-","!"," "," "," "," "," "," ","!","-"},
                {"-","-"," "," "," "," "," "," ","-","-"},
                {"-","!"," "," "," "," "," "," ","!","-"},
                {"-","-"," "," "," "," "," "," ","-","-"},
                {"-","!"," "," "," "," "," "," ","!","-"},
                {"-","-"," "," "," "," "," "," ","-","-"},
                {"-","!"," "," "," "," "," "," ","!","-"}
        };
    }
}
