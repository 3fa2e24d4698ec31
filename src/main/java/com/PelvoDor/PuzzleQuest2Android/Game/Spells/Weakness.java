/*
 * Defines the Weakness spell, which costs 10 Black and 5 Yellow gems. Apply reads the target's
 * power once and returns a deferred action. That action drains that power and deals a third of it
 * as health damage. Because the value is read up front, the action uses this snapshot even if
 * power changes before it runs. Notify starts from the casting client in the notification. It
 * traces a loop of blue explosions around a portrait widget, shakes a copy of the opponent's
 * portrait and rumbles the opponent's device.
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
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.HashMap;

public class Weakness extends Spell {
 
    
    public Weakness() {
        super();
        id = "WEAKNESS";
        icon = "img_spell_weakness";
        sound = "sp_weakness";
        warmageSpellIndex = 8;
        
        cost = new HashMap<GemType, Integer>();
        cost.put(GemType.Black, 10);
        cost.put(GemType.Yellow, 5);

        effects = new String[2];
        effects[0] = "[WEAKNESS_EFFECT0_HEAD]";
        effects[1] = "[WEAKNESS_EFFECT0_BODY]";
        
        title = GetTitleTag();

        subtitles = new String[1];
        subtitles[0] = GetEffectTag(0);
        
    }
    
    @Override
    public BasicFunc Apply(SpellParams params_, final SpellNotify notify) {
      // Captured before the deferred action is built, so both the drain and the damage use this
      // value rather than the power at run time.
      final int powerTotal = params_.target.state.power;
      // One third of the power, rounded down. Power 10 gives damage 3, while power 2 gives 0, and
      // then no health damage is dealt.
      final int damage = (int) Math.floor(powerTotal / 3f);
        
        return new BasicFunc() { 
            public void invoke() {
                
                // The action runs as a 500 ms pause, then the effects, then 1500 ms more split
                // over two pauses.
                Pause(500);
                
                // Passes the whole captured power as Power mana damage to the target.
                Spell.DamageMana(params_, GemType.Power, powerTotal);
                if (damage > 0)
                {
                    Spell.DamageHealth(params_, damage);
                }
                
                Pause(1000);
                
                Pause(500);
               
            }
        };
    }
    
    @Override
    public void Notify(Grid grid, SpellNotify notify){
        
        ShowSpellInfo spellHana = ShowStandardSpellHeader(title);
        
        RoundedNonuniformSplineMovement path;
        // Five points at offsets around the portrait widget with id 2. The last repeats the first,
        // so the path closes into a loop, which is then set to last 2.5 s.
        path = WidgetPath(null, notify, new WidgetInfo[]{
            new WidgetInfo(2, "icon_portrait", new Point(-40, 20)),
            new WidgetInfo(2, "icon_portrait", new Point(-40, -20)),
            new WidgetInfo(2, "icon_portrait", new Point(40, 20)),
            new WidgetInfo(2, "icon_portrait", new Point(40, -20)),
            new WidgetInfo(2, "icon_portrait", new Point(-40, 20))
        },
                1,
                1.0f,
                0);
        
        path.Duration = 2500;
        ArrayList<ParticleDescription> explosions = new ArrayList<ParticleDescription>();
        
        explosions.add(Global.CloneDescription("BlueExplosion"));
        explosions.add(Global.CloneDescription("GemBlueExp04"));
        
        // Only the second explosion gets a fixed burst of 16 particles. The loop below gives both
        // the same lifetime, release interval and cap, and attaches each to the loop path.
        explosions.get(1).SetNumParticlesToRelease(16);
        
        for(ParticleDescription explosion : explosions) {
            explosion.SetLifetime(1000);
            explosion.SetReleaseInterval(200);
            explosion.SetMaxParticles(1000);
            AttachParticleMotionFragments(path, explosion, 0, 0);
        }
        
        BattleGroundPlayer client = (BattleGroundPlayer) notify.client;
        // The shake and rumble land on the caster's opponent, not on the caster.
        BattleGroundPlayer opponent = GetOpposingClient(client);
        
        Point portraitPos = GetWidgetTargetPosition(opponent, "icon_portrait");
            
        //flipping the portrait when rendering
        boolean flip = (portraitPos.x > Global.GetScreenWidth() / 2);
        
        // The shake is centred on the opponent's portrait position, and every shake point sits at
        // most one pixel from it on each axis.
        int x = portraitPos.x;
        int y = portraitPos.y;
        
        RoundedNonuniformSplineMovement path1 = (RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline);
        path1.Duration = 2500;
        
        // small offsets cycled through to shake the portrait
        Point[] shakeOffsets = new Point[] { 
            new Point(0, 1), 
            new Point(-1, 0), 
            new Point(1, 1), 
            new Point(0, 0) 
        };
        
        int path1_idx = 0;
        // Thirty shake points cycle through the four offsets. For example, i=1 uses (0,1), i=4
        // uses (0,0) and i=5 wraps back to (0,1), giving seven full cycles plus two points.
        for (int i = 1; i <= 30; ++i)
        {
            final Point pos = shakeOffsets[path1_idx];

            ++path1_idx;
            // Resetting after index 3 keeps the index inside the four-entry offset array.
            if (path1_idx > 3) path1_idx = 0;
            this.PushPosition  (path1, pos.x + x, pos.y + y);
            this.PushVelocity  (path1, 0, 0);
        }
        
        // A final point at the exact position with zero velocity leaves the portrait copy where it
        // started once the 2.5 s path ends.
        PushPosition(path1, x, y);
        PushVelocity(path1, 0, 0);
        
        // A new object in the effects menu world shows the opponent's portrait image and later
        // follows the shake path.
        GameObject object = GameObjectManager.Construct(GameObjectType.BGMF);
        SCREENS.EffectsMenu().GetWorld().AddChild(object);
        object.SetPos(x, y);
        
        GameObjectView view = GameObjectViewManager.Construct(
                GameObjectViewType.GOV_GRAPHICASSET , SCREENS.Get(opponent).portrait);
        
        object.SetView(view);
        if (flip) {
            view.SetFlip(true);
        }
        
        // The scale makes the image as wide as the client's portrait widget. For example, a widget
        // 80 wide and an image 160 wide in world space give a scale of 0.5.
        int original = view.GetBoundingBoxWorld().Width;
        view.SetScale(((float) Menu.get_widget_w(SCREENS.Get(client), "icon_portrait") / original));
 
        view.SetSortingValue(3);

        object.SetMovementController(path1);
        
        // Rumbles the opponent's user at strength 0.75 for 2.5 s, the same length as the shake. A
        // player id outside 1 to 4 gets no rumble.
        switch (opponent.player_id) {
            case 1: Global.AddRumble(Global.PlayerToUser(1), 0.75f, 2500); break;
            case 2: Global.AddRumble(Global.PlayerToUser(2), 0.75f, 2500); break;
            case 3: Global.AddRumble(Global.PlayerToUser(3), 0.75f, 2500); break;
            case 4: Global.AddRumble(Global.PlayerToUser(4), 0.75f, 2500); break;
        }
        
        // The subtitle is shown between two 500 ms pauses, and the header is removed after the
        // second one.
        Spell.Pause(500);
        
            ShowStandardEffectSubtitle(subtitles[0], 1000);

       Spell.Pause(500);

        RemoveStandardSpellHeader(spellHana);
        
    }
}
