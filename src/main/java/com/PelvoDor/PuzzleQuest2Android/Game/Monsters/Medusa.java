/*
 * Configures the Medusa monster definition: its constructor assigns MonsterDef fields with a level
 * range of 28 to 48, intelligence as its highest stat, one weapon and two active spells.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class Medusa extends MonsterDef {
	public Medusa() {
		super();
		name = "Medusa";
		texttag = "MEDUSA";
		portrait = "portrait_Medusa";
		polysprite = "Medusa";
		baseWidth = 92;
		spriteHeight = 195;
		voice = "medusa";
		minLevel = 28;
		maxLevel = 48;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 50;
		hitPointsPerLevel = 4.0f;
		_class = null;
		randomizationWeight = 1;
		moveIntelligence = 2;
		strength = 3;
		agility = 7;
		stamina = 10;
		intelligence = 25;
		morale = 3;
		attackBonusPerLevel = 0.0f;
		naturalArmour = 0;
		experiencePerHP = 10.0f;
		
		catalystItem = "crystal";
		
		// The primary weapon is chosen by baseType, race and rarity; no trait array or other slots
		// are set, so those fields remain null.
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.baseType = "WyvernPoison";
		primaryWeaponSlot.race = "Orcish";
		primaryWeaponSlot.rarity = "Legendary";
		
		activeSpells = new HashMap<String, Integer>();
		
		activeSpells.put( "PetrifyingGaze", 1 );
		activeSpells.put( "ShadowStrike", 1 );
	}
}
