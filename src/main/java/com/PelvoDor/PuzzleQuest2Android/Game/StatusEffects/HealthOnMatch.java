/*
 * Status effect that heals its target for every match of a chosen gem type, or of any type, made
 * by either player. The healing grows with the match score.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Match;

public class HealthOnMatch extends StatusEffect
{
	protected int scoreRatio;
	protected int scoreBonus;
	protected GemType filter;

	public HealthOnMatch()
	{
		id = "HealthOnMatch";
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
			// Score ratio 1, match score 5 and bonus 2 restore 7 health.
			target.RestoreHealth(target, scoreRatio * mr.score + scoreBonus);
		}
	}
	
	@Override
	public void MutateOpponentMatch(Match mr)
	{
		MutateMatch(mr);
	}
}
