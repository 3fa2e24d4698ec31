/*
 * Configures the GreenDragon monster definition by calling the MonsterDef constructor and then
 * overwriting its inherited public fields with fixed stats, a level range of 38 to 50, equipment
 * and spells.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class GreenDragon extends MonsterDef {
	public GreenDragon() {
		super();
		name = "GreenDragon";
		texttag = "GREENDRAGON";
		portrait = "portrait_GreenDragon";
		polysprite = "GreenDragon";
		baseWidth = 160;
		spriteHeight = 75;
		voice = "greendragon";
		minLevel = 38;
		maxLevel = 50;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 561;
		hitPointsPerLevel = 5.0f;
		_class = null;
		randomizationWeight = 50;
		moveIntelligence = 0;
		strength = 30;
		agility = 30;
		stamina = 30;
		intelligence = 40;
		morale = 12;
		boss = true;
		// All five mana caps are raised to 50 here, replacing the MonsterDef default of 20 for
		// each colour.
		maxRedMana = 50;
		maxGreenMana = 50;
		maxBlueMana = 50;
		maxYellowMana = 50;
		maxBlackMana = 50;
		attackBonusPerLevel = 0.1f;
		naturalArmour = 0;
		experiencePerHP = 25.2f;
		
		catalystItem = "crystal";
		
		// Both weapon slots are described by uniqueType alone; baseType, race and rarity are not
		// set on either.
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.uniqueType = "MassiveClaw";
		secondaryWeaponSlot = new Hero.EquipItemDef();
		secondaryWeaponSlot.uniqueType = "MassiveBite";
		
		activeSpells = new HashMap<String, Integer>();
		
		activeSpells.put( "TailWhip", 1 );
		activeSpells.put( "WingBuffet", 1 );
		activeSpells.put( "BreathePoison", 1 );
	}
}
