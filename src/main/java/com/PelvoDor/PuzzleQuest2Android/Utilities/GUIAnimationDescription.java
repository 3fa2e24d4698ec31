/*
 * Holds one named GUI animation read from a binary stream: a sound, timing, start and end X and Y
 * kept as text, an interpolation name, two floats, a string of extra data and a list of child
 * records. Load reads these in a fixed order, then a count and that many children, each reading
 * itself from the same reader.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

import java.util.ArrayList;

public class GUIAnimationDescription
{
	public String m_name 										= "";
    public String m_sound 										= "";
    public String m_sStartX 									= "";
    public String m_sEndX 										= "";
    public String m_sStartY 									= "";
    public String m_sEndY 										= "";
    public String m_Interpolation 								= "";
    public int m_dwStartTime = 0, m_dwEndTime = 0, m_dwTotalTime = 0; 
    public float m_fData1 = 0, m_fData2 = 0;
    public String m_sData 										= "";

    public ArrayList<xSAGEANIMRECORDDescription> m_vAnimObjects = new ArrayList<xSAGEANIMRECORDDescription>();

    public void Load(BinaryReader binaryreader)
    {
        // Field order must match the stream: total time comes right after the name, before the
        // sound.
        m_name           = binaryreader.ReadString();
        m_dwTotalTime    = binaryreader.ReadInt32();
        m_sound          = binaryreader.ReadString();
        m_dwStartTime    = binaryreader.ReadInt32();
        m_dwEndTime      = binaryreader.ReadInt32();
        m_sStartX        = binaryreader.ReadString();
        m_sEndX          = binaryreader.ReadString();
        m_sStartY        = binaryreader.ReadString();
        m_sEndY          = binaryreader.ReadString();
        m_Interpolation  = binaryreader.ReadString();
        m_fData1		 = binaryreader.ReadSingle();
        m_fData2		 = binaryreader.ReadSingle();
        m_sData			 = binaryreader.ReadString();
        int numChildren = binaryreader.ReadInt32();

        // Replaced rather than appended to, so a second Load keeps only its own children; a count
        // of zero or less leaves it empty.
        m_vAnimObjects = new ArrayList<xSAGEANIMRECORDDescription>();
        for(int i=0;i<numChildren;++i)
        {
            xSAGEANIMRECORDDescription	fe = new xSAGEANIMRECORDDescription();
            fe.Load(binaryreader);
            m_vAnimObjects.add(fe);
        }
    }
}
