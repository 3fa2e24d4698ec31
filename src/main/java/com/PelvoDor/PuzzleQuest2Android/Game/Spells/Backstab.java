/*
 * Spell costing yellow and blue mana whose deferred effect sets requireMainHandStrike on the spell
 * params. Apply marks in notify.iparams whether the caster holds a main-hand item. Notify plays
 * the lightning rings, two particle trails and a closing explosion only when that mark is present.
 * The header, the pauses and the subtitle always run.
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
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class Backstab extends Spell {	
    public Backstab() {
        id = "BACKSTAB";
        sound = "sp_backstab";
        icon = "img_spell_backstab";
        cost = new HashMap<>();
        cost.put(GemType.Yellow, 12);
        cost.put(GemType.Blue, 10);
        effects = new String[]{
             "[BACKSTAB_EFFECT0_HEAD]"
            ,"[BACKSTAB_EFFECT0_BODY]"
        };
        title = GetTitleTag();
        subtitles = new String[] {
            GetEffectTag(0)
        };
    }

    public BasicFunc Apply(final SpellParams params, SpellNotify notify) {             
        if(params.source.hero.mainHandItem != null) {
            // Only the presence of an entry matters; Notify checks the list size, not the value 1.
            notify.iparams.add(1);
        }
        
        return new BasicFunc() {
            public void invoke() {
                Pause(500);
                
                // Set when the deferred effect runs rather than during Apply.
                params.requireMainHandStrike = true;
                
                Pause(1000);

                Pause(500);
            }
        };
    }

    public void Notify(Grid grid, SpellNotify notify) {
        ShowSpellInfo info = ShowStandardSpellHeader(title);
        
        BattleGroundPlayer player = (BattleGroundPlayer)notify.client;
        
        if(notify.iparams.size() > 0) {
            ParticleDescription desc1 = Global.CloneDescription("LightningPathYellow");
            desc1.SetLifeCycle(1150);
            desc1.SetAlpha(0.2f);
            desc1.SetTargetAlpha(0.05f);
            desc1.SetAnimationStart(575);
            // A slow ring of 2300 ms around the button the spell was cast from.
            CircleWidget(player, GetSpellButtonWidgetName(notify), desc1, 2300, 12);
            
            ParticleDescription desc2 = Global.CloneDescription("LightningPathYellow");
            desc2.SetReleaseInterval(1);
            desc2.SetLifeCycle(400);
            desc2.SetAlpha(0.2f);
            desc2.SetTargetAlpha(0.05f);
            desc2.SetAnimationStart(200);
            // A faster ring of 800 ms around the first weapon button, with particles released
            // every interval of 1.
            CircleWidget(player, "butt_weapon1", desc2, 800, 8);
            
            ParticleDescription trail = Global.CloneDescription("RuneSpellYellow");
            trail.SetLifeCycle(300);
            trail.SetLifetime(400);
            trail.SetSize(0.05f);
            trail.SetTargetSize(1.0f);
            
            // When the portrait is on the right half, the offsets are mirrored so both trails head
            // the other way. With screenWidth=800 and the portrait at 600, portraitOffset becomes -200 and screenWidth
            // becomes -800. With the portrait at 200, they stay 200 and 800.
            int screenWidth = Global.GetScreenWidth();
            
            Point stargetp = GetWidgetTargetPosition(player, "icon_portrait");         
            // The portrait's x position is converted to screen coordinates, so it can be compared
            // with the screen width.
            int portraitOffset = (int)SCREENS.EffectsMenu().ConvertWorldCoordsToScreenCoords(stargetp.x, 0).x;
            
            if(portraitOffset > (screenWidth / 2)) {
                portraitOffset = -(screenWidth - portraitOffset);
                screenWidth = -screenWidth;
            }
            
            // Doubled and negated, the offset points back across the screen: a portrait at 200
            // gives -400, and one at 600 gives -200 and then 400.
            portraitOffset *= -2;
            
            // The first trail runs from the weapon icon to a point offset from the portrait,
            // starting 800 ms in and lasting 400 ms.
            RoundedNonuniformSplineMovement p1 = WidgetPath(null, notify, new WidgetInfo[]{
                            new WidgetInfo(1, "icon_weapon1", new Point())
                           ,new WidgetInfo(1, "icon_portrait", new Point(portraitOffset, 0))
                     }, 0, 0, null);
            p1.Duration = 400;
            
            AttachParticleMotionFragments(p1, trail, 0, 800);
            
            // The second trail is the same path shifted by screenWidth, one screen width to the
            // side, or to the other side once mirrored.
            RoundedNonuniformSplineMovement p2 = WidgetPath(null, notify, new WidgetInfo[]{
                            new WidgetInfo(1, "icon_weapon1", new Point(screenWidth, 0))
                           ,new WidgetInfo(1, "icon_portrait", new Point(screenWidth + portraitOffset, 0))
                     }, 0, 0, null);
            p2.Duration = 400;
            
            AttachParticleMotionFragments(p2, trail, 0, 800);
            
            // The explosion waits for the trails' 800 ms start plus their 400 ms duration, so it
            // fires as they end.
            int delay = 400 + 800;
            
            // Its two points differ by only 2 units vertically, so the path holds the explosions
            // at the second trail's end point.
            RoundedNonuniformSplineMovement hit = WidgetPath(null, notify, new WidgetInfo[]{
                            new WidgetInfo(1, "icon_portrait", new Point(screenWidth + portraitOffset, 0))
                           ,new WidgetInfo(1, "icon_portrait", new Point(screenWidth + portraitOffset, 2))
                     }, 0, 0, null);

            AttachParticleMotionFragments(hit, Global.CloneDescription("YellowExplosion"), 0, delay);
            AttachParticleMotionFragments(hit, Global.CloneDescription("GemYellowExp03"), 0, delay);
        }
        
        Pause(500);

        ShowStandardEffectSubtitle(subtitles[0], 1000);

        Pause(500);

        RemoveStandardSpellHeader(info);
    }
}
