/*
 * Fills a MonsterDef with fixed values for a single-level entry: the level range is pinned to 1,
 * with zero per-level growth and zero randomization weight. Loot drops are disabled, and it
 * carries one trait, NeverMoves. Nothing is computed; every value is a literal.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;

public class CryesLab extends MonsterDef
{
	public CryesLab()
	{
		name = "CryesLab";
		texttag = "CRYESLAB";
		portrait = "portrait_Challenge";
		sprite = "Blank";					
		baseWidth = 64;				//64x64
		spriteHeight = 64;				
		minLevel = 1;
		maxLevel = 1;
		minLevelBelowPlayer = 99;
		maxLevelAbovePlayer = 1;	
		baseHitPoints = 50;	
		hitPointsPerLevel = 0.0f;
		_class = null;
		randomizationWeight = 0;
		strength = 1;
		agility = 1;
		stamina = 1;
		intelligence = 1;
		morale = 1;	
		attackBonusPerLevel = 0.0f;
		naturalArmour = 0;
		experiencePerHP = 0.0f;
		gold = true;
		neverStarts = true;
		disableLootDrops = true;
		traits = new Trait.Name[] {
			Trait.Name.NeverMoves
		};	
	}
}
