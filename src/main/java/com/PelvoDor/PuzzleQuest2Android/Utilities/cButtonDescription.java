/*
 * Button description that reads the window description fields and then its own: key, graphic name,
 * audio name and flip flag, in that fixed order in the stream. The xSet methods set the same
 * fields directly.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

public class cButtonDescription extends cWindowDescription {

	public int m_iKey;
	public boolean m_flip;

	public String	m_pGraphic;
	public String		m_pAudio;
	
	

	public cButtonDescription()
	{
		m_iKey = -1;
		m_flip = false;
		m_pGraphic = "";
		m_pAudio="";
	}
	
	@Override
	public void Load(BinaryReader br) {
		super.Load(br);
		m_iKey = br.ReadInt32();
		m_pGraphic = br.ReadString();
		m_pAudio = br.ReadString();
		m_flip = br.ReadBoolean();
	}

	public void xSetKey(int iKey)
	{
		m_iKey = iKey;
	}
	public void xSetFlip(boolean flip)
	{
		m_flip = flip;
	}
	public void xSetGraphics(String pGraphic)
	{
		m_pGraphic = pGraphic;
	}
	public void xSetAudio(String pAudio)
	{
		m_pAudio = pAudio;
	}
};
