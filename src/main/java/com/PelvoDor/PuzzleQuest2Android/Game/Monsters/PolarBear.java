/*
 * Defines the polar bear monster as fixed data. The constructor assigns inherited MonsterDef
 * fields, including the largest sprite, move intelligence and natural armour in this set. It fills
 * two weapon slots by unique type and adds a two-spell map.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class PolarBear extends MonsterDef {

    public PolarBear() {
        // Init data
        name = "PolarBear";
        texttag = "POLARBEAR";
        portrait = "portrait_PolarBear";
        polysprite = "PolarBear";
        baseWidth = 128;
        // Height 256 is the only sprite height in this set above 176.
        spriteHeight = 256;

        voice = "polarbear";

        minLevel = 5;
        maxLevel = 20;
        minLevelBelowPlayer = 0;
        maxLevelAbovePlayer = 0;
        baseHitPoints = 23;
        hitPointsPerLevel = 4.0f;
        _class = null;
        randomizationWeight = 10;
        // Move intelligence 50 is far above the 1 to 5 used by every other type here.
        moveIntelligence = 50;
        strength = 6;
        agility = 1;
        stamina = 7;
        intelligence = 1;
        morale = 1;
        attackBonusPerLevel = 0.0f;
        // Natural armour 20 is the highest in this set; the rabid wolves use 10 or 15 and the orcs
        // 0.
        naturalArmour = 20;
        experiencePerHP = 10.6f;
        catalystItem = "fang";

        // Equip Slots
        primaryWeaponSlot = new Hero.EquipItemDef();
        // Both weapon slots are named by uniqueType, with no base type, race or rarity.
        primaryWeaponSlot.uniqueType = "PolarBearClaw";
        secondaryWeaponSlot = new Hero.EquipItemDef();
        secondaryWeaponSlot.uniqueType = "CrushingBite";

        // Active Spells
        activeSpells = new HashMap<String, Integer>();
        activeSpells.put("ClawAssault", 1);
        activeSpells.put("Bearhug", 1);
    }

}
