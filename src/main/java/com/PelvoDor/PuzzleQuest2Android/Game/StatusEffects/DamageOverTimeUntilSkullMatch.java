/*
 * Damage over time that ends early when a match is made of any gem whose Gems entry has
 * givesDamage set.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.Gems;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Match;

public class DamageOverTimeUntilSkullMatch extends DamageOverTime
{
	@Override
	public void MutateMatch(Match mr)
	{
		if (Gems.Get(mr.name).givesDamage)
			turnsLeft = 0;
	}
}
