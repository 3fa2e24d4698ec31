/*
 * Defines a Ghoul MonsterDef with literal stats for levels 13 to 33, weight 7, one unique BoneClaw
 * weapon slot, three spells and the Reanimation trait. No armour, helm, boots or secondary weapon
 * slot is set.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;

import java.util.HashMap;

public class Ghoul extends MonsterDef
{
	public Ghoul()
	{
		name = "Ghoul";
		texttag = "GHOUL";
		portrait = "portrait_Ghoul";
		polysprite = "Ghoul";
		baseWidth = 64;
		spriteHeight = 176;
		voice = "ghoul";
		minLevel = 13;
		maxLevel = 33;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 25;
		hitPointsPerLevel = 4.0f;
		_class = null;
		randomizationWeight = 7;
		moveIntelligence = 3;
		strength = 4;
		agility = 7;
		stamina = 8;
		intelligence = 1;
		morale = 4;	
		attackBonusPerLevel = 0.0f;
		naturalArmour = 0;
		experiencePerHP = 11.4f;
		gold = true;	
		catalystItem = "emerald";	


		//---- Inventory and equipment ----

		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.uniqueType = "BoneClaw";


		// Three spells, each mapped to 1.
		activeSpells = new HashMap<String, Integer>(); 
		activeSpells.put("RaiseDead", 1);
		activeSpells.put("Banestones", 1);
		activeSpells.put("Slime", 1);

		// Reanimation appears here alongside the RaiseDead spell above, as it does in
		// GiantSkeleton.
		traits = new Trait.Name[] {
			Trait.Name.Reanimation
		};			
	}   	
}
