/*
 * Defines the Rakshasa monster. Its constructor fills the inherited MonsterDef fields with fixed
 * values for resources, the level range 7 to 40, hit points, stats, equipment and starting spells,
 * and it takes no input.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class Rakshasa extends MonsterDef
	{
	public Rakshasa()
		{
		name = "Rakshasa";						// Resource name
		texttag = "RAKSHASA";					// Resource name to checking name, etc.
		portrait = "portrait_Rakshasa";			// This should be the graphic name for the portrait.
		polysprite = "Rakshasa";

		baseWidth = 92;
		spriteHeight = 195;
		voice = "rakshasa";

		minLevel = 7;
		maxLevel = 40;

		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;

		baseHitPoints = 24;
		hitPointsPerLevel =  4f;

		_class = null;

		randomizationWeight = 1;

		moveIntelligence = 3;

		strength = 1;
		agility = 1;
		stamina = 1;
		intelligence = 8;
		morale = 8;
		
		attackBonusPerLevel = 0f;

		naturalArmour = 0;

		experiencePerHP = 10.6f; 

		catalystItem = "ruby";
		
		// The primary slot sets only a uniqueType, while the secondary slot below sets a baseType
		// with chance 1.0.
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.uniqueType = "PoisonousClaw";

		secondaryWeaponSlot = new Hero.EquipItemDef();
		secondaryWeaponSlot.baseType = "LongSword";
		secondaryWeaponSlot.chance = 1.0;
		
		
		// List of starting active spells
		activeSpells = new HashMap<String, Integer>();
		// Three starting spells are added, each mapped to the value 1.
		activeSpells.put("Darkness",1);
		activeSpells.put("Stealth",1);
		activeSpells.put("FreezingStrike",1);
		}
	}
