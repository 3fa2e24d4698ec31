/*
 * Stops its holder from casting spells by always answering false in the UseSpells mutation.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

public class NoSpells extends StatusEffect
{    
    public NoSpells()
    {
        id = "NOSPELLS";
        icon = "img_status_dazed";
    }

    public void Apply(Object... args)
    {
    }

	@Override
	public boolean CanUseSpells( boolean value )
	{
		return false;
	}    
}
