/*
 * Defines a spell that costs 3 black gems and removes one beneficial status effect from the
 * target. Apply defers all work to the returned action, so the effect is chosen when that action
 * runs. Notify draws three yellow particle trails along named paths, shows the subtitle and
 * removes the header.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects.StatusEffect;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.HashMap;

public class Dispel extends Spell {

    public Dispel() {
        this.id = "DISPEL";
        this.icon = "img_spell_dispel";
        this.sound = "sp_dispel";
        this.cooldownForAI = 3;
        this.warmageSpellIndex = 9;
        this.cost = new HashMap();
        this.cost.put(GemType.Black, 3);
        this.effects = new String[]{"[DISPEL_EFFECT0_HEAD]", "[DISPEL_EFFECT0_BODY]"};
        this.title = GetTitleTag();
        this.subtitles = new String[]{GetEffectTag(0)};
    }

    public BasicFunc Apply(final SpellParams params, SpellNotify spellNotify) {
        return new BasicFunc() {

            public void invoke() {
                Spell.Pause(500);
                ArrayList<StatusEffect> effects = params.target.state.GetBeneficialStatusEffects();
                // With a null or empty list nothing is removed, but the pauses still run.
                // Otherwise the effect to remove is picked by using Global.Random(0, size) as its
                // list index.
                if (effects != null && effects.size() > 0) {
                    params.target.state.RemoveStatusEffect(effects.get(Global.Random(0, effects.size())));
                }
                Spell.Pause(1000);
                Spell.Pause(500);
            }
        };
    }

    public void Notify(Grid grid, SpellNotify spellNotify) {
        ShowSpellInfo header = ShowStandardSpellHeader(this.title);
        AddParticleTrail("Paths.Yellow1", "LongPathYellow", 0, 0, 1500);
        AddParticleTrail("Paths.Yellow2", "LongPathYellow", 0, 0, 1500);
        AddParticleTrail("Paths.Yellow3", "LongPathYellow", 0, 0, 1500);
        Pause(500);
        ShowStandardEffectSubtitle(this.subtitles[0], 1000);
        RemoveStandardSpellHeader(header);
    }
}
