/*
 * A picker that lists every spell in DebugSpellHeroMenu.allSpells by display name and is used to
 * replace one slot of the hero menu's loadout. SetupAndOpen records which player and slot are
 * being edited, plus the current spell, before opening. Pressing back reads the list's selected
 * position, passes it to SetSpell as an allSpells index, then closes the picker.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Spells.SPELLS;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;

public class DebugSpellListMenu extends Menu {
    public DebugSpellListMenu() {
        Initialize("Assets\\Screens\\DebugSpellListMenu.xml");
    }

    protected int playerID;
    protected int spellIndex;
    /**
     * Index into allSpells that is preselected when the list opens.
     */
    protected int spell;

    @Override
    public MessageStatus OnKey(long key)
    {
        // Back/escape key: hand the chosen spell back to the hero menu
        if (key == SageInterface.BACK_BUTTON)
        {
            SCREENS.DebugSpellHeroMenu().SetSpell(playerID, spellIndex, (int) get_list_value(this, "list_spells"));
            Close();
            return MessageStatus.MESSAGE_HANDLED;
        }

        return super.OnKey(key);
    }

    @Override
    public MessageStatus OnOpen()
    {
        String[] spells = DebugSpellHeroMenu.allSpells;

        reset_list(this, "list_spells");
        // Options are added in allSpells order so that the selected position equals an allSpells
        // index.
        for (int s = 0; s < spells.length; s++)
        {
            set_list_option(this, "list_spells", SPELLS.Get(spells[s]).GetNameTag());
        }
        set_list_value(this, "list_spells", (short) spell);

        return super.OnOpen();
    }

    public void SetupAndOpen(int player, int spellIndex, int spell)
    {
        this.playerID = player;
        this.spellIndex = spellIndex;
        this.spell = spell;
        Open();
    }
}
