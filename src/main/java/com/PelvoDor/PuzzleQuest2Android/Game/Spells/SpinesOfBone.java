/*
 * A blue-costing spell that gives the caster a "ModifyDefense" status effect, a
 * "DamageOnActivation" status effect and a bonus move, with pauses before and after. These changes
 * happen only when the BasicFunc returned by Apply is invoked, not when Apply itself runs. Notify
 * plays the visuals: a fading text along the defense value, a shield sliding past it, and a ring
 * of bone spines around the caster's portrait. It then shows the effect subtitle and removes the
 * spell header.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public class SpinesOfBone extends Spell {

	public SpinesOfBone() {
		id = "SPINESOFBONE";
		icon = "img_spell_spine_of_bone";
		sound = "sp_spinesofbones";
		cooldownForAI = 13;

		// The AI cooldown and the general cooldown share the value 13.
		cooldown = 13;

		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Blue, 18);

		// Effects
		effects = new String[] {
				"[SPINESOFBONE_EFFECT0_HEAD]",
				"[SPINESOFBONE_EFFECT0_BODY]",
				"[SPINESOFBONE_EFFECT1_HEAD]",
				"[SPINESOFBONE_EFFECT1_BODY]"
		};

		title = GetTitleTag();
		// Only effect 0 gets a subtitle, so Notify always shows subtitles[0].
		subtitles = new String[] { GetEffectTag(0) };
	}

	/**
	 * @param params_
	 * @param notify
	 * @return BasicFunc that applies the status effect to the source of the
	 *         spell
	 */
	@Override
	public BasicFunc Apply(final SpellParams params_, SpellNotify notify) {
		// Inside the anonymous BasicFunc, "this" would refer to the BasicFunc, so the spell is
		// captured here to pass to ApplyStatusEffectTo.
		final SpinesOfBone spell = this;

		return new BasicFunc() {
			public void invoke() {
				Pause(500);
				ApplyStatusEffectTo(params_.source, params_, spell, "ModifyDefense", 24, 50, 0);
				ApplyStatusEffectTo(params_.source, params_, spell, "DamageOnActivation", 24, 0, 5);
				// The bonus move comes after both status effects have been applied, between the
				// opening 500 pause and the closing pauses.
				AwardBonusMove(params_);
				Pause(1000);
				Pause(500);
			}
		};
	}

	@Override
	public void Notify(Grid grid, SpellNotify notify) {
		ShowSpellInfo spellInfo = ShowStandardSpellHeader(title);

		BattleGroundPlayer player = (BattleGroundPlayer) notify.client;

		// Defense text
		{
			ParticleDescription defenseText = Global.CloneDescription("MessageBlue");
			defenseText.SetAlpha(0.f);
			defenseText.SetTargetAlpha(0.3f);
			defenseText.SetNumParticlesToRelease(6);
			defenseText.SetMaxParticles(6);
			defenseText.SetLifetime(4000);
			defenseText.SetLifeCycle(2000);
			defenseText.SetVelocityVariation(0);
			defenseText.SetSize(10);
			defenseText.SetTargetSize(1);

			// The text travels between two points on the str_def_value widget, offsets (0,0) and
			// (0,2), over the 2000 set below.
			RoundedNonuniformSplineMovement defensePath = WidgetPath(null, notify, new WidgetInfo[] { new WidgetInfo(1, "str_def_value", new Point(0, 0)), new WidgetInfo(1, "str_def_value", new Point(0, 2)) }, 0, 1.0f, null);
			defensePath.Duration = 2000;

			AttachParticleMotionFragments(defensePath, defenseText, 0, 0);
		}

		// Shield
		{
			ParticleDescription shield = Global.CloneDescription("Shield");
			shield.SetSize(.6f);
			shield.SetTargetSize(1.8f);
			shield.SetNumParticlesToRelease(20);
			shield.SetMaxParticles(20);
			shield.SetOffsetVariation(0);
			shield.SetVelocityVariation(0);
			shield.SetLifeCycle(700);

			// The shield path sits 2 units left of the defense value and spans 10 units on y over
			// 1000. It passes 1200 as the last argument, where the defense text passes 0.
			RoundedNonuniformSplineMovement shieldMotion = WidgetPath(null, notify, new WidgetInfo[] { new WidgetInfo(1, "str_def_value", new Point(-2, 0)), new WidgetInfo(1, "str_def_value", new Point(-2, 10)) }, 0, 0.0f, null);
			shieldMotion.Duration = 1000;

			AttachParticleMotionFragments(shieldMotion, shield, 0, 1200);
		}

		// Spines of Bone
		{
			// The portrait position is the anchor for every spine; the shake spline only moves
			// from it to one unit lower over 3000.
			int cx = GetWidgetTargetPosition(player, "icon_portrait").x;
			int cy = GetWidgetTargetPosition(player, "icon_portrait").y;

			RoundedNonuniformSplineMovement shake = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);
			shake.Duration = 3000;
			PushPosition(shake, cx, cy);
			PushVelocity(shake, 0, 0);
			PushPosition(shake, cx, cy + 1);
			PushVelocity(shake, 0, 0);

			int pathCount = 9;
			// The nine spines are spaced evenly around a circle starting at 0.7 rad. deg = 2π/9 ≈
			// 0.698 rad, so spine i points at 0.7 + 0.698·i. For example, i = 1 gives about 1.398
			// rad, vX ≈ 0.52 and vY ≈ 2.95 with size 3.
			float deg = 2.f * (float)Math.PI / pathCount;
			float angle = 0.7f;
			float size = 3;
			String[] types = { "LongPathBlack", "LightningPathBlue" };

			ParticleDescription[] spines = new ParticleDescription[pathCount * types.length];
			for (int i = 0; i < pathCount; ++i)
			{
				float currentAngle = angle + i * deg;
				float vX = (float)Math.cos(currentAngle) * size;
				float vY = (float)Math.sin(currentAngle) * size;

				for (int j = 0; j < types.length; ++j)
				{
					// Each spine has two layers. With j = 0 the black path fades to alpha 1 and
					// starts at size 0.4. With j = 1 the blue lightning fades to alpha 0.5 and
					// starts at size 0.3, so it is fainter and thinner.
					ParticleDescription spine = Global.CloneDescription(types[j]);
					spine.SetAlpha(0);
					spine.SetTargetAlpha(1.f / (j+1));
					spine.SetSize(.2f + .2f / (float)(j+1));
					spine.SetTargetSize(.05f);
					spine.SetAnimationStart(500);
					spine.SetLifetime(3000);
					spine.SetLifeCycle(1000);
					spine.SetVelocityVariation(0);
					spine.SetOffsetVariation(0);
					spine.SetEnableResistance(false);
					// Gravity and velocity are the same vector, so each particle keeps being
					// pushed along its own spine direction.
					spine.SetGravity(vX, vY, 0);
					spine.SetVelocity(vX, vY, 0);

					// The two layers of a spine sit next to each other at index 2i + j. For
					// example, spine 4 layer 1 lands at 9, and the 18 slots are filled exactly.
					spines[types.length * i + j] = spine;
				}
			}

			AttachParticleMotionFragments(shake, spines, 0, 0);
		}

		// The visuals are queued first; the pauses then frame a 1000 subtitle before the header is
		// taken down.
		Pause(500);

		ShowStandardEffectSubtitle(subtitles[0], 1000);

		Pause(500);

		RemoveStandardSpellHeader(spellInfo);
	}

}
