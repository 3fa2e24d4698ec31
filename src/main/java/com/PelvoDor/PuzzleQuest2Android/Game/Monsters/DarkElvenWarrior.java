/*
 * Builds a dark elven warrior MonsterDef with literal stats for levels 30 to 40, five equipment
 * slots and four spells. Strength and intelligence sit at 21, against 3 for its other stats. The
 * helm is the one slot given an explicit chance, 0.8.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class DarkElvenWarrior extends MonsterDef
{
	public DarkElvenWarrior()
	{
		name = "DarkElvenWarrior";
		texttag = "DARKELVENWARRIOR";
		portrait = "portrait_DarkElvenWarrior";
		polysprite = "DarkElvenWarrior";
		baseWidth = 64;
		spriteHeight = 169;
		voice = "darkelvenwarrior";		
		minLevel = 30;
		maxLevel = 40;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 48;
		hitPointsPerLevel = 4.0f;
		_class = null;
		randomizationWeight = 1;
		moveIntelligence = 3;
		strength = 21;
		agility = 3;
		stamina = 3;
		intelligence = 21;
		morale = 3;	
		attackBonusPerLevel = 0.0f;
		naturalArmour = 0;
		experiencePerHP = 9.1f;
		gold = true;
		catalystItem = "sapphire";	


		//---- Inventory and equipment ----

		primaryWeaponSlot = new Hero.EquipItemDef();
		// Both weapon slots name Katana but are separate EquipItemDef objects, so changing one
		// leaves the other untouched.
		primaryWeaponSlot.baseType = "Katana";

		secondaryWeaponSlot = new Hero.EquipItemDef();
		secondaryWeaponSlot.baseType = "Katana";

		helmSlot = new Hero.EquipItemDef();
		helmSlot.baseType = "ScalemailHelmet";
		// Only the helm sets chance; the other four slots leave it at EquipItemDef's default.
		helmSlot.chance = 0.8f;

		bootsSlot = new Hero.EquipItemDef();
		bootsSlot.baseType = "ScalemailBoots";

		armourSlot = new Hero.EquipItemDef();
		armourSlot.baseType = "ScalemailArmour";

		activeSpells = new HashMap<String, Integer>(); 
		activeSpells.put("HandOfIce", 1);
		activeSpells.put("BattleFinesse", 1);
		activeSpells.put("Besiege", 1);
		activeSpells.put("DualShot", 1);					
	}   	
}
