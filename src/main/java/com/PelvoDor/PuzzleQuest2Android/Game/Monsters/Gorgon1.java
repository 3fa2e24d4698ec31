package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class Gorgon1 extends MonsterDef {

    public Gorgon1() {
        name = "Gorgon1";
        texttag = "GORGON1";
        portrait = "portrait_Gorgon1";
        polysprite = "Gorgon1";
        baseWidth = 64;
        spriteHeight = 176;
        voice = "gorgon1";

        minLevel = 39;
        maxLevel = 50;
        minLevelBelowPlayer = 0;
        maxLevelAbovePlayer = 0;

        baseHitPoints = 63;
        hitPointsPerLevel = 5;
        _class = null;
        randomizationWeight = 50;
        moveIntelligence = 0;

        strength = 4;
        agility = 4;
        stamina = 4;
        intelligence = 26;
        morale = 26;

        // Among these files, only Gorgon1 and Gorgon2 set boss and the five mana caps, and both
        // use identical values.
        boss = true;
        maxRedMana = 50;
        maxGreenMana = 50;
        maxBlueMana = 50;
        maxYellowMana = 50;
        maxBlackMana = 50;

        // attackBonusPerLevel is 0.1f here, against 0 for the non-boss monsters in these files.
        attackBonusPerLevel = 0.1f;

        naturalArmour = 0;

        experiencePerHP = 25.2f;

        catalystItem = "ruby";

        // Every slot is Legendary Demonic gear with no chance assigned, and secondaryWeaponSlot is
        // left as MonsterDef sets it.
        primaryWeaponSlot = new Hero.EquipItemDef();
        primaryWeaponSlot.baseType = "Halberd";
        primaryWeaponSlot.race = "Demonic";
        primaryWeaponSlot.rarity = "Legendary";

        armourSlot = new Hero.EquipItemDef();
        armourSlot.baseType = "ScalemailArmour";
        armourSlot.race = "Demonic";
        armourSlot.rarity = "Legendary";

        bootsSlot = new Hero.EquipItemDef();
        bootsSlot.baseType = "ScalemailBoots";
        bootsSlot.race = "Demonic";
        bootsSlot.rarity = "Legendary";

        helmSlot = new Hero.EquipItemDef();
        helmSlot.baseType = "ScalemailHelmet";
        helmSlot.race = "Demonic";
        helmSlot.rarity = "Legendary";

        activeSpells = new HashMap<String, Integer>();
        activeSpells.put("Darkness", 1);
        activeSpells.put("DrawMana", 1);
        activeSpells.put("Wrack", 1);
    }
}
