/*
 * Implements a clickable widget on a cWindow that is always in one of four visual states (active,
 * highlight, pressed, grayed), draws the graphic for that state, and turns mouse and key input
 * into events sent through xSendMessage. A click starts in xMessage_LeftMouseDown, which takes
 * mouse capture and shows the pressed graphic. xMessage_LeftMouseUp completes the click only if
 * this button still holds the capture and the pointer is released inside it; otherwise it releases
 * the capture and sends a help event. Hover and xMessage_Highlight switch between highlight and
 * active, leave the grayed state alone, and report each change of highlight as an xk_ET_BUTTAVAIL
 * event. Asset ids set through the xSet* methods are only stored, so AddAssetReferences and
 * RemoveAssetReferences balance only if the ids stay the same between the two calls.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Widgets;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.Asset;
import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageEventType;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;
import com.PelvoDor.PuzzleQuest2Android.Sage.cEvent;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class cButton extends cWindow
{
	

    public static final String NULL_LINK = "null";

    /**
     * Values of m_nState, which xMessage_Draw maps to the four graphic fields; GRAYED is left only
     * through xEnable or a direct state change, never by highlight or mouse handling.
     */
    public static final short BUTTONSTATE_ACTIVE     = 0;
    public static final short BUTTONSTATE_HIGHLIGHT  = 1;
    public static final short BUTTONSTATE_PRESSED    = 2;
    public static final short BUTTONSTATE_GRAYED     = 3;
    
    /**
     * When false, xMessage_LeftMouseDrag does nothing, so dragging over the button neither
     * captures the mouse nor changes its state.
     */
    public boolean canDrag = true;
    
    /**
     * Blit settings reused by every draw; xMessage_Draw resets them each time, so no setting
     * carries over from an earlier frame.
     */
    BlitOptions options = null;

    /**
     * True while the pointer was last seen inside the button; xMessage_MouseMove uses it to send
     * exactly one un-highlight when the pointer leaves.
     */
    protected boolean m_MouseOver = false;
    /**
     * Last highlight flag reported as an xk_ET_BUTTAVAIL event; repeating the same flag sends no
     * new event.
     */
    protected boolean m_availState = false;
    
    /**
     * Set to -1 by the constructor; xMessage_KeyDown acts only on a key code equal to this value.
     */
    protected int  m_iKey                  ; // key to press this button
    protected int  m_nGPButtonOffsetX         ; // gamepad button x offset on the gamepad button image
    protected int  m_nGPButtonOffsetY         ; // gamepad button y offset on the gamepad button image
    protected int  m_nGPButtonWidth           ; // gamepad button width on the gampad button image
    protected int  m_nGPButtonHeight          ; // gamepad button height on the gampad button image
    
    /**
     * Ids looked up in AssetManager.raw_assets; when the current state's id is 0, xMessage_Draw
     * draws nothing.
     */
    protected long  m_pGraphicActive          ; // window graphic in the 'active' state
    protected long  m_pGraphicHighlight       ; // window graphic in the 'highlighted' state
    protected long  m_pGraphicPressed         ; // window graphic in the 'pressed' state
    protected long  m_pGraphicGrayed          ; // window graphic in the 'grayed' state
    protected long  m_pGraphicGamepad         ; // gamepad image containing the button for the gamepad icon in text
    
    /**
     * Audio asset ids stored by xSetAudio; in this class they are used only when adding and
     * removing references.
     */
    protected long m_pAudioPressed         ;
    protected long m_pAudioReleased       ;
    protected long m_pAudioMouseenter      ;
    protected long m_pAudioMouseleave      ;
    

    /**
     * Increments the reference count of every asset found among the nine graphic and audio ids,
     * skipping ids with no asset; an id stored in two fields is counted twice.
     */
    public void AddAssetReferences ()
        {
        long []assets = new long[]{ m_pGraphicActive, m_pGraphicHighlight, m_pGraphicPressed, m_pGraphicGrayed, m_pGraphicGamepad, m_pAudioPressed, m_pAudioReleased, m_pAudioMouseenter, m_pAudioMouseleave };
        for (long a : assets )
        {
            Asset asset = AssetManager.raw_assets.GetAsset( a );
            if (asset != null) asset.AddReference();
        }
    	}

    /**
     * Gate for pressing or firing the button: it must be visible, not grayed, and active.
     */
    protected boolean CanInteractActive ()
        {
        return xIsVisible() && m_nState != BUTTONSTATE_GRAYED && xIsActive();
    	}

    /**
     * Looser gate for hover and help, which a grayed or inactive button still gets as long as it
     * is visible.
     */
    protected boolean CanInteractPassive ()
        {
        return xIsVisible();
    	}
    
    /**
     * Matches the five graphic ids and whatever the base class reports; the four audio ids are not
     * part of this test.
     */
    public boolean IsUsingAsset (long assetId )
        {
        return super.IsUsingAsset( assetId ) ||
        m_pGraphicActive == assetId || m_pGraphicHighlight == assetId || m_pGraphicPressed == assetId || m_pGraphicGrayed == assetId || m_pGraphicGamepad == assetId;
    	}
    
    /**
     * Mirrors AddAssetReferences over the same nine fields; changing an id between the two calls
     * leaves one asset's count too high and another's too low.
     */
    public void RemoveAssetReferences ()
        {
        long []assets = new long[]{ m_pGraphicActive, m_pGraphicHighlight, m_pGraphicPressed, m_pGraphicGrayed, m_pGraphicGamepad, m_pAudioPressed, m_pAudioReleased, m_pAudioMouseenter, m_pAudioMouseleave };
        for (long a : assets )
        {
            Asset asset = AssetManager.raw_assets.GetAsset( a );
            if (asset != null) asset.RemoveReference();
        }
    	}

    /**
     * Starts enabled, active and accepting input, with no graphics and no key.
     */
    public cButton ()
    {
    	canDrag = true;
        m_iKey = -1;
        m_nGPButtonOffsetX = 0;
        m_nGPButtonOffsetY = 0;
        m_nGPButtonWidth = 0;
        m_nGPButtonHeight = 0;
        m_pGraphicActive = 0;
        m_pGraphicHighlight = 0;
        m_pGraphicPressed = 0;
        m_pGraphicGrayed = 0;
        m_pGraphicGamepad = 0;
        m_flip = false;
        
    	m_nState = BUTTONSTATE_ACTIVE;

        // base class members
        m_fActive = true;
        m_Id = 0;
        m_fAcceptsInput = true;
        options = new BlitOptions();
    	}

    /**
     * Deactivating makes CanInteractActive fail; the grayed state also stops xMessage_Highlight
     * from switching states and selects the grayed graphic.
     */
    public void xDisable ()
        {
        xDeactivate();
        xSetState( BUTTONSTATE_GRAYED );
    	}

    /**
     * Undoes xDisable; going back to the active state is what lets highlight and mouse handling
     * change the state again.
     */
    public void xEnable ()
        {
        xActivate();
        xSetState( BUTTONSTATE_ACTIVE );
    	}
    
    protected boolean m_flip = false;
    public boolean xGetFlip (){	return m_flip;}

    public int xGetKey (){	return m_iKey;}

    /**
     * Value carried by xk_ET_BUTTON and right-click help events; always 0 here, and subclasses can
     * override it to report their own value.
     */
    public long xGetValue ()
    {
        return 0;
    }
    
    /**
     * True only when the button is active, not grayed, visible and selectable.
     */
    public boolean xIsAvailableForGamepadLink ()
        {
    	return m_fActive && m_nState != BUTTONSTATE_GRAYED && xIsVisible() && xIsSelectable();
    	}

    /**
     * Stretches the current state's graphic over the window's width and height at its left/top,
     * tinted by m_color and faded by the combined alpha; always returns MESSAGE_NOT_HANDLED.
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

        // A state outside the four constants leaves pBackFrame at 0, so nothing is drawn.
        switch (m_nState)
        {
            case BUTTONSTATE_ACTIVE:    pBackFrame = m_pGraphicActive;    break;
            case BUTTONSTATE_HIGHLIGHT: pBackFrame = m_pGraphicHighlight; break;
            case BUTTONSTATE_PRESSED:   pBackFrame = m_pGraphicPressed;   break;
            case BUTTONSTATE_GRAYED:    pBackFrame = m_pGraphicGrayed;    break;
        }

        // First draw the background
        if (pBackFrame != 0)
        {
            Asset backFrame = AssetManager.raw_assets.GetAsset( pBackFrame );
            if (backFrame!=null)
            {
            	// Resets first because options is shared between calls and some fields might not
            	// otherwise be set again.
            	options.resetAll();
            	options.setDestination(x, y, m_nWidth, m_nHeight);
            	options.setColor(m_color);
            	options.setAlpha( alpha_mult );
            	options.setEffects( m_flip ? BlitOptions.SpriteEffects.FlipHorizontally : BlitOptions.SpriteEffects.None );
            	
                backFrame.Draw( options );
            }
            else
            	Global.WRITELINE("ERROR: SageButton.xMessage_Draw: asset object null for id="+ pBackFrame);
            
        }

        return MessageStatus.MESSAGE_NOT_HANDLED;
    }

    /**
     * The button ignores gamepad buttons, the D-pad and the joysticks; all three gamepad handlers
     * return not handled.
     */
    public MessageStatus xMessage_GamepadButton (int nPlayer, int nButton, int nClicks )
        {
    	return MessageStatus.MESSAGE_NOT_HANDLED;
    	}
    
    public MessageStatus xMessage_GamepadDPad (  int nPlayer, int nDPad, int nAxisX, int nAxisY )
        {
    	return MessageStatus.MESSAGE_NOT_HANDLED;
    	}

    public MessageStatus xMessage_GamepadJoystick (  int nPlayer, int nJoy, int nAxisX, int nAxisY )
        {
    	return MessageStatus.MESSAGE_NOT_HANDLED;
    	}

    /**
     * Unless grayed, switches the state to highlight for true or active for false. On a change of
     * fOn it sends xk_ET_BUTTAVAIL with value 1 or 0, a position, and that position relative to
     * the button. With a gamepad active, a button at (100,50) that is 40x20 reports (120,60) and
     * (20,10). Otherwise it reports (0,0) and (-100,-50).
     */
    public MessageStatus xMessage_Highlight (boolean fOn )
    {
        if (m_nState != BUTTONSTATE_GRAYED)
            m_nState = fOn ? BUTTONSTATE_HIGHLIGHT : BUTTONSTATE_ACTIVE;

        MessageStatus eStatus;
        if (m_availState != fOn)
        {
            m_availState = fOn;
            if (m_nState != BUTTONSTATE_GRAYED)
            {

            }
            
            Vector2 vMousePos;
            if( SageInterface.IsGamepadActive())
            vMousePos = new Vector2(xGetLeft() + ((xGetWidth()) >> 1), xGetTop() + ((xGetHeight()) >> 1 ));
            else
            {
            	// Zeroes the shared Zero vector before copying it, so the copy is always the
            	// origin.
            	Vector2.Zero.zero();
            	vMousePos = new Vector2(Vector2.Zero);
            }

            cEvent pAvailEvent = new cEvent();
            pAvailEvent.xCreate( SageEventType.xk_ET_BUTTAVAIL, this, m_Id, fOn ? 1 : 0, (int)vMousePos.x, (int)vMousePos.y, (int)(vMousePos.x - xGetLeft()), (int)(vMousePos.y - xGetTop()) );
            eStatus = xSendMessage( pAvailEvent );
        }
        else
            {
            eStatus = MessageStatus.MESSAGE_NOT_HANDLED;
        	}
        return eStatus;
    	}

    /**
     * For the matching key: returns handled without firing while cDesktop reports this window
     * inactive, and returns not handled when the button cannot be pressed. Otherwise it fires an
     * xk_ET_BUTTON event carrying xGetValue and returns that event's status.
     */
    public MessageStatus xMessage_KeyDown ( short cKey ) throws Exception
    {
        if (m_iKey != cKey)
            return MessageStatus.MESSAGE_NOT_HANDLED;
        
        if( !cDesktop.IsWindowActive(this))
            return MessageStatus.MESSAGE_HANDLED; // eat keyboard input when the button's window is not active

        else if ( !CanInteractActive())
            return MessageStatus.MESSAGE_NOT_HANDLED;
        cEvent pClickEvent = new cEvent();
        pClickEvent.xCreate(SageEventType.xk_ET_BUTTON, this, m_Id, xGetValue());
        pClickEvent.xSetSourceObject(this);
        return (xSendMessage(pClickEvent));
    	}

    /**
     * Inside the bounds, a pressable button takes capture and shows the pressed graphic; pressable
     * or not, an xk_ET_BUTTONHELP event with value 0 is sent, and only a press makes the result
     * MESSAGE_HANDLED.
     */
    public MessageStatus xMessage_LeftMouseDown ( short nX, short nY )
    {
        MessageStatus eStatus = MessageStatus.MESSAGE_NOT_HANDLED;
        if (xContains(nX, nY))
        {
            if (CanInteractActive())
            {
                // Capture is what xMessage_LeftMouseUp later checks to accept the click.
                SageInterface.xSetMouseCapture(this);
                m_nState = BUTTONSTATE_PRESSED;

                eStatus = MessageStatus.MESSAGE_HANDLED;
            }
            // need to pass the click through the help handler too
            cEvent pHelpEvent = new cEvent();
            pHelpEvent.xCreate(SageEventType.xk_ET_BUTTONHELP, this, m_Id, 0L);
            xSendMessage( pHelpEvent );
        }
        return eStatus;
    	}

    /**
     * During a drag inside, the button captures the mouse again and shows pressed; outside, it
     * un-highlights. The highlight call sets the highlight state and may send the availability
     * event, and the next line then overrides the state with pressed.
     */
    public MessageStatus xMessage_LeftMouseDrag ( short nX, short nY ) throws Exception
        {
    	if(canDrag && CanInteractActive())
    	{
        if (xContains(nX, nY))
        {
            SageInterface.xSetMouseCapture(this);
            xMessage_Highlight(true);
            m_nState = BUTTONSTATE_PRESSED;
        }
        else
                xMessage_Highlight(false);
    		}

    	return MessageStatus.MESSAGE_NOT_HANDLED;
    	}

    /**
     * A click needs all three conditions: capture held by this button, release inside, and still
     * pressable. For example, pressing inside, dragging out and releasing sends no xk_ET_BUTTON;
     * it sends help value -1 and clears the capture.
     */
    public MessageStatus xMessage_LeftMouseUp ( short nX, short nY ) throws Exception
    {
        boolean fHandled = SageInterface.xGetMouseCapture() == this;

        // there is a button capture which mean the mouse is currently down on teh button
        if (xContains(nX, nY) && fHandled && CanInteractActive())
        {
            SageInterface.xClearMouseCapture();
            // Un-highlighting also returns the state from pressed to active before the click event
            // is sent.
            xMessage_Highlight( false );

                {
                    cEvent pClickEvent = new cEvent();
                    pClickEvent.xCreate(SageEventType.xk_ET_BUTTON, this, m_Id, xGetValue());
                    pClickEvent.xSetSourceObject(this);
                    return (xSendMessage(pClickEvent));
                }
        }
        else 
        {
            // Release the mouse capture and send a help notification to clear the current helptext
            cEvent pHelpEvent = new cEvent();
            pHelpEvent.xCreate(SageEventType.xk_ET_BUTTONHELP,this,m_Id,-1L);           
            xSendMessage(pHelpEvent);
            
            if (fHandled)
                SageInterface.xClearMouseCapture();
        }

        return MessageStatus.MESSAGE_NOT_HANDLED;
    	}

    /**
     * Highlights on entering, and again whenever the state has fallen back to active while the
     * pointer stays inside, such as after a release; on leaving, un-highlights once. With a
     * gamepad active, entering also offers this button to SageInterface as a possible gamepad
     * target.
     */
    public MessageStatus xMessage_MouseMove ( short nX, short nY ) throws Exception
    {
        if (xContains(nX, nY) && CanInteractPassive())
        {
            // Only highlight if we're not already
            if (!m_MouseOver || m_nState == BUTTONSTATE_ACTIVE)
            {
                xMessage_Highlight(true);

                m_MouseOver = true;

                if( SageInterface.IsGamepadActive())
             	   SageInterface.xNotifyPotentialGamepadWindow(this);
            }
        }
        else if (m_MouseOver)
            {
            xMessage_Highlight(false);
            m_MouseOver = false;

            if( SageInterface.IsGamepadActive())
            {
            }

        }

        return MessageStatus.MESSAGE_NOT_HANDLED;
    	}

    /**
     * Inside a visible button, sends xk_ET_BUTTONHELP carrying xGetValue and returns its status;
     * otherwise cWindow handles the click.
     */
    public MessageStatus xMessage_RightMouseDown ( short nX, short nY ) throws Exception
    {        
        if (xContains(nX, nY))
        {
            if (!CanInteractPassive())
                return (super.xMessage_RightMouseDown(nX, nY));

            cEvent pHelpEvent = new cEvent();
            pHelpEvent.xCreate( SageEventType.xk_ET_BUTTONHELP, this, m_Id, xGetValue() );
            return(xSendMessage( pHelpEvent ));
        }
        return super.xMessage_RightMouseDown( nX, nY);
    	}

    /**
     * Only stores ids without touching reference counts, so changing them between
     * AddAssetReferences and RemoveAssetReferences unbalances the counts.
     */
    public void xSetAudio ( long pAudioPressed, long pAudioReleased, long pAudioMouseenter, long pAudioMouseleave )
        {
        m_pAudioPressed = pAudioPressed;
        m_pAudioReleased = pAudioReleased;
        m_pAudioMouseenter = pAudioMouseenter;
        m_pAudioMouseleave = pAudioMouseleave;
    	}

    public void xSetFlip ( boolean fFlip )
        {
        m_flip = fFlip;
    	}
    
    public void xSetGamepadHeight ( int nHeight)
        {
        m_nGPButtonHeight = nHeight;
    	}

    public void xSetGamepadOffset (int xOffset, int yOffset )
        {
        m_nGPButtonOffsetX = xOffset;
        m_nGPButtonOffsetY = yOffset;
    	}

    public void xSetGamepadWidth ( int nWidth)
        {
        m_nGPButtonWidth = nWidth;
    	}

    /**
     * Like the other setters, this replaces the id without adjusting reference counts.
     */
    public void xSetGraphicActive ( long pAsset)
        {
        m_pGraphicActive = pAsset;
    	}
    
    public void xSetGraphicGamepad ( long pAsset)
        {
        m_pGraphicGamepad = pAsset;
    	}

    public void xSetGraphicGrayed ( long pAsset)
        {
        m_pGraphicGrayed = pAsset;
    	}

    public void xSetGraphicHighlight ( long pAsset)
        {
        m_pGraphicHighlight = pAsset;
    	}

    public void xSetGraphicPressed ( long pAsset)
        {
        m_pGraphicPressed = pAsset;
    	}

    /**
     * Sets the four state graphics at once; the gamepad graphic is left unchanged.
     */
    public void xSetGraphics (long pActive, long pHighlight, long pPressed, long pGrayed )
        {
        m_pGraphicActive = pActive;
        m_pGraphicHighlight = pHighlight;
        m_pGraphicPressed = pPressed;
        m_pGraphicGrayed = pGrayed;
    	}

    public void xSetKey ( int kKey)
        {
    	m_iKey = kKey;
    	}
}
