/*
 * Status effect that raises outgoing damage by a percentage of damage plus spell modifier and then
 * a flat amount. It can be one-shot, removing itself from the source player's state after the next
 * weapon use.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.EquippableItem;

public class DamageBonus extends StatusEffect
{
	protected int bonusAmount;
	protected float bonusPercent;
	protected int oneShot;

	public DamageBonus()
	{
		id = "DAMAGEBONUS";
		icon = "img_status_offenhancement";
	}

	public void Apply(Object... args)
	{
		// Each value is optional; missing arguments keep the field defaults of zero.
		if (args.length > 0) bonusAmount = (Integer)args[0];
		if (args.length > 1) bonusPercent = (Float)args[1];
		if (args.length > 2) oneShot = (Integer)args[2];
	}

	@Override
	public int GetDamageBonus(int total, int spell_modifier)
	{
		// With bonusPercent 50, bonusAmount 2, total 10 and spell_modifier 4: floor(14 * 0.5) = 7,
		// plus 2 gives 9, plus total gives 19.
		return (int)(Math.floor((double)(spell_modifier + total) * (bonusPercent / 100f)) + bonusAmount) + total;
	}

	@Override
	public void OnWeaponUsed(EquippableItem item, int success)
	{
		// Any nonzero oneShot makes the bonus last for a single weapon use.
		if (oneShot != 0)
			Source().state.RemoveStatusEffect(this);
	}

	protected BattleGroundPlayer Source()
	{
		return (BattleGroundPlayer)source;
	}
}
