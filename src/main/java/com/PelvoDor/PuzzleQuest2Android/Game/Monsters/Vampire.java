/*
 * Describes the Vampire monster: the constructor assigns fixed identity, sprite, level, stat and
 * reward values to fields inherited from MonsterDef, then builds a fangs weapon slot, a Dark Elven
 * armour slot and a map of two spells.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class Vampire extends MonsterDef
{
		
	public Vampire() 
	{
		// Basic Info
		name = "Vampire";
		texttag = "VAMPIRE";
		portrait = "portrait_Vampire";
		polysprite = "Vampire";

		baseWidth = 92;
		spriteHeight = 176;
		
		voice = "vampire";
		minLevel = 17;
		maxLevel = 37;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 27;
		hitPointsPerLevel = 4.0f;
		_class = null;
		randomizationWeight = 5;
		moveIntelligence = 2;
		strength = 8;
		agility = 7;
		stamina = 5;
		intelligence = 7;
		morale = 6;
		attackBonusPerLevel = 0.0f;
		naturalArmour = 0;
		experiencePerHP = 10.6f;
		gold = true;
		catalystItem = "emerald";
		
		// Add in specific weapons to use
		primaryWeaponSlot = new Hero.EquipItemDef();
		// The weapon is named only by uniqueType, whereas the armour slot below is given by base
		// type, race and rarity instead.
		primaryWeaponSlot.uniqueType = "VampireFangs";
		
		armourSlot = new Hero.EquipItemDef();
		armourSlot.baseType = "ScalemailArmour";
		armourSlot.race = "DarkElven";
		armourSlot.rarity = "Magical";
		
		// Add Spells
		activeSpells = new HashMap<String, Integer>();
		activeSpells.put("RaiseDead", 1);
		activeSpells.put("BloodDrain", 1);
		

}
}
