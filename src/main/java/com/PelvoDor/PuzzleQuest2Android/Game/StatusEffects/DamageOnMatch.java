/*
 * Status effect that damages its target for every match of a chosen gem type, or of any type, made
 * by either player. The damage grows with the match score.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Match;

public class DamageOnMatch extends StatusEffect
{
	protected int scoreRatio;
	protected int scoreBonus;
	protected GemType filter;

	public DamageOnMatch()
	{
		id = "DamageOnMatch";
		icon = "img_status_enhancement";
	}

	public void Apply(Object... args)
	{
		scoreRatio = (Integer)args[0];
		scoreBonus = (Integer)args[1];

		// A missing or null third argument means every gem type counts.
		if (args.length > 2 && args[2] != null) filter = (GemType)args[2];
		else filter = GemType.All;
	}

	@Override
	public void MutateMatch(Match mr)
	{
		if (filter == GemType.All || mr.name == filter)
		{
			// Score ratio 2, match score 3 and bonus 1 deal 7 damage to the target.
			target.DamageHealth(target, scoreRatio * mr.score + scoreBonus);
		}
	}
	
	@Override
	public void MutateOpponentMatch(Match match)
	{
		// Delegating here makes opponent matches hurt the target exactly as its own do.
		MutateMatch(match);
	}
}
