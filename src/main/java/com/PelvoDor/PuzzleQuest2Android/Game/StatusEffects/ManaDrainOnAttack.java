/*
 * One-shot status effect that, on its owner's next weapon use, drains a stored hero state's mana
 * by a percentage of that weapon's damage, then removes itself. It can drain a single pool or all
 * five colour pools.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.HeroState;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.EquippableItem;

public class ManaDrainOnAttack extends StatusEffect
{
	protected int damageRatio;
	protected GemType pool;
	protected HeroState targetState;
	
	public ManaDrainOnAttack()
	{
		id = "MANADRAINONATTACK";
		icon = "img_status_enhancement";
	}
	
	public void Apply(Object... args)
	{
		damageRatio = (Integer)args[0];
		pool = (GemType)args[1];
		// The drained hero state is fixed when the effect is applied rather than looked up on each
		// attack.
		targetState = (HeroState)args[2];
	}
	
	@Override
	public void OnWeaponUsed(EquippableItem item, int amount)
	{
		// Damage is taken from the item for the source's hero, not from the amount passed in.
		int damage = item.GetDamage(Source().state.hero);
		// With All, each colour pool loses the same amount: damage 10 and ratio 50 drain
		// floor(5.0) = 5 from each, 25 in total, while Power is untouched.
		if (pool == GemType.All)
		{
			targetState.DamageMana(Source(), GemType.Red, (int)Math.floor(damage * (damageRatio / 100f)));
			targetState.DamageMana(Source(), GemType.Green, (int)Math.floor(damage * (damageRatio / 100f)));
			targetState.DamageMana(Source(), GemType.Blue, (int)Math.floor(damage * (damageRatio / 100f)));
			targetState.DamageMana(Source(), GemType.Yellow, (int)Math.floor(damage * (damageRatio / 100f)));
			targetState.DamageMana(Source(), GemType.Black, (int)Math.floor(damage * (damageRatio / 100f)));
		}
		else
		{
			// A single pool loses the same floor(damage * ratio / 100) amount.
			targetState.DamageMana(source, pool, (int)Math.floor(damage * (damageRatio / 100f)));
		}
		// Removal after the drain makes the effect fire on one weapon use only.
		Source().state.RemoveStatusEffect(this);
	}
	
	@Override
	public boolean IsBeneficial()
	{
		return true;
	}
	
	protected BattleGroundPlayer Source()
	{
		return (BattleGroundPlayer)source;
	}
}
