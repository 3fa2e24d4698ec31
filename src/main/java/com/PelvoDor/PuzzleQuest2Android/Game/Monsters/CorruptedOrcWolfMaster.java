/*
 * Configures a non-boss orc variant via inherited MonsterDef fields: a level band of 15 to 40,
 * agility 9 and morale 14, the gold flag, an Orcish long sword and leather boots, and three
 * spells.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class CorruptedOrcWolfMaster extends MonsterDef
{
	public CorruptedOrcWolfMaster()
	{
		name				= "CorruptedOrcWolfMaster";
		texttag				= "CORRUPTEDORCWOLFMASTER";
		portrait			= "portrait_CorruptedOrcWolfMaster";
		polysprite			= "CorruptedOrcWolfMaster";
		baseWidth			= 128;
		spriteHeight		= 176;
		voice				="corruptedorcwolfmaster";
		
		minLevel			= 15;
		maxLevel			= 40;

		minLevelBelowPlayer	= 0;
		maxLevelAbovePlayer	= 0;
		
		baseHitPoints		= 45;
		hitPointsPerLevel	= 5; 
		
		randomizationWeight	= 5;

		moveIntelligence	= 2;

		strength			= 2;
		agility				= 9;
		stamina				= 3;
		intelligence		= 2;
		morale				= 14; 
		
		attackBonusPerLevel = 0.0f;
		
		naturalArmour	= 0;
		
		experiencePerHP		= 7.8f;	
		
		gold				= true;
		
		catalystItem		= "ruby";
		
		// Only base type and race are set on each slot, so rarity stays at EquipItemDef's default.
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.baseType	= "LongSword";
		primaryWeaponSlot.race		= "Orcish";
		
		bootsSlot = new Hero.EquipItemDef();
		bootsSlot.baseType	= "LeatherBoots";
		bootsSlot.race		= "Orcish";
		
		// Each instance builds a fresh HashMap, so spell maps are never shared between monster
		// definitions.
		activeSpells = new HashMap<String, Integer>();
		activeSpells.put("Darkness"			, 1);
		activeSpells.put("FetchCommand"		, 1);
		activeSpells.put("FearsomeHowl"		, 1);

	}
}
