/*
 * Defines a spell that costs 15 each of red, yellow, green and blue plus 16 black. It removes all
 * of the target's mana and deals damage scaled to the amount removed. Apply reads the target's
 * mana when it is called, and the returned BasicFunc deals the damage and drains each colour 150
 * ms apart. Notify mirrors this with colour jets from the opponent's mana icons in the same order
 * and spacing, a shaking copy of the opponent's portrait, and five staggered explosion loops
 * around the portrait.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGemFragment;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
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

public class DrainSoul extends Spell {
	public DrainSoul() {
		id = "DRAINSOUL";
		icon = "img_spell_brain_drain";
		sound = "sp_drainsoul";
		
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Red, 15);
		cost.put(GemType.Yellow, 15);
		cost.put(GemType.Green, 15);
		cost.put(GemType.Blue, 15);
		cost.put(GemType.Black, 16);
		
		effects = new String[] {
			"[DRAINSOUL_EFFECT0_HEAD]",
			"[DRAINSOUL_EFFECT0_BODY]"
		};
		title = GetTitleTag();
		subtitles = new String[] {
			GetEffectTag(0)
			};
	}

	@Override
	public BasicFunc Apply(final SpellParams param, SpellNotify notify) {
		// The mana amounts are read when Apply runs, not when invoke runs, so any change in
		// between is not reflected in the drain or the damage.
		final int greenMana = param.target.state.green;
		final int redMana = param.target.state.red;
		final int yellowMana = param.target.state.yellow;
		final int blueMana = param.target.state.blue;
		final int blackMana = param.target.state.black;
		// Damage is 3 per full 10 mana across all colours. For example, 12+7+20+0+9 = 48 becomes
		// 4.8, floors to 4 and gives 12 damage; under 10 total mana gives 0 damage.
		final int damage = (int) ((Math.floor(((greenMana + redMana + yellowMana + blueMana + blackMana) / 10f)) * 3));
		
		return new BasicFunc() {
			@Override
			public void invoke() {
				Pause(500);
				// Damage lands first, then red, yellow, blue, green and black are drained 150 ms
				// apart.
				DamageHealth(param, damage);
				DamageMana(param, GemType.Red, redMana);
				Pause(150);
				DamageMana(param, GemType.Yellow, yellowMana);
				Pause(150);
				DamageMana(param, GemType.Blue, blueMana);
				Pause(150);
				DamageMana(param, GemType.Green, greenMana);
				Pause(150);
				DamageMana(param, GemType.Black, blackMana);
				Pause(150);
				Pause(500);
			}
		};
	}

	@Override
	public void Notify(Grid grid, SpellNotify notify) {
		ShowSpellInfo st = ShowStandardSpellHeader(title);
		BattleGroundPlayer opp =  GetOpposingClient((BattleGroundPlayer)notify.client);
		
		// The jets start at 500, 650, 800, 950 and 1100 ms. This matches the 500 ms lead and 150
		// ms gaps between drains in Apply.
		int delay = 500;
		String[] gems = new String[] { "Red", "Yellow", "Blue", "Green", "Black" };
		for(String s : gems) {
			Point ppos = GetWidgetTargetPosition(opp, String.format("icon_%s", s.toLowerCase()));
			
			RoundedNonuniformSplineMovement mc1 = (RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline);
			mc1.Duration = 2000;
			PushPosition(mc1, ppos.x, ppos.y);
			PushVelocity(mc1, 0f, 0f);
			// Two points 1 px apart keep the jet's emitter effectively still on the icon for 2000
			// ms.
			PushPosition(mc1, ppos.x, ppos.y-1);
			PushVelocity(mc1, 0f, 0f);
			AttachParticleMotionFragments(mc1, Global.CloneDescription("Jet" + s), 0, delay);
			delay += 150;
		}
		// delay is reused as 1700 ms, the duration of both the portrait shake and the explosion
		// loops.
		delay = 2000 - 300;
		
		//Motion Parameters
		Point spos = Spell.GetWidgetTargetPosition(opp, "icon_portrait");
		Boolean bRight = spos.x > Global.GetScreenWidth() / 2;
		
		//Motion Controller
		RoundedNonuniformSplineMovement mc = (RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline);
		mc.Duration = delay;
		
		// Thirty jittered points followed by the exact position make the portrait copy shake and
		// then settle where it began.
		for(int i = 0; i < 30; i++) {
			PushPosition(mc, spos.x+Global.Random(0,3), spos.y+Global.Random(0,3));
			PushVelocity(mc, 0f, 0f);
		}
		PushPosition(mc, spos.x, spos.y);
		PushVelocity(mc, 0f, 0f);
		
		BattleGemFragment gf = (BattleGemFragment) GameObjectManager.Construct(GameObjectType.BGMF);
		SCREENS.EffectsMenu().GetWorld().AddChild(gf);
		gf.SetPos(spos.x, spos.y);
		
		GameObjectView gemView = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, opp.hero.GetSmallPortrait());
		gf.SetView(gemView);
		gemView.SetScale(1.f);
		gemView.SetSortingValue(25);
		gf.SetMovementController(mc);
		if(bRight)
			gemView.SetFlip(true);
		
		// The fifth colour is changed to Purple only after the jet loop, which needed "JetBlack";
		// the explosion assets use "PurpleExplosion" and "GemPurpleExp04" instead.
		gems[4] = "Purple";
		for(int i = 0; i < gems.length; i++) {
			
			// The path goes through (x1,y1), (x2,y2), their mirrors and back to (x1,y1), closing a
			// loop around the portrait. For example, (20,-10) is mirrored to (-20,10).
			int x1 = Global.Random(-50, 50);
			int x2 = Global.Random(-50, 50);
			int y1 = Global.Random(-30, 30);
			int y2 = Global.Random(-30, 30);
			RoundedNonuniformSplineMovement mc2 = WidgetPath(null, notify,
					new WidgetInfo[] {
				new WidgetInfo(2, "icon_portrait", new Point(x1, y1)),
				new WidgetInfo(2, "icon_portrait", new Point(x2, y2)),
				new WidgetInfo(2, "icon_portrait", new Point(-x1, -y1)),
				new WidgetInfo(2, "icon_portrait", new Point(-x2, -y2)),
				new WidgetInfo(2, "icon_portrait", new Point(x1, y1)),
				}, 1, 1, null);
			mc2.Duration = delay;
			ParticleDescription desc1 = Global.CloneDescription(String.format("%sExplosion", gems[i]));
			ParticleDescription desc2 = Global.CloneDescription(String.format("Gem%sExp04", gems[i]));
			desc1.SetLifetime(0);
			desc1.SetReleaseInterval(200);
			desc1.SetMaxParticles(100);
			desc2.SetNumParticlesToRelease(10);
			desc2.SetLifetime(0);
			desc2.SetReleaseInterval(200);
			desc2.SetMaxParticles(100);
			// Both explosion effects share one path and are staggered 300 ms per colour, starting
			// at 0, 300, 600, 900 and 1200 ms.
			AttachParticleMotionFragments(mc2, desc1, 0, i * 300);
			
			AttachParticleMotionFragments(mc2, desc2, 0, i * 300);
		}
		//Display
		Pause(500);
		// The subtitle appears 500 ms after the header, and the header is removed 500 ms later.
		ShowStandardEffectSubtitle(subtitles[0], 1000, null);
		Pause(500);
		RemoveStandardSpellHeader(st);
	}
}
