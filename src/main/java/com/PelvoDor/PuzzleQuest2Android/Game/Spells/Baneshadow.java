/*
 * Defines a black-gem spell that explodes every black gem and gives the caster an attack modifier
 * equal to how many there were. Apply takes the count at once, records it in the notify's iparams,
 * and returns a BasicFunc that performs the explosion and the status effect. GetScore requires at
 * least 5 black gems before the base score applies. Notify runs purple rune trails from the gems
 * to the attack value, then a red-tinted skull burst there. It shares its structure with Banefire
 * and Banefrost but passes false to ExplodeGemByName.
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
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.HashMap;

public class Baneshadow extends Spell
{
    public Baneshadow()
    {
        id = "BANESHADOW";
        icon = "img_spell_baneshadow";
        // The sound id here is the same string Banefrost uses.
        sound = "sp_banefrost";
        cooldown = 5;
        cooldownForAI = 5;
        cost = new HashMap<GemType, Integer>();
        cost.put(GemType.Black, 14);
        effects = new String[] {"[BANESHADOW_EFFECT0_HEAD]", "[BANESHADOW_EFFECT0_BODY]"};
        
        title = GetTitleTag();
        subtitles = new String[] {
            GetEffectTag(0)
        };
    }
    
    public BasicFunc Apply(final SpellParams params, SpellNotify notify)
    {
        // Counted at Apply time, before the explosion runs, so the modifier reflects the black
        // gems that are about to be cleared.
        final int numgems = params.grid.CountByName(GemType.Black);
        params.notify.iparams.add(numgems);
        
        final Spell spell = this;
        
        return new BasicFunc()
        {
            public void invoke()
            {
                Pause(500);
                
                // Its third argument is false here, where the red and blue variants pass true; the
                // remaining arguments match theirs.
                ExplodeGemByName(params, GemType.Black, false, 100);
                
                Pause(500);                
                // The modifier equals the count taken before the explosion, so 6 black gems give
                // 6.
                ApplyStatusEffectTo(params.source, params, spell, "ModifyAttack", 7, 0, numgems);
                
                Pause(500);
                
                Pause(500);
            }
        };
    }
    
    public SpellScore GetScore(SpellParams params)
    {
        if (params == null || params.grid == null) return new SpellScore();
        // Under 5 black gems the score is empty, so only boards with 5 or more reach the base
        // score.
        if (params.grid.CountByName(GemType.Black) < 5) return new SpellScore();
        
        return super.GetScore(params);
    }
    
    public void Notify(Grid grid, SpellNotify notify)
    {
        ShowSpellInfo spellinfo = ShowStandardSpellHeader(title);
        
        ArrayList<GemAt> gems = grid.GetAllGemsByName(GemType.Black);

        // Half the board icon's width, subtracted from each gem's x and y to get the trail's first
        // point.
        int size = Menu.get_widget_w(SCREENS.BattleGameMenu(), "icon_board") / 2;
        
        for (int t = 0; t < gems.size(); t++)
        {
            IGridGem gem = grid.Get(gems.get(t).x, gems.get(t).y);
            RoundedNonuniformSplineMovement mv;
            
            // Odd-indexed gems are skipped, so 9 black gems produce trails for t = 0, 2, 4, 6 and
            // 8, delayed 0 to 800 in steps of 200.
            if (t % 2 == 0)
            {
                mv = WidgetPath(null, notify, new WidgetInfo[] {
                                new WidgetInfo(3, "icon_board", new Point(gem.getX() - size, gem.getY() - size)),
                                new WidgetInfo(1, "str_attack_value", new Point(0, 0)),
                            }, 1, 1.1f, 1);
                
                mv.Duration = 700;
                // The purple rune and the purple explosion ride the same movement and share its
                // 700 duration and delay.
                AttachParticleMotionFragments(mv, 
                        Global.CloneDescription("RuneSpellPurple"), 0, t * 100);
                
                AttachParticleMotionFragments(mv, 
                        Global.CloneDescription("PurpleExplosion"), 0, t * 100);
            }
        }
        
        // The skulls get a fixed red tint regardless of gem colour, shrinking from 1.8 to 0.6 with
        // 20 particles and a life cycle of 700.
        ParticleDescription skulls = Global.CloneDescription("Skull");
        skulls.SetColor(0.8f, 0.2f, 0.2f, 0.7f);
        skulls.SetTargetColor(0.8f, 0.2f, 0.2f, 0.3f);
        skulls.SetSize(1.8f);
        skulls.SetTargetSize(0.6f);
        skulls.SetNumParticlesToRelease(20);
        skulls.SetMaxParticles(20);
        skulls.SetOffsetVariation(0);
        skulls.SetVelocityVariation(0);
        skulls.SetLifeCycle(700);

        {
            RoundedNonuniformSplineMovement mv =
                WidgetPath(null, notify, new WidgetInfo[] {
                        new WidgetInfo(1, "str_attack_value", new Point(0, 0)),
                        new WidgetInfo(1, "str_attack_value", new Point(0, -10)),
                    }, 0, 0, 0);
            mv.Duration = 2700;
            // Delayed by gems.size() * 100 + 100, which with 9 gems is 1000, so the skulls start
            // after the trail at 800.
            AttachParticleMotionFragments(mv, skulls, 0, (gems.size() * 100 + 100));
        }
        
        Pause(500);
        ShowStandardEffectSubtitle(subtitles[0], 1000, null);
        Pause(500);
        
        // Removed last, once the subtitle's timing is done.
        RemoveStandardSpellHeader(spellinfo);
    }
    
}
