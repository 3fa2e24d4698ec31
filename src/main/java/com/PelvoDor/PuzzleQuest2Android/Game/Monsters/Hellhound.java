/*
 * Configures the Hellhound monster definition: after the MonsterDef constructor runs, this
 * constructor assigns its level range, stats, the gold flag, a single weapon, two active spells
 * and one trait.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;

import java.util.HashMap;

// MONSTER DEF CLASSES

public class Hellhound extends MonsterDef {
	public Hellhound() {
		super();
		name = "Hellhound";
		texttag = "HELLHOUND";
		portrait = "portrait_Hellhound";
		polysprite = "Hellhound";
		baseWidth = 64;
		spriteHeight = 176;
		voice = "hellhound";
		minLevel = 34;
		maxLevel = 44;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 55;
		hitPointsPerLevel = 4.0f;
		_class = null;
		randomizationWeight = 7;
		moveIntelligence = 2;
		strength = 12;
		agility = 12;
		stamina = 9;
		intelligence = 4;
		morale = 20;
		attackBonusPerLevel = 0.0f;
		naturalArmour = 0;
		experiencePerHP = 9.1f;
		gold = true;
		
		catalystItem = "ruby";
		
		// Only the primary weapon slot is filled, so secondaryWeaponSlot and the armour slots keep
		// their null default.
		primaryWeaponSlot = new Hero.EquipItemDef(); 
		primaryWeaponSlot.uniqueType = "CrushingBite";
		
		activeSpells = new HashMap<String, Integer>();
		
		activeSpells.put( "Darkness", 1 );
		activeSpells.put( "FlameBurst", 1 );
		
		// One-element trait array; the trailing comma is legal Java and adds no entry.
		traits = new Trait.Name[] { Trait.Name.FireAura, };
	}
}
