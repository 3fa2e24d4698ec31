package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class Troll extends MonsterDef
	{
	public Troll()
		{
		name = "Troll";						// Resource name
		texttag = "TROLL";					// Resource name to checking name, etc.
		portrait = "portrait_Troll";			// This should be the graphic name for the portrait.
		polysprite = "Troll";

		baseWidth = 128;					// This is the width of a base tile		
		spriteHeight = 243;
		voice = "troll";

		// The range is 8 to 35. TrollEasy covers 3 to 5 with the same text tag and graphics.
		minLevel = 8;
		maxLevel = 35;

		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;

		baseHitPoints = 25;	
		hitPointsPerLevel =  4.0f;

		_class = null;

		randomizationWeight = 7;

		moveIntelligence = 2;

		strength = 5;
		agility = 1;
		stamina = 10;
		intelligence = 1;
		morale = 3;
		
		attackBonusPerLevel = 0f;

		naturalArmour = 0;

		experiencePerHP = 11.2f; 

		gold = true;
		
		catalystItem = "crystal";
		
		primaryWeaponSlot = new Hero.EquipItemDef();
		// This is the only slot filled. Race and rarity qualify the base type.
		primaryWeaponSlot.baseType = "BattleAxe";
		primaryWeaponSlot.race = "DarkElven";
		primaryWeaponSlot.rarity = "Magical";

		// List of starting active spells
		activeSpells = new HashMap<String, Integer>();
		// A single spell, held in an unordered HashMap.
		activeSpells.put("Regeneration",1);

		}
	}
