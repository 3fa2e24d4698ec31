/*
 * Changes absorbed damage depending on whether the target carries a named status effect.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

public class NoDamage extends StatusEffect
{
    protected String maskName;
    protected String maskReason;
    
	public NoDamage()
	{
		id = "NODAMAGE";
		icon = "img_status_enhancement";
	}
	
    public void Apply(Object... args)
    {    	
    	maskName = (String)args[0];
    	maskReason = (String)args[1];
    }
    
    public int GetAbsorbedDamage(int damage, int block)
    {
    	// When the target has an effect matching maskName and maskReason, the damage passes
    	// unchanged. Otherwise the block value, taken from params[0] in the mutation chain, is
    	// added.
    	boolean masked = target.FindStatusEffect(maskName, maskReason);
    	
    	return masked ? damage : (damage + block);
    }

	@Override
	public boolean IsBeneficial()
	{
		return true;
	}    
}
