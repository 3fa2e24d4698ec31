/*
 * Defines a spell that costs 9 blue mana, with a cooldown of 11 for players and 6 for the AI, and
 * puts a "RandomizeDefense" status effect on the caster. Apply returns a deferred BasicFunc that
 * pauses, applies the effect to params.source, and pauses again. Notify throws blue trails at the
 * str_def_value widget and grows a fading shield over it. It then shows the effect subtitle and
 * removes the header it opened.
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

public class ImprobableArmour extends Spell
{
	public ImprobableArmour()
	{
		id = "IMPROBABLEARMOUR";
		icon = "img_spell_improbable_armour";
		sound = "sp_improbablearmor";
		cooldownForAI = 6;
		cooldown = 11;
		cost = new HashMap<GemType,Integer>();  // mana cost per gem colour
		cost.put(GemType.Blue, 9);
		
		effects = new String[]{"[IMPROBABLEARMOUR_EFFECT0_HEAD]", "[IMPROBABLEARMOUR_EFFECT0_BODY]"};
		
		title = GetTitleTag();
		subtitles = new String[]{GetEffectTag(0)};
	}
	
	public BasicFunc Apply(final SpellParams params, SpellNotify notify)
	{
		// Captured as a final local because inside the anonymous BasicFunc "this" would be the
		// BasicFunc, not the Spell.
		final Spell spell = this;
		return(
			new BasicFunc()
			{				
				public void invoke()
				{
					Pause(500);
					ApplyStatusEffectTo(params.source, params, spell, "RandomizeDefense", 21, 1, 100);
					Pause(1000);
					Pause(500);
				}
			}		   
		);
	}
	
	public void Notify(Grid grid, SpellNotify notify)
	{
		ShowSpellInfo settings = ShowStandardSpellHeader(title);
		
		ThrowParticle(notify, "LongPathBlue", new WidgetInfo(1, "str_def_value", new Point(0, 0)), 2, 1.0f, 700, null);
		ThrowParticle(notify, "BlueExplosion", new WidgetInfo(1, "str_def_value", new Point(0, 0)), 2, 1.0f, 700, null);
		
		// Ten more trails, each started 100 after the last (0 to 900), so they leave in a
		// staggered stream with random values from Global.Random(2, 5).
		for(int i = 0; i < 10; i++)
		{
			ThrowParticle(notify, "LongPathBlue", new WidgetInfo(1, "str_def_value", new Point(0, 0)), Global.Random(2, 5), 1.0f, 700, i * 100);
		}
		
		// Blue shield over the defense value
		ParticleDescription Shield = Global.CloneDescription("Shield");
		// The colour goes from opaque blue to the same blue at zero alpha, so the shield fades
		// while growing from 0.6 to 3.
		Shield.SetColor(0, .2f, 1, 1);
		Shield.SetTargetColor(0, .2f, 1, 0);
		Shield.SetSize(.6f);
		Shield.SetTargetSize(3);
		Shield.SetNumParticlesToRelease(1);
        Shield.SetMaxParticles(10);
		Shield.SetOffsetVariation(0);
		Shield.SetVelocityVariation(0);
		Shield.SetLifeCycle(2000);
		
		// The path runs from offset (-2, 10) to (-2, 0) on the defence widget, a short upward
		// drift in screen coordinates where y grows downward.
		RoundedNonuniformSplineMovement mover = WidgetPath(null, notify, new WidgetInfo[]{
		        new WidgetInfo(1, "str_def_value", new Point(-2, 10)),
		        new WidgetInfo(1, "str_def_value", new Point(-2, 0))
		        }, 0, 0, null);

		// Overwrite duration to 2000
		mover.Duration = 2000;
		AttachParticleMotionFragments(mover, Shield, 0, 600);
		
		Pause(500);
		ShowStandardEffectSubtitle(this.subtitles[0], 1000);
		Pause(500);
		
		RemoveStandardSpellHeader(settings);
	}
}
