/*
 * Implements the Bone Shield spell, priced at 8 Blue with a cooldown of 6 for both player and AI.
 * It applies a ModifyDefense status effect to the caster whose bonus is 10 for each Skull or
 * Skull5 gem on the board. Apply counts the skulls when it is called, not when the returned
 * BasicFunc runs, so the bonus reflects the board at cast time. Notify drops a skull particle
 * cloud on each skull gem and then shows a shrinking shield at the str_def_value widget.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemAt;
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

public class BoneShield extends Spell {

    public BoneShield() {
        id = "BONESHIELD";
        icon = "img_spell_bone_shield";
        sound = "sp_boneshield";
        cooldown = 6;
        cooldownForAI = 6;
        cost = new HashMap<GemType, Integer>();
        cost.put(GemType.Blue, 8);
        effects = new String[]{"[BONESHIELD_EFFECT0_HEAD]", "[BONESHIELD_EFFECT0_BODY]" };
        title = GetTitleTag();
        subtitles = new String[]{ GetEffectTag(0) };
    }

    public BasicFunc Apply(final SpellParams params, final SpellNotify notify) {

        // Apply reads params.grid with no null check, so it must be called with params and a grid
        // set.
        int skulls = params.grid.CountByName(GemType.Skull);
        skulls += params.grid.CountByName(GemType.Skull5);
        // For example, 3 Skull and 2 Skull5 gems give 5 skulls and a bonus of 50, and a board
        // without skulls gives 0.
        final int defBonus = 0 + (skulls * 10);
        final BoneShield spell = this;

        return new BasicFunc() {
            public void invoke() {

                // first pause
                Pause(500);

                // apply status effect
                ApplyStatusEffectTo(params.source, params, spell, "ModifyDefense", 10, 0, defBonus);

                // pause again
                Pause(1000);

                // second pause
                Pause(500);
            }
        };
    }

    /**
     * A null params or grid, or fewer than four Skull plus Skull5 gems, gives a default
     * SpellScore; otherwise the base score is used.
     */
    public SpellScore GetScore(SpellParams params) {

        if(params != null && params.grid != null) {

            int gems = params.grid.CountByName(GemType.Skull);
            gems += params.grid.CountByName(GemType.Skull5);

            if(gems < 4) {
                return new SpellScore();
            }
        }
        else {
            return new SpellScore();
        }

        return super.GetScore(params);
    }

    public void Notify(Grid grid, SpellNotify notify) {

        //show spell info header
        ShowSpellInfo info = ShowStandardSpellHeader(title);

        //grab all gems
        ArrayList<GemAt> gems = grid.GetAllGemsByName(GemType.Skull);
        // Skull5 positions are appended to the Skull list so that both kinds get the same particle
        // treatment.
        for(GemAt g: grid.GetAllGemsByName(GemType.Skull5))
            gems.add(g);

        //particle size scaled from the gem width
        float gemWidth = 0;
        for(GemAt g: gems) {
            BattleGem bg = (BattleGem)grid.Get(g.x, g.y);
            // The width is read only from the first gem's view and reused for every later gem.
            if(gemWidth == 0)
                gemWidth = bg.GetView().GetBoundingBoxLocal().Width;
            // Particle size scales with gem width against a reference width of 72: a 72-wide gem
            // gives 1.3 and a 54-wide gem gives 0.975.
            float scale = 1.3f * (gemWidth / 72f);

            RoundedNonuniformSplineMovement movement = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
            int fx = (int)bg.GetX();
            int fy = (int)bg.GetY();
            // The path moves only two units, from one above the gem's y to one below it, so the
            // skull trail stays nearly still over the gem for its 2800 ms.
            PushPosition(movement, fx, fy + 1);
            PushVelocity(movement, 0, 0);
            PushPosition(movement, fx, fy - 1);
            PushVelocity(movement, 0, 0);
            ParticleDescription red = Global.CloneDescription("FearSkulls");
            red.SetOffset(0,0,100);
            red.SetColor(0, 0, 0.8f, 0);
            red.SetTargetColor(0, 0, 0.8f, 0.3f);
            red.SetNumParticlesToRelease(10);
            red.SetMaxParticles(10);
            red.SetLifetime(2800);
            red.SetLifeCycle(2800);
            red.SetVelocityVariation(0.05f);
            red.SetSize(scale);
            red.SetAnimateSize(false);
            AddParticleTrail(movement, red, 0, 0, 2800);
        }
        // The shield starts at half the skull particles' 2800 ms lifetime, that is 1400 ms, so it
        // appears while the skull clouds are still alive.
        int delay = 2800 / 2;

        //throw it
        ParticleDescription shield = Global.CloneDescription("Shield");
        shield.SetColor(0, 0, 1, 0.3f);
        shield.SetTargetAlpha(0.7f);
        shield.SetSize(1.8f);
        shield.SetTargetSize(0.6f);
        shield.SetNumParticlesToRelease(20);
        shield.SetMaxParticles(20);
        shield.SetOffsetVariation(0);
        shield.SetVelocityVariation(0);
        shield.SetLifeCycle(1800);
        // The path runs between two offsets from the str_def_value widget, (-2, 5) and then (-2,
        // 4). The shield therefore stays almost still while it shrinks from size 1.8 to 0.6 over
        // 1800 ms.
        RoundedNonuniformSplineMovement showShield = WidgetPath(null, notify, new WidgetInfo[]{
                new WidgetInfo(1, "str_def_value", new Point(-2, 5)),
                new WidgetInfo(1, "str_def_value", new Point(-2, 4)),
        }, 0, 0.0f, null);
        showShield.Duration = 1800;
        AttachParticleMotionFragments(showShield, shield, 0, delay);

        //pause
        Pause(500);

        //show message
        ShowStandardEffectSubtitle(subtitles[0], 1000, null);

        //final pause
        Pause(500);

        //hide widget
        RemoveStandardSpellHeader(info);
    }
}
