package com.PelvoDor.PuzzleQuest2Android.Game.WorldMap;

/**
* Visual node storage class in the world map
*/

public class nodemarker {

	public int 	   	nodemarker_offset_x;
	public int 	    nodemarker_offset_y;
	public float 	nodemarker_scale;

    /**
     * Stores the offset and scale exactly as given, with no range checks.
     */
    public nodemarker(int x, int y, float s)
    {
        nodemarker_offset_x = x;
        nodemarker_offset_y = y;
        nodemarker_scale = s;
    }
}
