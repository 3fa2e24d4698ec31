package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class GoblinEasy extends MonsterDef {

    public GoblinEasy() {
        name = "GoblinEasy";
        texttag = "GOBLIN";
        portrait = "portrait_Goblin";
        sprite = "Goblin";
        polysprite = "Goblin";
        baseWidth = 64;
        spriteHeight = 176;
        voice = "goblin";

        minLevel = 1;
        maxLevel = 3;
        minLevelBelowPlayer = 0;
        maxLevelAbovePlayer = 0;

        baseHitPoints = 12;
        hitPointsPerLevel = 4;
        _class = null;
        randomizationWeight = 1;
        moveIntelligence = 100;

        strength = 1;
        agility = 1;
        stamina = 1;
        intelligence = 1;
        morale = 1;

        attackBonusPerLevel = 0;

        naturalArmour = 0;

        experiencePerHP = 12.3f;

        gold = true;
        catalystItem = "amber";

        primaryWeaponSlot = new Hero.EquipItemDef();
        primaryWeaponSlot.baseType = "ShortSword";
        primaryWeaponSlot.race = "*";
        primaryWeaponSlot.rarity = "*";
        primaryWeaponSlot.chance = 1.0;

        bootsSlot = new Hero.EquipItemDef();
        bootsSlot.baseType = "PaddedClothBoots";
        bootsSlot.race = "*";
        bootsSlot.rarity = "*";
        // The 0.05f literals are float constants widened to the double field chance, so the stored
        // value is about 0.0500000007 rather than exactly 0.05. The weapon slot's 1.0 is a double
        // literal and is exact.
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

        // Two spells, each mapped to 1, in a map created fresh for every instance.
        activeSpells = new HashMap<String, Integer>();
        activeSpells.put("Slink", 1);
        activeSpells.put("SneakAttack", 1);
    }
}
