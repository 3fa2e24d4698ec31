/*
 * Defines the orc shaman monster as fixed data. The constructor assigns inherited MonsterDef
 * fields, with intelligence 9 beside strength 10, then fills three equipment slots and a
 * three-spell map. OrcShamanNargg reuses this type's portrait, polysprite and voice strings.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class OrcShaman extends MonsterDef {

    public OrcShaman() {
        // Init data
        name = "OrcShaman";
        texttag = "ORCSHAMAN";
        portrait = "portrait_OrcShaman";
        polysprite = "OrcShaman";
        baseWidth = 92;
        spriteHeight = 176;

        voice = "orcshaman";

        minLevel = 11;
        maxLevel = 21;
        minLevelBelowPlayer = 0;
        maxLevelAbovePlayer = 0;
        baseHitPoints = 27;
        hitPointsPerLevel = 4.0f;
        _class = null;
        randomizationWeight = 5;
        moveIntelligence = 1;
        strength = 10;
        agility = 2;
        stamina = 2;
        // Intelligence 9 is second only to strength 10 here; the remaining stats are 2.
        intelligence = 9;
        morale = 2;
        attackBonusPerLevel = 0.0f;
        naturalArmour = 0;
        experiencePerHP = 10.8f;
        gold = true;
        catalystItem = "pearl";

        // Equip Slots
        primaryWeaponSlot = new Hero.EquipItemDef();
        primaryWeaponSlot.baseType = "SpellStaff";
        // Only the staff sets a race; no slot here assigns rarity.
        primaryWeaponSlot.race = "Orcish";

        bootsSlot = new Hero.EquipItemDef();
        // Boots and helm set only a base type, leaving race and rarity at the new object's values.
        bootsSlot.baseType = "LeatherBoots";

        helmSlot = new Hero.EquipItemDef();
        helmSlot.baseType = "LeatherHelmet";

        // Active Spells
        activeSpells = new HashMap<String, Integer>();
        // DrawMana and BurningStrike sit alongside the Enrage spell that every orc type in this
        // set carries.
        activeSpells.put("Enrage", 1);
        activeSpells.put("DrawMana", 1);
        activeSpells.put("BurningStrike", 1);
    }

}
