package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.HeroState;

/**
 * Status effect that hits a stored hero state with damage each time a block happens.
 */
public class DamageOnBlock extends StatusEffect
{
	protected int damageRatio;
	protected int damageBonus;
	protected HeroState damageTarget;

	public DamageOnBlock()
	{
		id = "DamageOnBlock";
		icon = "img_status_enhancement";
	}

	public void Apply(Object... args)
	{
		damageRatio = (Integer)args[0];
		damageBonus = (Integer)args[1];
		damageTarget = (HeroState)args[2];
	}

	@Override
	public void HandleBlock(int amount)
	{
		// Damage scales linearly with the blocked amount: ratio 2, blocked 5 and bonus 1 deal 11,
		// with target recorded as the damage source.
		damageTarget.DamageHealth(target, damageRatio * amount + damageBonus, "[DAMAGEONBLOCK_NOTIFY]");
	}
}
