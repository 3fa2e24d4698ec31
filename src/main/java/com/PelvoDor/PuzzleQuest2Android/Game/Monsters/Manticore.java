/*
 * Configures the Manticore monster definition: the constructor overwrites MonsterDef fields with a
 * level range of 32 to 50, agility 38 against 4 for its other stats, two unique weapons and two
 * active spells.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class Manticore extends MonsterDef {
	public Manticore() {
		super();
		name = "Manticore";
		texttag = "MANTICORE";
		portrait = "portrait_Manticore";
		polysprite = "Manticore";
		baseWidth = 108;
		spriteHeight = 176;
		voice = "manticore";
		minLevel = 32;
		maxLevel = 50;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 51;
		hitPointsPerLevel = 5.0f;
		_class = null;
		randomizationWeight = 1;
		moveIntelligence = 2;
		strength = 4;
		agility = 38;
		stamina = 4;
		intelligence = 4;
		morale = 4;
		attackBonusPerLevel = 0.0f;
		naturalArmour = 20;
		experiencePerHP = 9.1f;
		
		catalystItem = "crystal";
		
		// Both weapon slots are given by uniqueType only; gold and boss are not assigned, so they
		// stay false.
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.uniqueType = "CrushingBite";
		secondaryWeaponSlot = new Hero.EquipItemDef();
		secondaryWeaponSlot.uniqueType = "PoisonousClaw";
		
		activeSpells = new HashMap<String, Integer>();
		
		activeSpells.put( "ManticoreSting", 1 );
		activeSpells.put( "ElementalRoar", 1 );
	}
}
