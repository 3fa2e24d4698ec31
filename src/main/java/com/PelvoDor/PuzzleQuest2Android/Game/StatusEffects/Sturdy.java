/*
 * Effect with id STURDY and the enhancement icon; Apply takes no arguments and changes nothing.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

public class Sturdy extends StatusEffect
{
	public Sturdy()
	{
		id = "STURDY";
		icon = "img_status_enhancement";
	}
	
	@Override
	public void Apply(Object ... parms)
	{
				
	}
	
	
}
