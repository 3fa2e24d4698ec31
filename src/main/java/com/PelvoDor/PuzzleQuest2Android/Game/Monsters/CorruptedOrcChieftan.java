/*
 * Builds a boss orc definition whose constructor fills inherited MonsterDef fields: a level band
 * of 16 to 50, strength 13 and morale 14, the gold flag, an Orcish hammer with leather armour and
 * boots, and three spells.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class CorruptedOrcChieftan extends MonsterDef
{
	public CorruptedOrcChieftan()
	{
		name				= "CorruptedOrcChieftan";
		texttag				= "CORRUPTEDORCCHIEFTAN";
		portrait			= "portrait_CorruptedOrcChieftan";
		polysprite			= "CorruptedOrcChieftan";
		// A sprite width of 256 is double the 128 the other orc variants use, while the height
		// stays at 176.
		baseWidth			= 256;  
		spriteHeight		= 176;  
		voice				="corruptedorcchieftan";

		minLevel			= 16;
		maxLevel			= 50;  

		minLevelBelowPlayer	= 0;
		maxLevelAbovePlayer	= 0; 
		
		baseHitPoints		= 31;
		hitPointsPerLevel	= 5; 
		
		_class				= null;
		
		randomizationWeight	= 5;

		moveIntelligence	= 1;

		strength			= 13;
		agility				= 2;
		stamina				= 2;
		intelligence		= 1;
		morale				= 14; 
		
		boss				= true;
		
		attackBonusPerLevel = 0.1f;
		
		naturalArmour	= 0;
		
		// An experiencePerHP of 32.5 is about four times the 7.8 set on the berzerker, shaman and
		// wolf master definitions.
		experiencePerHP		= 32.5f;	
		
		gold = true;
		
		catalystItem = "ruby";

		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.baseType	= "GreatHammer";
		primaryWeaponSlot.race		= "Orcish";
		
		armourSlot = new Hero.EquipItemDef();
		armourSlot.baseType	= "LeatherArmour";
		armourSlot.race		= "Orcish";
		
		bootsSlot = new Hero.EquipItemDef();
		bootsSlot.baseType	= "LeatherBoots";
		bootsSlot.race		= "Orcish";
		
		activeSpells = new HashMap<String, Integer>();
		activeSpells.put("Darkness"		, 1);
		activeSpells.put("Taunt"		, 1);
		activeSpells.put("Warcry"		, 1); 

	}
}
