/*
 * Value returned by status effect turn handlers: a BattleGroundConstants code in ret, with an
 * optional reason and value.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

public class EffectResult
{
	public int ret;
	public String reason;
	public int value;

	public EffectResult()
	{
	}

	public EffectResult(int _ret)
	{
		ret = _ret;
	}
	
	public EffectResult(int _ret, String _reason, int _value)
	{
		ret = _ret;
		reason = _reason;
		value = _value;
	}

}
