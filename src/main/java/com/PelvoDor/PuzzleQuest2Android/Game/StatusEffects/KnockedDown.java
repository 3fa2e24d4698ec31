/*
 * Status effect identified as KNOCKEDDOWN that takes no parameters; Apply ignores its arguments
 * and it overrides no hooks.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

public class KnockedDown extends StatusEffect
{
	public KnockedDown()
	{
		id = "KNOCKEDDOWN";
		icon = "img_status_stun";
		big_icon = "img_spell_stun";
	}
	
	public void Apply(Object... args)
	{
		
	}
	
}
