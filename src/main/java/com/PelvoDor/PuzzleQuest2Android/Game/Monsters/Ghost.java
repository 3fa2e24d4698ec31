/*
 * Fills a Ghost MonsterDef with literal stats for levels 14 to 34, a randomizationWeight of 7,
 * natural armour 30, two spells and the Intangible trait. It equips no slots at all.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;

import java.util.HashMap;

public class Ghost extends MonsterDef
{
	public Ghost()
	{
		name = "Ghost";
		texttag = "GHOST";
		portrait = "portrait_Ghost";
		polysprite = "Ghost";
		baseWidth = 64;
		spriteHeight = 176;
		voice = "ghost";
		minLevel = 14;
		maxLevel = 34;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 29;
		hitPointsPerLevel = 4.0f;
		_class = null;
		randomizationWeight = 7;
		moveIntelligence = 2;
		strength = 6;
		agility = 6;
		stamina = 6;
		intelligence = 5;
		morale = 6;	
		attackBonusPerLevel = 0.0f;
		naturalArmour = 30;
		experiencePerHP = 11.5f;	
		gold = true;
		catalystItem = "emerald";	

		activeSpells = new HashMap<String, Integer>(); 
		activeSpells.put("IcyBreath", 1);
		activeSpells.put("Stalactites", 1);					

		// This is a one-element array; adding more Trait.Name values here gives the Ghost further
		// traits.
		traits = new Trait.Name[] {
			Trait.Name.Intangible
		};	
	}   	
}
