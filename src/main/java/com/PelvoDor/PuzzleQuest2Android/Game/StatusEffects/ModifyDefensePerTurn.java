/*
 * Grows defense by a flat bonus multiplied by turnCount. The third Apply argument seeds turnCount,
 * and each turn start adds one.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;

public class ModifyDefensePerTurn extends StatusEffect
{
	protected int percentModify;
	protected int bonusModify;
	protected int turnCount;
	
	public ModifyDefensePerTurn()
	{
		id = "MODIFYDEFENSE";
		icon = "img_status_defenhancement";
	}
	
	public void Apply(Object... args)
	{
		percentModify = (Integer)args[0];
		bonusModify = (Integer)args[1];
		turnCount = (Integer)args[2];
	}
	
	public int GetDefenseRating(int defense)
	{
		// This uses double division, unlike the float in ModifyDefense. Defense 30, percent 20,
		// bonus 2 and turnCount 4 give 6 + 30 + 8 = 44.
		return (int)Math.floor(defense * (percentModify / 100.0)) + defense + bonusModify * turnCount;
	}

	public EffectResult HandleStartTurn(BattleGroundPlayer opponent)
	{
		turnCount++;
		// Reporting UPDATE_HERO_STATE lets the grown rating be shown after the count rises.
		return new EffectResult(BattleGroundConstants.UPDATE_HERO_STATE);
	}
	
	@Override
	public boolean IsBeneficial()
	{
		return percentModify > 0 || bonusModify > 0;
	}
	
	/**
	 * Returns a fixed string instead of the inherited name field.
	 */
	public String NameOverride()
	{
		return "MODIFYDEFENSE";
	}
}
