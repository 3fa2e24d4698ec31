/*
 * Describes the VampireLord monster: the constructor fills the inherited MonsterDef fields,
 * keeping Vampire's fangs and its first two spells but with higher levels and stats, Master-rarity
 * Dark Elven plate armour, boots and helmet, two extra spells and one trait.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;

import java.util.HashMap;

public class VampireLord extends MonsterDef
{
		
	public VampireLord() 
	{
		// Basic Info
		name = "VampireLord";
		texttag = "VAMPIRELORD";
		portrait = "portrait_VampireLord";
		polysprite = "VampireLord";

		baseWidth = 92;
		spriteHeight = 176;
		
		voice = "vampirelord";
		// Its level window, 26 to 46, starts nine levels above Vampire's 17 to 37 and keeps the
		// same twenty-level width.
		minLevel = 26;
		maxLevel = 46;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 43;
		hitPointsPerLevel = 4.0f;
		_class = null;
		randomizationWeight = 5;
		moveIntelligence = 2;
		strength = 10;
		agility = 15;
		stamina = 10;
		intelligence = 10;
		morale = 10;
		attackBonusPerLevel = 0.0f;
		naturalArmour = 0;
		experiencePerHP = 10.0f;
		gold = true;
		catalystItem = "emerald";
		
		// Add in specific weapons to use
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.uniqueType = "VampireFangs";
		
		armourSlot = new Hero.EquipItemDef();
		armourSlot.baseType = "PlatemailArmour";
		armourSlot.race = "DarkElven";
		armourSlot.rarity = "Master";
		
		bootsSlot = new Hero.EquipItemDef();
		bootsSlot.baseType = "PlateBoots";
		bootsSlot.race = "DarkElven";
		bootsSlot.rarity = "Master";
		
		helmSlot = new Hero.EquipItemDef();
		helmSlot.baseType = "PlateHelmet";
		helmSlot.race = "DarkElven";
		helmSlot.rarity = "Master";
		
		// Add Spells
		activeSpells = new HashMap<String, Integer>();
		activeSpells.put("RaiseDead", 1);
		activeSpells.put("BloodDrain", 1);
		activeSpells.put("Charm", 1);
		activeSpells.put("BatSwarm", 1);
		
		// Add Traits
		traits = new Trait.Name[]{Trait.Name.SkullFeeder};

}
}
