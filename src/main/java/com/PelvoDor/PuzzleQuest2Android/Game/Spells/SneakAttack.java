/*
 * Defines a spell costing five blue gems that deals 3 health damage and awards a bonus move,
 * together with its on-screen animation. Apply does no work itself; it returns a BasicFunc whose
 * invoke runs the pauses, the damage and the bonus move in order. Notify builds the visuals on its
 * own. It places a copy of the enemy's portrait and frame over the real one and shakes it. It
 * circles particles around the caster's spell button, then sends three staggered rune streaks that
 * end in purple explosions. GetScore gives a fixed score without looking at the board.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGemFragment;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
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

import java.util.HashMap;

public class SneakAttack extends Spell
{
    public SneakAttack()
	{
		id = "SNEAKATTACK";
        icon = "img_spell_sneak_attack";
        sound = "sp_sneakattack";
        // Cost map keyed by gem colour; 5 Blue is its only entry.
        cost = new HashMap<GemType, Integer>();
        cost.put(GemType.Blue, 5);
        effects = new String[]{"[SNEAKATTACK_EFFECT0_HEAD]", "[SNEAKATTACK_EFFECT0_BODY]"};

        // Set-up the spell text
        this.title = this.GetTitleTag();
        // subtitles[0] is the text Notify shows as its last step before removing the header.
        this.subtitles = new String[]{
            this.GetEffectTag(0)
        };
	}

    @Override
	public BasicFunc Apply(final SpellParams params, final SpellNotify notify)
	{
		return new BasicFunc()
		{
			@Override
			public void invoke()
			{
                // Runs strictly in sequence: a 500 pause, 3 health damage, pauses of 1000 and 500,
                // and only then the bonus move.
                SneakAttack.Pause(500);
                SneakAttack.DamageHealth(params, 3);
                SneakAttack.Pause(1000);
                SneakAttack.Pause(500);
                SneakAttack.AwardBonusMove(params);
			}			
		};
	}

	@Override
	public SpellScore GetScore(SpellParams params)
	{
		// Constant score of 100 with the other two parts zero; params is never read, so even null
		// gives this score.
		return new SpellScore(100, 0, 0);
	}
	
	@Override
	public void Notify(Grid grid, final SpellNotify notify)
	{		
		// The returned info is kept so the same header can be removed at the very end.
		final ShowSpellInfo info = ShowStandardSpellHeader(title);
		
		final BattleGroundPlayer client = (BattleGroundPlayer) notify.client;
		final BattleGroundPlayer enemy = GetOpposingClient(client);
		// The enemy portrait's screen position anchors the copy, the shake path and the flip test.
		Point startingPoint = GetWidgetTargetPosition(enemy, "icon_portrait");
		
		// The same duration drives the shake path and the particles circling the spell button.
		int duration = 2400;
		boolean flip = false;
				
		// Flip the portrait when it sits on the right half of the screen
		if(startingPoint.x > (Global.GetScreenWidth()/2))
		{
			// For example, on a 1280-wide screen a portrait at x = 900 exceeds 640 and is flipped.
			flip = true;
		}
		
		// Shake!
		final RoundedNonuniformSplineMovement shakePath = (RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline);
		shakePath.Duration = duration;
		Point[] shakePoints = new Point[]{ new Point(0,1), new Point(-1, 0), new Point(1, 1), new Point(0,0) };		
		int count = 0;
		// count is incremented before use, so the offsets cycle from index 1: (-1,0), (1,1),
		// (0,0), (0,1), and so on for 30 points of at most one pixel, each with zero velocity; the
		// final push below returns the copy exactly to the starting point.
		for(int i = 0; i < 30; i++)
		{
			count++;
			if(count >= 4) { count=0; }
			PushPosition(shakePath, startingPoint.x + shakePoints[count].x, startingPoint.y + shakePoints[count].y);
			PushVelocity(shakePath, 0, 0);
		}
		PushPosition(shakePath, startingPoint.x, startingPoint.y);
		PushVelocity(shakePath, 0, 0);
		
		// A new game object in the effects menu world shows the enemy's portrait asset, so the
		// animation moves this copy rather than the portrait widget.
		final BattleGemFragment bgmf = (BattleGemFragment) GameObjectManager.Construct(GameObjectType.BGMF);
        SCREENS.EffectsMenu().GetWorld().AddChild(bgmf);
		bgmf.SetPos(startingPoint.x, startingPoint.y);		
		GameObjectView view = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, SCREENS.Get(enemy).portrait);
		bgmf.SetView(view);
		
		// Attach a little less weird particles
		ParticleDescription description = Global.CloneDescription("LightningPathPurple");
		description.SetReleaseInterval(1);
		description.SetLifetime(1200);
		// Start and target share the same purple, with alpha dropping from 0.2 to 0.05, so the
		// particles fade without changing hue.
		description.SetColor(0.5f, 0.05f, 0.7f, 0.2f);	
		description.SetTargetColor(0.5f, 0.05f, 0.7f, 0.05f);	
		description.SetAnimationStart(600);
		
		// The ring runs around the caster's spell button (client, not enemy) for the same 2400 as
		// the shake.
		CircleWidget(client, GetSpellButtonWidgetName(notify), description, duration, 12);
		
		if(flip) 
		{ 
			view.SetFlip(true); 
		}

		// Scale is the portrait widget width over the asset's world width; for example, 80 / 160
		// gives 0.5. The widget width is read from the client's screen.
		int width = view.GetBoundingBoxWorld().Width;			
		int w = Menu.get_widget_w(SCREENS.Get(client), "icon_portrait");
		view.SetScale((float) w/ (float) width); // Match the portrait.
		view.SetSortingValue(3);

		// Attach the frame			
		GameObject frame = GameObjectManager.Construct(GameObjectType.BGMF);
		Point framePos = GetWidgetTargetPosition(enemy, "icon_portrait_frame");
		frame.SetPos(framePos.x, framePos.y);
		bgmf.AddChild(frame);
			
		GameObjectView frameView = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, "img_battlegame_portrait_frame");
		// The frame reuses the portrait's ratio rather than one from its own asset width, so both
		// are scaled by the same factor.
		frameView.SetScale((float) w/ (float) width);
		frameView.SetSortingValue(4);
		frame.SetView(frameView);		
			
		// And wait...
		Scheduler.AddChildThread(bgmf, new Runnable()
		{
			@Override
			public void run()
			{
				try {
					// Only this child thread sleeps, so the shake begins 500 after the copy
					// appears. If interrupted, the trace is printed and the shake still starts.
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}				
				bgmf.SetMovementController(shakePath); // Let's get jivy!
			}		
		}, "Portrait Shake Thread"); // Wait, then trigger the movement.
		
		// Add in some nefarious looking sneaks!
		Point[] randy = new Point[]{
			new Point(Global.Random(-40,41), Global.Random(-20,20)),
			new Point(Global.Random(-40,41), Global.Random(-20,20)),
			new Point(Global.Random(-40,41), Global.Random(-20,20))
		};		
				
		// From here width holds the screen width, no longer the portrait asset width.
		width = Global.GetScreenWidth();
		int endXPosition = GetWidgetTargetPosition(client, "icon_portrait").x;
		
		// On the right half the signs flip. With width 1280 and x = 1000, shake becomes -280 and
		// width becomes -1280, giving widthReduction 560. At x = 200 shake stays 200, giving
		// widthReduction -400.
		int shake = endXPosition;
		if(shake > width / 2)
		{
			shake = -(width - shake);
			width = -width;
		}
		
		int widthReduction = shake * (-2);
		int appear = 500;

        ParticleDescription runeS = Global.CloneDescription("RuneSpellPurple");
		// Small runes with a fixed size for all three sneaks.
		runeS.SetLifeCycle(100);
		runeS.SetSize(0.4f); // Smaller Rune!
        runeS.SetAnimationSize(false);

		for(int i = 0; i < 3; i++)
		{
			// init staggers the sneaks by 0, 500 and 1000, and randy[i] gives all three paths of
			// one sneak the same jitter.
			int init = appear * i;
			
			Point pt = randy[i];
			
			// Charge up
			RoundedNonuniformSplineMovement move = WidgetPath(null, notify, new WidgetInfo[] {
				new WidgetInfo(1, GetSpellButtonWidgetName(notify), new Point(0,0)),
				new WidgetInfo(1, "icon_portrait", new Point(widthReduction + pt.x, 0 + pt.y))
			}, 0, 0f, null);
			// This path runs from the spell button to icon_portrait, shifted by widthReduction
			// plus this sneak's jitter.
			move.Duration = 500;
			
			AttachParticleMotionFragments(move, runeS, 1000, init);
			
			// Draw in
			move = WidgetPath(null, notify, new WidgetInfo[] {
				new WidgetInfo(1, GetSpellButtonWidgetName(notify), new Point(0 + width, 0)),
				new WidgetInfo(1, "icon_portrait", new Point(widthReduction + pt.x + width, 0 + pt.y))
			}, 0, 0f, 0);
			// Repeats the first path shifted sideways by width, which is plus or minus the screen
			// width depending on the side found above.
			move.Duration = 500;
			
			AttachParticleMotionFragments(move, runeS, 1000, init);
			
			// Go!
			move = WidgetPath(null, notify, new WidgetInfo[] {
				new WidgetInfo(1, "icon_portrait", new Point(widthReduction + pt.x + width, 0 + pt.y)),
				new WidgetInfo(1, "icon_portrait", new Point(widthReduction + pt.x + width, 2 + pt.y))
			}, 0, 0f, 0);
			// The explosions start 500 after the streaks, at the end of their 500-long paths. The
			// Go path is a 2-pixel vertical step at the last endpoint, so the burst stays nearly
			// in place.
			int ini = init + 500;			
			
			AttachParticleMotionFragments(move, new ParticleDescription[]{
					Global.CloneDescription("PurpleExplosion"),
					Global.CloneDescription("GemPurpleExp03")
				}, 0, ini);
		}

        // Finish with an effect subtitle
        Pause(500);
        // The subtitle shows for 1000 between two 500 pauses, and the header is removed only after
        // that.
        ShowStandardEffectSubtitle(subtitles[0], 1000, null);
        Pause(500);
        RemoveStandardSpellHeader(info);
	}	
}
