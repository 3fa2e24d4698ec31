/*
 * Implements the Brutality spell, priced at 8 Blue and 5 Red with a cooldown of 7. It applies a
 * ModifyAttack status effect carrying BRUTALITY_BONUS to the caster. Notify adds a game object to
 * the effects world that shows the caster's small portrait. The object shakes near the portrait
 * widget for EXPLOSION_DURATION while a red explosion particle overlay rides on it, and a yellow
 * particle circles the same widget.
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

public class Brutality extends Spell {

    /**
     * This value is passed as the ModifyAttack amount in Apply, and being protected it can be
     * changed by subclasses.
     */
    protected int BRUTALITY_BONUS = 100;
    /**
     * It sets both the shake movement's duration and the explosion particles' lifetime, so the two
     * end together.
     */
    protected int EXPLOSION_DURATION = 2000;
    /**
     * Velocity variation handed to the red explosion particles.
     */
    protected int VARIATION = 14;

    public Brutality() {
        id = "BRUTALITY";
        icon = "img_spell_brutality";
        sound = "sp_brutality";
        cooldownForAI = 7;
        cooldown = 7;
        cost = new HashMap<GemType, Integer>();
        cost.put(GemType.Blue, 8);
        cost.put(GemType.Red, 5);
        effects = new String[]{"[BRUTALITY_EFFECT0_HEAD]", "[BRUTALITY_EFFECT0_BODY]" };
        title = GetTitleTag();
        subtitles = new String[]{ GetEffectTag(0) };
    }

    public BasicFunc Apply(final SpellParams params, final SpellNotify notify) {

        final Brutality spell = this;

        return new BasicFunc() {
            public void invoke() {

                // first pause
                Pause(500);

                // apply status effect
                ApplyStatusEffectTo(params.source, params, spell, "ModifyAttack", 13, BRUTALITY_BONUS, 0);

                // pause again
                Pause(1000);

                // second pause
                Pause(500);
            }
        };
    }

    public void Notify(Grid grid, SpellNotify notify) {

        // show spell info header
        ShowSpellInfo info = ShowStandardSpellHeader(title);

        //get the client/widget info
        //clients are using client/widget addressing for notifications
        BattleGroundPlayer player = (BattleGroundPlayer)notify.client;
        Point widgetTarget = GetWidgetTargetPosition(player, "icon_portrait");
        // The portrait is mirrored when its widget lies in the right half of the screen. With a
        // screen width of 800, a widget at x 600 is past 400 and flips.
        boolean flipExplosion = widgetTarget.x > Global.GetScreenWidth() / 2;

        //coordinates
        RoundedNonuniformSplineMovement explodeMovement = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
        explodeMovement.Duration = EXPLOSION_DURATION;
        // Thirty points shifted by small non-negative random amounts make the object shake in
        // place. The final point is the widget position itself, so the shake ends exactly there.
        for(int i=0; i<30; i++) {
            PushPosition(explodeMovement, widgetTarget.x + Global.Random(0, 3), widgetTarget.y + Global.Random(0, 3));
            PushVelocity(explodeMovement, 0, 0);
        }
        PushPosition(explodeMovement, widgetTarget.x, widgetTarget.y);
        PushVelocity(explodeMovement, 0, 0);

        //particle effect
        ParticleDescription dmFX = Global.CloneDescription("RedExplosion");
        dmFX.SetNumParticlesToRelease(60);
        dmFX.SetReleaseInterval(10);
        dmFX.SetLifeCycle(200);
        dmFX.SetMaxParticles(400);
        dmFX.SetAnimationStart(0);
        dmFX.SetVelocityVariation(VARIATION);
        dmFX.SetLifetime(EXPLOSION_DURATION);

        //build explosion
        BattleGemFragment dm = (BattleGemFragment)GameObjectManager.Construct(GameObjectType.BGMF);
        SCREENS.EffectsMenu().GetWorld().AddChild(dm);
        dm.SetPos(widgetTarget.x, widgetTarget.y);

        // spawn gfx
        GameObjectView caster_picture = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, player.hero.GetSmallPortrait());
        dm.SetView(caster_picture);
        caster_picture.SetScale(1.0f);
        // The portrait gets sorting value 25 and the particle overlay 24, which keeps the two
        // layered in a fixed order.
        caster_picture.SetSortingValue(25);

        // set movement controller
        dm.SetMovementController(explodeMovement);

        // flip ?
        if(flipExplosion) {
            caster_picture.SetFlip(true);
        }

        // attach particle fx
        ParticleView dmPV = new ParticleView(dmFX);
        dmPV.SetSortingValue(24);
        // Vector2.Zero is a shared static instance, and it is re-zeroed here before being passed
        // as the overlay offset, so the explosion sits at the object's origin.
        Vector2.Zero.zero();
        dm.AddOverlay("red_explosion", dmPV, Vector2.Zero);

        //particle
        ParticleDescription circle = Global.CloneDescription("LongPathYellow");
        circle.SetSize(0.2f);
        // The yellow particle is shrunk to size 0.2 before being sent around the icon_portrait
        // widget. Its 2000 matches the default EXPLOSION_DURATION.
        CircleWidget(player, "icon_portrait", circle, 2000, 7);

        //pause
        Pause(500);

        //show subtitle
        ShowStandardEffectSubtitle(subtitles[0], 1000, null);

        //pause
        Pause(500);

        //hide spell info header
        RemoveStandardSpellHeader(info);
    }
}
