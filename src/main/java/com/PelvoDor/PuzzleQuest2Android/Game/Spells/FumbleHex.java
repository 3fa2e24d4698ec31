/*
 * Defines the Fumble Hex spell, costing 4 black with a cooldown of 4, which applies a "NoItems"
 * status effect with 6 to the target through a deferred action wrapped in waits. Notify plays two
 * phases over the opposing player's two weapon icons. First, for 1200 ms, a lock particle stream
 * runs on each icon's path from the horizontal midpoint between the icons onto the icon. Then each
 * icon gets a 400 ms path through 20 randomly jittered points, started with a 1200 ms delay so it
 * follows the first phase.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class FumbleHex extends Spell {
    public FumbleHex() {
        this.id = "FUMBLEHEX";

        this.icon = "img_spell_shadow_curse";
        this.sound = "sp_fumblehex";

        this.warmageSpellIndex = 3;

        this.cost = new HashMap<>();
        this.cost.put(GemType.Black, 4);

        this.cooldownForAI = 6;
        this.effects = new String[]{
                "[FUMBLEHEX_EFFECT0_HEAD]",
                "[FUMBLEHEX_EFFECT0_BODY]"
        };

        this.title = GetTitleTag();
        this.subtitles = new String[]{
                GetEffectTag(0)
        };

        // This reassigns cooldownForAI, so the constructor ends with 4 rather than the 6 set
        // earlier.
        this.cooldownForAI = 4;
        this.cooldown = 4;
    }

    public BasicFunc Apply(final SpellParams params, final SpellNotify input) {
        final FumbleHex spell = this;

        return new BasicFunc() {
            public void invoke() {
                Pause(500);
                ApplyStatusEffectTo(params.target, params, spell,
                        "NoItems", 6);
                Pause(1000);
                Pause(500);
            }
        };

    }

    public void Notify(Grid grid, SpellNotify input) {

        ShowSpellInfo ssi = ShowStandardSpellHeader(this.title);

        ParticleDescription pd;
        Point pt, pt2, delta;
        BattleGroundPlayer target = GetOpposingClient((BattleGroundPlayer) input.client);

        pd = Global.CloneDescription("Lock");
        pd.SetColor(0.5f, 0.05f, 0.9f, 0.7f);
        pd.SetAnimateColor(false);
        pd.SetSize(5.0f);
        pd.SetTargetSize(1.5f);
        pd.SetNumParticlesToRelease(10);
        pd.SetMaxParticles(10);
        pd.SetOffsetVariation(0.0f);
        pd.SetVelocityVariation(0.0f);
        pd.SetLifeCycle(1200);
        pd.SetLifetime(1200);

        pt = GetWidgetTargetPosition(target, "icon_weapon1");
        pt2 = GetWidgetTargetPosition(target, "icon_weapon2");
        // delta is half the vector from weapon1 to weapon2, using integer division, and newdelta
        // divides it by 52, also in integers. For example, icons 200 pixels apart in x give
        // delta.x = 100 and newdelta.x = 1, while any half-distance under 52 gives 0.
        delta = new Point((pt2.x - pt.x) / 2, (pt2.y - pt.y) / 2);

        Point newdelta = new Point(delta.x / 52, delta.y /52);

        RoundedNonuniformSplineMovement rns;

        // The first stream's velocity is the negated newdelta, pointing from weapon2 toward
        // weapon1. The y part of newdelta is used only here.
        pd.SetVelocity((float) -newdelta.x, (float) -newdelta.y, 0.0f);
        rns = WidgetPath(null, input,
                new WidgetInfo[]{
                        new WidgetInfo(2, "icon_weapon1",
                                new Point(delta.x, 0)),
                        new WidgetInfo(2, "icon_weapon1",
                                new Point(0, 0))
                }, 3, 1, null);
        rns.Duration = 1200;
        AttachParticleMotionFragments(rns, pd, 0, 0);

        // Before the second path, the x velocity is set to +newdelta.x with no y component, the
        // opposite x sign to the first stream.
        pd.SetVelocity((float) newdelta.x, 0.0f, 0.0f);

        rns = WidgetPath(null, input,
                new WidgetInfo[]{
                        new WidgetInfo(2, "icon_weapon2",
                                new Point(-delta.x, 0)),
                        new WidgetInfo(2, "icon_weapon2",
                                new Point(0, 0))
                }, 3, 1, null);
        rns.Duration = 1200;
        AttachParticleMotionFragments(rns, pd, 0, 0);

        int delay = 800;
        // delay serves only to derive duration, 1200 - 800 = 400 ms, which is both the jitter
        // paths' length and the particles' lifetime.
        int duration = 1200 - delay;

        pd = Global.CloneDescription("Lock");
        pd.SetColor(0.5f, 0.05f, 0.9f, 0.7f);
        pd.SetAnimateColor(false);
        pd.SetSize(1.5f);
        pd.SetTargetSize(1.5f);
        pd.SetNumParticlesToRelease(10);
        pd.SetReleaseInterval(100);
        pd.SetOffsetVariation(0.0f);
        pd.SetVelocityVariation(0.0f);
        pd.SetLifeCycle(50);
        pd.SetLifetime(duration);

        for (int i = 1; i <= 2; ++i) {
            // Each icon gets 20 waypoints on the same widget, each offset by roughly 10 pixels at
            // random per axis, so the path jitters around the icon.
            WidgetInfo wi[] = new WidgetInfo[20];
            // i = 1 and i = 2 produce the names icon_weapon1 and icon_weapon2.
            String name = String.format("icon_weapon%d", i);
            for (int j = 0; j < 20; ++j) {
                wi[j] = new WidgetInfo();
                wi[j].id = 2;
                wi[j].name = name;
                wi[j].offset = new Point(Global.Random(-10, 11), Global.Random(-10, 11));
            }
            rns = WidgetPath(null, input, wi, 0, 0, 0);
            rns.Duration = duration;
            // The 1200 ms start delay equals the first phase's Duration, so the jitter begins as
            // those paths end.
            AttachParticleMotionFragments(rns, pd, 0, 1200);
        }
        Pause(500);
        ShowStandardEffectSubtitle(this.subtitles[0], 1000);
        Pause(500);
        RemoveStandardSpellHeader(ssi);
    }
}
