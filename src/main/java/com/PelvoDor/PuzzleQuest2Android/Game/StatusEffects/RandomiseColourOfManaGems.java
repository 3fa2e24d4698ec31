/*
 * At each turn start, rolls a chance and, on success, asks the game logic to recolour a number of
 * mana gems.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Global;

public class RandomiseColourOfManaGems extends StatusEffect
{
    protected int amount;
    protected int chance;
    
    public RandomiseColourOfManaGems()
	{
		id = "RANDOMISECOLOUROFMANAGEMS";
		icon = "img_status_enhancement";
	}
	
    public void Apply(Object... args)
    {
    	amount = (Integer)args[0];
    	chance = (Integer)args[1];
    }
    
    public EffectResult HandleStartTurn(BattleGroundPlayer opponent)
    {
    	// The roll passes when Global.Random(100) is at most chance. The effect stays active
    	// afterwards, so it rolls again every turn.
    	if(Global.Random(100) <= chance)
    		host.RandomiseColourOfManaGems(amount);
    	
    	return new EffectResult(BattleGroundConstants.NO_EFFECT);
    }
    
	@Override
	public boolean IsBeneficial()
	{
		return true;
	}
}
