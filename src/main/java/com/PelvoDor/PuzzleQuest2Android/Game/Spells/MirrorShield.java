/*
 * Defines a spell that costs 4 blue and 8 green gems and moves the target's current defence onto
 * the caster for a time that grows with the caster's blue gems. Apply works out both the duration
 * and the defence amount straight away. It returns a function that applies matching positive and
 * negative "ModifyDefense" effects. Notify plays six blue particle trails under the standard
 * header.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class MirrorShield extends Spell
{

  public MirrorShield()
  {
    super();

    id = "MIRRORSHIELD";
    icon = "img_spell_mirror_shield";
    sound = "sp_mirrorshield";

    warmageSpellIndex = 15;

    cooldownForAI = 10;
    cooldown = 5;

    cost = new HashMap<GemType, Integer>();
    cost.put(GemType.Blue, 4);
    cost.put(GemType.Green, 8);

    effects = new String[]
    {
      "[MIRRORSHIELD_EFFECT0_HEAD]",
      "[MIRRORSHIELD_EFFECT0_BODY]",
    };

    title = this.GetTitleTag();
    subtitles = new String[] 
    {
      this.GetEffectTag(0),
    };
  }

  @Override
  public BasicFunc Apply(final SpellParams param, SpellNotify notify)
  {
    // Both values are read when Apply is called, not when the returned function runs. For example,
    // 20 blue gives 10 + floor(2.5) = 12 turns, so each effect gets a duration argument of 12 * 2
    // + 1 = 25.
    final int numTurns = 10 + (int)Math.floor(param.source.state.blue / 8.0);
    final int defBonus = param.target.state.GetDefence().current;
    final Spell spell = this;
    return new BasicFunc() { public void invoke() { 
      Spell.Pause(500);

      // Transfer the target's defence to the caster
      if(defBonus > 0)
      {
        Spell.ApplyStatusEffectTo(param.source, param, spell, "ModifyDefense", numTurns * 2 + 1, 0, defBonus);
        Spell.ApplyStatusEffectTo(param.target, param, spell, "ModifyDefense", numTurns * 2 + 1, 0, -defBonus);
      }

      Spell.Pause(1000);
      Spell.Pause(500);
    }};
  }

  @Override
  public void Notify(Grid grid, SpellNotify notify)
  {
    ShowSpellInfo spellInfo = ShowStandardSpellHeader(title); 
    this.AddParticleTrail("Paths.Blue1", "LongPathBlue", -65, 0, 1500);
    this.AddParticleTrail("Paths.Blue2", "LongPathBlue", -65, 0, 1500);
    this.AddParticleTrail("Paths.Blue3", "LongPathBlue", -65, 0, 1500);
    this.AddParticleTrail("Paths.Shield1", "LongPathBlue", -65, 0, 2000);
    this.AddParticleTrail("Paths.Shield2", "LongPathBlue", -65, 0, 2000);
    this.AddParticleTrail("Paths.Shield3", "LongPathBlue", -65, 0, 2000);
    Pause(500);
    this.ShowStandardEffectSubtitle(subtitles[0], 1000);
    Pause(500);

    RemoveStandardSpellHeader(spellInfo);
  }

}
