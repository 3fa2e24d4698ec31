package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class GoblinRatKeeper extends MonsterDef {

    public GoblinRatKeeper() {
        name = "GoblinRatKeeper";
        texttag = "GOBLINRATKEEPER";
        portrait = "portrait_GoblinRatKeeper";
        polysprite = "GoblinRatKeeper";
        baseWidth = 92;
        spriteHeight = 178;
        voice = "goblinratkeeper";

        minLevel = 4;
        maxLevel = 14;
        minLevelBelowPlayer = 0;
        maxLevelAbovePlayer = 0;

        baseHitPoints = 22;
        hitPointsPerLevel = 4;
        _class = null;
        randomizationWeight = 1;
        // moveIntelligence 50 matches GoblinWitch and sits between GoblinEasy's 100 and
        // GoblinBoss's 10.
        moveIntelligence = 50;

        strength = 1;
        agility = 6;
        stamina = 6;
        intelligence = 1;
        morale = 1;

        attackBonusPerLevel = 0;

        naturalArmour = 0;

        experiencePerHP = 8.1f;

        gold = true;
        catalystItem = "amber";

        // The two weapon slots name non-weapon base types. Nothing in this class treats them
        // differently from the weapon base types other monsters put in the same fields.
        primaryWeaponSlot = new Hero.EquipItemDef();
        primaryWeaponSlot.baseType = "YellowManaPotion";
        primaryWeaponSlot.race = "*";
        primaryWeaponSlot.rarity = "*";
        primaryWeaponSlot.chance = 1.0;

        secondaryWeaponSlot = new Hero.EquipItemDef();
        secondaryWeaponSlot.baseType = "ArachnaPoison";
        secondaryWeaponSlot.race = "*";
        secondaryWeaponSlot.rarity = "*";
        secondaryWeaponSlot.chance = 1.0;

        bootsSlot = new Hero.EquipItemDef();
        bootsSlot.baseType = "LeatherBoots";
        bootsSlot.race = "*";
        bootsSlot.rarity = "*";
        bootsSlot.chance = 1.0;

        helmSlot = new Hero.EquipItemDef();
        helmSlot.baseType = "LeatherHelmet";
        helmSlot.race = "*";
        helmSlot.rarity = "*";
        helmSlot.chance = 1.0;

        armourSlot = new Hero.EquipItemDef();
        armourSlot.baseType = "LeatherArmour";
        armourSlot.race = "*";
        armourSlot.rarity = "*";
        armourSlot.chance = 1.0;

        // Three entries, each mapped to 1, in a map created fresh for every instance. Among the
        // shown files only this one lists FetchCommand and RatSnack.
        activeSpells = new HashMap<String, Integer>();
        activeSpells.put("Slink", 1);
        activeSpells.put("FetchCommand", 1);
        activeSpells.put("RatSnack", 1);
    }
}
