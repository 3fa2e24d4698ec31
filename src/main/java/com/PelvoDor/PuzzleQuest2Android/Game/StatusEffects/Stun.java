/*
 * Stun effect that makes its holder miss the start of each turn, showing a message key that Apply
 * can replace. It lists "Stun" in its own immunities.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;

public class Stun extends StatusEffect
{
    protected String stunEffectMessage = "[STUN_EFFECT_MESSAGE]";

	public Stun()
	{
		id = "STUN";
		icon = "img_status_stun";
		big_icon = "img_spell_stun";
		this.immunities = new String[] {"Stun"};
	}
	
	@Override
	public void Apply(Object ... parms)
    {
        // Only a String first argument replaces the default message; no argument or another type
        // keeps it.
        if (parms.length > 0 && parms[0] instanceof String)
            stunEffectMessage = (String)parms[0];
    }
		
	@Override
	public EffectResult HandleStartTurn(BattleGroundPlayer player)
	{
        // Every start of turn yields a MISS_TURN result carrying the stun message.
        return new EffectResult(BattleGroundConstants.MISS_TURN, stunEffectMessage, 0);
	}
}
