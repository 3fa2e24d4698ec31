/*
 * FireShield puts two status effects on the caster: "DamageBuffer" for red mana, then
 * "ManaDrainOverTime" on red. GetScore reports a default score when the shield is already active
 * or red mana is low. Notify draws red particle trails along three "Blue" paths and three "Shield"
 * paths.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class FireShield extends Spell
{
	public FireShield()
	{
	    this.id = "FIRESHIELD";
        this.icon = "img_spell_mana_shield";
        this.sound = "sp_fireshield";
        this.cooldownForAI = 3;
        this.cost = new HashMap<GemType, Integer>()
        {{
	        put(GemType.Red, 3);
        }};

	    this.effects = new String[]
	    {
			"[FIRESHIELD_EFFECT0_HEAD]",
			"[FIRESHIELD_EFFECT0_BODY]"
	    };
        this.title = this.GetTitleTag();
        this.subtitles = new String[]
        {
            this.GetEffectTag(0)
        };
	}

	public BasicFunc Apply(final SpellParams spellParams, SpellNotify notify)
	{
		final FireShield spell = this;
		return new BasicFunc()
		{
			public void invoke()
			{
				Spell.Pause(500);

				// Both effects target spellParams.source, the caster, and not the opponent.
				Spell.ApplyStatusEffectTo(spellParams.source,spellParams,spell,"DamageBuffer",1000 , GemType.Red, 0, 100);

				Spell.Pause(1000);

				Spell.ApplyStatusEffectTo(spellParams.source,spellParams,spell,"ManaDrainOverTime",1000 , 2, 0f, GemType.Red);

				Spell.Pause(1000);

				Spell.Pause(500);
			}
		};
	}
    /**
     * GetScore returns a fresh SpellScore if params, the source or its state is null, or if a
     * "DamageBuffer" effect from FIRESHIELD is already active. It does the same when the caster
     * holds fewer than 12 red mana. Only otherwise does it defer to the base score.
     */
    public SpellScore GetScore(SpellParams spellParams)
    {
        if(spellParams == null ||
           spellParams.source == null ||
           spellParams.source.state == null ||
           spellParams.source.state.FindStatusEffect("DamageBuffer", "FIRESHIELD"))
        {
            return new SpellScore();
        }

        if(spellParams.source.state.red < 12)
        {
            return new SpellScore();
        }

        return super.GetScore(spellParams);
    }
	public void Notify(Grid grid, SpellNotify notify)
	{
		ShowSpellInfo header = this.ShowStandardSpellHeader(this.title);

		// The first three trails use 1500 ms as their last argument. The three "Shield" trails
		// below use 2000 ms.
		this.AddParticleTrail("Paths.Blue1","LongPathRed",-65,0,1500);
		this.AddParticleTrail("Paths.Blue2","LongPathRed",-65,0,1500);
		this.AddParticleTrail("Paths.Blue3","LongPathRed",-65,0,1500);

		this.AddParticleTrail("Paths.Shield1","LongPathRed",-65,0,2000);
		this.AddParticleTrail("Paths.Shield2","LongPathRed",-65,0,2000);
		this.AddParticleTrail("Paths.Shield3","LongPathRed",-65,0,2000);

		this.Pause(500);

		this.ShowStandardEffectSubtitle(this.subtitles[0],1000);

		this.Pause(500);

		this.RemoveStandardSpellHeader(header);
	}
}
