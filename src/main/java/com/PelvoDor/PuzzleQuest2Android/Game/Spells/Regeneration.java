/*
 * Defines a spell that costs 6 green gems and, once invoked, calls RestoreHealth with a fixed 3
 * and then AwardBonusMove. GetScore makes the spell score nothing when the caster's state is
 * missing or its health is at maximum; otherwise it defers to the base scoring. Notify circles the
 * spell button with green lightning and holds a yellow beam on the caster's portrait, then shows
 * the subtitle.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.HeroState;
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

public class Regeneration extends Spell
{
    public Regeneration()
    {
        id = "REGENERATION";
        icon = "img_spell_regeneration";
        sound = "sp_regeneration";

        cost = new HashMap<GemType, Integer>();
        cost.put(GemType.Green, 6);

        effects = new String[2];
        effects[0] = "[REGENERATION_EFFECT0_HEAD]";
        effects[1] = "[REGENERATION_EFFECT0_BODY]";

        title = GetTitleTag();
        subtitles = new String[1];
        subtitles[0] = GetEffectTag(0);
    }

    public BasicFunc Apply(final SpellParams params, final SpellNotify notify)
    {
        // The returned function does nothing until invoke is called; the heal and the bonus move
        // then run in order, with pauses around them.
        return new BasicFunc()
        {
            public void invoke()
            {
                Pause(500);
                RestoreHealth(params, 3);
                Pause(1000);
                // Comes after the heal and a 1000 pause, so the bonus move is granted only once
                // the heal step has run.
                AwardBonusMove(params);
                Pause(500);
            }
        };
    }

    public SpellScore GetScore(SpellParams params)
    {
        // Each link from params to state is checked, so a partial SpellParams gets a default
        // SpellScore instead of a NullPointerException.
        if(
            params == null ||
            params.source == null ||
            params.source.state == null
        )
            return new SpellScore();

        HeroState state = params.source.state;
        // This is an exact equality test. Only health equal to max_health skips the base score;
        // any other value, including a higher one, falls through to super.GetScore.
        if (state.health == state.max_health) return new SpellScore(); else return super.GetScore(params);
    }

    public void Notify(Grid grid, SpellNotify notify)
    {
        ShowSpellInfo info = ShowStandardSpellHeader(title);

        // notify.client must be a BattleGroundPlayer; any other type throws ClassCastException
        // here.
        BattleGroundPlayer BP = (BattleGroundPlayer)notify.client;
        // The lightning runs a 1000 life cycle and starts its animation at 500, while CircleWidget
        // below runs for 2000.
        ParticleDescription lightning_green = Global.CloneDescription("LightningPathGreen");
        lightning_green.SetLifeCycle(1000);
        lightning_green.SetAnimationStart(500);

        CircleWidget(BP, Spell.GetSpellButtonWidgetName(notify), lightning_green, 2000, 12);

        Point point = GetWidgetTargetPosition(BP, "icon_portrait");

        // Two points one unit apart at the portrait with zero velocity keep the beam fixed on the
        // portrait for the full 2000 duration.
        RoundedNonuniformSplineMovement spell_path = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);

        spell_path.Duration = 2000;

        PushPosition(spell_path, point.x, point.y);
        PushVelocity(spell_path, 0, 0);
        PushPosition(spell_path, point.x, point.y+1);
        PushVelocity(spell_path, 0, 0);

        // The beam releases one particle every 50 with at most 2 alive, starting at size 5 with a
        // target size of 0.5.
        ParticleDescription ray_yellow = Global.CloneDescription("YellowBeam");
        ray_yellow.SetAlpha(0.52f);
        ray_yellow.SetSize(5);
        ray_yellow.SetTargetSize(0.5f);
        ray_yellow.SetNumParticlesToRelease(1);
        ray_yellow.SetReleaseInterval(50);
        ray_yellow.SetLifeCycle(2000);
        ray_yellow.SetMaxParticles(2);
        ray_yellow.SetAnimationStart(1000);

        AttachParticleMotionFragments(spell_path, ray_yellow, 0, 0);

        Pause(500);

        ShowStandardEffectSubtitle(subtitles[0], 1000);

        // Together with the earlier 500 pause, this keeps the header up around the 1000 subtitle.
        Pause(500);

        RemoveStandardSpellHeader(info);
    }
}
