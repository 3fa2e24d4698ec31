/*
 * Stops its holder from using items by always answering false in the UseItems mutation.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

public class NoItems extends StatusEffect {

    public NoItems() {
        id = "Fumble";
        icon = "img_status_dazed";
    }

    @Override
    public void Apply(Object... args)
    {
    }

    @Override
    public boolean CanUseItems( boolean value )
    {
        return false;
    }

}
