package com.PelvoDor.PuzzleQuest2Android.Game.Items;
import java.util.HashMap;

/**
 * Holds one short per ItemModMethod and applies those values to item stats. Each nested enum's
 * constant order is its index scheme, so adding a constant anywhere but the end shifts every later
 * index.
 */
public class ItemMod {

    /**
     * toString reads this without a null check, so it must be set before an ItemMod is printed.
     */
    private ItemModClass myClass;
    /**
     * A method absent from this map leaves the matching stat unchanged. A key mapped to null would
     * pass containsKey and then throw NullPointerException when unboxed to short.
     */
    private HashMap<ItemModMethod, Short> myMethods;

    // Each mutator adds the low byte of the stored value when the flag checks pass.
    public short MutateDefenseBonus(short DefenseBonus)
    {
        if (this.myMethods.containsKey(ItemModMethod.MutateDefenseBonus))
        {
            // Reached only after containsKey succeeds, so a missing key never gets here, but a
            // null value would still fail on unboxing.
            final short Value = this.myMethods.get(ItemModMethod.MutateDefenseBonus);

            // When the check fails, the incoming stat is returned as given.
            if (PerformFlagChecks(Value))
            {
                // The mask reads the low byte as unsigned 0..255, so the high byte never adds
                // anything and a negative Value still raises the stat. Value 0x0305 adds 5, and
                // Value -1 (0xFFFF) adds 255. The sum is an int that the cast wraps, so 32767 plus
                // 1 gives -32768.
                DefenseBonus = (short)((Value & 0xFF) + DefenseBonus);
            }
        }

        return DefenseBonus;
    }

    /**
     * Same lookup, check and low-byte add as MutateDefenseBonus, with the same wrap on overflow.
     */
    public short MutateShieldCriticalBonus(short ShieldCriticalBonus)
    {
        if (this.myMethods.containsKey(ItemModMethod.MutateShieldCriticalBonus))
        {
            final short Value = this.myMethods.get(ItemModMethod.MutateShieldCriticalBonus);

            if (PerformFlagChecks(Value))
            {
                ShieldCriticalBonus = (short)((Value & 0xFF) + ShieldCriticalBonus);
            }
        }

        return ShieldCriticalBonus;
    }

    /**
     * Same lookup, check and low-byte add as MutateDefenseBonus, with the same wrap on overflow.
     */
    public short MutateSpellResistanceBonus(short SpellResistanceBonus)
    {
        if (this.myMethods.containsKey(ItemModMethod.MutateSpellResistanceBonus))
        {
            final short Value = this.myMethods.get(ItemModMethod.MutateSpellResistanceBonus);

            if (PerformFlagChecks(Value))
            {
                SpellResistanceBonus = (short)((Value & 0xFF) + SpellResistanceBonus);
            }
        }

        return SpellResistanceBonus;
    }

    /**
     * Same lookup, check and low-byte add as MutateDefenseBonus, with the same wrap on overflow.
     */
    public short MutateWeaponCriticalBonus(short WeaponCriticalBonus)
    {
        if (this.myMethods.containsKey(ItemModMethod.MutateWeaponCriticalBonus))
        {
            final short Value = this.myMethods.get(ItemModMethod.MutateWeaponCriticalBonus);

            if (PerformFlagChecks(Value))
            {
                WeaponCriticalBonus = (short)((Value & 0xFF) + WeaponCriticalBonus);
            }
        }

        return WeaponCriticalBonus;
    }

    @Override
    public String toString()
    {
        // ItemModClass does not override toString, so this prints the constant name, for example
        // "ItemMod: BaseTypeAxe".
        return "ItemMod: " + myClass.toString();
    }

    /**
     * GetValue resolves stored indexes by position here, so reordering or inserting constants
     * changes which name an existing index yields.
     */
    public enum ItemModGetNameString
    {
        ITEM_CUSTOM_RABIDCRUSHINGBITE,
        ITEM_CUSTOM_VENOMOUSPECK,
        ITEM_CUSTOM_BITE,
        ITEM_CUSTOM_MANARAKE,
        ITEM_CUSTOM_MASSIVECLAW,
        ITEM_CUSTOM_WATERBUCKET,
        ITEM_CUSTOM_MOLTENMETAL,
        ITEM_CUSTOM_CRUSHINGBITE,
        ITEM_CUSTOM_TINYCLAW,
        ITEM_CUSTOM_HAMMEROFTHERIGHTEOUS,
        ITEM_CUSTOM_CLAW,
        ITEM_CUSTOM_FLAMINGTORCH,
        ITEM_CUSTOM_BONECLAW,
        ITEM_CUSTOM_ETHERIALBITE,
        ITEM_CUSTOM_VAMPIREFANGS,
        ITEM_CUSTOM_GREATIRONFIST,
        ITEM_CUSTOM_MASSIVEBITE,
        ITEM_CUSTOM_WEREWOLFCLAW,
        ITEM_CUSTOM_TRANSFORMINGWEAPON,
        ITEM_CUSTOM_POLARBEARCLAW,
        ITEM_CUSTOM_OWLBEARBEAK,
        ITEM_CUSTOM_DRAGONSBREATH,
        ITEM_CUSTOM_TENTACLELASH,
        ITEM_CUSTOM_BULLFIGHTERSCAPE,
        ITEM_CUSTOM_KURAKSCLAW,
        ITEM_CUSTOM_RABIDBITE,
        ITEM_CUSTOM_TINYBITE,
        ITEM_CUSTOM_POISONOUSCLAW;

        /**
         * The ordinal is the position in the declaration, 0..27 here, so the cast to short never
         * truncates.
         */
        public short Ordinal()
        {
            return (short)super.ordinal();
        }

        /**
         * values() returns a new array on every call. Caching it once keeps GetValue from
         * allocating on each lookup.
         */
        static private ItemModGetNameString values[] = values();
        public static ItemModGetNameString GetValue(int value)
        {
            // Valid input is 0..27. Anything else, including a negative value, throws
            // ArrayIndexOutOfBoundsException.
            return values[value];
        }
    }

    /**
     * Indexed by position through GetValue, so the order of these six constants is part of the
     * stored data.
     */
    public enum ItemModGetBonusIconString
    {
        img_status_healing,
        img_gem_blue_40,
        img_gem_black_40,
        img_gem_green_40,
        img_gem_yellow_40,
        img_gem_red_40;

        public short Ordinal()
        {
            return (short)super.ordinal();
        }

        static private ItemModGetBonusIconString values[] = values();
        public static ItemModGetBonusIconString GetValue(int value)
        {
            // Valid input is 0..5. Values outside that range throw ArrayIndexOutOfBoundsException.
            return values[value];
        }
    }

    /**
     * Indexed by position through GetValue. HighQualityItems sits between icon names and still
     * takes its own index.
     */
    public enum ItemModEnumerateIconString
    {
        img_armour_leather_armour,
        img_weapon_longbow,
        img_weapon_morningstar_low,
        img_shield_wooden_buckler,
        img_shield_kiteshield,
        img_weapon_rapier_low,
        img_usableitem_green_mana_potion,
        img_weapon_greatclub,
        img_helm_scalemail_helm,
        img_weapon_greataxe,
        img_helm_padded_cloth_helm,
        img_weapon_transforming_weapon,
        img_weapon_jaw,
        img_weapon_katana_low,
        img_armour_wolf_hide_armour,
        img_usableitem_purple_mana_potion,
        img_weapon_zweihander,
        img_shield_elven_buckler,
        img_weapon_halberd_low,
        img_usableitem_red_mana_potion,
        img_weapon_mace_low,
        img_weapon_mana_rake,
        img_weapon_dagger_low,
        img_weapon_great_iron_fist,
        img_usableitem_minor_healing_potion,
        img_weapon_crusadesword,
        img_weapon_spellstaff,
        img_weapon_compositebow,
        img_boots_plate_boots,
        img_helm_plate_helm,
        img_weapon_clawedglove,
        img_weapon_moltenmetal,
        img_weapon_longsword_low,
        img_helm_hardened_leather_helm,
        img_jewelry_amulet,
        img_jewelry_necklace,
        img_weapon_falchion_low,
        img_weapon_greathammer_low,
        img_weapon_shortbow_low,
        img_usableitem_draining_poison,
        img_weapon_boneclaw,
        img_weapon_tiny_claw,
        img_weapon_poisonous_claw,
        img_weapon_bucket,
        img_weapon_venomous_peck,
        img_weapon_bastardsword,
        img_weapon_tentacle_lash,
        img_weapon_ninjato,
        img_boots_padded_cloth_boots,
        img_weapon_claw,
        img_weapon_scimitar_low,
        img_helm_leather_helm,
        img_helm_chainmail_helm,
        img_boots_chainmail_boots,
        img_shield_tower_shield,
        img_weapon_cape,
        img_armour_chainmail_armour,
        img_armour_plate_armour,
        img_usableitem_blue_mana_acceleration,
        img_weapon_warhammer,
        img_weapon_axe_low,
        img_usableitem_yellow_mana_acceleration,
        img_weapon_werewolf_claw,
        img_weapon_holysword,
        img_weapon_flintlockpistol,
        img_weapon_zaltir,
        img_armour_padded_cloth_armour,
        img_usableitem_green_mana_acceleration,
        img_weapon_massive_claw,
        img_armour_scalemail_armour,
        img_questitem_hammer_of_the_righteous,
        HighQualityItems,
        img_shield_buckler,
        img_weapon_battleaxe_low,
        img_boots_leather_boots,
        img_usableitem_red_mana_acceleration,
        img_usableitem_major_healing_potion,
        img_weapon_torch,
        img_weapon_throwingknife,
        img_usableitem_sapping_poison,
        img_armour_hardened_leather_armour,
        img_armour_cloth_robes,
        img_weapon_shortsword_low,
        img_weapon_greatsword_low,
        img_usableitem_acidic_poison,
        img_weapon_witchblade,
        img_boots_scalemail_boots,
        img_boots_hardened_leather_boots,
        img_usableitem_healing_potion,
        img_weapon_claymore_low,
        img_jewelry_pendant,
        img_usableitem_purple_mana_acceleration,
        img_weapon_daikatana_low,
        img_usableitem_blue_mana_potion,
        img_usableitem_yellow_mana_potion,
        img_weapon_polarbear_claw;

        public short Ordinal()
        {
            return (short)super.ordinal();
        }

        static private ItemModEnumerateIconString values[] = values();
        public static ItemModEnumerateIconString GetValue(int value)
        {
            // Valid input is 0..95. Values outside that range throw
            // ArrayIndexOutOfBoundsException.
            return values[value];
        }
    }

    /**
     * Indexed by position through GetValue, so new animations belong at the end to keep existing
     * indexes stable.
     */
    public enum ItemModGetActivationAnimationString
    {
        mana_yellow_attack,
        beak_attack,
        ninjato_attack,
 	    katana_attack,
 	    mana_red_attack,
 	    glove_attack,
 	    towershield_attack,
 	    staff_attack,
 	    acceleration_green_attack,
 	    acceleration_purple_attack,
 	    mace_attack,
 	    mana_blue_attack,
 	    pike_attack,
 	    tentacle_attack,
 	    sword_attack,
 	    battleaxe_attack,
 	    club_attack,
 	    mana_purple_attack,
 	    dagger_attack,
 	    torch_attack,
 	    transforming_weapon_attack,
 	    acceleration_yellow_attack,
 	    healing_attack,
 	    poison_draining_attack,
 	    vampirefangs_attack,
 	    kiteshield_attack,
 	    claw_attack,
 	    dragonsbreath_attack,
 	    arrow_attack,
 	    bucket_attack,
 	    greatironfist_attack,
 	    tinybite_attack,
 	    manarake_attack,
 	    greathammer_attack,
 	    poison_acidic_attack,
 	    mana_green_attack,
 	    acceleration_blue_attack,
 	    shield_attack,
 	    gun_attack,
 	    hammer_of_righteous_attack,
 	    hammer_of_righteous_attack2,
 	    boneclaw_attack,
 	    acceleration_red_attack,
 	    rapier_attack,
 	    poison_sapping_attack,
 	    moltenmetal_attack,
 	    polarbear_claw_attack,
 	    cape_attack,
 	    axe_attack,
 	    bite_attack;
 	    
        public short Ordinal()
        {
            return (short)super.ordinal();
        }

        static private ItemModGetActivationAnimationString values[] = values();
        public static ItemModGetActivationAnimationString GetValue(int value)
        {
            // Valid input is 0..49. Values outside that range throw
            // ArrayIndexOutOfBoundsException.
            return values[value];
        }
    }

    /**
     * Indexed by position through GetValue, so the order of these constants is part of the stored
     * data.
     */
    public enum ItemModGetActivationSoundString
    {
        atk_greatironfist,
        atk_boneclaw,
        atk_moltenmetal,
        atk_towershield,
        atk_arrow,
        atk_club,
        atk_flamingtorch,
        atk_beak,
        atk_dagger,
        atk_katana,
        atk_polarbearclaw,
        atk_waterbucket,
        atk_manapotion,
        atk_axe,
        atk_rapier,
        atk_sword,
        atk_shield,
        atk_cape,
        atk_kiteshield,
        atk_mace,
        atk_tinybite,
        atk_bite,
        atk_poison,
        atk_vampirefangs,
        atk_transforming,
        atk_clawedglove,
        atk_healing,
        atk_greathammer,
        atk_tentacle,
        atk_hammerofrighteous,
        atk_claw,
        atk_manaaccel,
        atk_dragonbreath,
        atk_staff,
        atk_polearm,
        atk_gun;

        public short Ordinal()
        {
            return (short)super.ordinal();
        }

        static private ItemModGetActivationSoundString values[] = values();
        public static ItemModGetActivationSoundString GetValue(int value)
        {
            // Valid input is 0..35. Values outside that range throw
            // ArrayIndexOutOfBoundsException.
            return values[value];
        }
    }

    /**
     * Unlike the string enums, this one has no GetValue and only exposes ordinals 0..160.
     * Appending keeps the existing ordinals, while inserting shifts them.
     */
    public enum ItemModClass
    {
        BaseTypeArachnaPoison,
        BaseTypeArcaneNecklace,
        BaseTypeAxe,
        BaseTypeBastardSword,
        BaseTypeBattleAxe,
        BaseTypeBlackManaAccelerationPotion,
        BaseTypeBlackManaPotion,
        BaseTypeBlueManaAccelerationPotion,
        BaseTypeBlueManaPotion,
        BaseTypeBuckler,
        BaseTypeChainmailArmour,
        BaseTypeChainmailBoots,
        BaseTypeChainmailHelmet,
        BaseTypeClawedGlove,
        BaseTypeClaymore,
        BaseTypeClothRobes,
        BaseTypeCompositeBow,
        BaseTypeCrusadeSword,
        BaseTypeDagger,
        BaseTypeDaikatana,
        BaseTypeFalcion,
        BaseTypeFlintlockPistol,
        BaseTypeGreatAxe,
        BaseTypeGreatClub,
        BaseTypeGreatHammer,
        BaseTypeGreatsword,
        BaseTypeGreenManaAccelerationPotion,
        BaseTypeGreenManaPotion,
        BaseTypeHalberd,
        BaseTypeHardenedLeatherArmour,
        BaseTypeHardenedLeatherBoots,
        BaseTypeHardenedLeatherHelmet,
        BaseTypeHideArmour,
        BaseTypeHolySword,
        BaseTypeKatana,
        BaseTypeKiteShield,
        BaseTypeLeatherArmour,
        BaseTypeLeatherBoots,
        BaseTypeLeatherHelmet,
        BaseTypeLongbow,
        BaseTypeLongSword,
        BaseTypeLuminousNecklace,
        BaseTypeMace,
        BaseTypeMainGauche,
        BaseTypeMajorHealingPotion,
        BaseTypeManticorePoison,
        BaseTypeMinorHealingPotion,
        BaseTypeMorningstar,
        BaseTypeNinjato,
        BaseTypePaddedClothArmour,
        BaseTypePaddedClothBoots,
        BaseTypePaddedClothHelmet,
        BaseTypePlateBoots,
        BaseTypePlateHelmet,
        BaseTypePlatemailArmour,
        BaseTypeRapier,
        BaseTypeRedManaAccelerationPotion,
        BaseTypeRedManaPotion,
        BaseTypeRegularHealingPotion,
        BaseTypeRoundShield,
        BaseTypeScalemailArmour,
        BaseTypeScalemailBoots,
        BaseTypeScalemailHelmet,
        BaseTypeScimitar,
        BaseTypeShortbow,
        BaseTypeShortSword,
        BaseTypeSpellStaff,
        BaseTypeStatRing,
        BaseTypeThrowingKnife,
        BaseTypeTowerShield,
        BaseTypeWarhammer,
        BaseTypeWitchBlade,
        BaseTypeWyvernPoison,
        BaseTypeYellowManaAccelerationPotion,
        BaseTypeYellowManaPotion,
        BaseTypeZaltir,
        BaseTypeZweihander,
        Container,
        CustomBite,
        CustomBoneClaw,
        CustomBullfightersCape,
        CustomClaw,
        CustomCrushingBite,
        CustomDragonsBreath,
        CustomEtherialBite,
        CustomFlamingTorch,
        CustomGreatIronFist,
        CustomHammerOfTheRighteous,
        CustomKuraksClaw,
        CustomManaRake,
        CustomMassiveBite,
        CustomMassiveClaw,
        CustomMoltenMetal,
        CustomOwlbearBeak,
        CustomPoisonousClaw,
        CustomPolarBearClaw,
        CustomRabidBite,
        CustomRabidCrushingBite,
        CustomTentacleLash,
        CustomTinyBite,
        CustomTinyClaw,
        CustomTransformingWeapon,
        CustomVampireFangs,
        CustomVenomousPeck,
        CustomWaterBucket,
        CustomWerewolfClaw,
        EquippableItem,
        Generator,
        Item,
        ItemConfiguration,
        ItemNameStitching,
        Items,
        RaceBlackIron,
        RaceDarkElven,
        RaceDemonic,
        RaceDwarven,
        RaceElven,
        RaceOrcish,
        RaceStandard,
        RarityLegendary,
        RarityMagical,
        RarityMaster,
        RarityNormal,
        RarityRenowned,
        TradeItem,
        TradeItems,
        BlackIronRarityLegendary,
        BlackIronRarityMagical,
        BlackIronRarityMaster,
        BlackIronRarityNormal,
        BlackIronRarityRenowned,
        DarkElvenRarityLegendary,
        DarkElvenRarityMagical,
        DarkElvenRarityMaster,
        DarkElvenRarityNormal,
        DarkElvenRarityRenowned,
        DemonicRarityLegendary,
        DemonicRarityMagical,
        DemonicRarityMaster,
        DemonicRarityNormal,
        DemonicRarityRenowned,
        DwarvenRarityLegendary,
        DwarvenRarityMagical,
        DwarvenRarityMaster,
        DwarvenRarityNormal,
        DwarvenRarityRenowned,
        ElvenRarityLegendary,
        ElvenRarityMagical,
        ElvenRarityMaster,
        ElvenRarityNormal,
        ElvenRarityRenowned,
        OrcishRarityLegendary,
        OrcishRarityMagical,
        OrcishRarityMaster,
        OrcishRarityNormal,
        OrcishRarityRenowned,
        StandardRarityLegendary,
        StandardRarityMagical,
        StandardRarityMaster,
        StandardRarityNormal,
        StandardRarityRenowned;

        public short Ordinal()
        {
            return (short)super.ordinal();
        }
    }

    /**
     * These are the keys of myMethods. The Mutate* entries read above must hold their bonus in the
     * low byte. Ordinals run 0..37 and shift if constants are inserted.
     */
    public enum ItemModMethod
    {
        GetMaxRedManaBuff,
        GetStartingBlackManaBuff,
        GetMaxBlackManaBuff,
        GetMaxYellowManaBuff,
        IsLootable,
        IsWeapon,
        MutateActionPowerBase,
        MutateAttackBonus,
        GetMoraleBuff,
        IsTwoHanded,
        MutateShieldCriticalBonus,
        MutateBlockingEffectivenessBonus,
        GetMaxBlueManaBuff,
        MutateActivationValue,
        EnumerateIcon,
        GetIntelligenceBuff,
        GetMaxGreenManaBuff,
        IsCustomItem,
        GetActivationAnimation,
        GetAgilityBuff,
        MutateSpellResistanceBonus,
        MutateDamageBase,
        EnumerateMagicalEffects,
        GetBonusIcon,
        GetStartingGreenManaBuff,
        GetName,
        MutateActivationTurns,
        EnumerateTooltipEffects,
        GetActivationSound,
        MutateDefenseBonus,
        GetStartingBlueManaBuff,
        GetStaminaBuff,
        GetStartingRedManaBuff,
        MutateWeaponCriticalBonus,
        GetStrengthBuff,
        GetStartingPowerManaBuff,
        MutateActiveDefenseBonus,
        GetStartingYellowManaBuff;

        public short Ordinal()
        {
            return (short)super.ordinal();
        }
    }
}
