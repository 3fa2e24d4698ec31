/*
 * Defines a non-boss orc variant through inherited MonsterDef fields: a level band of 15 to 45,
 * stamina 12 and morale 13, no natural armour, the gold flag, a unique claw weapon, Master Orcish
 * boots and four spells.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class CorruptedOrcBerzerker extends MonsterDef
{
	public CorruptedOrcBerzerker()
	{
		name				= "CorruptedOrcBerzerker";
		texttag				= "CORRUPTEDORCBERZERKER";
		// The portrait and voice keys spell Berserker with an s, while name, texttag and
		// polysprite use a z. Each key is kept exactly as written rather than derived from the
		// others.
		portrait			= "portrait_CorruptedOrcBerserker";
		polysprite			= "CorruptedOrcBerzerker";
		baseWidth			= 128;
		spriteHeight		= 176;
		voice				="corruptedorcberserker";

		minLevel			= 15;
		maxLevel			= 45;

		minLevelBelowPlayer	= 0;
		maxLevelAbovePlayer	= 0;
		
		baseHitPoints		= 30;
		hitPointsPerLevel	= 4; 
		
		_class				= null;
		
		randomizationWeight	= 1;

		moveIntelligence	= 1;

		strength			= 2;
		agility				= 2;
		stamina				= 12;
		intelligence		= 1;
		morale				= 13; 
		
		attackBonusPerLevel = 0.0f;
		
		naturalArmour	= 0;
		
		experiencePerHP		= 7.8f;	
		
		gold		= true;

		
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.uniqueType = "BoneClaw";
		
		bootsSlot = new Hero.EquipItemDef();
		bootsSlot.baseType	= "LeatherBoots";
		bootsSlot.race		= "Orcish";
		bootsSlot.rarity	= "Master";
		
		activeSpells = new HashMap<String, Integer>();
		activeSpells.put("Darkness"			, 1);
		activeSpells.put("Pummel"		, 1);
		activeSpells.put("BerzerkRage"	, 1);
		activeSpells.put("Bloodfury"		, 1); 

	}
}
