/*
 * Configures a dark elven commander MonsterDef with literal stats, a level window of 35 to 50,
 * boss set true, three equipped slots and two spells. Unlike the other dark elves here, it sets a
 * nonzero attackBonusPerLevel of 0.1. It also leaves the helm and secondary weapon slots
 * unassigned.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class DarkElvenCommander extends MonsterDef
{
	public DarkElvenCommander()
	{
		name = "DarkElvenCommander";
		texttag = "DARKELVENCOMMANDER";
		portrait = "portrait_DarkElvenCommander";
		polysprite = "DarkElvenCommander";
		baseWidth = 64;
		spriteHeight = 169;
		voice = "darkelvencommander";		
		minLevel = 35;
		maxLevel = 50;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 43;
		hitPointsPerLevel = 5.0f;
		_class = null;
		randomizationWeight = 1;
		moveIntelligence = 1;
		strength = 11;
		agility = 11;
		stamina = 12;
		intelligence = 12;
		morale = 12;	
		attackBonusPerLevel = 0.1f;
		naturalArmour = 0;
		experiencePerHP = 25.2f;
		// Of the four dark elf definitions alongside it, only this one sets boss.
		boss = true;	
		gold = true;
		catalystItem = "sapphire";	


		//---- Inventory and equipment ----

		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.baseType = "Greatsword";

		bootsSlot = new Hero.EquipItemDef();
		bootsSlot.baseType = "PlateBoots";

		armourSlot = new Hero.EquipItemDef();
		armourSlot.baseType = "PlatemailArmour";

		activeSpells = new HashMap<String, Integer>(); 
		activeSpells.put("HandOfIce", 1);
		activeSpells.put("Slaughter", 1);					
	}   	
}
