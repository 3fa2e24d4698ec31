/*
 * Defines the Counter spell, which costs 2 Red and 7 Blue and has a 6-turn cooldown for both
 * player and AI. Apply works out a turn count from the caster's blue state right away and returns
 * a deferred action that later applies a "DamageOnBlock" status effect to the caster. Notify runs
 * separately and plays the header, a ripple on the portrait and the effect subtitle.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class Counter extends Spell {
	public Counter() {
		id = "COUNTER";
		icon = "img_spell_counter";
		sound = "sp_counter";
		cooldownForAI = 6;
		cooldown = 6;
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Red,2);
		cost.put(GemType.Blue,7);
		effects = new String[] {
      "[COUNTER_EFFECT0_HEAD]",
      "[COUNTER_EFFECT0_BODY]"
    };
		
		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
	}

	@SuppressWarnings("unused")
	public BasicFunc Apply(final SpellParams params, final SpellNotify notify) {
		// The count is read when Apply runs, not when the returned action runs. For example, blue
		// = 13 gives floor(13 / 6) = 2, so numTurns = 7.
		final int numTurns = (int) (5 + (float)Math.floor((float)params.source.state.blue / 6));

		return new BasicFunc() {
			public void invoke() {
				Pause(500);

				// The effect goes on params.source, with numTurns*2 + 1 passed as the first number
				// (15 when numTurns is 7) and the target's state passed last.
				ApplyStatusEffectTo(params.source, params, Counter.this,"DamageOnBlock", numTurns*2 + 1, 0, 5, params.target.state);
				
				Pause(1000);
				
				Pause(500);
			}
		};
	}

	public void Notify(Grid grid, SpellNotify notify) {
		ShowSpellInfo info = ShowStandardSpellHeader(title);

		ParticleDescription des = Global.CloneDescription("Ripple");
    // The ripple grows from size 1 to 8 and fades from dim yellow (alpha 0.25) to a stronger blue
    // (alpha 0.75), with one particle every 90 ms that lasts 900 ms.
    des.SetSize(1.0f);
    des.SetTargetSize(8.0f);
    des.SetReleaseInterval(90);
    des.SetNumParticlesToRelease(1);
    des.SetTargetColor(0.0f, 0.0f, 1.0f, 0.75f);
    des.SetColor(0.5f, 0.5f, 0.0f, 0.25f);
    des.SetLifetime(900);

		// Both waypoints are the same portrait widget at zero offset, so the ripple plays in place
		// instead of travelling.
		AttachParticleMotionFragments(WidgetPath(null, notify, new WidgetInfo[] {
			new WidgetInfo(1, "icon_portrait", new Point(0,0)),
			new WidgetInfo(1, "icon_portrait", new Point(0,0))
		}, null, null, null), des, 0, 0);

		Pause(500);
		
		ShowStandardEffectSubtitle(subtitles[0], 1000);
		
		Pause(500);

		RemoveStandardSpellHeader(info);
	}
}
