/*
 * Extends the base window record with scrollbar data: a graphic tag, a range with a page size, a
 * button size and three key-handling switches. These come from the stream after the base fields,
 * or can be set through the xSet methods.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

public class cScrollbarDescription extends cWindowDescription
{
	public	String		m_pGraphicTag;
    public long    m_dwMin;
    public long    m_dwMax;
    public long    m_dwPage;
    public short   m_nButtonSize;
    public boolean	m_fArrowKeys;
    public boolean	m_fPageKeys;
    public boolean	m_fHomeEndKeys;	
    /**
     * The defaults give a range of 0 to 1 with page 1, and all key handling off, for an object
     * built without Load.
     */
    public cScrollbarDescription()
    {
        m_dwMin = 0;
        m_dwMax = 1;
        m_dwPage = 1;
        m_fArrowKeys = false;
        m_fPageKeys = false;
        m_fHomeEndKeys = false;

        m_nButtonSize = 0;
    }

    /**
     * super.Load must run first because the base fields precede these in the stream. Then come a
     * string, three 64-bit values, one 16-bit value and three booleans.
     */
    public void Load(BinaryReader listEntry)
    {
        super.Load(listEntry);

        m_pGraphicTag = listEntry.ReadString();

        m_dwMin = listEntry.ReadInt64();
        m_dwMax = listEntry.ReadInt64();
        m_dwPage = listEntry.ReadInt64();
        m_nButtonSize = listEntry.ReadInt16();
        m_fArrowKeys = listEntry.ReadBoolean();
        m_fPageKeys = listEntry.ReadBoolean();
        m_fHomeEndKeys = listEntry.ReadBoolean();
    }
  	

	public void xSetButtonSize(short size) { m_nButtonSize = size; }

  	public void xSetGraphic(String pGraphic) { m_pGraphicTag = pGraphic; }
  	
    public void xSetKeys(boolean fArrows, boolean fPage, boolean bHomeEnd)
    {
        m_fArrowKeys = fArrows; 
        m_fPageKeys = fPage; 
        m_fHomeEndKeys = bHomeEnd;
    }

    /**
     * The values are stored as given, without any check of their relation to one another.
     */
    public void xSetRange(long dwMin,
        long dwMax,
        long dwPage)
    {
        m_dwMin = dwMin;
        m_dwMax = dwMax;
        m_dwPage = dwPage;
    }
  	
};
