package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import java.util.HashMap;

public class RatSwarmEasy extends MonsterDef
	{
	public RatSwarmEasy()
		{
		name = "RatSwarmEasy";						// Resource name
		// RatSwarm uses the same RATSWARM text tag, portrait, polysprite and voice, so editing
		// those resources changes both.
		texttag = "RATSWARM";					// Resource name to checking name, etc.
		portrait = "portrait_RatSwarm";			// This should be the graphic name for the portrait.
		sprite = "RatSwarm";
		polysprite = "RatSwarm";

		baseWidth = 92;					// This is the width of a base tile		
		spriteHeight = 93;
		voice = "ratswarm";

		minLevel = 1;
		// minLevel equals maxLevel, which pins the level to 1.
		maxLevel = 1;

		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;

		baseHitPoints = 10;	
		hitPointsPerLevel =  0.0f;

		_class = null;

		randomizationWeight = 1;


		// moveIntelligence, catalystItem and the weapon slots are not set here, so they keep their
		// MonsterDef values.
		strength = 1;
		agility = 1;
		stamina = 1;
		intelligence = 1;
		morale = 1;
		
		attackBonusPerLevel = 0f;

		naturalArmour = 0;

		experiencePerHP = 8.3f; 

		neverStarts = true;
		
		// List of starting active spells
		activeSpells = new HashMap<String, Integer>();
		activeSpells.put("PackRat",1);
		
		}
	}
