/*
 * Grants the immunity named by Apply's first argument to the effect's source while the effect
 * exists. OnAdd switches it on in the source's state and OnRemove switches it off.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;

//temporarily grant an immunity, which "fades" when zero turns left
public class TemporaryImmunity extends StatusEffect
{
	protected String immunity;

	public TemporaryImmunity()
	{
		id = "TEMPORARYIMMUNITY";
		icon = "img_status_enhancement";
	}

	@Override
	public void Apply(Object ... params)
	{
		// Apply must run before OnAdd; otherwise a null immunity name is passed on.
		this.immunity = (String)params[0];
	}

	@Override
	public boolean IsBeneficial()
	{
		return true;
	}

	@Override
	public void OnAdd()
	{
		Source().state.SetImmunity(immunity, true);
	}

	@Override
	public void OnRemove()
	{
		Source().state.SetImmunity(immunity, false);
	}

	protected BattleGroundPlayer Source()
	{
		// Any source that is not a BattleGroundPlayer makes this cast throw.
		return (BattleGroundPlayer)source;
	}
}
