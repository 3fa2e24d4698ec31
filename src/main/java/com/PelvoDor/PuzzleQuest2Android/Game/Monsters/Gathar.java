/*
 * Defines Gathar as a boss MonsterDef spanning levels 10 to 50, with Master-rarity weapons, three
 * armour slots named by $-prefixed type strings, and four spells. The constructor assigns literals
 * only. Resolving those names and applying each 0.8 chance is not done here.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class Gathar extends MonsterDef
{
	public Gathar()
	{
		name = "Gathar";
		texttag = "GATHAR";
		portrait = "portrait_Gathar";
		polysprite = "Gathar";
		baseWidth = 64;
		spriteHeight = 169;
		voice = "gathar";
		minLevel = 10;
		maxLevel = 50;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 26;
		hitPointsPerLevel = 4.0f;
		_class = null;
		randomizationWeight = 1;
		moveIntelligence = 6;
		strength = 10;
		agility = 10;
		stamina = 1;
		intelligence = 1;
		morale = 1;	
		attackBonusPerLevel = 0.0f;
		naturalArmour = 0;
		experiencePerHP = 10.5f;
		boss = true;	
		gold = true;
		catalystItem = "pearl";	


		//---- Inventory and equipment ----

		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.baseType = "LongSword";
		// Both weapons are pinned to Master rarity, while the armour slots set no rarity.
		primaryWeaponSlot.rarity = "Master";

		secondaryWeaponSlot = new Hero.EquipItemDef();
		secondaryWeaponSlot.baseType = "Dagger";
		secondaryWeaponSlot.rarity = "Master";

		helmSlot = new Hero.EquipItemDef();
		// Here baseType is a $-prefixed name rather than a concrete item type, unlike the weapon
		// slots above.
		helmSlot.baseType = "$RANDOM_HELM_TYPES";
		helmSlot.chance = 0.8f;

		bootsSlot = new Hero.EquipItemDef();
		bootsSlot.baseType = "$RANDOM_BOOT_TYPES";
		bootsSlot.chance = 0.8f;

		armourSlot = new Hero.EquipItemDef();
		armourSlot.baseType = "$RANDOM_ARMOUR_TYPES";
		armourSlot.chance = 0.8f;

		activeSpells = new HashMap<String, Integer>(); 
		activeSpells.put("Slink", 1);
		activeSpells.put("BattleFinesse", 1);
		activeSpells.put("Gnaw", 1);
		activeSpells.put("Belter", 1);					
	}   	
}
