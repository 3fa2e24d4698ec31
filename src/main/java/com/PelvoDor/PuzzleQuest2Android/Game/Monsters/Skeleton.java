package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;

import java.util.HashMap;

public class Skeleton extends MonsterDef
	{
	public Skeleton()
		{
		name = "Skeleton";						// Resource name
		texttag = "SKELETON";					// Resource name to checking name, etc.
		portrait = "portrait_Skeleton";			// This should be the graphic name for the portrait.
		polysprite = "Skeleton";

		baseWidth = 128;					// This is the width of a base tile		
		spriteHeight = 243;
		voice = "skeleton";

		minLevel = 5;
		maxLevel = 25;

		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;

		baseHitPoints = 23;	
		hitPointsPerLevel =  4.0f;

		_class = null;

		randomizationWeight = 7;

		moveIntelligence = 3;

		strength = 5;
		agility = 3;
		stamina = 4;
		intelligence = 1;
		morale = 3;
		
		attackBonusPerLevel = 0f;

		naturalArmour = 5;

		experiencePerHP = 9.1f; 

		gold = true;
		
		catalystItem = "emerald";
		
		// The weapon is named by baseType alone, with no race or rarity.
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.baseType = "Claymore";
	
		bootsSlot = new Hero.EquipItemDef();
		bootsSlot.baseType = "LeatherBoots";
		
		armourSlot = new Hero.EquipItemDef();
		armourSlot.baseType = "LeatherArmour";
		

		// List of starting active spells
		activeSpells = new HashMap<String, Integer>();
		// The RaiseDead spell and the Reanimation trait are set separately. Removing one leaves
		// the other in place.
		activeSpells.put("RaiseDead",1);

		// List of traits
		traits = new Trait.Name[]
		{
				Trait.Name.Reanimation
		};
		
		}
	}
