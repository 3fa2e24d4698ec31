/*
 * Configures a non-boss monster definition through inherited MonsterDef fields. It sets a level
 * band of 12 to 50 and strength and intelligence of 10, with the other stats at 2. It also sets
 * the gold flag, a staff with leather boots and helmet, three spells and one trait.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;

import java.util.HashMap;

public class Brek extends MonsterDef
{
	public Brek()
	{
		name				= "Brek";
		texttag				= "BREK";
		portrait			= "portrait_Brek";
		polysprite			= "Brek";
		baseWidth			= 128;
		spriteHeight		= 176;
		voice				= "brek";
		
		minLevel			= 12;
		maxLevel			= 50;

		minLevelBelowPlayer	= 0;
		maxLevelAbovePlayer	= 0;
		
		baseHitPoints		= 30;
		hitPointsPerLevel	= 4;
		
		_class				= null;
		
		randomizationWeight	= 5;

		moveIntelligence	= 1;

		strength			= 10;
		agility				= 2;
		stamina				= 2;
		intelligence		= 10;
		morale				= 2; 
		
		attackBonusPerLevel = 0.0f;
		
		naturalArmour	= 0;
		
		experiencePerHP		= 11.1f;	
		
		catalystItem = "pearl";
		
		gold = true;
		
		// The staff slot sets base type and race but no rarity, and the boots and helmet set only
		// a base type. Those unset fields stay at EquipItemDef's defaults.
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.baseType = "SpellStaff";
		primaryWeaponSlot.race		= "Orcish";
		
		bootsSlot = new Hero.EquipItemDef();
		bootsSlot.baseType	= "LeatherBoots";
		
		helmSlot = new Hero.EquipItemDef();
		helmSlot.baseType	= "LeatherHelmet";
		
		
		activeSpells = new HashMap<String, Integer>();
		activeSpells.put("Enrage"		, 1);
		activeSpells.put("LightningBolt"	, 1);
		activeSpells.put("RuneWard"	, 1);

		traits = new Trait.Name[] {Trait.Name.WardingTattoos};	
	}
}
