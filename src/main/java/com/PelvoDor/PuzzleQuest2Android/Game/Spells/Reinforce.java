/*
 * Defines a spell that costs 4 black and 3 green gems and turns every Power gem on the board into
 * health. Apply counts the Power gems and stores the count in params.notify.iparams. It selects
 * those gems to be replaced with Power gems, then returns a deferred action that explodes them and
 * restores that many health. Notify bursts blood at the spell button and sends one red rune
 * particle from the button, through each gem listed in notify.gemx and notify.gemy, to the
 * portrait.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;
import java.util.HashMap;

public class Reinforce extends Spell
{
    public Reinforce()
    {
        id = "REINFORCE";
        icon = "img_spell_reinforce";
        sound = "sp_reinforce";

        // The base animation length. Apply divides it among the exploding gems, while Notify uses
        // it whole for each rune path.
        effectDuration = 2000;

        cost = new HashMap<GemType, Integer>();
        cost.put(GemType.Black, 4);
        cost.put(GemType.Green, 3);

        effects = new String[2];
        effects[0] = "[REINFORCE_EFFECT0_HEAD]";
        effects[1] = "[REINFORCE_EFFECT0_BODY]";

        title = GetTitleTag();
        subtitles = new String[1];
        subtitles[0] = GetEffectTag(0);
    }

    public BasicFunc Apply(final SpellParams params, final SpellNotify notify)
    {
        // Counted before the replacement is selected. This part of Apply runs at once, not inside
        // the returned function.
        int bonus = params.grid.CountByName(GemType.Power);
        params.notify.iparams.add(bonus);

        ArrayList<GemType> replacements = new ArrayList<GemType>();
        replacements.add(GemType.Power);
        // The replacement list holds only GemType.Power, and the count limits how many gems are
        // selected.
        SelectGemsToReplace(params, GemType.Power, replacements, bonus);

        // The +1 keeps the divisor at least 1. With 0 Power gems the duration is 2000, with 3 it
        // is 500, and with 7 it is 250.
        final int duration = effectDuration / (bonus + 1);

        return new BasicFunc()
        {
            public void invoke()
            {
                Pause(500);
                ExplodeGemByName(params, GemType.Power, false, duration);
                // With no Power gems nothing is restored, though the explosion call and the pauses
                // still run.
                if(bonus > 0) RestoreHealth(params, bonus);
                Pause(500);
            }
        };
    }

    public void Notify(Grid grid, SpellNotify notify)
    {
        ShowSpellInfo info = ShowStandardSpellHeader(title);

        BattleGroundPlayer BP = (BattleGroundPlayer)notify.client;
        // Each rune travels from the spell button, through its gem, to the portrait.
        Point origin = GetWidgetTargetPosition(BP, Spell.GetSpellButtonWidgetName(notify));
        Point destination = GetWidgetTargetPosition(BP, "icon_portrait");

        AttachParticleMotionFragment(origin, Global.CloneDescription("Bloodsplosion"), 500);

        int duration = effectDuration;
        int xoffset = Global.GetScreenOffset();

        // gemx and gemy are parallel lists read with the same index, so gemy must be at least as
        // long as gemx.
        for(int i = 0; i < notify.gemx.size(); i++)
        {
            int x = notify.gemx.get(i);
            int y = notify.gemy.get(i);

            RoundedNonuniformSplineMovement spell_path = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);

            // Grid cell to world pixels to screen coordinates, so the path can pass through the
            // gem's on-screen spot.
            Vector2 gem_position = SCREENS.BattleGameMenu().ConvertWorldCoordsToScreenCoords(SCREENS.BattleGameMenu().GetWorld().GemCoordToPixel(x, y));

            PushPosition(spell_path, origin.x, origin.y);
            // Each point gets a random velocity from Global.Random(-1, 2), so every rune follows a
            // slightly different curve.
            PushVelocity(spell_path, Global.Random(-1, 2), Global.Random(-1, 2));

            // minus x offset because we draw it on the global display which is shifted.
            PushPosition(spell_path, gem_position.x - xoffset, gem_position.y);
            PushVelocity(spell_path, Global.Random(-1, 2), Global.Random(-1, 2));

            PushPosition(spell_path, destination.x, destination.y);
            PushVelocity(spell_path, Global.Random(-1, 2), Global.Random(-1, 2));

            spell_path.Duration = duration;

            AttachParticleMotionFragments(spell_path, Global.CloneDescription("RuneSpellRed"), 0, 0);
        }

        Pause(500);

        // The subtitle lasts the full effectDuration of 2000, matching the length of each rune
        // path.
        ShowStandardEffectSubtitle(subtitles[0], duration);

        Pause(500);

        RemoveStandardSpellHeader(info);
    }
}
