/*
 * Defines a spell that costs 12 black and restores 5 mana each of red, green, blue and yellow to
 * the caster's side; black is not restored. Apply returns a BasicFunc that waits 500 ms, restores
 * all four colours at once, and then waits 1500 ms. Notify circles the caster's four matching
 * colour icons with same-coloured lightning and shows the standard header and subtitle. No
 * cooldown is set here.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class DrawMana extends Spell {
	public DrawMana() {
		id = "DRAWMANA";
		icon = "img_spell_draw_mana";
		sound = "sp_drawmana";
		
		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Black, 12);
		
		effects = new String[] {
			"[DRAWMANA_EFFECT0_HEAD]",
			"[DRAWMANA_EFFECT0_BODY]"
		};
		title = GetTitleTag();
		subtitles = new String[] {
			GetEffectTag(0)
			};
		
	}

	@Override
	public BasicFunc Apply(final SpellParams param, SpellNotify notify) {
		return new BasicFunc() {
			@Override
			public void invoke() {
				Pause(500);
				RestoreMana(param, GemType.Red, 5);
				RestoreMana(param, GemType.Green, 5);
				RestoreMana(param, GemType.Blue, 5);
				RestoreMana(param, GemType.Yellow, 5);
				
				Pause(1000);
				Pause(500);
			}
		};
	}

	@Override
	public void Notify(Grid grid, SpellNotify notify) {
		ShowSpellInfo st = ShowStandardSpellHeader(title);
		
		BattleGroundPlayer bgp = (BattleGroundPlayer)notify.client;
		
		// Capitalised names build the particle asset names, and lower-case copies build the
		// "icon_" widget names. Black is left out, matching the colours restored in Apply.
		String[] colors = new String[] { "Red", "Yellow", "Blue", "Green" };
		
		for(int i = 0 ; i < colors.length ; ++i) {
			ParticleDescription description = Global.CloneDescription("LightningPath" + colors[i]);
			description.SetReleaseInterval(30);
			description.SetNumParticlesToRelease(3);
			description.SetLifeCycle(1000);
			description.SetOffsetVariation(.1f);
			description.SetEnableWind(false);
			// Each circle runs for 900 ms; all four start together because no delay differs
			// between them.
			CircleWidget(bgp, "icon_" + colors[i].toLowerCase(), description, 900, 4);
		}
		
		//Display
		Pause(500);
		// The header stays 500 ms after the subtitle appears, and the subtitle is shown for 1000
		// ms.
		ShowStandardEffectSubtitle(subtitles[0], 1000, null);
		Pause(500);
		
		RemoveStandardSpellHeader(st);
		
	}
}
