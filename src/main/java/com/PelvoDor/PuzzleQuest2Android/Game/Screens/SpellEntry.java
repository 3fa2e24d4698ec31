/*
 * Holds a Spell with an optional level, equipped flag, quest conditions and portrait; each
 * constructor sets the spell plus at most one optional field.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Spells.Spell;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;

public class SpellEntry
{

	public Spell			spell;
	/**
	 * Stays -1 unless the (Spell, int) constructor supplies a level.
	 */
	public int				level		= -1;
	public boolean			equipped	= false;
	public QuestConditionsType	predicates	= null;
	public String portrait = null;

	public SpellEntry ( Spell localSpell )
	{
		spell = localSpell;
	}

	public SpellEntry ( Spell localSpell, int localLevel )
	{
		spell = localSpell;
		level = localLevel;
	}

	public SpellEntry ( Spell localSpell, QuestConditionsType localPred )
	{
		spell = localSpell;
		predicates = localPred;
	}

}
