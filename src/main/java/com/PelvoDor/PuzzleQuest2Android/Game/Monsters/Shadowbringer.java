package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class Shadowbringer extends MonsterDef
	{
	public Shadowbringer()
		{
		name = "Shadowbringer";						// Resource name
		texttag = "SHADOWBRINGER";					// Resource name to checking name, etc.
		portrait = "portrait_Shadowbringer";			// This should be the graphic name for the portrait.
		polysprite = "Shadowbringer";

		baseWidth = 256;					// This is the width of a base tile		
		spriteHeight = 256;
		// The voice is set independently of name and polysprite.
		voice = "cukur";

		// The range 17 to 50 spans 34 levels.
		minLevel = 17;
		maxLevel = 50;

		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;

		baseHitPoints = 32;	
		hitPointsPerLevel =  5f;

		_class = null;

		randomizationWeight = 20;

		moveIntelligence = 1;

		strength = 5;
		agility = 2;
		stamina = 3;
		intelligence = 3;
		morale = 20;
		
		attackBonusPerLevel = 0.1f;

		naturalArmour = 20;

		experiencePerHP = 30.3f; 

		gold = true;
		
		
		// gold and boss are both set. Raltheia sets only boss.
		boss = true;

		catalystItem = "ruby";
		
		
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.uniqueType = "CrushingBite";

		secondaryWeaponSlot = new Hero.EquipItemDef();
		secondaryWeaponSlot.uniqueType = "PoisonousClaw";
		
		
		// List of starting active spells
		activeSpells = new HashMap<String, Integer>();
		// HashMap does not keep order. A repeated key keeps only its last value.
		activeSpells.put("Darkness",1);
		activeSpells.put("DarkBlast",1);
		}
	}
