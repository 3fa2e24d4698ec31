/*
 * Status effect that may restore health to its source player at each turn start. The chance is
 * rolled against Global.Random(100). Regeneration is skipped while the target carries a named
 * masking effect with a given reason.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Global;

public class HealthRegeneration extends StatusEffect
{
	protected String regenerationMaskName;
	protected String regenerationMaskReason;
	protected int hitpointBonus;
	protected int hitpointRatio;
	protected int chance;

	public HealthRegeneration()
	{
		id = "HEALTHREGENERATION";
		icon = "img_status_healing";
	}

	public void Apply(Object... params)
	{
		// The argument order is bonus, ratio, chance, then the optional mask name and reason.
		hitpointRatio = (Integer)params[1];
		hitpointBonus = (Integer)params[0];
		chance = (Integer)params[2];
		// Missing mask arguments become empty strings, which turn the mask check off.
		regenerationMaskName = (params.length > 3) ? params[3].toString() : "";
		regenerationMaskReason = (params.length > 4) ? params[4].toString() : "";
	}

	public EffectResult HandleStartTurn(BattleGroundPlayer thisPlayer)
	{
		// The mask applies only when both name and reason are non-empty and the target has that
		// exact effect.
		if ((regenerationMaskName != null) && !"".equals(regenerationMaskName)
			&& (regenerationMaskReason != null) && !"".equals(regenerationMaskReason)
			&& target.FindStatusEffect(regenerationMaskName, regenerationMaskReason))
		{
			// No regen, since we're affected by the mask effect
		}
		else
		{
			// A chance of 30 heals when the roll is below 30.
			if (Global.Random(100) < chance)
			{
				// hitpointRatio multiplies max_health as a whole number, so ratio 0 with bonus 5
				// restores 5.
				Source().state.RestoreHealth(Source(), (int)Math.floor((float)hitpointRatio * Source().state.max_health + hitpointBonus));
			}
		}
		return super.HandleStartTurn(thisPlayer);
	}

	protected BattleGroundPlayer Source()
	{
		return (BattleGroundPlayer)source;
	}
}
