/*
 * Turns three gems into Skull5 gems, for a spell costing 10 red and 5 yellow. The caster also
 * gains a bonus move if it had at least 25 red mana. Apply reads that mana when it is called, asks
 * SelectGemsToReplace for three candidates, and records their positions in the notify lists. It
 * stores params in the static Spell.lastParams, and its deferred effect reads them there. Notify
 * draws a red skull burst at each recorded position, each lasting 100 ms longer than the one
 * before.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemAt;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.IGridGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.HashMap;

public class Warcry extends Spell {
    public Warcry() {
        this.id = "WARCRY";
        this.icon = "img_spell_warcry";
        this.sound = "sp_warcry";
        this.cost = new HashMap<>();
        this.cost.put(GemType.Red, 10);
        this.cost.put(GemType.Yellow, 5);
        this.effects = new String[]{"[WARCRY_EFFECT0_HEAD]", "[WARCRY_EFFECT0_BODY]"};
        this.title = this.GetTitleTag();
        this.subtitles = new String[]{this.GetEffectTag(0)};
    }

    public BasicFunc Apply(SpellParams params, SpellNotify notify) {
        // The red pool is read when Apply is called, not when the effect runs.
        final int redMana = params.source.state.red;
        ArrayList<GemType> gems = new ArrayList<>();
        gems.add(GemType.Skull5);
        final ArrayList<GemAt> candidates = this.SelectGemsToReplace(params, "All", gems, 3);

        // Notify reads these positions by index to place the skull bursts.
        for (GemAt gem : candidates) {
            notify.gemx.add(gem.x);
            notify.gemy.add(gem.y);
        }

        // The effect reads the shared static params when it runs
        Spell.lastParams = params;
        return new BasicFunc() {
            public void invoke() {
                Pause(500);
                ReplaceSelectedGems(Spell.lastParams, GemType.Skull5, candidates, 100);
                // The bonus move depends on the captured value. For example, 30 red grants it and
                // 24 does not.
                if (redMana >= 25) {
                    AwardBonusMove(Spell.lastParams);
                }

                Pause(500);
            }
        };
    }

    public void Notify(Grid grid, SpellNotify notify) {
        ShowSpellInfo spellinfo = this.ShowStandardSpellHeader(this.title);
        // The default size of 1.3 is rescaled from the first Empty gem found, in proportion to its
        // width over 72. For example, width 36 gives 0.65.
        float size = 1.3F;
        int total = notify.gemx.size();

        for(int g = 0; g < total; ++g) {
            int x = notify.gemx.get(g);
            int y = notify.gemy.get(g);
            IGridGem gem = grid.Get(x, y);
            // Positions with no gem object are skipped, and no burst is drawn there.
            if (gem != null) {
                if (size != 0.0F && gem.getName() == GemType.Empty) {
                    size = 1.3F * (((GameObject)gem).GetView().GetBoundingBoxWorld().Width / 72.0F);
                }

                short cw = Menu.get_widget_w(SCREENS.BattleGameMenu(), "icon_board");
                Point gemxy = SCREENS.BattleGameMenu().GetWorld().GemCoordToPixel(x, y);
                // The vertical axis is flipped against the board width and then shifted by half of
                // it. For example, width 480 and y 100 give 380, and then 140.
                int flippedY = cw - gemxy.y;
                short cwh = (short)(cw / 2);
                // The two points are 10 units apart, so the burst barely moves.
                RoundedNonuniformSplineMovement mov = this.WidgetPath(null, notify, new WidgetInfo[]{new WidgetInfo(3, "icon_board", new Point(gemxy.x - cwh, flippedY - cwh)), new WidgetInfo(3, "icon_board", new Point(gemxy.x - cwh, flippedY - cwh + 10))}, 0, 0.0F, 0);
                // Lifetimes grow by 100 ms per gem: 500, 600, 700.
                int lifetime = 100 * g + 500;
                ParticleDescription skull_jet = Global.CloneDescription("FearSkulls");
                // The colour stays red while alpha rises from 0 to 0.3.
                skull_jet.SetColor(0.8F, 0.2F, 0.2F, 0.0F);
                skull_jet.SetTargetColor(0.8F, 0.2F, 0.2F, 0.3F);
                // Release count and maximum are both 10, which caps each burst at ten skulls.
                skull_jet.SetNumParticlesToRelease(10L);
                skull_jet.SetMaxParticles(10);
                skull_jet.SetLifetime(lifetime);
                skull_jet.SetLifeCycle(lifetime);
                skull_jet.SetVelocityVariation(0.05F);
                skull_jet.SetSize(size);
                skull_jet.SetAnimateSize(false);
                this.AddParticleTrail(mov, skull_jet, 0, 0, 0);
            }
        }

        this.Pause(500);
        this.ShowStandardEffectSubtitle(this.subtitles[0], 1000);
        this.Pause(500);
        this.RemoveStandardSpellHeader(spellinfo);
    }
}
