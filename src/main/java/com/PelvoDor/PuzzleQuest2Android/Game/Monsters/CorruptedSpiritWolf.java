/*
 * Sets up a non-boss monster definition with inherited MonsterDef fields: a level band of 25 to
 * 35, stats of 8 and 9, natural armour of 25, two unique natural weapons, three spells and one
 * trait.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;

import java.util.HashMap;

public class CorruptedSpiritWolf extends MonsterDef
{
	public CorruptedSpiritWolf()
	{
		name				= "CorruptedSpiritWolf";
		texttag				= "CORRUPTEDSPIRITWOLF";
		portrait			= "portrait_CorruptedSpiritWolf";
		// The polysprite and voice keys drop the Corrupted prefix that name, texttag and portrait
		// carry, so look and sound are keyed by different strings than the text.
		polysprite			= "SpiritWolf";
		baseWidth			= 92;
		spriteHeight		= 176;
		voice				="spiritwolf";

		minLevel			= 25;
		maxLevel			= 35;

		minLevelBelowPlayer	= 0;
		maxLevelAbovePlayer	= 0;
		
		moveIntelligence	= 2;
		
		baseHitPoints		= 41;
		hitPointsPerLevel	= 4; 
		
		_class				= null;
		
		// A randomizationWeight of 100 is the largest in these definitions.
		randomizationWeight	= 100;

		strength			= 9;
		agility				= 9;
		stamina				= 8;
		intelligence		= 9;
		morale				= 9;

		attackBonusPerLevel = 0.0f;
		
		naturalArmour	= 25;
		
		experiencePerHP		= 10.0f;
		
		catalystItem = "ruby";

		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.uniqueType = "EtherialBite";
		
		secondaryWeaponSlot = new Hero.EquipItemDef();
		secondaryWeaponSlot.uniqueType = "ManaRake";
		
		
		activeSpells = new HashMap<String, Integer>();
		activeSpells.put("Darkness"			, 1);
		activeSpells.put("Howl"				, 1);
		activeSpells.put("FumbleHex"		, 1);
		
		traits = new Trait.Name[] {Trait.Name.MadnessAura};
		

	}
}
