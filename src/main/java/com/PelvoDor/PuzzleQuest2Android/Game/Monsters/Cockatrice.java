/*
 * Defines a low-level, non-boss monster through inherited MonsterDef fields: a level band of 5 to
 * 30, agility of 12 with the other stats at 1, natural armour of 25, two unique natural weapons
 * and two spells.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class Cockatrice extends MonsterDef
{
	public Cockatrice()
	{
		name				= "Cockatrice";
		texttag				= "COCKATRICE";
		portrait			= "portrait_Cockatrice";
		polysprite			= "Cockatrice";
		baseWidth			= 64;
		spriteHeight		= 116;
		voice				="cockatrice";

		minLevel			= 5;
		maxLevel			= 30;

		minLevelBelowPlayer	= 0;
		maxLevelAbovePlayer	= 0;
		
		baseHitPoints		= 23;
		hitPointsPerLevel	= 4;
		
		_class				= null;
		
		randomizationWeight	= 75;

		// A moveIntelligence of 4 is the highest among these definitions, which otherwise use 0 to
		// 2.
		moveIntelligence	= 4;

		strength			= 1;
		agility				= 12;
		stamina				= 1;
		intelligence		= 1;
		morale				= 1; 
		
		
		catalystItem	= "crystal";
		
		attackBonusPerLevel = 0.0f;
		
		naturalArmour	= 25;
		
		experiencePerHP		= 9.1f;	
		
		// Both weapon slots are unique types, each in its own EquipItemDef object.
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.uniqueType = "Claw";
		
		secondaryWeaponSlot = new Hero.EquipItemDef();
		secondaryWeaponSlot.uniqueType = "VenomousPeck";
		
		
		activeSpells = new HashMap<String, Integer>();
		activeSpells.put("PetrifyingGaze"	, 1);
		activeSpells.put("BellowingCrow"	, 1);

	}
}
