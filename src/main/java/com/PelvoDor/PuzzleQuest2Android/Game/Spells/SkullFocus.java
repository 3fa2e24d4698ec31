/*
 * Defines a 12-red, 3-blue spell with a two-turn cooldown whose closure applies a ModifyAttack
 * status to the caster and then sets requireMainHandStrike on the shared params. Notify shows the
 * header and the first two effect subtitles.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class SkullFocus extends Spell {
	public SkullFocus  () {
		id = "SKULLFOCUS";
        icon = "img_spell_skull_focus";
        sound = "sp_skullfocus";
        cooldownForAI = 2;
        cooldown = 2;
        cost = new HashMap<GemType,Integer>();
        cost.put(GemType.Red, 12);
        cost.put(GemType.Blue, 3);
        effects = new String[] {
                "[SKULLFOCUS_EFFECT0_HEAD]",
                "[SKULLFOCUS_EFFECT0_BODY]",
                "[SKULLFOCUS_EFFECT1_HEAD]",
                "[SKULLFOCUS_EFFECT1_BODY]",
                "[SKULLFOCUS_EFFECT2_HEAD]",
                "[SKULLFOCUS_EFFECT2_BODY]"
        };
        title = GetTitleTag();
        subtitles = new String[] {
                GetEffectTag(0),
                GetEffectTag(1)
        };
	}
	@Override
	public BasicFunc Apply(final SpellParams params, SpellNotify notify) {
        // Held so the anonymous BasicFunc can pass the spell itself to ApplyStatusEffectTo.
        final SkullFocus spell = this;

        return (new BasicFunc() {
            @Override
            public void invoke() {
                Pause(500);

                /* Apply the status effect*/
                ApplyStatusEffectTo(params.source, params, spell, "ModifyAttack", 1, 100, 0);
                Pause(1000);
                // Set on the params object after the status effect and its pause, so the flag is
                // in place for whatever reads params once invoke has run.
                params.requireMainHandStrike = true;
                Pause(1000);

                Pause(500);
            }
        });
	}

    @Override
    public void Notify(Grid grid, SpellNotify notify) {
        ShowSpellInfo spellinfo = ShowStandardSpellHeader(title);

        Pause(500);
        ShowStandardEffectSubtitle(subtitles[0], 1000);
        // The two subtitles are shown back to back, with no pause between them.
        ShowStandardEffectSubtitle(subtitles[1], 1000);

        RemoveStandardSpellHeader(spellinfo);
    }
}
