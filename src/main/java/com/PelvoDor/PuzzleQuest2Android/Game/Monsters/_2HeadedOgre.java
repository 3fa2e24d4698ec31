/*
 * Describes the _2HeadedOgre monster: the constructor sets the inherited MonsterDef fields and two
 * spells, plus a single weapon slot chosen by base type, race and rarity rather than by a unique
 * type.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class _2HeadedOgre extends MonsterDef
{
		
	public _2HeadedOgre() 
	{
		// Basic Info
		name = "_2HeadedOgre";
		// The name keeps the leading underscore of the class name, while texttag, portrait and
		// polysprite drop it.
		texttag = "2HEADEDOGRE";
		portrait = "portrait_2HeadedOgre";
		polysprite = "2HeadedOgre";
		baseWidth = 128;
		spriteHeight = 243;
		voice = "twoheadedogre";
		
		minLevel = 30;
		maxLevel = 50;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 48;
		hitPointsPerLevel = 4.0f;
		_class = null;
		randomizationWeight = 50;
		moveIntelligence = 2;
		// Strength of 39 is the highest among these definitions.
		strength = 39;
		agility = 3;
		stamina = 3;
		intelligence = 3;
		morale = 3;
		catalystItem = "crystal";
		attackBonusPerLevel = 0.0f;
		naturalArmour = 25;
		experiencePerHP = 9.1f;
		
		// Add in specific weapons to use
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.baseType = "GreatAxe";
		primaryWeaponSlot.race = "Dwarven";
		primaryWeaponSlot.rarity = "Renowned";

		// Add Spells
		activeSpells = new HashMap<String, Integer>();
		activeSpells.put("DoubleHeadbutt", 1);
		activeSpells.put("TremorStomp", 1);

}
}
