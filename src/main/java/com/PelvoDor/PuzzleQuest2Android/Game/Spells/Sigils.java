/*
 * Defines a spell costing 15 of each of the five colours that deals a fixed SIGILS_DAMAGE to the
 * target through a closure returned by Apply. Notify draws nine white particle loops around the
 * opposing player's portrait under the standard header.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class Sigils extends Spell {
    /**
     * Fixed damage used by Apply; it does not depend on the board or on stats, and as a protected
     * field it can be changed per instance or by a subclass.
     */
    protected int SIGILS_DAMAGE = 999;

	public Sigils () {
		id   = "SIGILS";
        icon = "img_spell_sigil_stone";
        sound = "sp_sigils";

        cost = new HashMap<GemType,Integer>();
        cost.put(GemType.Green, 15);
        cost.put(GemType.Red, 15);
        cost.put(GemType.Yellow, 15);
        cost.put(GemType.Blue, 15);
        cost.put(GemType.Black, 15);

        effects = new String[] {
                "[SIGILS_EFFECT0_HEAD]",
                "[SIGILS_EFFECT0_BODY]",
        };

        title = GetTitleTag();
        subtitles = new String[] {
            GetEffectTag(0),
        };
	}
    @Override
    public BasicFunc Apply(final SpellParams params, SpellNotify notify) {

        return (new BasicFunc() {
            public void invoke () {
                Pause(1000);

                DamageHealth(params, SIGILS_DAMAGE);

                Pause(1000);
            }
        });
    }

    @Override
    public void Notify(Grid grid, SpellNotify notify) {
        ShowSpellInfo spellinfo = ShowStandardSpellHeader(title);
        RoundedNonuniformSplineMovement m;

        BattleGroundPlayer player = GetOpposingClient((BattleGroundPlayer) notify.client);
        Point p = GetWidgetTargetPosition(player, "icon_portrait");

        // Nine equal slices of a full circle, 2π/9 ≈ 0.698 rad (40°) each.
        double step = (2 * Math.PI) / 9.0;
        double angle, angle2;
        float velocity = 1000;
        float velx, vely, velx2, vely2;

        float difference = .7f;

       // Loop i starts with its velocity at angle 0.7 + (i-1)·step and ends at 0.7 + i·step, so
       // each path turns through one slice and the nine together cover the circle; for i = 0 that
       // is about 0.002 to 0.7 rad.
       for (int i=0; i<9; i++) {
           angle = difference + ((i-1)*step);
           velx = (float) Math.cos(angle) * velocity;
           vely = (float) Math.sin(angle) * velocity;

           angle2 = difference + ((i)*step);
           velx2 = (float) Math.cos(angle2) * velocity;
           vely2 = (float) Math.sin(angle2) * velocity;

           m = (RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline);
           m.Duration = 3000;

           // The start and end points are only one pixel apart, so the shape comes from the two
           // 1000-unit velocities, bending out from the portrait and back.
           PushPosition(m, p.x, p.y);
           PushVelocity(m, velx, vely);
           PushPosition(m, p.x + 1, p.y + 1);
           PushVelocity(m, velx2, vely2);

           AttachParticleMotionFragments(m, Global.CloneDescription("LongPathWhite"), 0, 0);
       }

        Pause(500);
        RemoveStandardSpellHeader(spellinfo);
    }
}
