/*
 * Displays a text caption with a font asset, kept as lines ready for drawing. xReformat rebuilds
 * the lines from the caption, flags and size: one unwrapped line with FF_SINGLELINE, otherwise
 * lines wrapped by the font. xMessage_Draw passes those lines to the font with the widget alpha,
 * and a local scale other than 1 changes the font's scale and line spacing only for that call.
 * lockObject keeps reformatting and drawing from working on the line list at the same time.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Widgets;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetFont;
import com.PelvoDor.PuzzleQuest2Android.Sage.cFont;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;

import java.util.ArrayList;

public class cStaticString extends cWindow {
    protected long	    m_dwFlags;
    protected ArrayList<String> m_formattedCaption = new ArrayList<String>();
    /**
     * Guards m_formattedCaption, which draw reads and reformat replaces.
     */
    protected Object lockObject = new Object();
    protected float m_fLocalScale = 1.0f;

    protected long	    m_pFont;


    public cStaticString() {
        super();
        m_pFont = 0;
        // The default caption is the single character 0. That is not an empty string, so it still
        // goes through reformatting.
        xInitialize((short)0, (short)0, (short)0, (short)0, 0, (char)0, 0);
    }

    public cStaticString(short nLeft,
                         short nTop,
                         short nWidth,
                         short nHeight,
                         long pFont,
                         char  pCaption,
                         long dwFlags) {
        super();
        m_pFont = pFont;
        xInitialize(nLeft, nTop, nWidth, nHeight, pFont, pCaption, dwFlags);
    }

    @Override
    public void destroy() {
        super.destroy();
        if(m_formattedCaption != null)
            m_formattedCaption.clear();
        m_formattedCaption = null;
    }

    public void setLocalScale(float f)
    {
        m_fLocalScale = f;
    }

    public void xAddFlags(long dwFlags){
        m_dwFlags |= dwFlags;
    }

    public long xGetAssetFont() {
        return m_pFont;
    }

    public long xGetFlags() {
        return m_dwFlags;
    }

    public cFont xGetFont() {
        return (((AssetFont)AssetManager.raw_assets.GetAsset(m_pFont))).GetFont();
    }

    public void xInitialize(
            short nLeft,
            short nTop,
            short nWidth,
            short nHeight,
            long pFont,
            char pCaption,
            long    dwFlags
    ) {
        m_pFont = pFont;
        m_dwFlags = dwFlags;

        // Setting the text reformats using the size the widget had before this call.
        xSetText(String.valueOf(pCaption));
        xSetSize(nWidth, nHeight);
        xSetPosition(nLeft, nTop);

        // Reformats again now that the new width and height are set, so the wrapping matches them.
        xReformat();
    }

    @Override
    public MessageStatus xMessage_Draw() {

        if (!m_fVisible) {
            return MessageStatus.MESSAGE_NOT_HANDLED;
        }

        short   nLeft;
        short   nTop;

        short msLineSpacing = 0;
        /* Determine where we are */
        nLeft = xGetLeft();
        nTop = xGetTop();
        float 	fObjectAlpha = xGetActualAlpha();
        // Maps alpha 0..1 to 0..255, truncating; for example 0.5 gives 127.
        short nObjectAlpha = (short)(fObjectAlpha*255);

        synchronized(lockObject){
            boolean btInScale = false;
            short sCachedLineSpacing = 0;
            float fCachedScale = 1.0f;
            if(m_fLocalScale != 1.0f)
            {
                // Both enlarging and shrinking lower the spacing factor: local scale 1.2 gives
                // 0.8, and 0.7 gives 0.7. So a spacing of 20 at scale 1.2 becomes 16.
                float scale = 1.0f - Math.abs(1.0f - m_fLocalScale);
                btInScale = true;
                msLineSpacing = (short)(((AssetFont)(AssetManager.raw_assets.GetAsset(m_pFont))).GetFont().xGetLineSpacing() * scale);
                fCachedScale = ((AssetFont)(AssetManager.raw_assets.GetAsset(m_pFont))).GetFont().getFontScale();
                sCachedLineSpacing = ((AssetFont)(AssetManager.raw_assets.GetAsset(m_pFont))).GetFont().xGetLineSpacing();
                ((AssetFont)(AssetManager.raw_assets.GetAsset(m_pFont))).GetFont().setFontScale( m_fLocalScale );
                ((AssetFont)(AssetManager.raw_assets.GetAsset(m_pFont))).GetFont().xSetLineSpacing(msLineSpacing);
            }

            /* Draw the text string and correcting for alpha */
            if(fObjectAlpha < .999f)
            {
                // Nearly transparent text is not drawn at all, and alpha of .999 or more draws at
                // full 255.
                if(fObjectAlpha > .001f)
                    ((AssetFont)(AssetManager.raw_assets.GetAsset(m_pFont))).GetFont().xDrawFast(nLeft, nTop, m_nWidth, m_nHeight, m_formattedCaption, m_dwFlags, nObjectAlpha);
            }
            else
                ((AssetFont)(AssetManager.raw_assets.GetAsset(m_pFont))).GetFont().xDrawFast(nLeft, nTop, m_nWidth, m_nHeight, m_formattedCaption, m_dwFlags, (short)255);

            // Puts back the font's scale and line spacing, so later draws with this font object
            // don't keep this widget's values.
            if(btInScale)
            {
                ((AssetFont)(AssetManager.raw_assets.GetAsset(m_pFont))).GetFont().setFontScale(fCachedScale); // restore
                ((AssetFont)(AssetManager.raw_assets.GetAsset(m_pFont))).GetFont().xSetLineSpacing(sCachedLineSpacing);				// restore
            }
        }


        return  MessageStatus.MESSAGE_NOT_HANDLED;
    }

    public void xReformat() {
        synchronized(lockObject)
        {
            // With no font asset the old lines are kept and nothing is rebuilt.
            if(((AssetFont)(AssetManager.raw_assets.GetAsset(m_pFont))) != null)
            {
                /* Check if wordwrap has towork or not */
                m_formattedCaption.clear();
                // FF_SINGLELINE keeps the caption on one line. Otherwise the font wraps it to the
                // width and height.
                if((m_dwFlags & cFont.FF_SINGLELINE) != 0)	/* no wrap, just the text plz */
                    m_formattedCaption.add(m_Caption);
                else {
                    // The list was already cleared, so if wrapping throws the caption draws no
                    // lines. On success the list is replaced by the one the font returns.
                    try{
                        m_formattedCaption = ((AssetFont)(AssetManager.raw_assets.GetAsset(m_pFont))).GetFont().xReformatStrings(m_Caption, m_nWidth, m_nHeight, false, 1, 1);
                    }catch(Exception e){
                        Global.WRITELINE("SageStaticString.xReformat() - multiline - xReformatStrings threw an exception");
                    }
                }
            }
        }
    }

    /**
     * Doesn't reformat, so a change to FF_SINGLELINE shows only after the next xReformat.
     */
    public void xSetFlags(long dwFlags) {
        m_dwFlags = dwFlags;
    }

    public void xSetFont(long pFont) {
        m_pFont = pFont;
        // An empty caption is not reformatted for the new font.
        if(!"".equals(m_Caption))
            xReformat();
    }

    @Override
    public void xSetText(String pString) {
        super.xSetText(pString);
        // An empty caption clears the lines under the lock instead of reformatting.
        if(!"".equals(m_Caption))
            xReformat();
        else {
            synchronized(lockObject) {
                m_formattedCaption.clear();
            }
        }
    }
}
