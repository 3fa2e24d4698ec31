package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;

//changes the frequency of turns (e.g. if set to 1, then every player's turn will get an 'extra' turn)
public class TurnFrequencyModify extends StatusEffect
{
	protected int turnFrequency;

	public TurnFrequencyModify()
	{
		id = "TURNFREQUENCYMODIFY";
		icon = "img_status_enhancement";
	}

	@Override
	public void Apply(Object... params)
	{
		// params[0] must be an Integer. Null fails on unboxing.
		this.turnFrequency = (Integer)params[0];
	}

	@Override
	public boolean IsBeneficial()
	{
		// Only positive values count as beneficial. Zero and negative ones, such as
		// SlowAndSteady's -3, do not.
		return turnFrequency > 0;
	}

	@Override
	public EffectResult HandleStartTurn(BattleGroundPlayer player)
	{
		// This applies to the player passed in, not the source, every start of turn. Negative
		// values lower bonusTurnCount.
		player.bonusTurnCount += turnFrequency;
		return new EffectResult(BattleGroundConstants.NO_EFFECT);
	}

	protected BattleGroundPlayer Source()
	{
		return (BattleGroundPlayer)source;
	}
}
