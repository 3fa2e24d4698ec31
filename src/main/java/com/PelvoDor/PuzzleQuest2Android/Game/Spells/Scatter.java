/*
 * Defines the Scatter spell, which costs 9 blue mana, has a cooldown of 3 for both the player and
 * the AI, and changes the caster's own defense. Apply returns a deferred action that places a
 * "ModifyDefense" status effect on the source. Notify animates two particle effects on the
 * caster's "str_def_value" widget under the standard header and subtitle.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class Scatter extends Spell {

	public Scatter() {
		super();
		id = "SCATTER";
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Blue, 9);
		icon = "img_spell_scatter";
		sound = "sp_scatter";
		effects = new String[] 
			{ 
				"[SCATTER_EFFECT0_HEAD]",
				"[SCATTER_EFFECT0_BODY]",
			};
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
		cooldown = 3; cooldownForAI = 3;
	}

	@Override
	public BasicFunc Apply(final SpellParams params, final SpellNotify notify) {
		final Scatter spell = this;
		return new BasicFunc() {
			public void invoke() {
				 
				Pause(500);	
				// The effect goes on params.source, the caster, not on the target. The 6, 0 and 50
				// are passed straight to the shared status-effect code.
				ApplyStatusEffectTo(params.source, params, spell, "ModifyDefense", 6, 0, 50);				
				Pause(500);
			}
		};
		
	}

	@Override
	public void Notify(Grid grid, SpellNotify notify) {

		ShowSpellInfo info = ShowStandardSpellHeader(title);
		
		// Caster defense value fragments
		ParticleDescription defUp = Global.CloneDescription("MessageGreen");
			// Six green particles fade in and shrink from size 10 to 1 while drifting 2 px over
			// 2.4 s. Each particle lives 4.8 s.
			defUp.SetAlpha(0f);
			defUp.SetTargetAlpha(.3f);
			defUp.SetNumParticlesToRelease(6);
			defUp.SetMaxParticles(6);
			defUp.SetLifetime(4800);
			defUp.SetLifeCycle(2400);
			defUp.SetVelocityVariation(0);
			defUp.SetSize(10);
			defUp.SetTargetSize(1);
		RoundedNonuniformSplineMovement defUpMovement = WidgetPath(null, notify, 
				new WidgetInfo[]
				{
					new WidgetInfo(1, "str_def_value", new Point( 0,  0)),
					new WidgetInfo(1, "str_def_value", new Point( 0,  2)),
				}, 
				0, 1f, null);
			defUpMovement.Duration = 2400;
		AttachParticleMotionFragments(defUpMovement, defUp, 0, 0);
			
		// The shield effect starts a third of the way through the 4800 ms green effect, at 1600
		// ms.
		int normalDelay = 4800 / 3;
		
		ParticleDescription shieldFlow = Global.CloneDescription("Shield");
			shieldFlow.SetSize(1.8f);
			shieldFlow.SetTargetSize(.6f);
			shieldFlow.SetNumParticlesToRelease(20);
			shieldFlow.SetMaxParticles(20);
			shieldFlow.SetOffsetVariation(0);
			shieldFlow.SetVelocityVariation(0);
			shieldFlow.SetLifeCycle(700);
		RoundedNonuniformSplineMovement shieldFlowMovement = WidgetPath(null, notify, 
				new WidgetInfo[]
				{
					new WidgetInfo(1, "str_def_value", new Point( -2, 0)),
					new WidgetInfo(1, "str_def_value", new Point( -2,  10)),
				}, 
				0, 0f, null);
			// The shield particles travel 10 px down along the widget in 1.2 s, shrinking from 1.8
			// to 0.6.
			shieldFlowMovement.Duration = 1200;
		AttachParticleMotionFragments(shieldFlowMovement, shieldFlow, 0, normalDelay);
					 
		Pause(500);
			
		// Status Effect Icon activate
		ShowStandardEffectSubtitle(GetEffectTag(0), 1000, null);
		
		Pause(500);
		
		RemoveStandardSpellHeader(info);
	}
}
