/*
 * Defines a boss orc caster through inherited MonsterDef fields. It sets a level band of 15 to 45
 * and intelligence and morale of 12, with the other stats at 2. It also sets both the boss and
 * gold flags, a Master-rarity Orcish staff, boots and helmet, and four spells.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class CorruptedOrcShaman extends MonsterDef
{
	public CorruptedOrcShaman()
	{
		name				= "CorruptedOrcShaman";
		texttag				= "CORRUPTEDORCSHAMAN";
		portrait			= "portrait_CorruptedOrcShaman";
		polysprite			= "CorruptedOrcShaman";
		baseWidth			= 128;
		spriteHeight		= 176;
		voice				="corruptedorcshaman";

		minLevel			= 15;
		maxLevel			= 45;

		minLevelBelowPlayer	= 0;
		maxLevelAbovePlayer	= 0;
		
		// Base hit points of 45 with 5 per level match the wolf master, and exceed the 30 with 4
		// per level of the plain orc and the berzerker.
		baseHitPoints		= 45;
		hitPointsPerLevel	= 5; 
		
		_class				= null;
		
		randomizationWeight	= 1;

		moveIntelligence	= 2;

		strength			= 2;
		agility				= 2;
		stamina				= 2;
		intelligence		= 12;
		morale				= 12; 
		
		attackBonusPerLevel = 0.0f;
		
		naturalArmour	= 0;
		
		experiencePerHP		= 7.8f;	
		
		boss				= true;
		gold				= true;
		
		catalystItem = "ruby";

		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.baseType	= "SpellStaff";
		primaryWeaponSlot.race		= "Orcish";
		primaryWeaponSlot.rarity	= "Master";
		
		bootsSlot = new Hero.EquipItemDef();
		bootsSlot.baseType	= "LeatherBoots";
		bootsSlot.race		= "Orcish";
		bootsSlot.rarity	= "Master";
		
		helmSlot = new Hero.EquipItemDef();
		helmSlot.baseType	= "LeatherHelmet";
		helmSlot.race		= "Orcish";
		helmSlot.rarity		= "Master";
		
		// Darkness appears in the spell map of every corrupted orc variant and of the corrupted
		// spirit wolf.
		activeSpells = new HashMap<String, Integer>();
		activeSpells.put("Darkness"				, 1);
		activeSpells.put("DrawMana"				, 1);
		activeSpells.put("Fireball"				, 1);
		activeSpells.put("ElementalRoar"			, 1); 

	}
}
