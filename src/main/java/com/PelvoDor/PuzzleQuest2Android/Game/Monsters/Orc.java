/*
 * Defines the Orc monster by overwriting inherited MonsterDef fields with constants in its
 * constructor. These cover identity, sprite size, level bounds, hit points, stats, loot, a weapon
 * slot, a boots slot and two spells. Every Orc gets the same values.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class Orc extends MonsterDef
{		
	public Orc()
	{
		super();	
		
		this.name = "Orc";		
		this.texttag = "ORC";				
		this.portrait = "portrait_Orc";
		this.polysprite = "Orc";
		this.baseWidth = 92;
		this.spriteHeight = 176;
		this.voice = "orc";
		
		this.minLevel = 10; 
		this.maxLevel = 20;
		this.minLevelBelowPlayer = 0;
		this.maxLevelAbovePlayer = 0;
		this.baseHitPoints = 21;
		this.hitPointsPerLevel = 4.0f;
		
		this._class = null;
		this.randomizationWeight = 1;  
		this.moveIntelligence = 6;			
		
		this.strength = 19;
		this.agility = 1;
		this.stamina = 1;
		this.intelligence = 1;
		this.morale = 1;		
		
		this.attackBonusPerLevel = 0.0f;
		this.naturalArmour = 0;
		this.experiencePerHP = 10.5f;
		
		this.gold = true;
		this.catalystItem = "pearl"; 
		
		// Default item set
		this.primaryWeaponSlot = new Hero.EquipItemDef();
		// Only baseType is set here and on the boots, so race, rarity and chance keep
		// EquipItemDef's defaults.
		this.primaryWeaponSlot.baseType = "GreatClub";

		this.bootsSlot= new Hero.EquipItemDef();
		this.bootsSlot.baseType = "LeatherBoots";			
		
		// Spell slots
		this.activeSpells = new HashMap<String, Integer>();
		// Both spell names map to 1 in the new map.
		this.activeSpells.put("Enrage", 1);
		this.activeSpells.put("Pummel", 1);		
		
	}
}
