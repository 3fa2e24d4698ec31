/*
 * A picker that lists every name in Monsters.MonstersList and returns the chosen position to
 * DebugSpellHeroMenu. SetupAndOpen stores the current enemy index before opening so that OnOpen
 * can preselect it. List selections only update monsterIndex; the choice is committed only when
 * the back key is pressed, through SetMonster, after which this picker closes.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Monsters.Monsters;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;

public class DebugMonsterListMenu extends Menu {
    public DebugMonsterListMenu() {
        Initialize("Assets\\Screens\\DebugMonsterListMenu.xml");
    }

    protected int monsterIndex;

    @Override
    public MessageStatus OnKey(long key)
    {
        // Back/escape key: hand the chosen monster back to the hero menu
        if (key == SageInterface.BACK_BUTTON)
        {
            SCREENS.DebugSpellHeroMenu().SetMonster(monsterIndex);
            Close();
            return MessageStatus.MESSAGE_HANDLED;
        }

        return super.OnKey(key);
    }

    @Override
    public MessageStatus OnListbox(long ID, short option)
    {
        if (ID == get_widget_id(this, "list_monsters"))
        {
            // The option number doubles as an index into Monsters.MonstersList, because OnOpen
            // adds the options in that array's order.
            monsterIndex = option;
        }
        return MessageStatus.MESSAGE_HANDLED;
    }

    @Override
    public MessageStatus OnOpen()
    {
        String[] monstersList = Monsters.MonstersList;

        reset_list (this, "list_monsters");
        for (String monster : monstersList)
        {
            set_list_option(this, "list_monsters", monster);
        }

        set_list_value(this, "list_monsters", (short) monsterIndex);

        return super.OnOpen();
    }

    public void SetupAndOpen(int monsterIndex)
    {
        this.monsterIndex = monsterIndex;
        Open();
    }
}
