/*
 * Dispatches pointer, wheel, key and timer input to the menus that cDesktop supplies, starting
 * from the front menu, and keeps the shared static input state: mouse-button flags, the mouse and
 * key capture windows, the highlight and gamepad-focus windows, and the activity flags. Mouse,
 * wheel and key events first go to a capture window. If that window does not handle them, the code
 * walks the menus from the front until one handles the event, a modal menu is reached, or a mouse
 * capture limits the walk to the front menu. The gamepad input handlers all report the input as
 * not handled.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cWindow;

import java.util.MissingFormatArgumentException;

public class SageInterface {
    public static final short BACK_BUTTON = -8;
    public static final short CHEAT_RIGHT_LOSE = -11;
    public static final short CHEAT_RIGHT_WIN = -10;
    public static final short KEY_F5 = -20;
    public static final short KEY_F6 = -21;
    /**
     * Makes xOpen run InitOptions only on a closed-to-open change; xClose resets it, so the next
     * xOpen runs InitOptions again.
     */
    protected static boolean m_fOpen = false;
    /**
     * The down, double-click and up handlers set these flags before dispatching, so they follow
     * the buttons even when the event is ignored; xHandleMouseMove reads the left and right flags
     * to choose between drag and plain move.
     */
    protected static boolean m_fLeftMouseDown = false;
    protected static boolean m_fRightMouseDown = false;
    protected static boolean m_fCenterMouseDown = false;
    /**
     * Gets mouse and wheel events before any menu does. While it is set, the menu walk stops after
     * the front menu.
     */
    protected static cWindow m_pMouseCaptureWindow = null;
    protected static cWindow m_pKeyCaptureWindow = null;
    protected static cWindow m_pHighlightWindow = null;
    protected static cWindow m_pCurrentGamepadWindow = null;
    /**
     * Only the accessors read or write the gamepad and menu-mode flags; m_mouse_active gates
     * HandleMouseEvent and xHandleMouseWheel.
     */
    protected static boolean m_gamepad_active = false;
    protected static boolean m_mouse_active = false;
    protected static boolean m_menu_mode_active = false;
    /**
     * Game time of the last gamepad focus change made through xNotifyPotentialGamepadWindow.
     * Because it starts at 0, a notification at game time 0 is ignored.
     */
    static long gamepadSetTime = 0;

    private static void DPRINT(String msg)
    {
    }

    /**
     * Returns true only if some menu handled the event, and false at once if the mouse is
     * inactive. Coordinates are made local by subtracting the menu's left/top: screen (120,80)
     * with a menu at (100,50) becomes (20,30). If the capture window's menu handles the event, the
     * method returns true without walking the menus.
     */
    protected static boolean HandleMouseEvent(MouseEvent e, short nX, short nY) {
        boolean fDone = true;

        if (false == m_mouse_active) {
            fDone = false;
        } else {
            if (m_pMouseCaptureWindow != null) {
                Menu pMenu = m_pMouseCaptureWindow.GetMenu();

                if ((pMenu != null) && pMenu.xAcceptsInput()) {
                    short x = (short) (nX - pMenu.xGetLeft());
                    short y = (short) (nY - pMenu.xGetTop());
                    if (Invoke(pMenu, e, x, y) != MessageStatus.MESSAGE_NOT_HANDLED)
                        return fDone;
                }
            }

            // walk the menu list, looking for windows that want the event
            Menu pMenu = cDesktop.GetFrontMenu();
            // Each pass translates the point into the current menu's space, because every menu has
            // its own origin.
            MessageStatus status = MessageStatus.MESSAGE_NOT_HANDLED;
            while ((pMenu != null) && (status == MessageStatus.MESSAGE_NOT_HANDLED)) {
                short x = (short) (nX - pMenu.xGetLeft());
                short y = (short) (nY - pMenu.xGetTop());
                if (pMenu.xAcceptsInput()) {
                    if (Invoke(pMenu, e, x, y) != MessageStatus.MESSAGE_NOT_HANDLED)
                        status = MessageStatus.MESSAGE_HANDLED;
                }

                // A mouse capture or a modal menu ends the walk after this menu, so menus behind
                // it never see the event. Otherwise the walk moves on only while the event is
                // still unhandled.
                if ((m_pMouseCaptureWindow != null) || (pMenu.IsModal() == true))
                    pMenu = null;
                else if (status == MessageStatus.MESSAGE_NOT_HANDLED)
                    pMenu = cDesktop.GetNextMenu(pMenu);
            }

            fDone = !(status == MessageStatus.MESSAGE_NOT_HANDLED);
        }
        return fDone;
    }

    protected static void InitOptions() {
    }

    /**
     * Maps the event kind to the matching Menu handler. Any exception the handler throws is logged
     * through Global.WPRINT and returned as not handled, so the walk in HandleMouseEvent goes on
     * to the next menu.
     */
    protected static MessageStatus Invoke(Menu pMenu, MouseEvent eEventType, short x, short y) {
        try {
            MessageStatus curResult = MessageStatus.MESSAGE_NOT_HANDLED;
            switch (eEventType) {
                case xMessage_LeftMouseDown:
                    curResult = pMenu.xMessage_LeftMouseDown(x, y);
                    break;
                case xMessage_LeftMouseDoubleClick:
                    curResult = pMenu.xMessage_LeftMouseDoubleClick(x, y);
                    break;
                case xMessage_LeftMouseUp:
                    curResult = pMenu.xMessage_LeftMouseUp(x, y);
                    break;
                case xMessage_RightMouseDown:
                    curResult = pMenu.xMessage_RightMouseDown(x, y);
                    break;
                case xMessage_RightMouseUp:
                    curResult = pMenu.xMessage_RightMouseUp(x, y);
                    break;
                case xMessage_CenterMouseDown:
                    curResult = pMenu.xMessage_CenterMouseDown(x, y);
                    break;
                case xMessage_CenterMouseUp:
                    curResult = pMenu.xMessage_CenterMouseUp(x, y);
                    break;
                case xMessage_LeftMouseDrag:
                    curResult = pMenu.xMessage_LeftMouseDrag(x, y);
                    break;
                case xMessage_RightMouseDrag:
                    curResult = pMenu.xMessage_RightMouseDrag(x, y);
                    break;
                case xMessage_MouseMove:
                    curResult = pMenu.xMessage_MouseMove(x, y);
                    break;
                default:
                    break;
            }
            return curResult;
        } catch (MissingFormatArgumentException e) {
            // The format-argument case is logged on its own with the missing specifier; every
            // other exception gets the generic log line.
            Global.WPRINT(String.format("Format Exception:: SageInterface.HandleMouseEvent: e = %s getFormatSpecifier() = %s getMessage() = %s", e.toString(), e.getFormatSpecifier(), e.getMessage()));
        } catch (Exception e) {
            Global.WPRINT("Exception:: SageInterface.HandleMouseEvent: " + e.toString());
        }

        return MessageStatus.MESSAGE_NOT_HANDLED;
    }

    public static boolean IsGamepadActive() {
        return m_gamepad_active;
    }

    public static boolean IsMenuModeActive() {
        return m_menu_mode_active;
    }

    public static boolean IsMouseActive() {
        return m_mouse_active;
    }

    public static void SetIsGamepadActive(boolean val) {
        m_gamepad_active = val;
    }

    public static void SetIsMenuModeActive(boolean val) {
        m_menu_mode_active = val;
    }

    public static void SetIsMouseActive(boolean val) {
        m_mouse_active = val;
    }

    /**
     * Clearing the gamepad window turns off the old window's gamepad focus, and clearing key
     * capture resets the old capture window's state to 0. Mouse capture and highlight only drop
     * the reference.
     */
    public static void xClearAll() {
        xClearCurrentGamepadWindow();
        xClearMouseCapture();
        xClearKeyCapture();
        xClearHighlightWindow();
    }

    public static void xClearCurrentGamepadWindow() {
        xSetCurrentGamepadWindow(null);
    }

    public static void xClearHighlightWindow() {
        xSetHighlightWindow(null);
    }

    public static void xClearKeyCapture() {
        xSetKeyCapture(null);
    }

    /**
     * Unlike xClearKeyCapture, this does not reset the state of the old capture window.
     */
    public static void xClearMouseCapture() {
        m_pMouseCaptureWindow = null;
    }

    /**
     * Always returns 0, and only clears the open flag.
     */
    public static short xClose() {
        if (m_fOpen) {
            m_fOpen = false;
        }
        return 0;
    }

    public static void xFlushEvents() {
    }

    public static cWindow xGetCurrentGamepadWindow() {
        return m_pCurrentGamepadWindow;
    }

    public static cWindow xGetHighlightWindow() {
        return m_pHighlightWindow;
    }

    //
//	Parameters:
//		None.
//
//	Returns:
//		cWindow* - window that is currently capturing keystrokes
//
//	Description:
//		Returns the key capture window.
//
//	See also:
//		SetKeyCapture
    public static cWindow xGetKeyCapture() {
        return m_pKeyCaptureWindow;
    }

    public static cWindow xGetMouseCapture() {
        return m_pMouseCaptureWindow;
    }

    public static boolean xHandleCenterMouseDown(short x, short y) {
        m_fCenterMouseDown = true;
        return HandleMouseEvent(MouseEvent.xMessage_CenterMouseDown, x, y);
    }

    public static boolean xHandleCenterMouseUp(short x, short y) {
        m_fCenterMouseDown = false;
        return HandleMouseEvent(MouseEvent.xMessage_CenterMouseUp, x, y);
    }

    /**
     * Clears the left-button flag without dispatching any event, so the next moves are sent as
     * plain moves instead of left drags; always returns false.
     */
    public static boolean xHandleDummyLeftMouseUp(short x, short y) {
        m_fLeftMouseDown = false;
        return false;
    }

    /**
     * All gamepad handlers return false, so callers treat gamepad input as unhandled.
     */
    public static boolean xHandleGamepadButton(int deviceIndex, int buttonID, int state) {
        return false;
    }

    public static boolean xHandleGamepadDPad(int deviceIndex, int buttonID, int x, int y) {
        return false;
    }

    public static boolean xHandleGamepadJoystick(int deviceIndex, int buttonID, int x, int y) {
        return false;
    }

    public static boolean xHandleGamepadMotion(int deviceIndex, int x, int y) {
        return false;
    }

    public static boolean xHandleGamepadSlider(int deviceIndex, int buttonID, int action) {
        return false;
    }

    /**
     * Unlike the mouse path, this is not gated by m_mouse_active. The capture window's own
     * xMessage_KeyDown gets the key first, but only if its menu exists and accepts input.
     * Otherwise the menus are walked from the front.
     */
    public static boolean xHandleKey(short keycode) throws Exception {
        boolean fDone = true;

        // give the keyboard capture window a chance to look at the message first
        if (m_pKeyCaptureWindow != null) {
            Menu pMenu = m_pKeyCaptureWindow.GetMenu();

            if ((pMenu != null) && pMenu.xAcceptsInput())
                if (m_pKeyCaptureWindow.xMessage_KeyDown(keycode) != MessageStatus.MESSAGE_NOT_HANDLED)
                    return fDone;
        }

        // walk the menu list, looking for windows that want the event
        Menu pMenu = cDesktop.GetFrontMenu();
        MessageStatus status = MessageStatus.MESSAGE_NOT_HANDLED;
        while ((pMenu != null) && (status == MessageStatus.MESSAGE_NOT_HANDLED)) {
            if (pMenu.xAcceptsInput())
                if (pMenu.xMessage_KeyDown(keycode) != MessageStatus.MESSAGE_NOT_HANDLED)
                    status = MessageStatus.MESSAGE_HANDLED;

            // Key capture does not shorten the walk; only a modal menu stops it before an
            // unhandled key reaches later menus.
            if (pMenu.IsModal() == true) {
                pMenu = null;
            } else if (status == MessageStatus.MESSAGE_NOT_HANDLED)
                pMenu = cDesktop.GetNextMenu(pMenu);
        }

        fDone = !(status == MessageStatus.MESSAGE_NOT_HANDLED);
        return fDone;
    }

    /**
     * Sets the left flag as a down does, so later moves are sent as left drags until
     * xHandleLeftMouseUp.
     */
    public static boolean xHandleLeftMouseDoubleClick(short x, short y) {
        m_fLeftMouseDown = true;
        return HandleMouseEvent(MouseEvent.xMessage_LeftMouseDoubleClick, x, y);
    }

    public static boolean xHandleLeftMouseDown(short x, short y) {
        m_fLeftMouseDown = true;
        return HandleMouseEvent(MouseEvent.xMessage_LeftMouseDown, x, y);
    }

    public static boolean xHandleLeftMouseUp(short x, short y) {
        m_fLeftMouseDown = false;
        return HandleMouseEvent(MouseEvent.xMessage_LeftMouseUp, x, y);
    }

    /**
     * With the left button held, a move becomes LeftMouseDrag; with the right held,
     * RightMouseDrag. Both are sent when both are held, and a plain MouseMove is sent only when
     * neither is held. The result is true if any of them was handled. Each goes through
     * HandleMouseEvent, so an inactive mouse gives false.
     */
    public static boolean xHandleMouseMove(short x, short y) {
        boolean fDone = true;

        MessageStatus status = MessageStatus.MESSAGE_NOT_HANDLED;

        // check for a mouse drag message first
        if (m_fLeftMouseDown)
            if (HandleMouseEvent(MouseEvent.xMessage_LeftMouseDrag, x, y) == true)
                status = MessageStatus.MESSAGE_HANDLED;

        if (m_fRightMouseDown)
            if (HandleMouseEvent(MouseEvent.xMessage_RightMouseDrag, x, y) == true)
                status = MessageStatus.MESSAGE_HANDLED;

        // now just a move message, if they are not holding anything down
        if ((false == m_fRightMouseDown) && (false == m_fLeftMouseDown))
            if (HandleMouseEvent(MouseEvent.xMessage_MouseMove, x, y) == true)
                status = MessageStatus.MESSAGE_HANDLED;

        fDone = (status != MessageStatus.MESSAGE_NOT_HANDLED);
        return fDone;
    }

    //
//	Parameters:
//		nX, nY  Position where the mouse pointer was at the time of the mouse event.
//		Delta		Net direction that the mouse was moved.
//
//	Returns:
//		bool - true if the message was handled
//
//	Description:
//		This is called in response to the user moving the scroll wheel on the mouse.
//
    public static boolean xHandleMouseWheel(short x, short y, short nDelta) throws Exception {
        boolean fDone = true;

        if (!m_mouse_active) {
            fDone = false;
        } else {
            if (m_pMouseCaptureWindow != null) {
                Menu pMenu = m_pMouseCaptureWindow.GetMenu();

                if ((pMenu != null) && pMenu.xAcceptsInput()) {
                    if (m_pMouseCaptureWindow.xMessage_MouseWheel((short) (x - m_pMouseCaptureWindow.xGetLeft()), (short) (y - m_pMouseCaptureWindow.xGetTop()), nDelta) != MessageStatus.MESSAGE_NOT_HANDLED)
                        return fDone;
                }
            }

            // walk the menu list, looking for windows that want the event
            Menu pMenu = cDesktop.GetFrontMenu();
            MessageStatus status = MessageStatus.MESSAGE_NOT_HANDLED;
            while ((pMenu != null) && (status == MessageStatus.MESSAGE_NOT_HANDLED)) {
                if (pMenu.xAcceptsInput())
                    if (pMenu.xMessage_MouseWheel((short) (x - pMenu.xGetLeft()), (short) (y - pMenu.xGetTop()), nDelta) != MessageStatus.MESSAGE_NOT_HANDLED)
                        status = MessageStatus.MESSAGE_HANDLED;

                // The menu advances even after the event is handled, but the loop condition then
                // ends the walk.
                if ((m_pMouseCaptureWindow != null) || (pMenu.IsModal() == true))
                    pMenu = null;
                else
                    pMenu = cDesktop.GetNextMenu(pMenu);
            }

            fDone = !(status == MessageStatus.MESSAGE_NOT_HANDLED);
        }
        return fDone;
    }

    public static boolean xHandleRightMouseDown(short x, short y) {
        m_fRightMouseDown = true;
        return HandleMouseEvent(MouseEvent.xMessage_RightMouseDown, x, y);
    }

    public static boolean xHandleRightMouseUp(short x, short y) {
        m_fRightMouseDown = false;
        return HandleMouseEvent(MouseEvent.xMessage_RightMouseUp, x, y);
    }

    /**
     * Only the front menu gets the tick, then cDesktop's timer handler runs. Always returns false.
     */
    public static boolean xHandleTimer(long gameTime) {
        // pass the timer tick to the front menu, then to the desktop
        Menu pMenu = cDesktop.GetFrontMenu();
        if (pMenu != null)
            pMenu.xMessage_Timer(gameTime);

        cDesktop.HandleOnTimerEvent(gameTime);
        return false;
    }

    //
    // Returns true if the center mouse button is currently down.
    //
    public static boolean xIsCenterMouseDown() {
        return m_fCenterMouseDown;
    }

    //
    // Returns true if the left mouse button is currently down.
    //
    public static boolean xIsLeftMouseDown() {
        return m_fLeftMouseDown;
    }

    //
    // Returns true if the right mouse button is currently down.
    //
    public static boolean xIsRightMouseDown() {
        return m_fRightMouseDown;
    }

    /**
     * Only the first notification at each game-time value can move gamepad focus. For example, if
     * two windows notify at time 500, the first one wins. The time is recorded even when that
     * window is not selectable and focus stays where it is.
     */
    public static void xNotifyPotentialGamepadWindow(cWindow wnd) {
        long current_time = PQ2.xGetGameTime();
        if (current_time != gamepadSetTime) {
            gamepadSetTime = current_time;
            xSetCurrentGamepadWindow(wnd);
        }
    }

    /**
     * Always returns 0; InitOptions runs only when the interface was closed.
     */
    public static short xOpen() {
        if (!m_fOpen) {
            m_fOpen = true;
            InitOptions();
        }
        return 0;
    }

    public static void xRender() {
        // send a Render message to the system
        cDesktop.Draw();
    }

    //
//	Parameters:
//		pWindow cWindow*
//			Window to make the new focus window.
//
//	Description:
//		Set the current gamepad focus window or set to null.
//		Only selectable windows will be assigned focus.
//
//	See also:
//		NotifyPotentialGamepadWindow
//			This routine will also ensure that only one window per frame may
//			potentially change gamepad focus.
    public static void xSetCurrentGamepadWindow(cWindow window) {
        // Does nothing if the window is already current. In the null branch the current window is
        // non-null, because the two differ, so its focus can be cleared. A non-selectable window
        // leaves focus unchanged. The old window loses focus before the new one gains it.
        if (m_pCurrentGamepadWindow != window) {
            if (window == null) {
                m_pCurrentGamepadWindow.xSetGamepadFocus(false);
                m_pCurrentGamepadWindow = null;
            } else {
                if (window.xIsSelectable()) {
                    if (m_pCurrentGamepadWindow != null)
                        m_pCurrentGamepadWindow.xSetGamepadFocus(false);

                    m_pCurrentGamepadWindow = window;

                    if (m_pCurrentGamepadWindow != null)
                        m_pCurrentGamepadWindow.xSetGamepadFocus(true);
                }
            }
        }
    }

    public static void xSetHighlightWindow(cWindow pWindow) {
        m_pHighlightWindow = pWindow;
    }

    //
//	Parameters:
//		pWindow cWindow*
//			Window to make the new key capture window
//
//	Description:
//		Set the current key capture window or set it to null.  Any key events will
//		be sent there first before even being delivered to a menu window.
//
//	See also:
//		xSetMouseCapture
    public static void xSetKeyCapture(cWindow window) {
        // Replacing the capture window resets the old one's state to 0; passing the current window
        // again changes nothing.
        if (window != m_pKeyCaptureWindow) {
            if (m_pKeyCaptureWindow != null)
                m_pKeyCaptureWindow.xSetState((short) 0);

            m_pKeyCaptureWindow = window;
        }
    }

    //
//	Parameters:
//		pWindow cWindow*
//			Window to make the new mouse capture window
//
//	Description:
//		Set the current mouse capture window or set to null.
//
//	See also:
//		xSetKeyCapture
    public static void xSetMouseCapture(cWindow window) {
        m_pMouseCaptureWindow = window;
    }

    /**
     * One value per pointer message that Invoke can route to a Menu handler.
     */
    private enum MouseEvent {
        xMessage_LeftMouseDown, xMessage_LeftMouseDoubleClick, xMessage_LeftMouseUp, xMessage_RightMouseDown, xMessage_RightMouseUp, xMessage_CenterMouseDown, xMessage_CenterMouseUp, xMessage_LeftMouseDrag, xMessage_RightMouseDrag, xMessage_MouseMove
    }
}
