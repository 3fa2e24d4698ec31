/*
 * Color asset that keeps each channel both as a 0..255 integer and as a 0..1 float. It defaults to
 * opaque black and always reports as loaded.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Assets;

public class AssetColor extends Asset
{

	public int m_iRed;
	public int m_iGreen;
	public int m_iBlue;
	public int m_iAlpha;
	
	public float m_rRed;
	public float m_rGreen;
	public float m_rBlue;
	public float m_rAlpha;
	
	public AssetColor(AssetType type)
	{
		super(type);
		m_iRed = m_iGreen = m_iBlue = 0;
		m_iAlpha = 255;
		
		m_rRed = m_rGreen = m_rBlue = 0.0f;
		m_rAlpha = 1.0f;
	}
	
	
	public boolean isLoaded()
	{
		return true;
	}
	
	public void destroy()
	{
		super.destroy();
	}
	
	public void Initialize(int r, int g, int b, int a)
	{
		m_iRed = r;
		m_iGreen = g;
		m_iBlue = b;
		m_iAlpha = a;
		
		// Floats are each integer divided by 255; 128 gives about 0.502 and 255 gives 1.0.
		m_rRed = m_iRed / 255.0f;
		m_rGreen = m_iGreen /	255.0f;
		m_rBlue = m_iBlue / 255.0f;
		m_rAlpha = m_iAlpha / 255.0f;
	}

}
