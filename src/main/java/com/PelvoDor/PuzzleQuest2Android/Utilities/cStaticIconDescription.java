/*
 * Extends the base window record with a numeric image reference, a flip flag and a rotation angle.
 * These are read after the base fields or set directly.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

public class cStaticIconDescription extends cWindowDescription
{
    public long m_pImage;
    public boolean m_flip;
    public float   m_rot;

    public cStaticIconDescription()
    {
        m_pImage = 0;
        m_flip = false;
        m_rot = 0.0f;
    }

    /**
     * Base fields come first. Then follow a 64-bit image value, a boolean flip and a 32-bit float
     * rotation.
     */
    public void Load(BinaryReader streamEntry)
    {
        super.Load(streamEntry);
        m_pImage = streamEntry.ReadInt64();
        m_flip = streamEntry.ReadBoolean();
        m_rot = streamEntry.ReadSingle();
    }

	public void xSetInitImage(long pImage) { m_pImage = pImage; }

	public void xSetFlip(boolean bFlip) { m_flip = bFlip; }
 	
	public void xSetRotation(float angle) { m_rot = angle; }
 	
};
