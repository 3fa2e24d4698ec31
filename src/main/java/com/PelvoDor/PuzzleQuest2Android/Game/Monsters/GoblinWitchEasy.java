package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class GoblinWitchEasy extends MonsterDef {

    public GoblinWitchEasy() {
        name = "GoblinWitchEasy";
        texttag = "GOBLINWITCH";
        portrait = "portrait_GoblinWitch";
        sprite = "GoblinWitch";
        polysprite = "GoblinWitch";
        baseWidth = 64;
        spriteHeight = 176;
        voice = "goblinwitch";

        // The bounds 1 and 4 overlap GoblinWitch's 3 and 13 at levels 3 and 4.
        minLevel = 1;
        maxLevel = 4;
        minLevelBelowPlayer = 0;
        maxLevelAbovePlayer = 0;

        baseHitPoints = 17;
        hitPointsPerLevel = 4;
        _class = null;
        randomizationWeight = 1;
        // moveIntelligence 25 is half of GoblinWitch's 50, and agility and morale are lower than
        // its 5 each.
        moveIntelligence = 25;

        strength = 1;
        agility = 2;
        stamina = 1;
        intelligence = 1;
        morale = 1;

        attackBonusPerLevel = 0;

        naturalArmour = 0;

        experiencePerHP = 9.3f;

        gold = true;
        catalystItem = "amber";

        primaryWeaponSlot = new Hero.EquipItemDef();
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

        // Zap is the only spell, mapped to 1; unlike every other goblin in these files there is no
        // Slink entry.
        activeSpells = new HashMap<String, Integer>();
        activeSpells.put("Zap", 1);
    }
}
