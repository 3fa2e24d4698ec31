/*
 * Describes a dark elven assassin as a MonsterDef by assigning literal stats in its constructor,
 * then equipping five slots with fresh Hero.EquipItemDef objects and filling a spell map. Its
 * agility and intelligence, both 21, far exceed its other stats of 4.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class DarkElvenAssassin extends MonsterDef
{
	public DarkElvenAssassin()
	{
		name = "DarkElvenAssassin";
		texttag = "DARKELVENASSASSIN";
		portrait = "portrait_DarkElvenAssassin";
		polysprite = "DarkElvenAssassin";
		baseWidth = 64;
		spriteHeight = 169;
		voice = "darkelvenassassin";		
		minLevel = 32;
		maxLevel = 42;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 51;
		hitPointsPerLevel = 4.0f;
		_class = null;
		randomizationWeight = 1;
		moveIntelligence = 2;
		strength = 4;
		agility = 21;
		stamina = 4;
		intelligence = 21;
		morale = 4;	
		attackBonusPerLevel = 0.0f;
		naturalArmour = 0;
		experiencePerHP = 9.1f;
		gold = false;		
		catalystItem = "sapphire";	


		//---- Inventory and equipment ----

		primaryWeaponSlot = new Hero.EquipItemDef();
		// Each slot gets its own EquipItemDef. Only baseType is set, so every other field keeps
		// whatever default EquipItemDef gives it.
		primaryWeaponSlot.baseType = "WitchBlade";

		secondaryWeaponSlot = new Hero.EquipItemDef();
		secondaryWeaponSlot.baseType = "WyvernPoison";

		helmSlot = new Hero.EquipItemDef();
		helmSlot.baseType = "LeatherHelmet";

		bootsSlot = new Hero.EquipItemDef();
		bootsSlot.baseType = "LeatherBoots";

		armourSlot = new Hero.EquipItemDef();
		armourSlot.baseType = "LeatherArmour";

		// A new HashMap is built for each instance, so these three entries are not shared with
		// other definitions. Each maps a spell name to 1.
		activeSpells = new HashMap<String, Integer>(); 
		activeSpells.put("HandOfIce", 1);
		activeSpells.put("BattleFinesse", 1);
		activeSpells.put("Backstab", 1);						
	}   	
}
