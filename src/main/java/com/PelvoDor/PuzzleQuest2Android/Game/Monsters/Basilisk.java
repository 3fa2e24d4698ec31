/*
 * Defines a non-boss monster through inherited MonsterDef fields: a level band of 30 to 50, stats,
 * natural armour of 40, one unique weapon and two spells.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class Basilisk extends MonsterDef
{
	
	public Basilisk()
	{
		name				= "Basilisk";
		texttag				= "BASILISK";
		portrait			= "portrait_Basilisk";
		polysprite			= "Basilisk";
		baseWidth			= 92;
		spriteHeight		= 176;
		voice				="basilisk";

		minLevel			= 30;
		maxLevel			= 50;

		minLevelBelowPlayer	= 0;
		maxLevelAbovePlayer	= 0;
		
		baseHitPoints		= 43;
		hitPointsPerLevel	= 4;
		
		_class				= null;
		
		randomizationWeight	= 50;

		moveIntelligence	= 2;

		strength			= 13;
		agility				= 13;
		stamina				= 5;
		intelligence		= 8;
		morale				= 13; 
		
		catalystItem 		= "crystal";

		attackBonusPerLevel = 0.0f;
		
		naturalArmour	= 40;
		
		experiencePerHP		= 9.1f;	
		
		// The weapon is named by uniqueType alone, with no baseType, race or rarity set, unlike
		// slots described by those three fields.
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.uniqueType = "MassiveBite";
		
		
		activeSpells = new HashMap<String, Integer>();
		activeSpells.put("PetrifyingGaze"		, 1);
		activeSpells.put("Dissolve"				, 1);

	}
}
