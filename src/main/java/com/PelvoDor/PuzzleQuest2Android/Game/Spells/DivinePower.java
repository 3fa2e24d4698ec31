/*
 * Defines a spell that costs 6 blue and 6 yellow gems, and whose prerequisites hold only while the
 * caster's hero has an off-hand item. It restores the same amount of each of the five gem colours,
 * based on the caster's current defence. Apply computes that amount when it is called and returns
 * a deferred action that grants it between pauses. Notify pulses shield particles on the defence
 * value, then starts a child thread that circles white lightning around each gem-colour icon after
 * 600 ms. Meanwhile the main flow shows the subtitle and removes the header.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class DivinePower extends Spell {

    public DivinePower() {
        this.id = "DIVINEPOWER";
        this.icon = "img_spell_divine_power";
        this.sound = "sp_divinepower";
        this.cooldownForAI = 4;
        this.cooldown = 4;
        this.invalidMessage = "[DIVINEPOWER_NOSHIELD]";
        this.cost = new HashMap();
        this.cost.put(GemType.Blue, 6);
        this.cost.put(GemType.Yellow, 6);
        this.effects = new String[]{"[DIVINEPOWER_EFFECT0_HEAD]", "[DIVINEPOWER_EFFECT0_BODY]"};
        this.title = GetTitleTag();
        this.subtitles = new String[]{GetEffectTag(0)};
    }

    public BasicFunc Apply(final SpellParams params, SpellNotify spellNotify) {
        // The amount per colour is floor(defence / 10) + 1. A current defence of 37 gives 3 + 1 =
        // 4 each of red, green, blue, yellow and black.
        int val = (int) (Math.floor(params.source.state.GetDefence().current / 10.0f) + 1.0d);
        return new BasicFunc() {

            public void invoke() {
                Spell.Pause(500);
                Spell.RestoreMana(params, GemType.Red, val);
                Spell.RestoreMana(params, GemType.Green, val);
                Spell.RestoreMana(params, GemType.Blue, val);
                Spell.RestoreMana(params, GemType.Yellow, val);
                Spell.RestoreMana(params, GemType.Black, val);
                Spell.Pause(1000);
                Spell.Pause(500);
            }
        };
    }

    /**
     * Returns true only when params, its source, that source's hero and the hero's off-hand item
     * are all non-null. A null anywhere along the chain yields false instead of throwing.
     */
    public boolean ArePrerequisitesMet(SpellParams params) {
        return (params == null || params.source == null || params.source.hero == null || params.source.hero.offHandItem == null) ? false : true;
    }

    public void Notify(Grid grid, SpellNotify spellNotify) {
        ShowSpellInfo header = ShowStandardSpellHeader(this.title);
        final BattleGroundPlayer client = (BattleGroundPlayer) spellNotify.client;
        // Two shield emitters with the same settings except size: the first shrinks from 1.8 to
        // 0.6, while the second stays at 0.6.
        ParticleDescription shld = Global.CloneDescription("Shield");
        shld.SetTargetAlpha(0.7f);
        shld.SetSize(1.8f);
        shld.SetTargetSize(0.6f);
        shld.SetNumParticlesToRelease(20);
        shld.SetMaxParticles(20);
        shld.SetOffsetVariation(0.0f);
        shld.SetVelocityVariation(0.0f);
        shld.SetLifeCycle(900);
        ParticleDescription shld2 = Global.CloneDescription("Shield");
        shld2.SetTargetAlpha(0.7f);
        shld2.SetSize(0.6f);
        shld2.SetTargetSize(0.6f);
        shld2.SetNumParticlesToRelease(20);
        shld2.SetMaxParticles(20);
        shld2.SetOffsetVariation(0.0f);
        shld2.SetVelocityVariation(0.0f);
        shld2.SetLifeCycle(900);
        // The two paths run in opposite directions between offsets (-2, 5) and (-2, 4) on the
        // str_def_value widget, one for each shield emitter.
        RoundedNonuniformSplineMovement spline = WidgetPath(null, spellNotify,
                new WidgetInfo[]{
                        new WidgetInfo(1, "str_def_value", new Point(-2, 5)),
                        new WidgetInfo(1, "str_def_value", new Point(-2, 4)),
                },
                null, null, null);
        AttachParticleMotionFragments(spline, shld, 0, 0);
        spline = WidgetPath(null, spellNotify,
                new WidgetInfo[]{
                        new WidgetInfo(1, "str_def_value", new Point(-2, 4)),
                        new WidgetInfo(1, "str_def_value", new Point(-2, 5)),
                },
                null, null, null);
        AttachParticleMotionFragments(spline, shld2, 0, 0);
        // The 600 ms wait runs on the child thread, so Notify does not block on it and goes
        // straight on to its own pauses. An interruption only prints the stack trace and starts
        // the circles early.
        Scheduler.AddChildThread(this, new Runnable() {

            public void run() {
                try {
                    Thread.sleep(600);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                GemType[] gemTypes = new GemType[]{GemType.Red, GemType.Yellow, GemType.Blue, GemType.Green, GemType.Black};
                for (int i = 0; i < gemTypes.length; i++) {
                    ParticleDescription dloon = Global.CloneDescription("LightningPathWhite");
                    dloon.SetReleaseInterval(30);
                    dloon.SetNumParticlesToRelease(3);
                    dloon.SetLifeCycle(1000);
                    dloon.SetOffsetVariation(0.1f);
                    dloon.SetEnableWind(false);
                    // Widget names come from the lower-cased GemType string. Each colour's icon
                    // gets its own freshly cloned lightning emitter and a CircleWidget call with
                    // 1000 and 4.
                    CircleWidget(client, String.format("icon_%s", gemTypes[i].toString().toLowerCase()), dloon, 1000, 4);
                }
            }
        }, "Particle Thread");
        Pause(500);
        ShowStandardEffectSubtitle(this.subtitles[0], 1000, null);
        Pause(500);
        RemoveStandardSpellHeader(header);
    }

}
