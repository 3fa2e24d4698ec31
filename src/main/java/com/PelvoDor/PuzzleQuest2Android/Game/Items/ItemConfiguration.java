/*
 * Holds the fixed tables that describe generated items: level ranges, equipment slot and class
 * tags, selection weights, component lists, cost factors, base values and trade-item weights.
 * Every table is a public static map or array with no methods of its own, and all of them are
 * filled once by the static initializer when the class is first initialized. Enum values from
 * Items select rows in the maps, while slot, class, component and trade entries are plain strings,
 * so the spellings used here must match whatever code compares against them. The maps are neither
 * final nor wrapped, so a change made through any reference is seen by every reader of the class.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Items;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * All members are static and no constructor is declared, so the implicit public constructor exists
 * but an instance holds nothing; callers read the tables through the class name, which also
 * triggers the static block on first use.
 */
public class ItemConfiguration {
    /**
     * Race to level range. Each Vector2 below is built as (lower, upper), with the first number
     * never above the second. Java runs these field initializers before the static block in
     * textual order, so every map already exists, empty, when the puts below run rather than being
     * null.
     */
    public static HashMap<Items.ITEM_RACES, Vector2> RACE_LEVEL_LIMITS = new HashMap<Items.ITEM_RACES, Vector2>();
    /**
     * Rarity to level range, in the same (lower, upper) order as the race table, so a rarity row
     * can be read and compared the same way as a race row.
     */
    public static HashMap<Items.ITEM_RARITY, Vector2> RARITY_LEVEL_LIMITS = new HashMap<Items.ITEM_RARITY, Vector2>();
    /**
     * Base item type to level range, (lower, upper) as above. Weapons, shields, potions, poisons,
     * armour, boots, helmets and jewellery all share this one map, so a lookup here does not tell
     * which group a type belongs to; the slot table does that.
     */
    public static HashMap<Items.ITEM_BASE_TYPES, Vector2> BASETYPE_LEVEL_LIMITS = new HashMap<Items.ITEM_BASE_TYPES, Vector2>();
    /**
     * Base item type to a slot tag string. The tags used below are "main", "both", "either",
     * "off", "armour", "boots", "helm" and "misc". Because they are strings and not an enum, a
     * misspelt tag still compiles and simply fails to match whatever it is compared with.
     */
    public static HashMap<Items.ITEM_BASE_TYPES, String> BASETYPE_SLOT_LIMITS = new HashMap<Items.ITEM_BASE_TYPES, String>();
    /**
     * Base item type to a class tag string. "None" is stored as an ordinary string, not as null,
     * so looking up any listed type returns a non-null value even when no class is named; a caller
     * must compare against the text "None".
     */
    public static HashMap<Items.ITEM_BASE_TYPES, String> BASETYPE_CLASS_LIMITS = new HashMap<Items.ITEM_BASE_TYPES, String>();
    /**
     * Race to integer weight. Every race carries 1 below, so the numbers alone favour no race; any
     * narrowing by level lives in RACE_LEVEL_LIMITS, not here.
     */
    public static HashMap<Items.ITEM_RACES, Integer> RACE_PROBABILITIES = new HashMap<Items.ITEM_RACES, Integer>();
    /**
     * Rarity to integer weight for ordinary drops; the values shrink steeply from Normal to
     * Legendary, worked through in the static block.
     */
    public static HashMap<Items.ITEM_RARITY, Integer> RARITY_PROBABILITIES = new HashMap<Items.ITEM_RARITY, Integer>();
    /**
     * A second rarity weight table kept apart from the ordinary one, with Normal set to 0 and the
     * other rarities much closer together.
     */
    public static HashMap<Items.ITEM_RARITY, Integer> RARITY_RARECHEST_PROBABILITIES = new HashMap<Items.ITEM_RARITY, Integer>();
    /**
     * Base item type to integer weight; every listed type carries 1.
     */
    public static HashMap<Items.ITEM_BASE_TYPES, Integer> BASETYPE_PROBABILITIES = new HashMap<Items.ITEM_BASE_TYPES, Integer>();
    /**
     * Base item type to the list of component names tied to it, in the order they are added. Every
     * list below ends with exactly one name from CATALYST_ITEMS, preceded by zero or more of wood,
     * metal and leather.
     */
    public static HashMap<Items.ITEM_BASE_TYPES, ArrayList<String>> BASETYPE_RARITY_COSTS = new HashMap<Items.ITEM_BASE_TYPES, ArrayList<String>>();
    /**
     * Rarity to an integer multiplier for upgrade components, stepping 1, 1, 2, 5, 10 from Normal
     * to Legendary.
     */
    public static HashMap<Items.ITEM_RARITY, Integer> RARITY_UPGRADE_COMPONENT_MULTIPLIER = new HashMap<Items.ITEM_RARITY, Integer>();
    /**
     * Rarity to a float cost factor, from 1 for Normal up to 1.9 for Legendary.
     */
    public static HashMap<Items.ITEM_RARITY, Float> RARITY_COSTS_MULTIPLIER = new HashMap<Items.ITEM_RARITY, Float>();
    /**
     * Race to a float cost factor, from 1 for Standard up to 2.5 for Demonic.
     */
    public static HashMap<Items.ITEM_RACES, Float> RACE_COSTS_MULTIPLIER = new HashMap<Items.ITEM_RACES, Float>();
    /**
     * Base item type to an integer base value. Together with the two factor tables above, a
     * Demonic Legendary row carries factors whose product is 2.5 × 1.9 = 4.75.
     */
    public static HashMap<Items.ITEM_BASE_TYPES, Integer> BASETYPE_VALUES = new HashMap<Items.ITEM_BASE_TYPES, Integer>();
    /**
     * Names of the component strings that count as catalysts. It has no initializer here and is
     * assigned in the static block, so it is null only while the class is still being initialized.
     */
    public static String[] CATALYST_ITEMS;
    /**
     * Trade item name to an integer weight. The keys are the same strings used in
     * BASETYPE_RARITY_COSTS, including the three base materials that CATALYST_ITEMS leaves out;
     * HashMap matches strings exactly, so a lookup for "Amber" would find nothing.
     */
    public static HashMap<String, Integer> TRADE_DISTRIBUTION = new HashMap<String, Integer>();

    static{
        // Lower bounds climb 1, 5, 11, 17, 24, 30, 36 in the order the races are listed, and only
        // Standard tops out at 35 while the rest end at 50. Because Demonic starts at 36, no level
        // lies inside both the Standard and Demonic ranges, and levels 36 to 50 are covered by
        // every race except Standard.
        RACE_LEVEL_LIMITS.put(Items.ITEM_RACES.Standard, new Vector2(1, 35));
        RACE_LEVEL_LIMITS.put(Items.ITEM_RACES.Orcish, new Vector2(5, 50));
        RACE_LEVEL_LIMITS.put(Items.ITEM_RACES.BlackIron, new Vector2(11, 50));
        RACE_LEVEL_LIMITS.put(Items.ITEM_RACES.DarkElven, new Vector2(17, 50));
        RACE_LEVEL_LIMITS.put(Items.ITEM_RACES.Dwarven, new Vector2(24, 50));
        RACE_LEVEL_LIMITS.put(Items.ITEM_RACES.Elven, new Vector2(30, 50));
        RACE_LEVEL_LIMITS.put(Items.ITEM_RACES.Demonic, new Vector2(36, 50));


        // Lower bounds 1, 5, 11, 17, 24 repeat the first five race lower bounds, while the upper
        // bounds step 35, 40, 45, 50, 50. Normal is the only rarity whose range contains level 1,
        // and Legendary spans 24 to 50.
        RARITY_LEVEL_LIMITS.put(Items.ITEM_RARITY.Normal, new Vector2(1, 35));
        RARITY_LEVEL_LIMITS.put(Items.ITEM_RARITY.Magical, new Vector2(5, 40));
        RARITY_LEVEL_LIMITS.put(Items.ITEM_RARITY.Master, new Vector2(11, 45));
        RARITY_LEVEL_LIMITS.put(Items.ITEM_RARITY.Renowned, new Vector2(17, 50));
        RARITY_LEVEL_LIMITS.put(Items.ITEM_RARITY.Legendary, new Vector2(24, 50));

        // Weapon rows. BastardSword and ShortSword are the only weapons starting at level 1, and
        // they plus ThrowingKnife (3 to 35) are the only weapons capped at 35; every other weapon
        // ends at 50.
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.Axe,new Vector2(5,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.BastardSword,new Vector2(1,35));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.BattleAxe,new Vector2(6,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.ClawedGlove,new Vector2(10,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.Claymore,new Vector2(7,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.CompositeBow,new Vector2(17,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.CrusadeSword,new Vector2(6,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.Dagger,new Vector2(5,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.Daikatana,new Vector2(11,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.Falcion,new Vector2(17,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.FlintlockPistol,new Vector2(21,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.GreatAxe,new Vector2(12,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.GreatClub,new Vector2(6,50));
        // GreatHammer at 24 and HolySword at 29 hold the two highest weapon lower bounds, so
        // neither is in range before level 24.
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.GreatHammer,new Vector2(24,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.Greatsword,new Vector2(19,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.Halberd,new Vector2(18,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.HolySword,new Vector2(29,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.Katana,new Vector2(22,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.Longbow,new Vector2(11,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.LongSword,new Vector2(17,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.Mace,new Vector2(5,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.Morningstar,new Vector2(17,50));
        // Ninjato starts at 4, between the 1 of the starter swords and the 5 shared by Axe,
        // Dagger, Mace and Rapier.
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.Ninjato,new Vector2(4,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.Rapier,new Vector2(5,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.Scimitar,new Vector2(16,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.Shortbow,new Vector2(10,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.ShortSword,new Vector2(1,35));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.SpellStaff,new Vector2(6,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.ThrowingKnife,new Vector2(3,35));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.Warhammer,new Vector2(12,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.WitchBlade,new Vector2(23,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.Zaltir,new Vector2(12,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.Zweihander,new Vector2(11,50));

        // Shield rows follow the ladder 5, 11, 17, 24, 30. Buckler's upper bound of 30 is the
        // lowest upper bound anywhere in this map, so it leaves range at level 31 while every
        // other base type stays in range to at least 35.
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.Buckler,new Vector2(5,30));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.RoundShield,new Vector2(11,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.MainGauche,new Vector2(17,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.KiteShield,new Vector2(24,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.TowerShield,new Vector2(30,50));

        // Healing potion tiers start at 5, 17 and 30, the same three lower bounds the poison rows
        // use.
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.MinorHealingPotion, new Vector2(5, 50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.RegularHealingPotion, new Vector2(17, 50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.MajorHealingPotion, new Vector2(30, 50));

        // All five plain mana potions share 10 to 50, so colour makes no difference to level
        // eligibility.
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.RedManaPotion, new Vector2(10,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.BlueManaPotion, new Vector2(10,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.GreenManaPotion, new Vector2(10,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.YellowManaPotion, new Vector2(10,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.BlackManaPotion, new Vector2(10,50));

        // Acceleration potions share 5 to 50, starting five levels before the plain mana potions
        // above.
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.RedManaAccelerationPotion, new Vector2(5,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.BlueManaAccelerationPotion, new Vector2(5,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.GreenManaAccelerationPotion, new Vector2(5,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.YellowManaAccelerationPotion, new Vector2(5,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.BlackManaAccelerationPotion, new Vector2(5,50));

        // Poison tiers reuse the healing potion lower bounds 5, 17 and 30, each ending at 50.
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.ArachnaPoison, new Vector2(5,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.ManticorePoison, new Vector2(17,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.WyvernPoison, new Vector2(30,50));

        // Body armour rows. ClothRobes starts at 1 but ends at 35, PaddedClothArmour ends at 45,
        // and HardenedLeatherArmour and ChainmailArmour share 17 to 50.
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.ClothRobes,new Vector2(1,35));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.PaddedClothArmour,new Vector2(5,45));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.LeatherArmour,new Vector2(11,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.HardenedLeatherArmour,new Vector2(17,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.ChainmailArmour,new Vector2(17,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.ScalemailArmour,new Vector2(24,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.PlatemailArmour,new Vector2(30,50));
        // HideArmour spans 1 to 50, the widest range in this map; no other base type is in range
        // at both level 1 and level 50.
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.HideArmour,new Vector2(1,50));

        // Boots follow the ladder 1, 5, 11, 17, 24, 30, and only the first tier is capped at 35.
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.PaddedClothBoots,new Vector2(1,35));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.LeatherBoots,new Vector2(5,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.HardenedLeatherBoots,new Vector2(11,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.ChainmailBoots,new Vector2(17,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.ScalemailBoots,new Vector2(24,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.PlateBoots,new Vector2(30,50));

        // Helmets use the same ladder and the same 35 cap on the first tier as the boots, so each
        // helmet tier is in range exactly when the boots of the same tier are.
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.PaddedClothHelmet,new Vector2(1,35));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.LeatherHelmet,new Vector2(5,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.HardenedLeatherHelmet,new Vector2(11,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.ChainmailHelmet,new Vector2(17,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.ScalemailHelmet,new Vector2(24,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.PlateHelmet,new Vector2(30,50));

        // Both necklaces and the ring share 5 to 50.
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.ArcaneNecklace, new Vector2(5, 50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.LuminousNecklace, new Vector2(5,50));
        BASETYPE_LEVEL_LIMITS.put(Items.ITEM_BASE_TYPES.StatRing, new Vector2(5, 50));

        // Weapon slot tags use "main", "both" and "either"; "off" appears only in the shield
        // group. The tag is set per entry and follows no other table: Zweihander is "main" while
        // Claymore and Greatsword are "both", and Katana is "either" while Daikatana is "main".
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.Axe,"main");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.BastardSword,"both");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.BattleAxe,"both");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.ClawedGlove,"either");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.Claymore,"both");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.CompositeBow,"both");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.CrusadeSword,"main");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.Dagger,"either");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.Daikatana,"main");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.Falcion,"main");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.FlintlockPistol,"either");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.GreatAxe,"both");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.GreatClub,"both");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.GreatHammer,"both");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.Greatsword,"both");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.Halberd,"both");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.HolySword,"main");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.Katana,"either");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.Longbow,"both");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.LongSword,"main");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.Mace,"main");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.Morningstar,"main");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.Ninjato,"either");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.Rapier,"main");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.Scimitar,"either");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.Shortbow,"both");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.ShortSword,"main");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.SpellStaff,"main");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.ThrowingKnife,"either");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.Warhammer,"both");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.WitchBlade,"main");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.Zaltir,"both");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.Zweihander,"main");

        // Every shield row, MainGauche included, is tagged "off", and these five are the only
        // "off" entries in the map.
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.Buckler,"off");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.RoundShield,"off");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.KiteShield,"off");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.TowerShield,"off");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.MainGauche,"off");

        // Healing, mana and acceleration potions and the poisons all take "either", the same tag
        // Dagger, Katana and ThrowingKnife use.
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.MinorHealingPotion, "either");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.RegularHealingPotion, "either");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.MajorHealingPotion, "either");

        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.RedManaPotion, "either");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.BlueManaPotion, "either");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.GreenManaPotion, "either");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.YellowManaPotion, "either");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.BlackManaPotion, "either");

        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.RedManaAccelerationPotion, "either");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.BlueManaAccelerationPotion, "either");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.GreenManaAccelerationPotion, "either");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.YellowManaAccelerationPotion, "either");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.BlackManaAccelerationPotion, "either");

        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.ArachnaPoison, "either");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.ManticorePoison, "either");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.WyvernPoison, "either");

        // Armour, boots, helmet and jewellery rows each take their group's own tag: "armour",
        // "boots", "helm" and "misc". The stored string is "helm", not "helmet", so a comparison
        // against the longer word would never match.
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.ClothRobes,"armour");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.PaddedClothArmour,"armour");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.LeatherArmour,"armour");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.HardenedLeatherArmour,"armour");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.ChainmailArmour,"armour");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.ScalemailArmour,"armour");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.PlatemailArmour,"armour");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.HideArmour,"armour");

        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.PaddedClothBoots,"boots");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.LeatherBoots,"boots");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.HardenedLeatherBoots,"boots");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.ChainmailBoots,"boots");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.ScalemailBoots,"boots");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.PlateBoots,"boots");

        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.PaddedClothHelmet,"helm");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.LeatherHelmet,"helm");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.HardenedLeatherHelmet,"helm");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.ChainmailHelmet,"helm");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.ScalemailHelmet,"helm");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.PlateHelmet,"helm");

        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.ArcaneNecklace,"misc");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.LuminousNecklace,"misc");
        BASETYPE_SLOT_LIMITS.put(Items.ITEM_BASE_TYPES.StatRing,"misc");

        // Weapon class tags: Barbarian marks GreatAxe, GreatClub, GreatHammer, Greatsword and
        // Zaltir; Assassin marks Katana and Ninjato; Inquisitor marks HolySword; WarMage marks
        // SpellStaff; every other weapon is "None".
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.Axe,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.BastardSword,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.BattleAxe,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.ClawedGlove,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.Claymore,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.CompositeBow,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.CrusadeSword,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.Dagger,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.Daikatana,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.Falcion,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.FlintlockPistol,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.GreatAxe,"Barbarian");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.GreatClub,"Barbarian");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.GreatHammer,"Barbarian");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.Greatsword,"Barbarian");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.Halberd,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.HolySword,"Inquisitor");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.Katana,"Assassin");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.Longbow,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.LongSword,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.Mace,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.Morningstar,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.Ninjato,"Assassin");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.Rapier,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.Scimitar,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.Shortbow,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.ShortSword,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.SpellStaff,"WarMage");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.ThrowingKnife,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.Warhammer,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.WitchBlade,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.Zaltir,"Barbarian");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.Zweihander,"None");

        // TowerShield is the only shield with a class tag, Inquisitor; the other four are "None".
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.Buckler,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.RoundShield,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.KiteShield,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.TowerShield,"Inquisitor");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.MainGauche,"None");

        // Healing and plain mana potions are all "None".
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.MinorHealingPotion, "None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.RegularHealingPotion, "None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.MajorHealingPotion, "None");

        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.RedManaPotion, "None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.BlueManaPotion, "None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.GreenManaPotion, "None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.YellowManaPotion, "None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.BlackManaPotion, "None");

        // Each acceleration potion is tagged WarMage, unlike the plain mana potions above, which
        // carry "None".
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.RedManaAccelerationPotion, "WarMage");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.BlueManaAccelerationPotion, "WarMage");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.GreenManaAccelerationPotion, "WarMage");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.YellowManaAccelerationPotion, "WarMage");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.BlackManaAccelerationPotion, "WarMage");

        // ArachnaPoison is "None" while the two higher poison tiers are Assassin.
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.ArachnaPoison, "None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.ManticorePoison, "Assassin");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.WyvernPoison, "Assassin");


        // Within armour, boots and helmets, only the top tier (PlatemailArmour, PlateBoots,
        // PlateHelmet) is tagged Inquisitor, matching TowerShield and HolySword; every lower tier
        // is "None".
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.ClothRobes,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.PaddedClothArmour,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.LeatherArmour,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.HardenedLeatherArmour,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.ChainmailArmour,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.ScalemailArmour,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.PlatemailArmour,"Inquisitor");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.HideArmour,"None");

        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.PaddedClothBoots,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.LeatherBoots,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.HardenedLeatherBoots,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.ChainmailBoots,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.ScalemailBoots,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.PlateBoots,"Inquisitor");

        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.PaddedClothHelmet,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.LeatherHelmet,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.HardenedLeatherHelmet,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.ChainmailHelmet,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.ScalemailHelmet,"None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.PlateHelmet,"Inquisitor");

        // Jewellery carries no class tag.
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.ArcaneNecklace, "None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.LuminousNecklace, "None");
        BASETYPE_CLASS_LIMITS.put(Items.ITEM_BASE_TYPES.StatRing, "None");

        // Equal weights of 1. The race level ranges are kept in RACE_LEVEL_LIMITS, so these
        // numbers carry no level information themselves.
        RACE_PROBABILITIES.put(Items.ITEM_RACES.Standard, 1);
        RACE_PROBABILITIES.put(Items.ITEM_RACES.Orcish, 1);
        RACE_PROBABILITIES.put(Items.ITEM_RACES.BlackIron, 1);
        RACE_PROBABILITIES.put(Items.ITEM_RACES.DarkElven, 1);
        RACE_PROBABILITIES.put(Items.ITEM_RACES.Dwarven, 1);
        RACE_PROBABILITIES.put(Items.ITEM_RACES.Elven, 1);
        RACE_PROBABILITIES.put(Items.ITEM_RACES.Demonic, 1);

        // Weights total 2500 + 500 + 100 + 10 + 1 = 3111. As shares of that total, Normal would be
        // about 80% (2500/3111) and Legendary 1 in 3111; each step down is 5×, 5×, 10× and 10×
        // rarer than the one before.
        RARITY_PROBABILITIES.put(Items.ITEM_RARITY.Normal, 2500);
        RARITY_PROBABILITIES.put(Items.ITEM_RARITY.Magical,500);
        RARITY_PROBABILITIES.put(Items.ITEM_RARITY.Master, 100);
        RARITY_PROBABILITIES.put(Items.ITEM_RARITY.Renowned, 10);
        RARITY_PROBABILITIES.put(Items.ITEM_RARITY.Legendary, 1);

        // Normal weighs 0, so a draw proportional to these weights can never yield it. The other
        // weights total 20 + 10 + 5 + 1 = 36, which puts Legendary at 1 in 36, against 1 in 3111
        // in the ordinary table.
        RARITY_RARECHEST_PROBABILITIES.put(Items.ITEM_RARITY.Normal, 0);
        RARITY_RARECHEST_PROBABILITIES.put(Items.ITEM_RARITY.Magical,20);
        RARITY_RARECHEST_PROBABILITIES.put(Items.ITEM_RARITY.Master, 10);
        RARITY_RARECHEST_PROBABILITIES.put(Items.ITEM_RARITY.Renowned, 5);
        RARITY_RARECHEST_PROBABILITIES.put(Items.ITEM_RARITY.Legendary, 1);

        // Every base type weighs 1, so raising one entry to 2 would double its share relative to
        // each other type without touching any other entry.
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.Axe,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.BastardSword,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.BattleAxe,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.ClawedGlove,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.Claymore,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.CompositeBow,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.CrusadeSword,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.Dagger,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.Daikatana,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.Falcion,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.FlintlockPistol,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.GreatAxe,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.GreatClub,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.GreatHammer,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.Greatsword,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.Halberd,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.HolySword,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.Katana,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.Longbow,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.LongSword,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.Mace,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.Morningstar,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.Ninjato,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.Rapier,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.Scimitar,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.Shortbow,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.ShortSword,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.SpellStaff,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.ThrowingKnife,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.Warhammer,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.WitchBlade,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.Zaltir,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.Zweihander,1);

        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.Buckler,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.RoundShield,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.KiteShield,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.TowerShield,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.MainGauche,1);

        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.MinorHealingPotion, 1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.RegularHealingPotion, 1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.MajorHealingPotion, 1);

        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.RedManaPotion, 1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.BlueManaPotion, 1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.GreenManaPotion, 1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.YellowManaPotion, 1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.BlackManaPotion, 1);

        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.RedManaAccelerationPotion, 1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.BlueManaAccelerationPotion, 1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.GreenManaAccelerationPotion, 1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.YellowManaAccelerationPotion, 1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.BlackManaAccelerationPotion, 1);

        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.ArachnaPoison, 1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.ManticorePoison, 1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.WyvernPoison, 1);

        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.ClothRobes,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.PaddedClothArmour,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.LeatherArmour,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.HardenedLeatherArmour,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.ChainmailArmour,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.ScalemailArmour,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.PlatemailArmour,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.HideArmour,1);

        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.PaddedClothBoots,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.LeatherBoots,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.HardenedLeatherBoots,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.ChainmailBoots,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.ScalemailBoots,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.PlateBoots,1);

        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.PaddedClothHelmet,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.LeatherHelmet,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.HardenedLeatherHelmet,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.ChainmailHelmet,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.ScalemailHelmet,1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.PlateHelmet,1);

        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.ArcaneNecklace, 1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.LuminousNecklace, 1);
        BASETYPE_PROBABILITIES.put(Items.ITEM_BASE_TYPES.StatRing, 1);

        // Each list is an anonymous subclass of ArrayList filled by an instance initializer block
        // (the double-brace form), so its runtime class is not ArrayList itself; a getClass()
        // comparison would differ where instanceof would not. Weapon lists draw on wood, metal and
        // leather and end with amber, emerald or sapphire.
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.Axe,new ArrayList<String>(){{add("metal");add("amber");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.BastardSword, new ArrayList<String>(){{add("metal");add("amber");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.BattleAxe, new ArrayList<String>(){{add("metal");add("emerald");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.ClawedGlove, new ArrayList<String>(){{add("metal");add("leather");add("emerald");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.Claymore, new ArrayList<String>(){{add("metal");add("amber");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.CompositeBow, new ArrayList<String>(){{add("wood");add("leather");add("emerald");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.CrusadeSword, new ArrayList<String>(){{add("metal");add("amber");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.Dagger, new ArrayList<String>(){{add("metal");add("amber");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.Daikatana, new ArrayList<String>(){{add("wood");add("leather");add("emerald");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.Falcion, new ArrayList<String>(){{add("wood");add("leather");add("sapphire");}});
        // FlintlockPistol, GreatHammer, HolySword, Katana and WitchBlade are the weapons that list
        // all three base materials before their catalyst.
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.FlintlockPistol, new ArrayList<String>(){{add("wood");add("metal");add("leather");add("sapphire");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.GreatAxe, new ArrayList<String>(){{add("wood");add("metal");add("sapphire");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.GreatClub, new ArrayList<String>(){{add("wood");add("amber");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.GreatHammer, new ArrayList<String>(){{add("wood");add("metal");add("leather");add("sapphire");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.Greatsword, new ArrayList<String>(){{add("metal");add("leather");add("sapphire");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.Halberd, new ArrayList<String>(){{add("wood");add("metal");add("sapphire");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.HolySword, new ArrayList<String>(){{add("wood");add("metal");add("leather");add("sapphire");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.Katana, new ArrayList<String>(){{add("wood");add("metal");add("leather");add("sapphire");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.Longbow, new ArrayList<String>(){{add("wood");add("leather");add("emerald");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.LongSword, new ArrayList<String>(){{add("metal");add("leather");add("emerald");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.Mace, new ArrayList<String>(){{add("metal");add("amber");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.Morningstar, new ArrayList<String>(){{add("wood");add("metal");add("emerald");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.Ninjato, new ArrayList<String>(){{add("metal");add("amber");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.Rapier, new ArrayList<String>(){{add("metal");add("emerald");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.Scimitar, new ArrayList<String>(){{add("metal");add("leather");add("emerald");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.Shortbow, new ArrayList<String>(){{add("wood");add("amber");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.ShortSword, new ArrayList<String>(){{add("metal");add("amber");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.SpellStaff, new ArrayList<String>(){{add("wood");add("sapphire");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.ThrowingKnife, new ArrayList<String>(){{add("metal");add("amber");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.Warhammer, new ArrayList<String>(){{add("wood");add("metal");add("emerald");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.WitchBlade, new ArrayList<String>(){{add("wood");add("metal");add("leather");add("sapphire");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.Zaltir, new ArrayList<String>(){{add("metal");add("leather");add("emerald");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.Zweihander, new ArrayList<String>(){{add("wood");add("metal");add("emerald");}});

        // Shield lists end with pearl, a catalyst no other group in this map uses.
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.Buckler, new ArrayList<String>(){{add("wood");add("pearl");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.RoundShield, new ArrayList<String>(){{add("wood");add("leather");add("pearl");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.KiteShield, new ArrayList<String>(){{add("wood");add("metal");add("leather");add("pearl");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.TowerShield, new ArrayList<String>(){{add("wood");add("metal");add("leather");add("pearl");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.MainGauche, new ArrayList<String>(){{add("wood");add("metal");add("pearl");}});

        // Every potion and poison lists only fang, with no base material, whatever its tier.
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.MinorHealingPotion, new ArrayList<String>(){{add("fang");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.RegularHealingPotion, new ArrayList<String>(){{add("fang");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.MajorHealingPotion, new ArrayList<String>(){{add("fang");}});

        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.RedManaPotion, new ArrayList<String>(){{add("fang");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.BlueManaPotion, new ArrayList<String>(){{add("fang");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.GreenManaPotion, new ArrayList<String>(){{add("fang");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.YellowManaPotion, new ArrayList<String>(){{add("fang");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.BlackManaPotion, new ArrayList<String>(){{add("fang");}});

        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.RedManaAccelerationPotion, new ArrayList<String>(){{add("fang");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.BlueManaAccelerationPotion, new ArrayList<String>(){{add("fang");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.GreenManaAccelerationPotion, new ArrayList<String>(){{add("fang");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.YellowManaAccelerationPotion, new ArrayList<String>(){{add("fang");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.BlackManaAccelerationPotion, new ArrayList<String>(){{add("fang");}});

        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.ArachnaPoison, new ArrayList<String>(){{add("fang");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.ManticorePoison, new ArrayList<String>(){{add("fang");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.WyvernPoison, new ArrayList<String>(){{add("fang");}});

        // Body armour lists end with ruby; boots, helmets and jewellery below end with crystal.
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.ClothRobes, new ArrayList<String>(){{add("leather");add("ruby");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.PaddedClothArmour, new ArrayList<String>(){{add("leather");add("ruby");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.LeatherArmour, new ArrayList<String>(){{add("metal");add("leather");add("ruby");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.HardenedLeatherArmour, new ArrayList<String>(){{add("metal");add("leather");add("ruby");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.ChainmailArmour, new ArrayList<String>(){{add("wood");add("metal");add("ruby");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.ScalemailArmour, new ArrayList<String>(){{add("wood");add("metal");add("leather");add("ruby");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.PlatemailArmour, new ArrayList<String>(){{add("wood");add("metal");add("leather");add("ruby");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.HideArmour, new ArrayList<String>(){{add("wood");add("leather");add("ruby");}});

        // Boots and helmets carry identical lists tier for tier; ScalemailBoots and
        // ScalemailHelmet, for instance, both take wood, metal, leather and crystal.
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.PaddedClothBoots, new ArrayList<String>(){{add("leather");add("crystal");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.LeatherBoots, new ArrayList<String>(){{add("leather");add("crystal");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.HardenedLeatherBoots, new ArrayList<String>(){{add("metal");add("leather");add("crystal");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.ChainmailBoots, new ArrayList<String>(){{add("wood");add("metal");add("crystal");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.ScalemailBoots, new ArrayList<String>(){{add("wood");add("metal");add("leather");add("crystal");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.PlateBoots, new ArrayList<String>(){{add("wood");add("metal");add("leather");add("crystal");}});

        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.PaddedClothHelmet, new ArrayList<String>(){{add("leather");add("crystal");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.LeatherHelmet, new ArrayList<String>(){{add("leather");add("crystal");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.HardenedLeatherHelmet, new ArrayList<String>(){{add("metal");add("leather");add("crystal");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.ChainmailHelmet, new ArrayList<String>(){{add("wood");add("metal");add("crystal");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.ScalemailHelmet, new ArrayList<String>(){{add("wood");add("metal");add("leather");add("crystal");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.PlateHelmet, new ArrayList<String>(){{add("wood");add("metal");add("leather");add("crystal");}});

        // Both necklaces and the ring take metal and crystal.
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.ArcaneNecklace, new ArrayList<String>(){{add("metal");add("crystal");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.LuminousNecklace, new ArrayList<String>(){{add("metal");add("crystal");}});
        BASETYPE_RARITY_COSTS.put(Items.ITEM_BASE_TYPES.StatRing, new ArrayList<String>(){{add("metal");add("crystal");}});

        // Normal and Magical share 1, so the multiplier first rises at Master. Applied to one unit
        // per listed component, LongSword's three-entry list would become 3 × 10 = 30 units at
        // Legendary, against 3 at Normal.
        RARITY_UPGRADE_COMPONENT_MULTIPLIER.put(Items.ITEM_RARITY.Normal, 1);
        RARITY_UPGRADE_COMPONENT_MULTIPLIER.put(Items.ITEM_RARITY.Magical,1);
        RARITY_UPGRADE_COMPONENT_MULTIPLIER.put(Items.ITEM_RARITY.Master, 2);
        RARITY_UPGRADE_COMPONENT_MULTIPLIER.put(Items.ITEM_RARITY.Renowned, 5);
        RARITY_UPGRADE_COMPONENT_MULTIPLIER.put(Items.ITEM_RARITY.Legendary, 10);

        // Factors 1, 1.05, 1.1, 1.5, 1.9 are float literals, and 1.05f and 1.1f are not exact in
        // binary; a product cast to int can land one below the decimal answer, e.g. (int)(100 *
        // 1.05f) evaluates to 104, not 105.
        RARITY_COSTS_MULTIPLIER.put(Items.ITEM_RARITY.Normal, 1f);
        RARITY_COSTS_MULTIPLIER.put(Items.ITEM_RARITY.Magical,1.05f);
        RARITY_COSTS_MULTIPLIER.put(Items.ITEM_RARITY.Master, 1.1f);
        RARITY_COSTS_MULTIPLIER.put(Items.ITEM_RARITY.Renowned, 1.5f);
        RARITY_COSTS_MULTIPLIER.put(Items.ITEM_RARITY.Legendary, 1.9f);

        // Factors 1, 1.05, 1.1, 1.25, 1.65, 2.2, 2.5 rise in the same order as the race lower
        // levels, so a race whose range starts later carries a larger factor.
        RACE_COSTS_MULTIPLIER.put(Items.ITEM_RACES.Standard, 1f);
        RACE_COSTS_MULTIPLIER.put(Items.ITEM_RACES.Orcish, 1.05f);
        RACE_COSTS_MULTIPLIER.put(Items.ITEM_RACES.BlackIron, 1.1f);
        RACE_COSTS_MULTIPLIER.put(Items.ITEM_RACES.DarkElven, 1.25f);
        RACE_COSTS_MULTIPLIER.put(Items.ITEM_RACES.Dwarven, 1.65f);
        RACE_COSTS_MULTIPLIER.put(Items.ITEM_RACES.Elven, 2.2f);
        RACE_COSTS_MULTIPLIER.put(Items.ITEM_RACES.Demonic, 2.5f);

        // Weapon values fall on the tiers 100, 350, 700, 1700, 4200 and 6500. As a worked case, a
        // Dwarven Renowned Katana pairs 4200 with factors 1.65 and 1.5, and 4200 × 1.65 × 1.5 =
        // 10395 before any float rounding.
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.Axe,350);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.BastardSword,100);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.BattleAxe,350);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.ClawedGlove,700);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.Claymore,350);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.CompositeBow,1700);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.CrusadeSword,350);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.Dagger,350);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.Daikatana,700);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.Falcion,1700);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.FlintlockPistol,4200);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.GreatAxe,700);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.GreatClub,350);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.GreatHammer,4200);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.Greatsword,1700);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.Halberd,1700);
        // HolySword's 6500 is the highest weapon value, as its lower level of 29 is the highest
        // weapon lower bound.
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.HolySword,6500);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.Katana,4200);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.Longbow,700);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.LongSword,1700);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.Mace,350);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.Morningstar,1700);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.Ninjato,350);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.Rapier,350);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.Scimitar,1700);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.Shortbow,700);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.ShortSword,100);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.SpellStaff,100);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.ThrowingKnife,350);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.Warhammer,700);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.WitchBlade,4200);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.Zaltir,700);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.Zweihander,700);

        // Shield values are the upper weapon tiers plus 50: 350+50, 700+50, 1700+50, 4200+50,
        // 6500+50.
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.Buckler,400);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.RoundShield,750);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.MainGauche,1750);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.KiteShield,4250);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.TowerShield,6550);

        // Healing potions reuse the weapon tiers 350, 1700 and 6500.
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.MinorHealingPotion,350);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.RegularHealingPotion,1700);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.MajorHealingPotion,6500);

        // Plain mana potions are 700 each, twice the 350 of the acceleration potions below.
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.RedManaPotion,700);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.BlueManaPotion,700);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.GreenManaPotion,700);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.YellowManaPotion,700);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.BlackManaPotion,700);

        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.RedManaAccelerationPotion,350);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.BlueManaAccelerationPotion,350);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.GreenManaAccelerationPotion,350);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.YellowManaAccelerationPotion,350);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.BlackManaAccelerationPotion,350);

        // Poisons are the healing potion values plus 80: 350+80 = 430, 1700+80 = 1780, 6500+80 =
        // 6580.
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.ArachnaPoison,430);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.ManticorePoison,1780);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.WyvernPoison,6580);

        // Body armour values 150, 400, 750, 1750, 4250, 6550 are the six weapon tiers plus 50,
        // 100+50 giving 150 at the bottom. HideArmour sits at 750 although its range starts at
        // level 1.
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.ClothRobes,150);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.PaddedClothArmour,400);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.LeatherArmour,750);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.HardenedLeatherArmour,1750);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.ChainmailArmour,1750);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.ScalemailArmour,4250);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.PlatemailArmour,6550);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.HideArmour,750);

        // Each boot value is 10 below the body armour value at the same ladder position: 150−10 =
        // 140 up to 6550−10 = 6540.
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.PaddedClothBoots,140);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.LeatherBoots,390);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.HardenedLeatherBoots,740);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.ChainmailBoots,1740);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.ScalemailBoots,4240);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.PlateBoots,6540);

        // Each helmet value is 35 below the same armour values: 150−35 = 115 up to 6550−35 = 6515.
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.PaddedClothHelmet,115);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.LeatherHelmet,365);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.HardenedLeatherHelmet,715);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.ChainmailHelmet,1715);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.ScalemailHelmet,4215);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.PlateHelmet,6515);

        // Jewellery shares 470, between the 400 and 750 armour values.
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.ArcaneNecklace, 470);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.LuminousNecklace, 470);
        BASETYPE_VALUES.put(Items.ITEM_BASE_TYPES.StatRing, 470);

        // Each of these seven names ends at least one component list above and is also a
        // TRADE_DISTRIBUTION key; wood, metal and leather are the component names left out. A
        // fresh array is assigned here, and its order does not follow the trade weights below.
        CATALYST_ITEMS = new String[]{
                "amber", "pearl", "emerald", "ruby", "sapphire", "fang", "crystal"
        };

        // Each trade item has a weight; the lower the weight, the rarer the item.
        TRADE_DISTRIBUTION.put("fang", 64);
        // Catalyst weights halve at each step from fang 64 down to sapphire 1 and sum to 127, so
        // each catalyst outweighs all the rarer ones together: crystal's 8 against 4 + 2 + 1 = 7.
        TRADE_DISTRIBUTION.put("amber", 32);
        TRADE_DISTRIBUTION.put("pearl", 16);
        TRADE_DISTRIBUTION.put("crystal", 8);
        TRADE_DISTRIBUTION.put("emerald", 4);
        TRADE_DISTRIBUTION.put("ruby", 2);
        TRADE_DISTRIBUTION.put("sapphire", 1);
        // The three base materials weigh 40 each, 120 together, so the whole map sums to 247. As
        // shares of that total, sapphire would come up 1 time in 247 and fang 64 times in 247,
        // about 26%, while each base material would be about 16%.
        TRADE_DISTRIBUTION.put("wood", 40);
        TRADE_DISTRIBUTION.put("metal", 40);
        TRADE_DISTRIBUTION.put("leather", 40);
    }
}
