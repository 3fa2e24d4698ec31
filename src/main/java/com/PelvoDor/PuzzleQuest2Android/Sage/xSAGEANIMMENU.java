/*
 * Holds the settings of one menu animation: a time span, an interpolator, and optional X and Y
 * start and end positions.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage;

class xSAGEANIMMENU
{

    public xSAGEANIMMENU()
    {
        // Four zeroed slots; other fields keep Java defaults until set.
        rInterpolationData = new float[4];
    }

    public boolean fActive;
    public eGUIAnimInterpolator eInterpolation;
    public long dwStartTime;
    public long dwEndTime;
    public boolean fUsedX;
    public boolean fAutoStartX;
    public boolean fAutoEndX;
    public int iStartX;
    public int iEndX;
    public boolean fUsedY;
    public boolean fAutoStartY;
    public boolean fAutoEndY;
    public int iStartY;
    public int iEndY;
    public float rInterpolationData[];
}
