/*
 * Defines the orc wolf master monster as fixed data. The constructor assigns inherited MonsterDef
 * fields, with agility 9 and strength 10 leading, then fills weapon and boots slots and a
 * three-spell map. OrcWolfMasterBlark reuses this type's portrait, polysprite, voice, sprite size
 * and spells.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class OrcWolfMaster extends MonsterDef {

    public OrcWolfMaster() {
        // Init data
        name = "OrcWolfMaster";
        texttag = "ORCWOLFMASTER";
        portrait = "portrait_OrcWolfMaster";
        polysprite = "OrcWolfMaster";
        // Width 144 exceeds the 92 used by the other orc types, while the height stays at 176.
        baseWidth = 144;
        spriteHeight = 176;

        voice = "orcwolfmaster";

        // Minimum level 9 is the lowest among the orc types in this set.
        minLevel = 9;
        maxLevel = 19;
        minLevelBelowPlayer = 0;
        maxLevelAbovePlayer = 0;
        baseHitPoints = 25;
        hitPointsPerLevel = 4.0f;
        _class = null;
        randomizationWeight = 5;
        moveIntelligence = 2;
        strength = 10;
        agility = 9;
        stamina = 1;
        intelligence = 1;
        morale = 1;
        attackBonusPerLevel = 0.0f;
        naturalArmour = 0;
        experiencePerHP = 11.7f;
        gold = true;
        catalystItem = "pearl";

        // Equip Slots
        primaryWeaponSlot = new Hero.EquipItemDef();
        primaryWeaponSlot.baseType = "LongSword";
        primaryWeaponSlot.race = "Orcish";
        // Both slots use race "Orcish" with rarity "*".
        primaryWeaponSlot.rarity = "*";

        bootsSlot = new Hero.EquipItemDef();
        bootsSlot.baseType = "LeatherBoots";
        bootsSlot.race = "Orcish";
        bootsSlot.rarity = "*";

        // Active Spells
        activeSpells = new HashMap<String, Integer>();
        // FetchCommand and FearsomeHowl follow Enrage; FearsomeHowl also appears on two of the
        // wolf types.
        activeSpells.put("Enrage", 1);
        activeSpells.put("FetchCommand", 1);
        activeSpells.put("FearsomeHowl", 1);
    }

}
