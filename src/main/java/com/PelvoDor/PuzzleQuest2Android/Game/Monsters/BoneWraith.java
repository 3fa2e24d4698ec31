/*
 * Defines a boss monster whose constructor assigns inherited MonsterDef fields: a level band of 23
 * to 50, even stats of 8 and 9, natural armour of 30, both the gold and boss flags, one unique
 * claw weapon and three spells.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class BoneWraith extends MonsterDef
{
	public BoneWraith()
	{
		name				= "BoneWraith";
		texttag				= "BONEWRAITH";
		portrait			= "portrait_BoneWraith";
		polysprite			= "BoneWraith";
		baseWidth			= 92;
		spriteHeight		= 176;
		voice				="bonewraith";

		minLevel			= 23;
		maxLevel			= 50;

		minLevelBelowPlayer	= 0;
		maxLevelAbovePlayer	= 0;
		
		baseHitPoints		= 41;
		hitPointsPerLevel	= 4; 
		
		_class				= null;
		
		// A randomizationWeight of 20 is lower than the 50 used by several other definitions here.
		randomizationWeight	= 20;

		moveIntelligence	= 0;

		strength			= 9;
		agility				= 9;
		stamina				= 9;
		intelligence		= 8;
		morale				= 9; 

		attackBonusPerLevel = 0.1f; // + 0.10f Per Level
		
		naturalArmour	= 30;
		
		experiencePerHP		= 30.1f;	
		
		gold		= true;
		boss		= true;
		catalystItem = "emerald";

		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.uniqueType = "BoneClaw";
		
		
		activeSpells = new HashMap<String, Integer>();
		activeSpells.put("RaiseDead"		, 1);
		activeSpells.put("SpinesOfBone"		, 1);
		activeSpells.put("BoneBarrage"		, 1);

	}
}
