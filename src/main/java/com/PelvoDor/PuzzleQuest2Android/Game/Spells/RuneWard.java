/*
 * Defines a spell that costs 6 blue gems, has a cooldown of 6 for both players and the AI, and
 * turns every black gem on the board into defense. Apply counts the black gems, records the count
 * in params.notify.iparams, and selects them for replacement by black gems. It returns a deferred
 * action that explodes them and applies a ModifyDefense status to the caster worth 2 per gem.
 * Notify sends a purple rune from each black gem to the defense value, staggered in time, then
 * plays a shield there after the last rune.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemAt;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.IGridGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.HashMap;

public class RuneWard extends Spell
{
    public RuneWard()
    {
        id = "RUNEWARD";
        icon = "img_spell_rune_ward";
        sound = "sp_runeward";

        // Both the AI and the player wait 6 for the spell to be ready again.
        cooldownForAI = 6;
        cooldown = 6;
        effectDuration = 2000;
        cost = new HashMap<GemType, Integer>();
        cost.put(GemType.Blue, 6);

        effects = new String[2];
        effects[0] = "[RUNEWARD_EFFECT0_HEAD]";
        effects[1] = "[RUNEWARD_EFFECT0_BODY]";

        title = GetTitleTag();
        subtitles = new String[1];
        subtitles[0] = GetEffectTag(0);
    }

    public BasicFunc Apply(final SpellParams params, final SpellNotify notify)
    {
        // Keep track of how many gems were cleared because we are about to replace them
        final int numgems = params.grid.CountByName(GemType.Black);
        // Inside the anonymous BasicFunc below, this would mean the function, not the spell, so
        // the spell is saved first for ApplyStatusEffectTo.
        final RuneWard spell = this;

        params.notify.iparams.add(numgems);

        // Replace all the current black gems with new ones
        ArrayList<GemType> replacements = new ArrayList<GemType>();
        replacements.add(GemType.Black);

        SelectGemsToReplace(params, GemType.Black, replacements, numgems);

        // Figure out how long the animation should take
        final int duration = effectDuration / (numgems + 1);

        return new BasicFunc()
        {
            public void invoke()
            {
                Pause(500);
                ExplodeGemByName(params, GemType.Black, false, duration);

                // Two points of defense per cleared black gem
                int c = numgems * 2;
                if (c > 0)
                    ApplyStatusEffectTo(params.source, params, spell, "ModifyDefense", Integer.MAX_VALUE, 0, c);

                Pause(500);
            }
        };
    }

    public void Notify(Grid grid, SpellNotify notify)
    {
        ShowSpellInfo info = ShowStandardSpellHeader(title);

        int n = 0;
        // Half the board widget's width, cast to short. It is taken off both coordinates of each
        // gem to give the point used with "icon_board".
        short offset = (short) (Menu.get_widget_w(SCREENS.BattleGameMenu(), "icon_board") / 2);

        ArrayList<GemAt> gemAt = grid.GetAllGemsByName(GemType.Black);
        // One description is shared by every rune path; the loop never changes it, so cloning it
        // once is enough.
        ParticleDescription pdesc = Global.CloneDescription("RuneSpellPurple");
        for (int i = 0; i < gemAt.size(); i++)
        {
            GemAt location = gemAt.get(i);
            // Staggers the runes: i = 0 starts at 300, i = 1 at 400, and so on. After the loop, n
            // holds the last rune's delay, or stays 0 with no black gems.
            n = (i + 1) * 100 + 200;

            IGridGem gem = grid.Get(location.x, location.y);

            Point point = new Point(gem.getX() - offset, gem.getY() - offset);

            RoundedNonuniformSplineMovement spell_path = WidgetPath (
                null,
                notify,
                new WidgetInfo[] {
                    new WidgetInfo(
                        3,
                        "icon_board",
                        point
                    ),
                    new WidgetInfo(
                        1,
                        "str_def_value",
                        new Point(0,0)
                    )
                },
                2,
                1.5f,
                null
            );

            spell_path.Duration = 1000;

            AttachParticleMotionFragments(spell_path, pdesc, 0, n);
        }

        // The shield starts 1000 after the last rune's start. With 3 gems, n is 500 and becomes
        // 1500; with none, it is 1000.
        n += 1000;

        ParticleDescription shield = Global.CloneDescription("Shield");
        shield.SetColor(0.7f, 0.0f, 0.9f, 0.7f);
        shield.SetTargetColor(0.3f, 0.0f, 0.6f, 0.3f);
        shield.SetSize(1.8f);
        shield.SetTargetSize(0.6f);
        shield.SetNumParticlesToRelease(20);
        shield.SetMaxParticles(20);
        shield.SetOffsetVariation(0.0f);
        shield.SetVelocityVariation(0.0f);
        shield.SetLifeCycle(700);

        // Both points are on the defense value text, moving from (-2, 0) to (-2, -10), so the
        // shield drifts 10 in y over its 2700 duration.
        RoundedNonuniformSplineMovement spell_path = WidgetPath(
            null,
            notify,
            new WidgetInfo[]{
                new WidgetInfo(
                    1,
                    "str_def_value",
                    new Point(-2, 0)
                ),
                new WidgetInfo(
                    1,
                    "str_def_value",
                    new Point(-2, -10)
                )
            },
            0,
            0,
            null
        );

        spell_path.Duration = 2700;

        AttachParticleMotionFragments(spell_path, shield, 0, n);

        Pause(500);

        // The subtitle uses the full effectDuration of 2000, not the per-gem duration from Apply.
        ShowStandardEffectSubtitle(subtitles[0], effectDuration);

        Pause(500);

        RemoveStandardSpellHeader(info);
    }
}
