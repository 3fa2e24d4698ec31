/*
 * Status effect that shields its source by spending mana from one gem pool to absorb damage. Each
 * absorb costs mana from that pool, optionally drains it further at turn start, and removes itself
 * once the pool can't cover a full absorb or reports being depleted.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;

public class DamageBuffer extends StatusEffect
{
	protected int absorbAmount;
	protected int absorbPercent;
	protected int drainRate;
	protected GemType pool;

	public DamageBuffer()
	{
		id = "DAMAGEBUFFER";
		icon = "img_status_defenhancement";
	}

	public void Apply(Object... args)
	{
		pool = (GemType)args[0];
		absorbAmount = (Integer)args[1];
		absorbPercent = (Integer)args[2];
		// The drain rate is the only optional argument; without it no mana is lost at turn start.
		drainRate = (args.length >= 4) ? (Integer)args[3] : 0;
	}

	@Override
	public int GetAbsorbedDamage(int total, int spell_modifier)
	{
		// The absorb size ignores total: absorbPercent 50, spell_modifier 10 and absorbAmount 3
		// give floor(5 + 3) = 8.
		int absorb = (int)Math.floor(spell_modifier * (absorbPercent / 100f) + absorbAmount);
		int mana = Math.min(Source().state.get(pool), absorb);
		// If the pool holds only 5 of the 8 needed, the buffer absorbs those 5, drains them, and
		// removes itself.
		if (mana < absorb)
		{
			Source().state.RemoveStatusEffect(this);
		}
		Source().state.DamageManaImmediately(pool, mana);
		// The absorbed mana is added to total, so the caller gets back the amount blocked on top
		// of what it passed in.
		return total + mana;
	}

	@Override
	public EffectResult HandleStartTurn(BattleGroundPlayer p)
	{
		if (drainRate > 0)
		{
			Source().state.DamageMana(((BattleGroundPlayer)source).state, pool, drainRate);
		}
		return super.HandleStartTurn(p);
	}
	
	@Override
	public void NotifyManaPoolIsDepleted(GemType type)
	{
		if (type.equals(pool))
		{
			Source().state.RemoveStatusEffect(this);
		}
	}

	protected BattleGroundPlayer Source()
	{
		return (BattleGroundPlayer)source;
	}
}
