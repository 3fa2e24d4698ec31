/*
 * Adds a percent of attack plus a flat bonus that grows with each turn start. Apply reads two
 * Float values, and turnCount starts at 0.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;

public class ModifyAttackPerTurn extends StatusEffect
{
	protected float percentModify;
	protected float bonusModify;
	protected int turnCount;
	
	public ModifyAttackPerTurn()
	{
		id = "MODIFYATTACK";
		icon = "img_status_offenhancement";
	}
	
	public void Apply(Object... args)
	{
		percentModify = (Float)args[0];
		bonusModify = (Float)args[1];
	}
	
	public int GetAttackRating(int attack)
	{
		// Attack 20, percent 10, bonus 1.5 and turnCount 3 give (int)(2 + 4.5) + 20 = 26. The
		// bonus is truncated only after it is multiplied by turnCount.
		return (int)(Math.floor(attack * (percentModify / 100.0f)) + bonusModify * turnCount) + attack;
	}

	public EffectResult HandleStartTurn( BattleGroundPlayer opponent )
	{
		// Counting here and returning UPDATE_HERO_STATE lets the grown rating show after each turn
		// start.
		turnCount++;
		return new EffectResult(BattleGroundConstants.UPDATE_HERO_STATE);
	}
	
	@Override
	public boolean IsBeneficial()
	{
		return percentModify > 0 || bonusModify > 0;
	}
}
