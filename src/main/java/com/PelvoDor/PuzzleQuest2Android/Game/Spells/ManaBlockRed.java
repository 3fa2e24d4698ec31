/*
 * Defines a spell that costs 7 red gems and has a cooldown of 9 for both player and AI. Apply does
 * not change the game itself. It returns a function that, when invoked, waits, puts a "ManaMutate"
 * status effect tagged with GemType.Red on the target, and waits again. Notify plays the cast
 * visuals on its own: the standard header, a red explosion particle stream carried along a widget
 * path, and the effect subtitle, with the header removed at the end.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class ManaBlockRed extends Spell
{

  public ManaBlockRed()
  {
    id = "MANABLOCKRED";
    icon = "img_spell_mana_block_red";
    sound = "sp_manablock";

    cooldownForAI = 9;
    cooldown = 9;

    cost = new HashMap<GemType, Integer>();
    cost.put(GemType.Red, 7);

    effects = new String[]
    {
      "[MANABLOCKRED_EFFECT0_HEAD]",
      "[MANABLOCKRED_EFFECT0_BODY]",
    };

    title = GetTitleTag();
    subtitles = new String[]
    {
      GetEffectTag(0),
    };
  }

  @Override
  public BasicFunc Apply(final SpellParams param, SpellNotify notify)
  {
    final Spell spell = this;
    // Nothing is applied until the returned function is invoked, so the caller decides when the
    // effect lands. Its pauses add up to 2000 ms: 500 before the effect and 1500 after.
    return new BasicFunc()
    {
      @Override
      public void invoke()
      {
        Spell.Pause(500);

        Spell.ApplyStatusEffectTo(param.target, param, spell, "ManaMutate", 17, 50, 0, GemType.Red);

        Spell.Pause(1000);
        Spell.Pause(500);
      }
    };
  }

  @Override
  public void Notify(Grid grid, SpellNotify notify)
  {
    ShowSpellInfo info = ShowStandardSpellHeader(title);

    ParticleDescription pd = Global.CloneDescription("RedExplosion");
    pd.SetNumParticlesToRelease(20);
    pd.SetReleaseInterval(10);
    pd.SetLifeCycle(900);
    pd.SetMaxParticles(500);
    pd.SetAnimationStart(0);
    pd.SetVelocityVariation(5);
    pd.SetLifetime(2000);

    // Both waypoints name the same icon_red widget with a zero offset. The 2000 ms duration on the
    // next line matches the particle lifetime set above, so the stream lasts as long as the
    // movement.
    RoundedNonuniformSplineMovement pathMovement = this.WidgetPath(null, notify, new WidgetInfo[] {new WidgetInfo(2, "icon_red", new Point(0, 0)), new WidgetInfo(2, "icon_red", new Point(0, 0))}, null, null, null);
    pathMovement.Duration = 2000;

    this.AttachParticleMotionFragments(pathMovement, pd, 2000, 0);

    Pause(500);
    this.ShowStandardEffectSubtitle(subtitles[0], 1000);

    Spell.RemoveStandardSpellHeader(info);
  }

}
