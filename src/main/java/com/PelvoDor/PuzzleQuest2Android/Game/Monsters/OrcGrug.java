/*
 * Defines a named orc variant that reuses the plain "Orc" portrait, polysprite and voice strings.
 * The constructor assigns inherited MonsterDef fields with strength 20 as the dominant stat, then
 * fills weapon and boots slots and a three-spell map.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class OrcGrug extends MonsterDef {

    public OrcGrug() {
        // Init data
        name = "OrcGrug";
        texttag = "ORC_GRUG";
        portrait = "portrait_Orc";
        polysprite = "Orc";
        baseWidth = 92;
        spriteHeight = 176;

        voice = "orc";

        minLevel = 13;
        maxLevel = 23;
        minLevelBelowPlayer = 0;
        maxLevelAbovePlayer = 0;
        baseHitPoints = 30;
        hitPointsPerLevel = 4.0f;
        _class = null;
        // Weight 1 is the lowest among the orc types in this set; the others use 3 or 5.
        randomizationWeight = 1;
        moveIntelligence = 2;
        strength = 20;
        agility = 2;
        stamina = 2;
        intelligence = 2;
        morale = 2;
        attackBonusPerLevel = 0.0f;
        naturalArmour = 0;
        experiencePerHP = 11.7f;
        gold = true;
        catalystItem = "pearl";

        // Equip Slots
        primaryWeaponSlot = new Hero.EquipItemDef();
        primaryWeaponSlot.baseType = "GreatClub";
        // Neither slot assigns rarity, so each keeps whatever value a new Hero.EquipItemDef holds,
        // unlike the "*" used by OrcBerzerker.
        primaryWeaponSlot.race = "Orcish";

        bootsSlot = new Hero.EquipItemDef();
        bootsSlot.baseType = "LeatherBoots";
        bootsSlot.race = "Orcish";

        // Active Spells
        activeSpells = new HashMap<String, Integer>();
        // ActionFocus also appears in Owlbear's spell map.
        activeSpells.put("Enrage", 1);
        activeSpells.put("Pummel", 1);
        activeSpells.put("ActionFocus", 1);
    }

}
