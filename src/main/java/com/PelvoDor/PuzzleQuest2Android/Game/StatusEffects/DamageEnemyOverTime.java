/*
 * Status effect that deals the enemy damage at each turn start, using a flat amount, a multiple of
 * the enemy's maximum health and a custom notification text.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;

public class DamageEnemyOverTime extends StatusEffect
{
	protected int amount = 0;
	protected int ratio = 0;
	protected String text = "[STATUSEFFECT_DAMAGEOVERTIME]";

	public DamageEnemyOverTime()
	{
		id = "HEALTHONMATCH";
		icon = "img_status_damageovertime";
		big_icon = "img_spell_damage";
	}

	public void Apply(Object... args)
	{
		amount = (Integer)args[0];
		ratio = (Integer)args[1];
		// All three arguments are required; the default text is replaced by whatever is passed.
		text = (String)args[2];
	}

	@Override
	public EffectResult HandleStartTurn(BattleGroundPlayer p)
	{
		// ratio multiplies max_health as a whole number, so ratio 0 with amount 3 deals 3, and
		// ratio 1 deals full maximum health plus 3.
		enemy.DamageHealth(source, enemy.max_health * ratio + amount, text);
		return new EffectResult(BattleGroundConstants.NO_EFFECT);
	}

	protected BattleGroundPlayer Source()
	{
		return (BattleGroundPlayer)source;
	}
}
