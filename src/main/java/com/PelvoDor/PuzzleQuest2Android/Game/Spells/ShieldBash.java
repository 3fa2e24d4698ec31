/*
 * Defines a 7-red spell whose damage scales with the caster's current defence; Apply computes the
 * amount at once and returns a closure that deals it, then clears every status effect on the
 * caster. Notify plays four red particle trails under the standard header and subtitle.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class ShieldBash extends Spell {
	public ShieldBash () {
		id = "SHIELDBASH";
        cost = new HashMap<GemType,Integer>();
        cost.put(GemType.Red, 7);
        icon = "img_spell_shield_bash";
        sound = "sp_shieldbash";
        effects = new String[] {
            "[SHIELDBASH_EFFECT0_HEAD]",
            "[SHIELDBASH_EFFECT0_BODY]",
        };

        title = GetTitleTag();
        subtitles = new String[] {
                GetEffectTag(0)
        };
	}
	@Override
	public BasicFunc Apply(final SpellParams params, SpellNotify notify) {
        // One point per five defence plus one: a current of 23 gives 4 + 1 = 5, and zero defence
        // still deals 1.
        final int damage = (int)Math.floor(params.source.state.GetDefence().current / 5) + 1;

        return (new BasicFunc() {
            @Override
            public void invoke() {
                Pause(500);
                DamageHealth(params, damage);
                // The caster's effects are cleared, not the target's.
                params.source.state.RemoveAllStatusEffects();
                Pause(1000);
                Pause(500);
            }
        });
	}

    @Override
    public void Notify(Grid grid, SpellNotify notify) {
        ShowSpellInfo spellinfo = ShowStandardSpellHeader(title);
        int time = 2000;

        // All four trails share the same description, offset and 2000 ms time, differing only in
        // the named path.
        AddParticleTrail("Paths.Shield1", "LongPathRed", -65, 0, time);
        AddParticleTrail("Paths.Shield2", "LongPathRed", -65, 0, time);
        AddParticleTrail("Paths.Shield3", "LongPathRed", -65, 0, time);
        AddParticleTrail("Paths.Shield", "LongPathRed", -65, 0, time);

        this.ShowStandardEffectSubtitle(subtitles[0], 1000);

        RemoveStandardSpellHeader(spellinfo);
    }
}
