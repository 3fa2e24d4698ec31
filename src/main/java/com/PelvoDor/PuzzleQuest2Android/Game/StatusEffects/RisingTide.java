/*
 * Turns rows of the board into Blocking gems as turns pass. It reads the inherited turns field and
 * does not change it.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;

public class RisingTide extends StatusEffect
{
	public RisingTide()
	{
		id = "RISINGTIDE";
		icon = "img_status_enhancement";
	}
	
    public void Apply(Object... args)
    {
    }
    
    public EffectResult HandleEndTurn()
    {
    	//Every 3 turns a new line of gems are spawned
    	if(turns % 3 == 0)
    	{
    		// The sound plays on every multiple of 3, including turn 0, when no row changes.
    		SoundSystem.GetInstance().Play("pq2audio/board/blocks");
    		
    		int line = turns / 3;
    		//& the rising tide begins not till the 1st line
	    	if(line > 0) {
	    		
	    		// The loop starts at x = 1, so column 0 is left untouched. At turns 6 it fills row
	    		// 2 from columns 1 to width-1.
	    		for(int x = 1; x < host.width; ++x) 
	    		{
	    			host.TransformGem(x, line, GemType.Blocking);
	    		}
	    		
	    	}
    	}
    	
    	return new EffectResult(BattleGroundConstants.NO_EFFECT);
    }

	@Override
	public boolean IsBeneficial()
	{
		return true;
	}
    
}
