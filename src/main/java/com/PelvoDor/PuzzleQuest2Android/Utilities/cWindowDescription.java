/*
 * Holds the position, size, id, selectability and numeric tag shared by all widget records. Load
 * reads these common fields, and each subclass calls it before reading its own data.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cWindow;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

/*
 * Base windowing window attributes
 */

public class  cWindowDescription 
{
    public MenuWidgetsType   type;
    public short             m_Id;
    public long           	 m_tag;
    public boolean           m_Selectable;
    public short             m_nX, m_nY;
    public short             m_nWidth, m_nHeight;

    /**
     * An id and tag of -1 are left until Load or a setter supplies real values; items are
     * selectable by default.
     */
    public cWindowDescription()
    {
        m_Id = -1;
        m_tag = -1;
        m_Selectable = true;
        m_nX = 0;
        m_nY = 0;
        m_nWidth = 0;
        m_nHeight = 0;
    }

    /**
     * Stream layout: a 16-bit id, a boolean, four 16-bit values for x, y, width and height, then
     * the 64-bit tag last.
     */
    public void Load(BinaryReader streamEntry)
    {
        m_Id = streamEntry.ReadInt16();
        m_Selectable = streamEntry.ReadBoolean();
        m_nX = streamEntry.ReadInt16();
        m_nY = streamEntry.ReadInt16();
        m_nWidth = streamEntry.ReadInt16();
        m_nHeight = streamEntry.ReadInt16();
        m_tag = streamEntry.ReadInt64();
    }
    
	public void xSetId(short id) { m_Id = id; }
	
	public long xGetTagName() { return (m_tag); }
	
	/**
	 * The string is converted through cWindow.GenerateTagIndex. Only the numeric result is kept,
	 * so xGetTagName returns a number, not the text.
	 */
	public void xSetTagName(String tag) {m_tag = cWindow.GenerateTagIndex(tag); }
	
	public void xSetSelectable(boolean selectable) { m_Selectable = selectable; }
	
	public void xSetX(short x) { m_nX = x; }
 	public short xGetX() { return (m_nX); }
	
 	public void xSetPosition(short x, short y) { m_nX = x; m_nY = y; }
	
	public void xSetY(short y) { m_nY = y; }
 	public short xGetY() { return (m_nY); }
	
	public void xSetWidth(short width) { m_nWidth = width; }
	
	public void xSetHeight(short height) { m_nHeight = height; }
	
	/**
	 * This delegates to the single-axis setters, so it has the same effect as calling both.
	 */
	public void xSetSize(short width, short height) { xSetWidth(width); xSetHeight(height); }
};
