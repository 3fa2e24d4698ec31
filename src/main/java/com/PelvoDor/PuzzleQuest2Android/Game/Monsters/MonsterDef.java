/*
 * Holds the data of one monster type as public fields with no methods; the subclasses call this
 * constructor and then overwrite the fields they need, and any field they skip keeps the default
 * declared here.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class MonsterDef
{
	public String name;
	public String texttag;
	public String portrait;
	public String polysprite;
	public String sprite = null;
	public int baseWidth;
	public int spriteHeight;
	public String voice;
	public int minLevel;
	public int maxLevel;
	public int minLevelBelowPlayer;
	public int maxLevelAbovePlayer;
	public int baseHitPoints;
	public float hitPointsPerLevel;
	public String _class; // java reserved word
	public int randomizationWeight;
	public int moveIntelligence = 0;
	/**
	 * Stats default to 1, so a subclass that omits one still gets 1 rather than 0.
	 */
	public int strength = 1;
	public int agility = 1;
	public int stamina = 1;
	public int intelligence = 1;
	public int morale = 1;
	public boolean boss;
	/**
	 * Each mana cap defaults to 20; GreenDragon raises all five to 50.
	 */
	public int maxRedMana = 20;
	public int maxGreenMana = 20;
	public int maxBlueMana = 20;
	public int maxYellowMana = 20;
	public int maxBlackMana = 20;
	public float attackBonusPerLevel;
	public int naturalArmour;
	public String catalystItem;
	public float experiencePerHP;
	public boolean gold;
	public Hero.EquipItemDef primaryWeaponSlot;
	public Hero.EquipItemDef secondaryWeaponSlot;
	public Hero.EquipItemDef armourSlot;
	public Hero.EquipItemDef helmSlot;
	public Hero.EquipItemDef bootsSlot;
	public Hero.EquipItemDef equipmentSlot;
	/**
	 * Object fields such as the slots, activeSpells, knownSpells and traits stay null unless a
	 * subclass assigns them.
	 */
	public HashMap<String, Integer> activeSpells;
	public ArrayList<String> knownSpells;
	public Trait.Name[] traits;
	public boolean disableLootDrops;
	public boolean neverStarts = false;
};
