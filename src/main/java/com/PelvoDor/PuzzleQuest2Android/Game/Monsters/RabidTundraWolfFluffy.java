/*
 * Defines a named rabid tundra wolf variant that shares RabidTundraWolf's portrait, polysprite,
 * voice and weapons under its own name and texttag. The constructor raises hit points and level
 * bounds, shifts stats toward stamina, agility and intelligence, and swaps Plague for three other
 * spells.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;

import java.util.HashMap;

public class RabidTundraWolfFluffy extends MonsterDef {

    public RabidTundraWolfFluffy() {
        // Init data
        name = "RabidTundraWolfFluffy";
        texttag = "RABIDTUNDRAWOLF_FLUFFY";
        portrait = "portrait_RabidTundraWolf";
        polysprite = "RabidTundraWolf";
        baseWidth = 92;
        spriteHeight = 176;

        voice = "rabidtundrawolf";

        // Span 15 to 35 keeps RabidTundraWolf's 20-level width but starts 4 levels higher.
        minLevel = 15;
        maxLevel = 35;
        minLevelBelowPlayer = 0;
        maxLevelAbovePlayer = 0;
        baseHitPoints = 30;
        hitPointsPerLevel = 4.0f;
        _class = null;
        randomizationWeight = 1;
        moveIntelligence = 3;
        strength = 5;
        agility = 6;
        // Stamina 12 leads, with agility and intelligence at 6 where RabidTundraWolf has 3 and 2.
        stamina = 12;
        intelligence = 6;
        morale = 1;
        attackBonusPerLevel = 0.0f;
        naturalArmour = 10;
        // Experience per HP 11.7f is up from RabidTundraWolf's 9.8f.
        experiencePerHP = 11.7f;
        catalystItem = "fang";

        // Equip Slots
        primaryWeaponSlot = new Hero.EquipItemDef();
        primaryWeaponSlot.uniqueType = "RabidBite";
        secondaryWeaponSlot = new Hero.EquipItemDef();
        secondaryWeaponSlot.uniqueType = "Claw";

        // Active Spells
        activeSpells = new HashMap<String, Integer>();
        // Four spells are set: Howl stays, Plague is dropped, and FearsomeHowl, Slam and FumbleHex
        // are added.
        activeSpells.put("Howl", 1);
        activeSpells.put("FearsomeHowl", 1);
        activeSpells.put("Slam", 1);
        activeSpells.put("FumbleHex", 1);
    }

}
