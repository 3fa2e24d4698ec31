/*
 * Defines a named chieftain variant that shares OrcChieftan's portrait, polysprite and voice
 * strings but has its own name and texttag. The constructor sets higher base hit points, level
 * bounds and experience per HP than OrcChieftan. It also sets a higher rarity on each of the three
 * equipment slots and a partly different spell map.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class OrcChieftanBalboa extends MonsterDef {

    public OrcChieftanBalboa() {
        // Init data
        name = "OrcChieftanBalboa";
        texttag = "ORCCHIEFTAN_BALBOA";
        portrait = "portrait_OrcChieftan";
        polysprite = "OrcChieftan";
        baseWidth = 92;
        spriteHeight = 176;

        voice = "orcchieftan";

        minLevel = 14;
        maxLevel = 40;
        minLevelBelowPlayer = 0;
        maxLevelAbovePlayer = 0;
        // Base hit points 30 and span 14 to 40 both exceed OrcChieftan's 27 and 12 to 32.
        baseHitPoints = 30;
        hitPointsPerLevel = 4.0f;
        _class = null;
        randomizationWeight = 5;
        moveIntelligence = 1;
        // Strength drops to 12 from OrcChieftan's 18, while morale rises from 2 to 12.
        strength = 12;
        agility = 2;
        stamina = 2;
        intelligence = 2;
        morale = 12;
        attackBonusPerLevel = 0.0f;
        naturalArmour = 0;
        experiencePerHP = 11.7f;
        gold = true;
        catalystItem = "pearl";

        // Equip Slots
        primaryWeaponSlot = new Hero.EquipItemDef();
        primaryWeaponSlot.baseType = "Warhammer";
        primaryWeaponSlot.race = "Orcish";
        // The weapon is "Renowned" and armour and boots are "Master", where OrcChieftan uses
        // "Master" and "*".
        primaryWeaponSlot.rarity = "Renowned";

        armourSlot = new Hero.EquipItemDef();
        armourSlot.baseType = "LeatherArmour";
        armourSlot.race = "Orcish";
        armourSlot.rarity = "Master";

        bootsSlot = new Hero.EquipItemDef();
        bootsSlot.baseType = "LeatherBoots";
        bootsSlot.race = "Orcish";
        bootsSlot.rarity = "Master";

        // Active Spells
        activeSpells = new HashMap<String, Integer>();
        activeSpells.put("Enrage", 1);
        activeSpells.put("Taunt", 1);
        activeSpells.put("Warcry", 1);
        // BarbaricRoar takes the place of OrcChieftan's Pummel; the other three spells match.
        activeSpells.put("BarbaricRoar", 1);
    }

}
