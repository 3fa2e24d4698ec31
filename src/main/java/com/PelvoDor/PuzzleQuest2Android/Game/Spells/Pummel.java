/*
 * Defines a spell that costs 4 red gems, has a cooldown of 2 and damages the target based on how
 * many red gems are on the board. Apply fixes the damage when called. It returns a deferred action
 * that records every red gem's position in the notify data and then deals the damage. GetScore
 * rates the spell by red gem count. Notify sends a particle along a curve from the caster's spell
 * button to the opponent's portrait.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemAt;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;
import java.util.HashMap;

public class Pummel extends Spell
{
    public Pummel()
    {
        id = "PUMMEL";

        cost = new HashMap<GemType, Integer>();
        cost.put(GemType.Red, 4);
        icon = "img_spell_pummel";
        sound = "sp_pummel";
        effects = new String[] { "[PUMMEL_EFFECT0_HEAD]", "[PUMMEL_EFFECT0_BODY]" };
        title = GetTitleTag();
        cooldown = 2;

        subtitles = new String[] {
            GetEffectTag(0)
        };
    }

    public BasicFunc Apply(final SpellParams params, SpellNotify sn)
    {    	
        // total of all red gems divided by 2 (rounded down)
    	int dam = (int)Math.floor(params.grid.CountByName(GemType.Red) / 2.0);

        // The result is raised to at least 1: with 9 reds, 4.5 floors to 4; with 1 red, 0 becomes
        // 1.
        if(dam < 1)
        {
            dam = 1;
        }
    	
    	final int finalDamage = dam;

        return new BasicFunc()
        {
            public void invoke()
            {
                // Red positions are gathered when the action runs, not when Apply is called. They
                // are appended to the gemx and gemy lists of params.notify.
                ArrayList<GemAt> reds = params.grid.GetAllGemsByName(GemType.Red);

                for (GemAt g : reds)
                {
                    params.notify.gemx.add(g.x);
                    params.notify.gemy.add(g.y);
                }

                Pause(500);

                DamageHealth(params, finalDamage);

                Pause(1000);

                Pause(500);
            }
        };
    }

    /**
     * Scores 0 when fewer than 5 reds are on the board and 50 otherwise. If params or its grid is
     * null, the freshly built SpellScore is returned unchanged.
     */
    public SpellScore GetScore(SpellParams params)
    {
        SpellScore scr = new SpellScore();

        if (params != null && params.grid != null)
        {
            int count = params.grid.CountByName(GemType.Red);
            
            if(count < 5)
            {
                scr.score = 0;
            }
            else
            {
                scr.score = 50;
            }
        }

        return scr;
    }

    public void Notify(Grid grid, SpellNotify sn)
    {
        ShowSpellInfo sinfo = ShowStandardSpellHeader(Title());

        BattleGroundPlayer client = (BattleGroundPlayer)sn.client;
        BattleGroundPlayer opponent = GetOpposingClient(client);

        Point p1 = GetWidgetTargetPosition(client, GetSpellButtonWidgetName(sn));
        Point p2 = GetWidgetTargetPosition(opponent, "icon_portrait");

        Vector2 edge = new Vector2(p2.x - p1.x, p2.y - p1.y);
        // atan2 followed by cos and sin turns the button-to-portrait offset into a unit vector. An
        // offset of (30, 40) becomes (0.6, 0.8), and a zero offset yields (1, 0).
        double rot = Math.atan2(edge.y, edge.x);
        Vector2 dir = new Vector2((float)Math.cos(rot), (float)Math.sin(rot));

        RoundedNonuniformSplineMovement gom = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
        PushPosition(gom, p1.x, p1.y);
        // A random amount is added to the y of each end velocity, so the curve's bend differs from
        // cast to cast.
        PushVelocity(gom, dir.x, dir.y + Global.Random(-1, 2));
        PushPosition(gom, p2.x, p2.y);
        PushVelocity(gom, dir.x, dir.y + Global.Random(-1, 2));

        gom.Smoothing = true;
        gom.Duration = 1200;
        
        AttachParticleMotionFragments(gom, Global.CloneDescription("Pummel"), 0, 0);
        
        Pause(500);

        ShowStandardEffectSubtitle(subtitles[0], 1000);

        Pause(500);

        RemoveStandardSpellHeader(sinfo);
    }
}
