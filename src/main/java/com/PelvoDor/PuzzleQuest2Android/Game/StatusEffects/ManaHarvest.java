/*
 * Restores mana to the enemy HeroState each time a scored match is in the chosen pool, or, for
 * GemType.All, each time the matched gem gives mana.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Gems;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Match;

public class ManaHarvest extends StatusEffect
{
	protected GemType pool;
	protected int manaRatio;
	protected int manaBonus;	
	
	public ManaHarvest()
	{
		id = "ManaHarvest";
		icon = "img_status_channeling";			
	}
	
    public void Apply(Object... args)
    {
		pool = (GemType)args[0];
		manaRatio = (Integer)args[1];
		manaBonus = (Integer)args[2];
    }
    
    public void MutateMatch(Match match)
    {
    	if(match.name == pool || (pool == GemType.All && Gems.Get(match.name).givesMana))
    	{
    		// The restored amount is manaRatio times the match score plus manaBonus; ratio 2,
    		// score 3 and bonus 1 restore 7.
    		enemy.RestoreMana(source, match.name, manaRatio * match.score + manaBonus);
    	}
    }	
}
