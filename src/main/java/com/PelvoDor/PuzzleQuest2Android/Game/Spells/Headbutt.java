/*
 * Defines Headbutt, which costs 9 red and 3 blue gems and has a cooldown of 3 for both player and
 * AI. It damages the target and then applies StunLesser for 2. The damage is fixed when Apply runs
 * and is captured by the deferred action. Notify plays three visuals together: a blue ring around
 * the opponent's blue icon, a sparkle trail that loops twice over their portrait, and a shaking
 * copy of that portrait.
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

public class Headbutt extends Spell
{
	
	public Headbutt()
	{
		this.id = "HEADBUTT";
		this.icon = "img_spell_headbutt";
		this.sound = "sp_headbutt";
		this.cooldownForAI = 3;
		this.cooldown = 3;
		this.cost = new HashMap<GemType, Integer>();
		this.cost.put(GemType.Red, 9);
		this.cost.put(GemType.Blue, 3);
		this.effects = new String[] { "[HEADBUTT_EFFECT0_HEAD]", "[HEADBUTT_EFFECT0_BODY]" };
		
		title = this.GetTitleTag();
		subtitles = new String[] { this.GetEffectTag(0) };
	}

	public BasicFunc Apply(final SpellParams params, final SpellNotify notify)
	{
		// The target's blue value lowers the damage, with a floor of 1: blue 5 gives 15 and blue
		// 25 gives 1.
		final int dmg = Math.max(20 - params.target.state.blue, 1);
		// Captured so the anonymous action can pass this spell to ApplyStatusEffect.
		final Headbutt spell = this;
		
		return new BasicFunc()
		{
			public void invoke()
			{
				Spell.Pause(500);
				Spell.DamageHealth(params, dmg);
				Spell.Pause(500);
				Spell.ApplyStatusEffect(params, spell, "StunLesser", 2, null);
				Spell.Pause(1000);
				Spell.Pause(500);
			}
		};
	}
	
	public void Notify(Grid grid, SpellNotify notify)
	{
		ShowSpellInfo spell = ShowStandardSpellHeader(title);
		
		BattleGroundPlayer opp = GetOpposingClient(((BattleGroundPlayer) notify.client));
	
		ParticleDescription desc = Global.CloneDescription("LightningPathBlue");
		desc.SetSize(0.15f);
		CircleWidget(opp, "icon_blue", desc, 1800, 4);
		
		// Each row holds an x offset, a y offset, an x velocity and a y velocity. The four points
		// trace a loop 100 wide and 25 tall around the portrait, with velocities running along the
		// loop.
		float[][] path = new float[][]
		{
			new float[] { 0, 12.5f, 1, 0 },
			new float[] { 50, 0, 0, -0.5f },
			new float[] { 0, -12.5f, -1, 0 },
			new float[] { -50, 0, 0, 0.5f },
		};
		
		Point start = GetWidgetTargetPosition(opp, "icon_portrait");

		RoundedNonuniformSplineMovement mov = (RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline);
		mov.Duration = 1800;
		
		// The loop is pushed twice so the trail makes two laps within the 1800 ms. Every point is
		// shifted by -30 in y from the portrait position.
		for(int stack = 0; stack < 2; ++stack)
		{
			for(float[] pos : path)
			{
				PushPosition(mov, start.x + pos[0], start.y + pos[1] - 30);
				PushVelocity(mov, pos[2], pos[3]);
			}
		}
		
		// Tuned for a thin trail, with one particle released every 50 ms and at most 20 particles.
		ParticleDescription trail = Global.CloneDescription("SparkleTrail_G");
		trail.SetVelocityVariation(0.4f);
		trail.SetOffsetVariation(0.1f);
		trail.SetReleaseInterval(50L);
		trail.SetMaxParticles(20);
		trail.SetNumParticlesToRelease(1L);
		trail.SetAngularVelocity(1.8f);
		trail.SetAngularVelocityDrag(0.0f);
		trail.SetLifeCycle(450);
		trail.SetLifetime(0L);
		trail.SetSize(0.6f);
		trail.SetTargetSize(0.7f);
		
		AttachParticleMotionFragments(mov, trail, 0, 0);

		// Shake the portrait in place
		Point port = Spell.GetWidgetTargetPosition(opp, "icon_portrait");
		boolean onRightSide = (port.x > Global.GetScreenWidth() / 2);

		RoundedNonuniformSplineMovement m = (RoundedNonuniformSplineMovement) MovementManager.Construct(MovementType.RoundedNonuniformSpline);
		m.Duration = 1800;
		
		// Thirty points with small random offsets and zero velocity make the shake. The final
		// exact point brings the portrait copy back to rest at its true position.
		for(int i = 0; i < 30; ++i)
		{
			PushPosition(m, port.x + Global.Random(0, 3), port.y + Global.Random(0, 3));
			PushVelocity(m, 0, 0);
		}
		
		PushPosition(m, port.x, port.y);
		PushVelocity(m, 0, 0);

		// Copy of the opponent's portrait that follows the shake
		BattleGemFragment bgf = (BattleGemFragment) GameObjectManager.Construct(GameObjectType.BGMF);
		
		// The fragment is added to the effects world and placed before its view and movement are
		// set, and it draws at sorting value 25.
		SCREENS.EffectsMenu().GetWorld().AddChild(bgf);
		bgf.SetPos(port.x, port.y);
		
		GameObjectView gmg = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, opp.hero.GetSmallPortrait());
		bgf.SetView(gmg);
		gmg.SetScale(1);
		gmg.SetSortingValue(25);
		bgf.SetMovementController(m);
		
		// Portraits on the right half of the screen are mirrored, using the side taken from port.x
		// above.
		if (onRightSide)
		{
			gmg.SetFlip(true);
		}
		
		Pause(500);
		ShowStandardEffectSubtitle(subtitles[0], 1000, null);
		Pause(500);
		RemoveStandardSpellHeader(spell);
	}
}
