/*
 * Holds one animation record read from a stream: an id, a start and end time, start and end
 * geometry and alpha, an interpolation name, two floats and a trailing string.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

public class xSAGEANIMRECORDDescription
{
    /**
     * Geometry, alpha and interpolation values are kept as raw strings; nothing here parses them
     * into numbers.
     */
    public String sId;
    public int   dwStartTime;
    public int   dwEndTime;
    public String sStartX;
    public String sStartY;
    public String sStartW;
    public String sStartH;
    public String sEndX;
    public String sEndY;
    public String sEndW;
    public String sEndH;
    public String sStartAlpha;
    public String sEndAlpha;
    public String sInterpolation;
    public float   fData1;
    public float   fData2;
    public String sData;
	
	/**
	 * All string fields start empty. The two time values and the two floats keep Java's default of
	 * zero.
	 */
	public xSAGEANIMRECORDDescription()
	{
		sId			= "";
        sStartX		= "";
        sStartY		= "";
        sStartW		= "";
        sStartH		= "";
        sEndX		= "";
        sEndY		= "";
        sEndW		= "";
        sEndH		= "";
        sStartAlpha = "";
        sEndAlpha	= "";
        sInterpolation = "";
		sData = "";
	}

	/**
	 * Fixed order: the id string, two 32-bit times, four start strings (x, y, w, h), four end
	 * strings, start and end alpha, the interpolation string, two 32-bit floats, then the data
	 * string. Any change to the format must change this sequence to match.
	 */
	public void Load(BinaryReader streamEntry)
	{
        sId					= streamEntry.ReadString();
        dwStartTime			= streamEntry.ReadInt32();
        dwEndTime			= streamEntry.ReadInt32();
        sStartX				= streamEntry.ReadString();
        sStartY				= streamEntry.ReadString();
        sStartW				= streamEntry.ReadString();
        sStartH				= streamEntry.ReadString();
        sEndX				= streamEntry.ReadString();
        sEndY				= streamEntry.ReadString();
        sEndW				= streamEntry.ReadString();
        sEndH				= streamEntry.ReadString();
        sStartAlpha			= streamEntry.ReadString();
        sEndAlpha			= streamEntry.ReadString();
        sInterpolation		= streamEntry.ReadString();
        fData1				= streamEntry.ReadSingle();
        fData2				= streamEntry.ReadSingle();
        sData				= streamEntry.ReadString();
	}
	
	

}
