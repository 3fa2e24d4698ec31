/*
 * Configures the KingGodd monster definition by assigning the inherited MonsterDef fields in its
 * constructor, including a level range of 12 to 50, both the boss and gold flags, one weapon,
 * three spells and one trait.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;

import java.util.HashMap;

public class KingGodd extends MonsterDef {
	public KingGodd() {
		super();
		name = "KingGodd";
		texttag = "KINGGODD";
		portrait = "portrait_KingGodd";
		polysprite = "KingGodd";
		baseWidth = 92;
		spriteHeight = 158;		
		voice = "kinggodd";
		minLevel = 12;
		maxLevel = 50;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 111;
		hitPointsPerLevel = 5.0f;
		_class = null;
		randomizationWeight = 1;
		moveIntelligence = 15;
		strength = 18;
		agility = 2;
		stamina = 2;
		intelligence = 2;
		morale = 2;
		attackBonusPerLevel = 0.1f;
		naturalArmour = 20;
		experiencePerHP = 18.3f;
		gold = true;
		boss = true;
		
		catalystItem = "amber";
		
		// The weapon is specified by baseType and rarity with no race, unlike the race-qualified
		// weapons of Leprechaun, Lich, Medusa and Minotaur.
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.baseType = "GreatClub";
		primaryWeaponSlot.rarity = "Legendary";
		
		activeSpells = new HashMap<String, Integer>();
		
		activeSpells.put( "NoxiousGas", 1 );
		activeSpells.put( "FoulStench", 1 );
		activeSpells.put( "TremorStomp", 1 );
		
		traits = new Trait.Name[] { Trait.Name.SlowAndSteady, };
	}
}
