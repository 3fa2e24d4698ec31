/*
 * Draws a button whose caption comes from a font asset, on top of the base button art that the
 * superclass draws. The setters store the font handle, flags, scale and per-state multipliers, and
 * xMessage_Draw reads them every frame. It offsets the text for pressed and highlighted states and
 * dims it when grayed. A caption wider than three fifths of the button is drawn by a separate
 * fitting path.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Widgets;

import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetFont;
import com.PelvoDor.PuzzleQuest2Android.Sage.cFont;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;

public class cTextButton extends cButton
{
	/**
	 * Multiplied into every scale passed to the font, in both the fitting path and the normal draw
	 * path.
	 */
	protected float         m_fLocalScale; // Local scale	
	/**
	 * Reused on every draw to hold the text rectangle instead of allocating a new one per frame.
	 */
	protected Rectangle     bounds;	
	protected long 			m_pFont;
	protected long			m_dwFlags;
	protected short			m_nTextOffsetY;
	/**
	 * Opacity factor for grayed text; the default of 1.0 leaves that text unchanged.
	 */
	protected float			m_inactiveTextMult;
	/**
	 * Scale factor for highlighted text; it also lifts the text by half of its added height.
	 */
	protected float			m_hiTextMult; 
	
	protected cFont GetButtonFont(long pFont) 
	{
		// The handle must name a font asset; if it names another asset type, the cast throws
		// ClassCastException.
		AssetFont pAsset = (AssetFont) AssetManager.raw_assets.GetAsset(pFont);
		return pAsset.GetFont();
	}
	
	public cTextButton()
	{
		m_pFont = 0;
		m_fLocalScale = 1.0f;
		m_dwFlags = 0x814;
		m_nTextOffsetY = 0;
		m_inactiveTextMult = 1.0f;
		m_hiTextMult = 1.0f;
		bounds = new Rectangle(0, 0, 1, 1);
	}
	
	public
	cFont xGetFont() { return GetButtonFont(m_pFont); }
	
	public
	void setLocalScale(float localScale) {
		m_fLocalScale = localScale;
	}
	
	public
	long xGetFlags() { return m_dwFlags; }
	
	public 
	void xSetFlags( long dwFlags ) { m_dwFlags = dwFlags; }
	
	public
	void xSetFont( long pFont ) { m_pFont = pFont; }
	
	public
	void xSetTextOffsetY( short nTextOffsetY ) { m_nTextOffsetY = nTextOffsetY; }
	
	public
	void xSetTextEffects(float inactiveTextMult, float hiTextMult)
	{
		m_inactiveTextMult = inactiveTextMult;
		m_hiTextMult = hiTextMult;
	}
	
	@Override
	public
	MessageStatus xMessage_Draw() 
	{ 
		if (!m_fVisible) return MessageStatus.MESSAGE_NOT_HANDLED; 

		super.xMessage_Draw();

		short nBaseLeft  = xGetLeft();
		short nBaseTop   = xGetTop();

		// If no font, we can bail now.
		if (m_pFont == 0 || m_Caption == null || m_Caption.equals("")) return MessageStatus.MESSAGE_NOT_HANDLED;

		cFont pFont = GetButtonFont(m_pFont);
		if (pFont == null) return MessageStatus.MESSAGE_NOT_HANDLED;

		// Button being pressed (depressed) moves the text slightly
		if (m_nState == BUTTONSTATE_PRESSED) nBaseTop++;

		float fTextOpacity = 1.0f;	
		if (m_nState == BUTTONSTATE_GRAYED)
			fTextOpacity = m_inactiveTextMult;
		
		// Draw text offset from center of parent
		float fMultX = 1.0f, fMultY = 1.0f, fFontHeight; 
		int yAdjust = 0;
		
		if (m_nState == BUTTONSTATE_HIGHLIGHT)
		{
			fMultX = fMultY = m_hiTextMult;
			// For a 20-pixel caption at 1.2, this is 20 * 0.2 / 2 = 2, which is then subtracted
			// from the text top below.
			fFontHeight = pFont.xGetHeight(m_Caption)  * (m_hiTextMult - 1) / 2.0f;
			yAdjust = (int) (+fFontHeight);
		}
		
		// Determine text opacity
		float fOpacity         = xGetActualAlpha();
		// With full widget alpha and an inactive multiplier of 0.5, this gives (short)127.
		short Opacity          = (short) (fOpacity * 255 * fTextOpacity);

		// A 100x40 button lets the caption take 60 pixels across and 28 pixels down.
		int maxWidthAllowed = m_nWidth * 3 / 5;
		int maxHeightAllowed = m_nHeight * 7 / 10;
		int xTotalSize = (int) (pFont.xGetLength(m_Caption, fMultX, fMultY));
		int yTotalSize = (int) (pFont.xGetHeight(m_Caption, fMultX, fMultY));
		
		short yLeading  = pFont.xGetLineSpacing();
		// Integer division: a line spacing of 10 raises the text by 1 pixel.
		int adjustY = -yLeading/8;
		
		bounds.set(nBaseLeft, nBaseTop + 1 + adjustY - yAdjust, m_nWidth, m_nHeight);

		if (xTotalSize > maxWidthAllowed) {
			long flags = cFont.FF_SINGLELINE;
			// A 120-pixel caption against a 60-pixel limit gives 0.5. The scale is then floored at
			// the height limit divided by two lines plus 4: 28 / 24 is about 1.17, which replaces
			// 0.5, and clearing the flags drops FF_SINGLELINE.
			float localScale = maxWidthAllowed / (float)xTotalSize;

			// second check for that "false positive"
			if (localScale <  maxHeightAllowed / (float)(yLeading * 2 + 4)) {
				// when we scale down, we need to account for the drop shadow
				localScale =  maxHeightAllowed / (float)(yLeading * 2 + 4);
				flags = 0x0;
			}

			// This path uses neither m_dwFlags nor the highlight multipliers.
			pFont.xDraw(	(short) bounds.X,
							(short) bounds.Y,
							(short) bounds.Width,
							(short) bounds.Height,
							m_Caption,
							0x54 | flags, 
							Opacity,
							(byte) 0,
							m_fLocalScale * localScale, m_fLocalScale * localScale,
							0
							);
		} else {

			pFont.xDraw(	(short) bounds.X,
							(short) bounds.Y,
							(short) bounds.Width,
							(short) bounds.Height,
							m_Caption,
							m_dwFlags,
							Opacity,
							(byte) 0,
							m_fLocalScale * fMultX, m_fLocalScale * fMultY,
							0
							);
		}
		
		// Every path through this method reports the message as not handled.
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}
}
