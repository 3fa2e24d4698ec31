/*
 * Extends the text button into a check box whose m_dwValue counts as on when nonzero. The value
 * flips on a completed left click and selects between two sets of four state graphics when
 * drawing. xMessage_LeftMouseUp flips the value before the base handler runs, so the click event
 * that handler sends carries the new value through xGetValue. The caption is drawn to the right of
 * the box, enlarged while highlighted and faded while grayed.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Widgets;

import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.Asset;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetFont;
import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.cFont;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;

public class cCheckBox extends cTextButton
{
    BlitOptions options = null;

    /**
     * Width of the box graphic; the caption starts 4 pixels to the right of it.
     */
    protected int         m_nButtonWidth      ;
    /**
     * On-state counterparts of the base graphics, used by xMessage_Draw when m_dwValue is nonzero.
     */
    protected long  m_pGraphicActiveOn  ;    // graphic in the 'on' state
    protected long  m_pGraphicHighlightOn ;    // graphic in the 'on' state
    protected long  m_pGraphicPressedOn ;    // graphic in the 'on' state
    protected long  m_pGraphicGrayedOn  ;    // graphic in the 'on' state

    /**
     * Counts the four on-state graphics here, then the base button's nine ids through super.
     */
    public void AddAssetReferences ()
        {
        long []assets = new long[]{ m_pGraphicActiveOn, m_pGraphicHighlightOn, m_pGraphicPressedOn, m_pGraphicGrayedOn };
        for (long a : assets )
        {
        	Asset asset = AssetManager.raw_assets.GetAsset( a );
        	if ( asset != null) asset.AddReference();
        }
        super.AddAssetReferences();
    	}
    
    /**
     * Releases the same four on-state ids, then the base ids, matching AddAssetReferences.
     */
    public void RemoveAssetReferences ()
        {
    	long []assets = new long[]{ m_pGraphicActiveOn, m_pGraphicHighlightOn, m_pGraphicPressedOn, m_pGraphicGrayedOn };
        for (long a : assets )
        {
        	Asset asset = AssetManager.raw_assets.GetAsset( a );
        	if ( asset != null) asset.RemoveReference();
        }
        super.RemoveAssetReferences();
    	}

    public boolean xIsOn ()
        {
        return m_dwValue != 0;
    	}

    /** The on/off value, which the base button's override (always 0) would hide from get_widget_value. */
    public long xGetValue () { return m_dwValue; }

    public cCheckBox ()
        {
    	m_nButtonWidth = 0;
        m_pGraphicActiveOn = 0;
        m_pGraphicHighlightOn = 0;
        m_pGraphicPressedOn = 0;
        m_pGraphicGrayedOn = 0;
        options = new BlitOptions();

    	}

    /**
     * Unlike the base draw, the box is stretched only to m_nButtonWidth and never flipped, and the
     * caption is drawn into the width left over after the box.
     */
    public MessageStatus xMessage_Draw ()
    {
        if (!m_fVisible)
            return MessageStatus.MESSAGE_NOT_HANDLED;

        short x = xGetLeft();
        short y = xGetTop();
        float alpha_mult = xGetActualAlpha();

        // Determine which image to use based on state
        long  pBackFrame = 0;

        // Any nonzero value selects the on-state set of graphics.
        if (m_dwValue != 0)
        {
            switch (m_nState)
                {
                case BUTTONSTATE_ACTIVE:    pBackFrame = m_pGraphicActiveOn;    break;
                case BUTTONSTATE_HIGHLIGHT: pBackFrame = m_pGraphicHighlightOn; break;
                case BUTTONSTATE_PRESSED:   pBackFrame = m_pGraphicPressedOn;   break;
                case BUTTONSTATE_GRAYED:    pBackFrame = m_pGraphicGrayedOn;    break;
                }
        }
        else
        {
            switch (m_nState)
                {
                case BUTTONSTATE_ACTIVE :    pBackFrame = m_pGraphicActive;    break;
                case BUTTONSTATE_HIGHLIGHT: pBackFrame = m_pGraphicHighlight; break;
                case BUTTONSTATE_PRESSED:   pBackFrame = m_pGraphicPressed;   break;
                case BUTTONSTATE_GRAYED:    pBackFrame = m_pGraphicGrayed;    break;
                }
        }

        // First draw the background
        if (pBackFrame != 0)
        {
        	options.resetAll();
        	options.setColor(m_color);
        	options.setAlpha( alpha_mult );
        	options.setDestination(x, y, m_nButtonWidth, m_nHeight);
        	AssetManager.raw_assets.GetAsset( pBackFrame ).Draw(options);
        }

        // Then the text
        if (m_pFont == 0 || m_Caption == null||"".equals( m_Caption))
            return MessageStatus.MESSAGE_NOT_HANDLED;

        // Draw the text offset to the right of the checkbox graphic
        short x_off = (short) (m_nButtonWidth + 4);

        // See if we are highlighted and get the highlight scale if necessary
        float xscale = 1.0f;
        float yscale = xscale;
        int   hoff = 0;
        // While highlighted, text is scaled by m_hiTextMult and raised by half its extra height; a
        // caption 20 high with a multiplier of 1.2 gets hoff = 20*0.1 = 2.
        if (m_nState == BUTTONSTATE_HIGHLIGHT)
        {
            xscale = m_hiTextMult;
            yscale = xscale;
            if (m_pFont != 0)
            {
                if (m_hiTextMult != 1.0f)
                {
                    AssetFont pFont = (AssetFont)AssetManager.raw_assets.GetAsset( m_pFont );
                    cFont font = pFont.GetFont();
                    hoff = (int)((font.xGetHeight(m_Caption) * ((m_hiTextMult - 1.0f) / 2)));
                }
            }
        }

        // See if we are grayed out and apply inactive multiplier now
        float alpha_mult2 = alpha_mult * ((m_nState == BUTTONSTATE_GRAYED) ? m_inactiveTextMult : 1.0f);

        AssetFont   pFont = (AssetFont)AssetManager.raw_assets.GetAsset( m_pFont );
        pFont.GetFont().xDraw( (short)(x + x_off), (short)(y + m_nTextOffsetY - hoff), (short)(m_nWidth - x_off), m_nHeight, m_Caption, m_dwFlags, (short)(255 * alpha_mult2), (byte)0, xscale, yscale, 0 );

        return MessageStatus.MESSAGE_NOT_HANDLED;
    	}

    /**
     * Gamepad buttons are handled exactly as the base text button handles them.
     */
    public MessageStatus xMessage_GamepadButton ( int nPlayer, int nButton, int nClicks )
    {
        return super.xMessage_GamepadButton(nPlayer, nButton, nClicks);
    }

    /**
     * Applies the same three conditions the base handler uses to accept a click, so the value
     * flips exactly when a click is sent.
     */
    public MessageStatus xMessage_LeftMouseUp (short nX, short nY) throws Exception
    {
        int fHandled = SageInterface.xGetMouseCapture() == this ? 1 : 0;

        // there is a button capture which mean the mouse is currently down on teh button
        if (xContains(nX, nY) && fHandled != 0 && CanInteractActive())
            m_dwValue ^= 1;
        
        return super.xMessage_LeftMouseUp(nX, nY);
    	}

    /**
     * Stored as the box width for both drawing and the caption offset.
     */
    public void xSetButtonWidth ( short nWidth)
        {
        m_nButtonWidth = nWidth;
    	}
    public void xSetGraphicActiveOn ( long pAsset)
        {
        m_pGraphicActiveOn = pAsset;
    	}
    public void xSetGraphicGrayedOn ( long pAsset)
        {
        m_pGraphicGrayedOn = pAsset;
    	}
    public void xSetGraphicHighlightOn ( long pAsset)
        {
        m_pGraphicHighlightOn = pAsset;
    	}
    public void xSetGraphicPressedOn ( long pAsset)
        {
        m_pGraphicPressedOn = pAsset;
    	}
}
