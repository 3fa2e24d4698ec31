/*
 * Status effect that restores mana to its target at each turn start, either to one gem pool or
 * across a group of pools. The source player is credited as the restorer, and the effect counts as
 * beneficial.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;

public class ManaAdd extends StatusEffect
{
	protected GemType pool;
	protected int amount;

	public ManaAdd()
	{
		id = "MANAADD";
		icon = "img_status_managainovertime";
	}

	public void Apply(Object... args)
	{
		// Both arguments are required: the pool first, then the per-pool amount.
		pool = (GemType)args[0];
		amount = (Integer)args[1];
	}

	public EffectResult HandleStartTurn(BattleGroundPlayer thisPlayer)
	{
		// AllAndPower covers the five colour pools plus Power, so amount 2 restores 12 mana in
		// total.
		if (pool == GemType.AllAndPower)
		{
			target.RestoreMana(Source(), GemType.Green, amount);
			target.RestoreMana(Source(), GemType.Red, amount);
			target.RestoreMana(Source(), GemType.Yellow, amount);
			target.RestoreMana(Source(), GemType.Blue, amount);
			target.RestoreMana(Source(), GemType.Black, amount);
			target.RestoreMana(Source(), GemType.Power, amount);
		}
		else if (pool == GemType.All)
		{
			target.RestoreMana(Source(), GemType.Green, amount);
			target.RestoreMana(Source(), GemType.Red, amount);
			target.RestoreMana(Source(), GemType.Yellow, amount);
			target.RestoreMana(Source(), GemType.Blue, amount);
			target.RestoreMana(Source(), GemType.Black, amount);
		}
		else
		{
			// Any other value is passed on as a single pool.
			target.RestoreMana(Source(), pool, amount);
		}

		// Returns a new result with ret NO_EFFECT instead of calling the base HandleStartTurn.
		return new EffectResult(BattleGroundConstants.NO_EFFECT);
	}

	@Override
	public boolean IsBeneficial()
	{
		return true;
	}

	protected BattleGroundPlayer Source()
	{
		return (BattleGroundPlayer)source;
	}
}
