/*
 * Defines a spell that costs 12 black gems, has a cooldown of 11 and lowers the target's attack
 * for a number of turns that grows with the caster's black gem count. Apply fixes the duration
 * when it is called. It returns a deferred action that applies a ModifyAttack status of -4. Notify
 * plays the visuals: purple trails run from the caster's spell button to the attack value, then a
 * red skull there grows, shakes and shrinks.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.GameObjectMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class Plague extends Spell
{
    public Plague()
    {
        id = "PLAGUE";
        icon = "img_spell_plague";
        sound = "sp_plague";
        cost = new HashMap<GemType, Integer>();
        cooldown = cooldownForAI = 11;
        cost.put(GemType.Black, 12);
        effects = new String[] { "[PLAGUE_EFFECT0_HEAD]", "[PLAGUE_EFFECT0_BODY]" };

        title = GetTitleTag();
        subtitles = new String[] {
            GetEffectTag(0)
        };
    }

    public BasicFunc Apply(final SpellParams params, final SpellNotify sn)
    {
        // Each full 8 black gems the caster holds adds 2 turns to a base of 9. With 20 black,
        // floor(2.5) = 2, giving 2 * 2 + 9 = 13 turns; with 0 black it is 9. The count is read
        // when Apply runs, so changes before invoke do not affect the duration.
        final int numturns = ((int)Math.floor(params.source.state.black / 8f) * 2) + 9;

        // Keeps the spell itself so the anonymous action can pass it to ApplyStatusEffectTo, since
        // this inside the BasicFunc would refer to the action.
        final Spell spell = this;

        return new BasicFunc()
        {
            public void invoke()
            {
                Pause(500);

                ApplyStatusEffectTo(params.target, params, spell, "ModifyAttack", numturns, 0, -4);

                Pause(500);

                Pause(500);
            }
        };
    }

    public void Notify(Grid grid, SpellNotify sn)
    {
        ShowSpellInfo sinfo = ShowStandardSpellHeader(title);

        Point p = GetWidgetTargetPosition((BattleGroundPlayer)sn.client, GetSpellButtonWidgetName(sn));

        // dir is -1 when the spell button lies right of the screen's midpoint and 1 otherwise; it
        // is passed as the last argument of each trail's WidgetPath.
        int dir = p.x > Global.GetScreenWidth() / 2 ? -1 : 1;

        // All ten trails share the same two waypoints but get their own random Global.Random(0, 2)
        // + 3 value. Their start offsets of i * 100 spread them 0, 100, ... 900 apart.
        for(int i = 0; i < 10; i++)
        {
            GameObjectMovement gom = WidgetPath(null, sn, new WidgetInfo[] {
                new WidgetInfo(1, GetSpellButtonWidgetName(sn), new Point(0, 10)),
                new WidgetInfo(2, "str_attack_value", new Point(0, 0))
            },
            Global.Random(0, 2) + 3,
            1.1f,
            dir);

            gom.Duration = 1000;

            AttachParticleMotionFragments(
                gom,
                Global.CloneDescription("LongPathPurple"),
                0,
                i * 100
            );
        }

        // First skull stage: ten red particles at 0.7 alpha grow from size 0.6 to 1.5 on a
        // 200-long path starting at offset 700.
        ParticleDescription pd = Global.CloneDescription("Skull");

        pd.SetColor(0.8f, 0.2f, 0.2f, 0.7f);
        pd.SetTargetColor(0.8f, 0.2f, 0.2f, 0.7f);
        pd.SetSize(0.6f);
        pd.SetTargetSize(1.5f);
        pd.SetNumParticlesToRelease(10);
        pd.SetMaxParticles(10);
        pd.SetOffsetVariation(0f);
        pd.SetVelocityVariation(0f);
        pd.SetLifeCycle(200);

        RoundedNonuniformSplineMovement rnsm =  WidgetPath(null, sn, new WidgetInfo[] {
            new WidgetInfo(2, "str_attack_value", new Point(0, 10)),
            new WidgetInfo(2, "str_attack_value", new Point(0, 0))
        }, 0, 0f, null);

        rnsm.Duration = 200;

        AttachParticleMotionFragments(
           rnsm,
           pd,
           0,
           700
        );

        // Second stage keeps size 1.5 and releases particles every 100 while following 20
        // waypoints, each randomly nudged around the attack value, so the skull shakes. It starts
        // at 800 and lasts 1000, ending at 1800, where the shrink stage begins.
        ParticleDescription pd2 = Global.CloneDescription("Skull");

        pd2.SetColor(0.8f, 0.2f, 0.2f, 0.7f);
        pd2.SetTargetColor(0.8f, 0.2f, 0.2f, 0.7f);
        pd2.SetSize(1.5f);
        pd2.SetTargetSize(1.5f);
        pd2.SetNumParticlesToRelease(10);
        pd2.SetReleaseInterval(100);
        pd2.SetOffsetVariation(0f);
        pd2.SetVelocityVariation(0f);
        pd2.SetLifeCycle(100);
        pd2.SetLifetime(1000);

        WidgetInfo[] infos = new WidgetInfo[20];

        for(int i = 0; i < 20; i++)
        {
            infos[i] = new WidgetInfo(2, "str_attack_value", new Point(Global.Random(-2, 2), Global.Random(-2, 2)));
        }

        GameObjectMovement gom2 = WidgetPath(null, sn, infos, null, null, null);

        gom2.Duration = 1000;

        AttachParticleMotionFragments(
            gom2,
            pd2,
            0,
            800
        );

        // Final stage mirrors the first, going from 1.5 back to 0.6 on the same short two-point
        // path, starting at 1800.
        ParticleDescription pd3 = Global.CloneDescription("Skull");

        pd3.SetColor(0.8f, 0.2f, 0.2f, 0.7f);
        pd3.SetTargetColor(0.8f, 0.2f, 0.2f, 0.7f);
        pd3.SetSize(1.5f);
        pd3.SetTargetSize(0.6f);
        pd3.SetNumParticlesToRelease(10);
        pd3.SetMaxParticles(10);
        pd3.SetOffsetVariation(0f);

        GameObjectMovement gom3 = WidgetPath(null, sn, new WidgetInfo[] {
            new WidgetInfo(2, "str_attack_value", new Point(0, 10)),
            new WidgetInfo(2, "str_attack_value", new Point(0, 0))
        }, 0, null, null);

        gom3.Duration = 200;

        AttachParticleMotionFragments(
           gom3,
           pd3,
           0,
           1800
        );

        ShowStandardEffectSubtitle(subtitles[0], 500);

        RemoveStandardSpellHeader(sinfo);
    }
}
