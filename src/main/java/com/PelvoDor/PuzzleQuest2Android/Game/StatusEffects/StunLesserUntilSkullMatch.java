/*
 * Lesser stun that ends early: a match of any gem type whose givesDamage is set drops turnsLeft to
 * zero.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.Gems;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Match;

public class StunLesserUntilSkullMatch extends StunLesser 
{
	@Override
	public void MutateMatch(Match match)
	{
		if (Gems.Get(match.name).givesDamage)
			turnsLeft = 0;
	}
}
