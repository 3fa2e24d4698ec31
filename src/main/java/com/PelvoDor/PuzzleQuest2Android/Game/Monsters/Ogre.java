/*
 * Defines the Ogre monster by assigning fixed values to inherited MonsterDef fields inside its
 * constructor. These cover names, sprite size, level bounds, hit points, stats, loot and a Dwarven
 * GreatAxe weapon slot. The constructor also adds two spell entries. Fields not assigned keep
 * MonsterDef's defaults.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class Ogre extends MonsterDef
{		
	public Ogre()
	{
		super();	
		
		this.name = "Ogre";		
		this.texttag = "OGRE";				
		this.portrait = "portrait_Ogre";
		this.polysprite = "Ogre";
		this.baseWidth = 128;
		this.spriteHeight = 193;
		this.voice = "ogre";
		
		this.minLevel = 15; 
		this.maxLevel = 40;
		this.minLevelBelowPlayer = 0;
		this.maxLevelAbovePlayer = 0;
		this.baseHitPoints = 30;
		this.hitPointsPerLevel = 4.0f;
		
		this._class = null;
		this.randomizationWeight = 7;  
		this.moveIntelligence = 1;			
		
		this.strength = 18;
		this.agility = 2;
		this.stamina = 6;
		this.intelligence = 2;
		this.morale = 2;		
		
		this.attackBonusPerLevel = 0.0f;
		this.naturalArmour = 0;
		this.experiencePerHP = 11.7f;
		
		this.gold = true;
		this.catalystItem = "crystal"; 
		
		// Default item set
		this.primaryWeaponSlot = new Hero.EquipItemDef();
		this.primaryWeaponSlot.baseType = "GreatAxe";
		this.primaryWeaponSlot.race = "Dwarven";
		// Only baseType, race and rarity are set, so chance keeps its EquipItemDef default.
		this.primaryWeaponSlot.rarity = "Renowned";

		// Spell slots
		this.activeSpells = new HashMap<String, Integer>();
		// Each spell maps to 1 in a new HashMap that replaces any map from the base constructor.
		this.activeSpells.put("Headbutt", 1);
		this.activeSpells.put("TremorStomp", 1);		
	}
}
