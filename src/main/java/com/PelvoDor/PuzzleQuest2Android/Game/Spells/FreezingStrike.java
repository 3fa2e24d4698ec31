/*
 * Defines the Freezing Strike spell, costing 4 red and 8 blue. It deals damage equal to the number
 * of blue gems on the board, doubled once for each bonus condition, and turns those blues black.
 * Apply counts and scales the damage at once and returns a deferred action that replaces the gems
 * and then applies the damage, between waits. GetScore withholds a score unless at least 6 blues
 * are present. Notify sends blue particle paths from the board's blue gems to a portrait.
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
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.HashMap;

public class FreezingStrike extends Spell {
    public FreezingStrike() {
        this.id = "FREEZINGSTRIKE";

        this.cost = new HashMap<>();
        this.cost.put(GemType.Red, 4);
        this.cost.put(GemType.Blue, 8);

        this.effects = new String[]{
                "[FREEZINGSTRIKE_EFFECT0_HEAD]",
                "[FREEZINGSTRIKE_EFFECT0_BODY]"
        };

        this.cooldownForAI = 3;
        this.icon = "img_spell_freezing_strike";
        this.sound = "sp_freezingstrike";
        this.title = GetTitleTag();
        this.subtitles = new String[]{
                GetEffectTag(0)
        };
    }

    public BasicFunc Apply(final SpellParams params, final SpellNotify input) {
        // The count is taken when Apply is called, before the returned action's ReplaceGems turns
        // the blues black, so the damage reflects the board as it was.
        int countblues = params.grid.CountByName(GemType.Blue);
        int damage = countblues;

        int multiplier = 1;

        // Each of the three checks doubles the multiplier, so it ends as 1, 2, 4 or 8. For
        // example, 10 blues with the target stunned and disarmed gives 10 × 4 = 40.
        if (params.source.state.FindStatusEffect("DamageBuffer", "STEALTH")) {
            multiplier *= 2;
        }

        // if the target is stunned, then double the damage
        if (params.target.state.FindStatusEffectType("Stun")) multiplier *= 2;

        // if the target is disarmed, then double the damage
        if (params.target.state.FindStatusEffect("NoItems", "DISARM")) {
            multiplier *=2;
        }
        damage *= multiplier;
        final int finalDamage = damage;
        return new BasicFunc() {
            public void invoke() {
                Pause(500);
                ReplaceGems(params, GemType.Blue, GemType.Black, 100);
                Pause(1000);
                DamageHealth(params, finalDamage);
                Pause(500);
            }
        };
    }

    public SpellScore GetScore(SpellParams params) {

        // A default SpellScore is returned when there is no grid to inspect, and also when fewer
        // than 6 blues are on the board. Otherwise the base scoring applies.
        if (params == null || params.grid == null) {
            return new SpellScore();
        }

        int numblues = params.grid.CountByName(GemType.Blue);
        if (numblues < 6) return new SpellScore();

        return super.GetScore(params);
    }

    public void Notify(Grid grid, SpellNotify input) {

        ShowSpellInfo ssi = ShowStandardSpellHeader(this.title);

        // offset is half the board widget's pixel width, cast to short.
        short offset = (short) (Menu.get_widget_w(SCREENS.BattleGameMenu(), "icon_board") / 2);

        RoundedNonuniformSplineMovement rns;

        ArrayList<GemAt> list = grid.GetAllGemsByName(GemType.Blue);
        for (int i = 0; i < list.size(); ++i) {

            // Skip every third
            GemAt gemAt = list.get(i);
            // delay comes from the index before the skip, so skipped gems leave gaps in the
            // timing: i = 0 starts at 300 ms, i = 2 at 500 ms and i = 3 at 600 ms.
            int delay = 200 + (i + 1) * 100;

            // i % 3 == 1 drops indices 1, 4, 7 and so on. An empty list draws no paths.
            if (i % 3 == 1) continue;
            IGridGem gem = grid.Get(gemAt.x, gemAt.y);

            // Each path starts at (gem x - offset, gem y + offset) relative to the board widget
            // and ends at the centre of the portrait widget with id 2, over 1500 ms.
            rns = WidgetPath(null, input,
                    new WidgetInfo[]{
                            new WidgetInfo(3, "icon_board",
                                    new Point((gem.getX() - offset), (gem.getY() + offset))),
                            new WidgetInfo(2, "icon_portrait",
                                    new Point(0, 0))
                    }, 2, 1.5f, null);
            rns.Duration = 1500;
            AttachParticleMotionFragments(rns,
                    Global.CloneDescription("LongPathBlue"), 0, delay);
        }
        Pause(500);
        ShowStandardEffectSubtitle(this.subtitles[0], 1000);
        Pause(500);
        RemoveStandardSpellHeader(ssi);
    }
}
