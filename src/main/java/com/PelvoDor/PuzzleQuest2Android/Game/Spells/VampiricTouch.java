/*
 * Drains the target's black mana for a spell costing 12 red and 7 green. Apply returns a deferred
 * effect that reads the target's black pool when it runs, restores twice that much health and then
 * damages black mana by the same amount. GetScore rates the spell only when the target holds at
 * least 10 black. Notify plays the visuals: three falling rune columns over the board, a black jet
 * at the black icon, and a purple lightning circle around the health bar, followed by the subtitle
 * and header removal.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class VampiricTouch extends Spell {
    public VampiricTouch() {
        this.id = "VAMPIRICTOUCH";
        this.icon = "img_spell_vampiric_touch";
        this.sound = "sp_vampirictouch";
        this.cost = new HashMap<>();
        this.cost.put(GemType.Red, 12);
        this.cost.put(GemType.Green, 7);
        this.effects = new String[]{"[VAMPIRICTOUCH_EFFECT0_HEAD]", "[VAMPIRICTOUCH_EFFECT0_BODY]"};
        this.title = this.GetTitleTag();
        this.subtitles = new String[]{this.GetEffectTag(0)};
    }

    public BasicFunc Apply(final SpellParams params, SpellNotify notify) {
        return new BasicFunc() {
            public void invoke() {
                // The pool is read inside invoke, so it holds the value when the effect runs, not
                // when Apply is called. For example, 9 black restores 18 health and drains 9
                // black.
                int black = params.target.state.black;
                Pause(500);
                // The heal uses the amount captured above, so the drain on the next line cannot
                // shrink it.
                RestoreHealth(params, 2 * black);
                DamageMana(params, GemType.Black, black);
                Pause(1000);
                Pause(500);
            }
        };
    }

    public SpellScore GetScore(SpellParams params) {
        // The null checks short-circuit left to right, so a missing params, target or state yields
        // a default-constructed score instead of throwing. A target with 9 black also gets that
        // default score, and one with 10 or more is scored by the base class.
        return params != null && params.target != null && params.target.state != null && params.target.state.black >= 10 ? super.GetScore(params) : new SpellScore();
    }

    public void Notify(Grid grid, SpellNotify notify) {
        ShowSpellInfo spellinfo = this.ShowStandardSpellHeader(this.title);
        BattleGroundPlayer player = (BattleGroundPlayer)notify.client;
        // Each rune falls from half a height plus 50 above the
        // origin to half a height below it. For example, height 480 runs from -290 to 240.
        int height = Global.GetScreenHeight();
        short cw = Menu.get_widget_w(SCREENS.BattleGameMenu(), "icon_board");
        ParticleDescription runesparkles = Global.CloneDescription("RuneSpellRed");

        for(int c = 0; c < 3; ++c) {
            // The columns are spaced one board width apart, starting half a width left of the
            // origin. For example, cw 300 gives x = -150, 150 and 450.
            int x = -cw / 2 + c * cw;
            int y = height / 2;
            RoundedNonuniformSplineMovement mov = this.WidgetPath(null, notify, new WidgetInfo[]{new WidgetInfo(3, "icon_board", new Point(x, y - (50 + height))), new WidgetInfo(3, "icon_board", new Point(x, y))}, 0, 0.0F, null);
            // 1800 ms matches the duration of the health circle below, so the runes and the circle
            // finish together.
            mov.Duration = 1800;
            this.AttachParticleMotionFragments(mov, runesparkles, 0, 0);
        }

        // The two points are one unit apart, so the jet stays on the black icon instead of
        // travelling.
        RoundedNonuniformSplineMovement mov = this.WidgetPath(null, notify, new WidgetInfo[]{new WidgetInfo(2, "icon_black", new Point(0, 0)), new WidgetInfo(2, "icon_black", new Point(0, 1))}, 0, 0.0F, null);
        this.AttachParticleMotionFragments(mov, Global.CloneDescription("JetBlack"), 0, 0);
        ParticleDescription enemyhp = Global.CloneDescription("LightningPathPurple");
        // The animation starts at 450, half of the 900 lifecycle, while alpha fades from 0.2 to
        // 0.05.
        enemyhp.SetLifeCycle(900);
        enemyhp.SetAlpha(0.2F);
        enemyhp.SetTargetAlpha(0.05F);
        enemyhp.SetAnimationStart(450);
        this.CircleWidget(player, "prog_health", enemyhp, 1800, 12);
        // The pause lets the particles start before the subtitle covers them.
        this.Pause(500);
        this.ShowStandardEffectSubtitle(this.subtitles[0], 1000);
        this.RemoveStandardSpellHeader(spellinfo);
    }
}
