package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class RatSwarm extends MonsterDef
	{
	public RatSwarm()
		{
		name = "RatSwarm";						// Resource name
		texttag = "RATSWARM";					// Resource name to checking name, etc.
		portrait = "portrait_RatSwarm";			// This should be the graphic name for the portrait.
		polysprite = "RatSwarm";

		baseWidth = 92;					// This is the width of a base tile		
		spriteHeight = 93;
		voice = "ratswarm";

		minLevel = 1;
		maxLevel = 20;

		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;

		baseHitPoints = 20;	
		hitPointsPerLevel =  4.0f;

		_class = null;

		randomizationWeight = 1;

		moveIntelligence = 2;

		strength = 1;
		agility = 4;
		stamina = 4;
		intelligence = 1;
		morale = 1;
		
		attackBonusPerLevel = 0f;

		// Armour 25 comes with strength, intelligence and morale all at 1.
		naturalArmour = 25;

		experiencePerHP = 12.4f; 

		catalystItem = "fang";
		
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.uniqueType = "TinyBite";

		// Both weapon slots are natural attacks named by uniqueType.
		secondaryWeaponSlot = new Hero.EquipItemDef();
		secondaryWeaponSlot.uniqueType = "TinyClaw";

		// List of starting active spells
		activeSpells = new HashMap<String, Integer>();
		// HashMap does not keep order. A repeated spell key keeps only its last value.
		activeSpells.put("PackRat",1);
		activeSpells.put("SwarmOfBites",1);
		activeSpells.put("Scatter",1);
		
		}
	}
