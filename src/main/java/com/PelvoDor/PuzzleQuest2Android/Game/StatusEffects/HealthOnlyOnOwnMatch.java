/*
 * Status effect that heals its target for matches of a chosen gem type, or any type, scaled by
 * score. Unlike HealthOnMatch it does not override MutateOpponentMatch to heal on opponent matches
 * too.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Match;

public class HealthOnlyOnOwnMatch extends StatusEffect
{
	protected int scoreRatio;
	protected int scoreBonus;
	protected GemType filter;

	public HealthOnlyOnOwnMatch()
	{
		id = "HEALTHONLYONOWNMATCH";
		icon = "img_status_enhancement";
	}

	public void Apply(Object... args)
	{
		scoreRatio = (Integer)args[0];
		scoreBonus = (Integer)args[1];

		if (args.length > 2 && args[2] != null) filter = (GemType)args[2];
		else filter = GemType.All;
	}

	@Override
	public void MutateMatch(Match mr)
	{
		if (filter == GemType.All || mr.name == filter)
		{
			// Score ratio 2, match score 4 and bonus 0 restore 8 health.
			target.RestoreHealth(target, scoreRatio * mr.score + scoreBonus);
		}
	}
}
