package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class ShadowTundraWolf extends MonsterDef
	{
	public ShadowTundraWolf()
		{
		name = "ShadowTundraWolf";						// Resource name
		// TundraWolf uses a different text tag, portrait, polysprite and voice, so the two share
		// no resource names.
		texttag = "SHADOWTUNDRAWOLF";					// Resource name to checking name, etc.
		portrait = "portrait_ShadowTundraWolf";			// This should be the graphic name for the portrait.
		polysprite = "ShadowTundraWolf";

		baseWidth = 92;					// This is the width of a base tile		
		spriteHeight = 176;
		voice = "shadowtundrawolf";

		minLevel = 10;
		// The range 10 to 30 overlaps TundraWolf's 8 to 18.
		maxLevel = 30;

		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;

		baseHitPoints = 26;	
		hitPointsPerLevel =  4.0f;

		_class = null;

		// Weight 50, against TundraWolf's 1, with armour 21 against 10.
		randomizationWeight = 50;

		moveIntelligence = 5;

		strength = 4;
		agility = 5;
		stamina = 6;
		intelligence = 4;
		morale = 4;
		
		attackBonusPerLevel = 0f;

		naturalArmour = 21;

		experiencePerHP = 10.5f; 

		catalystItem = "fang";
		
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.uniqueType = "Bite";

		secondaryWeaponSlot = new Hero.EquipItemDef();
		secondaryWeaponSlot.uniqueType = "Claw";

		// List of starting active spells
		activeSpells = new HashMap<String, Integer>();
		// HashMap does not keep order. A repeated key keeps only its last value.
		activeSpells.put("Howl",1);
		activeSpells.put("FumbleHex",1);
		}
	}
