/*
 * Configures a gelatinous cube MonsterDef with a wide 320 by 197 sprite and natural armour of 40;
 * stamina 14 is its only high stat. Its weapons use uniqueType rather than baseType. The
 * constructor sets neither gold nor any trait.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class GelatinousCube extends MonsterDef
{
	public GelatinousCube()
	{
		name = "GelatinousCube";
		texttag = "GELATINOUSCUBE";
		portrait = "portrait_GelatinousCube";
		polysprite = "GelatinousCube";
		baseWidth = 320;
		spriteHeight = 197;
		voice = "gelatinouscube";	
		minLevel = 6;
		maxLevel = 31;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 30;
		hitPointsPerLevel = 3.0f;
		_class = null;
		randomizationWeight = 1;
		moveIntelligence = 10;
		strength = 1;
		agility = 1;
		stamina = 14;
		intelligence = 1;
		morale = 1;	
		attackBonusPerLevel = 0.0f;
		naturalArmour = 40;
		experiencePerHP = 9.9f;	
		catalystItem = "crystal";	


		//---- Inventory and equipment ----

		primaryWeaponSlot = new Hero.EquipItemDef();
		// uniqueType is used instead of baseType; each slot gets a separate object naming
		// TentacleLash.
		primaryWeaponSlot.uniqueType = "TentacleLash";

		secondaryWeaponSlot = new Hero.EquipItemDef();
		secondaryWeaponSlot.uniqueType = "TentacleLash";

		activeSpells = new HashMap<String, Integer>(); 
		activeSpells.put("Engulf", 1);
		activeSpells.put("Slime", 1);				
	}   	
}
