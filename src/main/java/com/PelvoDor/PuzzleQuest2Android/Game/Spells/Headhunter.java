/*
 * Defines a spell that costs 15 red gems. It deals a fixed amount of health damage and then
 * explodes every gem in the grid's last two rows. Apply only returns a deferred function, so
 * nothing changes until the caller invokes it. Notify plays the matching show: a red particle
 * trail from each occupied cell of those rows, then two subtitles, then removal of the header it
 * opened.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.IGridGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class Headhunter extends Spell
{
    /**
     * Read inside the deferred function when it runs, so whatever value it holds at that moment is
     * the damage dealt.
     */
    protected int HEADHUNTER_DAMAGE = 10;
    
    public Headhunter()
    {
        id = "HEADHUNTER";
        this.icon = "img_spell_head_hunter";
        sound = "sp_headhunter";
        

        cost = new HashMap<GemType, Integer>();
        cost.put(GemType.Red, 15);

        effects = new String[]
                { "[HEADHUNTER_EFFECT0_HEAD]",
                  "[HEADHUNTER_EFFECT0_BODY]",
                  "[HEADHUNTER_EFFECT1_HEAD]",
                  "[HEADHUNTER_EFFECT1_BODY]" };

        title = this.GetTitleTag();

        subtitles = new String[]
                { this.GetEffectTag(0), this.GetEffectTag(1) };
    }

    @Override
    public BasicFunc Apply(final SpellParams params_, SpellNotify notify)
    {
        return new BasicFunc()
        {
            @Override
            public void invoke()
            {
                Pause(500);
                // The damage lands before any gem explodes, so it does not depend on the board
                // changes made below.
                DamageHealth(params_, HEADHUNTER_DAMAGE);
                Pause(500+500);
                Pause(500);
                
                // Explode the two bottom rows
                for (int x = 0; x < params_.grid.Width; x++)
                {
                    // Needs a grid at least two rows tall; with Height 1 the second call is given
                    // row -1.
                    ExplodeGemByPos(params_, x, params_.grid.Height-1, true, 200);
                    ExplodeGemByPos(params_, x, params_.grid.Height-2, true, 200);
                }
                Pause(500);
                
            }
        };
    }
    
    @Override
    public void Notify(Grid grid, SpellNotify notifyInfo)
    {
        ShowSpellInfo presentation = ShowStandardSpellHeader(title);
        
        // Half the width of the board icon widget. It is subtracted from both coordinates of every
        // trail point below; a widget 40 wide gives an offset of 20.
        short offset = (short) (Menu.get_widget_w(SCREENS.BattleGameMenu(), "icon_board") / 2);
        
        RoundedNonuniformSplineMovement movement;

        for (int x = 0; x < grid.Width; x++)
        {
            IGridGem boff1 = grid.Get(x, grid.Height-1);
            IGridGem boff2 = grid.Get(x, grid.Height-2);
            
            // Cells for which Get returns null get no trail, so a gap in either row is simply
            // skipped.
            if (boff1 != null)
            {
                // Two waypoints one unit apart on both axes, starting at the gem's position less
                // the offset.
                movement = WidgetPath(null, notifyInfo, 
                        new WidgetInfo[]
                                {
                                    new WidgetInfo(3, "icon_board", new Point(boff1.getX() - offset, boff1.getY() - offset)),
                                    new WidgetInfo(3, "icon_board", new Point(boff1.getX() + 1 - offset, boff1.getY() + 1 - offset))
                                },
                                2, 1.5f, null);
                movement.Duration = 1500;
                // The start delay grows by 50 per column, so the trails ripple across the row;
                // column 3 starts at 150.
                AttachParticleMotionFragments(movement, Global.CloneDescription("LongPathRed"), 0, x * 50);
            }
            if (boff2 != null)
            {
                movement = WidgetPath(null, notifyInfo, 
                        new WidgetInfo[]
                                {
                                    new WidgetInfo(3, "icon_board", new Point(boff2.getX() - offset, boff2.getY() - offset)),
                                    new WidgetInfo(3, "icon_board", new Point(boff2.getX() + 1 - offset, boff2.getY() + 1 - offset))
                                },
                                2, 1.5f, null);
                movement.Duration = 1500;
                // The upper row's trail in the same column starts 100 later, so column 3 starts at
                // 250 here.
                AttachParticleMotionFragments(movement, Global.CloneDescription("LongPathRed"), 0, x * 50 + 100);
            }
        }

        Pause(500);

        // present damage
        ShowStandardEffectSubtitle(subtitles[0], 2 * 500, null);
        Pause(500);

        // The subtitle time scales with board width: a grid 8 wide gives 2 * 8 * 100 = 1600,
        // against the fixed 1000 of the first subtitle.
        ShowStandardEffectSubtitle(subtitles[1], 2 * grid.Width * 100, null);
        Pause(500);
        
        // Comes after both subtitles because it closes the header opened at the start of Notify.
        RemoveStandardSpellHeader(presentation);
    }
}
