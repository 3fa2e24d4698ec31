/*
 * Defines the Necromancer monster as a MonsterDef whose constructor overwrites inherited fields
 * with fixed values. Those values cover identity and asset keys, level bounds, hit points, stats
 * and loot. It also sets one Legendary weapon slot, four spell entries and a single trait. It is
 * the only monster here that sets traits and a slot chance. All other fields keep whatever
 * MonsterDef's constructor set.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;

import java.util.HashMap;

public class Necromancer extends MonsterDef 
{	
	public Necromancer()
	{
		super();				
		
		this.name = "Necromancer";
		this.texttag = "NECROMANCER";				
		this.portrait = "portrait_Necromancer";
		this.polysprite = "Necromancer";
		this.baseWidth = 92;
		this.spriteHeight = 176;
		this.voice = "necromancer";
		
		this.minLevel = 24; 
		this.maxLevel = 34;
		this.minLevelBelowPlayer = 0;
		this.maxLevelAbovePlayer = 0;
		this.baseHitPoints = 50;
		this.hitPointsPerLevel = 4.0f;
		
		this._class = null;
		this.randomizationWeight = 5;  
		this.moveIntelligence = 0;			
		
		this.strength = 3;
		this.agility = 3;
		this.stamina = 3;
		this.intelligence = 17;
		this.morale = 17;		
		
		this.attackBonusPerLevel = 0.0f;
		this.naturalArmour = 0;
		this.experiencePerHP = 10.0f;
		
		this.gold = true;
		this.catalystItem = "emerald"; 
		
		// Default item set
		this.primaryWeaponSlot = new Hero.EquipItemDef();
		this.primaryWeaponSlot.baseType = "SpellStaff";
		this.primaryWeaponSlot.race = "Elven";
		this.primaryWeaponSlot.rarity = "Legendary";
		// Unlike the Ogre and Orc weapon slots, this one sets chance explicitly to 1.0 instead of
		// leaving the EquipItemDef default.
		this.primaryWeaponSlot.chance = 1.0;
		
		// Spell slots
		this.activeSpells = new HashMap<String, Integer>();
		// The spell names are distinct keys, so all four survive in the map, each with the value
		// 1.
		this.activeSpells.put("RaiseDead", 1);
		this.activeSpells.put("BoneShield", 1);
		this.activeSpells.put("BoneReaper", 1);
		this.activeSpells.put("Warcry", 1);
		// This is a one-element array holding AuraOfSkulls, and it replaces whatever traits value
		// the base constructor left.
		this.traits = new Trait.Name[] { Trait.Name.AuraOfSkulls };				
	}
}
