/*
 * Extends cButtonDescription with button text, a font reference, a flag set, a vertical text
 * offset and two float multipliers for inactive and highlighted text. Load reads them after the
 * button's own fields.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

public class cTextButtonDescription extends cButtonDescription
{
    public String tagText;
    public long   m_pFont;
    public long   m_dwFlags;  //uint64
    public short   m_nTextOffsetY;
    public float     m_inactiveTextMult;
    public float     m_hiTextMult;
    public cTextButtonDescription()
    {
        m_pFont = 0;
        // These flag bits stay in effect until Load or xSetFlags replaces them.
        m_dwFlags = 2068;
        m_nTextOffsetY = 0;
        m_inactiveTextMult = 1.0f;
        m_hiTextMult = 1.0f;
    }

    /**
     * The order differs from cStaticStringDescription. Font, flags, a 16-bit offset and two floats
     * come first, and the text string is read last.
     */
    public void Load(BinaryReader streamEntry)
    {
        super.Load(streamEntry);

        m_pFont = streamEntry.ReadInt64();
        m_dwFlags = streamEntry.ReadInt64();
        m_nTextOffsetY = streamEntry.ReadInt16();
        m_inactiveTextMult = streamEntry.ReadSingle();
        m_hiTextMult = streamEntry.ReadSingle();
        
        tagText = streamEntry.ReadString();
        
    }


	public long xGetFlags() { return m_dwFlags; }

	public void xSetTextOffsetY(short offset) { m_nTextOffsetY = offset; }	

	/**
	 * The first value sets the inactive multiplier and the second sets the highlighted one; both
	 * default to 1.0.
	 */
	public void xSetTextEffects(float inactive, float hilited) { m_inactiveTextMult = inactive; m_hiTextMult = hilited; }

	public void xSetFont(long pFont) { m_pFont = pFont; }

	public void xSetFlags(long flags) { m_dwFlags = flags; }

	public void xSetText(String pText) { tagText = pText; }	
	
};
