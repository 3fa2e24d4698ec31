/*
 * Defines the Wild Flail spell, which costs 12 Red gems. Apply scans the board for gems with a
 * positive match bonus and records their positions in the notification. It returns a deferred
 * action that deals three times the summed bonus as health damage, then explodes those gems one by
 * one in random order. Notify uses the recorded positions to draw trails from each gem to every
 * gem in its 3x3 neighbourhood. Each trail is colored by the neighbour's gem type.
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
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class WildFlail extends Spell {

    public WildFlail() {
        super();
        id = "WILDFLAIL";
        icon = "img_spell_wild_flail";
        sound = "sp_wildflail";
        
        cost = new HashMap<GemType, Integer>();
        cost.put(GemType.Red, 12);
        
        effects = new String[2];
        effects[0] = "[WILDFLAIL_EFFECT0_HEAD]";
        effects[1] = "[WILDFLAIL_EFFECT0_BODY]";
        
        title = GetTitleTag();
        
        subtitles = new String[1];
        subtitles[0] = GetEffectTag(0);
        
    }
    
    @Override
    public BasicFunc Apply(SpellParams params_, SpellNotify notify){
        final ArrayList<Point> gems = new ArrayList<Point>();

        // Sum of all positive match bonuses. Gems with zero or negative bonus add nothing and are
        // neither recorded nor exploded.
        int matchbonus = 0;
        
        // The scan runs column by column, so positions are recorded in that order.
        for (int x = 0; x < params_.grid.Width; ++x)
        {
            for (int y = 0; y < params_.grid.Height; ++y)
            {
                if (params_.grid.Get(x,y).getDef().matchBonus > 0)
                {
                   matchbonus += params_.grid.Get(x, y).getDef().matchBonus;
                   gems.add(new Point(x,y));
                }
            }
        }
        
        // Positions are copied to the notification before the shuffle. Notify therefore sees scan
        // order, while the explosions follow the shuffled order.
        for (Point gem : gems) {
            notify.gemx.add(gem.x);
            notify.gemy.add(gem.y);
        }
            
        Collections.shuffle(gems);
            
        final int finalDamage = matchbonus;
        return new BasicFunc() {
            public void invoke() {
                
                Pause(500);
                
                if (finalDamage > 0)
                {
                    // Damage is three per bonus point, so bonuses of 2 and 1 give 9. With no bonus
                    // gems no damage is dealt, but the pauses still run.
                    Spell.DamageHealth(params_, 3 * finalDamage);
                }
                
                for (Point gem : gems)
                {
                    // Each recorded gem explodes 100 ms after the previous one.
                    Spell.ExplodeGemByPos(params_, gem.x, gem.y, false, 20);
                    Pause(100);
                }
                
                Pause(500);
               
            }
        };
    }
    
    @Override
    public void Notify(Grid grid, SpellNotify notify){
        ShowSpellInfo spellHana = ShowStandardSpellHeader(title);
        
        int count = notify.gemx.size();
        
        // Half the board widget's width is used for both axes to turn gem coordinates into offsets
        // for the board widget.
        short halfBoardWidth = Menu.get_widget_w(SCREENS.BattleGameMenu(), "icon_board");
	halfBoardWidth /= 2;
        
        for (int i = 0; i < count; ++i)
    { 
        RoundedNonuniformSplineMovement path;
         int positionx = notify.gemx.get(i), positiony = notify.gemy.get(i);
         IGridGem gem = grid.Get(positionx, positiony);
        
        // The 3x3 window includes the gem itself, so each gem also gets a trail to its own cell.
        // Positions where Get returns null get no trail.
        for (int x = -1; x < 2; ++x)
        {
            for (int y = -1; y < 2; ++y)
            {
                IGridGem gem2 = grid.Get(positionx + x, positiony + y);

                if (gem2 != null)
                {
                    path = WidgetPath(null, notify, new WidgetInfo[] {
                new WidgetInfo(3, "icon_board", new Point(gem.getX() - halfBoardWidth, gem.getY() - halfBoardWidth)),
                new WidgetInfo(3, "icon_board", new Point(gem2.getX() - halfBoardWidth + 1, gem2.getY() - halfBoardWidth + 1))
            },
			2,
			   1.5f,
			   null
                       );
                    path.Duration = 1000;

                    // The trail asset is picked by the gem type's name, with Black mapped to the
                    // Purple asset. LongPathRed is used when no description matches the name.
                    String colorName = gem2.getDef().name.toString();
                    if (colorName.equals("Black") ) { colorName = "Purple"; }
                    ParticleDescription trail = Global.CloneDescription("LongPath" + colorName);

                    if (trail == null) { trail = Global.CloneDescription("LongPathRed"); }

                    trail.SetSize(0.75f);
                    trail.SetTargetAlpha(1.0f);
                    trail.SetAlpha(0.5f);
                    trail.SetLifeCycle(250);

                    AttachParticleMotionFragments(path, trail, 1000, 0);
                }
            }
        }
        
    }
        
        // After all trails are attached, the subtitle shows after 500 ms and the header is removed
        // 1000 ms later.
        Pause(500);
        
        ShowStandardEffectSubtitle(subtitles [0], 1000);
        
        Pause(1000);
        
        RemoveStandardSpellHeader(spellHana);
        
    }    
}
