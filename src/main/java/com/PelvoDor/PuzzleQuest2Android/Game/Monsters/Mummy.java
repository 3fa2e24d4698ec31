/*
 * Defines the Mummy monster by filling inherited MonsterDef fields with fixed values in its
 * constructor: display and asset keys, level bounds, hit-point figures, core stats, loot settings,
 * three Orcish plate equipment slots and two spells. Nothing is computed, so every new Mummy
 * starts with identical settings.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class Mummy extends MonsterDef
{		
	public Mummy()
	{
		// MonsterDef's constructor runs first, so each assignment below overrides whatever default
		// it set, and any field not assigned here keeps that default.
		super();	
		
		this.name = "Mummy";		
		this.texttag = "MUMMY";				
		this.portrait = "portrait_Mummy";
		this.polysprite = "Mummy";
		this.baseWidth = 64;
		this.spriteHeight = 176;
		this.voice = "mummy";
		
		this.minLevel = 18; 
		this.maxLevel = 38;
		this.minLevelBelowPlayer = 0;
		this.maxLevelAbovePlayer = 0;
		this.baseHitPoints = 36;
		this.hitPointsPerLevel = 4.0f;
		
		this._class = null;
		this.randomizationWeight = 7;  
		this.moveIntelligence = 2;			
		
		this.strength = 10;
		this.agility = 6;
		this.stamina = 10;
		this.intelligence = 1;
		this.morale = 9;		
		
		this.attackBonusPerLevel = 0.0f;
		this.naturalArmour = 0;
		this.experiencePerHP = 10.8f;
		
		this.gold = true;
		this.catalystItem = "emerald"; 
		
		// Default item set
		this.armourSlot = new Hero.EquipItemDef();
		this.armourSlot.baseType = "PlatemailArmour";
		this.armourSlot.race = "Orcish";

		this.bootsSlot = new Hero.EquipItemDef();
		this.bootsSlot.baseType = "PlateBoots";
		this.bootsSlot.race = "Orcish";
		
		this.helmSlot = new Hero.EquipItemDef();
		this.helmSlot.baseType = "PlateHelmet";
		this.helmSlot.race = "Orcish";		
		
		// Spell slots
		this.activeSpells = new HashMap<String, Integer>();
		// A fresh HashMap replaces any map the base constructor built, and each spell name maps to
		// 1.
		this.activeSpells.put("Strangle", 1);
		this.activeSpells.put("Plague", 1);		
	}
}
