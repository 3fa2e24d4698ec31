/*
 * Defines a spell that costs 16 red gems, with a cooldown of 5 (8 for the AI). It puts a
 * DamageOverTime status effect on the target, passing 8 and a damage value. Apply fixes the damage
 * before returning the deferred action, and doubles it when the target is already stunned by
 * PETRIFYINGGAZE. Notify draws five red lightning loops that leave and return to the opponent's
 * portrait, with staggered start times.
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

public class Dissolve extends Spell {
    public Dissolve() {
        this.id = "DISSOLVE";
        this.icon = "img_spell_dissolve";
        this.sound = "sp_dissolve";
        this.cooldownForAI = 8;
        this.cooldown = 5;
        this.cost = new HashMap();
        this.cost.put(GemType.Red, 16);
        this.effects = new String[]{"[DISSOLVE_EFFECT0_HEAD]", "[DISSOLVE_EFFECT0_BODY]"};
        this.title = GetTitleTag();
        this.subtitles = new String[]{GetEffectTag(0)};
    }

    public BasicFunc Apply(final SpellParams params, SpellNotify spellNotify) {
        // Base damage is 5, or 10 if FindStatusEffect reports a Stun from PETRIFYINGGAZE on the
        // target. The check happens now, not when the returned action runs.
        int baseDmg = 5;
        if (params.target.state.FindStatusEffect("Stun", "PETRIFYINGGAZE")) {
            baseDmg = 5 * 2;
        }
        final Dissolve dissolve = this;
        final int finalDmg = baseDmg;
        return new BasicFunc() {

            public void invoke() {
                Spell.Pause(500);
                Spell.ApplyStatusEffectTo(params.target, params, dissolve, "DamageOverTime", 8, finalDmg);
                Spell.Pause(1000);
                Spell.Pause(500);
            }
        };
    }

    public void Notify(Grid grid, SpellNotify spellNotify) {
        ShowSpellInfo header = ShowStandardSpellHeader(this.title);
        BattleGroundPlayer client = (BattleGroundPlayer) spellNotify.client;
        Point origin = GetWidgetTargetPosition(GetOpposingClient(client), "icon_portrait");
        // Five directions a fifth of a full turn apart (about 1.2566 rad), starting at 0.7 rad:
        // roughly 0.700, 1.957, 3.213, 4.470 and 5.727.
        float step = 6.2831855f / 5;
        float start = 0.7f;
        for (int i = 0; i < 5; i++) {
            float dir = start + (step * i);
            // The launch velocity has length 600 along dir. For i = 0, cos 0.7 ≈ 0.765 and sin 0.7
            // ≈ 0.644, giving about (459, 387).
            float x1 = (float) Math.cos(dir) * 600.0f;
            float y1 = (float) Math.sin(dir) * 600.0f;
            RoundedNonuniformSplineMovement spline =
                    (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
            spline.Duration = 1600;
            PushPosition(spline, origin.x, origin.y);
            PushVelocity(spline, x1, y1);
            // Adding two pi gives the same angle, so the arrival velocity equals the launch
            // velocity up to float rounding. The spline therefore loops out and back in to a point
            // one pixel off the portrait origin on each axis.
            float dir2 = dir + 3.1415927f + 3.1415927f;
            float x2 = (float) Math.cos(dir2) * 600.0f;
            float y2 = (float) Math.sin(dir2) * 600.0f;
            PushPosition(spline, origin.x + 1, origin.y + 1);
            PushVelocity(spline, x2, y2);
            ParticleDescription trailParticles = Global.CloneDescription("LightningPathRed");
            trailParticles.SetTargetColor(1.0f, 0.0f, 0.0f, 0.0f);
            // Each loop starts 100 ms after the previous one (0, 100, 200, 300 and 400 ms) within
            // its 1600 ms path.
            AttachParticleMotionFragments(spline, trailParticles, 0, i * 100);
        }
        Pause(500);
        ShowStandardEffectSubtitle(this.subtitles[0], 1000, null);
        Pause(500);
        RemoveStandardSpellHeader(header);
    }

}
