/*
 * Turns every gem of one chosen mana colour into skulls, and grants a bonus move when the caster
 * held at least 25 red mana at cast time. Apply reads the targeted gem's type and stores its count
 * and name in the spell notification. It returns a deferred BasicFunc that does the replacement
 * between pauses. Notify reads the stored name back, finds each gem of that type on the grid and
 * plays a red skull particle burst on each. It then shows the effect subtitle and removes the
 * header.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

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
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;
import java.util.HashMap;

public class BerzerkRage extends Spell {
    public BerzerkRage() {
        id = "BERZERKRAGE";
        icon = "img_spell_berzerk_rage";
        sound = "sp_berzerkrage";
        requiresTarget = true;
        // Targeting is limited to the GemType.mana types, and Apply takes the spell's gem type
        // from whatever gem sits at the chosen cell.
        targetOnly = new ArrayList<>();
        for(GemType gem : GemType.mana)
            targetOnly.add(gem);
        targetText = "[WEAKEN_TARGETTEXT]";
        cost = new HashMap<>();
        cost.put(GemType.Red, 22);
        cost.put(GemType.Green, 12);
        effects = new String[]{
                "[BERZERKRAGE_EFFECT0_HEAD]",
                "[BERZERKRAGE_EFFECT0_BODY]"
        };
        title = GetTitleTag();
        subtitles = new String[]{GetEffectTag(0)
        };
    }

    public BasicFunc Apply(final SpellParams params, SpellNotify notify) {

        final GemType gemType = params.grid.Get(params.targetX,params.targetY).getDef().name;

        // find number of target gems on grid
        params.notify.iparams.add(params.grid.CountByName(gemType));
        params.notify.sparams.add(gemType.toString());

        // Red mana is captured here, not when invoke runs, so the 25-or-more check uses the
        // caster's red mana at the moment Apply is called.
        final int redMana = params.source.state.red;

        return new BasicFunc() {

            public void invoke() {
                Spell.Pause(500);
                Spell.ReplaceGems(params, gemType, GemType.Skull, 100);
                Spell.Pause(1000);
                if (redMana >= 25)
                    Spell.AwardBonusMove(params);
                Spell.Pause(500);
            }
        };
    }

    public SpellScore GetScore(SpellParams params) {
        return super.GetScore(params);
    }

    public void Notify(final Grid grid, SpellNotify notify) {
        final ShowSpellInfo info = ShowStandardSpellHeader(title);

        Vector2 pos = SCREENS.BattleGameMenu().ConvertWorldCoordsToScreenCoords(0, 0);
        pos.x -= Global.GetScreenOffset();
        pos.y = Global.GetScreenHeight() - pos.y;

        // valueOf on the string added in Apply resolves only if GemType's toString returns the
        // constant's name; an unknown name throws IllegalArgumentException.
        ArrayList<GemAt> gems = grid.GetAllGemsByName(GemType.valueOf(notify.sparams.get(0)));
        float oscale = 0.0f;
        Vector2 boardOffset = SCREENS.BattleGameMenu().ConvertWorldCoordsToScreenCoords(0, 0);
        for (int i = 0; i < gems.size(); i++) {
            final IGridGem gem = grid.Get(gems.get(i).x, gems.get(i).y);

            // The width of the first gem's world bounding box is measured once and reused for
            // every later gem.
            if(oscale == 0.0f )
                oscale = ((GameObject) gem).GetView().GetBoundingBoxWorld().Width;
            // Particle size scales against a 72-unit gem: a 72-wide gem gives 1.3 and a 36-wide
            // gem gives 0.65.
            float scale = 1.3f*(oscale/72.0f);
            // Lifetime is staggered by 100 ms per gem, so the first gem's burst lasts 1000 ms and
            // the fourth's 1300 ms.
            int time = i*100 + 1000;
            int gemx = gem.getX();
            int gemy = gem.getY();
            // Gem coordinates are shifted by the screen position of world origin (0,0) to place
            // the burst in screen space.
            int x = gemx + (int) boardOffset.x;
            int y = gemy + (int) boardOffset.y;

            RoundedNonuniformSplineMovement movementBase = (RoundedNonuniformSplineMovement)
                    MovementManager.Construct(MovementType.RoundedNonuniformSpline);

            // Two points one pixel above and below the gem, both with zero velocity, keep the
            // particle trail essentially stationary on that gem.
            PushPosition(movementBase, x, y + 1);
            PushVelocity(movementBase, 0.0f, 0.0f);

            PushPosition(movementBase, x, y - 1);
            PushVelocity(movementBase, 0.0f, 0.0f);

            ParticleDescription desc = Global.CloneDescription("FearSkulls");
            desc.SetOffset(0.0f, 0.0f, 100.0f);
            desc.SetColor(0.8f,0.2f,0.2f,1.0f);
            desc.SetTargetColor(0.8f,0.2f,0.2f,1.0f);
            desc.SetNumParticlesToRelease(10l);
            desc.SetMaxParticles(10);
            desc.SetLifetime(time);
            desc.SetLifeCycle(time);
            desc.SetVelocityVariation(0.05f);
            desc.SetSize(scale);
            desc.SetAnimateSize(false);

            AddParticleTrail(movementBase, desc, 0, 0, time);
        }

        Pause(500);

        ShowStandardEffectSubtitle(subtitles[0], 1000);

        Pause(500);

        RemoveStandardSpellHeader(info);
    }
}
