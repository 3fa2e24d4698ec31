/*
 * Defines a spell costing 4 red, 4 blue and 4 black gems. It gives the caster a ModifyAttack
 * status effect carrying one bonus per full 25 missing health, then grants a bonus move. GetScore
 * lets the AI consider it only at or below a quarter of max health, and cooldownForAI is
 * Integer.MAX_VALUE. Notify sends red streams from the spell button to the attack value, then
 * plays a three-step skull pulse over that value: growing in, shaking in place and shrinking out.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.HeroState;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class Bloodied extends Spell
{
    public Bloodied()
    {
        id = "BLOODIED";
        icon = "img_spell_near_death";
        sound = "sp_bloodied";
        cooldownForAI = Integer.MAX_VALUE;

        cost = new HashMap<>();
        cost.put(GemType.Red, 4);
        cost.put(GemType.Blue, 4);
        cost.put(GemType.Black, 4);

        effects = new String[]
        {
            "[BLOODIED_EFFECT0_HEAD]",
            "[BLOODIED_EFFECT0_BODY]"
        };

        title = GetTitleTag();

        subtitles = new String[1];
        subtitles[0] = GetEffectTag(0);
    }

    public BasicFunc Apply(final SpellParams params, SpellNotify notify)
    {
        // This is computed when Apply is called, before the returned action runs. With max 100 and
        // health 20, 80 is missing, 80 / 25 = 3.2, and floor gives 3. Anything under 25 missing
        // gives 0.
        double missingHealth = params.source.state.max_health - params.source.state.health;
        final double bonus = Math.floor(missingHealth / 25.0f);
        final Bloodied spell = this;

        return new BasicFunc()
        {
            public void invoke()
            {
                Pause(500);

                // The effect goes on the caster. Integer.MAX_VALUE and the bonus, truncated to
                // int, are passed with two zeros whose roles are decided by ApplyStatusEffectTo.
                ApplyStatusEffectTo(params.source, params, spell,
                        "ModifyAttack", Integer.MAX_VALUE, 0, (int)bonus, 0
                );

                Pause(500);

                // The bonus move is granted only after the effect has been applied and the second
                // pause has elapsed.
                AwardBonusMove(params);
            }
        };
    }

    public SpellScore GetScore(SpellParams params)
    {

        // A missing source or state yields an empty score before any field below is read.
        if ( params == null || params.source == null || params.source.state == null )
            return new SpellScore();

        HeroState state = params.source.state;
        // The cast makes this a floating-point ratio. Health 25 of 100 gives 0.25, which is not
        // above 0.25, so the spell still reaches the base score.
        double fraction = (double) state.health / state.max_health;

        if ( fraction > 0.25 )
            return new SpellScore();
        else
            return super.GetScore(params);
    }

    public void Notify(Grid grid, final SpellNotify notify)
    {
        final ShowSpellInfo info = ShowStandardSpellHeader(title);

        Point sp = GetWidgetTargetPosition((BattleGroundPlayer) notify.client, GetSpellButtonWidgetName(notify));
        int halfScreenWidth = Global.GetScreenWidth() / 2;

        // sign is passed to WidgetPath for each stream. It becomes -1 when the spell button sits
        // on the right half of the screen and stays 1 otherwise.
        int sign = 1;
        if ( sp.x > halfScreenWidth )
            sign = -1;

        {
            // Ten streams, each 700 ms long, start 100 ms apart, from -100 ms to 800 ms.
            for (int i = 0; i < 10; i++)
            {
                RoundedNonuniformSplineMovement mover = WidgetPath(null, notify, new WidgetInfo[]
                {
                    new WidgetInfo(1, GetSpellButtonWidgetName(notify), new Point(0, 10)),
                    new WidgetInfo(1, "str_attack_value", new Point(0, 0))
                }, 1, 1.5f, sign);

                mover.Duration = 700;

                AttachParticleMotionFragments(mover, Global.CloneDescription("LongPathRed"), 0, -100 + i * 100);
            }
        }

        {
            // Although it is named shrink, this skull grows from 0.6 to 1.5 over 200 ms, starting
            // at 700 ms, when the stream that began at 0 ms ends.
            ParticleDescription shrink = Global.CloneDescription("Skull");

            shrink.SetColor(0.80f, 0.20f, 0.20f, 0.70f);
            shrink.SetTargetColor(0.80f, 0.20f, 0.20f, 0.70f);

            shrink.SetSize(0.60f);
            shrink.SetTargetSize(1.50f);

            shrink.SetNumParticlesToRelease(10);
            shrink.SetMaxParticles(10);

            shrink.SetOffsetVariation(0.0f);
            shrink.SetVelocityVariation(0.0f);

            shrink.SetLifeCycle(200);
            shrink.SetLifetime(200);

            RoundedNonuniformSplineMovement mover = WidgetPath(null, notify, new WidgetInfo[]
            {
                new WidgetInfo(1, "str_attack_value", new Point(0, 10)),
                new WidgetInfo(1, "str_attack_value", new Point(0, 0))
            }, 0, 0.0f, null);

            mover.Duration = 200;

            AttachParticleMotionFragments(mover, shrink, 0, 700);
        }

        {
            // From 800 ms, a skull holds at size 1.5 for 1000 ms and releases 10 particles every
            // 100 ms. Its mover steps through 20 points, each offset by a small random amount from
            // the attack value, so the skull shakes in place.
            ParticleDescription explode = Global.CloneDescription("Skull");

            explode.SetColor(0.80f, 0.20f, 0.20f, 0.70f);
            explode.SetTargetColor(0.80f, 0.20f, 0.20f, 0.70f);

            explode.SetSize(1.50f);
            explode.SetTargetSize(1.50f);

            explode.SetNumParticlesToRelease(10);
            explode.SetReleaseInterval(100);

            explode.SetOffsetVariation(0.0f);
            explode.SetVelocityVariation(0.0f);

            explode.SetLifeCycle(100);
            explode.SetLifetime(1000);

            WidgetInfo[] positions = new WidgetInfo[20];
            for ( int i = 0; i < positions.length; i++ )
                positions[i] = new WidgetInfo(1, "str_attack_value",
                        new Point(Global.Random(-2, 3), Global.Random(-2, 3)));

            RoundedNonuniformSplineMovement mover = WidgetPath(null, notify, positions, 0, 0.0f, null);

            mover.Duration = 1000;

            AttachParticleMotionFragments(mover, explode, 0, 800);
        }

        {
            // At 1800 ms, as the shaking ends, the skull shrinks back from 1.5 to 0.6 over 200 ms,
            // which ends the pulse at about 2000 ms.
            ParticleDescription grow = Global.CloneDescription("Skull");

            grow.SetColor(0.80f, 0.20f, 0.20f, 0.70f);
            grow.SetTargetColor(0.80f, 0.20f, 0.20f, 0.70f);

            grow.SetSize(1.50f);
            grow.SetTargetSize(0.60f);

            grow.SetNumParticlesToRelease(10);
            grow.SetMaxParticles(10);

            grow.SetOffsetVariation(0.0f);
            grow.SetVelocityVariation(0.0f);

            grow.SetLifeCycle(200);
            grow.SetLifetime(200);

            RoundedNonuniformSplineMovement mover = WidgetPath(null, notify, new WidgetInfo[]
                {
                        new WidgetInfo(1, "str_attack_value", new Point(0, 10)),
                        new WidgetInfo(1, "str_attack_value", new Point(0, 0))
                }, 0, 0.0f, null);

            mover.Duration = 200;

            AttachParticleMotionFragments(mover, grow, 0, 1800);
        }

        Pause(500);

        ShowStandardEffectSubtitle(subtitles[0], 1000, null);

        Pause(500);

        RemoveStandardSpellHeader(info);
    }
}
