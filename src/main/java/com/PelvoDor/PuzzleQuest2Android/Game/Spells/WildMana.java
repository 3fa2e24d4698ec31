/*
 * Defines the Wild Mana spell, which needs a targeted cell and costs 5 Green and 5 Blue gems.
 * Apply records the target cell in params_.notify. It returns a deferred action that replaces the
 * target gem with the wildcard that TRANSFORM_MAP gives for its type. Notify reads the first
 * recorded position and draws small trails from it to every gem in the surrounding 5x5 area.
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

import java.util.HashMap;

public class WildMana extends Spell {

    /**
     * Upgrade step per wildcard: 2 becomes 4, 3 becomes 5, 4 becomes 6, and 5, 6 and 7 all become
     * 7. Repeated casts on one gem therefore stop at Wildcard7.
     */
    protected HashMap<GemType, GemType> TRANSFORM_MAP;
    
    public WildMana() {
        super();
        
        id = "WILDMANA";
        icon = "img_spell_wild_mana";
        sound = "sp_wildmana";
        cooldownForAI = 3;
        requiresTarget = true;
        targetText = "[WILDMANA_TARGETTEXT]";
        warmageSpellIndex = 2;
        
        cost = new HashMap<GemType, Integer>();
        cost.put(GemType.Green, 5);
        cost.put(GemType.Blue, 5);
        
        effects = new String[2];
        effects[0] = "[WILDMANA_EFFECT0_HEAD]";
        effects[1] = "[WILDMANA_EFFECT0_BODY]";
        
        title = GetTitleTag(); 
        
        subtitles = new String[1];
        subtitles[0] = GetEffectTag(0);
        
        TRANSFORM_MAP = new HashMap<GemType, GemType>();
        TRANSFORM_MAP.put(GemType.Wildcard2, GemType.Wildcard4);
        TRANSFORM_MAP.put(GemType.Wildcard3, GemType.Wildcard5);
        TRANSFORM_MAP.put(GemType.Wildcard4, GemType.Wildcard6);
        TRANSFORM_MAP.put(GemType.Wildcard5, GemType.Wildcard7);
        TRANSFORM_MAP.put(GemType.Wildcard6, GemType.Wildcard7);
        TRANSFORM_MAP.put(GemType.Wildcard7, GemType.Wildcard7);
        
    }
    
    @Override
    public BasicFunc Apply(SpellParams params_, SpellNotify notify){
        
        
        // The target's type is read when Apply runs, not when the deferred action runs.
        GemType gemType = params_.grid.Get(params_.targetX, params_.targetY).getDef().name;
        
        // Notify reads entry 0 of these lists, so the target must be recorded here before Notify
        // is shown.
        params_.notify.gemx.add(params_.targetX);
        params_.notify.gemy.add(params_.targetY);
        
        return new BasicFunc() {
            public void invoke() {
                
                Pause(500);
                
                // Types that are not map keys, such as a plain Red or Green gem, become Wildcard3.
                // A key is upgraded one step, so Wildcard4 becomes Wildcard6.
                GemType newType = (!TRANSFORM_MAP.containsKey(gemType)) ? GemType.Wildcard3 : TRANSFORM_MAP.get(gemType);
                Spell.TransformGem(params_, params_.targetX, params_.targetY, newType);
                
                Pause(1000);
                
                Pause(500);
                
            }
        };
    }
    
    @Override
    public void Notify(Grid grid, SpellNotify notify){
        ShowSpellInfo spellHana = ShowStandardSpellHeader(title);
        
        int positionx = notify.gemx.get(0);
        int positiony = notify.gemy.get(0);
        
        IGridGem gem = grid.Get(positionx, positiony);
        
        // Half the board widget width is the offset for both axes when turning gem positions into
        // board-relative points.
        short width = Menu.get_widget_w(SCREENS.BattleGameMenu(), "icon_board");
        width /= 2;
        
        // A 5x5 window centred on the target, with the target itself included. Cells where Get
        // returns null get no trail.
        for (int i = -2; i < 3; ++i)
        {
            for (int j = -2; j < 3; ++j)
            {
                IGridGem gem2 = grid.Get(positionx + i, positiony + j);
                
                if (gem2 != null) {
                    RoundedNonuniformSplineMovement path;
                    
                    path = WidgetPath(null, notify, new WidgetInfo[] {
                        new WidgetInfo(3, "icon_board", new Point(gem.getX() - width, gem.getY() - width)),
                        new WidgetInfo(3, "icon_board", new Point(gem2.getX() - width + 1, gem2.getY() - width + 1))
                    },
                            2, 1.5f, null);
                    
                    path.Duration = 1000;
                    
                    // Same color lookup as the other trail spells: Black uses the Purple asset and
                    // LongPathRed covers unmatched names. Size 0.35 makes these trails smaller
                    // than Wild Flail's.
                    String colorName = gem2.getDef().name.toString();
                    if (colorName.equals("Black") ) { colorName = "Purple"; }
                    ParticleDescription trail = Global.CloneDescription("LongPath" + colorName);
                    
                    if (trail == null) { trail = Global.CloneDescription("LongPathRed"); }
                    
                    trail.SetSize(0.35f);
                    trail.SetTargetAlpha(1.0f);
                    trail.SetAlpha(0.5f);
                    trail.SetLifeCycle(250);

                    AttachParticleMotionFragments(path, trail, 1000, 0);
                }
            }
        }
        
        // The subtitle is shown between two 500 ms pauses before the header is removed.
        Pause(500);
        
            ShowStandardEffectSubtitle(subtitles [0], 1000);
            
        Pause(500);
        
        RemoveStandardSpellHeader(spellHana);
        
    }

}
