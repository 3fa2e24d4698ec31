/*
 * Holds the settings of one animation on a window: its time span, interpolator, tag and
 * controller, plus optional start and end values for position, size and alpha, each with its own
 * used and auto flags. The class has no logic of its own, so every field is filled and read by
 * outside code.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage;

import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cWindow;

public class xSAGEANIMRECORD
{

    public boolean fActive;
    public eGUIAnimInterpolator eInterpolation;
    public long dwStartTime;
    public long dwEndTime;
    public SageController m_controller;
    public String sTag;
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
    public boolean fUsedW;
    public boolean fAutoStartW;
    public boolean fAutoEndW;
    public int iStartW;
    public int iEndW;
    public boolean fUsedH;
    public boolean fAutoStartH;
    public boolean fAutoEndH;
    public int iStartH;
    public int iEndH;
    public boolean fUsedAlpha;
    public boolean fAutoStartAlpha;
    public boolean fAutoEndAlpha;
    public float rStartAlpha;
    public float rEndAlpha;
    /**
     * Window the record applies to; it is null until assigned.
     */
    public cWindow pObject;
    public float rInterpolationData[];
    public boolean fUsedSound;

    public xSAGEANIMRECORD()
    {
        // Four zeroed slots; every other field starts false, zero or null.
        rInterpolationData = new float[4];
    }
}
