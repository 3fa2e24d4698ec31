/*
 * Implements the Breathe Poison spell, priced at 15 Green with a castLimit of 1. It puts a
 * DamageOverTime status effect on params.target. Apply only captures params, and the effect lands
 * when the returned BasicFunc is invoked after a 500 ms pause. Notify throws skull and smoke
 * particles at the icon_portrait widget.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class BreathePoison extends Spell {

    public BreathePoison() {
        id = "BREATHEPOISON";
        icon = "img_spell_breathe_poison";
        sound = "sp_breathepoison";
        castLimit = 1;
        cost = new HashMap<GemType, Integer>();
        cost.put(GemType.Green, 15);
        effects = new String[]{"[BREATHEPOISON_EFFECT0_HEAD]", "[BREATHEPOISON_EFFECT0_BODY]" };
        title = GetTitleTag();
        subtitles = new String[]{ GetEffectTag(0) };
    }

    public BasicFunc Apply(final SpellParams params, final SpellNotify notify) {

        final BreathePoison spell = this;

        return new BasicFunc() {
            public void invoke() {

                // first pause
                Pause(500);

                // apply status effect
                ApplyStatusEffectTo(params.target, params, spell, "DamageOverTime", 201, 3);

                // pause again
                Pause(1000);

                // second pause
                Pause(500);
            }
        };
    }

    public void Notify(Grid grid, SpellNotify notify) {

        //show spell header
        ShowSpellInfo info = ShowStandardSpellHeader(title);

        //fire projectiles
        for(int i=0; i<5; i++) {
            // Five rounds each throw one skull and one smoke particle at the icon_portrait widget,
            // with random values per particle. The float cast makes the second value fractional:
            // Random(5,20) / 10 gives 0.5 to 2.0. The last argument grows by 100 per round, from
            // 100 to 500, and both particles of a round share it.
            ThrowParticle(notify, "FearSkulls", new WidgetInfo(2, "icon_portrait", new Point(0, 0)), Global.Random(2,8), ((float)Global.Random(5,20) / 10), Global.Random(2400,3000), (i+1)*100);
            ThrowParticle(notify, "FearSmoke",  new WidgetInfo(2, "icon_portrait", new Point(0, 0)), Global.Random(2,8), ((float)Global.Random(5,20) / 10), Global.Random(2400,3000), (i+1)*100);
        }

        //pause
        Pause(500);

        //show message
        ShowStandardEffectSubtitle(subtitles[0], 1000, null);

        //final pause
        Pause(500);

        //hide header
        RemoveStandardSpellHeader(info);
    }
}
