/*
 * Configures the Kurak boss definition: the constructor overwrites MonsterDef fields with its
 * stats, a level range of 7 to 50, two unique weapons and three active spells.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class Kurak extends MonsterDef {
	public Kurak() {
		super();
		name = "Kurak";
		texttag = "KURAK";
		portrait = "portrait_Kurak";
		polysprite = "Kurak";
		baseWidth = 128;
		spriteHeight = 256;
		voice = "kurak";
		minLevel = 7;
		maxLevel = 50;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 27;
		hitPointsPerLevel = 5.0f;
		_class = null;
		randomizationWeight = 1;
		moveIntelligence = 15;
		strength = 8;
		agility = 1;
		stamina = 8;
		intelligence = 1;
		morale = 1;
		attackBonusPerLevel = 0.0f;
		naturalArmour = 30;
		experiencePerHP = 33.3f;
		boss = true;
		
		catalystItem = "fang";
		
		// Both weapon slots name a uniqueType; CrushingBite is the same unique type that Hellhound
		// and Manticore use.
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.uniqueType = "KuraksClaw";
		secondaryWeaponSlot = new Hero.EquipItemDef();
		secondaryWeaponSlot.uniqueType = "CrushingBite";
		
		// traits is never assigned here, so it keeps its null default.
		activeSpells = new HashMap<String, Integer>();
		
		activeSpells.put( "ClawAssault", 1 );
		activeSpells.put( "Bearhug", 1 );
		activeSpells.put( "TremorStomp", 1 );
	}
}
