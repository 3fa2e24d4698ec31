/*
 * Sets up a boss monster definition by assigning inherited MonsterDef fields in its constructor.
 * It fills in display and asset keys, a level band of 22 to 50, hit points, and a stat spread led
 * by intelligence 28 and morale 64. It also sets four equipment slots, three spells and one trait.
 * The class has no behaviour of its own, and any field the constructor does not touch keeps
 * whatever MonsterDef gives it.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;

import java.util.HashMap;

public class ArchLich extends MonsterDef
{
	public ArchLich()
	{
		name				= "ArchLich";
		texttag				= "ARCHLICH";
		portrait			= "portrait_ArchLich";
		polysprite			= "ArchLich";
		baseWidth			= 92;
		spriteHeight		= 176;
		voice				="archlich";
		minLevel			= 22;
		maxLevel			= 50;

		minLevelBelowPlayer	= 0;
		maxLevelAbovePlayer	= 0;
		
		baseHitPoints		= 117;
		hitPointsPerLevel	= 4;
		
		_class				= null;
		
		randomizationWeight	= 50;

		moveIntelligence	= 0;

		catalystItem		= "emerald";
		
		//stats
		strength			= 3;
		agility				= 3;
		stamina				= 3;
		intelligence		= 28;
		morale				= 64;
		
		boss				= true;
		
		attackBonusPerLevel = 0.1f;
		
		naturalArmour	= 0;
		
		experiencePerHP		= 11.1f;	
		
		// Each slot gets its own EquipItemDef, so no two slots or instances share one object.
		// Every slot here is described by base type, race and rarity rather than by a uniqueType.
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.baseType	= "SpellStaff";
		primaryWeaponSlot.race		= "Demonic";
		primaryWeaponSlot.rarity	= "Legendary";
		
		armourSlot = new Hero.EquipItemDef();
		armourSlot.baseType	= "ScalemailArmour";
		armourSlot.race		= "DarkElven";
		armourSlot.rarity	= "Legendary";
		
		bootsSlot = new Hero.EquipItemDef();
		bootsSlot.baseType	= "ScalemailBoots";
		bootsSlot.race		= "DarkElven";
		bootsSlot.rarity	= "Legendary";
		
		helmSlot = new Hero.EquipItemDef();
		helmSlot.baseType	= "ScalemailHelmet";
		helmSlot.race		= "DarkElven";		
		helmSlot.rarity		= "Legendary";
		
		
		// All three spells map to 1, and a HashMap keeps no insertion order, so the order of these
		// puts does not set iteration order.
		activeSpells = new HashMap<String, Integer>();
		activeSpells.put("RaiseDead"	, 1);
		activeSpells.put("ExplosiveMana", 1);
		activeSpells.put("DrainSoul"	, 1);

		traits = new Trait.Name[] {Trait.Name.Reanimation};	

	}
}
