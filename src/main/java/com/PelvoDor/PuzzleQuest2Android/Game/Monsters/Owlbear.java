/*
 * Defines the owlbear monster as fixed data. The constructor assigns inherited MonsterDef fields
 * with strength, agility and stamina all at 13. It fills the primary and secondary weapon slots by
 * unique type and adds a two-spell map.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class Owlbear extends MonsterDef {

    public Owlbear() {
        // Init data
        name = "Owlbear";
        texttag = "OWLBEAR";
        portrait = "portrait_Owlbear";
        polysprite = "Owlbear";
        baseWidth = 92;
        spriteHeight = 176;
        spriteHeight = 176;

        voice = "owlbear";

        // Minimum level 26 is the highest of any type in this set.
        minLevel = 26;
        maxLevel = 46;
        minLevelBelowPlayer = 0;
        maxLevelAbovePlayer = 0;
        baseHitPoints = 43;
        hitPointsPerLevel = 4.0f;
        _class = null;
        randomizationWeight = 1;
        moveIntelligence = 2;
        strength = 13;
        agility = 13;
        stamina = 13;
        intelligence = 2;
        morale = 5;
        attackBonusPerLevel = 0.0f;
        naturalArmour = 0;
        experiencePerHP = 10.0f;
        // Gold is not assigned here, so it keeps its MonsterDef value, and the catalyst is
        // "crystal" rather than the orcs' "pearl".
        catalystItem = "crystal";

        // Equip Slots
        primaryWeaponSlot = new Hero.EquipItemDef();
        // Both weapon slots name a uniqueType instead of base type, race and rarity.
        primaryWeaponSlot.uniqueType = "OwlbearBeak";
        secondaryWeaponSlot = new Hero.EquipItemDef();
        secondaryWeaponSlot.uniqueType = "MassiveClaw";

        // Active Spells
        activeSpells = new HashMap<String, Integer>();
        // Bearhug also appears in PolarBear's spell map.
        activeSpells.put("ActionFocus", 1);
        activeSpells.put("Bearhug", 1);
    }

}
