/*
 * Configures the Lich monster definition: the constructor fills MonsterDef fields with its stats,
 * a level range of 20 to 35, a weapon plus armour, boots and helm, two spells and the Reanimation
 * trait.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;

import java.util.HashMap;

public class Lich extends MonsterDef {
	public Lich() {
		super();
		name = "Lich";
		texttag = "LICH";
		portrait = "portrait_Lich";
		polysprite = "Lich";
		baseWidth = 92;
		spriteHeight = 176;
		voice = "lich";
		minLevel = 20;
		maxLevel = 35;
		minLevelBelowPlayer = 0;
		maxLevelAbovePlayer = 0;
		baseHitPoints = 35;
		hitPointsPerLevel = 4.0f;
		_class = null;
		randomizationWeight = 5;
		moveIntelligence = 1;
		strength = 2;
		agility = 2;
		stamina = 2;
		intelligence = 29;
		morale = 2;
		attackBonusPerLevel = 0.0f;
		naturalArmour = 20;
		experiencePerHP = 10.9f;
		gold = true;
		
		catalystItem = "emerald";
		
		// Unlike the armour pieces below, the weapon uses race Elven and rarity Magical.
		primaryWeaponSlot = new Hero.EquipItemDef();
		primaryWeaponSlot.baseType = "SpellStaff";
		primaryWeaponSlot.race = "Elven";
		primaryWeaponSlot.rarity = "Magical";
		
		// The armour, boots and helm slots each get their own EquipItemDef object, all with race
		// BlackIron and rarity Master, so they differ only in baseType.
		armourSlot = new Hero.EquipItemDef();
		armourSlot.baseType = "PlatemailArmour";
		armourSlot.race = "BlackIron";
		armourSlot.rarity = "Master";
		bootsSlot = new Hero.EquipItemDef();
		bootsSlot.baseType = "PlateBoots";
		bootsSlot.race = "BlackIron";
		bootsSlot.rarity = "Master";
		helmSlot = new Hero.EquipItemDef();
		helmSlot.baseType = "PlateHelmet";
		helmSlot.race = "BlackIron";
		helmSlot.rarity = "Master";
		
		activeSpells = new HashMap<String, Integer>();
		
		activeSpells.put( "RaiseDead", 1 );
		activeSpells.put( "ExplosiveMana", 1 );
		
		traits = new Trait.Name[] { Trait.Name.Reanimation, };
	}
}
