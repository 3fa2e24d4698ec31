/*
 * Defines a named wolf master variant that shares OrcWolfMaster's portrait, polysprite, voice,
 * sprite size and spell map under its own name and texttag. The constructor moves the stat
 * emphasis from agility to morale. It also sets a non-zero per-level attack bonus and leaves
 * rarity unassigned on both slots.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class OrcWolfMasterBlark extends MonsterDef {

    public OrcWolfMasterBlark() {
        // Init data
        name = "OrcWolfMasterBlark";
        texttag = "ORCWOLFMASTER_BLARK";
        portrait = "portrait_OrcWolfMaster";
        polysprite = "OrcWolfMaster";
        baseWidth = 144;
        spriteHeight = 176;

        voice = "orcwolfmaster";

        minLevel = 13;
        maxLevel = 25;
        minLevelBelowPlayer = 0;
        maxLevelAbovePlayer = 0;
        baseHitPoints = 30;
        hitPointsPerLevel = 4.0f;
        _class = null;
        randomizationWeight = 5;
        moveIntelligence = 2;
        strength = 12;
        // Agility falls to 2 from OrcWolfMaster's 9, while morale rises to 12.
        agility = 2;
        stamina = 2;
        intelligence = 2;
        morale = 12;
        // Among the orc types in this set, only this one sets a non-zero attackBonusPerLevel, here
        // 0.2f.
        attackBonusPerLevel = 0.2f;
        naturalArmour = 0;
        experiencePerHP = 11.7f;
        gold = true;
        catalystItem = "pearl";

        // Equip Slots
        primaryWeaponSlot = new Hero.EquipItemDef();
        primaryWeaponSlot.baseType = "LongSword";
        // Race is set but rarity is not, so both slots keep the new object's rarity value.
        primaryWeaponSlot.race = "Orcish";

        bootsSlot = new Hero.EquipItemDef();
        bootsSlot.baseType = "LeatherBoots";
        bootsSlot.race = "Orcish";

        // Active Spells
        activeSpells = new HashMap<String, Integer>();
        // These are the same three spells as OrcWolfMaster's.
        activeSpells.put("Enrage", 1);
        activeSpells.put("FetchCommand", 1);
        activeSpells.put("FearsomeHowl", 1);
    }

}
