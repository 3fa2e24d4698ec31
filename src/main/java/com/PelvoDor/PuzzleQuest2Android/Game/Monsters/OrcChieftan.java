/*
 * Defines the base orc chieftain monster as fixed data. The constructor assigns inherited
 * MonsterDef fields, then fills weapon, armour and boots slots and a four-entry spell map.
 * OrcChieftanBalboa reuses this type's portrait, polysprite and voice strings, so changing them
 * here does not change that variant.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class OrcChieftan extends MonsterDef {

    public OrcChieftan() {
        // Init data
        name = "OrcChieftan";
        texttag = "ORCCHIEFTAN";
        portrait = "portrait_OrcChieftan";
        polysprite = "OrcChieftan";
        baseWidth = 92;
        spriteHeight = 176;

        voice = "orcchieftan";

        minLevel = 12;
        // The span 12 to 32 covers 20 levels, twice the 11 to 21 span of OrcBerzerker and
        // OrcShaman.
        maxLevel = 32;
        minLevelBelowPlayer = 0;
        maxLevelAbovePlayer = 0;
        baseHitPoints = 27;
        hitPointsPerLevel = 4.0f;
        _class = null;
        randomizationWeight = 5;
        moveIntelligence = 1;
        // Strength 18 is this type's standout stat; the other four stats are all 2.
        strength = 18;
        agility = 2;
        stamina = 2;
        intelligence = 2;
        morale = 2;
        attackBonusPerLevel = 0.0f;
        naturalArmour = 0;
        experiencePerHP = 11.1f;
        gold = true;
        catalystItem = "pearl";

        // Equip Slots
        primaryWeaponSlot = new Hero.EquipItemDef();
        primaryWeaponSlot.baseType = "Warhammer";
        primaryWeaponSlot.race = "Orcish";
        // Only the weapon names a specific rarity, "Master"; armour and boots use "*".
        primaryWeaponSlot.rarity = "Master";

        armourSlot = new Hero.EquipItemDef();
        armourSlot.baseType = "LeatherArmour";
        armourSlot.race = "Orcish";
        armourSlot.rarity = "*";

        bootsSlot = new Hero.EquipItemDef();
        bootsSlot.baseType = "LeatherBoots";
        bootsSlot.race = "Orcish";
        bootsSlot.rarity = "*";

        // Active Spells
        activeSpells = new HashMap<String, Integer>();
        // All four spells are stored with the value 1.
        activeSpells.put("Enrage", 1);
        activeSpells.put("Taunt", 1);
        activeSpells.put("Pummel", 1);
        activeSpells.put("Warcry", 1);
    }

}
