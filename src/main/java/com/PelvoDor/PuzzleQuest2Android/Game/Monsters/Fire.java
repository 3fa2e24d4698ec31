/*
 * Gives a MonsterDef literal values for a fixed level-1 entry that never starts, drops no loot and
 * has zero randomization weight. It carries the single NeverMoves trait. Apart from its name, it
 * matches CryesLab except for its 92-pixel size and an experiencePerHP of 5.5 instead of 0.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;

public class Fire extends MonsterDef
{
	public Fire()
	{
		name = "Fire";
		texttag = "FIRE";
		portrait = "portrait_Challenge";
		sprite = "Blank";
		baseWidth = 92;			//92x92
		spriteHeight = 92;				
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
		experiencePerHP = 5.5f;
		gold = true;
		neverStarts = true;
		disableLootDrops = true;
		traits = new Trait.Name[] {
			Trait.Name.NeverMoves
		};	
	}
}
