/*
 * FetchCommand picks one of five mana colours when cast and explodes every gem of that colour on
 * the board. Apply records the colour name in notify.sparams, which is cleared first so the name
 * is always entry 0. Notify reads it back and places a fading message particle over each matching
 * gem. The particles appear in a staggered sequence before the subtitle shows.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGem;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemAt;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.HashMap;

public class FetchCommand extends Spell
{
    /**
     * These are the five colours that the spell can pick from.
     */
    protected GemType[] MANA_POOLS =
    {
            GemType.Red,   GemType.Green,
            GemType.Blue,  GemType.Yellow,
            GemType.Black
    };

    public FetchCommand()
    {
        this.id = "FETCHCOMMAND";
        this.icon = "img_spell_fetch";
        this.sound = "sp_fetchcommand";
        this.cost = new HashMap<GemType, Integer>()
        {{
                put(GemType.Yellow, 9);
        }};
        this.effects = new String[]
        {
                "[FETCHCOMMAND_EFFECT0_HEAD]",
                "[FETCHCOMMAND_EFFECT0_BODY]",
        };
        this.title = this.GetTitleTag();
        this.subtitles = new String[]
                {
                        this.GetEffectTag(0)
                };
    }

    public BasicFunc Apply(final SpellParams params, SpellNotify notify)
    {
        // Global.Random picks an index into MANA_POOLS, so any of the five colours can be chosen.
        int i = Global.Random(0, this.MANA_POOLS.length);

        final GemType randomPool = this.MANA_POOLS[i];

        notify.sparams.clear();
        notify.sparams.add(randomPool.toString());

        return new BasicFunc()
        {
            public void invoke()
            {
                Spell.Pause(500);

                // Every gem with the chosen name is exploded.
                Spell.ExplodeGemByName(params,randomPool,true,100);

                Spell.Pause(500);
            }
        };
    }

    public void Notify(Grid grid, SpellNotify notify)
    {
        ShowSpellInfo header = this.ShowStandardSpellHeader(this.title);
        String color = notify.sparams.get(0);
        // The grid lookup uses the colour name as Apply stored it. The Black-to-Purple rename on
        // the next lines only changes the particle asset names.
        ArrayList<GemAt> gems = grid.GetAllGemsByName(GemType.valueOf(color));

        if(color.equals("Black")) color = "Purple";
        int i = 0;
        // The battle menu's X position is added to each gem's x, which moves grid coordinates into
        // the space where the particles are drawn.
        short off = SCREENS.BattleGameMenu().GetX();
        float xp;
        float yp;
        float scale;

        for(GemAt gemAt : gems)
        {
            int deployPoint;
            // A null entry or an empty cell ends the loop, so no gem after that point gets a
            // particle.
            if(gemAt == null) break;

            BattleGem gem = (BattleGem)grid.Get(gemAt.x,gemAt.y);

            if(gem == null) break;

            // The particle size follows the gem's on-screen width compared with the large gem
            // size. A gem drawn at exactly LARGE_GEM_SIZE gets a scale of 1.3.
            scale = 1.3f * gem.GetView().GetBoundingBoxWorld().Width / BattleGroundConstants.LARGE_GEM_SIZE;

            i++;

            // i is incremented before use, so the first gem gets 1100 ms, the second 1200 ms, and
            // so on. The same value is used as the start, lifetime and life cycle, so later gems
            // appear later and last longer.
            deployPoint = i * 100 + 1000;

            xp = gem.GetX() + off;
            yp = gem.GetY();

            RoundedNonuniformSplineMovement dove = (RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline);

            // The spline moves only 2 units, from just below the gem to just above it, so the
            // particle barely drifts.
            PushPosition(dove, xp, 1.0f + yp);
            PushVelocity(dove, 0, 0);
            PushPosition(dove, xp, yp - 1.0f);
            PushVelocity(dove, 0, 0);

            ParticleDescription dfx = Global.CloneDescription(String.format("Message%s", color));
            dfx.SetOffset( 0, 0, 100);
            dfx.SetAlpha( 0.2f);
            dfx.SetTargetAlpha( 1.0f);
            dfx.SetNumParticlesToRelease(10);
            dfx.SetMaxParticles(10);
            dfx.SetLifetime( deployPoint);
            dfx.SetLifeCycle( deployPoint);
            dfx.SetVelocityVariation( 0.05f);
            dfx.SetSize(scale);
            dfx.SetAnimateSize(false);

            AttachParticleMotionFragments(dove, dfx, deployPoint, 0);
        }

        this.Pause(500);

        this.ShowStandardEffectSubtitle(this.subtitles[0], 1000, null);

        this.Pause(500);

        this.RemoveStandardSpellHeader(header);
    }
}
