/*
 * Defines a spell that costs 18 red and 10 blue and has a cooldown of 4 for both player and AI. It
 * deals 40 health damage and then applies "StunLesser" with a value of 2. Apply does no game work
 * itself; it captures the params and returns a BasicFunc, and the damage and status happen only
 * when that BasicFunc is invoked. Notify builds the visuals separately: a sparkle trail runs twice
 * around the opponent's portrait while a shaking copy of that portrait is spawned in the effects
 * world, framed by the standard header and subtitle.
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

public class DoubleHeadbutt extends Spell {
	public DoubleHeadbutt() {
		id = "DOUBLEHEADBUTT";
		icon = "img_spell_double_headbutt";
		sound = "sp_doubleheadbutt";
		
		this.cooldownForAI = 4;
		this.cooldown = 4;
		
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Red, 18);
		cost.put(GemType.Blue, 10);
		
		effects = new String[] {
			"[DOUBLEHEADBUTT_EFFECT0_HEAD]",
			"[DOUBLEHEADBUTT_EFFECT0_BODY]"
		};
		title = GetTitleTag();
		subtitles = new String[] {
			GetEffectTag(0)
			};
		
	}

	@Override
	public BasicFunc Apply(final SpellParams param, SpellNotify notify) {
		// Inside the anonymous BasicFunc, this would refer to the BasicFunc, so the outer Spell is
		// captured here to be passed to ApplyStatusEffect.
		final Spell spell = this;
		return new BasicFunc() {
			@Override
			public void invoke() {
				// The pauses space the steps as 500 ms, then damage, then 500 ms, then stun, then
				// 1500 ms, so invoke takes at least 2500 ms.
				Pause(500);
				DamageHealth(param, 40);
				Pause(500);
				ApplyStatusEffect(param, spell, "StunLesser", 2, null);
				Pause(1000);
				Pause(500);
			}
		};
	}

	@Override
	public void Notify(Grid grid, SpellNotify notify) {
		ShowSpellInfo st = ShowStandardSpellHeader(title);
		BattleGroundPlayer opp =  GetOpposingClient((BattleGroundPlayer)notify.client);
		// Each row is x offset, y offset, x velocity and y velocity relative to the portrait. The
		// four points go below, right, above and left, and each velocity is tangent to that loop.
		// For a portrait at (200,100), the first point is (200, 82.5) because of the extra -30 on
		// y.
		float[][] pos = new float[][] {
			{0, 12.5f, 1, 0},
			{50, 0, 0, -.5f},
			{0, -12.5f, -1, 0},
			{-50, 0, 0, .5f}
		};
		
		Point tpos = GetWidgetTargetPosition(opp, "icon_portrait");
		RoundedNonuniformSplineMovement mc1 = (RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline);
		mc1.Duration = 2400;
		
		// The four-point loop is pushed twice, giving 8 control points that the 2400 ms duration
		// is spread over.
		for(int i=0 ; i < 2 ; ++i){
			for(int j=0 ; j<pos.length ; ++j){
				PushPosition(mc1, tpos.x+pos[j][0], tpos.y-30+pos[j][1]);
				PushVelocity(mc1, pos[j][2], pos[j][3]);
			}
		}
		
		ParticleDescription description = Global.CloneDescription("SparkleTrail_G");
		description.SetVelocityVariation(.4f);
		description.SetOffsetVariation(.1f);
		description.SetReleaseInterval(50);
		description.SetMaxParticles(20);
		description.SetNumParticlesToRelease(1);
		description.SetAngularVelocity(1.8f);
		description.SetAngularVelocityDrag(0);
		description.SetLifeCycle(600);
		description.SetLifetime(0);
		description.SetSize(.6f);
		description.SetTargetSize(.7f);

		AttachParticleMotionFragments(mc1, description, 0, 0);
		
		//Motion Parameters
		Point spos = Spell.GetWidgetTargetPosition(opp, "icon_portrait");
		// The view is flipped when the portrait's x is past mid-screen. For example, on an
		// 800-wide screen, x=500 gives a flip.
		Boolean bRight = spos.x > Global.GetScreenWidth() / 2;
		
		//Motion Controller
		RoundedNonuniformSplineMovement mc = (RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline);
		mc.Duration = 2400;
		
		// Thirty points with small random offsets from Global.Random(0,3) make the portrait copy
		// jitter. The final exact point makes it end where it started.
		for(int i = 0; i < 30; i++) {
			PushPosition(mc, spos.x+Global.Random(0,3), spos.y+Global.Random(0,3));
			PushVelocity(mc, 0f, 0f);
		}
		PushPosition(mc, spos.x, spos.y);
		PushVelocity(mc, 0f, 0f);
		
		// The fragment is added to the effects world and shows the opponent's small portrait at
		// sorting value 25. Its motion controller must be the jitter path built above.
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
		
		//Display
		Pause(500);
		// The subtitle appears 500 ms after the header and the header is removed 500 ms later,
		// while the scheduled particles and motion keep running.
		ShowStandardEffectSubtitle(subtitles[0], 1000, null);
		Pause(500);
		RemoveStandardSpellHeader(st);
		
		
	}
}
