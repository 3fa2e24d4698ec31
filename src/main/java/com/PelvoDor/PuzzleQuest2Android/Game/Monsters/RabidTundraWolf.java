/*
 * Defines the base rabid tundra wolf as fixed data. The constructor assigns inherited MonsterDef
 * fields, with strength and stamina 9 leading. It fills two weapon slots by unique type and adds a
 * two-spell map. RabidTundraWolfFluffy reuses this type's portrait, polysprite and voice strings.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class RabidTundraWolf extends MonsterDef {

    public RabidTundraWolf() {
        // Init data
        name = "RabidTundraWolf";
        texttag = "RABIDTUNDRAWOLF";
        portrait = "portrait_RabidTundraWolf";
        polysprite = "RabidTundraWolf";
        baseWidth = 92;
        spriteHeight = 176;

        voice = "rabidtundrawolf";

        minLevel = 11;
        maxLevel = 31;
        minLevelBelowPlayer = 0;
        maxLevelAbovePlayer = 0;
        baseHitPoints = 27;
        hitPointsPerLevel = 4.0f;
        _class = null;
        randomizationWeight = 1;
        // Move intelligence 5 is the highest here apart from PolarBear's 50.
        moveIntelligence = 5;
        strength = 9;
        agility = 3;
        stamina = 9;
        intelligence = 2;
        morale = 2;
        attackBonusPerLevel = 0.0f;
        // Natural armour 10 is shared with RabidTundraWolfFluffy.
        naturalArmour = 10;
        experiencePerHP = 9.8f;
        catalystItem = "fang";

        // Equip Slots
        primaryWeaponSlot = new Hero.EquipItemDef();
        // RabidBite and Claw are also the weapons of RabidTundraWolfFluffy.
        primaryWeaponSlot.uniqueType = "RabidBite";
        secondaryWeaponSlot = new Hero.EquipItemDef();
        secondaryWeaponSlot.uniqueType = "Claw";

        // Active Spells
        activeSpells = new HashMap<String, Integer>();
        activeSpells.put("Howl", 1);
        // Plague appears only in this type's spell map.
        activeSpells.put("Plague", 1);
    }

}
