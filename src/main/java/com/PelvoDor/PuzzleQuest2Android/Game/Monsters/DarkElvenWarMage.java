/*
 * Sets up a dark elven war mage MonsterDef with literal stats, three equipment slots and three
 * spells. Intelligence, at 37, is its only stat above 4. Its staff is the only slot here that also
 * fixes rarity and race.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class DarkElvenWarMage extends MonsterDef
{
	public DarkElvenWarMage()
	{
		name = "DarkElvenWarMage";
		texttag = "DARKELVENWARMAGE";
		portrait = "portrait_DarkElvenWarMage";
		polysprite = "DarkElvenWarMage";
		baseWidth = 64;
		spriteHeight = 169;
		voice = "darkelvenwarmage";		
		minLevel = 31;
		maxLevel = 41;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 49;
		hitPointsPerLevel = 4.0f;
		_class = null;
		randomizationWeight = 1;
		moveIntelligence = 2;
		strength = 4;
		agility = 4;
		stamina = 4;
		intelligence = 37;
		morale = 4;	
		attackBonusPerLevel = 0.0f;
		naturalArmour = 0;
		experiencePerHP = 9.1f;
		gold = true;
		catalystItem = "sapphire";	


		//---- Inventory and equipment ----

		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.baseType = "SpellStaff";
		// Rarity and race narrow the staff beyond its baseType, whereas the boots and armour below
		// set baseType alone.
		primaryWeaponSlot.rarity = "Renowned";
		primaryWeaponSlot.race = "Demonic";

		bootsSlot = new Hero.EquipItemDef();
		bootsSlot.baseType = "ScalemailBoots";

		armourSlot = new Hero.EquipItemDef();
		armourSlot.baseType = "ScalemailArmour";

		// A fresh map is built on each construction; its keys are spell names and every value is
		// 1.
		activeSpells = new HashMap<String, Integer>(); 
		activeSpells.put("HandOfIce", 1);
		activeSpells.put("DarkBlast", 1);
		activeSpells.put("MirrorShield", 1);					
	}   	
}
