/*
 * Sets up a boss monster definition whose name, text tag, portrait, sprite and voice all use the
 * Yeti strings, so those keys do not follow the class name. The constructor assigns a level band
 * of 9 to 50 and strength of 33, with the other stats at 2. It also sets mana caps, two unique
 * natural weapons, three spells and one trait.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;

import java.util.HashMap;

public class ChallengeYeti extends MonsterDef
{
	public ChallengeYeti()
	{
		name				= "Yeti";
		texttag				= "YETI";
		portrait			= "portrait_Yeti";
		polysprite			= "Yeti";
		baseWidth			= 160;
		spriteHeight		= 256;
		voice				="yeti";

		minLevel			= 9;
		maxLevel			= 50;

		minLevelBelowPlayer	= 0;
		maxLevelAbovePlayer	= 0;
		
		baseHitPoints		= 65;
		hitPointsPerLevel	= 5; 
		
		_class				= null;
		
		randomizationWeight	= 50;

		moveIntelligence	= 2;

		strength			= 33;
		agility				= 2;
		stamina				= 2;
		intelligence		= 2;
		morale				= 2;
		
		boss				= true;
		
		// Red is capped at 65 and the other colours at 50, the same figures the golem definition
		// uses.
		maxRedMana		= 65;
		maxGreenMana	= 50;
		maxBlueMana		= 50;
		maxYellowMana	= 50;
		maxBlackMana	= 50;
		
		
		attackBonusPerLevel = 0.0f;
		
		naturalArmour	= 25;
		
		experiencePerHP		= 34.2f;	
		
		catalystItem		= "fang";

		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.uniqueType = "MassiveClaw";
		
		secondaryWeaponSlot = new Hero.EquipItemDef();
		secondaryWeaponSlot.uniqueType = "MassiveBite";
		
	
		
		activeSpells = new HashMap<String, Integer>();
		activeSpells.put("Stalactites"		, 1);
		activeSpells.put("IcyBreath"		, 1);
		activeSpells.put("CrushingKill"		, 1);

		traits = new Trait.Name[] {Trait.Name.ColdBlooded};	

	}
}
