package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class GoblinWizard extends MonsterDef {

    public GoblinWizard() {
        name = "GoblinWizard";
        texttag = "GOBLINWIZARD";
        portrait = "portrait_GoblinWizard";
        polysprite = "GoblinWizard";
        baseWidth = 64;
        spriteHeight = 176;
        voice = "goblinwizard";

        minLevel = 5;
        maxLevel = 15;
        minLevelBelowPlayer = 0;
        maxLevelAbovePlayer = 0;

        baseHitPoints = 23;
        hitPointsPerLevel = 4;
        _class = null;
        randomizationWeight = 1;
        moveIntelligence = 5;

        strength = 1;
        agility = 7;
        stamina = 1;
        intelligence = 6;
        morale = 1;

        attackBonusPerLevel = 0;

        naturalArmour = 0;

        experiencePerHP = 9.1f;

        gold = true;
        catalystItem = "amber";

        // secondaryWeaponSlot is left unassigned, so it keeps whatever MonsterDef sets before this
        // constructor body runs.
        primaryWeaponSlot = new Hero.EquipItemDef();
        primaryWeaponSlot.baseType = "SpellStaff";
        primaryWeaponSlot.race = "*";
        primaryWeaponSlot.rarity = "*";
        primaryWeaponSlot.chance = 1.0;

        bootsSlot = new Hero.EquipItemDef();
        bootsSlot.baseType = "PaddedClothBoots";
        bootsSlot.race = "*";
        bootsSlot.rarity = "*";
        bootsSlot.chance = 0.05f;

        helmSlot = new Hero.EquipItemDef();
        helmSlot.baseType = "PaddedClothHelmet";
        helmSlot.race = "*";
        helmSlot.rarity = "*";
        helmSlot.chance = 0.05f;

        armourSlot = new Hero.EquipItemDef();
        armourSlot.baseType = "PaddedClothArmour";
        armourSlot.race = "*";
        armourSlot.rarity = "*";
        armourSlot.chance = 0.05f;

        // Three spells, each mapped to 1, held in a map created per instance.
        activeSpells = new HashMap<String, Integer>();
        activeSpells.put("Slink", 1);
        activeSpells.put("MageStrike", 1);
        activeSpells.put("WildMana", 1);
    }
}
