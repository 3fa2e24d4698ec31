/*
 * Describes the VampiricMist monster: the constructor sets the inherited MonsterDef fields and
 * gives it the fangs weapon but no armour slot, three spells and the Intangible trait.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;

import java.util.HashMap;

public class VampiricMist extends MonsterDef
{
		
	public VampiricMist() 
	{
		// Basic Info
		name = "VampiricMist";
		texttag = "VAMPIRICMIST";
		portrait = "portrait_VampiricMist";
		polysprite = "VampiricMist";

		baseWidth = 128;
		spriteHeight = 243;
		
		voice = "vampiricmist";
		minLevel = 27;
		maxLevel = 47;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 30;
		// Hit points grow by only 1.0 per level, against 4.0 for the Vampire variants.
		hitPointsPerLevel = 1.0f;
		_class = null;
		randomizationWeight = 7;
		moveIntelligence = 2;
		strength = 13;
		agility = 6;
		stamina = 1;
		intelligence = 8;
		morale = 18;
		attackBonusPerLevel = 0.0f;
		// Natural armour of 75 is the highest in these definitions; Werewolf has 20, and Yeti and
		// _2HeadedOgre have 25.
		naturalArmour = 75;
		experiencePerHP = 36.0f;
		gold = true;
		catalystItem = "emerald";
		
		// Add in specific weapons to use
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.uniqueType = "VampireFangs";
		
		// Add Spells
		activeSpells = new HashMap<String, Integer>();
		activeSpells.put("RaiseDead", 1);
		activeSpells.put("VampiricTouch", 1);
		activeSpells.put("Engulf", 1);
		
		// Add Traits
		traits = new Trait.Name[]{Trait.Name.Intangible};

	}
}
