/*
 * Configures the Minotaur monster definition: the constructor fills MonsterDef fields with a level
 * range of 27 to 47, morale 25 as its highest stat, a single Orcish Magical GreatAxe and two
 * active spells.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class Minotaur extends MonsterDef {
	public Minotaur() {
		super();
		name = "Minotaur";
		texttag = "MINOTAUR";
		portrait = "portrait_Minotaur";
		polysprite = "Minotaur";
		baseWidth = 92;
		spriteHeight = 176;
		spriteHeight = 176;
		voice = "minotaur";
		minLevel = 27;
		maxLevel = 47;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 44;
		hitPointsPerLevel = 4.0f;
		_class = null;
		randomizationWeight = 1;
		moveIntelligence = 2;
		strength = 8;
		agility = 3;
		stamina = 8;
		intelligence = 3;
		morale = 25;
		attackBonusPerLevel = 0.0f;
		naturalArmour = 20;
		experiencePerHP = 10.0f;
		
		catalystItem = "crystal";
		
		// Only the primary slot is filled; gold and boss are left unassigned, so both keep the
		// false default of a boolean field.
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.baseType = "GreatAxe";
		primaryWeaponSlot.race = "Orcish";
		primaryWeaponSlot.rarity = "Magical";
		
		activeSpells = new HashMap<String, Integer>();
		
		activeSpells.put( "MinotaursCharge", 1 );
		activeSpells.put( "Gore", 1 );
	}
}
