/*
 * Defines the Focus spell, which costs 3 yellow and 3 blue, needs a chosen target, and turns the
 * targeted gem into a Power gem. Apply records the target cell on params.notify and returns a
 * deferred action that waits, transforms the gem and waits again. Notify plays the presentation: a
 * spell header, a shrinking ripple over the gem's screen position, the effect subtitle, and then
 * removal of the header. Notify reads the first gem coordinates from its SpellNotify, so it needs
 * at least one coordinate pair to be present there.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.IGridGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.HashMap;

public class Focus extends Spell {
    public Focus() {
        this.id = "FOCUS";

        this.cost = new HashMap<>();
        this.cost.put(GemType.Yellow, 3);
        this.cost.put(GemType.Blue, 3);

        this.icon = "img_spell_focus";
        this.sound = "sp_focus";

        this.effects = new String[]{
                "[FOCUS_EFFECT0_HEAD]",
                "[FOCUS_EFFECT0_BODY]"
        };

        this.cooldownForAI = 3;
        this.requiresTarget = true;
        this.targetText = "[FOCUS_TARGETTEXT]";
        this.title = GetTitleTag();
        this.subtitles = new String[]{
                GetEffectTag(0)
        };
    }

    public BasicFunc Apply(final SpellParams params, final SpellNotify input) {
        // The target is pushed before the returned action runs, so a notify that carries these
        // lists finds the cell at entry 0 of gemx and gemy.
        params.notify.gemx.add(params.targetX);
        params.notify.gemy.add(params.targetY);

        return new BasicFunc() {
            public void invoke() {
                // The transform sits between a 1500 ms wait and 1500 ms of trailing waits (1000 +
                // 500).
                Pause(1500);
                TransformGem(params,
                        params.targetX,
                        params.targetY,
                        GemType.Power);
                Pause(1000);
                Pause(500);
            }
        };
    }

    public void Notify(Grid grid, SpellNotify input) {

        ShowSpellInfo ssi = ShowStandardSpellHeader(this.title);

        IGridGem gem = grid.Get(input.gemx.get(0), input.gemy.get(0));

        ParticleDescription pd;
        pd = Global.CloneDescription("Ripple");
        // The ripple shrinks from size 12 to 1 while its colour moves from (0.5, 0.5, 0) at alpha
        // 0.25 to (0, 0, 1) at alpha 0.75. It releases one particle every 90 ms, each with a 900
        // ms lifetime.
        pd.SetSize(12f);
        pd.SetTargetSize(1f);
        pd.SetReleaseInterval(90);
        pd.SetNumParticlesToRelease(1);
        pd.SetTargetColor(0f, 0f, 1f, 0.75f);
        pd.SetColor(0.5f, 0.5f, 0f, 0.25f);
        pd.SetLifetime(900);

        // GemCoordToPixel gives a world pixel. Adding ConvertWorldCoordsToScreenCoords(0, 0), the
        // screen position of the world origin, shifts that pixel into screen space.
        Point pt = SCREENS.BattleGameMenu().GetWorld()
                .GemCoordToPixel(gem.getX(), gem.getY());

        Vector2 offset = SCREENS.BattleGameMenu().ConvertWorldCoordsToScreenCoords(0, 0);
        Vector2 gempos = new Vector2(pt.x + offset.x, pt.y + offset.y);

        RoundedNonuniformSplineMovement rns = (RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline);

        // The two control points differ by only 1 pixel in y and both velocities are zero, so the
        // ripple stays over the gem instead of travelling. GetScreenOffset is added to the x of
        // both points.
        PushPosition(rns, gempos.x + Global.GetScreenOffset(), gempos.y);
        PushPosition(rns, gempos.x + Global.GetScreenOffset(), gempos.y + 1f);
        PushVelocity(rns, 0f, 0f);
        PushVelocity(rns, 0f, 0f);

        AttachParticleMotionFragments(rns, pd, 0, 0);

        Pause(500);
        ShowStandardEffectSubtitle(this.subtitles[0], 1000);
        Pause(500);

        RemoveStandardSpellHeader(ssi);

    }

}
