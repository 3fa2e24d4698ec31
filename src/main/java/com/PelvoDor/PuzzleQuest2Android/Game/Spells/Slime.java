/*
 * Defines the Slime spell, which costs 7 Yellow gems and sets no cooldown of its own. Apply
 * returns a BasicFunc that, when invoked, calls ReplaceGems with green as the new gem type between
 * pauses. Notify separately shows a header, a row of green beams along the top edge of the screen,
 * and the effect subtitle.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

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

// SLIME
//
// Replace gems with green gems
//
public class Slime extends Spell
{
    // constructor
    public Slime()
    {
        // set vars
        id = "SLIME";
        icon = "img_spell_slime";
        sound = "sp_slime";
        // cost
        cost = new HashMap<GemType,Integer>();
        cost.put(GemType.Yellow,7);
        // effects
        effects = new String[]
        {
            "[SLIME_EFFECT0_HEAD]",
            "[SLIME_EFFECT0_BODY]"
        };
        // text
        title = GetTitleTag();
        subtitles = new String[1];
        subtitles[0] = GetEffectTag(0);
    }

    // apply spell
    public BasicFunc Apply(final SpellParams params,final SpellNotify notify)
    {
        // The arguments "All", 100 and 10 are passed to ReplaceGems unchanged; the two pauses make
        // the invocation last 1000 ms in total.
        return new BasicFunc()
        {
            @Override public void invoke()
            {
                // apply pause
                Pause(500);
                // replace gems with green
                ReplaceGems(params,"All",GemType.Green,100,10);
                // idle pause
                Pause(500);
            }
        };
    }

    // notify client of animation
    public void Notify(Grid grid,SpellNotify notify)
    {
        // show header
        ShowSpellInfo header = ShowStandardSpellHeader(title);
        // get screen dimensions
        int width = Global.GetScreenWidth();
        // emit particles from points spread along the top edge of the screen
        for (int i = 0; i < 9; i++)
        {
            // i runs from 0 to 8 across eight intervals, so both screen edges get an emitter: on a
            // screen 800 pixels wide, x is 0, 100, 200 and so on up to 800.
            int x = (int)((i / 8.0f) * (float)width);
            // spline movement that stays just above the screen
            RoundedNonuniformSplineMovement movement = ((RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline));
            // The path moves only one pixel, from y -50 to -49, so each emitter stays almost still
            // above the visible area.
            PushPosition(movement,x,-50);
            PushVelocity(movement,0,0);
            PushPosition(movement,x,-49);
            PushVelocity(movement,0,0);
            // The 2500 ms duration matches the particle life cycle set below.
            movement.Duration = 2500;
            // particle
            ParticleDescription particle = Global.CloneDescription("GreenBeam");
            particle.SetSize(3.5f);
            particle.SetLifeCycle(2500);
            // Vertical speed is Global.Random(10,61) divided by 10, so it is picked in tenths; a
            // draw of 35 gives 3.5.
            particle.SetVelocity(0,Global.Random(10,61) / 10.0f,0);
            particle.SetNumParticlesToRelease(3);
            AttachParticleMotionFragments(movement,particle,0,0);
        }
        // pause
        Pause(500);
        // show subtitle
        ShowStandardEffectSubtitle(subtitles[0],1000);
        // pause
        Pause(500);
        // hide
        RemoveStandardSpellHeader(header);
    }
}
