/*
 * Defines a spell that costs 12 each of black, red and blue gems and restores 50 Power mana
 * through RestoreMana, then awards a bonus move. Apply returns a deferred action that does this
 * between pauses. Notify plays the matching animation: fourteen particle trails start at points
 * along the screen edges and converge on the caster's power readout. It then shows the effect
 * subtitle and removes the header.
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

import java.util.ArrayList;
import java.util.HashMap;

public class Destroyer extends Spell {
    /**
     * Power restored by Apply. It is read inside invoke rather than when Apply is called, so a
     * change made before the action runs still takes effect.
     */
    protected int DESTROYER_POWER = 50;

    public Destroyer() {
        this.id = "DESTROYER";
        this.icon = "img_spell_destroyer";
        this.sound = "sp_destroyer";
        this.cost = new HashMap();
        this.cost.put(GemType.Black, 12);
        this.cost.put(GemType.Red, 12);
        this.cost.put(GemType.Blue, 12);
        this.effects = new String[]{"[DESTROYER_EFFECT0_HEAD]", "[DESTROYER_EFFECT0_BODY]"};
        this.title = GetTitleTag();
        this.subtitles = new String[]{GetEffectTag(0)};
    }

    /**
     * Nothing is computed up front. All work happens when the caller invokes the returned
     * BasicFunc, which blocks through 2000 ms of pauses in total.
     */
    public BasicFunc Apply(final SpellParams params, SpellNotify spellNotify) {
        return new BasicFunc() {

            public void invoke() {
                Spell.Pause(500);
                Spell.RestoreMana(params, GemType.Power, Destroyer.this.DESTROYER_POWER);
                Spell.AwardBonusMove(params);
                Spell.Pause(1000);
                Spell.Pause(500);
            }
        };
    }

    public void Notify(Grid grid, SpellNotify spellNotify) {
        ShowSpellInfo header = ShowStandardSpellHeader(this.title);
        Point power = GetWidgetTargetPosition((BattleGroundPlayer) spellNotify.client, "str_power_value");
        int offs = Global.GetScreenOffset();
        int swidth = Global.GetScreenWidth();
        int sheight = Global.GetScreenHeight();
        ArrayList<Point> points = new ArrayList();
        // Top and bottom edges: i runs 1..4, giving x at 0, 1/4, 1/2 and 3/4 of the width, each
        // shifted left by the screen offset. With a width of 800 and an offset of 0 that is x = 0,
        // 200, 400, 600 at both y = 0 and y = sheight, eight points.
        int offset = swidth / 4;
        for (int i = 1; i < 5; i++) {
            int x = (i - 1) * offset;
            points.add(new Point(x - offs, 0));
            points.add(new Point(x - offs, sheight));
        }
        // Left and right edges: y steps by a third of the height from 1/3 up to the full height.
        // With a height of 480 that is y = 160, 320, 480 on each side, six more points for
        // fourteen in all.
        offset = sheight / 3;
        for (int i2 = 2; i2 < 5; i2++) {
            int y = (i2 - 1) * offset;
            points.add(new Point(0 - offs, y));
            points.add(new Point(swidth - offs, y));
        }
        // Each point gets its own 5-second spline from the edge to the power widget, with zero
        // velocity at both ends. It is trailed by a clone of the blue path particles whose target
        // colour is set to (1, 0, 0, 0).
        for (Point p : points) {
            RoundedNonuniformSplineMovement spline = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
            spline.Duration = 5000;
            PushPosition(spline, p.x, p.y);
            PushVelocity(spline, 0.0f, 0.0f);
            PushPosition(spline, power.x, power.y);
            PushVelocity(spline, 0.0f, 0.0f);
            ParticleDescription trail = Global.CloneDescription("LongPathBlue");
            trail.SetTargetColor(1.0f, 0.0f, 0.0f, 0.0f);
            AddParticleTrail(spline, trail, 0, 0, null);
        }
        // The splines are already built at this point, so the point list is no longer needed.
        points.clear();
        Pause(500);
        ShowStandardEffectSubtitle(this.subtitles[0], 1000);
        Pause(500);
        RemoveStandardSpellHeader(header);
    }
}
