package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;

public class RitualStone extends MonsterDef
	{
	public RitualStone()
		{
		name = "RitualStone";						// Resource name
		texttag = "RITUALSTONE";					// Resource name to checking name, etc.
		portrait = "portrait_Challenge";			// This should be the graphic name for the portrait.
		
		
		// Drawn with the "Blank" sprite. No polysprite or voice is set.
		sprite = "Blank";
		baseWidth = 92;					// This is the width of a base tile		
		spriteHeight = 92;


		minLevel = 1;
		maxLevel = 1;

		minLevelBelowPlayer = 99;
		// The offsets 99 and 1 differ from the 0 and 0 that ordinary monsters here use.
		maxLevelAbovePlayer = 1;

		baseHitPoints = 50;	
		hitPointsPerLevel =  0f;

		_class = null;

		// Weight 0 is below the 1 to 50 that regular monsters use.
		randomizationWeight = 0;

		strength = 1;
		agility = 1;
		stamina = 1;
		intelligence = 1;
		morale = 1;
		
		attackBonusPerLevel = 0f;

		naturalArmour = 0;

		experiencePerHP = 0f; 

		gold = true;
		
		// neverStarts, disableLootDrops and the NeverMoves trait are separate settings. Clearing
		// one leaves the others.
		neverStarts = true;
		disableLootDrops = true;
		
		
		// List of traits
		traits = new Trait.Name[] {Trait.Name.NeverMoves };
		
		}
	}
