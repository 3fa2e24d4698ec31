/*
 * Serves as the help and options hub. SetupAndOpen stores a callback that both Done and Back
 * invoke, and other buttons open how-to-play, settings or credits. On builds meeting the store and
 * purchase flags, the hidden controls button becomes "Restore Transactions", which logs an event
 * and asks the activity to restore Google purchases. Focus changes show or hide the activity's
 * trustee button, and OnRefresh shows the app's version name.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cTextButton;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.OptionsMenu;
import com.PelvoDor.PuzzleQuest2Android.SocialAPI;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;

public class HelpAndOptionsMenu extends Menu {

    public HelpAndOptionsMenu() {
        Initialize("Assets\\Screens\\HelpAndOptionsMenu.xml");
    }

    public void LoadOptionsMenu() {
        // When the options menu reports back, the gamepad group is hidden and the button group
        // reactivated on this menu.
        final Menu thisMenu = this;
        // Open the options menu, and upon cancel, return to this menu.
        OptionsMenu.OpenOptionsMenu(new BooleanFunc() {
            public void invoke(boolean paramOne) {
                hide_widget(thisMenu, "grp_gamepad");
                activate_widget(thisMenu, "grp_buttons");
            }
        }, true);
    }

    public MessageStatus OnButton(long button, short iMouseXLocation, short iMouseYLocation) {
        if (button == get_widget_id(this, "butt_howtoplay")) {
            SCREENS.HowToPlayMenu().Open();
        } else if (button == get_widget_id(this, "butt_settings")) {
            LoadOptionsMenu();
        } else if (button == get_widget_id(this, "butt_credits")) {
            SCREENS.CreditsMenu().Open();
        } else if (button == get_widget_id(this, "butt_done")) {
            // The callback is only set by SetupAndOpen, so the menu must be opened that way.
            // OnClose clears it.
            callback.invoke();
        } else if (button == get_widget_id(this, "butt_controls")) {
            // This is the same build test as in OnOpen. After one restore request the button is
            // deactivated.
            if (!PuzzleQuest2.IS_AMAZON &&
                    !PuzzleQuest2.IS_BN &&
                    !PuzzleQuest2.IS_TMOB3PG &&
                    !PuzzleQuest2.IS_GOOGLE_HUMBLE_BUNDLE &&
                    PuzzleQuest2.USE_RESTORE &&
                    PuzzleQuest2.IAP_SUPPORTED) {
                SocialAPI.logEvent(PuzzleQuest2.IAP_RES, PuzzleQuest2.IAP_UR, PuzzleQuest2.IAP_RTB);
                Global.m_PQ2Activity.restoreGoogleTransactions();
                deactivate_widget(this, "butt_controls");
            }
        }
        else {
            return super.OnButton(button, iMouseXLocation, iMouseYLocation);
        }
        return MessageStatus.MESSAGE_HANDLED;
    }

    /**
     * Return action for Done and Back, cleared on close.
     */
    BasicFunc callback;

    public MessageStatus OnClose() {
        callback = null;
        return super.OnClose();
    }

    public MessageStatus OnGainFocus() {
        // Show the Trustee Menu button.
        Global.m_PQ2Activity.setTrusteButtonVisible(View.VISIBLE);
        return super.OnGainFocus();
    }

    public MessageStatus OnKey(long key) {
        if (key == SageInterface.BACK_BUTTON) {
            // Back runs the return action and still passes the key to the base class.
            callback.invoke();
        }
        return super.OnKey(key);
    }

    public MessageStatus OnLoseFocus() {
        // Hide the Trustee Menu button when this menu loses focus.
        Global.m_PQ2Activity.setTrusteButtonVisible(View.INVISIBLE);
        return super.OnLoseFocus();
    }

    public MessageStatus OnOpen() {
        hide_widget(this, "grp_gamepad");
        hide_widget(this, "butt_controls");
        // The button starts hidden and is only shown, moved and relabelled on builds passing every
        // flag here.
        if (!PuzzleQuest2.IS_AMAZON &&
            !PuzzleQuest2.IS_BN &&
            !PuzzleQuest2.IS_TMOB3PG &&
            !PuzzleQuest2.IS_GOOGLE_HUMBLE_BUNDLE &&
            PuzzleQuest2.USE_RESTORE &&
            PuzzleQuest2.IAP_SUPPORTED) {

            activate_widget(this, "butt_controls");
            set_widget_position(this, "butt_controls", (short) 254, (short) 310);

            cTextButton butt = (cTextButton) GetWidget("butt_controls");
            butt.canDrag = false;
            butt.xSetText("Restore Transactions");


            long restoreTime = Global.getRestoreTime();
            // When Global.getRestoreTime() returns 0 or 1 the button stays inactive. Negative
            // values or values of 2 and above leave it active.
            if(restoreTime >= 0 && restoreTime < 2) {
                deactivate_widget(this, "butt_controls");
            }
        }
        // Credits are hidden while the game is paused.
        if (PQ2.IsPaused()) {
            hide_widget(this, "butt_credits");
        } else {
            activate_widget(this, "butt_credits");
        }
        return super.OnOpen();
    }

    public void OnRefresh() {
        // A single space is shown when there is no activity or the package lookup fails. The
        // version name is formatted into the translated template.
        String versionName = " ";
        if(Global.m_PQ2Activity != null) {
            try {
                PackageInfo pInfo = Global.m_PQ2Activity.getPackageManager().getPackageInfo(Global.m_PQ2Activity.getPackageName(), 0);
                versionName = pInfo.versionName;
            }
            catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        set_text_raw(this, "str_version_text", String.format(cTextSystem.translate_text("[HOWTOPLAY_ABOUT_VER]"), versionName));
    }

    /**
     * Stores the return action before opening, so Done and Back have something to invoke.
     */
    public void SetupAndOpen(BasicFunc f) {
        callback = f;
        Open();
    }
}
