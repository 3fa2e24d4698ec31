/*
 * Builds a boss monster definition whose constructor fills inherited MonsterDef fields: a level
 * band of 35 to 50, stamina-heavy stats, natural armour of 100, per-colour mana caps, two
 * identical unique weapons and two spells.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;
import com.PelvoDor.PuzzleQuest2Android.PQ2;

import java.util.HashMap;

public class BlackIronGolem extends MonsterDef
{
	public BlackIronGolem()
	{
		name				= "BlackIronGolem";
		texttag				= "BLACKIRONGOLEM";
		portrait			= "portrait_BlackIronGolem";
		polysprite			= "BlackIronGolem";
		baseWidth			= 160;
		spriteHeight		= 256;
		voice				="blackirongolem";
		
		minLevel			= 35;
		maxLevel			= 50;

		minLevelBelowPlayer	= 0;
		maxLevelAbovePlayer	= 0;
		
		baseHitPoints		= 56;
		hitPointsPerLevel	= 5;
		
		_class				= null;
		
		randomizationWeight	= 50;

		moveIntelligence	= 1;

		strength			= 3;
		agility				= 2;
		stamina				= 25;
		intelligence		= 2;
		morale				= 26;
		
		boss				= true;
		
		// The red mana cap is 65 while the other four colours are 50. Definitions that skip these
		// five fields keep MonsterDef's values for them.
		maxRedMana			= 65;
		maxGreenMana		= 50;
		maxBlueMana			= 50;
		maxYellowMana		= 50;
		maxBlackMana		= 50;
		
		attackBonusPerLevel = 0.1f;
		
		naturalArmour	= 100;
		
		experiencePerHP		= 25.2f;	
		
		catalystItem = "crystal";
		
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.uniqueType = "GreatIronFist";
		
		// The secondary slot repeats the same uniqueType but in a separate EquipItemDef object.
		secondaryWeaponSlot = new Hero.EquipItemDef();
		secondaryWeaponSlot.uniqueType = "GreatIronFist";
		
		
		activeSpells = new HashMap<String, Integer>();
		activeSpells.put("CrushingKill"		, 1);
		activeSpells.put("BreathePoison"	, 1);
		
		// With PQ2.DEBUG_CHEATS on, traits is never assigned here, so it keeps MonsterDef's value
		// instead of holding Invulnerable.
		if ( !PQ2.DEBUG_CHEATS )
			traits = new Trait.Name[] {Trait.Name.Invulnerable};	

	}
}
