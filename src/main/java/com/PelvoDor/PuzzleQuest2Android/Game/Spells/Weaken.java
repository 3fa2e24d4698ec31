/*
 * Halves one of the target's mana pools, for a targeted spell costing 5 yellow. The player picks a
 * gem of one of the five mana colours, and that gem's colour names the pool. Apply records the
 * position and colour in the notify lists. Its deferred effect explodes the gem, damages the pool
 * by half its value rounded down, and then awards a bonus move. Notify builds every particle and
 * icon name from the recorded colour string.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.IGridGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.HashMap;

public class Weaken extends Spell {
    public Weaken() {
        this.id = "WEAKEN";
        this.icon = "img_spell_weaken";
        this.sound = "sp_weaken";
        // requiresTarget together with targetOnly limits the pick to red, green, blue, yellow or
        // black gems.
        this.requiresTarget = true;
        this.targetText = "[WEAKEN_TARGETTEXT]";
        this.targetOnly = new ArrayList<>();
        this.targetOnly.add(GemType.Red);
        this.targetOnly.add(GemType.Green);
        this.targetOnly.add(GemType.Blue);
        this.targetOnly.add(GemType.Yellow);
        this.targetOnly.add(GemType.Black);
        this.cost = new HashMap<>();
        this.cost.put(GemType.Yellow, 5);
        this.effects = new String[]{"[WEAKEN_EFFECT0_HEAD]", "[WEAKEN_EFFECT0_BODY]"};
        this.title = this.GetTitleTag();
        this.subtitles = new String[]{this.GetEffectTag(0), this.GetEffectTag(1)};
    }

    public BasicFunc Apply(final SpellParams params, SpellNotify notify) {
        // The pool is the colour of the gem at the chosen cell, read when Apply is called.
        final GemType pool = params.grid.Get(params.targetX, params.targetY).getDef().name;
        // The result is half the pool, rounded down. For example, 13 mana gives 6 damage and 0
        // gives 0.
        final int manaDamage = (int)Math.floor(params.target.state.get(pool) / 2.0);
        // Notify reads index 0 of each list, so exactly these three entries describe the cast.
        notify.gemx.add(params.targetX);
        notify.gemy.add(params.targetY);
        notify.sparams.add(pool.toString());
        return new BasicFunc() {
            public void invoke() {
                Pause(500);
                // The gem explodes before the mana damage, and the bonus move comes only after the
                // 1000 ms pause.
                ExplodeGemByPos(params, params.targetX, params.targetY, false, null);
                DamageMana(params, pool, manaDamage);
                Pause(1000);
                AwardBonusMove(params);
                Pause(500);
            }
        };
    }

    public void Notify(Grid grid, SpellNotify notify) {
        ShowSpellInfo spellinfo = this.ShowStandardSpellHeader(this.title);
        int x = notify.gemx.get(0);
        int y = notify.gemy.get(0);
        String color = notify.sparams.get(0);
        IGridGem gem = grid.Get(x, y);
        // The name is lowercased at use, so "Red" selects "icon_red".
        String iconname = String.format("icon_%s", color);
        RoundedNonuniformSplineMovement mov = this.WidgetPath(null, notify, new WidgetInfo[]{new WidgetInfo(2, iconname.toLowerCase(), new Point(0, 0)), new WidgetInfo(2, iconname.toLowerCase(), new Point(0, 1))}, 0, 0.0F, 0);
        // The jet uses the original colour, such as "JetBlack".
        this.AttachParticleMotionFragments(mov, Global.CloneDescription("Jet" + color), 0, 0);
        // The swap happens after the jet, so only the message and explosion names use "Purple" for
        // black.
        if (color.equals("Black")) {
            color = "Purple";
        }

        // The particle size scales 1.3 by the gem's width over 72. For example, a 72-wide gem
        // gives 1.3.
        float size = 1.3F * (((GameObject)gem).GetView().GetBoundingBoxWorld().Width / 72.0F);
        short boardWidth = SCREENS.BattleGameMenu().GetWidget("icon_board").xGetWidth();
        int gemX = gem.getX();
        // The vertical axis is flipped against the board width and then shifted by half of it, as
        // for the gem position. For example, width 480 and y 100 give 380, then 140.
        int flippedY = boardWidth - gem.getY();
        short cwh = (short)(boardWidth / 2);
        WidgetInfo[] wi = new WidgetInfo[]{new WidgetInfo(3, "icon_board", new Point(gemX - cwh, flippedY - cwh)), new WidgetInfo(3, "icon_board", new Point(gemX - cwh, flippedY - cwh + 1))};
        // Each effect gets its own movement built from the same points. The two points are one
        // unit apart, so the effect stays on the gem.
        mov = this.WidgetPath(null, notify, wi, 0, 0.0F, 0);
        ParticleDescription message = Global.CloneDescription("Message" + color);
        // The message fades in from alpha 0 to 0.3, with ten particles over a 1500 ms lifetime.
        message.SetAlpha(0.0F);
        message.SetTargetAlpha(0.3F);
        message.SetNumParticlesToRelease(10L);
        message.SetMaxParticles(10);
        message.SetLifetime(1500);
        message.SetLifeCycle(1500);
        message.SetVelocityVariation(0.05F);
        message.SetSize(size);
        message.SetAnimationSize(false);
        this.AttachParticleMotionFragments(mov, message, 0, 0);
        mov = this.WidgetPath(null, notify, wi, 0, 0.0F, 0);
        ParticleDescription explosion = Global.CloneDescription(color + "Explosion");
        // The 1500 passed here equals the message's 1500 ms lifetime set above.
        this.AttachParticleMotionFragments(mov, explosion, 0, 1500);
        this.Pause(500);
        this.ShowStandardEffectSubtitle(this.subtitles[0], 1000);
        this.Pause(500);
        this.RemoveStandardSpellHeader(spellinfo);
    }
}
