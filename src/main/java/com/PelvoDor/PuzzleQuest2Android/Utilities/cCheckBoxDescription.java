/*
 * Check box description that, after the text button fields, reads a button width and two graphic
 * names from the stream. The defaults are 0 and null, and xSetButtonWidth widens its short
 * argument to the int field.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

public class cCheckBoxDescription extends cTextButtonDescription {
	
	public int			m_nButtonWidth;
	public String		m_pGraphicOff;
	public String		m_pGraphicActiveOn;
	
	public cCheckBoxDescription()
	{
		m_nButtonWidth = 0;
		m_pGraphicOff = null;
		m_pGraphicActiveOn = null;
	}
	
	@Override
	public void Load(BinaryReader br)
	{
		super.Load( br );
		
		m_nButtonWidth = br.ReadInt32();
		m_pGraphicOff = br.ReadString();
		m_pGraphicActiveOn = br.ReadString();
	}

	public void xSetButtonWidth(short nWidth)
	{
		m_nButtonWidth = nWidth;
	}
	public void xSetGraphicsOff(String pGraphic)
	{
		m_pGraphicOff = pGraphic;
	}
	public void xSetGraphicActiveOn(String pGraphic)
	{
		m_pGraphicActiveOn = pGraphic;
	}
}
