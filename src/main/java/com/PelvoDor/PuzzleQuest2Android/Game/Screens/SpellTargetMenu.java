/*
 * Overlay shown while a spell target is being chosen. Releasing the background pad ends targeting
 * lockdown for the battle's clients.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;

public class SpellTargetMenu extends Menu
{
    public SpellTargetMenu()
    {
        Initialize("Assets\\Screens\\SpellTargetMenu.xml");
    }

    /**
     * Only a release on the background is handled. Presses and other widgets return
     * MESSAGE_NOT_HANDLED without reaching the base Menu.
     */
    public MessageStatus OnMouseLeftButton(long clicked_id, short clicked_handle_x, short clicked_handle_y, boolean released)
    {
        if(released == true)
        {
            if( clicked_id == get_widget_id(this, "pad_spelltarget_bg") )
            {
                // Each client in the battle menu's list is looked up through SCREENS.Get and has
                // its lockdown disabled before the release is reported handled.
                for( BattleGroundPlayer player : SCREENS.BattleGameMenu().clients )
                {
                    SCREENS.Get(player).DisableTargettingLockdown();
                }
                return MessageStatus.MESSAGE_HANDLED;
            }
        }
        return MessageStatus.MESSAGE_NOT_HANDLED;
    }

}
