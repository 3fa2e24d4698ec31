package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;

import java.util.HashMap;

public class GreaterDemon extends MonsterDef {

    public GreaterDemon() {
        name = "GreaterDemon";
        texttag = "GREATERDEMON";
        portrait = "portrait_GreaterDemon";
        polysprite = "GreaterDemon";
        baseWidth = 256;
        spriteHeight = 176;
        voice = "greaterdemon";

        minLevel = 36;
        maxLevel = 46;
        minLevelBelowPlayer = 0;
        maxLevelAbovePlayer = 0;

        baseHitPoints = 57;
        hitPointsPerLevel = 4;
        _class = null;
        randomizationWeight = 7;
        moveIntelligence = 1;

        strength = 24;
        agility = 4;
        stamina = 4;
        intelligence = 4;
        morale = 24;

        attackBonusPerLevel = 0;

        naturalArmour = 0;

        experiencePerHP = 8.4f;

        gold = true;
        catalystItem = "ruby";

        // Only uniqueType is set on each weapon slot, and no armour, boots or helm slot is
        // assigned here.
        primaryWeaponSlot = new Hero.EquipItemDef();
        primaryWeaponSlot.uniqueType = "CrushingBite";

        secondaryWeaponSlot = new Hero.EquipItemDef();
        secondaryWeaponSlot.uniqueType = "PoisonousClaw";

        activeSpells = new HashMap<String, Integer>();
        activeSpells.put("Darkness", 1);
        activeSpells.put("BurningStrike", 1);
        activeSpells.put("ManaBlockRed", 1);

        // A one-element array holding Trait.Name.FireAura, built fresh for each instance.
        traits = new Trait.Name[] { Trait.Name.FireAura };
    }
}
