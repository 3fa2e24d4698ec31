package com.PelvoDor.PuzzleQuest2Android.Sage.Widgets;

import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageEventType;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.cEvent;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

/**
 * Scrollbar widget holding a value clamped to m_dwMin..m_dwMax. Each user-driven change moves the
 * slider and sends a scrollbar event, which also sets the first row of an attached listbox.
 */
public class cScrollbar extends cWindow {
    /**
     * Minimum gap in milliseconds between repeated actions while a part is held, measured with
     * PQ2.xGetSystemTime() in xMessage_Timer.
     */
    public static final short	SCROLLBAR_DELAY = 150;

    public static final short	SBPART_NULL = -1;
    public static final short	SBPART_DECREMENT = 0 ; 	/* left part of window (above slider) */
    public static final short	SBPART_PAGEDOWN = 1;
    public static final short	SBPART_SLIDER = 2;
    public static final short	SBPART_PAGEUP = 3;
    public static final short	SBPART_INCREMENT = 4;	/* right part of window (below slider) */

    protected long	    m_dwMin;				/* minimum value */
    protected long	    m_dwMax;				/* maximum value */
    protected long      m_dwPage;			/* page size = amount added/removed when using pageup/pagedown */
    protected long      m_dwClickValue;		/* the scroll position where mouse is clicked */

    protected short	    m_nPart;				/* part where the mouse is clicked (set to SBPART_NULL if not clicked) */
    protected boolean   m_fArrowKeys;		/* arrow fKeys work */
    protected boolean   m_fPageKeys;			/* pageup and page down */
    protected boolean	m_fHomeEndKeys;		/* home and end keys */
    protected short	    m_nButtonSize;		/* the size of buttons in pixels */
    protected short	    m_slider_position;		/* the position of the slider in pixels */

    protected long	m_lastTickEvent;

    protected Vector2 	m_ptMouseClick;		/* contains the screen coordinates of the mouse click */
    protected Vector2	m_ptMouseDrag;		/* stores the mouse drag position */

    protected short	m_nNewPart;

    protected long	m_pGraphicBG;		/* graphic for the background of the slider */
    protected long	m_pGraphicThumb;
    protected long	m_pGraphicDecUp, m_pGraphicDecDown, m_pGraphicDecGray;
    protected long	m_pGraphicIncUp, m_pGraphicIncDown, m_pGraphicIncGray;

    protected ListBox	m_pListBox;		/* attached SageListBox, if there is one */



    public cScrollbar() {
        m_nState = 0;
        m_fActive = true;
        m_fAcceptsInput = true;
        m_lastTickEvent = 0;

        m_Id = 0;
        m_dwMin = 0;
        // Max starts one above min, the same minimum span that xSetRange enforces.
        m_dwMax = 1;
        m_dwPage = -1;

        m_dwValue = m_dwMin;
        m_nPart = SBPART_NULL;

        m_fArrowKeys = false;
        m_fPageKeys = false;
        m_fHomeEndKeys = false;
        Vector2.Zero.zero();
        m_ptMouseClick = new Vector2(Vector2.Zero);
        Vector2.Zero.zero();
        m_ptMouseDrag = new Vector2(Vector2.Zero);
        m_nButtonSize = 0;

        xSetSize((short)0, (short)0);
        xSetPosition((short)0, (short)0);

        m_pGraphicBG = 0;
        m_pGraphicThumb = 0;
        m_pGraphicDecUp = m_pGraphicDecDown = m_pGraphicDecGray = 0;
        m_pGraphicIncUp = m_pGraphicIncDown = m_pGraphicIncGray = 0;

        m_pListBox = null;
    }

    @Override
    public boolean IsUsingAsset(long pAsset) {
        return super.IsUsingAsset(pAsset) || (m_pGraphicBG == pAsset) || (m_pGraphicThumb == pAsset) ||
                (m_pGraphicDecUp == pAsset) || (m_pGraphicDecDown == pAsset) || (m_pGraphicDecGray == pAsset) ||
                (m_pGraphicIncUp == pAsset) || (m_pGraphicIncDown == pAsset) || (m_pGraphicIncGray == pAsset);
    }

    @Override
    public void destroy() {
        super.destroy();
        m_ptMouseClick = null;
        m_ptMouseDrag = null;
        if (m_pListBox != null) {
            m_pListBox.destroy();
            m_pListBox = null;
        }
    }

    /**
     * Clamps to the range and repositions the slider but sends no event, so callers that must
     * notify call xSendEvent themselves.
     */
    protected void do_set_value_(long value) {
        m_dwValue = value;
        /* Check the range */
        if (m_dwValue < m_dwMin) {
            m_dwValue = m_dwMin;
        }
        if (m_dwValue > m_dwMax) {
            m_dwValue = m_dwMax;
        }

        xUpdateSlider();
    }

    protected void drag_slider_() {
        m_slider_position = 0;
    }

    /* Returns the offset of the slider range in pixels. */
    protected long get_slider_range_offset_() {
        return m_nButtonSize;
    }

    /* Returns the total available length for the slider in pixels. */
    protected long get_slider_range_size_() {
        return 0;
    }

    /* Returns the total slider length in pixels. */
    protected long get_slider_size_() {
        return 0;
    }

    /*
     * These functions do the actual work of
     * incrementing, decrementing, etc. the scrollbar
     */
    public void xDoDecrement() {
        // Nothing changes while the state is 3 or the scrollbar is inactive. The other step
        // methods use the same guard.
        if (xGetState() == 3) return;
        if (!m_fActive) return;

        // Steps down by one. The clamp below keeps the value at m_dwMin when it is already there.
        m_dwValue -= 1;

        /* Check the range */
        if (m_dwValue < m_dwMin) {
            m_dwValue = m_dwMin;
        }
        if (m_dwValue > m_dwMax) {
            m_dwValue = m_dwMax;
        }

        xUpdateSlider();
        xSendEvent();
    }

    public void xDoIncrement() {
        if(xGetState() == 3) return;
        if (!m_fActive) return;

        m_dwValue += 1;

        /* Check the range */
        if (m_dwValue < m_dwMin) {
            m_dwValue = m_dwMin;
        }
        if (m_dwValue > m_dwMax) {
            m_dwValue = m_dwMax;
        }

        xUpdateSlider();
        xSendEvent();
    }

    public void xDoPageDown() {
        if(xGetState() == 3) return;
        if (!m_fActive) return;

        // A negative page means none was set. It is then derived as a tenth of the span, at least
        // 1, and stored for later calls. For example, range 0..25 gives a page of 2 and range 0..5
        // gives 1.
        if (m_dwPage < 0) {
            m_dwPage = (m_dwMax - m_dwMin) / 10;
            if (m_dwPage <= 0) {
                m_dwPage = 1;
            }
        }

        // Page down lowers the value, like the decrement part.
        m_dwValue -= m_dwPage;

        /* Check the range */
        if (m_dwValue < m_dwMin) {
            m_dwValue = m_dwMin;
        }
        if (m_dwValue > m_dwMax) {
            m_dwValue = m_dwMax;
        }

        xUpdateSlider();
        xSendEvent();
    }

    public void xDoPageUp() {
        if(xGetState() == 3) return;
        if (!m_fActive) return;

        if (m_dwPage < 0) {
            m_dwPage = (m_dwMax - m_dwMin) / 10;
            if (m_dwPage <= 0) {
                m_dwPage = 1;
            }
        }

        // Page up raises the value, like the increment part.
        m_dwValue += m_dwPage;

        /* Check the range */
        if (m_dwValue < m_dwMin) {
            m_dwValue = m_dwMin;
        }
        if (m_dwValue > m_dwMax) {
            m_dwValue = m_dwMax;
        }

        xUpdateSlider();
        xSendEvent();
    }

    /**
     * Always SBPART_NULL in this class, so a press here never captures the mouse and timer repeat
     * never starts.
     */
    public short xGetPart(short nMouseX, short nMouseY) {
        return SBPART_NULL;
    }

    @Override
    public MessageStatus xMessage_KeyDown(short key) {
        // No key is handled here, whatever the key flags say.
        if (!xIsVisible() || !m_fActive) {
            return MessageStatus.MESSAGE_NOT_HANDLED;
        }

        return MessageStatus.MESSAGE_NOT_HANDLED;
    }

    @Override
    public MessageStatus xMessage_LeftMouseDown(short x, short y) {
        if (xContains(x, y) && xIsVisible()) {
            if (m_fActive) {
                /* Set the current Gamepad window to the mouse focus window */
                if (SageInterface.IsGamepadActive()) {
                    SageInterface.xSetCurrentGamepadWindow(this);
                }
                /* Get the part */
                m_nPart = xGetPart(x, y);
                // Both parts start equal so the timer's match check passes until the pointer
                // leaves the pressed part.
                m_nNewPart = m_nPart; 		/* set the new part to be the same */
                /* Capture the mouse */
                if (m_nPart != SBPART_NULL) {
                    // Capture is taken only when a part was hit. Drag, timer and release act only
                    // while this window holds the capture.
                    SageInterface.xSetMouseCapture(this);
                }

                m_ptMouseClick.x = x;
                m_ptMouseClick.y = y;
                m_ptMouseDrag.x = x;
                m_ptMouseDrag.y = y;

                m_dwClickValue = m_dwValue;

                return MessageStatus.MESSAGE_HANDLED;
            }
        }

        return  MessageStatus.MESSAGE_NOT_HANDLED;
    }

    @Override
    public MessageStatus xMessage_LeftMouseDrag(short x, short y) {
        if (SageInterface.xGetMouseCapture() == this && xIsVisible()) {
            if (!m_fActive) {
                return MessageStatus.MESSAGE_NOT_HANDLED;
            }

            m_ptMouseDrag.x = x;
            m_ptMouseDrag.y = y;

            /* See where the mouse is now */
            m_nNewPart = xGetPart(x, y);

            if (m_nPart == SBPART_SLIDER) {
                drag_slider_();
                // Pixels the slider can travel. The position is clamped to 0..range and mapped
                // back to a value in proportion to the range. For example, range 200 with max 10
                // gives 20 pixels per step, so position 70 gives min + 3.
                short nSliderRange = (short) (get_slider_range_size_() - get_slider_size_());

                m_slider_position = (m_slider_position >= 0)?((m_slider_position > nSliderRange)?nSliderRange:m_slider_position):0;
                // Scales by max before dividing, so a max above the pixel range still maps.
                long  newValue = (nSliderRange > 0) ? m_dwMin + (long) m_slider_position * m_dwMax / nSliderRange : m_dwMin;
                do_set_value_(newValue);
                // An event is sent on every drag move, even when the value is unchanged.
                xSendEvent();
            }

            return MessageStatus.MESSAGE_HANDLED;
        }

        return  MessageStatus.MESSAGE_NOT_HANDLED;
    }

    @Override
    public MessageStatus xMessage_LeftMouseUp(short x, short y) {
        if (SageInterface.xGetMouseCapture() == this) {
            /* Release the mouse capture */
            m_nPart = SBPART_NULL;

            // After release, drag and timer messages are ignored until the next press captures
            // again.
            SageInterface.xClearMouseCapture();

            return MessageStatus.MESSAGE_HANDLED;
        }

        return  MessageStatus.MESSAGE_NOT_HANDLED;
    }

    @Override
    public MessageStatus xMessage_MouseWheel(short x, short y, short nWheel) {
        if (xIsVisible() == false || m_fActive == false) {
            return  MessageStatus.MESSAGE_NOT_HANDLED;
        }

        // The wheel scrolls only when arrow, page and home/end keys are all enabled. Positive
        // steps up one, negative steps down one, and zero is left unhandled.
        if(m_fPageKeys && m_fHomeEndKeys && m_fArrowKeys)
        {
            if(nWheel > 0)
            {
                xDoIncrement();
                return MessageStatus.MESSAGE_HANDLED;
            }
            if(nWheel < 0)
            {
                xDoDecrement();
                return MessageStatus.MESSAGE_HANDLED;
            }
        }
        return  MessageStatus.MESSAGE_NOT_HANDLED;
    }

    @Override
    public MessageStatus xMessage_Timer(final long msClockTick)
    {
        if (SageInterface.xGetMouseCapture() == this && xIsVisible()) {
            if (!m_fActive) {
                return  MessageStatus.MESSAGE_NOT_HANDLED;
            }

            if (m_nPart != SBPART_NULL) {
                long currentTime = PQ2.xGetSystemTime();

                /* Repeat the action of the held part at most once per delay */
                if(m_lastTickEvent == 0 || currentTime >= m_lastTickEvent + SCROLLBAR_DELAY)
                {
                    // A last tick of zero means no repeat has happened yet, so the first tick acts
                    // at once.
                    m_lastTickEvent = currentTime;
                    // Re-tests the last drag point, so holding repeats only while the pointer
                    // stays over the part first pressed.
                    m_nNewPart = xGetPart((short)m_ptMouseDrag.x, (short)m_ptMouseDrag.y);
                    if (m_nNewPart == m_nPart) {
                        switch (m_nPart) {
                            case SBPART_DECREMENT:
                                xDoDecrement();
                                break;

                            case SBPART_INCREMENT:
                                xDoIncrement();
                                break;

                            case SBPART_PAGEDOWN:
                                xDoPageDown();
                                break;

                            case SBPART_PAGEUP:
                                xDoPageUp();
                                break;

                            default:
                                break;
                        }
                    }
                }
            }

            // While captured, the timer is reported handled even when nothing repeats.
            return MessageStatus.MESSAGE_HANDLED;
        }

        return  MessageStatus.MESSAGE_NOT_HANDLED;
    }

    public void xSendEvent() {
        cEvent event = new cEvent();

        /* Send an event */
        event.xCreate(SageEventType.xk_ET_SCROLLBAR, this, m_Id, m_dwValue);
        // The event goes out before the listbox is moved.
        xSendMessage(event);

        /* also update the attached listbox */
        if (m_pListBox != null) {
            // The listbox's first row follows the value, narrowed to short.
            m_pListBox.xSetFirst((short)m_dwValue);
        }
    }

    public void xSetButtonSize(short nSizeInPixels) {
        m_nButtonSize = nSizeInPixels;
    }

    public void xSetGraphic(
            long pGraphicBG,
            long pGraphicThumb,
            long pGraphicDecUp,
            long pGraphicDecDown,
            long pGraphicDecGray,
            long pGraphicIncUp,
            long pGraphicIncDown,
            long pGraphicIncGray) {
        m_pGraphicBG = pGraphicBG;
        m_pGraphicThumb = pGraphicThumb;
        m_pGraphicDecUp = pGraphicDecUp;
        m_pGraphicDecDown = pGraphicDecDown;
        m_pGraphicDecGray = pGraphicDecGray;
        m_pGraphicIncUp = pGraphicIncUp;
        m_pGraphicIncDown = pGraphicIncDown;
        m_pGraphicIncGray = pGraphicIncGray;

    }

    public void xSetKeys(boolean fArrowKeys, boolean fPageKeys, boolean fHomeEndKeys) {
        m_fArrowKeys = fArrowKeys;
        m_fPageKeys = fPageKeys;
        m_fHomeEndKeys = fHomeEndKeys;
    }


    /**
     * A non-null listbox is required, since it is asked at once to sync this scrollbar.
     */
    public void xSetListbox(ListBox pListBox) {
        m_pListBox = pListBox;
        m_pListBox.xUpdateScrollbar();
    }

    public void xSetPage(long dwPageSize) {
        m_dwPage = dwPageSize;
    }

    /**
     * Passes page size -1, so a page is derived only if none has been set.
     */
    public void xSetRange(long dwMin, long dwMax) {
        xSetRange(dwMin, dwMax, -1);
    }

    public void xSetRange(long dwMin, long dwMax, long dwPageSize) {
        m_dwMin = dwMin;
        m_dwMax = dwMax;

        /* Range check */
        if (m_dwMax <= m_dwMin) {
            // A max not above min becomes min + 1. For example, (5, 5) becomes 5..6, so the span
            // is at least one.
            m_dwMax = m_dwMin + 1;
        }

        // A non-negative argument is stored as the page. Otherwise the page is derived only when
        // the stored page is also negative.
        if (dwPageSize >= 0) {
            m_dwPage = dwPageSize;
        } else if (m_dwPage < 0) {
            m_dwPage = (m_dwMax - m_dwMin) / 10;
            if (m_dwPage <= 0) {
                m_dwPage = 1;
            }
        }

        /* Check the range of the current value */
        if (m_dwValue < m_dwMin) {
            m_dwValue = m_dwMin;
        }
        if (m_dwValue > m_dwMax) {
            m_dwValue = m_dwMax;
        }

        xUpdateSlider();
    }

    @Override
    public void xSetValue(long dwValue) {
        // A programmatic value change sends no event.
        do_set_value_(dwValue);
        xUpdateSlider();
    }

    /**
     * Slider offset is value × free pixels / max, rounded up; min is not subtracted. For example,
     * 100 free pixels, max 3 and value 1 give 33.3, which rounds up to 34.
     */
    public void xUpdateSlider() {
        long nSpaceRemaining = get_slider_range_size_() - get_slider_size_();
        float dRatio = (float) nSpaceRemaining / (float) m_dwMax;

        m_slider_position = (short) Math.ceil(m_dwValue*dRatio);
    }
}
