package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;

public class Sigil extends MonsterDef
	{
	/**
	 * The settings match RitualStone except for name, text tag and the 64 by 64 base size.
	 */
	public Sigil()
		{
		name = "Sigil";						// Resource name
		texttag = "SIGIL";					// Resource name to checking name, etc.
		portrait = "portrait_Challenge";			// This should be the graphic name for the portrait.
		
		
		sprite = "Blank";
		baseWidth = 64;					// This is the width of a base tile		
		spriteHeight = 64;


		minLevel = 1;
		maxLevel = 1;

		// The offsets 99 and 1 differ from the 0 and 0 of ordinary monsters here.
		minLevelBelowPlayer = 99;
		maxLevelAbovePlayer = 1;

		baseHitPoints = 50;	
		hitPointsPerLevel =  0f;

		_class = null;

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
		
		// neverStarts, disableLootDrops and NeverMoves are independent settings.
		neverStarts = true;
		disableLootDrops = true;
		
		
		// List of traits
		traits = new Trait.Name[] {Trait.Name.NeverMoves };
		
		}
	}
