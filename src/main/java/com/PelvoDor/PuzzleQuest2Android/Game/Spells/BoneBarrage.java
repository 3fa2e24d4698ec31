/*
 * Defines a spell costing 16 red and 10 yellow gems that deals 20 health damage after a 500 ms
 * pause. Notify builds a game object showing the opponent's small portrait at the opponent's
 * portrait widget. It shakes the object along a jittered spline for 2200 ms and attaches a yellow
 * explosion particle overlay whose lifetime matches that duration. The header and subtitle calls
 * follow the same 500 ms pauses as the other spells.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGemFragment;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.ParticleView;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.HashMap;

public class BoneBarrage extends Spell
{
    public BoneBarrage()
    {
        id = "BONEBARRAGE";
        icon = "img_spell_bone_barrage";
        sound = "sp_bonebarrage";

        cost = new HashMap<>();
        cost.put(GemType.Red, 16);
        cost.put(GemType.Yellow, 10);

        effects = new String[]
        {
            "[BONEBARRAGE_EFFECT0_HEAD]",
            "[BONEBARRAGE_EFFECT0_BODY]"
        };

        title = GetTitleTag();

        subtitles = new String[1];
        subtitles[0] = GetEffectTag(0);
    }

    public BasicFunc Apply(final SpellParams params, SpellNotify notify)
    {
        return new BasicFunc()
        {
            public void invoke()
            {
                Pause(500);

                // The damage is a fixed 20 and does not depend on any state read at cast time.
                DamageHealth(params, 20);

                Pause(1000);

                Pause(500);
            }
        };
    }

    public void Notify(Grid grid, final SpellNotify notify)
    {
        final ShowSpellInfo info = ShowStandardSpellHeader(title);

        {
            // Positions come from the opposing client's widgets, not the caster's, so the effect
            // appears over the opponent's portrait.
            BattleGroundPlayer opponent = GetOpposingClient((BattleGroundPlayer) notify.client);
            Point sp = GetWidgetTargetPosition(opponent, "icon_portrait");
            int halfScreenWidth = Global.GetScreenWidth() / 2;

            // sign becomes 1 when the opponent's portrait is on the right half of the screen, and
            // that later flips the portrait view. On the left half it stays 0 and the view is left
            // unflipped.
            int sign = 0;
            if ( sp.x > halfScreenWidth )
                sign = 1;


            RoundedNonuniformSplineMovement mover = (RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline);
            mover.Duration = 2200;

            // Thirty positions, each nudged by a small random offset and all with zero velocity,
            // make the spline jitter around the portrait. The final exact position returns it to
            // sp when the 2200 ms end.
            for ( int i = 0; i < 30; i++ )
            {
                PushPosition(mover, sp.x + Global.Random(0,3), sp.y + Global.Random(0,3));
                PushVelocity(mover, 0.0f, 0.0f);
            }

            PushPosition(mover, sp.x, sp.y);
            PushVelocity(mover, 0.0f, 0.0f);

            ParticleDescription burst = Global.CloneDescription("YellowExplosion");

            // Sixty particles are released every 10 ms, capped at 400 alive at once, with a 2200
            // ms lifetime to match the mover.
            burst.SetNumParticlesToRelease(60);
            burst.SetReleaseInterval(10);
            burst.SetLifeCycle(200);
            burst.SetMaxParticles(400);
            burst.SetAnimationStart(0);
            burst.SetVelocityVariation(14.0f);
            burst.SetLifetime(2200);

            BattleGemFragment fragment = (BattleGemFragment)GameObjectManager.Construct(GameObjectType.BGMF);
            // The fragment joins the effects menu's world before its position, view and mover are
            // set.
            SCREENS.EffectsMenu().GetWorld().AddChild(fragment);
            fragment.SetPos(sp.x, sp.y);
            GameObjectView view = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, opponent.hero.GetSmallPortrait());
            fragment.SetView(view);
            view.SetScale(1.0f);
            // The portrait view sorts at 25 and the particle view below at 24, which keeps the two
            // in a fixed order relative to each other.
            view.SetSortingValue(25);

            fragment.SetMovementController(mover);

            if (sign != 0)
                view.SetFlip(true);

            ParticleView pv = new ParticleView(burst);
            pv.SetSortingValue(24);

            // reset the shared zero vector before using it as the overlay offset
            Vector2.Zero.zero();

            // The burst is attached as a named overlay on the fragment with a zero offset, so it
            // is centred on the shaking portrait.
            fragment.AddOverlay("yellow_explosion", pv, Vector2.Zero);
        }

        Pause(500);

        ShowStandardEffectSubtitle(subtitles[0], 1000, null);

        Pause(500);

        RemoveStandardSpellHeader(info);
    }
}
