/*
 * Defines a 12-red, 6-green spell that explodes every Skull and Skull5 gem and stuns the target
 * for a time scaled by how many there were. Apply counts both gem types at once and returns a
 * closure that explodes them and applies the Stun. Notify plays a red particle effect over each
 * plain Skull gem between the standard header and subtitle.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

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

import java.util.ArrayList;
import java.util.HashMap;

public class SkullCrusher extends Spell {
    public SkullCrusher () {
        id   = "SKULLCRUSHER";
        cost = new HashMap<GemType,Integer>();
        cost.put(GemType.Red, 12);
        cost.put(GemType.Green,6);
        icon = "img_spell_skull_crusher";
        sound = "sp_skullcrusher";
        effects = new String[] {
                "[SKULLCRUSHER_EFFECT0_HEAD]",
                "[SKULLCRUSHER_EFFECT0_BODY]",
        };
        title = GetTitleTag();
        subtitles = new String[] {
            GetEffectTag(0)
        };
        cooldownForAI = 3;
        cooldown = 3;
    }
    @Override
    public BasicFunc Apply(SpellParams params, SpellNotify notify) {
        // Captured because inside the anonymous BasicFunc, this would refer to the closure rather
        // than the spell that ApplyStatusEffectTo is given.
        final SkullCrusher spell = this;

        int n = params.grid.CountByName(GemType.Skull) + params.grid.CountByName(GemType.Skull5);
        // One extra step per full five skulls: 7 skulls gives floor(1.4) + 1 = 2, so Stun is
        // applied with 4; no skulls still gives 1, and so a value of 2.
        final int numturns = (int) Math.floor(n / 5.0) + 1;

        return (new BasicFunc() {
            @Override
            public void invoke() {
                Pause(500);

                ExplodeGemByName(params, GemType.Skull, false, 100);
                ExplodeGemByName(params, GemType.Skull5, false, 100);
                ApplyStatusEffectTo(params.target, params, spell, "Stun", numturns * 2, 0, 0);

                Pause(1000);
                Pause(500);
            }
        });
    }

    @Override
	public void Notify(Grid grid, SpellNotify notify) {
		ShowSpellInfo spellinfo = ShowStandardSpellHeader(title);

        /* Do the board animation */
        float size = 0;
        int i = 0;
        // Only plain Skull gems are animated; Skull5 gems are exploded by Apply but get no effect
        // here.
        ArrayList<GemAt> h = grid.GetAllGemsByName(GemType.Skull);

        /* Get our start position */
        short ox = SCREENS.BattleGameMenu().xGetX();
        for (GemAt ga : h) {
            IGridGem gem = grid.Get(ga.x, ga.y);
            // The size is read from the first gem's bounding box only and reused for the rest, so
            // every effect is scaled to 1.2 times its ratio to LARGE_GEM_SIZE.
            if (size == 0) {
                GameObject o = (GameObject) gem;
                size = o.GetView().GetBoundingBoxWorld().Width;
            }
            float s = 1.2f * (size / BattleGroundConstants.LARGE_GEM_SIZE);
            // Each later skull lasts 100 ms longer (500, 600, 700 ms and so on), and this one
            // value sets the lifetime, the life cycle and the trail time.
            int duration = 500 + (i * 100);

            ParticleDescription p = Global.CloneDescription("FearSkulls");
            RoundedNonuniformSplineMovement m = (RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline);
            float cx = gem.getX() + ox, cy = gem.getY();
            // Two points 2 units apart vertically around the gem centre, with zero velocity at
            // both, offset in x by the menu's x.
            PushPosition(m, cx, 1.0f + cy);
            PushVelocity(m, 0, 0);
            PushPosition(m, cx, cy - 1.0f);
            PushVelocity(m, 0, 0);

            /* Move the skulls up and down for a spell effect */
            p.SetOffset(0, 0, 100);
            // Only the fourth component changes, going from 0 toward 0.5.
            p.SetColor(0.8f, 0.2f, 0.2f, 0.0f);
            p.SetTargetColor(0.8f, 0.2f, 0.2f, 0.5f);
            p.SetNumParticlesToRelease(10L);
            p.SetMaxParticles(10);
            p.SetAnimateSize(false);
            p.SetLifetime(duration);
            p.SetLifeCycle(duration);
            p.SetVelocityVariation(0.05f);
            p.SetSize(s);

            AddParticleTrail(m, p, 0, 0, duration);

            i++;
        }

        Pause(500);
        ShowStandardEffectSubtitle(subtitles[0], 1000);
		Pause(500);

        RemoveStandardSpellHeader(spellinfo);
	}
}
