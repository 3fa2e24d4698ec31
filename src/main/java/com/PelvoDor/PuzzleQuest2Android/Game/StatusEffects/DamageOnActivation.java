package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.EquippableItem;

public class DamageOnActivation extends StatusEffect
{
	protected int damageBonus;
	protected int damageRatio;

	public DamageOnActivation()
	{
		id = "DAMAGEONACTIVATION";
		icon = "img_status_harmful";
	}

	public void Apply(Object... args)
	{
		damageRatio = (Integer)args[0];
		damageBonus = (Integer)args[1];
	}

	@Override
	public void HandleItemActivation(EquippableItem item)
	{
		// Only weapon activations deal damage; other items trigger nothing.
		if (item.IsWeapon())
		{
			// damageRatio percent of max_health, rounded up, plus the bonus, so damageRatio 100 and bonus 5 against
			// a max of 40 deals 45.
			enemy.DamageHealth(Source(), (int)(Math.ceil(enemy.max_health * damageRatio / 100f) + damageBonus));
		}
	}

	protected BattleGroundPlayer Source()
	{
		return (BattleGroundPlayer)source;
	}
}
