package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

public class ReinforcedPracticeDummy extends MonsterDef
	{
	public ReinforcedPracticeDummy()
		{
		name = "ReinforcedPracticeDummy";						// Resource name
		texttag = "REINFORCEDPRACTICEDUMMY";					// Resource name to checking name, etc.
		// sprite, polysprite, voice, moveIntelligence and activeSpells are never set, so they keep
		// whatever MonsterDef assigns.
		portrait = "portrait_ReinforcedPracticeDummy";			// This should be the graphic name for the portrait.

		minLevel = 50;
		// Level is fixed at 50.
		maxLevel = 50;

		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;

		baseHitPoints = 311;	
		hitPointsPerLevel =  8.0f;

		_class = null;

		randomizationWeight = 1;

		strength = 1;
		agility = 1;
		stamina = 5;
		intelligence = 1;
		morale = 1;
		
		attackBonusPerLevel = 0f;

		naturalArmour = 40;

		experiencePerHP = 9.8f; 

		// Disable loot drops
		disableLootDrops = true;
		
		}
	}
