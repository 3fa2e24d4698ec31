/*
 * Defines the giant rabid wolf as fixed data. The constructor assigns inherited MonsterDef fields,
 * several of which differ from every other type in this set. It fills two weapon slots by unique
 * type and adds a three-spell map.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class RabidGiantTundraWolf extends MonsterDef {

    public RabidGiantTundraWolf() {
        // Init data
        name = "RabidGiantTundraWolf";
        texttag = "RABIDGIANTTUNDRAWOLF";
        portrait = "portrait_RabidGiantTundraWolf";
        polysprite = "RabidGiantTundraWolf";
        baseWidth = 128;
        spriteHeight = 176;

        voice = "rabidgianttundrawolf";

        minLevel = 20;
        maxLevel = 40;
        // Only this type sets non-zero minLevelBelowPlayer and maxLevelAbovePlayer, here 2 and 3.
        minLevelBelowPlayer = 2;
        maxLevelAbovePlayer = 3;
        baseHitPoints = 31;
        // Hit points per level 5.0f exceeds the 4.0f used by every other type here.
        hitPointsPerLevel = 5.0f;
        _class = null;
        randomizationWeight = 1;
        moveIntelligence = 2;
        strength = 5;
        agility = 1;
        stamina = 2;
        intelligence = 1;
        morale = 3;
        // Attack bonus 0.2f per level matches OrcWolfMasterBlark; the other types use 0.
        attackBonusPerLevel = 0.2f;
        naturalArmour = 15;
        experiencePerHP = 9.0f;
        catalystItem = "fang";

        // Equip Slots
        primaryWeaponSlot = new Hero.EquipItemDef();
        // RabidCrushingBite replaces the RabidBite used by the smaller rabid wolves, with Claw
        // kept as the second slot.
        primaryWeaponSlot.uniqueType = "RabidCrushingBite";
        secondaryWeaponSlot = new Hero.EquipItemDef();
        secondaryWeaponSlot.uniqueType = "Claw";

        // Active Spells
        activeSpells = new HashMap<String, Integer>();
        // Howl, FearsomeHowl and FumbleHex each map to 1.
        activeSpells.put("Howl", 1);
        activeSpells.put("FearsomeHowl", 1);
        activeSpells.put("FumbleHex", 1);
    }

}
