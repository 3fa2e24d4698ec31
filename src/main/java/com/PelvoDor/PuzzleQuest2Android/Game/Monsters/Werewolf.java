/*
 * Describes the Werewolf monster: the constructor sets the inherited MonsterDef fields and builds
 * two unique weapon slots, a claw and a bite, plus two spells, with no armour or traits.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class Werewolf extends MonsterDef
{
		
	public Werewolf() 
	{
		// Basic Info
		name = "Werewolf";
		texttag = "WEREWOLF";
		portrait = "portrait_Werewolf";
		polysprite = "Werewolf";

		baseWidth = 108;
		spriteHeight = 176;
		
		voice = "werewolf";
		minLevel = 10;
		maxLevel = 40;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 26;
		hitPointsPerLevel = 4.0f;
		_class = null;
		randomizationWeight = 1;
		moveIntelligence = 1;
		strength = 3;
		agility = 15;
		stamina = 3;
		intelligence = 1;
		morale = 1;
		attackBonusPerLevel = 0.0f;
		naturalArmour = 20;
		experiencePerHP = 12.0f;
		// The constructor does not assign gold, so that flag keeps whatever value MonsterDef gives
		// it; the catalyst is a fang rather than an emerald.
		catalystItem = "fang";
		
		// Add in specific weapons to use
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.uniqueType = "WerewolfClaw";
		
		secondaryWeaponSlot = new Hero.EquipItemDef();
		secondaryWeaponSlot.uniqueType = "CrushingBite";
		
		// Add Spells
		activeSpells = new HashMap<String, Integer>();
		activeSpells.put("Howl", 1);
		activeSpells.put("Bloodfury", 1);

}
}
