/*
 * Stuns the opponent through a deferred Apply and plays a three-stage animation in Notify. Notify
 * circles the caster's spell button with lightning, then sends a rune from that button to the
 * caster's portrait. It then builds a fragment object showing the opponent's small portrait, which
 * jitters over the opponent's portrait position. A scheduler thread waits past the end of that
 * jitter and attaches a yellow explosion overlay to the fragment. Meanwhile the main Notify flow
 * goes on to the subtitle and header removal.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGemFragment;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GraphicAssetView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.ParticleView;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.HashMap;

public class Blackjack extends Spell {

    /**
     * Velocity variation applied to the yellow explosion particles.
     */
    static final int VARIATION = 14;
    /**
     * Duration in milliseconds of the jitter movement, and also the base of the delay before the
     * explosion overlay is added.
     */
    static final int EXPLOSION_DURATION = 1000;

	public Blackjack() {
		id="BLACKJACK";
		icon="img_spell_blackjack";
		sound="sp_blackjack";

		cost = new HashMap<GemType,Integer>();
		cost.put(GemType.Red, 10);
		cost.put(GemType.Green, 8);
		effects = new String[]{
				"[BLACKJACK_EFFECT0_HEAD]",
				"[BLACKJACK_EFFECT0_BODY]"
		};
		title = GetTitleTag();
		subtitles = new String[] {GetEffectTag(0)
		};
        cooldown = 4;
        cooldownForAI = 4;
	}

	public BasicFunc Apply(final SpellParams params, SpellNotify notify) {
        final Blackjack spell = this;
		return  new BasicFunc() {
            @Override
            public void invoke() {
                Pause(500);
                ApplyStatusEffectTo(params.target, params, spell, "Stun", 6, 6);
                Pause(1000);
                Pause(500);
            }
        };
	}

    @Override
    public void Notify(Grid grid, SpellNotify notify) {
        ShowSpellInfo info = ShowStandardSpellHeader(title);

        BattleGroundPlayer source = (BattleGroundPlayer)notify.client;

        // Particle Effect
        ParticleDescription desc = Global.CloneDescription("LightningPathYellow");
        desc.SetLifeCycle(500);
        desc.SetLifetime(1000l);
        desc.SetAlpha(0.0f);
        desc.SetTargetAlpha(0.4f);
        desc.SetAnimationStart(0);

        CircleWidget(source, GetSpellButtonWidgetName(notify),
                desc, 1000, 12);

        desc = Global.CloneDescription("RuneSpellYellow");
        desc.SetLifeCycle(100);
        desc.SetSize(0.4f);
        desc.SetAnimateSize(false);

        RoundedNonuniformSplineMovement movement = WidgetPath(null, notify,
                new WidgetInfo[] {
                        new WidgetInfo(1, GetSpellButtonWidgetName(notify),
                                new Point(0, 0)),
                        new WidgetInfo(2, "icon_portrait",
                                new Point(0, 0))
                }, null, null, null);
        movement.Duration = 1000;

        AttachParticleMotionFragments(movement, desc, 0, 1000);

        // From here on, source refers to the opponent, whose portrait position and hero drive the
        // rest of the animation.
        source = GetOpposingClient(source);

        Point pos = Spell.GetWidgetTargetPosition(source, "icon_portrait");

        // A portrait in the right half of the screen counts as the ally side, which later flips
        // the portrait image.
        boolean isAlly = (pos.x > Global.GetScreenWidth() / 2) ? true : false;

        Point offset;

        movement = (RoundedNonuniformSplineMovement)
            MovementManager.Construct(MovementType.RoundedNonuniformSpline);
        movement.Duration = EXPLOSION_DURATION;

        // Thirty points, each shifted by Global.Random(0, 3) on both axes, make the portrait
        // jitter around pos for EXPLOSION_DURATION.
        for (int i = 0; i < 30; i++) {
            offset = new Point(pos.x , pos.y );

            offset.x += Global.Random(0, 3);
            offset.y += Global.Random(0, 3);

            PushPosition(movement, offset.x, offset.y);
            PushVelocity(movement, 0.0f, 0.0f);
        }

        // A last point at the exact position lets the jitter come to rest on the portrait.
        PushPosition(movement, pos.x, pos.y);
        PushVelocity(movement, 0.0f, 0.0f);

        desc = Global.CloneDescription("YellowExplosion");
        desc.SetNumParticlesToRelease(60l);
        desc.SetReleaseInterval(10l);
        desc.SetLifeCycle(200);
        desc.SetMaxParticles(400);
        desc.SetAnimationStart(0);
        desc.SetVelocityVariation(VARIATION);
        desc.SetLifetime(3000l);

        final BattleGemFragment fragment = (BattleGemFragment)
                GameObjectManager.Construct(GameObjectType.BGMF);

        // The fragment is added to the effects menu's world and then placed at the opponent's
        // portrait position.
        SCREENS.EffectsMenu().GetWorld().AddChild(fragment);

        fragment.SetPos((int)pos.x, (int)pos.y);

        final GraphicAssetView assetView = (GraphicAssetView)
                GameObjectViewManager.Construct( GameObjectViewType.GOV_GRAPHICASSET,
                        source.hero.GetSmallPortrait());

        fragment.SetView(assetView);
        assetView.SetScale(1.0f);
        // The portrait's sorting value 25 and the explosion's 24 fix the order of the two views
        // relative to each other.
        assetView.SetSortingValue(25);

        fragment.SetMovementController(movement);

        // Want this on ally ? flip
        if (isAlly) {
            assetView.SetFlip(true);
        }

        final ParticleView explosion = new ParticleView(desc);

        explosion.SetSortingValue(24);

        Scheduler.AddChildThread(fragment, new Runnable() {
            @Override
            public void run() {
                try {
                    // Sleeps 1000 + 1100 = 2100 ms, which is 1100 ms after the jitter ends. If
                    // interrupted, the stack trace is printed and the overlay is added at once.
                    Thread.sleep(EXPLOSION_DURATION + 1100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The shared Vector2.Zero is reset to (0,0) before it is passed as the overlay
                // offset.
                Vector2.Zero.zero();
                fragment.AddOverlay("yellow_explosion",
                        explosion, Vector2.Zero);
            }
        }, "Particle Thread");

        Pause(500);

        ShowStandardEffectSubtitle(subtitles[0], 1000);

        Pause(500);

        RemoveStandardSpellHeader(info);
    }
}
