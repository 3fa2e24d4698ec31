/*
 * Adds a flat amount and a percent of incoming damage to reflected damage.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

public class ReflectDamage extends StatusEffect
{
	protected int amount;
	protected int amountPercent = 0;
	public ReflectDamage()
	{
		id = "REFLECTDAMAGE";
		icon = "img_status_defenhancement";
	}
	
    public void Apply(Object... args)
    {
		amount = (Integer)args[0];
		amountPercent = (Integer)args[1];
    }
    
    public int GetReflectedDamage(int damage, int incoming)
    {
    	// Integer division truncates: amount 2, percent 50 and incoming 7 add 2 + 350/100 = 5 to
    	// damage.
    	return amount + damage + amountPercent * incoming / 100;
    }	
}
