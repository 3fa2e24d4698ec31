/*
 * FearsomeHowl applies two status effects to the opponent, each after a half-second pause. The
 * first is "Stun" and the second is "ModifyDefense". Notify sends three smoke-and-skull trails
 * from the caster's spell button to the opponent's portrait. It then shows both effect subtitles
 * and removes the header.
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
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.HashMap;

public class FearsomeHowl extends Spell
{
	public FearsomeHowl()
	{
		this.id = "FEARSOMEHOWL";
		this.icon = "img_spell_fearsome_howl";
		this.sound = "sp_fearsomehowl";

		// The same value is used both as the AI cooldown and as the normal cooldown.
		this.cooldownForAI = 5;
		this.cooldown = this.cooldownForAI;

		this.cost = new HashMap<GemType, Integer>()
		{{
				put(GemType.Green, 9);
				put(GemType.Black, 8);
		}};

		this.effects = new String[]
		{
			"[FEARSOMEHOWL_EFFECT0_HEAD]",
			"[FEARSOMEHOWL_EFFECT0_BODY]",
			"[FEARSOMEHOWL_EFFECT1_HEAD]",
			"[FEARSOMEHOWL_EFFECT1_BODY]",
		};
		this.title = this.GetTitleTag();
		this.subtitles = new String[]
		{
			this.GetEffectTag(0),
			this.GetEffectTag(1)
		};
	}
	public BasicFunc Apply(final SpellParams spellParams, SpellNotify notify)
	{
		// The outer instance is captured so that the anonymous function can pass it as the source
		// spell of each status effect.
		final FearsomeHowl spell = this;

		return new BasicFunc()
		{
			public void invoke()
			{
				Spell.Pause(500);

				Spell.ApplyStatusEffectTo(spellParams.target, spellParams, spell, "Stun", 3, 3);

				Spell.Pause(500);

				Spell.ApplyStatusEffectTo(spellParams.target, spellParams, spell, "ModifyDefense", 7, 0, -100);

				Spell.Pause(500);

				Spell.Pause(500);

			}
		};
	}
	public void Notify(Grid grid, SpellNotify notify)
	{
		ShowSpellInfo header = this.ShowStandardSpellHeader(this.title);
		BattleGroundPlayer source = (BattleGroundPlayer)notify.client;
		BattleGroundPlayer target = this.GetOpposingClient(source);
		Point spoint = this.GetWidgetTargetPosition(source,this.GetSpellButtonWidgetName(notify));
		Point edpoint = this.GetWidgetTargetPosition(target, "icon_portrait");
		Vector2 vv = new Vector2(edpoint.x - spoint.x,edpoint.y - spoint.y);

		// The atan2, cos and sin steps give the unit vector from the spell button to the portrait.
		// For example, with the source at (0,0) and the target at (100,0), alpha is 0, dx is 1 and
		// dy is 0.
		float alpha = (float)(Math.atan2(vv.y, vv.x));
		float dx = (float)(Math.cos(alpha)) * 1f;
		float dy = (float)(Math.sin(alpha)) * 1f;

		// Three trails share the same endpoints. Each gets its own random velocity offsets, so
		// their curves differ, and its last argument is i * 100, which gives 0, 100 and 200.
		for(int i=0; i<3; i++)
		{
			RoundedNonuniformSplineMovement missile = (RoundedNonuniformSplineMovement)MovementManager.Construct(MovementType.RoundedNonuniformSpline);

			PushPosition(missile, spoint.x, spoint.y);
			PushVelocity(missile, Global.Random(0,2) + dx, Global.Random(-1,2) + dy);
			PushPosition(missile, edpoint.x, edpoint.y);
			PushVelocity(missile, Global.Random(0,2) + dx, Global.Random(-1,2) + dy);

			missile.Duration = 2500;
			missile.Smoothing = true;

			AttachParticleMotionFragments(missile, new ParticleDescription[]{Global.CloneDescription("FearSmoke"),Global.CloneDescription("FearSkulls")}, 0,i * 100);
		}

		this.ShowStandardEffectSubtitle(this.subtitles[0],500,null);
		this.ShowStandardEffectSubtitle(this.subtitles[1],500,null);

		this.RemoveStandardSpellHeader(header);
	}
}
