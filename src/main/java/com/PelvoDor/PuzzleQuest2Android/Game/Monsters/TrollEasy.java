package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import java.util.HashMap;

public class TrollEasy extends MonsterDef
	{
	public TrollEasy()
		{
		name = "TrollEasy";						// Resource name
		// Troll uses the same TROLL text tag, portrait, polysprite and voice.
		texttag = "TROLL";					// Resource name to checking name, etc.
		portrait = "portrait_Troll";			// This should be the graphic name for the portrait.
		polysprite = "Troll";

		baseWidth = 128;					// This is the width of a base tile		
		spriteHeight = 243;
		voice = "troll";

		minLevel = 3;
		maxLevel = 5;

		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;

		baseHitPoints = 21;	
		hitPointsPerLevel =  4.0f;

		_class = null;

		randomizationWeight = 7;

		// moveIntelligence 20 is far above Troll's 2.
		moveIntelligence = 20;


		strength = 1;
		agility = 1;
		stamina = 9;
		intelligence = 1;
		morale = 1;
		
		attackBonusPerLevel = 0f;

		naturalArmour = 0;

		experiencePerHP = 6.7f; 

		gold = true;
		
		// No weapon slot is set and the spell map is left empty. Troll has a BattleAxe and
		// Regeneration.
		catalystItem = "crystal";

		// List of starting active spells
		activeSpells = new HashMap<String, Integer>();

		}
	}
