/*
 * Callback interface: invoke receives the owning item and spell parameters to apply.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Items;

import com.PelvoDor.PuzzleQuest2Android.Game.Spells.SpellParams;

public interface MagicalEffectMethod
{
	abstract public void invoke(final Item owner, SpellParams spellParams);
}
