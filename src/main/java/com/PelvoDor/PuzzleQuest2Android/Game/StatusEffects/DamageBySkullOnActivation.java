/*
 * Status effect that counts Skull and Skull5 gems on the host grid when applied and again at each
 * turn start. Activating one of its owner's items deals the enemy that count as damage, and the
 * effect reports itself under the name DAMAGEBONUS.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.EquippableItem;

public class DamageBySkullOnActivation extends StatusEffect
{
	protected int numSkullActual;
	protected int numSkullBonusActual;

	public DamageBySkullOnActivation()
	{
		id = "DAMAGEBYSKULLONACTIVATION";
		icon = "img_status_damage";
	}

	public void Apply(Object... args)
	{
		// Arguments are ignored; the damage value comes entirely from the board.
		numSkullActual = host.grid.CountByName(GemType.Skull);
		numSkullBonusActual = host.grid.CountByName(GemType.Skull5);
	}

	@Override
	public void HandleMyItemActivation(EquippableItem item)
	{
		// Uses the counts from the last refresh, so a board with 4 Skull and 1 Skull5 at turn
		// start deals 5 even if gems changed since.
		enemy.DamageHealth(Source(), numSkullActual + numSkullBonusActual);
	}

	@Override
	public EffectResult HandleStartTurn(BattleGroundPlayer p)
	{
		// Refreshing here and returning UPDATE_HERO_STATE keeps the shown value in step with the
		// board each turn.
		numSkullActual = host.grid.CountByName(GemType.Skull);
		numSkullBonusActual = host.grid.CountByName(GemType.Skull5);

		return new EffectResult(BattleGroundConstants.UPDATE_HERO_STATE);
	}

	@Override
	public String NameOverride()
	{
		return "DAMAGEBONUS";
	}

	protected BattleGroundPlayer Source()
	{
		return (BattleGroundPlayer)source;
	}
}
