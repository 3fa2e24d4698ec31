package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class GoblinFezzin extends MonsterDef {

    public GoblinFezzin() {
        name = "GoblinFezzin";
        texttag = "GOBLIN_FEZZIN";
        portrait = "portrait_Goblin";
        polysprite = "Goblin";
        baseWidth = 64;
        spriteHeight = 176;
        voice = "goblin";

        minLevel = 7;
        maxLevel = 15;
        minLevelBelowPlayer = 0;
        maxLevelAbovePlayer = 0;

        baseHitPoints = 24;
        hitPointsPerLevel = 4;
        _class = null;
        randomizationWeight = 1;
        moveIntelligence = 2;

        strength = 3;
        agility = 5;
        stamina = 3;
        intelligence = 2;
        morale = 5;

        attackBonusPerLevel = 0;

        naturalArmour = 0;

        experiencePerHP = 9.1f;

        gold = true;
        catalystItem = "amber";

        // Neither weapon slot assigns chance, so both keep EquipItemDef's default. The boots, helm
        // and armour below set chance to 1.0 explicitly.
        primaryWeaponSlot = new Hero.EquipItemDef();
        primaryWeaponSlot.baseType = "WitchBlade";
        primaryWeaponSlot.rarity = "Renowned";
        primaryWeaponSlot.race = "Orcish";

        secondaryWeaponSlot = new Hero.EquipItemDef();
        secondaryWeaponSlot.baseType = "RoundShield";
        secondaryWeaponSlot.rarity = "Master";
        secondaryWeaponSlot.race = "Orcish";

        bootsSlot = new Hero.EquipItemDef();
        bootsSlot.baseType = "LeatherBoots";
        bootsSlot.race = "Orcish";
        bootsSlot.rarity = "Master";
        bootsSlot.chance = 1.0;

        helmSlot = new Hero.EquipItemDef();
        helmSlot.baseType = "LeatherHelmet";
        helmSlot.race = "Orcish";
        helmSlot.rarity = "Master";
        helmSlot.chance = 1.0;

        armourSlot = new Hero.EquipItemDef();
        armourSlot.baseType = "LeatherArmour";
        armourSlot.race = "Orcish";
        armourSlot.rarity = "Master";
        armourSlot.chance = 1.0;

        // Slink also appears in most other goblin spell maps here; Strength appears in no other
        // shown file.
        activeSpells = new HashMap<String, Integer>();
        activeSpells.put("Slink", 1);
        activeSpells.put("Strength", 1);
    }
}
