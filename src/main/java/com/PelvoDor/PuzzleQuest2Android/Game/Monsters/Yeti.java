/*
 * Describes the Yeti monster: the constructor sets the inherited MonsterDef fields, two unique
 * weapon slots, three spells and the ColdBlooded trait, and, alone among these definitions, marks
 * it as a boss with per-colour mana caps.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;

import java.util.HashMap;

public class Yeti extends MonsterDef
{
		
	public Yeti() 
	{
		// Basic Info
		name = "Yeti";
		texttag = "YETI";
		portrait = "portrait_Yeti";
		polysprite = "Yeti";

		baseWidth = 160;
		spriteHeight = 256;
		
		voice = "yeti";
		minLevel = 9;
		// Its level window, 9 to 50, spans 41 levels.
		maxLevel = 50;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 35;
		hitPointsPerLevel = 5.0f;
		_class = null;
		randomizationWeight = 50;
		moveIntelligence = 2;
		strength = 14;
		agility = 2;
		stamina = 2;
		intelligence = 2;
		morale = 2;
		attackBonusPerLevel = 0.0f;
		boss = true;
		// Red mana is capped at 65 while the other four colours are capped at 50; no other
		// definition here sets these caps.
		maxRedMana = 65;
		maxGreenMana = 50;
		maxBlueMana = 50;
		maxYellowMana = 50;
		maxBlackMana = 50;
		naturalArmour = 25;
		experiencePerHP = 34.2f;
		catalystItem = "fang";

		
		// Add in specific weapons to use
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.uniqueType = "MassiveClaw";
		
		secondaryWeaponSlot = new Hero.EquipItemDef();
		secondaryWeaponSlot.uniqueType = "MassiveBite";
		
		// Add Spells
		activeSpells = new HashMap<String, Integer>();
		activeSpells.put("Stalactites", 1);
		activeSpells.put("IcyBreath", 1);
		activeSpells.put("CrushingKill", 1);
		
		// Add Traits
		traits = new Trait.Name[]{Trait.Name.ColdBlooded};

}
}
