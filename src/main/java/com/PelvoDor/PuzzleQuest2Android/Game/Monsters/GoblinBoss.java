/*
 * Describes one monster kind as data. Its no-argument constructor overwrites fields inherited from
 * MonsterDef with fixed identity, level, stat, loot, gear and spell values, and the class has no
 * methods of its own. Java runs the MonsterDef constructor first, so every value set here replaces
 * whatever that constructor assigned.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class GoblinBoss extends MonsterDef {

    public GoblinBoss() {
        name = "GoblinBoss";
        texttag = "GOBLINBOSS";
        portrait = "portrait_GoblinBoss";
        polysprite = "GoblinBoss";
        baseWidth = 92;
        spriteHeight = 176;
        voice = "goblinboss";

        minLevel = 6;
        maxLevel = 26;
        minLevelBelowPlayer = 0;
        maxLevelAbovePlayer = 0;

        baseHitPoints = 24;
        hitPointsPerLevel = 4;
        _class = null;
        randomizationWeight = 1;
        moveIntelligence = 10;

        strength = 7;
        agility = 7;
        stamina = 1;
        intelligence = 2;
        morale = 1;

        attackBonusPerLevel = 0;

        naturalArmour = 15;

        experiencePerHP = 9.9f;

        gold = true;
        catalystItem = "amber";

        // Each equipment slot gets a fresh EquipItemDef, and race and rarity are "*" throughout.
        // secondaryWeaponSlot is never assigned, so it keeps whatever MonsterDef gives it.
        primaryWeaponSlot = new Hero.EquipItemDef();
        primaryWeaponSlot.baseType = "BattleAxe";
        primaryWeaponSlot.race = "*";
        primaryWeaponSlot.rarity = "*";
        primaryWeaponSlot.chance = 1.0;

        bootsSlot = new Hero.EquipItemDef();
        bootsSlot.baseType = "PaddedClothBoots";
        bootsSlot.race = "*";
        bootsSlot.rarity = "*";
        bootsSlot.chance = 0.25;

        helmSlot = new Hero.EquipItemDef();
        helmSlot.baseType = "PaddedClothHelmet";
        helmSlot.race = "*";
        helmSlot.rarity = "*";
        helmSlot.chance = 0.25;

        armourSlot = new Hero.EquipItemDef();
        armourSlot.baseType = "PaddedClothArmour";
        armourSlot.race = "*";
        armourSlot.rarity = "*";
        armourSlot.chance = 0.25;

        // A new HashMap is built per instance, so GoblinBoss objects never share one spell map;
        // each of the three entries maps to 1.
        activeSpells = new HashMap<String, Integer>();
        activeSpells.put("Slink", 1);
        activeSpells.put("Belter", 1);
        activeSpells.put("Gnaw", 1);
    }
}
