/*
 * Implements the Brace spell, priced at 5 Yellow with a cooldown of 4. It applies a
 * ModifyBlockingEffectiveness status effect to the caster and then grants a bonus move. The value
 * passed with the effect grows with the caster's Yellow, read in Apply before the returned
 * BasicFunc runs. Notify shows a green message particle and a growing shield at the str_def_value
 * widget.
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

public class Brace extends Spell {

    public Brace() {
        id = "BRACE";
        sound = "sp_brace";
        cost = new HashMap<GemType, Integer>();
        cost.put(GemType.Yellow, 5);
        icon = "img_spell_brace";
        effects = new String[] { "[BRACE_EFFECT0_HEAD]", "[BRACE_EFFECT0_BODY]" };
        title = GetTitleTag();
        subtitles = new String[] { GetEffectTag(0) };
        cooldown = 4;
        cooldownForAI = 4;
    }

    public BasicFunc Apply(final SpellParams params, final SpellNotify notify) {

        // numTurns adds one for each full 6 Yellow to a base of 5. With 13 Yellow, floor(2.17) =
        // 2, so numTurns is 7 and the status effect receives 7 * 2 + 1 = 15 together with 75. With
        // zero Yellow the values are 5 and 11.
        final int numTurns = (int)Math.floor((double)params.source.state.yellow / 6.0) + 5;
        final Brace spell = this;

        return new BasicFunc() {
            public void invoke() {

                // first pause
                Pause(500);

                // apply status effect
                ApplyStatusEffectTo(params.source, params, spell, "ModifyBlockingEffectiveness", (numTurns * 2) + 1, 75);

                // pause again
                Pause(1000);

                // second pause
                Pause(500);

                // award bonus move
                AwardBonusMove(params);
            }
        };
    }

    public void Notify(Grid grid, SpellNotify notify) {

        //show spell title
        ShowSpellInfo info = ShowStandardSpellHeader(title);

        //throw particleSystem
        ParticleDescription message = Global.CloneDescription("MessageGreen");
        // The message particles fade in from alpha 0 to 0.3 while shrinking from size 10 to 1, and
        // move 20 units along y from the widget over the 2000 ms path.
        message.SetAlpha(0);
        message.SetTargetAlpha(0.3f);
        message.SetNumParticlesToRelease(6);
        message.SetMaxParticles(6);
        message.SetLifetime(4000);
        message.SetLifeCycle(2000);
        message.SetVelocityVariation(0);
        message.SetSize(10);
        message.SetTargetSize(1);
        RoundedNonuniformSplineMovement path = WidgetPath(null, notify, new WidgetInfo[]{
                new WidgetInfo(1, "str_def_value", new Point(0, 0)),
                new WidgetInfo(1, "str_def_value", new Point(0, +20)),
        }, 0, 1.0f, null);
        path.Duration = 2000;
        AttachParticleMotionFragments(path, message, 0, 0);

        //throw shield
        ParticleDescription shield = Global.CloneDescription("Shield");
        // The shield grows from 0.6 to 1.8, the reverse of Bone Shield's. It is attached with a
        // 1200 ms delay, so it starts well after the message path has begun.
        shield.SetSize(0.6f);
        shield.SetTargetSize(1.8f);
        shield.SetNumParticlesToRelease(20);
        shield.SetMaxParticles(20);
        shield.SetOffsetVariation(0);
        shield.SetVelocityVariation(0);
        shield.SetLifeCycle(700);
        RoundedNonuniformSplineMovement showShield = WidgetPath(null, notify, new WidgetInfo[]{
                new WidgetInfo(1, "str_def_value", new Point(-2, 0)),
                new WidgetInfo(1, "str_def_value", new Point(-2, -10)),
        }, null, null, null);
        showShield.Duration = 1000;
        AttachParticleMotionFragments(showShield, shield, 0, 1200);

        //pause
        Pause(500);

        //show message
        ShowStandardEffectSubtitle(subtitles[0], 1000);

        //final pause
        Pause(500);

        //hide widget
        RemoveStandardSpellHeader(info);
    }
}
