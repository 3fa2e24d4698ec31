/*
 * Defines a spell costing 6 green and 6 yellow gems that gives its caster temporary immunity to
 * both Stun and LesserStun. The immunity lasts longer the more yellow the caster holds. The
 * cooldown is 5 for players and AI alike. Notify shows three yellow trails and one subtitle.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class HoldTheLine extends Spell
{
    public HoldTheLine()
    {
        id = "HOLDTHELINE";
        this.icon = "img_spell_hold_the_line";
        sound = "sp_holdtheline";

        super.cooldownForAI = 5;
        super.cooldown = 5;

        cost = new HashMap<GemType, Integer>();
        cost.put(GemType.Green, 6);
        cost.put(GemType.Yellow, 6);

        effects = new String[]
                { "[HOLDTHELINE_EFFECT0_HEAD]",
                  "[HOLDTHELINE_EFFECT0_BODY]" };

        title = this.GetTitleTag();

        subtitles = new String[]
                { this.GetEffectTag(0) };
    }

    @Override
    public BasicFunc Apply(final SpellParams params_, SpellNotify notify)
    {
        // Computed when Apply is called, not when invoke runs, so the yellow count used is the one
        // at cast time. For example, yellow 20 gives 8 + floor(3.33) = 11, which is passed on
        // below as 22.
        final double duration = (8 + Math.floor(params_.source.state.yellow / 6.0f));
        return new BasicFunc()
        {
            @Override
            public void invoke()
            {
                Pause(500);
                // Two separate effects of the same length, one naming each stun kind. Both go on
                // the caster, params_.source.
                ApplyStatusEffectTo(params_.source, params_, HoldTheLine.this, "TemporaryImmunity", (int)(duration*2.0),"Stun");    
                ApplyStatusEffectTo(params_.source, params_, HoldTheLine.this, "TemporaryImmunity", (int)(duration*2.0),"LesserStun");
                Pause(500+500);
                Pause(500);
            }
        };
    }

    @Override
    public void Notify(Grid grid, SpellNotify notify)
    {
        // Standard header with spell's picture and title
        ShowSpellInfo presentation = ShowStandardSpellHeader(title);

        // move the particle paths
        AddParticleTrail("Paths.Yellow1", "LongPathYellow", 0, 0, 1500);
        AddParticleTrail("Paths.Yellow2", "LongPathYellow", 0, 0, 1500);
        AddParticleTrail("Paths.Yellow3", "LongPathYellow", 0, 0, 1500);

        Pause(500);

        // Show effect subtitle
        ShowStandardEffectSubtitle(subtitles[0], 1000);
        Pause(500);

        // Remove standard spell header
        RemoveStandardSpellHeader(presentation);
    }
}
