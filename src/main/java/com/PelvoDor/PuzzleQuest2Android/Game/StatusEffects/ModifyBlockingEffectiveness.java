/*
 * Forces blocking effectiveness to a fixed amount.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

public class ModifyBlockingEffectiveness extends StatusEffect
{
	protected int amount;
	
	public ModifyBlockingEffectiveness()
	{
		id = "MODIFYBLOCKINGEFFECTIVENESS";
		icon = "img_status_dazed";
	}
	
	public void Apply(Object... args)
	{
		amount = (Integer)args[0];
	}
	
	public int GetBlockingEffectiveness(int blocking)
	{
		// The incoming value is ignored, so in the mutation chain this replaces whatever earlier
		// effects produced.
		return amount;
	}

	@Override
	public boolean IsBeneficial()
	{
		return true;
	}
}
