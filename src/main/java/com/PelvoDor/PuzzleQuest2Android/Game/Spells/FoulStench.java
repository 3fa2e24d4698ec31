/*
 * Defines the Foul Stench spell, costing 10 blue with a cooldown of 4 (6 for the AI), whose effect
 * goes to the caster (params.source) rather than the target. Apply returns a deferred action that
 * waits, calls ApplyStatusEffectTo with a "DamageAppliesStatusEffect" entry that carries "Stun",
 * then waits again. Notify draws three spiralling lightning paths around the opposing player's
 * portrait, staggered by 500 ms, then shows the subtitle and removes the header.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class FoulStench extends Spell {
    public FoulStench() {
        this.id = "FOULSTENCH";

        this.icon = "img_spell_foul_stench";
        this.sound = "sp_foulstench";

        this.cooldownForAI = 6;
        this.cooldown = 4;

        this.cost = new HashMap<>();
        this.cost.put(GemType.Blue, 10);

        this.effects = new String[]{
                "[FOULSTENCH_EFFECT0_HEAD]",
                "[FOULSTENCH_EFFECT0_BODY]"
        };

        this.title = GetTitleTag();
        this.subtitles = new String[]{
                GetEffectTag(0)
        };

    }

    public BasicFunc Apply(final SpellParams params, final SpellNotify input) {
        final FoulStench spell = this;
        return new BasicFunc() {
            public void invoke() {
                Pause(500);
                // After the spell come the effect kind with 6, the carried "Stun" effect, the
                // spell's name tag, 3 and the tag "FoulStench". These are passed exactly as
                // listed.
                ApplyStatusEffectTo(params.source, params, spell,
                        "DamageAppliesStatusEffect", 6, "Stun",
                        spell.GetNameTag(), 3, "FoulStench");
                Pause(1000);
                Pause(500);
            }
        };
    }

    public void Notify(Grid grid, SpellNotify input) {
        ShowSpellInfo ssi = ShowStandardSpellHeader(this.title);

        BattleGroundPlayer target = GetOpposingClient((BattleGroundPlayer) input.client);

        ParticleDescription pd = Global.CloneDescription("LightningPathYellow");
        pd.SetReleaseInterval(1);
        pd.SetSize(1f);
        pd.SetTargetSize(1.8f);
        pd.SetAlpha(0.6f);
        pd.SetTargetAlpha(0.2f);

        Point top = GetWidgetTargetPosition(target, "icon_portrait");

        // direction mirrors the spiral horizontally. It is -1 unless the portrait lies right of
        // the screen's centre, in which case every x offset and x velocity flips sign.
        int direction = -1;
        if (top.x > Global.GetScreenWidth() / 2) {
            direction = 1;
        }
        float MAGNITUDE = 1.35f;

        // Each row holds {x offset, y offset, x velocity, y velocity} as unit factors. Stepping
        // through the four rows places control points on the four sides of the jittered centre in
        // turn.
        final float[][] sequences = new float[][]{
                new float[]{0, 1, 1, 0},
                new float[]{1, 0, 0, -1},
                new float[]{0, -1, -1, 0},
                new float[]{-1, 0, 0, 1}
        };

        for (int i = 0; i < 3; i++) {
            Point p = GetWidgetTargetPosition(target, "icon_portrait");
            // The position fetched on the line above is overwritten here with top plus a random
            // offset of about 20 pixels per axis, so each path gets its own centre.
            p.x = top.x + Global.Random(-20, 21);
            p.y = top.y + Global.Random(-20, 21);
            float magnitude = 180f;

            RoundedNonuniformSplineMovement rns = (RoundedNonuniformSplineMovement)
                    MovementManager.Construct(MovementType.RoundedNonuniformSpline);
            rns.Duration = 2400;
            PushPosition(rns, top.x, top.y);
            PushVelocity(rns, direction * -2f, 0f);
            // magnitude shrinks by a factor of 0.7 per point: 180, 126, 88.2, 61.74, 43.22, 30.25,
            // 21.18, after which 14.82 triggers the break. Each path therefore gets the start
            // point plus 7 spiral points, and the second pass through the rows stops after three.
            while (magnitude > 20) {
                for (float[] sequence : sequences) {
                    PushPosition(rns, p.x + sequence[0] * magnitude * direction,
                            p.y + sequence[1] * magnitude);
                    PushVelocity(rns, sequence[2] * direction * MAGNITUDE,
                            sequence[3] * MAGNITUDE);
                    magnitude *= 0.7f;
                    if (magnitude < 20) break;
                }
            }
            // The i * 500 delay starts the three paths at 0, 500 and 1000 ms, each running for
            // 2400 ms.
            AttachParticleMotionFragments(rns, pd, 0, i * 500);
        }
        Pause(500);
        ShowStandardEffectSubtitle(subtitles[0], 1000, null);
        Pause(500);
        RemoveStandardSpellHeader(ssi);
    }
}
