/*
 * Lesser stun that lets turns proceed but reports that neither items nor spells can be used,
 * whatever the before flag is.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

public class StunLesser extends StatusEffect 
{
	public StunLesser()
	{
		id = "STUNLESSER";
		icon = "img_status_stun";
		big_icon = "img_spell_stun";
		this.immunities = new String[] {"LesserStun"};
	}

	@Override
	public void Apply(Object ... parms) {}
	
	@Override
	public boolean CanUseItems(boolean before) 
	{
		return false;
	}
	
	@Override
	public boolean CanUseSpells(boolean before) 
	{
		return false;
	}
}
