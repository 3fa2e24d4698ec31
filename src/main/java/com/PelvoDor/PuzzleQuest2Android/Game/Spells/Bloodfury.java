/*
 * Defines a spell costing 12 blue and 12 green gems, with a cooldown of 8 and an AI cooldown of 3.
 * When cast, it places a "DamageGivenToHealth" status effect on the caster itself. Notify animates
 * a growing red spinning symbol over the caster's portrait and a lightning stream sweeping back
 * and forth across the caster's health bar. Apply's action and Notify's animation each wait 500 ms
 * before their first visible step.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class Bloodfury extends Spell
{
    public Bloodfury()
    {
        id = "BLOODFURY";
        icon = "img_spell_blood_fury";
        sound = "sp_bloodfury";
        cooldownForAI = 3;
        cooldown = 8;

        cost = new HashMap<>();
        cost.put(GemType.Blue, 12);
        cost.put(GemType.Green, 12);

        effects = new String[]
        {
            "[BLOODFURY_EFFECT0_HEAD]",
            "[BLOODFURY_EFFECT0_BODY]"
        };

        title = GetTitleTag();

        subtitles = new String[1];
        subtitles[0] = GetEffectTag(0);
    }

    public BasicFunc Apply(final SpellParams params, SpellNotify notify)
    {
        // Inside the anonymous BasicFunc, this would refer to the BasicFunc, so the spell is
        // captured here to be passed as the spell argument.
        final Bloodfury spell = this;

        return new BasicFunc()
        {
            public void invoke()
            {
                Pause(500);

                // The first argument is params.source, so the effect lands on the caster rather
                // than on the target.
                ApplyStatusEffectTo(params.source, params, spell,
                        "DamageGivenToHealth", 13, 25, 0
                );

                Pause(1000);

                Pause(500);
            }
        };
    }

    public void Notify(Grid grid, final SpellNotify notify)
    {
        final ShowSpellInfo info = ShowStandardSpellHeader(title);

        RoundedNonuniformSplineMovement on_player_mover;

        {
            on_player_mover = WidgetPath(null, notify, new WidgetInfo[]
                {
                        new WidgetInfo(1, "icon_portrait", new Point(0,0)),
                        new WidgetInfo(1, "icon_portrait", new Point(0,4))
                }, 0, 0.0f, null);

            on_player_mover.Duration = 2500;

            // The symbol appears after 700 ms and lives 2500 ms, matching the mover. It grows from
            // 1.8 to 3.1 in a mostly red, partly transparent colour.
            ParticleDescription add = Global.CloneDescription("SpinningSymbol");

            add.SetAnimationStart(700);
            add.SetLifeCycle(2500);

            add.SetSize(1.8f);
            add.SetTargetSize(3.1f);

            add.SetColor(0.8f, 0.05f, 0.00f, 0.6f);

            AttachParticleMotionFragments(on_player_mover, add, 0, 0
            );
        }

        {
            // This is half the health bar's width minus a margin of 6; for example, a 200-wide bar
            // gives 94, which keeps the sweep points inside both ends. The cast requires
            // notify.client to be a BattleGroundPlayer.
            int halfBarWidth = Menu.get_widget_w(SCREENS.Get(((BattleGroundPlayer) notify.client)), "prog_health") / 2 - 6;

            // The four points alternate between the left and right edges, so over 2500 ms the
            // stream crosses the bar three times.
            RoundedNonuniformSplineMovement mover = WidgetPath(null, notify, new WidgetInfo[]
                {
                        new WidgetInfo(1, "prog_health", new Point(-halfBarWidth, 0)),
                        new WidgetInfo(1, "prog_health", new Point(halfBarWidth, 0)),
                        new WidgetInfo(1, "prog_health", new Point(-halfBarWidth, 0)),
                        new WidgetInfo(1, "prog_health", new Point(halfBarWidth, 0))
                }, null, null, null);

            mover.Duration = 2500;

            ParticleDescription shoot = Global.CloneDescription("LightningPathRed");

            shoot.SetAlpha(1.0f);

            AttachParticleMotionFragments(mover, shoot, 0, 0);
        }

        Pause(500);

        ShowStandardEffectSubtitle(subtitles[0], 1000);

        Pause(500);

        RemoveStandardSpellHeader(info);
    }
}
