/*
 * Implements the Bone Reaper spell, priced at 10 Red and 8 Green, whose effect explodes every
 * Skull and Skull5 gem on the board. Apply does nothing at once; it returns a BasicFunc that, when
 * invoked, pauses 500 ms, explodes both gem kinds and then pauses another 1500 ms. GetScore
 * returns an empty score until the board holds at least four such gems. Notify plays the visuals:
 * a header, one spline from the caster's spell button to each skull gem, particles fed along those
 * paths on a separate thread, then a subtitle.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGem;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.GameObjectMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;
import java.util.HashMap;

public class BoneReaper extends Spell {

    public BoneReaper() {
        id = "BONEREAPER";
        icon = "img_spell_bone_reaper";
        sound = "sp_bonereaper";
        cost = new HashMap<GemType, Integer>();
        cost.put(GemType.Red, 10);
        cost.put(GemType.Green, 8);
        effects = new String[]{"[BONEREAPER_EFFECT0_HEAD]", "[BONEREAPER_EFFECT0_BODY]"};

        title = GetTitleTag();
        subtitles = new String[]{ GetEffectTag(0) };
    }

    public BasicFunc Apply(final SpellParams params, final SpellNotify notify) {

        return new BasicFunc() {
            public void invoke() {

                // first pause
                Pause(500);

                // explode it !
                ExplodeGemByName(params, GemType.Skull, true, 100);

                // explod the other one
                ExplodeGemByName(params, GemType.Skull5, true, 100);

                // pause again
                Pause(1000);

                // second pause
                Pause(500);
            }
        };
    }

    /**
     * A null params or grid, or fewer than four Skull plus Skull5 gems, yields a default
     * SpellScore; otherwise base scoring applies. For example, three Skull and no Skull5 gives 3,
     * which is below 4, so the empty score is returned, while two of each gives 4 and falls
     * through to super.
     */
    public SpellScore GetScore(SpellParams params) {

        if(params != null && params.grid != null) {

            int gems = params.grid.CountByName(GemType.Skull);
            gems += params.grid.CountByName(GemType.Skull5);

            if(gems < 4)
                return new SpellScore();
        }
        else
            return new SpellScore();

        return super.GetScore(params);
    }

    public void Notify(Grid grid, SpellNotify notify) {

        // show spell info header
        ShowSpellInfo info = ShowStandardSpellHeader(title);

        //get the client/widget info
        //clients are using client/widget addressing for notifications
        BattleGroundPlayer player = (BattleGroundPlayer)notify.client;
        // Every path starts at the caster's spell button widget, found through the player cast
        // from notify.client, so Notify needs a BattleGroundPlayer as the client.
        Point widget = GetWidgetTargetPosition(player, GetSpellButtonWidgetName(notify));

        //get destination of gems
        ArrayList<Point> gems = new ArrayList<Point>();
        int exp = 0;
        // The scan runs column by column (x outer, y inner), so Skull positions come out in
        // column-major order. All of them precede the Skull5 positions gathered by the second
        // scan, and the FX thread later fires in this same order.
        for(int x=0; x<grid.Width; x++)
            for(int y=0; y<grid.Height; y++) {
                BattleGem gem = (BattleGem)grid.Get(x,y);
                if(gem != null) {
                    if(gem.getName() == GemType.Skull) {
                        gems.add(new Point(x,y));
                        exp += 100;
                    }
                }
            }

        for(int x=0; x<grid.Width; x++)
            for(int y=0; y<grid.Height; y++) {
                BattleGem gem = (BattleGem)grid.Get(x,y);
                if(gem != null) {
                    if(gem.getName() == GemType.Skull5) {
                        gems.add(new Point(x,y));
                        exp += 100;
                    }
                }
            }

        // offset for world
        int offset = (int)Global.GetScreenOffset();

        // build dm gem motion paths
        final ArrayList<GameObjectMovement> destroyed_gems_path = new ArrayList<GameObjectMovement>();

        //cycle gems
        for(int i=0; i<gems.size(); i++) {

            // create motion path with enough points
            RoundedNonuniformSplineMovement dm = (RoundedNonuniformSplineMovement)(MovementManager.Construct(MovementType.RoundedNonuniformSpline));

            // retrieve screen based coordinates for the current particle
            Vector2 currPixelPos = SCREENS.BattleGameMenu().ConvertWorldCoordsToScreenCoords(
                    SCREENS.BattleGameMenu().GetWorld().GemCoordToPixel(gems.get(i)));

            // add first node
            PushPosition(dm, (float)widget.x - offset, widget.y);
            // Both ends of the path subtract the screen offset from x only. The gem end comes from
            // the gem's grid cell, converted to world pixels and then to screen coordinates.
            PushVelocity(dm, Global.Random(-4, 5) / 10, Global.Random(-4, 5) / 10);

            // push final point
            PushPosition(dm, (float)currPixelPos.x - offset, (float)currPixelPos.y);
            // The end velocity is drawn from a wider range than the start one: -14..15 here
            // against -4..5, each before the division by 10.
            PushVelocity(dm, Global.Random(-14, 15) / 10, Global.Random(-14, 15) / 10);

            // set movement duration
            dm.Duration = 500;

            // add it to the list of paths
            destroyed_gems_path.add(dm);
        }

        //attach emitters
        Scheduler.AddChildThread(this, new Runnable() {
            @Override
            public void run() {

                //attach bouncing projectiles
                for (GameObjectMovement mc : destroyed_gems_path) {
                    ParticleDescription blue = Global.CloneDescription("LightningPathWhite");
                    AttachParticleMotionFragments(mc, blue, 0, 0);
                    try {
                        // The 100 ms sleep staggers the paths, so with five gems the fifth path
                        // starts about 400 ms after the first. This loop runs on the scheduler's
                        // child thread named FX, so the sleeps do not hold up the pauses and
                        // subtitle that follow in Notify.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        // An interrupt only prints the stack trace, and the loop goes on with the
                        // next path.
                        e.printStackTrace();
                    }
                }
            }
        }, "FX");

        //wait
        Pause(500);

        //show subtitle
        ShowStandardEffectSubtitle(subtitles[0], 1000, null);

        //final pause
        Pause(1000);

        //hide spell name
        RemoveStandardSpellHeader(info);
    }
}
