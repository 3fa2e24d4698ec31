/*
 * Scales a defense rating by a percent and adds a flat bonus.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

public class ModifyDefense extends StatusEffect
{
	protected int percentModify;
	protected int bonusModify;
	
	public ModifyDefense()
	{
		id = "MODIFYDEFENSE";
		icon = "img_status_defenhancement";
	}
	
	public void Apply(Object... args)
	{
		percentModify = (Integer)args[0];
		bonusModify = (Integer)args[1];
	}
	
	public int GetDefenseRating(int defense)
	{
		// Defense 40 with percent 25 and bonus 3 gives floor(10) + 40 + 3 = 53.
		return (int)Math.floor(defense * (percentModify / 100.0f)) + defense + bonusModify;
	}

	@Override
	public boolean IsBeneficial()
	{
		return percentModify > 0 || bonusModify > 0;
	}
}
