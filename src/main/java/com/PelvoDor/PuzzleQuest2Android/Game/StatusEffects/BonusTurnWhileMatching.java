/*
 * Status effect that grants the active player a bonus move for each match of the gem type passed
 * first to Apply, when that match has three or more gems.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Match;

public class BonusTurnWhileMatching extends StatusEffect
{
	protected GemType matchRequired;

	public BonusTurnWhileMatching()
	{
		id = "BONUSTURNWHILEMATCHING";
		icon = "img_status_enhancement";
	}

	public void Apply(Object... args)
	{
		matchRequired = (GemType)args[0];
	}

	@Override
	public boolean IsBeneficial()
	{
		return true;
	}

	@Override
	public void MutateMatch(Match match)
	{
		// The ping fires for every match, even ones that grant nothing.
		StatusEffects.Ping(this); // Ping when mutating any match

		// A count of 3 or more passes, so a three-gem match of the required type earns the bonus.
		if (match.name.equals(matchRequired) && match.count > 2)
		{
			host.AwardBonusMoveToActivePlayer();
		}
	}
}
