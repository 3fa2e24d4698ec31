/*
 * Defines a spell that costs 16 red gems and, when cast, takes the target's red mana and passes
 * the same amount to a health-damage call and a health-restore call. The constructor fills the
 * shared Spell fields. Apply returns a deferred action that runs the gameplay steps with pauses
 * between them. GetScore decides when the AI should consider the spell, and Notify plays the
 * matching lightning and subtitle animation.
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

public class BloodDrain extends Spell
{
    public BloodDrain()
    {
        id = "BLOODDRAIN";
        icon = "img_spell_blood_drain";
        sound = "sp_blooddrain";
        cooldownForAI = 8;

        cost = new HashMap<>();
        cost.put(GemType.Red, 16);

        effects = new String[]
        {
            "[BLOODDRAIN_EFFECT0_HEAD]",
            "[BLOODDRAIN_EFFECT0_BODY]"
        };

        title = GetTitleTag();

        subtitles = new String[2];
        subtitles[0] = GetEffectTag(0);
        subtitles[1] = GetEffectTag(1);
    }

    public BasicFunc Apply(final SpellParams params, SpellNotify notify)
    {
        // The red amount is read when Apply is called, not when the returned action runs. The mana
        // drain, damage and heal therefore all use this one snapshot, even if the target's red
        // changes before or during invoke.
        final int red = params.target.state.red;

        return new BasicFunc()
        {
            public void invoke()
            {
                Pause(500);

                DamageMana(params, GemType.Red, red);

                Pause(1000);

                // Damage and restore both receive the captured value, so a target holding 12 red
                // gives 12 to each call.
                DamageHealth(params, red);

                RestoreHealth(params, red);

                Pause(1000);

                Pause(500);
            }
        };
    }

    public SpellScore GetScore(SpellParams params)
    {
        boolean good_spell = true;

        // A null source only clears good_spell so the target check still runs. Otherwise, health
        // at or above three quarters of max gives an empty score. Integer division rounds the
        // threshold down: max 90 gives 270/4 = 67, so health 67 or more skips the spell.
        if ( params == null || params.source == null || params.source.state == null )
            good_spell = false;
        else if ( params.source.state.health >= (params.source.state.max_health * 3)/4  )
            return new SpellScore();

        // A target with fewer than 8 red gets an empty score. A null target or state falls through
        // to the final branch, which also returns an empty score.
        if ( params == null || params.target == null || params.target.state == null )
            good_spell = false;
        else if ( params.target.state.red < 8 )
            return new SpellScore();


        if ( good_spell )
            return super.GetScore(params);
        else
            return new SpellScore();
    }

    public void Notify(Grid grid, final SpellNotify notify)
    {
        final ShowSpellInfo info = ShowStandardSpellHeader(title);

        {
            AttachParticleMotionFragments(WidgetPath(null, notify, new WidgetInfo[]
                    {
                        new WidgetInfo(2, "icon_red", new Point(0,10)),
                        new WidgetInfo(2, "icon_red", new Point(0,11))
                    }, null, null, null),
                    Global.CloneDescription("JetRed"), 0, 0);
        }

        int base = 500 + 1000;

        {
            ParticleDescription flow = Global.CloneDescription("LightningPathRed");
            flow.SetReleaseInterval(1);

            // Three identical streams start at 1500, 1580 and 1660 ms, each lasting 1500 ms. The
            // 1500 equals the 500 + 1000 ms that Apply waits before its health calls.
            for ( int i = 0; i < 3; i++ )
            {
                RoundedNonuniformSplineMovement mover = WidgetPath(null, notify, new WidgetInfo[]
                        {
                                new WidgetInfo(2, "prog_health", new Point(0, 0)),
                                new WidgetInfo(1, "prog_health", new Point(0, 0))
                        }, 3, 1.0f, null);

                mover.Duration = 1500;

                AttachParticleMotionFragments(mover, flow, 0, 1500 + i * 80);
            }
        }

        Pause(500);

        ShowStandardEffectSubtitle(subtitles[0], 1000, null);

        Pause(500);

        ShowStandardEffectSubtitle(subtitles[1], 1000, null);

        Pause(500);

        RemoveStandardSpellHeader(info);
    }
}
