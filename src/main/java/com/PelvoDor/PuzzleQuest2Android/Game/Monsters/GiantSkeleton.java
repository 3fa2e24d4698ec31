/*
 * Sets up a giant skeleton MonsterDef with literal stats for levels 14 to 34 and a 128-wide sprite
 * that reuses the Skeleton portrait and voice. It has three baseType equipment slots, two spells
 * and the Reanimation trait. Strength 8 is its highest stat.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;

import java.util.HashMap;

public class GiantSkeleton extends MonsterDef
{
	public GiantSkeleton()
	{
		name = "GiantSkeleton";
		texttag = "GIANTSKELETON";
		// The portrait and voice point at the plain skeleton names, while polysprite names
		// GiantSkeleton.
		portrait = "portrait_Skeleton";
		polysprite = "GiantSkeleton";
		baseWidth = 128;
		spriteHeight = 243;
		voice = "skeleton";
		minLevel = 14;
		maxLevel = 34;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 28;
		hitPointsPerLevel = 4.0f;
		_class = null;
		randomizationWeight = 7;
		moveIntelligence = 3;
		strength = 8;
		agility = 7;
		stamina = 7;
		intelligence = 1;
		morale = 7;	
		attackBonusPerLevel = 0.0f;
		naturalArmour = 0;
		experiencePerHP = 11.7f;
		gold = true;
		catalystItem = "emerald";	

		//---- Inventory and equipment ----

		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.baseType = "Claymore";

		bootsSlot = new Hero.EquipItemDef();
		bootsSlot.baseType = "ScalemailBoots";

		armourSlot = new Hero.EquipItemDef();
		armourSlot.baseType = "ScalemailArmour";

		// Two spells, each with value 1.
		activeSpells = new HashMap<String, Integer>(); 
		activeSpells.put("RaiseDead", 1);
		activeSpells.put("Besiege", 1);					

		traits = new Trait.Name[] {
			Trait.Name.Reanimation
		};	
	}   	
}
