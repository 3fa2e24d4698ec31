/*
 * Defines one orc monster entirely as literal data. The constructor writes identity, art, voice,
 * level span, stats and reward fields inherited from MonsterDef, then builds two equipment slots
 * and a spell map. Nothing is computed, so constructing the object is the whole setup.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class OrcBerzerker extends MonsterDef {

    public OrcBerzerker() {
        // Init data
        name = "OrcBerzerker";
        texttag = "ORCBERZERKER";
        portrait = "portrait_OrcBerserker";
        polysprite = "OrcBerzerker";
        baseWidth = 92;
        spriteHeight = 176;

        voice = "orcberserker";

        minLevel = 11;
        maxLevel = 21;
        minLevelBelowPlayer = 0;
        maxLevelAbovePlayer = 0;
        baseHitPoints = 27;
        hitPointsPerLevel = 4.0f;
        // _class is set to null explicitly, overriding any value MonsterDef may give it.
        _class = null;
        randomizationWeight = 3;
        moveIntelligence = 2;
        strength = 10;
        agility = 2;
        stamina = 9;
        intelligence = 2;
        morale = 2;
        attackBonusPerLevel = 0.0f;
        naturalArmour = 0;
        experiencePerHP = 10.8f;
        gold = true;
        catalystItem = "pearl";

        // Equip Slots
        primaryWeaponSlot = new Hero.EquipItemDef();
        // Both equipped slots carry a base type, race "Orcish" and rarity "*"; armour and helm
        // slots are left unassigned.
        primaryWeaponSlot.baseType = "ClawedGlove";
        primaryWeaponSlot.race = "Orcish";
        primaryWeaponSlot.rarity = "*";

        bootsSlot = new Hero.EquipItemDef();
        bootsSlot.baseType = "LeatherBoots";
        bootsSlot.race = "Orcish";
        bootsSlot.rarity = "*";

        // Active Spells
        activeSpells = new HashMap<String, Integer>();
        // Each spell maps to 1. A HashMap keeps no insertion order, so the put order here does not
        // fix the order its entries come back in.
        activeSpells.put("Enrage", 1);
        activeSpells.put("BerzerkRage", 1);
    }

}
