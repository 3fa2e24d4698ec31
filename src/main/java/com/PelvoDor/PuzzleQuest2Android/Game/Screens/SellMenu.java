/*
 * Shows a purchase prompt. Display stores a header and a quit flag and opens the screen, and
 * OnOpen hides the buy button, the return button and the demo text. Both buttons appear when the
 * open animation ends, the buy button only with a network connection, and the demo text appears on
 * the first timer tick. On each tick, an odd value from Global.IsDemo() hides the main menu
 * purchase button and closes the screen; otherwise the buy button follows the connection state.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;

public class SellMenu extends Menu
{

    private String header;
    /**
     * quit decides in OnOpen whether icon_a and str_a are shown; OnClose resets it to false.
     */
    private boolean quit, input_ready;
    /**
     * Tracks whether the demo text has been revealed; OnOpen resets it so each opening reveals it
     * on the first tick.
     */
    private boolean tVis = false;

    public SellMenu()
    {
        tVis = false;
        Initialize("Assets\\Screens\\SellMenu.xml");
    }

    @Override
    public short Close()
    {
        super.Close();

        // The base Close result is discarded and 0 is returned.
        return (0);
    }

    public void Display(boolean quit, String header)
    {
        this.header = header;
        this.quit = quit;
        this.input_ready = false;

        Open();
    }

    @Override
    public void OnAnimOpen(short animID)
    {
        if (animID == 1)
        {
            // Only state 1 of the open animation enables the buttons.
            this.input_ready = true;

            if (Global.hasConnection())
            {
                activate_widget(this, "butt_buy");
            }

            activate_widget(this, "butt_return");
        }
    }

    @Override
    public MessageStatus OnButton(long id, short x, short y)
    {
        if (id == get_widget_id(this, "butt_buy"))
        {
            SCREENS.IAPMenu().Open();
        }
        else if (id == get_widget_id(this, "butt_return"))
        {
            SCREENS.Close(SCREENS.MenuLabel.SELL);
        }

        // Handled buttons still fall through to the base class.
        return super.OnButton(id, x, y);
    }

    @Override
    public MessageStatus OnClose()
    {
        quit = false;

        return super.OnClose();
    }

    @Override
    public MessageStatus OnKey(long keycode)
    {
        if (keycode == SageInterface.BACK_BUTTON)
        {
            SCREENS.Close(SCREENS.MenuLabel.SELL);
        }

        return super.OnKey(keycode);
    }

    @Override
    public MessageStatus OnOpen()
    {

        tVis = false;
        set_text(this, "str_demo_1", "[DEMO_1]");
        hide_widget(this, "str_demo_1");
        set_alpha(this, "icon_gp_bg", 0.6f);

        hide_widget(this, "butt_buy");
        hide_widget(this, "butt_return");

        set_text(this, "butt_buy", "[BUTTON_PURCHASES]");

        if (quit)
        {
            activate_widget(this, "icon_a");
            activate_widget(this, "str_a");
        }
        else
        {
            hide_widget(this, "icon_a");
            hide_widget(this, "str_a");
        }

        return super.OnOpen();
    }
    
    @Override
    public MessageStatus OnTimer( long ticks )
    {
        if( tVis == false )
        {
            tVis = true;
            activate_widget(this, "str_demo_1");
        }
        
        // Example: IsDemo() returning 3 leaves remainder 1, so the screen closes, while 2 keeps it
        // open and updates the buy button.
        if( Global.IsDemo()%2 != 0 )
        {
            hide_widget(SCREENS.MainMenu(), "butt_purchase");
            
            Close();
        }
        else
        {
            if( Global.hasConnection() == false )
            {
                hide_widget(this, "butt_buy");
            }
            else if( GetWidget("butt_buy").xIsVisible() == false )
                activate_widget(this, "butt_buy");
        }
        
        return( super.OnTimer(ticks) );
    }
}
