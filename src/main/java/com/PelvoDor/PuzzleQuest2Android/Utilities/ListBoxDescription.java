/*
 * Holds list-box widget settings on top of the base window description: three font values, list
 * and scrollbar graphic names, edge offsets, line height and height limits. These are filled
 * either from a binary stream by Load or field by field through the xSet setters.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

public class ListBoxDescription extends cWindowDescription 
{
	public long m_pFont;
	public long m_pFontHi;
	public long m_pFontDis;
	public String m_pListGraphic;
	public String m_pScrollbar;
	public short m_nTopEdge;
	public short m_nLeftEdge;
	public short m_nLineHeight;
	public short m_MinHeight;
	public short m_MaxHeight;

	/**
	 * m_pListGraphic and both height limits are not set here, so they stay null and 0 until Load
	 * or a setter assigns them.
	 */
	public ListBoxDescription()
	{
		m_Id = 0; 
		m_pFont = 0; 
		m_pFontHi = 0; 
		m_pFontDis = 0; 
		m_nTopEdge = 0; 
		m_nLeftEdge = 0; 
		m_nLineHeight = 0; 
		m_pScrollbar = ""; 
	}
	
	@Override
	public void Load(BinaryReader reader)
	{
		super.Load(reader);
		m_pFont		= reader.ReadInt64();
		m_pFontHi	= reader.ReadInt64();
		m_pFontDis	= reader.ReadInt64();
		m_pListGraphic	= reader.ReadString();
		m_pScrollbar	= reader.ReadString();
		m_nTopEdge		= reader.ReadInt16();
		m_nLeftEdge		= reader.ReadInt16();
		m_nLineHeight	= reader.ReadInt16();
		// Max height is read before min height; this read sequence has to match the stream layout,
		// not the order in which the fields are declared.
		m_MaxHeight		= reader.ReadInt16();
		m_MinHeight		= reader.ReadInt16();
	}
	
	public void xSetEdges( short top, short left )
	{
		 m_nTopEdge		= top;
		 m_nLeftEdge	= left;
	}
	
	public void xSetFont( long pFT, long pFTHi, long pFTDis )
	{
		 m_pFont = pFT;
		 m_pFontHi		= pFTHi;
		 m_pFontDis		= pFTDis;
	}
	
	public void xSetLineHeight( short height )
	{
		 m_nLineHeight = height;
	}
	
	public void xSetListGraphic( String graphic )
	{
		 m_pListGraphic = graphic;
	}
	
	public void xSetMaxHeight( short height )
	{
		 m_MaxHeight = height;
	}
	
	public void xSetMinHeight( short height )
	{
		 m_MinHeight = height;
	}
	
	public void xSetScrollbar( String scrollbar )
	{
		 m_pScrollbar = scrollbar;
	}

}
