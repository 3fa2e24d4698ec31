/*
 * Turns every blue gem on the board into red mana for a spell costing 8 red and 8 green. Apply
 * counts the blue gems when it is called, and its deferred effect explodes all blue gems and then
 * restores that many red mana. Notify sends a red trail from each blue gem's board position to the
 * red mana icon, with the trails starting one after another.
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

public class WadeInBlood extends Spell {
    public WadeInBlood() {
        this.id = "WADEINBLOOD";
        this.icon = "img_spell_raze";
        this.sound = "sp_wadeinblood";
        this.cost = new HashMap<>();
        this.cost.put(GemType.Red, 8);
        this.cost.put(GemType.Green, 8);
        this.effects = new String[]{"[WADEINBLOOD_EFFECT0_HEAD]", "[WADEINBLOOD_EFFECT0_BODY]"};
        this.title = this.GetTitleTag();
        this.subtitles = new String[]{this.GetEffectTag(0)};
    }

    public BasicFunc Apply(final SpellParams params, SpellNotify notify) {
        // The count is taken before the effect runs because ExplodeGemByName removes the blue
        // gems. For example, 6 blue gems give 6 red mana, and an empty board gives 0.
        final int numBlue = params.grid.CountByName(GemType.Blue);
        return new BasicFunc() {
            public void invoke() {
                Pause(500);
                // The gems explode before the mana is restored, so the board change shows first.
                ExplodeGemByName(params, GemType.Blue, false, 100);
                RestoreMana(params, GemType.Red, numBlue);
                Pause(1000);
                Pause(500);
            }
        };
    }

    public void Notify(Grid grid, SpellNotify notify) {
        ShowSpellInfo spellinfo = this.ShowStandardSpellHeader(this.title);
        // Half the board width shifts gem coordinates to an origin at the board's centre. For
        // example, board width 480 gives cw 240, and a gem at (300, 100) starts at (60, -140).
        short cw = (short)(Menu.get_widget_w(SCREENS.BattleGameMenu(), "icon_board") / 2);
        // An empty list means no trails, though the header and subtitle still play.
        ArrayList<GemAt> gems = grid.GetAllGemsByName(GemType.Blue);

        for(int g = 0; g < gems.size(); ++g) {
            GemAt gem = gems.get(g);
            IGridGem game_obj = grid.Get(gem.x, gem.y);
            RoundedNonuniformSplineMovement mov = this.WidgetPath(null, notify, new WidgetInfo[]{new WidgetInfo(3, "icon_board", new Point(game_obj.getX() - cw, game_obj.getY() - cw)), new WidgetInfo(1, "icon_red", new Point(0, 0))}, 2, 1.5F, null);
            mov.Duration = 1500;
            // The last argument grows by 100 per gem: 500 for the first gem, 600 for the second,
            // and so on, which staggers the trails.
            this.AttachParticleMotionFragments(mov, Global.CloneDescription("LongPathRed"), 0, 400 + 100 * (g + 1));
        }

        this.Pause(500);
        this.ShowStandardEffectSubtitle(this.subtitles[0], 1000);
        this.Pause(500);
        this.RemoveStandardSpellHeader(spellinfo);
    }
}
