/*
 * A green-and-red spell whose deferred function turns red gems green. If any reds were present, it
 * gives the caster a "ModifyDefense" status effect scaled by how many there were. Notify plays
 * three green trails, shows the subtitle and removes the header.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public class StoneSkin extends Spell {

	public StoneSkin() {
		id = "STONESKIN";
		icon = "img_spell_stone_skin";
		sound = "sp_stoneskin";
		cooldownForAI = 3;
		warmageSpellIndex = 12;

		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Green, 8);
		cost.put(GemType.Red, 5);

		// Effects
		effects = new String[] {
				"[STONESKIN_EFFECT0_HEAD]",
				"[STONESKIN_EFFECT0_BODY]"
		};

		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
	}

	/**
	 * @param params_
	 * @param notify
	 * @return BasicFunc that replaces red gems with green for the number of red
	 *         gems on the board and applies a status effect to the caster
	 */
	@Override
	public BasicFunc Apply(final SpellParams params_, SpellNotify notify) {
		// Counted in Apply, before ReplaceGems turns the reds green, so the count still reflects
		// the reds that will be converted.
		final int numRed = params_.grid.CountByName(GemType.Red);
		final StoneSkin spell = this;

		return new BasicFunc() {
			public void invoke() {
				Pause(500);
				
				ReplaceGems(params_, GemType.Red, GemType.Green, 100);

				if (numRed > 0) {
					// The last argument is 5 per red gem: 6 reds give 30. With no reds the effect
					// is skipped, although ReplaceGems still runs.
					ApplyStatusEffectTo(params_.source, params_, spell, "ModifyDefense", 20, 0, 5 * numRed);
				}

				Pause(1000);
				Pause(500);
			}
		};
	}

	@Override
	public void Notify(Grid grid, SpellNotify notify) {
		ShowSpellInfo spellInfo = ShowStandardSpellHeader(title);

		AddParticleTrail("Paths.Green1", "LongPathGreen", 0, 0, 1500);
		AddParticleTrail("Paths.Green2", "LongPathGreen", 0, 0, 1500);
		AddParticleTrail("Paths.Green3", "LongPathGreen", 0, 0, 1500);

		Pause(500);

		ShowStandardEffectSubtitle(subtitles[0], 1000, null);

		Pause(500);

		RemoveStandardSpellHeader(spellInfo);
	}

}
