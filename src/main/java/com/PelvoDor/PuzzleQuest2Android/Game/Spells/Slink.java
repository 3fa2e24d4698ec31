/*
 * Defines the Slink spell, which costs Yellow and Black gems and has a cooldown of 3 for both
 * player and AI. Apply returns a BasicFunc that, when invoked, adds two bonus turns through
 * AddBonusTurns, padded to 2000 ms by pauses. Notify shows the header, then two yellow particle
 * trails that leave the spell button and spiral inward around the caster's portrait. The second
 * trail starts 500 ms after the first, and the subtitle follows.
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

import java.util.HashMap;

public class Slink extends Spell
{
    // constructor
    public Slink()
    {
        // set vars
        id = "SLINK";
        icon = "img_spell_slink";
        sound = "sp_slink";
        // cost
        cost = new HashMap<GemType,Integer>();
        cost.put(GemType.Yellow,15);
        cost.put(GemType.Black,5);
        // effects
        effects = new String[]
        {
            "[SLINK_EFFECT0_HEAD]",
            "[SLINK_EFFECT0_BODY]"
        };
        // text
        title = GetTitleTag();
        subtitles = new String[1];
        subtitles[0] = GetEffectTag(0);
        // cooldown
        cooldownForAI = cooldown = 3;
    }

    // apply spell
    public BasicFunc Apply(final SpellParams params,final SpellNotify notify)
    {
        return new BasicFunc()
        {
            @Override public void invoke()
            {
                // apply pause
                Pause(500);
                // add bonus turns
                AddBonusTurns(params,2);
                // idle pause
                Pause(1000);
                // apply pause
                Pause(500);
            }
        };
    }

    // notify client of animation
    public void Notify(Grid grid,SpellNotify notify)
    {
        // show header
        ShowSpellInfo header = ShowStandardSpellHeader(title);
        // show yellow particles spiralling around the player's portrait
        BattleGroundPlayer caster = (BattleGroundPlayer)notify.client;
        // get yellow particle
        ParticleDescription particle = Global.CloneDescription("LongPathYellow");
        // Both trails built below share this one description.
        particle.SetReleaseInterval(1);
        // get widget position
        Point widgetPosition = GetWidgetTargetPosition(caster,GetSpellButtonWidgetName(notify));
        // determine x direction
        int xDirection = -1;
        // xDirection mirrors every horizontal part of the path: a button in the right half of the
        // screen gives 1 and any other position gives -1, so the spiral follows the side the
        // caster is on.
        if (widgetPosition.x > (Global.GetScreenWidth() / 2))
        {
            xDirection = 1;
        }
        // describe spiral pattern
        Point[][] positions =
        {
            {new Point(0,1),new Point(1,0)},
            {new Point(1,0),new Point(0,-1)},
            {new Point(0,-1),new Point(-1,0)},
            {new Point(-1,0),new Point(0,1)}
        };
        // show two trails, the second one delayed
        for (int i = 0; i <= 1; i++)
        {
            // get portrait center
            Point portraitCenter = GetWidgetTargetPosition(caster,"icon_portrait");
            // scatter center
            portraitCenter.x += Global.Random(-10,11);
            // For each trail the portrait centre is fetched again and shifted by
            // Global.Random(-10,11) on both axes, so the two spirals do not overlap exactly.
            portraitCenter.y += Global.Random(-10,11);
            // spline movement from the spell button to the portrait
            RoundedNonuniformSplineMovement movement = ((RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline));
            // Both trails run for 2000 ms; when attached, the second one's start is delayed by i
            // times 500 ms.
            movement.Duration = 2000;
            PushPosition(movement,widgetPosition.x,widgetPosition.y);
            // The trail leaves the button moving 2 units horizontally: rightward for a button on
            // the left side, leftward for one on the right.
            PushVelocity(movement,-2 * xDirection,0);
            // make spiral around portrait
            float stepSize = 90.0f;
            // Each pass pushes one point per quadrant at the current radius, then shrinks the
            // radius by a factor of 0.8. This gives seven points at radii 90, 72, 57.6, 46.08,
            // 36.86, 29.49 and 23.59, and the next value, 18.87, ends both loops.
            while (stepSize > 20.0f)
            {
                for (Point[] position : positions)
                {
                    // In each row, the first point is the unit direction from the centre to the
                    // spiral point and the second is the velocity direction there. The velocity is
                    // perpendicular to that direction and scaled by 0.75, so the path curves
                    // around the portrait.
                    PushPosition(movement,portraitCenter.x + (position[0].x * stepSize * xDirection),portraitCenter.y + (position[0].y * stepSize));
                    PushVelocity(movement,position[1].x * xDirection * 0.75f,position[1].y * 0.75f);
                    stepSize *= 0.8f;
                    if (stepSize < 20.0f)
                    {
                        // The break ends the pass as soon as the radius falls below 20, so no
                        // point is pushed at 18.87; without it, the last quadrant of that pass
                        // would still be added.
                        break;
                    }
                }
            }
            // attach trail
            AttachParticleMotionFragments(movement,particle,0,i * 500);
        }
        // pause
        Pause(500);
        // show subtitle
        ShowStandardEffectSubtitle(subtitles[0],1000,null);
        // pause
        Pause(500);
        // hide
        RemoveStandardSpellHeader(header);
    }
}
