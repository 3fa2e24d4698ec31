package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class Gorgon2 extends MonsterDef {

    public Gorgon2() {
        name = "Gorgon2";
        texttag = "GORGON2";
        portrait = "portrait_Gorgon2";
        polysprite = "Gorgon2";
        baseWidth = 160;
        spriteHeight = 406;
        voice = "gorgon2";

        minLevel = 40;
        maxLevel = 50;
        minLevelBelowPlayer = 0;
        maxLevelAbovePlayer = 0;

        baseHitPoints = 65;
        hitPointsPerLevel = 6;
        _class = null;
        randomizationWeight = 50;
        moveIntelligence = 0;

        strength = 13;
        agility = 13;
        stamina = 13;
        intelligence = 13;
        morale = 49;

        boss = true;
        maxRedMana = 50;
        maxGreenMana = 50;
        maxBlueMana = 50;
        maxYellowMana = 50;
        maxBlackMana = 50;

        attackBonusPerLevel = 0.1f;

        naturalArmour = 0;

        experiencePerHP = 24f;

        catalystItem = "ruby";

        // Both weapon slots set only uniqueType, to the same value, leaving baseType, race, rarity
        // and chance at EquipItemDef's defaults. No armour, boots or helm slot is assigned.
        primaryWeaponSlot = new Hero.EquipItemDef();
        primaryWeaponSlot.uniqueType = "TransformingWeapon";

        secondaryWeaponSlot = new Hero.EquipItemDef();
        secondaryWeaponSlot.uniqueType = "TransformingWeapon";

        activeSpells = new HashMap<String, Integer>();
        activeSpells.put("Darkness", 1);
        activeSpells.put("Subjugate", 1);
        activeSpells.put("Destroyer", 1);
        activeSpells.put("SkullCrusher", 1);
    }
}
