/*
 * Strangle puts a damage-over-time status effect on the target and plays a choking animation
 * around the opposing portrait. Apply returns a deferred action that applies the effect between
 * pauses. Notify shows the header, circles the spell button with lightning particles, and sends
 * two mirrored particle paths down onto the enemy portrait. It then shows the subtitle and removes
 * the header. The spell may be cast only once.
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

public class Strangle extends Spell
{
    public Strangle()
    {
        id = "STRANGLE";

        icon = "img_spell_strangle";
        sound = "sp_strangle";
        // Limits this spell to a single cast.
        castLimit = 1;

        cost = new HashMap<>();
        cost.put(GemType.Red, 15);
        cost.put(GemType.Green, 10);

        effects = new String[]
        {
                "[STRANGLE_EFFECT0_HEAD]",
                "[STRANGLE_EFFECT0_BODY]",
        };

        title = GetTitleTag();
        subtitles = new String[]
        {
               GetEffectTag(0),
        };
    }

    @Override
    public BasicFunc Apply(final SpellParams params, final SpellNotify notify)
    {
        // The anonymous BasicFunc has its own this, so the spell is captured here for
        // ApplyStatusEffectTo.
        final Strangle spell = this;        
        return new BasicFunc()
        {
            @Override
            public void invoke()
            {
                Pause(500);
                
                // The target gets a "DamageOverTime" status effect that is credited to this spell.
                ApplyStatusEffectTo(params.target, params, spell, "DamageOverTime", Integer.MAX_VALUE, 2);

                Pause(1000);
                // The two pauses add up to 1500 ms of wait after the effect is applied.
                Pause(500);
            }
        };
    }

    @Override
    public void Notify(Grid grid, SpellNotify data)
    {
        ShowSpellInfo targetSpellInfo = ShowStandardSpellHeader(title);

        // pull out the centre location, we will need it later for widget projections.


        BattleGroundPlayer bgp = (BattleGroundPlayer) data.client;
        int spacing = 30;
        int Yheight = 0;
        // The height comes from the opponent's screen, so the paths end relative to the portrait
        // being strangled, not the caster's.
        int enemyHalfH = Menu.get_widget_h(SCREENS.Get(GetOpposingClient(bgp)), "icon_portrait")/2;
        // Ends the paths 30 units beyond half the portrait height; for a 100-high portrait this is
        // 50 + 30 = 80.
        Yheight += enemyHalfH + spacing;
        
       
        ParticleDescription descr = Global.CloneDescription("LightningPathGreen");
        descr.SetLifeCycle(1200);
        descr.SetAlpha(0.2f);
        descr.SetTargetAlpha(0.05f);
        descr.SetAnimationStart(600);
        
         // The lightning circle lasts 2400 ms, the same as both path durations below, so the
         // circle and the paths finish together.
         CircleWidget(bgp, GetSpellButtonWidgetName(data), descr, 2400, 12);
        
        // Reassigned to a fresh clone; the lightning description above is no longer changed by the
        // settings that follow.
        descr = Global.CloneDescription("LongPathGreen");
        descr.SetSize(0.08f);
        descr.SetOffsetVariation(0.02f);
        descr.SetAnimateSize(false);

        // two paths from above the portrait down to it, one bending each way
        WidgetInfo[] widgets1 = 
                   {
                    new WidgetInfo(2, "icon_portrait", new Point(0, -100)),
                    new WidgetInfo(2, "icon_portrait", new Point(0, 0)),
                    };
        
        // The two calls differ only in their last argument, 1 versus -1, which gives the paths
        // their opposite bends.
        RoundedNonuniformSplineMovement movement1 = WidgetPath(null, data, widgets1, 7, 1.7f, 1);
        
        // LAST is read from movement1 and reused for movement2, so both paths must keep the same
        // number of points.
        int LAST = movement1.PointY.size()-1;
        movement1.Duration = 2400;
        // The final point is pulled to Yheight with no vertical speed and a sideways speed of 260,
        // so the path ends moving horizontally.
        movement1.PointY.set(LAST, Yheight);
        movement1.VelocityY.set(LAST, 0);
        movement1.VelocityX.set(LAST, 260);
        
        AttachParticleMotionFragments(movement1, descr, 0, 0);
        
        RoundedNonuniformSplineMovement movement2 = WidgetPath(null, data, widgets1, 7, 1.7f, -1);
        
        movement2.Duration = 2400;
        movement2.PointY.set(LAST, Yheight);
        movement2.VelocityY.set(LAST, 0);
        // Opposite sideways speed to movement1, so the two trails sweep in opposite directions.
        movement2.VelocityX.set(LAST, -260);
        
        AttachParticleMotionFragments(movement2, descr, 0, 0);


        Pause(500);
        ShowStandardEffectSubtitle(subtitles[0], 1000, null); 
        Pause(500);

        RemoveStandardSpellHeader(targetSpellInfo);
    }
}
