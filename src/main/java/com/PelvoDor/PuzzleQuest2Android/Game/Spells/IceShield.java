/*
 * Defines a spell costing 3 blue gems that places a damage buffer on its caster. Besides Apply and
 * Notify, it overrides GetScore. GetScore returns an empty score when the caster already carries
 * this spell's buffer or holds fewer than 10 blue, and otherwise defers to the base scoring.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.HeroState;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class IceShield extends Spell
{

    public IceShield()
    {
        id = "ICESHIELD";

        cost = new HashMap<GemType, Integer>();
        cost.put(GemType.Blue, 3);

        effects = new String[]
        {
        "[ICESHIELD_EFFECT0_HEAD]",
        "[ICESHIELD_EFFECT0_BODY]" };

        cooldownForAI = 3;

        this.warmageSpellIndex = 6;
        this.icon = "img_spell_ice_shield";
        this.sound = "sp_iceshield";
        this.title = this.GetTitleTag();
        this.subtitles = new String[]
        { this.GetEffectTag(0) };

        this.cooldownForAI = 3;
    }

    @Override
    public BasicFunc Apply(final SpellParams params_, SpellNotify notify)
    {
        final IceShield spell = this;
        return new BasicFunc()
        {
            @Override
            public void invoke()
            {
                Pause(500);
                // Integer.MAX_VALUE sits in the argument slot where HoldTheLine passes its
                // computed duration. The remaining arguments are handed to the effect unchanged.
                ApplyStatusEffectTo(params_.source, params_, spell, "DamageBuffer", Integer.MAX_VALUE, GemType.Blue, 0, 100, 2);
                Pause(500 + 500);
                Pause(500);
            }
        };
    }

    @Override
    public SpellScore GetScore(SpellParams params)
    {
        HeroState state;

        // A missing params, source or state yields an empty score before any field is
        // dereferenced.
        if (params == null || params.source == null || params.source.state == null)
        {
            return new SpellScore();
        }
        state = params.source.state;

        // Returns empty when FindStatusEffect reports a DamageBuffer tagged "ICESHIELD", the id
        // set in the constructor.
        if (state.FindStatusEffect("DamageBuffer", "ICESHIELD"))
        {
            return new SpellScore();
        }
        else if (state.blue < 10)
        {
            // With blue at 9 the score is empty even though casting costs only 3; at 10 it falls
            // through to the base score.
            return new SpellScore();
        }

        return super.GetScore(params);
    }

    @Override
    public void Notify(Grid grid, SpellNotify notify)
    {
        // Standard header with spell's picture and title
        ShowSpellInfo presentation = ShowStandardSpellHeader(title);

        // All six trails share the -65 offset and the 1500 duration, and all start before the
        // pause.
        AddParticleTrail("Paths.Shield1", "LongPathBlue", -65, 0, 1500);
        AddParticleTrail("Paths.Shield2", "LongPathBlue", -65, 0, 1500);
        AddParticleTrail("Paths.Shield3", "LongPathBlue", -65, 0, 1500);

        AddParticleTrail("Paths.Blue1", "LongPathBlue", -65, 0, 1500);
        AddParticleTrail("Paths.Blue2", "LongPathBlue", -65, 0, 1500);
        AddParticleTrail("Paths.Blue3", "LongPathBlue", -65, 0, 1500);

        Pause(500);

        // Show effect subtitle
        ShowStandardEffectSubtitle(subtitles[0], 1000);
        Pause(500);

        // Remove standard spell header
        RemoveStandardSpellHeader(presentation);
    }
}
