/*
 * Configures the Leprechaun monster definition by overwriting the inherited MonsterDef fields in
 * its constructor with stats, a level range of 20 to 40, a race- and rarity-qualified weapon and
 * four active spells.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class Leprechaun extends MonsterDef {
	public Leprechaun() {
		super();
		name = "Leprechaun";
		texttag = "LEPRECHAUN";
		portrait = "portrait_Leprechaun";
		polysprite = "Leprechaun";
		baseWidth = 64;
		spriteHeight = 176;
		voice = "leprechaun";
		minLevel = 20;
		maxLevel = 40;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 43;
		hitPointsPerLevel = 4.0f;
		_class = null;
		randomizationWeight = 1;
		moveIntelligence = 1;
		strength = 2;
		agility = 15;
		stamina = 2;
		intelligence = 2;
		morale = 16;
		attackBonusPerLevel = 0.0f;
		naturalArmour = 0;
		experiencePerHP = 10.9f;
		gold = true;
		
		catalystItem = "ruby";
		
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.baseType = "Mace";
		primaryWeaponSlot.race = "Demonic";
		primaryWeaponSlot.rarity = "Legendary";
		
		activeSpells = new HashMap<String, Integer>();
		
		activeSpells.put( "Darkness", 1 );
		activeSpells.put( "FourLeafClover", 1 );
		activeSpells.put( "ImprobableArmour", 1 );
		// ShadowStrike is stored with 28 while every other entry in this map holds 1; Medusa
		// stores the same spell with 1.
		activeSpells.put( "ShadowStrike", 28 );
		
	}
}
