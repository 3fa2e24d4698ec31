/*
 * Describes the Zombie monster: the constructor sets the inherited MonsterDef fields and gives it
 * one PoisonousClaw weapon slot, two spells and the Reanimation trait, with no armour.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;

import java.util.HashMap;

public class Zombie extends MonsterDef
{
		
	public Zombie() 
	{
		// Basic Info
		name = "Zombie";
		texttag = "ZOMBIE";
		portrait = "portrait_Zombie";
		polysprite = "Zombie";

		baseWidth = 64;
		spriteHeight = 176;
		
		voice = "zombie";
		minLevel = 9;
		maxLevel = 29;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 25;
		hitPointsPerLevel = 4.0f;
		_class = null;
		randomizationWeight = 7;
		// moveIntelligence is 5 here, the highest value among these definitions; the others use 1
		// or 2.
		moveIntelligence = 5;
		strength = 9;
		agility = 1;
		stamina = 9;
		intelligence = 1;
		morale = 2;
		attackBonusPerLevel = 0.0f;
		naturalArmour = 0;
		experiencePerHP = 11.7f;
		gold = true;
		catalystItem = "emerald";
		
		// Add in specific weapons to use
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.uniqueType = "PoisonousClaw";
		
		// Add Spells
		activeSpells = new HashMap<String, Integer>();
		// RaiseDead is shared with the Vampire, VampireLord, VampiricMist and Wraith spell maps.
		activeSpells.put("RaiseDead", 1);
		activeSpells.put("WalkItOff", 1);
		
		// Add Traits
		traits = new Trait.Name[]{Trait.Name.Reanimation};

}
}
