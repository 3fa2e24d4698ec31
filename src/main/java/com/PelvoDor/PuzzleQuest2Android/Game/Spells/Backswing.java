/*
 * Defines a red-gem spell that, when cast, grants its caster a damage-bonus status effect and a
 * bonus move, and plays a matching animation. Apply does no game-state change itself; it returns a
 * BasicFunc that makes the changes when invoked. Notify runs the visuals: a header, particles
 * circling both weapon icons, ten staggered pairs of bolts from the spell button to those icons,
 * then a subtitle. Both sequences pace themselves with Pause calls. Notify ends by passing the
 * handle from its first call to RemoveStandardSpellHeader.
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
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class Backswing extends Spell
{
    protected int BACKSWING_BONUS_DMG = 50;
    
    public Backswing()
    {
        id = "BACKSWING";
        icon = "img_spell_backswing";
        sound = "sp_backswing";
        // The cost map holds one entry, so 10 red is the spell's only gem requirement.
        cost = new HashMap<GemType, Integer>();
        cost.put(GemType.Red, 10);
        effects = new String[] {"[BACKSWING_EFFECT0_HEAD]", "[BACKSWING_EFFECT0_BODY]"};
        
        title = GetTitleTag();
        subtitles = new String[] {
            GetEffectTag(0)
        };
    }
    
    public BasicFunc Apply(final SpellParams params, SpellNotify notify)
    {
        // Held in a final local so the anonymous BasicFunc can hand the spell itself to
        // ApplyStatusEffectTo.
        final Spell spell = this;
        
        // The caller decides when to invoke this; the pauses around the effects space them out in
        // time.
        return new BasicFunc()
        {
            public void invoke()
            {
                Pause(500);
                
                // Gives the caster a DamageBonus effect with 50.0f as its float argument; the
                // integer arguments are passed through as given.
                ApplyStatusEffectTo(params.source, params, spell, "DamageBonus", 1, 0, 50.0f, 1);                
                AwardBonusMove(params);
                Pause(1000);
                
                Pause(500);
            }
        };
    }
    
    public void Notify(Grid grid, SpellNotify notify)
    {
        ShowSpellInfo spellinfo = ShowStandardSpellHeader(title);
        
        // Casts the notify's client to BattleGroundPlayer; a client of any other type makes this
        // throw ClassCastException.
        BattleGroundPlayer bp = (BattleGroundPlayer)notify.client;
        
        ParticleDescription pd = Global.CloneDescription("LongPathRed");
        pd.SetSize(0.18f);
        
        CircleWidget(bp, "icon_weapon1_ready", pd, 2000, 5);
        CircleWidget(bp, "icon_weapon2_ready", pd, 2000, 5);
        
        Point start = GetWidgetTargetPosition(bp, GetSpellButtonWidgetName(notify));
        Point end1 = GetWidgetTargetPosition(bp, "icon_weapon1_ready");
        Point end2 = GetWidgetTargetPosition(bp, "icon_weapon2_ready");
        
        // Only the first weapon icon's width is read, and it sizes the landing offsets for bolts
        // aimed at both icons.
        int w2 = Menu.get_widget_w(SCREENS.Get(bp), "icon_weapon1_ready");
        
        int total = 2000;
        int slice = total / 2;
        
        ParticleDescription p2 = Global.CloneDescription("LightningPathRed");
        slice = slice / 10;
        
        for (int dg = 0; dg < 10; dg++)
        {
            // Two fresh movements per iteration: mf1 flies to weapon 1 and mf2 to weapon 2.
            RoundedNonuniformSplineMovement mf1 = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
            RoundedNonuniformSplineMovement mf2 = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
            
            mf1.Duration = 250;
            mf2.Duration = 250;
            
            PushPosition(mf1, start.x, start.y);
            // mf1 starts with an x speed near -3 and mf2 near +3, each jittered by Random(-5, 5) /
            // 8, and both share a y speed of -1.5.
            PushVelocity(mf1, -3 + Global.Random(-5, 5) / 8f, -1.5f);
            PushPosition(mf2, start.x, start.y);
            PushVelocity(mf2, 3 + Global.Random(-5, 5) / 8f, -1.5f);
        
            int offx = w2 / 2; int offy = w2 / 2;
            
            // One of the two half-width offsets is shrunk by a random divisor to scatter the
            // landing points. For example, with w2 = 64 both offsets start at 32, and a divisor of
            // 2 turns one of them into 16.
            int ch = Global.Random(0, 2);
            
            if (ch == 1) offx = offx / Global.Random(1, 4);
            else offy = offy / Global.Random(1, 4);
            
            // mf1 ends offx to the left of weapon 1's point and mf2 offx to the right of weapon
            // 2's. Both are shifted by +offy in y, and both come to rest with zero velocity.
            PushPosition(mf1, end1.x - offx, end1.y + offy);
            PushVelocity(mf1, 0, 0);
            PushPosition(mf2, end2.x + offx, end2.y + offy);
            PushVelocity(mf2, 0, 0);
            
            // Pair dg is delayed by dg * 100 plus Random(-50, 50), so the ten pairs fire in
            // sequence; pair 3, for example, starts near 300.
            AttachParticleMotionFragments(mf1, p2, 0, dg * 100 + Global.Random(-50, 50));
            AttachParticleMotionFragments(mf2, p2, 0, dg * 100 + Global.Random(-50, 50));
        }        
        
        Pause(500);
        ShowStandardEffectSubtitle(subtitles[0], 1000);
        Pause(500);
        
        // Closes the header opened at the start of Notify, after the subtitle's pauses have run.
        RemoveStandardSpellHeader(spellinfo);
    }
    
}
