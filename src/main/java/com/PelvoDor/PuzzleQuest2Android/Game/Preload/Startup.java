/*
 * Fills the inherited Images collection with four cutscene logo image names, numbered one to four.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Preload;

public class Startup extends PreloadData{

    public Startup() {
        Images.add("cutscene_logo_01");
        Images.add("cutscene_logo_02");
        Images.add("cutscene_logo_03");
        Images.add("cutscene_logo_04");
    }
}
