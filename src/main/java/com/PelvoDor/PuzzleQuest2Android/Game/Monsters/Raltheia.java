/*
 * Defines Raltheia, a boss monster for levels 38 to 50. The constructor sets fixed MonsterDef
 * fields, fills five equipment slots with Elven items and adds two starting spells, each mapped to
 * 1.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class Raltheia extends MonsterDef
	{
	public Raltheia()
		{
		name = "Raltheia";						// Resource name
		texttag = "RALTHEIA";					// Resource name to checking name, etc.
		portrait = "portrait_Raltheia";			// This should be the graphic name for the portrait.
		// The polysprite key is spelled differently from the name, portrait and voice keys, so
		// each key has to be changed on its own.
		polysprite = "Ralthea";

		baseWidth = 64; 
		spriteHeight = 176;
		voice = "raltheia";

		minLevel = 38;
		maxLevel = 50;

		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;

		baseHitPoints = 48;
		hitPointsPerLevel =  4f;

		_class = null;

		randomizationWeight = 50;

		moveIntelligence = 0;

		strength = 6;
		agility = 6;
		stamina = 20;
		intelligence = 5;
		morale = 25;

		// Raltheia sets the boss flag, which Rakshasa and Skullbreaker do not.
		boss = true;
		
		// Attack bonus per level is 0.1 here, while Rakshasa and Skullbreaker use 0.
		attackBonusPerLevel = 0.1f;

		naturalArmour = 0;

		experiencePerHP = 30f;

		catalystItem = "ruby";
		
		primaryWeaponSlot = new Hero.EquipItemDef();
		// Only the weapon uses rarity Renowned; the shield, armour, boots and helm below all use
		// Master.
		primaryWeaponSlot.baseType = "BastardSword";
		primaryWeaponSlot.race = "Elven";
		primaryWeaponSlot.rarity = "Renowned";
		
		secondaryWeaponSlot = new Hero.EquipItemDef();
		secondaryWeaponSlot.baseType = "TowerShield";
		secondaryWeaponSlot.race = "Elven";
		secondaryWeaponSlot.rarity = "Master";
		
		armourSlot = new Hero.EquipItemDef();
		armourSlot.baseType = "PlatemailArmour";
		armourSlot.race = "Elven";
		armourSlot.rarity = "Master";
		
		bootsSlot = new Hero.EquipItemDef();
		bootsSlot.baseType = "PlateBoots";
		bootsSlot.race = "Elven";
		bootsSlot.rarity = "Master";
		
		helmSlot = new Hero.EquipItemDef();
		helmSlot.baseType = "PlateHelmet";
		helmSlot.race = "Elven";
		helmSlot.rarity = "Master";
		
		// List of starting active spells
		activeSpells = new HashMap<String, Integer>();
		activeSpells.put("Darkness",1);
		activeSpells.put("Smite",1);
		
		}
	}
