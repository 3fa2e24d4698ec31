/*
 * Configures a non-boss orc monster via inherited MonsterDef fields. It sets a level band of 15 to
 * 40, strength and morale of 12, natural armour of 15 and the gold flag. It also gives a
 * Master-rarity Orcish club and boots, and four spells.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class CorruptedOrc extends MonsterDef
{
	public CorruptedOrc()
	{
		name				= "CorruptedOrc";
		texttag				= "CORRUPTEDORC";
		portrait			= "portrait_CorruptedOrc";
		polysprite			= "CorruptedOrc";
		baseWidth			= 128;
		spriteHeight		= 176;
		voice				="corruptedorc";
		
		minLevel			= 15;
		maxLevel			= 40;

		minLevelBelowPlayer	= 0;
		maxLevelAbovePlayer	= 0;
		
		baseHitPoints		= 30;
		hitPointsPerLevel	= 4; 
		
		_class				= null;
		
		// A randomizationWeight of 1 is the smallest weight used in these definitions, and the
		// other corrupted orc variants use 1 or 5.
		randomizationWeight	= 1;

		moveIntelligence	= 2;

		strength			= 12;
		agility				= 2;
		stamina				= 2;
		intelligence		= 2;
		morale				= 12; 
		
		attackBonusPerLevel = 0.0f;
		
		naturalArmour	= 15;
		
		experiencePerHP		= 11.7f;	
		
		gold = true;
		
		catalystItem = "ruby";

		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.baseType	= "GreatClub";
		primaryWeaponSlot.race		= "Orcish";
		primaryWeaponSlot.rarity	= "Master";
		
		bootsSlot = new Hero.EquipItemDef();
		bootsSlot.baseType	= "LeatherBoots";
		bootsSlot.race		= "Orcish";
		bootsSlot.rarity	= "Master";
			
		
		// Every spell maps to 1, as in each other definition here.
		activeSpells = new HashMap<String, Integer>();
		activeSpells.put("Darkness"			, 1);
		activeSpells.put("Enrage"			, 1);
		activeSpells.put("Pummel", 1);
		activeSpells.put("ActionFocus", 1);

	}
}
