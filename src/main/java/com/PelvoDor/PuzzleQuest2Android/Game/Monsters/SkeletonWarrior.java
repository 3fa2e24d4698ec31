package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;

import java.util.HashMap;

public class SkeletonWarrior extends MonsterDef
	{
	/**
	 * Follows the Skeleton layout with a higher level range and stronger stats. Scalemail replaces
	 * leather, the weapon is a BattleAxe, and BattleCry is added.
	 */
	public SkeletonWarrior()
		{
		name = "SkeletonWarrior";						// Resource name
		texttag = "SKELETONWARRIOR";					// Resource name to checking name, etc.
		portrait = "portrait_SkeletonWarrior";			// This should be the graphic name for the portrait.
		polysprite = "SkeletonWarrior";

		baseWidth = 128;					// This is the width of a base tile		
		spriteHeight = 243;
		voice = "skeletonwarrior";

		minLevel = 10;
		maxLevel = 30;

		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;

		baseHitPoints = 26;	
		hitPointsPerLevel =  4.0f;

		_class = null;

		randomizationWeight = 7;

		moveIntelligence = 2;

		strength = 6;
		agility = 5;
		stamina = 6;
		intelligence = 1;
		morale = 5;
		
		attackBonusPerLevel = 0f;

		naturalArmour = 5;

		experiencePerHP = 10.5f; 

		gold = true;
	
		catalystItem = "emerald";
		
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.baseType = "BattleAxe";
	
		bootsSlot = new Hero.EquipItemDef();
		bootsSlot.baseType = "ScalemailBoots";
		
		armourSlot = new Hero.EquipItemDef();
		armourSlot.baseType = "ScalemailArmour";
		

		// List of starting active spells
		activeSpells = new HashMap<String, Integer>();
		// HashMap does not keep order. Each key maps to 1.
		activeSpells.put("RaiseDead",1);
		activeSpells.put("BattleCry",1);

		// List of traits
		traits = new Trait.Name[] { Trait.Name.Reanimation
		};
		
		}
	}
