/*
 * Defines the Wing Buffet spell, which costs 13 Yellow and 5 Black gems. Apply returns a deferred
 * action that calls ExplodeGemByName for Green gems between pauses. Notify draws a short yellow
 * swipe across one side of the board, then four yellow trails fanning out from its end toward and
 * past the opponent's portrait. The whole effect is mirrored when the caster's portrait is on the
 * right half of the screen.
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
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.HashMap;

public class WingBuffet extends Spell {

    public WingBuffet() {
        super();
        id = "WINGBUFFET";
        icon = "img_spell_wing_buffet";
        sound = "sp_wingbuffet";
        
        cost = new HashMap<GemType, Integer>();
        cost.put(GemType.Yellow, 13);
        cost.put(GemType.Black, 5);
        
        effects = new String[2];
        effects[0] = "[WINGBUFFET_EFFECT0_HEAD]";
        effects[1] = "[WINGBUFFET_EFFECT0_BODY]";
        
        title = GetTitleTag();
        
        subtitles = new String[1];
        subtitles[0] = GetEffectTag(0);
        
    }

    @Override
    public BasicFunc Apply(SpellParams params_, SpellNotify notify) {
        
        return new BasicFunc() {
            public void invoke() {
               Pause(500);
        
                // Runs after a 500 ms pause and is followed by 1500 ms more, split over two
                // pauses.
                Spell.ExplodeGemByName(params_, GemType.Green, true, 100);
               
               Pause(1000);
               
               Pause(500);
                
            }
        };
    }
    
    @Override
    public void Notify(Grid grid, SpellNotify notify){
        ShowSpellInfo spellHana = ShowStandardSpellHeader(title);
        
        BattleGroundPlayer client = (BattleGroundPlayer)notify.client;
        
        BattleGroundPlayer opponent = GetOpposingClient(client);
        
        // The board widget's width is the base for all the world coordinates below.
        short stylethem = Menu.get_widget_w(SCREENS.BattleGameMenu(), "icon_board");
        
        Point portraitPos = GetWidgetTargetPosition(client, "icon_portrait");
        
        int x = 0;
        
        // mirror the effect when the caster sits on the right side
        int mult = 1;
        // When the caster is on the right, the swipe ends at the board's far edge and every
        // horizontal offset flips sign through mult.
        if (portraitPos.x > Global.GetScreenWidth() / 2)
        {
           x = stylethem;
           mult = -1;
        }
        
        // With a board width of 300, the swipe starts at world (100, 300) on the left or (200,
        // 300) on the right. It ends at (0, 225) or (300, 225). Both ends are converted to screen
        // space and shifted by the screen offset.
        Vector2 first = SCREENS.BattleGameMenu().ConvertWorldCoordsToScreenCoords(Math.abs(x - stylethem / 3), stylethem);
		
	float x0 = first.x - Global.GetScreenOffset();
        float y0 = first.y;
        
        Vector2 first1 = SCREENS.BattleGameMenu().ConvertWorldCoordsToScreenCoords(x, stylethem - stylethem / 4);
        
        float x1 = first1.x - Global.GetScreenOffset();
        float y1 = first1.y;
        
        
         RoundedNonuniformSplineMovement path1 = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
        
        PushPosition(path1, x0, y0); 
        PushVelocity(path1, 0.0f, 1.5f);
        
        PushPosition(path1, x1, y1);
        PushVelocity(path1, 0, 0.0f);
        
        // The swipe lasts 500 ms, and its trail keeps a fixed size of 0.5.
        path1.Duration = 500;

        ParticleDescription color1 = Global.CloneDescription("LongPathYellow");

	color1.SetTargetColor(1.0f, 0.0f, 0.0f, 0.0f);
        color1.SetSize(0.5f);
        color1.SetAnimateSize(false);
        color1.SetLifeCycle(500 * 7);
        AttachParticleMotionFragments(path1, color1, 0, 0);
       
        // The fan origin is 30 px left of the swipe end, or 30 px right when mirrored, and 5 px
        // up.
        float xTarget = x1 - mult * 30;
        float yTarget = y1 - 5;
        
        float xMiss = GetWidgetTargetPosition(opponent, "icon_portrait").x;
	float yMiss = GetWidgetTargetPosition(opponent, "icon_portrait").y;
        ParticleDescription color2 = Global.CloneDescription("LongPathYellow");
        
        color2.SetTargetColor(1f, 0f, 0f, 0f);
        color2.SetLifeCycle(500 * 7);
        
        // Each of the four trails leaves the fan origin at speed 1.3. The first is aimed 0.3 rad
        // off the direct line to the opponent's portrait. Each later trail turns a further step of
        // about 0.196 rad back the other way, with mult setting the direction.
        for (int counter = 1; counter <= 4; ++counter)
        {
            double initialAngle = 0.7f + (counter-1) * 0.19634954084936207;

            double initial = mult * 0.3 + Math.atan2(yMiss - yTarget, xMiss - xTarget) - (counter-1) * mult * 0.19634954084936207;

            double vx = 1.3f * Math.cos(initial);
            double vy = 1.3f * Math.sin(initial);
            
            RoundedNonuniformSplineMovement path2 = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);

            path2.Duration = 1000;
            PushPosition(path2, xTarget, yTarget); 
            PushVelocity(path2, (float) vx, (float) vy);
            

            // End points step away from the portrait: trail 1 ends on it, while trail 4 ends 330
            // px sideways, in the direction set by mult, and 420 px further along y.
            PushPosition(path2, xMiss - mult * 110 * (counter-1),  140 * (counter-1) + yMiss);
            PushVelocity(path2, 0,0);

            // All four paths share the one color2 description.
            AttachParticleMotionFragments(path2, color2, 0, 500);
         
        }
        
        // Only a 500 ms pause precedes the subtitle, and the header is removed right after the
        // subtitle call.
        Spell.Pause(500);
        
        ShowStandardEffectSubtitle(subtitles [0], 1000);
        RemoveStandardSpellHeader(spellHana);
        
    }    
}
