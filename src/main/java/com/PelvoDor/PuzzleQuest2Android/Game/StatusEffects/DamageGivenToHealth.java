/*
 * Status effect that heals its source player each time it deals damage, by a percentage of the
 * damage dealt plus a flat bonus.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.DamageHealth;

public class DamageGivenToHealth extends StatusEffect
{
	protected int damageBonus;
	protected int damageRatio;

	public DamageGivenToHealth()
	{
		id = "DAMAGEGIVENTOHEALTH";
		icon = "img_status_healing";
	}

	public void Apply(Object... args)
	{
		// The ratio comes first and the bonus second, the reverse of the field order.
		damageRatio = (Integer)args[0];
		damageBonus = (Integer)args[1];
	}

	public void HandleDamageGiven(DamageHealth e)
	{
		// Heal a percentage of the damage given, plus a flat bonus
		int healAmount = (int)(Math.floor(e.amount * (damageRatio / 100f) + damageBonus));
		// Ratio 25 with bonus 0 heals floor(1.75) = 1 from 7 damage, but 3 damage gives 0 and is
		// skipped.
		if (healAmount > 0)
		{
			Source().state.RestoreHealth(Source(), healAmount);
		}
	}
	
	public boolean IsBeneficial()
	{
		return true;
	}

	protected BattleGroundPlayer Source()
	{
		return (BattleGroundPlayer)source;
	}
}
