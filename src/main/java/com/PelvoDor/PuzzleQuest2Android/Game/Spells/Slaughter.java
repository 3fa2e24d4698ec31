/*
 * Defines the Slaughter spell: the constructor sets its identity, its cooldown, its Blue gem cost
 * and its text tags, and two methods keep game logic apart from presentation. Apply does no work
 * when called. It returns a BasicFunc that, when invoked, puts the "DamageBySkullOnActivation"
 * status effect on the caster, with pauses around it. Notify animates the cast from the grid as it
 * currently stands: it shows a header, particle circles around both weapon icons and a trail over
 * every skull gem, then a subtitle before the header is removed.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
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

public class Slaughter extends Spell
{
    // constructor
    public Slaughter()
    {
        // set vars
        id = "SLAUGHTER";
        icon = "img_spell_slaughter";
        sound = "sp_slaughter";
        // One chained assignment sets both the player cooldown and the AI cooldown to the same
        // value.
        cooldownForAI = cooldown = 11;
        // cost
        cost = new HashMap<GemType,Integer>();
        cost.put(GemType.Blue,16);
        // effects
        effects = new String[]
        {
            "[SLAUGHTER_EFFECT0_HEAD]",
            "[SLAUGHTER_EFFECT0_BODY]"
        };
        // text
        title = GetTitleTag();
        subtitles = new String[1];
        subtitles[0] = GetEffectTag(0);
    }

    // apply spell
    public BasicFunc Apply(final SpellParams params,final SpellNotify notify)
    {
        // Captures the spell for the anonymous BasicFunc, where a bare this would refer to the
        // BasicFunc itself.
        final Spell spell = this;
        return new BasicFunc()
        {
            // The pauses surround the effect so the whole invocation lasts 2000 ms: 500 before it,
            // then 1000 and 500 after.
            @Override public void invoke()
            {
                // apply pause
                Pause(500);
                // apply now
                ApplyStatusEffectTo(params.source,
                                    params,
                                    spell,
                                    "DamageBySkullOnActivation",
                                    21);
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
        // get client (attacker)
        BattleGroundPlayer caster = (BattleGroundPlayer)notify.client;
        // get particle
        ParticleDescription particle = Global.CloneDescription("LongPathBlue");
        // This small blue description is used only for the two weapon circles; the loop below
        // reassigns the variable to a new clone for each gem.
        particle.SetSize(0.15f);
        // show circle around widget
        CircleWidget(caster,"icon_weapon1_ready", particle, 2000, 5);
        CircleWidget(caster,"icon_weapon2_ready", particle, 2000, 5);
        // show particles for every gem
        ArrayList<GemAt> gems = grid.GetAllGemsByName(GemType.Skull);
        // Both skull variants are gathered into one list so that each gets the same trail.
        gems.addAll(grid.GetAllGemsByName(GemType.Skull5));
        // Each trail path adds the battle menu's x position to the gem's x coordinate.
        short offset = SCREENS.BattleGameMenu().xGetX();
        for (GemAt gem : gems)
        {
            IGridGem fetched = grid.Get(gem.x,gem.y);
            // Scales the particle to the gem's on-screen width: a gem exactly LARGE_GEM_SIZE wide
            // gives 1.4, and one half that width gives 0.7.
            float size = 1.4f * ((float)((GameObject)fetched).GetView().GetBoundingBoxWorld().Width / BattleGroundConstants.LARGE_GEM_SIZE);
            RoundedNonuniformSplineMovement movement = ((RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline));
            // A two-point path that runs from one unit above the gem to one unit below it, with
            // zero velocity at both ends.
            PushPosition(movement,fetched.getX() + offset,fetched.getY() + 1.0f);
            PushVelocity(movement,0,0);
            PushPosition(movement,fetched.getX() + offset,fetched.getY() - 1.0f);
            PushVelocity(movement,0,0);
            // particle
            particle = Global.CloneDescription("FearSkulls");
            particle.SetOffset(0,0,100);
            // The start colour and the target colour differ only in their last component, which
            // goes from 0 to 0.5.
            particle.SetColor(0,0,0.8f,0.0f);
            particle.SetTargetColor(0,0,0.8f,0.5f);
            // Releasing 10 particles with a cap of 10 gives a single burst over each gem.
            particle.SetNumParticlesToRelease(10);
            particle.SetMaxParticles(10);
            // Lifetime and life cycle both equal the 2000 ms trail duration passed to
            // AddParticleTrail.
            particle.SetLifetime(2000);
            particle.SetLifeCycle(2000);
            particle.SetVelocityVariation(0.05f);
            particle.SetSize(size);
            particle.SetAnimateSize(false);
            AddParticleTrail(movement,particle,0,0,2000);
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
