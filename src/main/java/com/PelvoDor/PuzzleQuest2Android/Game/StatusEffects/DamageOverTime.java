/*
 * Status effect that damages its target at each turn start by a flat amount plus a multiple of the
 * target's maximum health. Subclasses reuse this timing and add their own ending conditions.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;

public class DamageOverTime extends StatusEffect
{
	protected int amount = 0;
	protected int ratio = 0;
	
	public DamageOverTime()
	{
		id = "DAMAGEOVERTIME";
		icon = "img_status_damageovertime";
		big_icon = "img_spell_damage";
	}

	public void Apply(Object[] params)
	{
		amount = (Integer)params[0];
		// Without a second argument the ratio is reset to 0, leaving only the flat amount.
		if (params.length > 1) ratio = (Integer)params[1];
		else ratio = 0;
	}
			
	public EffectResult HandleStartTurn(BattleGroundPlayer thisPlayer)
	{
		// ratio is a whole multiplier, not a percent: ratio 0 and amount 4 deal 4 each turn.
		target.DamageHealth(source, (target.max_health * ratio) + amount, "[STATUSEFFECT_DAMAGEOVERTIME]");
		return new EffectResult(BattleGroundConstants.NO_EFFECT);
	}
	
	
}
