/*
 * When its holder dies, rolls a chance to report a reanimation that carries a regeneration value.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundConstants;
import com.PelvoDor.PuzzleQuest2Android.Global;

public class Reanimation extends StatusEffect
{
	protected int chance;
	protected int regeneration;
	
    public Reanimation()
    {
        id = "REANIMATION";
        icon = "img_status_dazed";
    }

    public void Apply(Object... args) 
    {
        chance = (Integer)args[0];
        regeneration = (Integer)args[1];
    }

    public EffectResult HandleDeath()
    {
        // This test is strict, so a chance of 0 needs the roll to be below 0. The REANIMATE result
        // carries "reanimate" and regeneration for the caller to act on.
        if(Global.Random(100) < chance)
            return new EffectResult(BattleGroundConstants.REANIMATE, "reanimate", regeneration);
        
        return new EffectResult(BattleGroundConstants.NO_EFFECT);
    }
}
