/*
 * Configures a giant tundra wolf MonsterDef for levels 25 to 35, with strength and stamina at 18,
 * natural armour 15 and two uniqueType weapon slots. Its moveIntelligence is set to 50, far above
 * the values of 10 or less in the other entries here.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class GiantTundraWolf extends MonsterDef
{
	public GiantTundraWolf()
	{
		name = "GiantTundraWolf";
		texttag = "GIANTTUNDRAWOLF";
		portrait = "portrait_GiantTundraWolf";
		polysprite = "GiantTundraWolf";
		baseWidth = 128;
		spriteHeight = 176;
		voice = "gianttundrawolf";
		minLevel = 25;
		maxLevel = 35;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 41;
		hitPointsPerLevel = 4.0f;
		_class = null;
		randomizationWeight = 1;
		moveIntelligence = 50;
		strength = 18;
		agility = 3;
		stamina = 18;
		intelligence = 2;
		morale = 3;	
		attackBonusPerLevel = 0.0f;
		naturalArmour = 15;
		experiencePerHP = 10.0f;	
		catalystItem = "fang";	


		//---- Inventory and equipment ----

		primaryWeaponSlot = new Hero.EquipItemDef();
		// Primary and secondary weapons both use uniqueType, with different names: CrushingBite
		// and Claw.
		primaryWeaponSlot.uniqueType = "CrushingBite";

		secondaryWeaponSlot = new Hero.EquipItemDef();
		secondaryWeaponSlot.uniqueType = "Claw";

		activeSpells = new HashMap<String, Integer>(); 
		activeSpells.put("Howl", 1);
		activeSpells.put("FearsomeHowl", 1);					
	}   	
}
