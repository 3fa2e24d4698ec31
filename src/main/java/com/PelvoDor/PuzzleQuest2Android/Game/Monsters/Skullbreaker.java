/*
 * Defines Skullbreaker for levels 15 to 40, with fixed MonsterDef fields. It reuses the Ogre text
 * tag, portrait, sprite and voice, so those resources are shared and only its own name is
 * distinct.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class Skullbreaker extends MonsterDef
	{
	public Skullbreaker()
		{
		name = "Skullbreaker";						// Resource name
		texttag = "OGRE";					// Resource name to checking name, etc.
		portrait = "portrait_Ogre";			// This should be the graphic name for the portrait.
		polysprite = "Ogre";

		baseWidth = 128; 
		spriteHeight = 193;
		voice = "ogre";

		minLevel = 15;
		maxLevel = 40;

		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;

		// Its 120 base hit points and 64 strength are well above the other monsters in this set.
		baseHitPoints = 120;	
		hitPointsPerLevel =  4f;

		_class = null;

		randomizationWeight = 7;

		moveIntelligence = 1;

		strength = 64;
		agility = 2;
		stamina = 20;
		intelligence = 2;
		morale = 2;
		
		attackBonusPerLevel = 0f;

		naturalArmour = 0;

		experiencePerHP = 11.7f; 

		gold = true;
		
		catalystItem = "crystal";
		
		// The weapon, armour, boots and helm all get Demonic Legendary items, and
		// secondaryWeaponSlot is not assigned here.
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.baseType = "GreatAxe";
		primaryWeaponSlot.race = "Demonic";
		primaryWeaponSlot.rarity = "Legendary";
		
		armourSlot = new Hero.EquipItemDef();
		armourSlot.baseType = "ScalemailArmour";
		armourSlot.race = "Demonic";
		armourSlot.rarity = "Legendary";
		
		bootsSlot = new Hero.EquipItemDef();
		bootsSlot.baseType = "ScalemailBoots";
		bootsSlot.race = "Demonic";
		bootsSlot.rarity = "Legendary";
		
		
		helmSlot = new Hero.EquipItemDef();
		helmSlot.baseType = "ScalemailHelmet";
		helmSlot.race = "Demonic";
		helmSlot.rarity = "Legendary";
		

		// List of starting active spells
		activeSpells = new HashMap<String, Integer>();
		// Two starting spells are added, each mapped to the value 1.
		activeSpells.put("Headbutt",1);
		activeSpells.put("TremorStomp",1);

		}
	}
