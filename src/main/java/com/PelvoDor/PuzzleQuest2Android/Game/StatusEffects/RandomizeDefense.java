/*
 * Adds a random defense bonus between two bounds. The bonus is rolled in Apply and again at each
 * turn start.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Global;

public class RandomizeDefense extends StatusEffect
{
	protected int randomizedDefense;
	protected int upperBound;
	protected int lowerBound;
	
	public RandomizeDefense()
	{
		id = "RANDOMIZEDEFENCE";
		icon = "img_status_defenhancement";
	}
	
	public void Apply(Object... args)
	{
		lowerBound = (Integer)args[0];
		upperBound = (Integer)args[1];
		// Rolling here gives the rating a value before the first turn start.
		randomizedDefense = Global.Random(lowerBound, upperBound);
	}
	
	public int GetDefenseRating(int defense)
	{
		return randomizedDefense + defense;
	}

	public EffectResult HandleStartTurn(BattleGroundPlayer opponent)
	{
		randomizedDefense = Global.Random(lowerBound, upperBound);
		// UPDATE_HERO_STATE lets the new defense show once it has been rerolled.
		return new EffectResult(BattleGroundConstants.UPDATE_HERO_STATE);
	}
}
