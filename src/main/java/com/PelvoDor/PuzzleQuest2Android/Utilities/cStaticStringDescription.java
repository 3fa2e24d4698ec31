/*
 * Extends the base window record with a text string, a numeric font reference and a 64-bit flag
 * set. These come from the stream or from the setters.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

public class cStaticStringDescription extends cWindowDescription
{
    public String tagText;
    public long m_pFont;
    public long m_dwFlags;

    public cStaticStringDescription()
    {
    	m_pFont = 0;

    	// Default flags
        m_dwFlags = 0;
        
        // The default text is a one-character string holding the NUL character, not an empty
        // string.
        xSetText(String.valueOf((char)0));
    }

    /**
     * After the base fields, the text string is read before the font and flag values.
     */
    public void Load(BinaryReader streamEntry)
    {
        super.Load(streamEntry);
        
        tagText = streamEntry.ReadString();
        
        m_pFont = streamEntry.ReadInt64();
        m_dwFlags = streamEntry.ReadInt64();
    }

    /**
     * Bitwise OR keeps the existing flags, unlike xSetFlags, which replaces them.
     */
    public void xAddFlags(long flags) { m_dwFlags |= flags; }

	public void xSetFont(long pFont) { m_pFont = pFont; }

	public void xSetFlags(long flags) { m_dwFlags = flags; }
 	
 	public void xSetText(String pText) { tagText = pText; }
 	
};
