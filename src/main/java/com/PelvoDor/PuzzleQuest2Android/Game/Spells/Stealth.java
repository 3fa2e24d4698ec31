/*
 * A black-and-yellow spell whose deferred function gives the caster a "DamageBuffer" status effect
 * tied to black gems. It awards a bonus move only when the caster's black mana, read at Apply
 * time, was low enough. GetScore withholds the parent score when that buffer from STEALTH is
 * already present or black mana is under 10. Notify draws six purple trails before the subtitle.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Spells;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.HeroState;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Grid;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.HashMap;

public class Stealth extends Spell {

	public Stealth() {
		id = "STEALTH";

		cost = new HashMap<GemType, Integer>();
		cost.put(GemType.Black, 6);
		cost.put(GemType.Yellow, 3);

		// Effects
		effects = new String[] {
				"[STEALTH_EFFECT0_HEAD]",
				"[STEALTH_EFFECT0_BODY]",
				"[STEALTH_EFFECT1_HEAD]",
				"[STEALTH_EFFECT1_BODY]",
				"[STEALTH_EFFECT2_HEAD]",
				"[STEALTH_EFFECT2_BODY]"
		};
		cooldownForAI = 3;
		icon = "img_spell_stealth";
		sound = "sp_stealth";

		title = GetTitleTag();
		subtitles = new String[] { GetEffectTag(0) };
	}

	/**
	 * @param params_
	 * @param notify
	 * @return BasicFunc that applies the status effect to the source of the
	 *         spell
	 */
	@Override
	public BasicFunc Apply(final SpellParams params_, final SpellNotify notify) {
		final Stealth spell = this;
		// Read when Apply is called, not when the returned function later runs, so changes to
		// black mana in between do not affect the bonus check.
		final int blackMana = params_.source.state.black;

		return new BasicFunc() {
			public void invoke() {
				Pause(500);
				ApplyStatusEffectTo(params_.source, params_, spell, "DamageBuffer", Integer.MAX_VALUE, GemType.Black, 0, 100, 2);
				Pause(1000);

				// 13 or less black, as read in Apply, grants the bonus move; 14 does not.
				if (blackMana <= 13) {
					AwardBonusMove(params_);
				}

				Pause(1000);
				Pause(500);
			}
		};
	}

	@Override
	public SpellScore GetScore(SpellParams params_) {
		// Each null link in the chain returns the bare score before state is dereferenced.
		if (params_ == null || params_.source == null ||
				params_.source.state == null) return new SpellScore();

		HeroState state = params_.source.state;

		// If the caster already carries a DamageBuffer from STEALTH, the bare score is returned,
		// so the spell is not favoured again while that buffer is present.
		if (state.FindStatusEffect("DamageBuffer", "STEALTH")) {
			return new SpellScore();
		}

		int blacks = state.black;
		// This checks the caster's black mana, not the board: 9 gives the bare score, 10 defers to
		// the parent.
		if (blacks < 10) return new SpellScore(); else return super.GetScore(params_);
	}

	@Override
	public void Notify(Grid grid, SpellNotify notify) {
		ShowSpellInfo spellInfo = ShowStandardSpellHeader(title);

		AddParticleTrail("Paths.Purple1", "LongPathPurple", -65, 0, 1500);
		AddParticleTrail("Paths.Purple2", "LongPathPurple", -65, 0, 1500);
		AddParticleTrail("Paths.Purple3", "LongPathPurple", -65, 0, 1500);

		// The shield trails reuse the purple particle and the -65, 0 arguments but run 2000
		// instead of 1500.
		AddParticleTrail("Paths.Shield1", "LongPathPurple", -65, 0, 2000);
		AddParticleTrail("Paths.Shield2", "LongPathPurple", -65, 0, 2000);
		AddParticleTrail("Paths.Shield3", "LongPathPurple", -65, 0, 2000);

		Pause(500);

		ShowStandardEffectSubtitle(subtitles[0], 1000);

		Pause(500);

		RemoveStandardSpellHeader(spellInfo);
	}

}
