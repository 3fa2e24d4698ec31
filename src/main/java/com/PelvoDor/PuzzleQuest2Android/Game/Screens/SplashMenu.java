/*
 * Plays the start-up splash images in a fixed chain driven by animation events. OnOpen hides all
 * four icons. Each finished animation hides the current icon, shows the next one and starts its
 * animation, in the order open, splash1, splash2, splash3, splash4. After splash4, Finish closes
 * the splash and opens a "Startup" blank loader. That loader sets the live state to NORMAL and
 * opens the intro menu with the backdrop. The back key exits the game at any point.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

public class SplashMenu extends Menu
{
    public SplashMenu()
    {
        Initialize("Assets\\Screens\\SplashMenu.xml");
    }

    protected void Finish()
    {
        SCREENS.SplashMenu().Close();

        // If a blank loader is already open, Finish only closes the splash, so no second loader is
        // stacked.
        if(!SCREENS.IsOpen(SCREENS.MenuLabel.BLANK_LOAD))
        {
            BasicFunc onLoaded = new BasicFunc()
            {
                public void invoke()
                {
                    SCREENS.Close(SCREENS.MenuLabel.BLANK_LOAD);
                    PQ2.ChangeLiveState(PQ2.GameState.NORMAL);

                    SCREENS.IntroMenu().Open();

                    Global.ShowBackdropMenu();
                }
            };

            SCREENS.BlankLoadingMenu().SetupAndOpen(null, "Startup", onLoaded);
        }
    }

    public MessageStatus OnAnimationEvent(String animation_handle, short event_type)
    {
        // Only event_type 1 advances the chain. Other types and unknown handles go to the base
        // handler.
        if(event_type == 1)
        {
            if("open".equals(animation_handle))
            {
                // With DISPLAY_ESRB false, splash1 is skipped, and icon_splash1 stays hidden from
                // OnOpen.
                if(PQ2.DISPLAY_ESRB)
                {
                    activate_widget(this, "icon_splash1");
                    StartAnimation("splash1");
                }
                else
                {
                    activate_widget(this, "icon_splash2");
                    StartAnimation("splash2");
                }
                return MessageStatus.MESSAGE_HANDLED;
            }
            else if("splash1".equals(animation_handle))
            {
                hide_widget(this, "icon_splash1");
                activate_widget(this, "icon_splash2");
                StartAnimation("splash2");
                return MessageStatus.MESSAGE_HANDLED;
            }
            else if("splash2".equals(animation_handle))
            {
                hide_widget(this, "icon_splash2");
                activate_widget(this, "icon_splash3");
                StartAnimation("splash3");
                return MessageStatus.MESSAGE_HANDLED;
            }
            else if("splash3".equals(animation_handle))
            {
                hide_widget(this, "icon_splash3");
                activate_widget(this, "icon_splash4");
                StartAnimation("splash4");
                return MessageStatus.MESSAGE_HANDLED;
            }
            else if("splash4".equals(animation_handle))
            {
                Finish();
                return MessageStatus.MESSAGE_HANDLED;
            }
        }

        return super.OnAnimationEvent(animation_handle, event_type);
    }

    /**
     * Every key is consumed here. Back also calls PQ2.exit, and no key reaches the base handler.
     */
    public MessageStatus OnKey(long keyCode)
    {
        // back key
        if(keyCode == SageInterface.BACK_BUTTON)
        {
            PQ2.exit();
        }
        return MessageStatus.MESSAGE_HANDLED;
    }

    public MessageStatus OnOpen()
    {
        // All four icons are hidden on each open, so a reopened splash starts with none shown.
        hide_widget(this, "icon_splash1");
        hide_widget(this, "icon_splash2");
        hide_widget(this, "icon_splash3");
        hide_widget(this, "icon_splash4");

        return super.OnOpen();
    }
}
