/*
 * Describes the Wraith monster: the constructor sets the inherited MonsterDef fields and gives it
 * a single BoneClaw weapon slot and three spells, with no armour or traits.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class Wraith extends MonsterDef
{
		
	public Wraith() 
	{
		// Basic Info
		name = "Wraith";
		texttag = "WRAITH";
		portrait = "portrait_Wraith";
		polysprite = "Wraith";

		baseWidth = 128;
		spriteHeight = 243;
		
		voice = "wraith";
		// The level window, 16 to 36, is twenty levels wide like Vampire's, with both
		// player-relative offsets left at 0.
		minLevel = 16;
		maxLevel = 36;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 31;
		hitPointsPerLevel = 4.0f;
		_class = null;
		randomizationWeight = 7;
		moveIntelligence = 2;
		strength = 8;
		agility = 8;
		stamina = 5;
		intelligence = 6;
		morale = 5;
		attackBonusPerLevel = 0.0f;
		naturalArmour = 5;
		experiencePerHP = 10.5f;
		gold = true;
		catalystItem = "emerald";

		
		// Add in specific weapons to use
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.uniqueType = "BoneClaw";
		
		// Add Spells
		activeSpells = new HashMap<String, Integer>();
		activeSpells.put("RaiseDead", 1);
		activeSpells.put("DrainSoul", 1);
		activeSpells.put("SwiftStrike", 1);

}
}
