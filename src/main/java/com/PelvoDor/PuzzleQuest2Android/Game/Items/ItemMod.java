package com.PelvoDor.PuzzleQuest2Android.Game.Items;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * ItemModItems is filled once, during class initialization, and gives each ItemModClass a map from
 * ItemModMethod to a short value. A class sets only the methods it lists, so most maps hold only a
 * few keys.
 */
public class ItemMod
{
	
	/**
	 * -128 is the only byte whose bit pattern is 0x80, the top bit. It is the same bit that the
	 * rarity buff values add to their high byte (0x90, 0x81, 0x88). It is not one of the Is*
	 * flags, which stop at 0x40.
	 */
	public static final byte UseMultiply = -128;
	
	/**
	 * These are the icons for GetBonusIcon entries. The table stores their ordinals as shorts, not
	 * the constants themselves.
	 */
	public static enum ItemModGetBonusIconString
	{
		img_status_healing,
		img_gem_blue_40,
		img_gem_black_40,
		img_gem_green_40,
		img_gem_yellow_40,
		img_gem_red_40;
		/**
		 * values() builds a new array on each call, so the array is taken once here and shared by
		 * every GetValue call.
		 */
		private static ItemModGetBonusIconString[] values = values();
		/**
		 * i must be an ordinal from 0 to 5; any other index throws ArrayIndexOutOfBoundsException.
		 * This turns a GetBonusIcon entry from ItemModItems back into its constant.
		 */
		public static ItemModGetBonusIconString GetValue(int i)
		{
			return values[i];
		}
		/**
		 * The ordinal is narrowed to short so it fits the Short values of ItemModItems. With six
		 * constants it is never more than 5. Reordering the constants changes the number stored
		 * for each icon.
		 */
		public short Ordinal()
		{
			return (short)super.ordinal();
		}
	}
	
	
	/**
	 * Each flag is a single distinct bit, so flags can be combined with | and tested with &. The
	 * largest is 0x40. The next bit, 0x80, would be negative as a byte and equal to UseMultiply.
	 */
	public static final byte
		IsAmulet       = 0x01,
		IsArmour       = 0x02,
		IsHelm         = 0x04,
		IsNecklace     = 0x08,
		IsPendant      = 0x10,
		IsPotion       = 0x20,
		IsShoes        = 0x40;
	
	
	private ItemModClass myClass;
	/**
	 * myMethods has the same map type as the values of ItemModItems.
	 */
	private HashMap<ItemModMethod, Short> myMethods;
	
	public EquippableItem myItem;
	/**
	 * Each instance gets its own map. It is unrelated to the enum constant HighQualityItems used
	 * in the rarity entries, despite the shared name.
	 */
	HashMap<String, String> HighQualityItems = new HashMap<String, String>();
	
	// Read-only table of the method values for every item mod class.
	public static Map<ItemModClass, HashMap<ItemModMethod, Short>> ItemModItems;
	static {
		// aMap stays a plain HashMap while it is being filled and is only exposed, wrapped, at the
		// end, so no reader sees a partly built table through ItemModItems.
		Map<ItemModClass, HashMap<ItemModMethod, Short>> aMap = new HashMap<ItemModClass, HashMap<ItemModMethod, Short>>();
		// Each class gets its own map from method to value. HashMap keeps no insertion order, so
		// the order of the put calls carries no meaning and callers must not depend on iteration
		// order. A method with no entry gives null from get, and unboxing that null into a short
		// throws NullPointerException.
		HashMap<ItemModMethod, Short> underlyingMap = new HashMap<ItemModMethod, Short>();
		// Entries that name an enum constant store that constant's Ordinal() as a short, not the
		// constant itself, so the order of that enum fixes the number stored.
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_poison       .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.poison_acidic_attack.Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_usableitem_acidic_poison  .Ordinal());
		// Consumable entries carry MutateActivationValue. Poisons and acceleration potions also
		// carry MutateActivationTurns; weapons and armour have neither.
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x02);
		underlyingMap.put(ItemModMethod.MutateActivationTurns, (short) 0x04);
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x08);
		// put replaces any earlier map for the same class, so each class must appear only once in
		// this block.
		aMap.put(ItemModClass.BaseTypeArachnaPoison, underlyingMap);
		
		// A fresh HashMap is needed before each class. The previous map is still held by aMap, so
		// writing into it again would change the class already stored and make two classes share
		// one map.
		underlyingMap = new HashMap<ItemModMethod, Short>();
		// Necklace entries hold only an icon and no stat values of their own.
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_jewelry_amulet     .Ordinal());
		aMap.put(ItemModClass.BaseTypeArcaneNecklace, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		// Weapon entries follow one pattern: sound, animation, icon, MutateActionPowerBase and
		// MutateDamageBase. For the axe these are 6 and 4.
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_axe          .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.axe_attack       .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_axe_low        .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x06);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x04);
		aMap.put(ItemModClass.BaseTypeAxe, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_sword        .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.sword_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_bastardsword  .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x06);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x05);
		aMap.put(ItemModClass.BaseTypeBastardSword, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_axe          .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.battleaxe_attack  .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_battleaxe_low  .Ordinal());
		// 0x0C is 12 for both action power and damage.
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0C);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0C);
		aMap.put(ItemModClass.BaseTypeBattleAxe, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		// Acceleration potions differ from mana potions by MutateActivationTurns (0x0A, which is
		// 10) and a lower MutateActivationValue (3 against 5). All five colours share these
		// numbers and differ only in animation, icon and GetBonusIcon gem.
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_manaaccel    .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.acceleration_purple_attack.Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_usableitem_purple_mana_acceleration.Ordinal());
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x03);
		underlyingMap.put(ItemModMethod.MutateActivationTurns, (short) 0x0A);
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x06);
		// GetBonusIcon holds an ItemModGetBonusIconString ordinal. Read it back with
		// ItemModGetBonusIconString.GetValue.
		underlyingMap.put(ItemModMethod.GetBonusIcon, ItemModGetBonusIconString.img_gem_black_40        .Ordinal());
		aMap.put(ItemModClass.BaseTypeBlackManaAccelerationPotion, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		// Mana potions set no MutateActivationTurns entry.
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_manapotion   .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.mana_purple_attack  .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_usableitem_purple_mana_potion .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x05);
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x05);
		underlyingMap.put(ItemModMethod.GetBonusIcon, ItemModGetBonusIconString.img_gem_black_40        .Ordinal());
		aMap.put(ItemModClass.BaseTypeBlackManaPotion, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_manaaccel    .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.acceleration_blue_attack  .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_usableitem_blue_mana_acceleration  .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x03);
		underlyingMap.put(ItemModMethod.MutateActivationTurns, (short) 0x0A);
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x06);
		underlyingMap.put(ItemModMethod.GetBonusIcon, ItemModGetBonusIconString.img_gem_blue_40         .Ordinal());
		aMap.put(ItemModClass.BaseTypeBlueManaAccelerationPotion, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_manapotion   .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.mana_blue_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_usableitem_blue_mana_potion    .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x05);
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x05);
		underlyingMap.put(ItemModMethod.GetBonusIcon, ItemModGetBonusIconString.img_gem_blue_40         .Ordinal());
		aMap.put(ItemModClass.BaseTypeBlueManaPotion, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_shield       .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.shield_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_shield_buckler        .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x03);
		// The shield active-defense value uses both bytes: 0x0A05 is 2565, with high byte 0x0A
		// (10) and low byte 0x05 (5). The other shields keep this layout: Round Shield 0x0F06,
		// Main Gauche 0x1406, Kite Shield 0x1905 and Tower Shield 0x3C05.
		underlyingMap.put(ItemModMethod.MutateActiveDefenseBonus, (short) 0x0A05);
		aMap.put(ItemModClass.BaseTypeBuckler, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_armour_chainmail_armour  .Ordinal());
		// Armour pieces set only MutateDefenseBonus, as a plain number with no high byte: 0x14 is
		// 20. Body armour runs from 2 (robes) to 0x23, which is 35 (plate). Boots and helmets run
		// from 1 to 6.
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x14);
		aMap.put(ItemModClass.BaseTypeChainmailArmour, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_boots_chainmail_boots   .Ordinal());
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x04);
		aMap.put(ItemModClass.BaseTypeChainmailBoots, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_helm_chainmail_helm    .Ordinal());
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x04);
		aMap.put(ItemModClass.BaseTypeChainmailHelmet, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_clawedglove   .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.glove_attack      .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_clawedglove     .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x08);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x05);
		aMap.put(ItemModClass.BaseTypeClawedGlove, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_sword        .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.sword_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_claymore_low    .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0A);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x08);
		aMap.put(ItemModClass.BaseTypeClaymore, underlyingMap);
		
		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_armour_cloth_robes    .Ordinal());
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x02);
		aMap.put(ItemModClass.BaseTypeClothRobes, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_arrow        .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.arrow_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_compositebow    .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x10);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x08);
		// 0x7FFF is 32767, which is Short.MAX_VALUE and the largest value the table can hold, so
		// this cast leaves it unchanged. Every bow, the pistol and the throwing knife get this
		// same value.
		underlyingMap.put(ItemModMethod.GetStartingPowerManaBuff, (short) 0x7FFF);
		aMap.put(ItemModClass.BaseTypeCompositeBow, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_sword        .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.sword_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_crusadesword   .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x08);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x05);
		aMap.put(ItemModClass.BaseTypeCrusadeSword, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_dagger       .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.dagger_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_dagger_low      .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x04);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x02);
		aMap.put(ItemModClass.BaseTypeDagger, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_sword        .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.sword_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_daikatana_low   .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0C);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0A);
		aMap.put(ItemModClass.BaseTypeDaikatana, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_sword        .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.sword_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_falchion_low    .Ordinal());
		// 0x12 is 18 for both values.
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x12);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x12);
		aMap.put(ItemModClass.BaseTypeFalcion, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_gun          .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.gun_attack      .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_flintlockpistol .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0C);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x06);
		underlyingMap.put(ItemModMethod.GetStartingPowerManaBuff, (short) 0x7FFF);
		aMap.put(ItemModClass.BaseTypeFlintlockPistol, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_axe          .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.battleaxe_attack  .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_greataxe       .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x12);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x16);
		aMap.put(ItemModClass.BaseTypeGreatAxe, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_club         .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.club_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_greatclub      .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x08);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x06);
		aMap.put(ItemModClass.BaseTypeGreatClub, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_greathammer  .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.greathammer_attack.Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_greathammer_low .Ordinal());
		// 0x1E is 30 and 0x24 is 36, so damage here is higher than action power.
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x1E);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x24);
		aMap.put(ItemModClass.BaseTypeGreatHammer, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_sword        .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.sword_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_greatsword_low  .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x19);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x1E);
		aMap.put(ItemModClass.BaseTypeGreatsword, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_manaaccel    .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.acceleration_green_attack .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_usableitem_green_mana_acceleration .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x03);
		underlyingMap.put(ItemModMethod.MutateActivationTurns, (short) 0x0A);
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x06);
		underlyingMap.put(ItemModMethod.GetBonusIcon, ItemModGetBonusIconString.img_gem_green_40        .Ordinal());
		aMap.put(ItemModClass.BaseTypeGreenManaAccelerationPotion, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_manapotion   .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.mana_green_attack   .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_usableitem_green_mana_potion  .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x05);
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x05);
		underlyingMap.put(ItemModMethod.GetBonusIcon, ItemModGetBonusIconString.img_gem_green_40        .Ordinal());
		aMap.put(ItemModClass.BaseTypeGreenManaPotion, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_polearm      .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.pike_attack      .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_halberd_low     .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x17);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x1C);
		aMap.put(ItemModClass.BaseTypeHalberd, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_armour_hardened_leather_armour.Ordinal());
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x14);
		aMap.put(ItemModClass.BaseTypeHardenedLeatherArmour, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_boots_hardened_leather_boots   .Ordinal());
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x03);
		aMap.put(ItemModClass.BaseTypeHardenedLeatherBoots, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_helm_hardened_leather_helm    .Ordinal());
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x03);
		aMap.put(ItemModClass.BaseTypeHardenedLeatherHelmet, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_armour_wolf_hide_armour.Ordinal());
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x0F);
		aMap.put(ItemModClass.BaseTypeHideArmour, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_sword        .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.sword_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_holysword      .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x1E);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x1E);
		aMap.put(ItemModClass.BaseTypeHolySword, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_katana       .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.katana_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_katana_low      .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x12);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0E);
		aMap.put(ItemModClass.BaseTypeKatana, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_kiteshield   .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.kiteshield_attack .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_shield_kiteshield     .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x08);
		underlyingMap.put(ItemModMethod.MutateActiveDefenseBonus, (short) 0x1905);
		aMap.put(ItemModClass.BaseTypeKiteShield, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_armour_leather_armour  .Ordinal());
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x0F);
		aMap.put(ItemModClass.BaseTypeLeatherArmour, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_boots_leather_boots   .Ordinal());
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x02);
		aMap.put(ItemModClass.BaseTypeLeatherBoots, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_helm_leather_helm      .Ordinal());
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x02);
		aMap.put(ItemModClass.BaseTypeLeatherHelmet, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_arrow        .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.arrow_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_longbow       .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0C);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x06);
		underlyingMap.put(ItemModMethod.GetStartingPowerManaBuff, (short) 0x7FFF);
		aMap.put(ItemModClass.BaseTypeLongbow, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_sword        .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.sword_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_longsword_low   .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x10);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0D);
		aMap.put(ItemModClass.BaseTypeLongSword, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_jewelry_necklace     .Ordinal());
		aMap.put(ItemModClass.BaseTypeLuminousNecklace, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_mace         .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.mace_attack      .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_mace_low       .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x06);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x04);
		aMap.put(ItemModClass.BaseTypeMace, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_shield       .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.shield_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_shield_elven_buckler  .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x06);
		underlyingMap.put(ItemModMethod.MutateActiveDefenseBonus, (short) 0x1406);
		aMap.put(ItemModClass.BaseTypeMainGauche, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_healing      .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.healing_attack   .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_usableitem_major_healing_potion .Ordinal());
		// 0x0F is 15. The minor and regular healing potions use 5 and 10.
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x0F);
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0E);
		underlyingMap.put(ItemModMethod.GetBonusIcon, ItemModGetBonusIconString.img_status_healing      .Ordinal());
		aMap.put(ItemModClass.BaseTypeMajorHealingPotion, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_poison       .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.poison_draining_attack.Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_usableitem_draining_poison.Ordinal());
		// The manticore poison has value 5, turns 4 and action power 0x0F, which is 15.
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x05);
		underlyingMap.put(ItemModMethod.MutateActivationTurns, (short) 0x04);
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0F);
		aMap.put(ItemModClass.BaseTypeManticorePoison, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_healing      .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.healing_attack   .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_usableitem_minor_healing_potion .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x05);
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x06);
		underlyingMap.put(ItemModMethod.GetBonusIcon, ItemModGetBonusIconString.img_status_healing      .Ordinal());
		aMap.put(ItemModClass.BaseTypeMinorHealingPotion, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_mace         .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.mace_attack      .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_morningstar_low.Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0F);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0C);
		aMap.put(ItemModClass.BaseTypeMorningstar, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_katana       .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.ninjato_attack   .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_ninjato       .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x03);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x02);
		aMap.put(ItemModClass.BaseTypeNinjato, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_armour_padded_cloth_armour.Ordinal());
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x0A);
		aMap.put(ItemModClass.BaseTypePaddedClothArmour, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_boots_padded_cloth_boots.Ordinal());
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x01);
		aMap.put(ItemModClass.BaseTypePaddedClothBoots, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_helm_padded_cloth_helm  .Ordinal());
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x01);
		aMap.put(ItemModClass.BaseTypePaddedClothHelmet, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_boots_plate_boots     .Ordinal());
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x06);
		aMap.put(ItemModClass.BaseTypePlateBoots, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_helm_plate_helm       .Ordinal());
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x06);
		aMap.put(ItemModClass.BaseTypePlateHelmet, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_armour_plate_armour   .Ordinal());
		// 0x23 is 35, the largest armour defense value in the table.
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x23);
		aMap.put(ItemModClass.BaseTypePlatemailArmour, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_rapier       .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.rapier_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_rapier_low      .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x08);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x06);
		aMap.put(ItemModClass.BaseTypeRapier, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_manaaccel    .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.acceleration_red_attack   .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_usableitem_red_mana_acceleration   .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x03);
		underlyingMap.put(ItemModMethod.MutateActivationTurns, (short) 0x0A);
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x06);
		underlyingMap.put(ItemModMethod.GetBonusIcon, ItemModGetBonusIconString.img_gem_red_40          .Ordinal());
		aMap.put(ItemModClass.BaseTypeRedManaAccelerationPotion, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_manapotion   .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.mana_red_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_usableitem_red_mana_potion  .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x05);
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x05);
		underlyingMap.put(ItemModMethod.GetBonusIcon, ItemModGetBonusIconString.img_gem_red_40          .Ordinal());
		aMap.put(ItemModClass.BaseTypeRedManaPotion, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_healing      .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.healing_attack   .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_usableitem_healing_potion  .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x0A);
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0A);
		underlyingMap.put(ItemModMethod.GetBonusIcon, ItemModGetBonusIconString.img_status_healing      .Ordinal());
		aMap.put(ItemModClass.BaseTypeRegularHealingPotion, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_shield       .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.shield_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_shield_wooden_buckler  .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x04);
		underlyingMap.put(ItemModMethod.MutateActiveDefenseBonus, (short) 0x0F06);
		aMap.put(ItemModClass.BaseTypeRoundShield, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_armour_scalemail_armour.Ordinal());
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x1E);
		aMap.put(ItemModClass.BaseTypeScalemailArmour, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_boots_scalemail_boots .Ordinal());
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x05);
		aMap.put(ItemModClass.BaseTypeScalemailBoots, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_helm_scalemail_helm   .Ordinal());
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x05);
		aMap.put(ItemModClass.BaseTypeScalemailHelmet, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_sword        .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.sword_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_scimitar_low    .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0D);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x08);
		aMap.put(ItemModClass.BaseTypeScimitar, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_arrow        .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.arrow_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_shortbow_low    .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x06);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x02);
		underlyingMap.put(ItemModMethod.GetStartingPowerManaBuff, (short) 0x7FFF);
		aMap.put(ItemModClass.BaseTypeShortbow, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_sword        .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.sword_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_shortsword_low  .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x05);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x03);
		aMap.put(ItemModClass.BaseTypeShortSword, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_staff        .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.staff_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_spellstaff     .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0C);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0E);
		aMap.put(ItemModClass.BaseTypeSpellStaff, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_jewelry_pendant      .Ordinal());
		// StatRing uses the pendant icon and has no other values.
		aMap.put(ItemModClass.BaseTypeStatRing, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_dagger       .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.dagger_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_throwingknife   .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x04);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x01);
		underlyingMap.put(ItemModMethod.GetStartingPowerManaBuff, (short) 0x7FFF);
		aMap.put(ItemModClass.BaseTypeThrowingKnife, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_towershield  .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.towershield_attack.Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_shield_tower_shield   .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0A);
		underlyingMap.put(ItemModMethod.MutateActiveDefenseBonus, (short) 0x3C05);
		aMap.put(ItemModClass.BaseTypeTowerShield, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_greathammer  .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.greathammer_attack.Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_warhammer      .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x10);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x10);
		aMap.put(ItemModClass.BaseTypeWarhammer, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_sword        .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.sword_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_witchblade     .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x18);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x18);
		aMap.put(ItemModClass.BaseTypeWitchBlade, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_poison       .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.poison_sapping_attack .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_usableitem_sapping_poison .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x0A);
		underlyingMap.put(ItemModMethod.MutateActivationTurns, (short) 0x04);
		// The wyvern poison has value 0x0A (10), turns 4 and action power 0x18 (24).
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x18);
		aMap.put(ItemModClass.BaseTypeWyvernPoison, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_manaaccel    .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.acceleration_yellow_attack.Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_usableitem_yellow_mana_acceleration.Ordinal());
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x03);
		underlyingMap.put(ItemModMethod.MutateActivationTurns, (short) 0x0A);
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x06);
		underlyingMap.put(ItemModMethod.GetBonusIcon, ItemModGetBonusIconString.img_gem_yellow_40       .Ordinal());
		aMap.put(ItemModClass.BaseTypeYellowManaAccelerationPotion, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_manapotion   .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.mana_yellow_attack   .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_usableitem_yellow_mana_potion.Ordinal());
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x05);
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x05);
		underlyingMap.put(ItemModMethod.GetBonusIcon, ItemModGetBonusIconString.img_gem_yellow_40       .Ordinal());
		aMap.put(ItemModClass.BaseTypeYellowManaPotion, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_sword        .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.sword_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_zaltir         .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x12);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x16);
		aMap.put(ItemModClass.BaseTypeZaltir, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_sword        .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.sword_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_zweihander    .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0C);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0A);
		aMap.put(ItemModClass.BaseTypeZweihander, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_bite         .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.bite_attack      .Ordinal());
		// IsWeapon is set to 1 on custom entries that count as weapons. The other custom entries
		// set IsCustomItem instead, and base weapons set neither.
		underlyingMap.put(ItemModMethod.IsWeapon, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_jaw            .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x06);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x05);
		// GetName stores an ItemModGetNameString ordinal. Only the Custom classes carry one.
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_BITE.Ordinal());
		aMap.put(ItemModClass.CustomBite, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_boneclaw     .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.boneclaw_attack .Ordinal());
		underlyingMap.put(ItemModMethod.IsWeapon, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_boneclaw      .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0C);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0C);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_BONECLAW .Ordinal());
		aMap.put(ItemModClass.CustomBoneClaw, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_cape        .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.cape_attack   .Ordinal());
		// The cape sets IsCustomItem and no MutateDamageBase, like every other IsCustomItem entry.
		underlyingMap.put(ItemModMethod.IsCustomItem, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_cape       .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x08);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_BULLFIGHTERSCAPE .Ordinal());
		aMap.put(ItemModClass.CustomBullfightersCape, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_claw       .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.claw_attack    .Ordinal());
		underlyingMap.put(ItemModMethod.IsWeapon, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_claw        .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x06);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x05);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_CLAW .Ordinal());
		aMap.put(ItemModClass.CustomClaw, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_bite         .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.bite_attack      .Ordinal());
		underlyingMap.put(ItemModMethod.IsWeapon, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_jaw         .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0F);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x12);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_CRUSHINGBITE         .Ordinal());
		aMap.put(ItemModClass.CustomCrushingBite, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_dragonbreath .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.dragonsbreath_attack.Ordinal());
		underlyingMap.put(ItemModMethod.IsCustomItem, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_jaw         .Ordinal());
		// 0x64 is 100, and this entry has no damage value.
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x64);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_DRAGONSBREATH         .Ordinal());
		aMap.put(ItemModClass.CustomDragonsBreath, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_bite         .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.bite_attack      .Ordinal());
		underlyingMap.put(ItemModMethod.IsWeapon, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_jaw         .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x09);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0C);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_ETHERIALBITE         .Ordinal());
		aMap.put(ItemModClass.CustomEtherialBite, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_flamingtorch .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.torch_attack   .Ordinal());
		underlyingMap.put(ItemModMethod.IsWeapon, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_torch      .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x03);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x03);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_FLAMINGTORCH .Ordinal());
		aMap.put(ItemModClass.CustomFlamingTorch, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_greatironfist.Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.greatironfist_attack.Ordinal());
		underlyingMap.put(ItemModMethod.IsWeapon, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_great_iron_fist.Ordinal());
		// 0x32 is 50 for both values.
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x32);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x32);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_GREATIRONFIST       .Ordinal());
		aMap.put(ItemModClass.CustomGreatIronFist, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_hammerofrighteous.Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.hammer_of_righteous_attack.Ordinal());
		underlyingMap.put(ItemModMethod.IsWeapon, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_questitem_hammer_of_the_righteous.Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x32);
		// 0xFE is 254 here. The cast is to short, not byte, so the value stays positive; cast to a
		// byte it would become -2.
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0xFE);
		// IsTwoHanded is set only here and on the water bucket; no other class in the table has
		// it.
		underlyingMap.put(ItemModMethod.IsTwoHanded, (short)1);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_HAMMEROFTHERIGHTEOUS        .Ordinal());
		aMap.put(ItemModClass.CustomHammerOfTheRighteous, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		// This entry shares sound, animation and icon with CustomPolarBearClaw. Only the damage
		// (0x0A, which is 10, against 8) and the name differ.
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_polarbearclaw.Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.polarbear_claw_attack.Ordinal());
		underlyingMap.put(ItemModMethod.IsWeapon, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_polarbear_claw .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x08);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0A);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_KURAKSCLAW          .Ordinal());
		aMap.put(ItemModClass.CustomKuraksClaw, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_claw         .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.manarake_attack  .Ordinal());
		underlyingMap.put(ItemModMethod.IsWeapon, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_mana_rake    .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x09);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x09);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_MANARAKE               .Ordinal());
		aMap.put(ItemModClass.CustomManaRake, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_bite         .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.bite_attack      .Ordinal());
		underlyingMap.put(ItemModMethod.IsWeapon, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_jaw         .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0F);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x10);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_MASSIVEBITE          .Ordinal());
		aMap.put(ItemModClass.CustomMassiveBite, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_claw         .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.claw_attack    .Ordinal());
		underlyingMap.put(ItemModMethod.IsWeapon, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_massive_claw  .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x12);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x16);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_MASSIVECLAW           .Ordinal());
		aMap.put(ItemModClass.CustomMassiveClaw, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_moltenmetal  .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.moltenmetal_attack.Ordinal());
		underlyingMap.put(ItemModMethod.IsCustomItem, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_moltenmetal   .Ordinal());
		// 0x270F is 9999, the largest activation value in the table. The 0x63 that follows is 99.
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x270F);
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x63);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_MOLTENMETAL          .Ordinal());
		aMap.put(ItemModClass.CustomMoltenMetal, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_beak         .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.beak_attack      .Ordinal());
		underlyingMap.put(ItemModMethod.IsWeapon, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_venomous_peck  .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x16);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x1C);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_OWLBEARBEAK          .Ordinal());
		aMap.put(ItemModClass.CustomOwlbearBeak, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_claw         .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.claw_attack    .Ordinal());
		underlyingMap.put(ItemModMethod.IsWeapon, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_poisonous_claw.Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0A);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x09);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_POISONOUSCLAW         .Ordinal());
		aMap.put(ItemModClass.CustomPoisonousClaw, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_polarbearclaw.Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.polarbear_claw_attack.Ordinal());
		underlyingMap.put(ItemModMethod.IsWeapon, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_polarbear_claw .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x08);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x08);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_POLARBEARCLAW         .Ordinal());
		aMap.put(ItemModClass.CustomPolarBearClaw, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_bite         .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.bite_attack      .Ordinal());
		underlyingMap.put(ItemModMethod.IsWeapon, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_jaw         .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x09);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x09);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_RABIDBITE           .Ordinal());
		aMap.put(ItemModClass.CustomRabidBite, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_bite         .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.bite_attack      .Ordinal());
		underlyingMap.put(ItemModMethod.IsWeapon, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_jaw         .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0C);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0F);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_RABIDCRUSHINGBITE  .Ordinal());
		aMap.put(ItemModClass.CustomRabidCrushingBite, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_tentacle     .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.tentacle_attack .Ordinal());
		underlyingMap.put(ItemModMethod.IsWeapon, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_tentacle_lash.Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0C);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0F);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_TENTACLELASH         .Ordinal());
		aMap.put(ItemModClass.CustomTentacleLash, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_tinybite     .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.tinybite_attack .Ordinal());
		underlyingMap.put(ItemModMethod.IsWeapon, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_jaw         .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x06);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x06);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_TINYBITE            .Ordinal());
		aMap.put(ItemModClass.CustomTinyBite, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_claw         .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.claw_attack    .Ordinal());
		underlyingMap.put(ItemModMethod.IsWeapon, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_tiny_claw    .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x04);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x04);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_TINYCLAW            .Ordinal());
		aMap.put(ItemModClass.CustomTinyClaw, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_transforming .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.transforming_weapon_attack.Ordinal());
		underlyingMap.put(ItemModMethod.IsWeapon, (short)1);
		// This is the only entry with IsLootable, and it is set to 0.
		underlyingMap.put(ItemModMethod.IsLootable, (short)0);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_transforming_weapon .Ordinal());
		// 0x64 is 100 for both values.
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x64);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x64);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_TRANSFORMINGWEAPON .Ordinal());
		aMap.put(ItemModClass.CustomTransformingWeapon, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_vampirefangs .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.vampirefangs_attack.Ordinal());
		underlyingMap.put(ItemModMethod.IsWeapon, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_jaw         .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0A);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0B);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_VAMPIREFANGS        .Ordinal());
		aMap.put(ItemModClass.CustomVampireFangs, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_beak         .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.beak_attack      .Ordinal());
		underlyingMap.put(ItemModMethod.IsWeapon, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_venomous_peck  .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0C);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0C);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_VENOMOUSPECK        .Ordinal());
		aMap.put(ItemModClass.CustomVenomousPeck, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_waterbucket  .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.bucket_attack   .Ordinal());
		underlyingMap.put(ItemModMethod.IsWeapon, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_bucket       .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x04);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0A);
		underlyingMap.put(ItemModMethod.IsTwoHanded, (short)1);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_WATERBUCKET     .Ordinal());
		aMap.put(ItemModClass.CustomWaterBucket, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_claw         .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.claw_attack    .Ordinal());
		underlyingMap.put(ItemModMethod.IsCustomItem, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_werewolf_claw.Ordinal());
		// 0x0C is 12. This claw uses MutateActivationValue and, like the other IsCustomItem
		// entries, has no damage value.
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x0C);
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x09);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_WEREWOLFCLAW        .Ordinal());
		aMap.put(ItemModClass.CustomWerewolfClaw, underlyingMap);
		
		underlyingMap = new HashMap<ItemModMethod, Short>();
		// Race entries pack two bytes into each short. Here 0x4402 is 17410, with high byte 0x44
		// (68) and low byte 0x02. Every race uses the high byte 0x44 for MutateDefenseBonus and
		// differs only in the low byte, from 1 (Orcish) to 6 (Demonic).
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x4402);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0002);
		// 0x0400 puts 4 in the high byte and 0 in the low byte. Shields fill both bytes, and
		// rarities fill only the low byte.
		underlyingMap.put(ItemModMethod.MutateActiveDefenseBonus, (short) 0x0400);
		// The race stat buff 0x1002 is 4098, with high byte 0x10 (16) and low byte 2. Demonic uses
		// low byte 1 on all five stats.
		underlyingMap.put(ItemModMethod.GetStrengthBuff, (short) 0x1002);
		// 0x0104 is 260, with high byte 0x01 and low byte 4. Demonic uses 0x0102 on all five
		// colours.
		underlyingMap.put(ItemModMethod.GetMaxRedManaBuff, (short) 0x0104);
		// 0x0802 is 2050, with high byte 0x08 and low byte 2.
		underlyingMap.put(ItemModMethod.GetStartingRedManaBuff, (short) 0x0802);
		aMap.put(ItemModClass.RaceBlackIron, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x4403);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0001);
		underlyingMap.put(ItemModMethod.MutateActiveDefenseBonus, (short) 0x0200);
		underlyingMap.put(ItemModMethod.GetIntelligenceBuff, (short) 0x1002);
		underlyingMap.put(ItemModMethod.GetMaxBlueManaBuff, (short) 0x0104);
		underlyingMap.put(ItemModMethod.GetStartingBlueManaBuff, (short) 0x0802);
		aMap.put(ItemModClass.RaceDarkElven, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		// Demonic keeps the 0x44 high byte with low byte 6, the largest among the races.
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x4406);
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0001);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0002);
		underlyingMap.put(ItemModMethod.MutateActiveDefenseBonus, (short) 0x0400);
		underlyingMap.put(ItemModMethod.GetStrengthBuff, (short) 0x1001);
		underlyingMap.put(ItemModMethod.GetAgilityBuff, (short) 0x1001);
		underlyingMap.put(ItemModMethod.GetStaminaBuff, (short) 0x1001);
		underlyingMap.put(ItemModMethod.GetIntelligenceBuff, (short) 0x1001);
		underlyingMap.put(ItemModMethod.GetMoraleBuff, (short) 0x1001);
		underlyingMap.put(ItemModMethod.GetMaxRedManaBuff, (short) 0x0102);
		underlyingMap.put(ItemModMethod.GetMaxGreenManaBuff, (short) 0x0102);
		underlyingMap.put(ItemModMethod.GetMaxYellowManaBuff, (short) 0x0102);
		underlyingMap.put(ItemModMethod.GetMaxBlueManaBuff, (short) 0x0102);
		underlyingMap.put(ItemModMethod.GetMaxBlackManaBuff, (short) 0x0102);
		underlyingMap.put(ItemModMethod.GetStartingRedManaBuff, (short) 0x0801);
		underlyingMap.put(ItemModMethod.GetStartingGreenManaBuff, (short) 0x0801);
		underlyingMap.put(ItemModMethod.GetStartingYellowManaBuff, (short) 0x0801);
		underlyingMap.put(ItemModMethod.GetStartingBlueManaBuff, (short) 0x0801);
		underlyingMap.put(ItemModMethod.GetStartingBlackManaBuff, (short) 0x0801);
		// Apart from RaceStandard, Demonic is the only race with a starting power mana entry.
		underlyingMap.put(ItemModMethod.GetStartingPowerManaBuff, (short) 0x0801);
		aMap.put(ItemModClass.RaceDemonic, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x4404);
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0001);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0003);
		underlyingMap.put(ItemModMethod.MutateActiveDefenseBonus, (short) 0x0600);
		underlyingMap.put(ItemModMethod.GetStaminaBuff, (short) 0x1002);
		underlyingMap.put(ItemModMethod.GetMaxGreenManaBuff, (short) 0x0104);
		underlyingMap.put(ItemModMethod.GetStartingGreenManaBuff, (short) 0x0802);
		aMap.put(ItemModClass.RaceDwarven, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x4405);
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0002);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0005);
		underlyingMap.put(ItemModMethod.MutateActiveDefenseBonus, (short) 0x0A00);
		underlyingMap.put(ItemModMethod.GetMoraleBuff, (short) 0x1002);
		underlyingMap.put(ItemModMethod.GetMaxBlackManaBuff, (short) 0x0104);
		underlyingMap.put(ItemModMethod.GetStartingBlackManaBuff, (short) 0x0802);
		aMap.put(ItemModClass.RaceElven, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x4401);
		// 0x00FF is 255, held only in the low byte. The other races that set action power use 1 or
		// 2, and Orcish sets no damage or active-defense value.
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x00FF);
		underlyingMap.put(ItemModMethod.GetAgilityBuff, (short) 0x1002);
		underlyingMap.put(ItemModMethod.GetMaxYellowManaBuff, (short) 0x0104);
		underlyingMap.put(ItemModMethod.GetStartingYellowManaBuff, (short) 0x0802);
		aMap.put(ItemModClass.RaceOrcish, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		// RaceStandard has only the starting power mana entry. It uses the same 0x0802 as the
		// single-colour races.
		underlyingMap.put(ItemModMethod.GetStartingPowerManaBuff, (short) 0x0802);
		aMap.put(ItemModClass.RaceStandard, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		// Only RarityLegendary and RarityRenowned set an icon, the HighQualityItems constant;
		// Magical and Master leave it out.
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.HighQualityItems.Ordinal());
		// Damage is 2 for Legendary, Renowned and Master, and 1 for Magical.
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0002);
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x4404);
		// 0x20FC is 8444, with high byte 0x20 (32) and low byte 0xFC (252, or -4 if read as a
		// signed byte). The four rarities keep this high byte and step the low byte down: Magical
		// 0xFF, Master 0xFE, Renowned 0xFD, Legendary 0xFC.
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x20FC);
		// Active defense here sits only in the low byte: 8, against 6, 4 and 2 for Renowned,
		// Master and Magical.
		underlyingMap.put(ItemModMethod.MutateActiveDefenseBonus, (short) 0x0008);
		// Activation value and turns rise by one per rarity, from 1 (Magical) to 4 (Legendary).
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x0004);
		underlyingMap.put(ItemModMethod.MutateActivationTurns, (short) 0x0004);
		// (short) 0x9005 is 36869, which is above Short.MAX_VALUE, so the cast wraps it to 36869 -
		// 65536 = -28667. The cast is what lets the literal compile, and a reader of this entry
		// gets a negative short. Its high byte 0x90 is the race stat-buff high byte 0x10 with bit
		// 0x80 added.
		underlyingMap.put(ItemModMethod.GetStrengthBuff, (short) 0x9005);
		underlyingMap.put(ItemModMethod.GetAgilityBuff, (short) 0x9005);
		underlyingMap.put(ItemModMethod.GetStaminaBuff, (short) 0x9005);
		underlyingMap.put(ItemModMethod.GetIntelligenceBuff, (short) 0x9005);
		underlyingMap.put(ItemModMethod.GetMoraleBuff, (short) 0x9005);
		// The max-mana entries wrap the same way: 0x8105 is 33029 and is stored as -32507. Its
		// high byte 0x81 is the race max-mana high byte 0x01 plus bit 0x80, and the low byte 5
		// matches the stat-buff low byte of this rarity.
		underlyingMap.put(ItemModMethod.GetMaxRedManaBuff, (short) 0x8105);
		underlyingMap.put(ItemModMethod.GetMaxGreenManaBuff, (short) 0x8105);
		underlyingMap.put(ItemModMethod.GetMaxYellowManaBuff, (short) 0x8105);
		underlyingMap.put(ItemModMethod.GetMaxBlueManaBuff, (short) 0x8105);
		underlyingMap.put(ItemModMethod.GetMaxBlackManaBuff, (short) 0x8105);
		// 0x8805 is 34821 and is stored as -30715. The high byte 0x88 is the race starting-mana
		// high byte 0x08 plus bit 0x80.
		underlyingMap.put(ItemModMethod.GetStartingRedManaBuff, (short) 0x8805);
		underlyingMap.put(ItemModMethod.GetStartingGreenManaBuff, (short) 0x8805);
		underlyingMap.put(ItemModMethod.GetStartingYellowManaBuff, (short) 0x8805);
		underlyingMap.put(ItemModMethod.GetStartingBlueManaBuff, (short) 0x8805);
		underlyingMap.put(ItemModMethod.GetStartingBlackManaBuff, (short) 0x8805);
		underlyingMap.put(ItemModMethod.GetStartingPowerManaBuff, (short) 0x8805);
		aMap.put(ItemModClass.RarityLegendary, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0001);
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x4401);
		// 0x20FF is 8447, with high byte 0x20 and low byte 0xFF (255, or -1 as a signed byte).
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x20FF);
		underlyingMap.put(ItemModMethod.MutateActiveDefenseBonus, (short) 0x0002);
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x0001);
		underlyingMap.put(ItemModMethod.MutateActivationTurns, (short) 0x0001);
		// Magical uses low byte 2 where Legendary uses 5, so 0x9002 is 36866 and is stored as
		// -28670. Across the four rarities the low byte of these buffs runs Magical 2, Master 3,
		// Renowned 4, Legendary 5, and the high byte stays the same.
		underlyingMap.put(ItemModMethod.GetStrengthBuff, (short) 0x9002);
		underlyingMap.put(ItemModMethod.GetAgilityBuff, (short) 0x9002);
		underlyingMap.put(ItemModMethod.GetStaminaBuff, (short) 0x9002);
		underlyingMap.put(ItemModMethod.GetIntelligenceBuff, (short) 0x9002);
		underlyingMap.put(ItemModMethod.GetMoraleBuff, (short) 0x9002);
		underlyingMap.put(ItemModMethod.GetMaxRedManaBuff, (short) 0x8102);
		underlyingMap.put(ItemModMethod.GetMaxGreenManaBuff, (short) 0x8102);
		underlyingMap.put(ItemModMethod.GetMaxYellowManaBuff, (short) 0x8102);
		underlyingMap.put(ItemModMethod.GetMaxBlueManaBuff, (short) 0x8102);
		underlyingMap.put(ItemModMethod.GetMaxBlackManaBuff, (short) 0x8102);
		underlyingMap.put(ItemModMethod.GetStartingRedManaBuff, (short) 0x8802);
		underlyingMap.put(ItemModMethod.GetStartingGreenManaBuff, (short) 0x8802);
		underlyingMap.put(ItemModMethod.GetStartingYellowManaBuff, (short) 0x8802);
		underlyingMap.put(ItemModMethod.GetStartingBlueManaBuff, (short) 0x8802);
		underlyingMap.put(ItemModMethod.GetStartingBlackManaBuff, (short) 0x8802);
		underlyingMap.put(ItemModMethod.GetStartingPowerManaBuff, (short) 0x8802);
		aMap.put(ItemModClass.RarityMagical, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0002);
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x4402);
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x20FE);
		underlyingMap.put(ItemModMethod.MutateActiveDefenseBonus, (short) 0x0004);
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x0002);
		underlyingMap.put(ItemModMethod.MutateActivationTurns, (short) 0x0002);
		underlyingMap.put(ItemModMethod.GetStrengthBuff, (short) 0x9003);
		underlyingMap.put(ItemModMethod.GetAgilityBuff, (short) 0x9003);
		underlyingMap.put(ItemModMethod.GetStaminaBuff, (short) 0x9003);
		underlyingMap.put(ItemModMethod.GetIntelligenceBuff, (short) 0x9003);
		underlyingMap.put(ItemModMethod.GetMoraleBuff, (short) 0x9003);
		underlyingMap.put(ItemModMethod.GetMaxRedManaBuff, (short) 0x8103);
		underlyingMap.put(ItemModMethod.GetMaxGreenManaBuff, (short) 0x8103);
		underlyingMap.put(ItemModMethod.GetMaxYellowManaBuff, (short) 0x8103);
		underlyingMap.put(ItemModMethod.GetMaxBlueManaBuff, (short) 0x8103);
		underlyingMap.put(ItemModMethod.GetMaxBlackManaBuff, (short) 0x8103);
		underlyingMap.put(ItemModMethod.GetStartingRedManaBuff, (short) 0x8803);
		underlyingMap.put(ItemModMethod.GetStartingGreenManaBuff, (short) 0x8803);
		underlyingMap.put(ItemModMethod.GetStartingYellowManaBuff, (short) 0x8803);
		underlyingMap.put(ItemModMethod.GetStartingBlueManaBuff, (short) 0x8803);
		underlyingMap.put(ItemModMethod.GetStartingBlackManaBuff, (short) 0x8803);
		underlyingMap.put(ItemModMethod.GetStartingPowerManaBuff, (short) 0x8803);
		aMap.put(ItemModClass.RarityMaster, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		// RarityNormal is present with an empty map, so a lookup for it returns an empty map and
		// not null, and a reader finds no entry for any method.
		aMap.put(ItemModClass.RarityNormal, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		// Renowned matches Legendary in setting the HighQualityItems icon. Most of its other
		// values sit one step below Legendary, but damage is 2 in both.
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.HighQualityItems.Ordinal());
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0002);
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x4403);
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x20FD);
		underlyingMap.put(ItemModMethod.MutateActiveDefenseBonus, (short) 0x0006);
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x0003);
		underlyingMap.put(ItemModMethod.MutateActivationTurns, (short) 0x0003);
		underlyingMap.put(ItemModMethod.GetStrengthBuff, (short) 0x9004);
		underlyingMap.put(ItemModMethod.GetAgilityBuff, (short) 0x9004);
		underlyingMap.put(ItemModMethod.GetStaminaBuff, (short) 0x9004);
		underlyingMap.put(ItemModMethod.GetIntelligenceBuff, (short) 0x9004);
		underlyingMap.put(ItemModMethod.GetMoraleBuff, (short) 0x9004);
		underlyingMap.put(ItemModMethod.GetMaxRedManaBuff, (short) 0x8104);
		underlyingMap.put(ItemModMethod.GetMaxGreenManaBuff, (short) 0x8104);
		underlyingMap.put(ItemModMethod.GetMaxYellowManaBuff, (short) 0x8104);
		underlyingMap.put(ItemModMethod.GetMaxBlueManaBuff, (short) 0x8104);
		underlyingMap.put(ItemModMethod.GetMaxBlackManaBuff, (short) 0x8104);
		underlyingMap.put(ItemModMethod.GetStartingRedManaBuff, (short) 0x8804);
		underlyingMap.put(ItemModMethod.GetStartingGreenManaBuff, (short) 0x8804);
		underlyingMap.put(ItemModMethod.GetStartingYellowManaBuff, (short) 0x8804);
		underlyingMap.put(ItemModMethod.GetStartingBlueManaBuff, (short) 0x8804);
		underlyingMap.put(ItemModMethod.GetStartingBlackManaBuff, (short) 0x8804);
		underlyingMap.put(ItemModMethod.GetStartingPowerManaBuff, (short) 0x8804);
		aMap.put(ItemModClass.RarityRenowned, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		// Each race-rarity class holds at most one entry. For BlackIron: 0x0A (10) for Legendary,
		// 5 for Renowned, 2 for Master, and nothing for Magical and Normal.
		underlyingMap.put(ItemModMethod.MutateWeaponCriticalBonus, (short) 0x000A);
		aMap.put(ItemModClass.BlackIronRarityLegendary, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		// The Magical and Normal race-rarity classes are present as empty maps, so get returns an
		// empty map for them rather than null.
		aMap.put(ItemModClass.BlackIronRarityMagical, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.MutateWeaponCriticalBonus, (short) 0x0002);
		aMap.put(ItemModClass.BlackIronRarityMaster, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		aMap.put(ItemModClass.BlackIronRarityNormal, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.MutateWeaponCriticalBonus, (short) 0x0005);
		aMap.put(ItemModClass.BlackIronRarityRenowned, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		// DarkElven uses 4, 2 and 1 for Legendary, Renowned and Master.
		underlyingMap.put(ItemModMethod.MutateSpellResistanceBonus, (short) 0x0004);
		aMap.put(ItemModClass.DarkElvenRarityLegendary, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		aMap.put(ItemModClass.DarkElvenRarityMagical, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.MutateSpellResistanceBonus, (short) 0x0001);
		aMap.put(ItemModClass.DarkElvenRarityMaster, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		aMap.put(ItemModClass.DarkElvenRarityNormal, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.MutateSpellResistanceBonus, (short) 0x0002);
		aMap.put(ItemModClass.DarkElvenRarityRenowned, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		// Demonic sets only Legendary (2) and Renowned (1). Its Master map is empty, unlike every
		// other race except Standard.
		underlyingMap.put(ItemModMethod.MutateAttackBonus, (short) 0x0002);
		aMap.put(ItemModClass.DemonicRarityLegendary, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		aMap.put(ItemModClass.DemonicRarityMagical, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		aMap.put(ItemModClass.DemonicRarityMaster, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		aMap.put(ItemModClass.DemonicRarityNormal, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.MutateAttackBonus, (short) 0x0001);
		aMap.put(ItemModClass.DemonicRarityRenowned, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.MutateShieldCriticalBonus, (short) 0x0004);
		aMap.put(ItemModClass.DwarvenRarityLegendary, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		aMap.put(ItemModClass.DwarvenRarityMagical, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.MutateShieldCriticalBonus, (short) 0x0001);
		aMap.put(ItemModClass.DwarvenRarityMaster, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		aMap.put(ItemModClass.DwarvenRarityNormal, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.MutateShieldCriticalBonus, (short) 0x0002);
		aMap.put(ItemModClass.DwarvenRarityRenowned, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		// 0x64 is 100, the same for Legendary, Master and Renowned.
		underlyingMap.put(ItemModMethod.MutateBlockingEffectivenessBonus, (short) 0x0064);
		aMap.put(ItemModClass.ElvenRarityLegendary, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		aMap.put(ItemModClass.ElvenRarityMagical, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.MutateBlockingEffectivenessBonus, (short) 0x0064);
		aMap.put(ItemModClass.ElvenRarityMaster, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		aMap.put(ItemModClass.ElvenRarityNormal, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.MutateBlockingEffectivenessBonus, (short) 0x0064);
		aMap.put(ItemModClass.ElvenRarityRenowned, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		// 0x000A is 10 with no 0x44 high byte. This differs from RaceOrcish's 0x4401, so the two
		// defense values do not share a layout.
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x000A);
		aMap.put(ItemModClass.OrcishRarityLegendary, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		aMap.put(ItemModClass.OrcishRarityMagical, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x0002);
		aMap.put(ItemModClass.OrcishRarityMaster, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		aMap.put(ItemModClass.OrcishRarityNormal, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x0005);
		aMap.put(ItemModClass.OrcishRarityRenowned, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		// Every Standard race-rarity class is an empty map.
		aMap.put(ItemModClass.StandardRarityLegendary, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		aMap.put(ItemModClass.StandardRarityMagical, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		aMap.put(ItemModClass.StandardRarityMaster, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		aMap.put(ItemModClass.StandardRarityNormal, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		aMap.put(ItemModClass.StandardRarityRenowned, underlyingMap);

		// Only the outer map is wrapped. The per-class HashMaps it hands out are the same objects
		// filled above, so callers must treat them as read-only; a put through one of them would
		// change that class for every reader. ItemModItems stays null until this line runs, so
		// code that runs during this class's initialization must not read it.
		ItemModItems = Collections.unmodifiableMap(aMap);
	}

}
