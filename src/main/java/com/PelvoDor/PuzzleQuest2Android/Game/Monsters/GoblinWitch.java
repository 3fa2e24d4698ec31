package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class GoblinWitch extends MonsterDef {

    public GoblinWitch() {
        name = "GoblinWitch";
        texttag = "GOBLINWITCH";
        portrait = "portrait_GoblinWitch";
        polysprite = "GoblinWitch";
        baseWidth = 64;
        spriteHeight = 176;
        voice = "goblinwitch";

        minLevel = 3;
        maxLevel = 13;
        minLevelBelowPlayer = 0;
        maxLevelAbovePlayer = 0;

        baseHitPoints = 21;
        hitPointsPerLevel = 4;
        _class = null;
        randomizationWeight = 1;
        moveIntelligence = 50;

        strength = 1;
        agility = 5;
        stamina = 1;
        intelligence = 1;
        morale = 5;

        attackBonusPerLevel = 0;

        naturalArmour = 0;

        experiencePerHP = 6.8f;

        gold = true;
        catalystItem = "amber";

        primaryWeaponSlot = new Hero.EquipItemDef();
        // Both weapon slots use the same "$RANDOM_WEAPON_TYPES" string as baseType instead of a
        // named item, with chances of 0.10f and 0.05f. As float literals widened to double, these
        // are stored as about 0.1000000015 and 0.0500000007.
        primaryWeaponSlot.baseType = "$RANDOM_WEAPON_TYPES";
        primaryWeaponSlot.race = "*";
        primaryWeaponSlot.rarity = "*";
        primaryWeaponSlot.chance = 0.10f;

        secondaryWeaponSlot = new Hero.EquipItemDef();
        secondaryWeaponSlot.baseType = "$RANDOM_WEAPON_TYPES";
        secondaryWeaponSlot.race = "*";
        secondaryWeaponSlot.rarity = "*";
        secondaryWeaponSlot.chance = 0.05f;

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

        // Three spells, each mapped to 1; Zap is the only one GoblinWitchEasy keeps.
        activeSpells = new HashMap<String, Integer>();
        activeSpells.put("Slink", 1);
        activeSpells.put("Zap", 1);
        activeSpells.put("Charm", 1);
    }
}
