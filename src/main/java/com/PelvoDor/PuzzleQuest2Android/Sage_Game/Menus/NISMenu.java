/*
 * Plays a non-interactive sequence in a single shared menu, with loading screens before and after.
 * OpenNisMenu shows a loading menu whose callback hides the world map, loads the sequence and
 * opens this menu; OnOpen starts playback and OnTimer advances it until it ends. Any key or
 * gamepad button, or the end of the sequence, closes the menu. Closing unloads the sequence, shows
 * a blank loading menu and only then runs the caller's callback.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus;

import com.PelvoDor.PuzzleQuest2Android.Game.Preload.NISPreload;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.WorldMapMenu;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.NonInterActiveSequence;
import com.PelvoDor.PuzzleQuest2Android.SocialAPI;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class NISMenu extends Menu {
    /**
     * Shared instance created on the first GetInstance; IsOpened and IsOpening report false before
     * that without creating it.
     */
    static NISMenu menu = null;

    public BasicFunc m_callBack;
    protected String m_name;
    NonInterActiveSequence m_nis = null;

    /**
     * True from Init until Cleanup, covering the loading phase as well as playback.
     */
    protected boolean isOpening = false;

    public static NISMenu GetInstance() {
        if (menu == null) {
            menu = new NISMenu();
        }
        return menu;
    }

    public static boolean IsOpened() {
        return (menu == null) ? false : (GetInstance().IsOpen());
    }

    public static boolean IsOpening() {
        return (menu == null) ? false : (GetInstance().isOpening);
    }

    public static void OpenNisMenu(String nisName, BasicFunc callback) {
        GetInstance().Init(nisName, callback);
    }

    /**
     * Expects Load to have run, as m_nis is unloaded directly. Clears the map's NOT_READY_FOR_MQF
     * flag and shows the world map again if it is still open.
     */
    public void Cleanup() {
        isOpening = false;
        m_nis.unload();
        m_nis = null;

        BasicFunc callback = new BasicFunc() {
            @Override
            public void invoke() {
                SCREENS.Close(SCREENS.MenuLabel.BLANK_LOAD);
                // Cleared before invoking, so the caller's callback runs at most once per sequence.
                BasicFunc cb = m_callBack;
                m_callBack = null;
                if (cb != null) {
                    cb.invoke();
                }
            }
        };

        SCREENS.BlankLoadingMenu().SetupAndOpen(null, "NISPreload", callback);

        WorldMapMenu.NOT_READY_FOR_MQF = false;
        if (SCREENS.WorldMapMenu().IsOpen())
            SCREENS.WorldMapMenu().xShow();
    }

    /**
     * Loads the menu layout, stores the name and callback, and passes the sequence name to the
     * preload through NISPreload.Sequence before the loading menu opens.
     */
    protected void Init(final String asset, BasicFunc callback) {


        Initialize("Assets\\Screens\\NISMenu.xml");

        m_name = asset;

        m_callBack = callback;
        isOpening = true;

        NISPreload.Sequence = asset;

        // Runs once loading finishes; it goes through the static instance, which is this object
        // when reached via OpenNisMenu.
        BasicFunc temp = new BasicFunc() {
            @Override
            public void invoke() {

                if (SCREENS.IsOpen(SCREENS.MenuLabel.WORLDMAP)) {
                    SCREENS.WorldMapMenu().xHide();
                }
                NISMenu.menu.Load(asset);

                SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
                NISMenu.menu.Open();

            }
        };

        SCREENS.CustomLoadingMenu().SetupAndOpen("NISPreload", null, temp);

    }

    public boolean Load(String asset) {
        this.m_nis = new NonInterActiveSequence(asset);
        return m_nis != null && m_nis.load();

    }

    @Override
    public MessageStatus OnClose() {
        Cleanup();
        return super.OnClose();
    }

    /**
     * Any gamepad button skips the sequence by closing the menu.
     */
    @Override
    public MessageStatus OnGamepadButton(int gamepad, int key, int key_state) {
        WorldMapMenu.NOT_READY_FOR_MQF = true;
        this.Close();

        return MessageStatus.MESSAGE_HANDLED;

    }

    /**
     * A key press logs a skip event, then closes; it reports partial rather than full handling.
     */
    @Override
    public MessageStatus OnKey(long keycode) {

        SocialAPI.logEvent(PuzzleQuest2.CS_SKP, PuzzleQuest2.GEN_SKP, PuzzleQuest2.GEN_SUC);

        WorldMapMenu.NOT_READY_FOR_MQF = true;
        Close();

        return MessageStatus.MESSAGE_PARTIALLY_HANDLED;

    }

    @Override
    public MessageStatus OnOpen() {
        if (m_nis != null) {
            m_nis.start();
        }

        return MessageStatus.MESSAGE_HANDLED;
    }

    /**
     * update returning false marks the end of the sequence; until then the base timer handling
     * runs.
     */
    @Override
    public MessageStatus OnTimer(long elapsedMS) {
        if (m_nis == null || m_nis.update(elapsedMS)) {
            return super.OnTimer(elapsedMS);
        }

        // the sequence has finished
        WorldMapMenu.NOT_READY_FOR_MQF = true;

        Close();
        return MessageStatus.MESSAGE_HANDLED;


    }

    public NonInterActiveSequence getNIS() {
        return m_nis;
    }

    /**
     * The sequence is drawn at the menu's position before the base draw.
     */
    @Override
    public MessageStatus xMessage_Draw() {
        if (m_nis != null) {
            m_nis.present(new Vector2(this.GetX(), this.GetY()));
        }
        return super.xMessage_Draw();
    }
}
