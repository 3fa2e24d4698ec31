/*
 * Defines the Smite spell, which costs Blue and Black gems and deals damage based on the caster's
 * main-hand weapon. Apply reads the weapon's damage at once, outside any closure, and stores it in
 * slot 0 of notify.iparams; Notify later reads that slot to decide whether to animate. When the
 * damage is positive, the returned BasicFunc deals twice that amount between pauses. With no
 * weapon, or with zero damage, it returns a BasicFunc that does nothing. Notify draws a fan of
 * blue particle streaks that sweep away from the weapon icon.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.EquippableItem;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class Smite extends Spell
{
    // constructor
    public Smite()
    {
        // set vars
        id = "SMITE";
        icon = "img_spell_smite";
        sound = "sp_smite";
        // cost
        cost = new HashMap<GemType,Integer>();
        cost.put(GemType.Blue,10);
        cost.put(GemType.Black,20);
        // effects
        effects = new String[]
        {
            "[SMITE_EFFECT0_HEAD]",
            "[SMITE_EFFECT0_BODY]"
        };
        // text
        title = GetTitleTag();
        subtitles = new String[1];
        subtitles[0] = GetEffectTag(0);
    }

    // apply spell
    public BasicFunc Apply(final SpellParams params,final SpellNotify notify)
    {
        // get hero
        Hero hero = params.source.hero;
        // if hero has a main weapon, double that damage
        EquippableItem weapon = hero.mainHandItem;
        // Slot 0 is filled before the weapon check so Notify can read it even when there is no
        // weapon; in that case it stays 0.
        notify.iparams.add(0);
        if (weapon != null)
        {
            // The damage is computed when Apply runs and captured as a final value, so the later
            // invocation uses that figure: a weapon reporting 20 damage leads to DamageHealth
            // being called with 40.
            final int finalDamage = weapon.GetDamage(hero);
            notify.iparams.set(0,finalDamage);
            if (finalDamage > 0)
            {
                return new BasicFunc()
                {
                    @Override public void invoke()
                    {
                        // apply pause
                        Pause(500);
                        // damage target
                        DamageHealth(params,finalDamage * 2);
                        // idle pause
                        Pause(1000);
                        // apply pause
                        Pause(500);
                    }
                };
            }
        }
        // A fallback with no pauses and no effect, returned when there is no main-hand weapon or
        // its damage is not positive.
        return new BasicFunc()
        {
            @Override
            public void invoke()
            {
            }
        };
    }

    // notify client of animation
    public void Notify(Grid grid,SpellNotify notify)
    {
        // show header
        ShowSpellInfo header = ShowStandardSpellHeader(title);
        // When no damage was recorded, only the header and the subtitle are shown.
        if (notify.iparams.get(0) > 0)
        {
            // get main weapon pos
            BattleGroundPlayer caster = (BattleGroundPlayer)notify.client;
            Point weaponPosition = GetWidgetTargetPosition(caster,"icon_weapon1");
            // determine x direction
            int xDirection = 1;
            // A weapon icon in the right half of the screen makes xDirection -1, so the streaks
            // travel toward the middle of the screen.
            if (weaponPosition.x > (Global.GetScreenWidth() / 2))
            {
                xDirection = -1;
            }
            // relative offsets
            Point[] offsets =
            {
                new Point(0,0),
                new Point(10,9),
                new Point(18,18),
                new Point(24,27),
                new Point(29,36),
                new Point(33,45),
                new Point(36,54),
                new Point(36,63),
                new Point(35,72),
                new Point(27,81),
                new Point(22,90),
                new Point(16,99)
            };
            // particle
            ParticleDescription particle = Global.CloneDescription("LongPathBlue");
            particle.SetTargetColor(0.3f,0,1.0f,1.0f);
            particle.SetOffsetVariation(0.1f);
            particle.SetReleaseInterval(2);
            particle.SetAnimateSize(false);
            particle.SetSize(0.65f);
            particle.SetLifeCycle(200);
            // make movement
            int halfOffset = offsets.length / 2;
            // halfOffset is 6 for the twelve offsets, so the distance from the middle runs 6, 5,
            // 4, 3, 2, 1, 0, 1, 2, 3, 4, 5 for i from 0 to 11.
            for (int i = 0; i < offsets.length; i++)
            {
                // get offset
                Point offset = offsets[i];
                // distance from the middle offset, used for size, life cycle and delay
                int absDelay = Math.abs(i - halfOffset);
                // Size and life cycle are largest at the middle offset and shrink toward the ends:
                // at i = 6 they are 0.75 and 420 ms, and at i = 0 they are 0.45 and 300 ms.
                particle.SetSize(0.75f - (absDelay * 0.05f));
                particle.SetLifeCycle(420 - (absDelay * 20));
                // spline movement that sweeps horizontally away from the weapon
                RoundedNonuniformSplineMovement movement = ((RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline));
                // All twelve streaks share a 1600 ms duration, so they differ only in offset,
                // size, life cycle and delay.
                movement.Duration = 1600;
                // Each streak starts at the weapon position plus its offset, mirrored by
                // xDirection and raised by offset.y. It ends 550 units further along the same row,
                // with a horizontal speed of 2.5 at the end.
                PushPosition(movement,weaponPosition.x + (offset.x * xDirection),weaponPosition.y - offset.y);
                PushVelocity(movement,0,0);
                PushPosition(movement,weaponPosition.x + ((offset.x + 550) * xDirection),weaponPosition.y - offset.y);
                PushVelocity(movement,2.5f * xDirection,0);
                // The start delay is 20 ms for each step from the middle, minus 20 ms: i = 0 waits
                // 100 ms, while i = 5 and i = 7 have a delay of 0.
                AttachParticleMotionFragments(movement,particle,0,(absDelay - 1) * 20);
            }
        }
        // pause
        Pause(500);
        // show subtitle
        ShowStandardEffectSubtitle(subtitles[0],1000);
        // hide
        RemoveStandardSpellHeader(header);
    }
}
