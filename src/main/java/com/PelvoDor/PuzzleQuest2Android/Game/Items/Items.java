/*
 * Declares the item enums, builds the static lists of base item types for each category, and
 * creates new items. InitItems fills every list, and the combined potion list is built from four
 * of them, so it has to run before GetItemTable or any code that reads the list fields. Until then
 * those fields are null. GetItemTable maps a table name to one of these shared lists, matching
 * names without regard to case. The factory methods get an object from GameObjectManager by its
 * type tag, cast it to the item class, and then initialise it.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Items;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;

import java.util.ArrayList;

public class Items 
{
	//--------------------------------------------------------------------------------------
	// Enumerations

	public enum ITEM_BASE_TYPES
	{
		// Weapons
		Axe,
		BastardSword,
		BattleAxe,
		ClawedGlove,
		Claymore,
		CompositeBow,
		CrusadeSword,
		Dagger,
		Daikatana,
		Falcion,
		FlintlockPistol,
		GreatAxe,
		GreatClub,
		GreatHammer,
		Greatsword,
		Halberd,
		HolySword,
		Katana,
		Longbow,
		LongSword,
		Mace,
		Morningstar,
		Ninjato,
		Rapier,
		Scimitar,
		Shortbow,
		ShortSword,
		SpellStaff,
		ThrowingKnife,
		Warhammer,
		WitchBlade,
		Zaltir,
		Zweihander,
		
		// Offhand
		Buckler,
		/**
		 * Declaration order sets each constant's ordinal, so inserting a constant here changes the
		 * ordinal of every constant after it. The offhand constants are declared in a different
		 * order from the shield list that InitItems builds.
		 */
		RoundShield,
		MainGauche,
		KiteShield,
		TowerShield,
		
		// Potions
		MinorHealingPotion,
		RegularHealingPotion,
		MajorHealingPotion,
		
		RedManaPotion,
		BlueManaPotion,
		GreenManaPotion,
		YellowManaPotion,
		BlackManaPotion,
		
		RedManaAccelerationPotion,
		BlueManaAccelerationPotion,
		GreenManaAccelerationPotion,
		YellowManaAccelerationPotion,
		BlackManaAccelerationPotion,
		
		ArachnaPoison,
		ManticorePoison,
		WyvernPoison,
		
		// Armour
		ClothRobes,
		PaddedClothArmour,
		LeatherArmour,
		HardenedLeatherArmour,
		ChainmailArmour,
		ScalemailArmour,
		PlatemailArmour,
		HideArmour,
		
		// Boots
		PaddedClothBoots,
		LeatherBoots,
		HardenedLeatherBoots,
		ChainmailBoots,
		ScalemailBoots,
		PlateBoots,
		
		// Helmets
		PaddedClothHelmet,
		LeatherHelmet,
		HardenedLeatherHelmet,
		ChainmailHelmet,
		ScalemailHelmet,
		PlateHelmet,
		
		// Jewellery
		ArcaneNecklace,
		LuminousNecklace,
		StatRing,
		
		/**
		 * Custom and Unknown are in none of the lists that InitItems builds, so GetItemTable never
		 * returns a table that contains them.
		 */
		Custom,
		Unknown;
	};

	/**
	 * Unknown comes last, so the known races keep ordinals 0 to 6 in declaration order.
	 */
	public enum ITEM_RACES
	{
		Standard,
		Orcish,
		BlackIron,
		DarkElven,
		Dwarven,
		Elven,
		Demonic,
		Unknown;
	};

	/**
	 * The ordinals rise from Normal (0) to Legendary (4), and Unknown comes after all of them with
	 * 5.
	 */
	public enum ITEM_RARITY
	{
		Normal,
		Magical,
		Master,
		Renowned,
		Legendary,
		Unknown
	};


	//--------------------------------------------------------------------------------------
	// InitItems
	
	// Create items list
	public static void InitItems()
	{
		// Create the weapons list
		ITEM_BASE_TYPES_WEAPONS = new ArrayList<ITEM_BASE_TYPES>();
		// Weapons are added in the same order as their enum declarations, 33 entries from Axe to
		// Zweihander. An index into this list therefore matches the weapon block's relative order
		// in the enum.
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.Axe);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.BastardSword);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.BattleAxe);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.ClawedGlove);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.Claymore);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.CompositeBow);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.CrusadeSword);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.Dagger);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.Daikatana);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.Falcion);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.FlintlockPistol);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.GreatAxe);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.GreatClub);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.GreatHammer);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.Greatsword);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.Halberd);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.HolySword);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.Katana);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.Longbow);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.LongSword);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.Mace);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.Morningstar);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.Ninjato);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.Rapier);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.Scimitar);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.Shortbow);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.ShortSword);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.SpellStaff);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.ThrowingKnife);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.Warhammer);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.WitchBlade);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.Zaltir);
		ITEM_BASE_TYPES_WEAPONS.add(ITEM_BASE_TYPES.Zweihander);
		
		// Create the armour list
		ITEM_BASE_TYPES_ARMOURS = new ArrayList<ITEM_BASE_TYPES>();
		// There are eight armour entries, in enum order, from ClothRobes at index 0 to HideArmour
		// at index 7.
		ITEM_BASE_TYPES_ARMOURS.add(ITEM_BASE_TYPES.ClothRobes);
		ITEM_BASE_TYPES_ARMOURS.add(ITEM_BASE_TYPES.PaddedClothArmour);
		ITEM_BASE_TYPES_ARMOURS.add(ITEM_BASE_TYPES.LeatherArmour);
		ITEM_BASE_TYPES_ARMOURS.add(ITEM_BASE_TYPES.HardenedLeatherArmour);
		ITEM_BASE_TYPES_ARMOURS.add(ITEM_BASE_TYPES.ChainmailArmour);
		ITEM_BASE_TYPES_ARMOURS.add(ITEM_BASE_TYPES.ScalemailArmour);
		ITEM_BASE_TYPES_ARMOURS.add(ITEM_BASE_TYPES.PlatemailArmour);
		ITEM_BASE_TYPES_ARMOURS.add(ITEM_BASE_TYPES.HideArmour);
		
		// Create the shields list
		ITEM_BASE_TYPES_SHIELDS = new ArrayList<ITEM_BASE_TYPES>();
		// This list is not in enum order. Buckler is index 0, KiteShield 1, TowerShield 2,
		// MainGauche 3 and RoundShield 4, so list indices and enum ordinals disagree here.
		ITEM_BASE_TYPES_SHIELDS.add(ITEM_BASE_TYPES.Buckler);
		ITEM_BASE_TYPES_SHIELDS.add(ITEM_BASE_TYPES.KiteShield);
		ITEM_BASE_TYPES_SHIELDS.add(ITEM_BASE_TYPES.TowerShield);
		ITEM_BASE_TYPES_SHIELDS.add(ITEM_BASE_TYPES.MainGauche);
		ITEM_BASE_TYPES_SHIELDS.add(ITEM_BASE_TYPES.RoundShield);
		
		// Create the boots list
		ITEM_BASE_TYPES_BOOTS = new ArrayList<ITEM_BASE_TYPES>();
		// There are six boots, in enum order from PaddedClothBoots to PlateBoots.
		ITEM_BASE_TYPES_BOOTS.add(ITEM_BASE_TYPES.PaddedClothBoots);
		ITEM_BASE_TYPES_BOOTS.add(ITEM_BASE_TYPES.LeatherBoots);
		ITEM_BASE_TYPES_BOOTS.add(ITEM_BASE_TYPES.HardenedLeatherBoots);
		ITEM_BASE_TYPES_BOOTS.add(ITEM_BASE_TYPES.ChainmailBoots);
		ITEM_BASE_TYPES_BOOTS.add(ITEM_BASE_TYPES.ScalemailBoots);
		ITEM_BASE_TYPES_BOOTS.add(ITEM_BASE_TYPES.PlateBoots);
		
		// Create the helms list
		ITEM_BASE_TYPES_HELMS = new ArrayList<ITEM_BASE_TYPES>();
		// There are six helmets, in enum order from PaddedClothHelmet to PlateHelmet.
		ITEM_BASE_TYPES_HELMS.add(ITEM_BASE_TYPES.PaddedClothHelmet);
		ITEM_BASE_TYPES_HELMS.add(ITEM_BASE_TYPES.LeatherHelmet);
		ITEM_BASE_TYPES_HELMS.add(ITEM_BASE_TYPES.HardenedLeatherHelmet);
		ITEM_BASE_TYPES_HELMS.add(ITEM_BASE_TYPES.ChainmailHelmet);
		ITEM_BASE_TYPES_HELMS.add(ITEM_BASE_TYPES.ScalemailHelmet);
		ITEM_BASE_TYPES_HELMS.add(ITEM_BASE_TYPES.PlateHelmet);
		
		// Create the miscellaneous items list
		ITEM_BASE_TYPES_JEWELLERY = new ArrayList<ITEM_BASE_TYPES>();
		// The jewellery list holds all three jewellery types. Each of them also appears in exactly
		// one of the single-entry lists below.
		ITEM_BASE_TYPES_JEWELLERY.add(ITEM_BASE_TYPES.ArcaneNecklace);
		ITEM_BASE_TYPES_JEWELLERY.add(ITEM_BASE_TYPES.LuminousNecklace);
		ITEM_BASE_TYPES_JEWELLERY.add(ITEM_BASE_TYPES.StatRing);
		
		// ArcaneNecklace is the only entry in the amulet table.
		ITEM_BASE_TYPES_AMULETS = new ArrayList<ITEM_BASE_TYPES>();
		ITEM_BASE_TYPES_AMULETS.add(ITEM_BASE_TYPES.ArcaneNecklace);
		
		// LuminousNecklace is the only entry in the necklace table.
		ITEM_BASE_TYPES_NECKLACES = new ArrayList<ITEM_BASE_TYPES>();
		ITEM_BASE_TYPES_NECKLACES.add(ITEM_BASE_TYPES.LuminousNecklace);
		
		// StatRing is the only entry in the pendant table.
		ITEM_BASE_TYPES_PENDANTS = new ArrayList<ITEM_BASE_TYPES>();
		ITEM_BASE_TYPES_PENDANTS.add(ITEM_BASE_TYPES.StatRing);
		
		// Create the healing list
		ITEM_BASE_TYPES_HEALTHPOTIONS = new ArrayList<ITEM_BASE_TYPES>();
		// The three healing potions run from weakest to strongest by name: Minor, Regular, Major.
		ITEM_BASE_TYPES_HEALTHPOTIONS.add(ITEM_BASE_TYPES.MinorHealingPotion);
		ITEM_BASE_TYPES_HEALTHPOTIONS.add(ITEM_BASE_TYPES.RegularHealingPotion);
		ITEM_BASE_TYPES_HEALTHPOTIONS.add(ITEM_BASE_TYPES.MajorHealingPotion);
		
		 // Create the mana list
		ITEM_BASE_TYPES_MANAPOTIONS = new ArrayList<ITEM_BASE_TYPES>();
		// The mana potions follow the colour order Red, Blue, Green, Yellow, Black. The accelerant
		// list below uses the same order.
		ITEM_BASE_TYPES_MANAPOTIONS.add(ITEM_BASE_TYPES.RedManaPotion);
		ITEM_BASE_TYPES_MANAPOTIONS.add(ITEM_BASE_TYPES.BlueManaPotion);
		ITEM_BASE_TYPES_MANAPOTIONS.add(ITEM_BASE_TYPES.GreenManaPotion);
		ITEM_BASE_TYPES_MANAPOTIONS.add(ITEM_BASE_TYPES.YellowManaPotion);
		ITEM_BASE_TYPES_MANAPOTIONS.add(ITEM_BASE_TYPES.BlackManaPotion);
		
		// Create the mana acceleration list
		ITEM_BASE_TYPES_MANAACCELERANTS = new ArrayList<ITEM_BASE_TYPES>();
		ITEM_BASE_TYPES_MANAACCELERANTS.add(ITEM_BASE_TYPES.RedManaAccelerationPotion);
		ITEM_BASE_TYPES_MANAACCELERANTS.add(ITEM_BASE_TYPES.BlueManaAccelerationPotion);
		ITEM_BASE_TYPES_MANAACCELERANTS.add(ITEM_BASE_TYPES.GreenManaAccelerationPotion);
		ITEM_BASE_TYPES_MANAACCELERANTS.add(ITEM_BASE_TYPES.YellowManaAccelerationPotion);
		ITEM_BASE_TYPES_MANAACCELERANTS.add(ITEM_BASE_TYPES.BlackManaAccelerationPotion);
		
		// Create the poison list
		ITEM_BASE_TYPES_POISONS = new ArrayList<ITEM_BASE_TYPES>();
		ITEM_BASE_TYPES_POISONS.add(ITEM_BASE_TYPES.ArachnaPoison);
		ITEM_BASE_TYPES_POISONS.add(ITEM_BASE_TYPES.ManticorePoison);
		ITEM_BASE_TYPES_POISONS.add(ITEM_BASE_TYPES.WyvernPoison);
		
		// Create the combined potions list
		ITEM_BASE_TYPES_POTIONS = new ArrayList<ITEM_BASE_TYPES>();
		// The four sub-lists must already be filled before this step, because addAll copies their
		// contents at this moment. The result has 16 entries: indices 0 to 2 are healing, 3 to 7
		// are mana, 8 to 12 are accelerants and 13 to 15 are poisons. Each call to InitItems
		// replaces every list with a new ArrayList, so references taken earlier still hold the old
		// lists.
		ITEM_BASE_TYPES_POTIONS.addAll(ITEM_BASE_TYPES_HEALTHPOTIONS);
		ITEM_BASE_TYPES_POTIONS.addAll(ITEM_BASE_TYPES_MANAPOTIONS);
		ITEM_BASE_TYPES_POTIONS.addAll(ITEM_BASE_TYPES_MANAACCELERANTS);
		ITEM_BASE_TYPES_POTIONS.addAll(ITEM_BASE_TYPES_POISONS);
	}

	
	//--------------------------------------------------------------------------------------
	// Creators
	
	public static EquippableItem CreateEquippableItem(Items.ITEM_BASE_TYPES base_type, ITEM_RACES race, ITEM_RARITY rarity)
	{
		// The object built for the ITEQ tag is cast to EquippableItem. InitItem must then run
		// before the item is used, because it supplies the base type, race and rarity.
		EquippableItem pItem = (EquippableItem)GameObjectManager.Construct(GameObjectType.ITEQ);
		pItem.InitItem(base_type,race, rarity);
		return pItem;
	}
	
	public static TradeItem CreateTradeItem(String resource, int stacksize)
	{
		// SetResource looks up the trade definition and asserts it exists. The stack size is
		// stored exactly as given.
		TradeItem pItem = (TradeItem)GameObjectManager.Construct(GameObjectType.ITTR);
		pItem.SetResource(resource);
		pItem.stacksize = stacksize;
		return pItem;
	}
	
	public static EquippableItem CreateUniqueItem(String unique_name)
	{
		// This uses the same ITEQ construction as CreateEquippableItem, but the item is set up
		// from a unique name instead of base type, race and rarity.
		EquippableItem pItem = (EquippableItem)GameObjectManager.Construct(GameObjectType.ITEQ);
		pItem.InitUniqueItem(unique_name);
		return pItem;
	}
	
	public static ArrayList<ITEM_BASE_TYPES> GetItemTable(String table)
	{
		// Upper-casing makes the match case-insensitive, so "random_weapon_types" returns the
		// weapon list. A null name throws NullPointerException here.
		table = table.toUpperCase();
		
		// Several names can map to one list. The RANDOM_ names and the ITEM_BASE_TYPES_ names are
		// aliases for the same table.
		if(table.equals("RANDOM_WEAPON_TYPES") || table.equals("ITEM_BASE_TYPES_WEAPONS"))
		{
			return ITEM_BASE_TYPES_WEAPONS;
		}
		
		if(table.equals("RANDOM_ARMOUR_TYPES") || table.equals("ITEM_BASE_TYPES_ARMOURS"))
		{
			return ITEM_BASE_TYPES_ARMOURS;
		}
		
		// Shields accept three names, including both RANDOM_BASE_TYPES_SHIELDS and
		// RANDOM_SHIELD_TYPES.
		if(table.equals("RANDOM_BASE_TYPES_SHIELDS") || table.equals("ITEM_BASE_TYPES_SHIELDS") || table.equals("RANDOM_SHIELD_TYPES"))
		{
			return ITEM_BASE_TYPES_SHIELDS;
		}
		
		if(table.equals("RANDOM_BOOT_TYPES") || table.equals("ITEM_BASE_TYPES_BOOTS"))
		{
			return ITEM_BASE_TYPES_BOOTS;
		}
		
		if(table.equals("RANDOM_HELM_TYPES") || table.equals("ITEM_BASE_TYPES_HELMS"))
		{
			return ITEM_BASE_TYPES_HELMS;
		}
		
		// RANDOM_MISC_TYPES resolves to the full jewellery list, not to one of the single-entry
		// jewellery lists.
		if(table.equals("RANDOM_MISC_TYPES") || table.equals("ITEM_BASE_TYPES_JEWELLERY"))
		{
			return ITEM_BASE_TYPES_JEWELLERY;
		}
		
		if(table.equals("ITEM_BASE_TYPES_AMULETS"))
		{
			return ITEM_BASE_TYPES_AMULETS;
		}
		
		if(table.equals("ITEM_BASE_TYPES_NECKLACES"))
		{
			return ITEM_BASE_TYPES_NECKLACES;
		}
		
		if(table.equals("ITEM_BASE_TYPES_PENDANTS"))
		{
			return ITEM_BASE_TYPES_PENDANTS;
		}
		
		if(table.equals("ITEM_BASE_TYPES_POTIONS") || table.equals("RANDOM_POTION_TYPES"))
		{
			return ITEM_BASE_TYPES_POTIONS;
		}
		
		if(table.equals("ITEM_BASE_TYPES_HEALTHPOTIONS"))
		{
			return ITEM_BASE_TYPES_HEALTHPOTIONS;
		}
		
		if(table.equals("ITEM_BASE_TYPES_MANAPOTIONS"))
		{
			return ITEM_BASE_TYPES_MANAPOTIONS;
		}
		
		if(table.equals("ITEM_BASE_TYPES_MANAACCELERANTS"))
		{
			return ITEM_BASE_TYPES_MANAACCELERANTS;
		}
		
		if(table.equals("ITEM_BASE_TYPES_POISONS"))
		{
			return ITEM_BASE_TYPES_POISONS;
		}
		
		// Unknown names return null. Known names return the shared static list itself, so a caller
		// that changes it changes the table for every later lookup. Before InitItems has run,
		// known names also return null.
		return null;
	}
	
	
	// Lists of base item types, grouped by category
	static public ArrayList<ITEM_BASE_TYPES> ITEM_BASE_TYPES_WEAPONS;
	/**
	 * Every one of these fields stays null until InitItems assigns it.
	 */
	static public ArrayList<ITEM_BASE_TYPES> ITEM_BASE_TYPES_ARMOURS;
	static public ArrayList<ITEM_BASE_TYPES> ITEM_BASE_TYPES_BOOTS;
	static public ArrayList<ITEM_BASE_TYPES> ITEM_BASE_TYPES_HELMS;
	static public ArrayList<ITEM_BASE_TYPES> ITEM_BASE_TYPES_JEWELLERY;
	static public ArrayList<ITEM_BASE_TYPES> ITEM_BASE_TYPES_AMULETS;
	static public ArrayList<ITEM_BASE_TYPES> ITEM_BASE_TYPES_NECKLACES;
	static public ArrayList<ITEM_BASE_TYPES> ITEM_BASE_TYPES_PENDANTS;
	static public ArrayList<ITEM_BASE_TYPES> ITEM_BASE_TYPES_SHIELDS;
	static public ArrayList<ITEM_BASE_TYPES> ITEM_BASE_TYPES_HEALTHPOTIONS;
	static public ArrayList<ITEM_BASE_TYPES> ITEM_BASE_TYPES_MANAPOTIONS;
	static public ArrayList<ITEM_BASE_TYPES> ITEM_BASE_TYPES_MANAACCELERANTS;
	static public ArrayList<ITEM_BASE_TYPES> ITEM_BASE_TYPES_POISONS;
	static public ArrayList<ITEM_BASE_TYPES> ITEM_BASE_TYPES_POTIONS;
	
	
	//--------------------------------------------------------------------------------------
	// Constants
	
	public static final int MAIN_HAND = -1;
	/**
	 * The two hand constants are distinct negative values.
	 */
	public static final int OFF_HAND = -2;
}
