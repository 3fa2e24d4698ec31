package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class TundraWolf extends MonsterDef
	{
	public TundraWolf()
		{
		name = "TundraWolf";						// Resource name
		texttag = "TUNDRAWOLF";					// Resource name to checking name, etc.
		portrait = "portrait_TundraWolf";			// This should be the graphic name for the portrait.
		polysprite = "TundraWolf";

		baseWidth = 92;					// This is the width of a base tile		
		spriteHeight = 176;
		voice = "tundrawolf";

		minLevel = 8;
		maxLevel = 18;

		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;

		baseHitPoints = 25;	
		hitPointsPerLevel =  4.0f;

		_class = null;

		// Weight 1, against 50 for ShadowTundraWolf.
		randomizationWeight = 1;

		moveIntelligence = 3;

		strength = 4;
		agility = 4;
		stamina = 4;
		intelligence = 4;
		morale = 4;
		
		attackBonusPerLevel = 0f;

		naturalArmour = 10;

		experiencePerHP = 11.2f; 

		catalystItem = "fang";
		
		primaryWeaponSlot = new Hero.EquipItemDef();
		// Bite and Claw fill separate slots, both named by uniqueType.
		primaryWeaponSlot.uniqueType = "Bite";

		secondaryWeaponSlot = new Hero.EquipItemDef();
		secondaryWeaponSlot.uniqueType = "Claw";

		// List of starting active spells
		activeSpells = new HashMap<String, Integer>();
		// HashMap does not keep order. A repeated key keeps only its last value.
		activeSpells.put("Howl",1);
		}
	}
