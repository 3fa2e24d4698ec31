/*
 * Defines a Goblin MonsterDef for levels 1 to 15 with four equipment slots and two spells; agility
 * 7 is its only stat above 1. Every slot sets race and rarity to "*" and gives an explicit chance.
 * The sword's chance is 1, boots and helm are at 0.05, and armour is at 0.1.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class Goblin extends MonsterDef
{
	public Goblin()
	{
		name = "Goblin";
		texttag = "GOBLIN";
		portrait = "portrait_Goblin";
		polysprite = "Goblin";
		baseWidth = 64;
		spriteHeight = 176;
		voice = "goblin";
		minLevel = 1;
		maxLevel = 15;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 20;
		hitPointsPerLevel = 4.0f;
		_class = null;
		randomizationWeight = 1;
		moveIntelligence = 10;
		strength = 1;
		agility = 7;
		stamina = 1;
		intelligence = 1;
		morale = 1;	
		attackBonusPerLevel = 0.0f;
		naturalArmour = 0;
		experiencePerHP = 12.4f;
		gold = true;
		catalystItem = "amber";	


		//---- Inventory and equipment ----

		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.baseType = "ShortSword";
		// Race and rarity are "*" on every slot here, unlike Gathar and the war mage, which name a
		// specific rarity.
		primaryWeaponSlot.race = "*";
		primaryWeaponSlot.rarity = "*";
		primaryWeaponSlot.chance = 1f;				// 1f == 1.0 probability

		bootsSlot = new Hero.EquipItemDef();
		bootsSlot.baseType = "PaddedClothBoots";
		bootsSlot.race = "*";
		bootsSlot.rarity = "*";
		bootsSlot.chance = 0.05f;

		helmSlot = new Hero.EquipItemDef();
		helmSlot.baseType = "PaddedClothHelmet";
		helmSlot.race = "*";
		helmSlot.rarity = "*";
		helmSlot.chance = 0.05f;

		armourSlot = new Hero.EquipItemDef();
		armourSlot.baseType = "PaddedClothArmour";
		armourSlot.race = "*";
		armourSlot.rarity = "*";
		// Armour's 0.1 is twice the 0.05 given to boots and helm.
		armourSlot.chance = 0.1f;

		activeSpells = new HashMap<String, Integer>(); 
		activeSpells.put("Slink", 1);
		activeSpells.put("SneakAttack", 1);				
	}   	
}
