/*
 * Defines the Defensive Wall spell, which costs 4 Black and 3 Green and has a 2000 ms effect
 * duration. Apply counts the black gems on the board, records that count in params.notify, and
 * prepares replacements before returning the deferred action. The action explodes the black gems
 * and raises the caster's defence by 5 per gem. GetScore leaves the AI's score at default below
 * six black gems.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.HashMap;

public class DefensiveWall extends Spell {
	public DefensiveWall() {
		id = "DEFENSIVEWALL";
		cost = new HashMap<GemType,Integer>();
		cost.put(GemType.Black,4);
		cost.put(GemType.Green,3);
		icon = "img_spell_defensive_wall";
		sound = "sp_defensivewall";
		effects = new String[] { "[DEFENSIVEWALL_EFFECT0_HEAD]", "[DEFENSIVEWALL_EFFECT0_BODY]" };

		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };

		effectDuration = 2000;

		cooldownForAI = 5;
	}

	public BasicFunc Apply(final SpellParams params, SpellNotify notify) {
		// The count is taken at Apply time and is reused for the replacement count, the pause
		// timing and the defence gain.
		final int numgems = params.grid.CountByName(GemType.Black);
		
		params.notify.iparams.add(numgems);
		
		ArrayList<GemType> excluded = new ArrayList<GemType>();
		excluded.add(GemType.Black);

		// Replacements are selected before the explosion runs, passing Black as the type, Black as
		// the excluded type, and numgems as the count.
		SelectGemsToReplace(params, GemType.Black, excluded, numgems);

		// The +1 prevents division by zero when the board has no black gems. For example, 7 gems
		// give 2000 / 8 = 250 ms, and 0 gems give 2000 ms.
		final int pauseTime = effectDuration / (numgems + 1);

		return new BasicFunc() {
			public void invoke() {
				Pause(500);

				Spell.ExplodeGemByName(params, GemType.Black, false, pauseTime);

				// Each black gem adds 5 defence, so 7 gems give 35.
				int defGain = numgems * 5;

				// No status effect is applied when no black gems were counted. When one is
				// applied, Integer.MAX_VALUE is passed in the same position where Counter passes
				// its turn-based number.
				if (defGain > 0)
					Spell.ApplyStatusEffectTo(params.source, params, DefensiveWall.this,
													"ModifyDefense",
													Integer.MAX_VALUE,
													0, defGain);

				Pause(500);
			}
		};
	}

	public SpellScore GetScore(final SpellParams params) {
		if (params == null || params.grid == null)
			return new SpellScore();
		
		// Fewer than six black gems gives a default score, even though casting only needs 4 Black
		// and 3 Green.
		if (params.grid.CountByName(GemType.Black) < 6)
			return new SpellScore();
		
		return super.GetScore(params);
	}

	public void Notify(Grid grid, SpellNotify notify) {
		// Notify uses the Title(), Subtitles() and EffectDuration() accessors instead of reading
		// the fields directly as the other spells do.
		ShowSpellInfo info = ShowStandardSpellHeader(Title());

		AddParticleTrail("Paths.Blue1", "LongPathPurple", -65, 0, 1500);
		AddParticleTrail("Paths.Blue2", "LongPathPurple", -65, 0, 1500);
		AddParticleTrail("Paths.Blue3", "LongPathPurple", -65, 0, 1500);
		AddParticleTrail("Paths.Shield1", "LongPathPurple", -65, 0, 2000);
		AddParticleTrail("Paths.Shield2", "LongPathPurple", -65, 0, 2000);
		AddParticleTrail("Paths.Shield3", "LongPathPurple", -65, 0, 2000);

		Pause(500);

		// The subtitle stays up for the effect duration instead of the fixed 1000 ms used by the
		// other spells.
		ShowStandardEffectSubtitle(Subtitles()[0], EffectDuration());

		Pause(500);

		RemoveStandardSpellHeader(info);
	}
}
