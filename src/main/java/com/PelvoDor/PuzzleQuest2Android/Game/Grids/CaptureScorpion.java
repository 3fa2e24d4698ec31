package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

public class CaptureScorpion extends GridDef
{
    public CaptureScorpion()
    {
        // Placeholder: the sources hold no layout data. An all-blank capture board would have
        // nothing to clear and no move, so this reuses the default capture layout.
        layout = new CaptureDefault8x8().layout;

        name = "CaptureScorpion";
        grid_width = 8;
        grid_height = 8;
    }
}
