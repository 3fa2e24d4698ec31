/*
 * Defines the Dark Blast spell, which costs 3 Red and deals damage based on the caster's black
 * state. Apply fixes the damage immediately and records it in notify.iparams. The returned action
 * then deals that damage and reduces the caster's black mana. Notify shows seven purple streaks
 * and a purple explosion at the portrait.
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

public class DarkBlast extends Spell {
	public DarkBlast() {
		id = "DARKBLAST";
		icon = "img_spell_dark_blast";
		sound = "sp_darkblast";
		cost = new HashMap<GemType,Integer>();
		cost.put(GemType.Red,3);
		effects = new String[] {
      "[DARKBLAST_EFFECT0_HEAD]",
      "[DARKBLAST_EFFECT0_BODY]"
    };

		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
	}

	public BasicFunc Apply(final SpellParams params, SpellNotify notify) {
		// The damage is fixed here, before the action runs. For example, black = 5 gives 3 + 5 = 8
		// damage.
		final int damage = 3 + params.source.state.black;
		
		notify.iparams.add(damage);
		
		return new BasicFunc() {
			public void invoke() {
				Pause(500);

				DamageHealth(params, damage);

				// Unlike the damage, this amount is read when the action runs. Black mana is
				// reduced by whatever the caster holds at that moment.
				ReduceMana(params, GemType.Black, params.source.state.black);
				
				Pause(1000);
				
				Pause(500);
			}
		};
	}

	public void Notify(Grid grid, SpellNotify notify) {
		ShowSpellInfo info = ShowStandardSpellHeader(title);

		for (int i = 0; i < 7; ++i) {
			// Each of the seven streaks aims at a randomly offset point drawn by
			// Global.Random(-20, 20), so they land scattered around the portrait.
			Point p2 = new Point(Global.Random(-20, 20), Global.Random(-20, 20));
			ThrowParticle(notify, "LongPathPurple", new WidgetInfo(2, "icon_portrait", p2),2,
				1.0f, 1200, null);
		}

		// The two waypoints are only 10 units apart vertically, so the explosion rises slightly
		// above the portrait over 900 ms.
		RoundedNonuniformSplineMovement path = WidgetPath(null, notify, new WidgetInfo[] {
			new WidgetInfo(2, "icon_portrait", new Point(0,0)),
			new WidgetInfo(2, "icon_portrait", new Point(0,-10))
			}, 3, 1.0f, null);
		
		path.Duration = 900;

		ParticleDescription description = Global.CloneDescription("PurpleExplosion");
		
		// The 1200 passed here matches the 1200 given to each thrown streak above.
		AttachParticleMotionFragments(path, description, 0, 1200);

		Pause(500);

		ShowStandardEffectSubtitle(subtitles[0], 1000, null);

		Pause(500);

		RemoveStandardSpellHeader(info);
	}
}
