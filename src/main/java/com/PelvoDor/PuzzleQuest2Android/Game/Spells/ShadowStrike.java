/*
 * Defines a spell costing 4 red and 8 black that explodes every black gem and damages the target
 * in proportion to how many there were. Apply works out the damage at once and returns a closure
 * that later runs the pauses, the explosion and the health damage in order. GetScore returns an
 * empty score when there are too few black gems. Notify draws purple trails from the black gems to
 * the portrait between the standard header and subtitle.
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
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.HashMap;

public class ShadowStrike extends Spell {
	public ShadowStrike () {
		id   = "SHADOWSTRIKE";
        cost = new HashMap<GemType,Integer>();
        cost.put(GemType.Red,4);
        cost.put(GemType.Black,8);
        effects = new String[] {
                "[SHADOWSTRIKE_EFFECT0_HEAD]",
                "[SHADOWSTRIKE_EFFECT0_BODY]"
        };
        cooldownForAI = 3;
        icon = "img_spell_shadow_strike";
        sound = "sp_shadowstrike";

        title = GetTitleTag();
        subtitles = new String[] {
                GetEffectTag(0)
        };
    }
	@Override
	public BasicFunc Apply(final SpellParams params, SpellNotify notify) {
        // Counted here, outside the closure, so the damage reflects the black gems present when
        // Apply runs, before the explosion inside invoke.
        int n = params.grid.CountByName(GemType.Black);
        int perGemDamage = 2;

        // Each of the three checks doubles the per-gem value, so it is 2, 4, 8 or 16; a stealthed
        // caster and a stunned target with 5 black gems gives 8 × 5 = 40.
        if (params.source.state.FindStatusEffect("DamageBuffer", "STEALTH")) {
            perGemDamage *= 2;
        }
        if (params.target.state.FindStatusEffectType("Stun")) {
            perGemDamage *= 2;
        }
        if (params.target.state.FindStatusEffect("NoItems", "DISARM")) {
            perGemDamage *= 2;
        }
        final int finalDamage = perGemDamage * n;

        return (new BasicFunc() {
            @Override
            public void invoke() {
                Pause(500);
                ExplodeGemByName(params, GemType.Black, false, 100);
                Pause(1000);
                DamageHealth(params, finalDamage);
                Pause(500);
            }
        });
	}

    @Override
    public SpellScore GetScore (SpellParams params) {
        if (params == null || params.grid == null) {
            return (new SpellScore());
        }

        // Fewer than six black gems yields a default SpellScore instead of the base class scoring,
        // as does a null params or grid.
        if (params.grid.CountByName(GemType.Black) < 6) {
            return (new SpellScore());
        }

        return(super.GetScore(params));
    }

    @Override
    public void Notify(Grid grid, SpellNotify notify) {
        ShowSpellInfo spellinfo = ShowStandardSpellHeader(title);

        /* Half the width of the board widget */
        short cx = (short) (Menu.get_widget_w(SCREENS.BattleGameMenu(), "icon_board") / 2);
        RoundedNonuniformSplineMovement m;

        ArrayList<GemAt> h = grid.GetAllGemsByName(GemType.Black);
        for (int i=0; i<h.size(); i++) {
            GemAt ga = h.get(i);
            // The start delay grows by 100 ms per index, so index 0 starts at 300 and index 2 at
            // 500; indices 1, 4 and 7 hit the skip below, so their times go unused.
            int time = 200 + ((i+1) * 100);

            /* Skip every third gem */
            if (i % 3 == 1) {
                continue;
            }

            IGridGem gem = grid.Get(ga.x, ga.y);
            // Each path runs from the gem position, shifted by the half-width on both axes, to the
            // portrait widget, and lasts 1500 ms whatever its start delay.
            m = WidgetPath(null, notify, new WidgetInfo[] {
                new WidgetInfo(3, "icon_board", new Point(gem.getX() - cx, gem.getY() - cx)),
                new WidgetInfo(2, "icon_portrait", new Point(0, 0))
            }, 2, 1.5f, null);
            m.Duration = 1500;

            AttachParticleMotionFragments(m, Global.CloneDescription("LongPathPurple"), 0, time);
        }

        Pause(500);
        this.ShowStandardEffectSubtitle(subtitles[0], 1000);
        Pause(500);

        RemoveStandardSpellHeader(spellinfo);
    }
}
