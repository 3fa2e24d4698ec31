/*
 * A developer screen for picking an NIS code and a language code from fixed lists, playing the
 * chosen NIS, switching the text language, and jumping to the item, spell, sell and save-load
 * debug screens. Two index fields hold the current choices. The prev/next buttons change them with
 * wrap-around, and OnOpen writes them back onto the button labels, so the choices survive closing
 * and reopening the same instance. Every button and key event is also passed on to the base Menu
 * after this class reacts to it.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicState;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.NISMenu;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

public class DebugMenu extends Menu {
    public DebugMenu() {
        super();
        Initialize("Assets\\Screens\\DebugMenu.xml");
    }

    /**
     * Entries are shown as they are on the butt_dnis button and passed as they are to
     * NISMenu.OpenNisMenu; debug_nis_index must stay within 0 to length - 1.
     */
    String[] debug_NIS_list = {"N0AA", "N0BA","N0CA","N0DA","N0EA","N0FA","N0GA","N0HA","N0IA","N0JA","N0LA"};

    /**
     * Codes handed to cTextSystem.Initialize when butt_dlang is pressed; debug_lang_index selects
     * one of them.
     */
    String[] debug_lang_list = {"en","fr","it","de","es"};

    int debug_nis_index = 0;
    int debug_lang_index = 0;

    void Back()
    {
        ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.DEBUG, SCREENS.MenuLabel.MAIN);
    }

    void DebugItems()
    {
        ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.DEBUG,SCREENS.MenuLabel.DEBUG_ITEM);
    }

    void DebugSpells()
    {
        ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.DEBUG, SCREENS.MenuLabel.DEBUG_SPELL_HERO);
    }

    void DebugNIS()
    {
        // The NIS is not opened directly: this action goes to the screen sequencer. When it runs,
        // it opens the NIS menu with the code at debug_nis_index. The close callback puts the
        // music back to the menu state and reopens this debug screen.
        BasicFunc openNisAction=new BasicFunc() {
            @Override
            public void invoke() {
                BasicFunc onNisClosed=new BasicFunc() {

                    @Override
                    public void invoke() {
                        MusicManager.GetInstance().SetState(MusicState.MENU);
                        SCREENS.Get(SCREENS.MenuLabel.DEBUG).Open();
                    }

                };

                NISMenu.OpenNisMenu(debug_NIS_list[debug_nis_index],onNisClosed);

            }
        };

        ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.DEBUG,openNisAction);

    }

    @Override
    public MessageStatus OnButton(long id, short x, short y)
    {
        if (id == get_widget_id(this, "butt_dprev_nis"))
        {
            debug_nis_index--;
            // Wrap-around: pressing previous at index 0 jumps to the last entry, index 10, "N0LA".
            if (debug_nis_index < 0)
            {
                debug_nis_index = debug_NIS_list.length - 1;
            }
            set_text(this, "butt_dnis", debug_NIS_list[debug_nis_index]);
        }
        else if (id == get_widget_id(this, "butt_dnext_nis"))
        {
            debug_nis_index++;
            if (debug_nis_index >= debug_NIS_list.length)
            {
                debug_nis_index = 0;
            }
            set_text(this, "butt_dnis", debug_NIS_list[debug_nis_index]);
        }
        else if (id == get_widget_id(this, "butt_dnis"))
        {
            DebugNIS();
        }

        else if (id == get_widget_id(this, "butt_dprev_lang"))
        {
            debug_lang_index--;
            if (debug_lang_index < 0)
            {
                debug_lang_index = debug_lang_list.length - 1;
            }
            set_text(this, "butt_dlang", debug_lang_list[debug_lang_index]);
        }
        else if (id == get_widget_id(this, "butt_dnext_lang"))
        {
            // With five languages, pressing next on "es" (index 4) moves to 5, which wraps to 0,
            // "en".
            debug_lang_index++;
            if (debug_lang_index >= debug_lang_list.length)
            {
                debug_lang_index = 0;
            }
            set_text(this, "butt_dlang", debug_lang_list[debug_lang_index]);
        }
        else if (id == get_widget_id(this, "butt_dlang"))
        {
            // Reloads text for the chosen language, then OnRefresh redraws this menu so its labels
            // switch to that language straight away.
            cTextSystem.GetInstance().Initialize(debug_lang_list[debug_lang_index]);
            OnRefresh();
        }
        else if (id == get_widget_id(this, "butt_dspells"))
        {
            DebugSpells();
        }
        else if (id == get_widget_id(this, "butt_ditems"))
        {
            DebugItems();
        }
        else if (id == get_widget_id(this, "butt_dsell"))
        {
            SCREENS.SellMenu().Display(false, "");
        }
        else if (id == get_widget_id(this, "butt_dsaves"))
        {
            ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.DEBUG, SCREENS.MenuLabel.DEBUG_LOAD_SAVE);
        }
        else if (id == get_widget_id(this, "butt_back"))
        {
            Back();
        }

        
  
        // Reached after every branch, including ids that match none of them, so the base Menu
        // always sees the button event.
        return super.OnButton(id, x, y);
    }

    @Override
    public MessageStatus OnKey(long code)
    {

        if (code == SageInterface.BACK_BUTTON)
        {
            // Back does not return handled here; the key still falls through to the base handler
            // below.
            Back();
        }
        return super.OnKey(code);

    }


    @Override
    public MessageStatus OnOpen()
    {
        // Labels are rebuilt from the stored indices so the buttons show the current selection on
        // every open, not only after a prev/next press.
        set_text(this, "butt_dnis", debug_NIS_list[debug_nis_index]);
        set_text(this, "butt_dlang", debug_lang_list[debug_lang_index]);
        return super.OnOpen();

    }
}
