/*
 * Provides a loading screen that moves itself behind other menus when opened. On the first timer
 * tick after each open it starts the background loader if a callback is set, and it shows the
 * activity's progress indicator on every tick.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;

public class EmptyLoadingMenu extends LoadingMenu
{
    public boolean triggerCB;

    public EmptyLoadingMenu() {

        Initialize("Assets\\Screens\\EmptyMenu.xml");
        triggerCB = true;
    }

    public MessageStatus OnClose() {
        // Need to reset this so the callback can be generated when menu opens next time.
        triggerCB = true;
        callback = null;
        return super.OnClose();
    }

    public MessageStatus OnOpen() {
        triggerCB = true;
        cDesktop.MoveMenuToBack(this);
        return super.OnOpen();
    }

    public MessageStatus OnTimer(long tick) {
        // The flag is cleared before the loader starts, so later ticks in the same open don't
        // start it again.
        if (triggerCB) {
            triggerCB = false;
            if (callback != null) {
                SetupAndRunBackgroundLoader();
            }
        }
        Global.m_PQ2Activity.showProgress();
        return MessageStatus.MESSAGE_NOT_HANDLED;
    }
}
