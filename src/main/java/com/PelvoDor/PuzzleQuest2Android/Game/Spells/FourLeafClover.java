/*
 * Defines the Four Leaf Clover spell, costing 4 red, which turns a randomly placed 2×2 block of
 * gems red. Apply returns a deferred action that picks a cell (x, y) and transforms it together
 * with (x + 1, y), (x, y - 1) and (x + 1, y - 1), between waits. The cell is chosen when the
 * action runs, not when Apply is called. Notify shows the header, moves two spinning symbols along
 * a path on the board widget, then shows the subtitle and removes the header.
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

public class FourLeafClover extends Spell {
    public FourLeafClover() {
        this.id = "FOURLEAFCLOVER";

        this.icon = "img_spell_demonic_sigil";
        this.sound = "sp_fourleafclover";

        this.cost = new HashMap<>();
        this.cost.put(GemType.Red, 4);

        this.effects = new String[]{
                "[FOURLEAFCLOVER_EFFECT0_HEAD]",
                "[FOURLEAFCLOVER_EFFECT0_BODY]"
        };
        this.title = GetTitleTag();
        this.subtitles = new String[]{
                GetEffectTag(0)
        };
    }

    public BasicFunc Apply(final SpellParams params, final SpellNotify input) {
        return new BasicFunc() {
            public void invoke() {
                // The lower bound of 1 for y keeps row y - 1 at 0 or above. The upper bound Width
                // - 1 for x is one below the width, which leaves room for the x + 1 column.
                int x = Global.Random(0, params.grid.Width-1);
                int y = Global.Random(1, params.grid.Height);
                Pause(500);
                TransformGem(params, x, y, GemType.Red);
                TransformGem(params, x + 1, y, GemType.Red);
                TransformGem(params, x, y - 1, GemType.Red);
                TransformGem(params, x + 1, y - 1, GemType.Red);
                Pause(500);
                Pause(500);
            }
        };
    }

    public void Notify(Grid grid, SpellNotify input) {
        ShowSpellInfo ssi = ShowStandardSpellHeader(this.title);

        // The path runs between two offsets on the "icon_board" widget with id 3, from (0, 0) to
        // (0, 4). It is stretched to 2500 ms, matching the symbols' 2500 ms life cycle.
        RoundedNonuniformSplineMovement rns = WidgetPath(null, input,
                new WidgetInfo[]{
                        new WidgetInfo(3, "icon_board", new Point(0, 0)),
                        new WidgetInfo(3, "icon_board", new Point(0, 4))
                }, 0, 0, null);
        rns.Duration = 2500;

        ParticleDescription pd;

        // Both symbols share the path and the colour target but differ in size and spin. The first
        // is size 8 spinning at 1.0, the second size 4 spinning at -1.0, so they turn in opposite
        // directions.
        pd = Global.CloneDescription("SpinningSymbol");
        pd.SetAnimationStart(100);
        pd.SetLifeCycle(2500);
        pd.SetSize(8.0f);
        pd.SetTargetSize(8.0f);
        pd.SetTargetColor(0.8f, 0.05f, 0.0f, 0.0f);
        pd.SetAngularVelocity(1.0f);

        ParticleDescription pd2;

        pd2 = Global.CloneDescription("SpinningSymbol");
        pd2.SetAnimationStart(100);
        pd2.SetLifeCycle(2500);
        pd2.SetTargetColor(0.8f, 0.05f, 0.0f, 0.0f);
        pd2.SetSize(4.0f);
        pd2.SetTargetSize(4.0f);
        pd2.SetAngularVelocity(-1.0f);

        AttachParticleMotionFragments(rns, pd, 0, 0);
        AttachParticleMotionFragments(rns, pd2, 0, 0);

        Pause(500);
        // The subtitle gets only 500 ms, and no pause follows it before the header is removed.
        ShowStandardEffectSubtitle(this.subtitles[0], 500, null);
        RemoveStandardSpellHeader(ssi);
    }
}
