/*
 * Scales an attack rating by a percent and then adds a flat bonus.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

public class ModifyAttack extends StatusEffect
{
	protected int percentModify;
	protected int bonusModify = 0;
	
	public ModifyAttack()
	{
		id = "MODIFYATTACK";
		icon = "img_status_offenhancement";
	}
	
	public void Apply(Object... args)
	{
		percentModify = (Integer)args[0];
		bonusModify = (Integer)args[1];
	}
	
	public int GetAttackRating(int attack)
	{
		// Attack 10 with percent -25 and bonus 0 gives floor(-2.5) + 10 = -3 + 10 = 7.
		return (int)Math.floor(attack * (percentModify / 100.0f)) + attack + bonusModify;
	}

	@Override
	public boolean IsBeneficial()
	{
		// A negative or zero pair of modifiers counts as harmful.
		return percentModify > 0 || bonusModify > 0;
	}
}
