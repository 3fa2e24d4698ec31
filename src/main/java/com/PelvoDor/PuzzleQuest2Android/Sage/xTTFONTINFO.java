/*
 * Plain holder for the settings of one font: its file, metrics, scale, offset, face and color.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.Color;

public class xTTFONTINFO
{

    public long id;
    public String tagname;
    public String sFile;
    public int iBaseline;
    public int iLineHeight;
    public int iPointSize;
    public float fScale;
    public int iYOffset;
    public int iFace;
    public Color color;
}
