/*
 * Defines a yellow-gem spell that turns the caster's green mana into health, at double the rate
 * while a stealth buffer is active. Apply returns a BasicFunc that does the healing and the mana
 * deduction when invoked. GetScore gives an empty score when healing would do nothing or green
 * mana is low. Notify plays two green particle trails between the standard header and subtitle.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.HeroState;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class Bandage extends Spell
{
    public Bandage()
    {
        id = "BANDAGE";
        icon = "img_spell_bandage";
        sound = "sp_bandage";
        cost = new HashMap<GemType, Integer>();
        cost.put(GemType.Yellow, 9);
        effects = new String[] {"[BANDAGE_EFFECT0_HEAD]", "[BANDAGE_EFFECT0_BODY]"};
        
        title = GetTitleTag();
        subtitles = new String[] {
            GetEffectTag(0)
        };
    }
    
    public BasicFunc Apply(final SpellParams params, SpellNotify notify)
    {        
        return new BasicFunc()
        {
            public void invoke()
            {
                Pause(500);
                
                // Stealth counts as a DamageBuffer status effect named STEALTH on the caster.
                boolean sneaky = params.source.state.FindStatusEffect("DamageBuffer", "STEALTH");
                
                HeroState s = params.source.state;
                int h_dif = s.max_health - s.health;
                int s_green = s.green;
                
                // Only the heal amount doubles; the mana actually spent is still taken from the
                // undoubled s.green.
                if (sneaky) s_green *= 2;
                
                // Both values are capped by missing health. With 6 green, 20 missing health and
                // stealth, value is 12 and cost is 6; without stealth both are 6; at full health
                // both are 0.
                int cost = Math.min(s.green, h_dif);
                int value = Math.min(s_green, h_dif);
                
                // Healing is applied before the mana is deducted, with both amounts computed from
                // the state before the cast.
                RestoreHealth(params, value);
                ReduceMana(params, GemType.Green, cost);
                
                Pause(1000);
                
                Pause(500);
            }
        };
    }
    
    public SpellScore GetScore(SpellParams params)
    {
        // An empty SpellScore is returned when the state is missing, health is already full, or
        // green is below 5; only otherwise is the base score used.
        if (params == null || params.source == null || params.source.state == null) return new SpellScore();
        if (params.source.state.health == params.source.state.max_health) return new SpellScore();
        if (params.source.state.green < 5) return new SpellScore();
        
        return super.GetScore(params);
    }
    
    public void Notify(Grid grid, SpellNotify notify)
    {
        ShowSpellInfo spellinfo = ShowStandardSpellHeader(title);
        
        // Both trails use the same particle description and the same length of 2500, each
        // following its own named path.
        AddParticleTrail("Paths.Bandage1", "LongPathGreen", 0, 0, 2500);
        AddParticleTrail("Paths.Bandage2", "LongPathGreen", 0, 0, 2500);
        
        Pause(500);
        ShowStandardEffectSubtitle(subtitles[0], 1000);
        Pause(500);
        
        RemoveStandardSpellHeader(spellinfo);
    }
    
}
