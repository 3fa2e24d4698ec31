/*
 * Rescales a match's score by a percentage plus a flat bonus when the matched gem falls in the
 * chosen pool, and leaves every other match unchanged.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Gems;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Match;

public class ManaMutate extends StatusEffect
{
	protected int manaRatio;
	protected int manaBonus;
	protected GemType manaPool;
		
	public ManaMutate()
	{
		id = "MANAMUTATE";
		icon = "img_status_channeling";			
	}
	
    public void Apply(Object... args)
    {
		manaRatio = (Integer)args[0];
		manaBonus = (Integer)args[1];
		manaPool = (GemType)args[2];
    }
    
    public void MutateMatch(Match match)
    {    	
    	int oldScore = match.score;
    	
    	// A match in the listed pool whose gem gives no mana falls through to the AllAndPower
    	// test, which also admits Power gems. Score 5 with ratio 150 and bonus 0 becomes (int)7.5
    	// = 7.
    	if ((manaPool == GemType.All || manaPool == match.name) && Gems.Get(match.name).givesMana)
    		match.score = (int)(match.score * (manaRatio / 100.0f) + manaBonus);
    	else if (manaPool == GemType.AllAndPower && (Gems.Get(match.name).givesMana || Gems.Get(match.name).name == GemType.Power))
    		match.score = (int)(match.score * (manaRatio / 100.0f) + manaBonus);
    	
    	// A match that scored something before the rescale never ends below 1.
    	if (oldScore > 0 && match.score < 1)
    		match.score = 1;
    }	
}
