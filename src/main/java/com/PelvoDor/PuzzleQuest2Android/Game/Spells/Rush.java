/*
 * Defines the Rush spell, which costs 7 yellow and 3 green mana, has a cooldown of 7, and stuns
 * the opponent. Apply returns a deferred action that stuns the target for a number of turns that
 * grows with the caster's yellow mana. Notify plays the visuals, each scheduled relative to the
 * start. First, lightning circles the caster's portrait. After 1.5 s, twelve fire trails cross to
 * the target's portrait. Explosions follow along a path around the portrait, and a shaking copy of
 * the target's portrait starts moving once the trails have arrived.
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
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.GameObjectMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;

import java.util.HashMap;

public class Rush extends Spell {

	/**
	 * Configures the fixed data that the shared spell code reads: cost, art, sound, tooltip text
	 * tags and cooldown. The human and the AI get the same cooldown.
	 */
	public Rush() {
		super();
		id = "RUSH";
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Yellow, 7);
		cost.put(GemType.Green, 3);
		icon = "img_spell_rush";
		sound = "sp_rush";
		effects = new String[] 
			{ 
				"[RUSH_EFFECT0_HEAD]",
				"[RUSH_EFFECT0_BODY]",
			};
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
		cooldown = cooldownForAI = 7;
	}

	@Override
	public BasicFunc Apply(final SpellParams params, final SpellNotify notify) {
		// Stuns target for 2*(yellow/7 + 2) turns
		final int numTurns = (int)(Math.floor(params.source.state.yellow / 7.0) + 2);
		final Rush spell = this;
		return new BasicFunc() {
			public void invoke() {
				 
				// The 2.5 s wait leaves time for the animation started by Notify before the stun
				// lands.
				Pause(2500);
				
				ApplyStatusEffectTo(params.target, params, spell, "Stun", numTurns * 2);
				
				Pause(1000);
				
				Pause(500);
			}
		};
		
	}

	@Override
	public void Notify(Grid grid, SpellNotify notify) {

		ShowSpellInfo info = ShowStandardSpellHeader(title);
		
		BattleGroundPlayer caster = (BattleGroundPlayer) notify.client;
		BattleGroundPlayer target = GetOpposingClient(caster);
		

		// Show a quick effect in the caster's portrait
		ParticleDescription portraitExp = Global.CloneDescription("LightningPathYellow");
			portraitExp.SetReleaseInterval(1);
			portraitExp.SetLifeCycle(750);
			portraitExp.SetAlpha(1f);
			portraitExp.SetTargetAlpha(0.5f);
			portraitExp.SetSize(0.5f);
			portraitExp.SetAnimateSize(false);
			portraitExp.SetAnimationStart(375);
			CircleWidget(caster, "icon_portrait", portraitExp, 1500, 4); 

			Rectangle bounds;
			int pathDir = 1;
			Point pos = GetWidgetTargetPosition(caster, "icon_portrait");
			// Trails flow away from the caster's side of the screen. A portrait right of centre
			// gives direction -1, so the trails move left.
			if (pos.x > (Global.GetScreenWidth()/2)) pathDir = -1;
			bounds = GetWidgetTargetBounds(caster, "icon_portrait");

			int paths = 12;
			// The trails start at the portrait edge that faces the target, 10 px in from that
			// edge, and spread over the portrait's full height, starting from its top.
			int pathRange = bounds.Height;
			int pathOffsetFromCenter = bounds.Width / 2 - 10;
			pos.x += pathDir * pathOffsetFromCenter;
			pos.y -= pathRange / 2;
			// Horizontal nudges for each of the 12 trails, given in the facing direction. The
			// middle trails are pushed furthest, so the start points form a curved front instead
			// of a straight column. The array length must match paths.
			int[] distances = new int[]{ 0, 5, 9, 12, 15, 16, 18, 18, 17, 13, 11, 8 };

		// Calculate distance from caster's portrait to target's portrait
			int xOffsetToTarget = GetWidgetTargetPosition(target, "icon_portrait").x - pos.x;


		// Show flame trails that make their way over to the target
			int i;
			GameObjectMovement[] finalPaths = new RoundedNonuniformSplineMovement[paths];
			int arcTimeDelay = 1500;
			final float pathSpacing = 2f;
			ParticleDescription rushflame = Global.CloneDescription("FireBallSmall");
			rushflame.SetOffsetVariation(.1f);
			rushflame.SetAlpha(1f);
			rushflame.SetReleaseInterval(2);
			rushflame.SetAnimateSize(false);
			rushflame.SetSize(.65f);
			rushflame.SetLifeCycle(200);
			for (i=0; i<paths; ++i) {

				// Trails are spaced evenly from one step below the top to the bottom. With a
				// portrait height of 120, trail 0 sits 10 px down and trail 11 sits 120 px down.
				int pathY = (int)(((float)(i + 1) / paths) * pathRange);

				RoundedNonuniformSplineMovement pathParticles = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
					pathParticles.Duration = 1600;
					PushPosition(pathParticles, pos.x + distances[i] * pathDir, pos.y + pathY);
					PushVelocity(pathParticles, 0, 0);
					PushPosition(pathParticles, pos.x + distances[i] * pathDir + xOffsetToTarget, pos.y + pathY);
					// Each spline starts at rest and ends with a small velocity in the travel
					// direction, so the trail eases out of the start point.
					PushVelocity(pathParticles, pathDir * pathSpacing, 0);
				finalPaths[i] = pathParticles;
			}

			// 3100 ms is the 1500 ms delay before the trails appear plus their 1600 ms flight. The
			// explosions and the shaking portrait both wait this long, so they begin as the trails
			// reach the target.
			final int finalDelay = 1600 + arcTimeDelay;
			// The trails are added from a child thread after sleeping, so Notify carries on
			// without waiting for them.
			Scheduler.AddChildThread(this, new Runnable() { public void run() {
				try { Thread.sleep(arcTimeDelay); } catch (InterruptedException e) { e.printStackTrace(); }
				for (GameObjectMovement m : finalPaths) 
					AddParticleTrail(m, rushflame, 0, 0, null);
			}}, "Rush Thread");
						
		// Show attack speed path doing its thing
		RoundedNonuniformSplineMovement pathMovement = WidgetPath(null, notify, 
				new WidgetInfo[]
				{
					new WidgetInfo(2, "icon_portrait", new Point(-50,  30)),
					new WidgetInfo(2, "icon_portrait", new Point(-50, -30)),
					new WidgetInfo(2, "icon_portrait", new Point( 50,  30)),
					new WidgetInfo(2, "icon_portrait", new Point( 50, -30)),
					new WidgetInfo(2, "icon_portrait", new Point(-50,  30)),
				}, 
				1, 1f, null);
			pathMovement.Duration = 1000;

			ParticleDescription yellowexp = Global.CloneDescription("YellowExplosion");
			ParticleDescription greenexp = Global.CloneDescription("GemYellowExp04");
				yellowexp.SetLifetime(0);
				yellowexp.SetReleaseInterval(200);
				yellowexp.SetMaxParticles(100);
				greenexp.SetNumParticlesToRelease(10);
				greenexp.SetLifetime(0);
				greenexp.SetReleaseInterval(200);
				greenexp.SetMaxParticles(100);

			// Both emitters follow the zig-zag path but start only after finalDelay.
			AttachParticleMotionFragments(pathMovement, yellowexp, 0, finalDelay);
			AttachParticleMotionFragments(pathMovement, greenexp, 0, finalDelay);
					 
		// Shaking copy of the target's portrait
			Point iconTo = GetWidgetTargetPosition(target, "icon_portrait");
			// When the target's portrait is right of centre, the copy is drawn mirrored.
			int iconDir = iconTo.x > (Global.GetScreenWidth()/2)? 1 : 0;
			
			RoundedNonuniformSplineMovement gemMover = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
			gemMover.Duration = 1000;
			
			// Thirty random points within 0–3 px of the portrait, traversed in one second, make
			// the copy jitter. A last point at the exact position lets it settle where it started.
			for (i=0; i<30; ++i) {
				PushPosition(gemMover, iconTo.x + Global.Random(0, 3), iconTo.y + Global.Random(0, 3));
				PushVelocity(gemMover, 0, 0);
			}
			PushPosition(gemMover, iconTo.x, iconTo.y);
			PushVelocity(gemMover, 0, 0);
			
			BattleGemFragment frag = (BattleGemFragment)GameObjectManager.Construct(GameObjectType.BGMF);
				SCREENS.EffectsMenu().GetWorld().AddChild(frag);
				frag.SetPos(iconTo.x, iconTo.y);
			// The copy is built from the target hero's small portrait and drawn at sorting value
			// 25.
			GameObjectView fragv = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, target.hero.GetSmallPortrait());
			frag.SetView(fragv);
			fragv.SetScale(1f);
			fragv.SetSortingValue(25);
			if (iconDir == 1)
				fragv.SetFlip(true);
	
			Scheduler.AddChildThread(frag, new Runnable() {
				@Override
				public void run() {
					// The movement controller is set only after finalDelay, so the copy sits still
					// until the trails arrive.
					try { Thread.sleep(finalDelay); } catch (InterruptedException e) { e.printStackTrace(); }
					frag.SetMovementController(gemMover);
				}}, "Particle Thread");
			
		// Header, pause, subtitle, pause, then header removal. This keeps the header on screen
		// while the effect text shows.
		Pause(500);
			
		// Status Effect Icon activate
		ShowStandardEffectSubtitle(subtitles[0], 1000);
		
		Pause(500);
		
		RemoveStandardSpellHeader(info);
	}

}
