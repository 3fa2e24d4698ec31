/*
 * Defines a named shaman variant that shares OrcShaman's portrait, polysprite and voice strings
 * but uses its own name and texttag. The constructor raises hit points, level bounds, strength and
 * intelligence above OrcShaman's values. It fills the same three slot types with base types only,
 * then adds a four-spell map.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class OrcShamanNargg extends MonsterDef {

    public OrcShamanNargg() {
        // Init data
        name = "OrcShamanNargg";
        texttag = "ORCSHAMAN_NARGG";
        portrait = "portrait_OrcShaman";
        polysprite = "OrcShaman";
        baseWidth = 92;
        spriteHeight = 176;

        voice = "orcshaman";

        minLevel = 13;
        maxLevel = 25;
        minLevelBelowPlayer = 0;
        maxLevelAbovePlayer = 0;
        baseHitPoints = 30;
        hitPointsPerLevel = 4.0f;
        _class = null;
        randomizationWeight = 5;
        moveIntelligence = 1;
        // Strength and intelligence are both 12, against OrcShaman's 10 and 9.
        strength = 12;
        agility = 2;
        stamina = 2;
        intelligence = 12;
        morale = 2;
        attackBonusPerLevel = 0.0f;
        naturalArmour = 0;
        experiencePerHP = 11.7f;
        gold = true;
        catalystItem = "pearl";

        // Equip Slots
        primaryWeaponSlot = new Hero.EquipItemDef();
        // None of the three slots assigns race or rarity, whereas OrcShaman's staff sets race
        // "Orcish".
        primaryWeaponSlot.baseType = "SpellStaff";

        bootsSlot = new Hero.EquipItemDef();
        bootsSlot.baseType = "LeatherBoots";

        helmSlot = new Hero.EquipItemDef();
        helmSlot.baseType = "LeatherHelmet";

        // Active Spells
        activeSpells = new HashMap<String, Integer>();
        activeSpells.put("Enrage", 1);
        activeSpells.put("DrawMana", 1);
        // Fireball and ElementalRoar take the place of OrcShaman's BurningStrike.
        activeSpells.put("Fireball", 1);
        activeSpells.put("ElementalRoar", 1);
    }

}
