/*
 * Defines a spell that costs 15 red and 6 black gems and explodes four randomly chosen board
 * cells, one at a time. Apply returns a deferred action that picks each cell as it goes, pausing
 * 500 between explosions. Notify only shows the header and subtitle.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class Rampage extends Spell
{
    public Rampage()
    {
        id = "RAMPAGE";
        icon = "img_spell_rampage";
        sound = "sp_rampage";

        cost = new HashMap<GemType, Integer>();
        cost.put(GemType.Red, 15);
        cost.put(GemType.Black, 6);

        effects = new String[] { "[RAMPAGE_EFFECT0_HEAD]", "[RAMPAGE_EFFECT0_BODY]" };
        title = GetTitleTag();
        subtitles = new String[] {
            GetEffectTag(0)
        };
    }

    public BasicFunc Apply(final SpellParams params, SpellNotify sn)
    {
        return new BasicFunc()
        {
            public void invoke()
            {
                Pause(500);

                // Each pass picks x and y independently, so the same cell can be chosen more than
                // once. Any cell is exploded with true whatever gem it holds.
                for (int i = 1; i <= 4; i++)
                {
                    final int xx = Global.Random(0, params.grid.Width);
                    final int yy = Global.Random(0, params.grid.Height);

                    ExplodeGemByPos(params, xx, yy, true, null);

                    Pause(500);
                }

                Pause(500);
            }
        };
    }

    public void Notify(Grid grid, SpellNotify sn)
    {
        ShowSpellInfo sinfo = ShowStandardSpellHeader(title);
        
        Pause(500);

        ShowStandardEffectSubtitle(subtitles[0], 500);

        RemoveStandardSpellHeader(sinfo);
    }
}
