/*
 * Status effect that holds the description of another status effect and adds it to the enemy, with
 * this effect's source as origin, each time OnDamageApplied is called. Apply stores the name,
 * display name, turn count, reason and extra parameters that are handed on unchanged.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

public class DamageAppliesStatusEffect extends StatusEffect
{
	protected String effecttoapplyName;
	protected String effecttoapplyPrettyName;
	protected int effecttoapplyTurns;
	protected String effecttoapplyReason;
	protected Object[] params_;
	protected String strParam;
	
	public DamageAppliesStatusEffect()
	{
		id = "DAMAGEAPPLESSTATUSEFFECT";
		icon = "img_status_enhancement";
		big_icon = "img_spell_stun";
	}
	
	public void Apply(Object... args)
	{
		effecttoapplyName = (String)args[0];
		effecttoapplyPrettyName = (String)args[1];
		effecttoapplyTurns = (Integer)args[2];
		effecttoapplyReason = (String)args[3];
		// The first four arguments are fixed; everything after them becomes the extra parameters,
		// so seven arguments leave three and exactly four leave an empty array.
		params_ = new Object[args.length - 4];
		System.arraycopy(args, 4, params_, 0, args.length - 4);
	}
	
	public boolean IsBeneficial()
	{
		return true;
	}

	public void OnDamageApplied()
	{
		enemy.AddStatusEffect(source, effecttoapplyName, effecttoapplyPrettyName, effecttoapplyTurns, effecttoapplyReason, params_);
	}
}
