/*
 * Defines a spell that costs 9 green gems and, once invoked, calls DamageMana with the target's
 * yellow value and then converts green gems to yellow through ReplaceGems. The constructor only
 * fills in identifiers, cost and text tags. Apply does no work itself; it returns a BasicFunc that
 * runs the steps with pauses between them. Notify plays the visuals on its own: a yellow jet at
 * the yellow icon, one glowing burst on each green gem it finds in the grid it is given, then the
 * subtitles.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemAt;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.IGridGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;
import java.util.HashMap;

public class RatSnack extends Spell
{
    public RatSnack()
    {
        id = "RATSNACK";
        icon = "img_spell_rat_snack";
        sound = "sp_ratsnack";

        cost = new HashMap<GemType, Integer>();
        cost.put(GemType.Green, 9);

        // Two head/body pairs of tag strings; the two subtitles below are built from effect
        // indexes 0 and 1.
        effects = new String[4];
        effects[0] = "[RATSNACK_EFFECT0_HEAD]";
        effects[1] = "[RATSNACK_EFFECT0_BODY]";
        effects[2] = "[RATSNACK_EFFECT1_HEAD]";
        effects[3] = "[RATSNACK_EFFECT1_BODY]";

        title = GetTitleTag();
        subtitles = new String[2];
        subtitles[0] = GetEffectTag(0);
        subtitles[1] = GetEffectTag(1);
    }

    public BasicFunc Apply(final SpellParams params, final SpellNotify notify)
    {
        // Nothing happens until invoke is called, and params is captured as it is at that time.
        return new BasicFunc()
        {
            public void invoke()
            {
                Pause(500);
                // The amount is read from params.target.state.yellow when invoke runs, not when
                // Apply is called, so it reflects the target's yellow value at that later moment.
                DamageMana(params, GemType.Yellow, params.target.state.yellow);
                Pause(1000);
                // Runs only after the 1000 pause, so the gem replacement follows the mana step.
                ReplaceGems(params, GemType.Green, GemType.Yellow, 100, 1000);
                Pause(1000);
                // The two pauses in a row add up to a 1500 wait before the function returns.
                Pause(500);
            }
        };
    }

    public void Notify(Grid grid, SpellNotify notify)
    {
        ShowSpellInfo info = ShowStandardSpellHeader(title);

        // Both path points sit on widget "icon_yellow" one unit apart in y, so the JetYellow
        // emitter stays almost in place on the icon.
        AttachParticleMotionFragments(
            WidgetPath(
                null,
                notify,
                new WidgetInfo[] {
                    new WidgetInfo(
                        2,
                        "icon_yellow",
                        new Point(0, 0)
                    ),
                    new WidgetInfo(
                        2,
                        "icon_yellow",
                        new Point(0, 1)
                    )
                },
                0,
                0,
                null
            ),
            Global.CloneDescription("JetYellow"),
            0,
            0
        );

        // Converting world origin (0, 0) to screen coordinates gives a shift that is added to
        // every gem position below. The global screen offset is taken off x, as Reinforce does, so
        // the bursts match the shifted display.
        Vector2 offset = SCREENS.BattleGameMenu().ConvertWorldCoordsToScreenCoords(0, 0);
        offset.x -= Global.GetScreenOffset();

        ArrayList<GemAt> gemAt = grid.GetAllGemsByName(GemType.Green);
        // One burst per green gem; with no green gems the loop is skipped, but the header and
        // subtitles still play.
        for (int j = 0; j < gemAt.size(); j++)
        {
            GemAt location = gemAt.get(j);
            IGridGem gem = grid.Get(location.x, location.y);
            RoundedNonuniformSplineMovement path = null;
            ParticleDescription pdesc = null;
            // Scales the particles to the gem's size. For example, a gem whose world width equals
            // LARGE_GEM_SIZE gives 1.0 × 1.3 = 1.3, and one half that width gives 0.65.
            float size = (((GameObject) gem).GetView().GetBoundingBoxWorld().Width / (float)BattleGroundConstants.LARGE_GEM_SIZE) * 1.3f;
            // Staggers the bursts: j = 0 gives 1100, j = 1 gives 1200, j = 4 gives 1500, so each
            // later gem glows 100 longer.
            int duration = 1000 + ((j + 1) * 100);

            float sx = gem.getX() + offset.x;
            float sy = gem.getY() + offset.y;

            path = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);

            // Two points one unit above and below the gem with zero velocity keep the emitter on
            // the gem.
            PushPosition(path, sx, sy - 1);
            PushVelocity(path, 0, 0);
            PushPosition(path, sx, sy + 1);
            PushVelocity(path, 0, 0);

            // A new description is cloned for each gem because its lifetime and size are set per
            // gem below.
            pdesc = Global.CloneDescription("MessageYellow");
            pdesc.SetOffset(0, 0, 100);
            pdesc.SetAlpha(0.2f);
            pdesc.SetTargetAlpha(1.0f);
            pdesc.SetNumParticlesToRelease(10);
            pdesc.SetMaxParticles(10);
            pdesc.SetLifetime(duration);
            pdesc.SetLifeCycle(duration);
            pdesc.SetVelocityVariation(0.05f);
            pdesc.SetSize(size);
            pdesc.SetAnimateSize(false);

            AttachParticleMotionFragments(path, pdesc, duration, 0);
        }

        Pause(500);

        ShowStandardEffectSubtitle(subtitles[0], 1000);
        ShowStandardEffectSubtitle(subtitles[1], 1000);

        // Closes the header opened at the start of Notify, after both subtitles.
        RemoveStandardSpellHeader(info);
    }
}
