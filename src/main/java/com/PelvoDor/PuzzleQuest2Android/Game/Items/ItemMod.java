/*
 * Describes how one modifier class changes an equippable item. A static table maps each
 * ItemModClass to a small row of ItemModMethod keys and packed short values, and each ItemMod
 * picks its row when constructed and keeps it in myMethods. Each accessor takes the value the item
 * would otherwise have and looks up its own key. It returns that value unchanged when the key is
 * absent, or adjusts it when PerformFlagChecks accepts the item kinds named in the high byte.
 * String-valued entries hold the ordinal of a constant in one of the nested enums and are turned
 * back into names with that enum's GetValue. EnumerateMagicalEffects and EnumerateTooltipEffects
 * instead switch on the class itself and append MagicalEffect records. myItem must point at the
 * item being modified before any method that reads its kind, action power, activation values,
 * buffs or name.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Items;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.BaseStat;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.SpellParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ItemMod
{
	
	/**
	 * As a byte, -128 has only bit 0x80 set. GetStartingPowerManaBuff tests that same bit as
	 * 0x8000 in a stored short to multiply instead of add, and the rarity rows holding 0x88xx
	 * starting-power values set it.
	 */
	public static final byte UseMultiply = -128;
	
	/**
	 * Names of the gem and status icons that GetBonusIcon can return. A row stores a constant's
	 * ordinal under the GetBonusIcon key, and GetBonusIcon turns it back into the constant's
	 * identifier with GetValue and toString. The returned text is therefore exactly the
	 * identifier, for example img_gem_black_40 for the black mana potions.
	 */
	public static enum ItemModGetBonusIconString
	{
		/**
		 * Stored by the minor, regular and major healing potion rows. Each gem constant below is
		 * stored by the mana potion and mana acceleration potion rows of the matching colour.
		 */
		img_status_healing,
		img_gem_blue_40,
		img_gem_black_40,
		img_gem_green_40,
		img_gem_yellow_40,
		img_gem_red_40;
		/**
		 * values() builds a new array on every call, so the array is taken once when the enum
		 * initialises and GetValue indexes it without copying.
		 */
		private static ItemModGetBonusIconString[] values = values();
		/**
		 * Decodes an ordinal read back from the table. Any index outside 0 to 5, negative ones
		 * included, throws ArrayIndexOutOfBoundsException, so the number must have come from
		 * Ordinal on this same enum.
		 */
		public static ItemModGetBonusIconString GetValue(int i)
		{
			return values[i];
		}
		/**
		 * Narrows the ordinal to short because the table's values are Short. With six constants
		 * the result is at most 5.
		 */
		public short Ordinal()
		{
			return (short)super.ordinal();
		}
	}
	
	
	/**
	 * Bits of an item-kind mask. A stored table value carries the mask in its high byte, and
	 * PerformFlagChecks tests the amulet, armour, helm, necklace, pendant and potion bits against
	 * myItem.
	 */
	public static final byte
		IsAmulet       = 0x01,
		IsArmour       = 0x02,
		IsHelm         = 0x04,
		IsNecklace     = 0x08,
		IsPendant      = 0x10,
		IsPotion       = 0x20,
		IsShoes        = 0x40;
	
	
	/**
	 * The class this mod was built for. The two enumerate methods switch on it directly instead of
	 * reading the table, and toString prints its name.
	 */
	private ItemModClass myClass;
	/**
	 * The table row for myClass, shared by reference with every other ItemMod of the same class.
	 * Each accessor asks it whether its own key is present, and an absent key means the mod leaves
	 * that property as the caller passed it.
	 */
	private HashMap<ItemModMethod, Short> myMethods;
	
	/**
	 * The item this mod modifies, assigned by the caller after construction. PerformFlagChecks
	 * reads its kind whenever a stored value has a non-zero high byte. The enumerate methods read
	 * its action power, activation value and turns, mana and stat buffs and name, so it has to be
	 * set before those calls.
	 */
	public EquippableItem myItem;
	/*item specific content*/
    HashMap<String,String> HighQualityItems = new HashMap<String,String>()
    {
    	{
    		//add mapping
    		put("img_weapon_axe_low","img_weapon_axe");
    		// HighQualityItems maps each of seventeen weapon icon names ending in _low to the same
    		// name without that suffix, for example img_weapon_battleaxe_low to
    		// img_weapon_battleaxe. EnumerateIcon consults it only when this mod's EnumerateIcon
    		// entry is the HighQualityItems constant, which only the Legendary and Renowned rarity
    		// rows store. The map is built per instance by an anonymous subclass initialiser.
    		put("img_weapon_battleaxe_low","img_weapon_battleaxe");
    		put("img_weapon_claymore_low","img_weapon_claymore");
    		put("img_weapon_dagger_low","img_weapon_dagger");
    		put("img_weapon_daikatana_low","img_weapon_daikatana");
    		put("img_weapon_falchion_low","img_weapon_falchion");
    		put("img_weapon_greathammer_low","img_weapon_greathammer");
    		put("img_weapon_greatsword_low","img_weapon_greatsword");
    		put("img_weapon_halberd_low","img_weapon_halberd");
    		put("img_weapon_katana_low","img_weapon_katana");
    		put("img_weapon_longsword_low","img_weapon_longsword");
    		put("img_weapon_mace_low","img_weapon_mace");
    		put("img_weapon_morningstar_low","img_weapon_morningstar");
    		put("img_weapon_rapier_low","img_weapon_rapier");
    		put("img_weapon_scimitar_low","img_weapon_scimitar");
    		put("img_weapon_shortbow_low","img_weapon_shortbow");
    		// An icon name with no key in this map, such as img_weapon_zaltir or any armour icon,
    		// is returned unchanged by EnumerateIcon even for Legendary and Renowned mods.
    		put("img_weapon_shortsword_low","img_weapon_shortsword");
    	}
    };
    /*end item specific content*/
	
	// Read-only table of the method values for every item mod class.
	public static Map<ItemModClass, HashMap<ItemModMethod, Short>> ItemModItems;
	static {
		// Rows are collected in a plain HashMap and wrapped at the end, so the public field is
		// assigned only once every row is in place. Each row maps ItemModMethod keys to a short
		// whose meaning depends on the accessor that reads it. That can be an enum ordinal, a 0 or
		// 1 flag, a plain number, two packed byte amounts, or an item-kind mask in the high byte
		// with an amount in the low byte.
		Map<ItemModClass, HashMap<ItemModMethod, Short>> aMap = new HashMap<ItemModClass, HashMap<ItemModMethod, Short>>();
		// The same variable is reused for every row, but each row gets a newly allocated map
		// before it is filled. Putting into the previous map instead would merge two classes'
		// entries into one shared object.
		HashMap<ItemModMethod, Short> underlyingMap = new HashMap<ItemModMethod, Short>();
		// Entries under GetActivationSound, GetActivationAnimation, EnumerateIcon, GetBonusIcon
		// and GetName hold the ordinal of a constant from the enum with the matching name. The
		// accessor decodes it with that same enum's GetValue. An ordinal taken from a different
		// enum would pick an unrelated name or fall outside the array.
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_poison       .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.poison_acidic_attack.Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_usableitem_acidic_poison  .Ordinal());
		// MutateActivationValue adds the full stored short to the value it is given, with no
		// item-kind check, so this poison adds 2.
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x02);
		// MutateActivationTurns adds the low byte, 4 here, after PerformFlagChecks, which returns
		// true for a zero high byte. If the item's activation turns come to 4,
		// EnumerateMagicalEffects applies the poison status for 4*2+1 = 9 turns while its text
		// shows 4.
		underlyingMap.put(ItemModMethod.MutateActivationTurns, (short) 0x04);
		// MutateActionPowerBase reads the low byte as a signed byte. 0x08 is below 0x80, so it
		// adds 8.
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x08);
		aMap.put(ItemModClass.BaseTypeArachnaPoison, underlyingMap);
		
		underlyingMap = new HashMap<ItemModMethod, Short>();
		// The necklace and stat ring rows carry only an icon. Their tooltip lines come from
		// EnumerateTooltipEffects, which reads mana and stat buffs from myItem rather than from
		// this row.
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_jewelry_amulet     .Ordinal());
		aMap.put(ItemModClass.BaseTypeArcaneNecklace, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_axe          .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.axe_attack       .Ordinal());
		// img_weapon_axe_low is one of the HighQualityItems keys. When a Legendary or Renowned
		// mod's EnumerateIcon is handed this name, it returns img_weapon_axe, while icons such as
		// img_weapon_bastardsword below have no key and pass through.
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_axe_low        .Ordinal());
		// Weapon rows pair an action power delta with a base damage delta. The axe adds 6 and 4,
		// and with a zero high byte both pass the kind check for any item.
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x06);
		// Neither 0xFE nor 0xFF is used as the low byte here, so MutateDamageBase adds 4 instead
		// of replacing the damage.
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
		// 0x0C is 12 for both deltas, so the battle axe's action power and damage gains are equal.
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0C);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0C);
		aMap.put(ItemModClass.BaseTypeBattleAxe, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_manaaccel    .Ordinal());
		// The black mana rows use the purple animation and icon names while their bonus icon is
		// the black gem, so the colour word in these identifiers differs for one item.
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.acceleration_purple_attack.Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_usableitem_purple_mana_acceleration.Ordinal());
		// Every mana acceleration row stores activation value +3 and turns +10 (0x0A). If an
		// item's turns come to 10, EnumerateMagicalEffects gives its ManaMutate status 10*2+1 = 21
		// turns.
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x03);
		underlyingMap.put(ItemModMethod.MutateActivationTurns, (short) 0x0A);
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x06);
		underlyingMap.put(ItemModMethod.GetBonusIcon, ItemModGetBonusIconString.img_gem_black_40        .Ordinal());
		aMap.put(ItemModClass.BaseTypeBlackManaAccelerationPotion, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		// Plain mana potion rows have no MutateActivationTurns entry, so that accessor returns its
		// input unchanged for them. Their effect restores mana once instead of adding a timed
		// status.
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_manapotion   .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.mana_purple_attack  .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_usableitem_purple_mana_potion .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x05);
		// Each plain mana potion adds 5 to the activation value, which its effect restores as mana
		// of that colour, and 5 to action power.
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
		// The categoryIcon string the blue potion effects set in EnumerateMagicalEffects is a
		// separate literal with the same text as this constant's name, so the two are kept equal
		// by hand.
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
		// MutateActiveDefenseBonus splits 0x0A05 into 10 added to x and 5 added to y. That
		// accessor does not call PerformFlagChecks, so for this key the high byte is an amount,
		// not an item-kind mask.
		underlyingMap.put(ItemModMethod.MutateActiveDefenseBonus, (short) 0x0A05);
		aMap.put(ItemModClass.BaseTypeBuckler, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_armour_chainmail_armour  .Ordinal());
		// Armour, boots and helmet rows add only to MutateDefenseBonus. 0x14 is 20, and the zero
		// high byte lets it apply to any item kind.
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x14);
		aMap.put(ItemModClass.BaseTypeChainmailArmour, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_boots_chainmail_boots   .Ordinal());
		// Boots and helmets of one material share a number: padded cloth 1, leather 2, hardened
		// leather 3, chainmail 4, scalemail 5, plate 6.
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
		// Body armour defense runs from cloth robes at 2 through padded cloth 10, hide and leather
		// 15, chainmail and hardened leather 20 and scalemail 30, up to platemail at 35 (0x23).
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_armour_cloth_robes    .Ordinal());
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x02);
		aMap.put(ItemModClass.BaseTypeClothRobes, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_arrow        .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.arrow_attack     .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_compositebow    .Ordinal());
		// 0x10 adds 16 to action power, the most among the five ranged rows.
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x10);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x08);
		// 0x7FFF equals Short.MAX_VALUE. GetStartingPowerManaBuff checks for it before any flag
		// test and answers by adding the item's action power. The five rows holding it (composite
		// bow, flintlock pistol, longbow, shortbow, throwing knife) are also the classes for which
		// EnumerateMagicalEffects lists a starting action line.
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
		// The dagger's 4 and 2 are among the smallest pairs; the throwing knife adds 4 and 1 and
		// the ninjato 3 and 2.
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
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x12);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x12);
		aMap.put(ItemModClass.BaseTypeFalcion, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_gun          .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.gun_attack      .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_flintlockpistol .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0C);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x06);
		// The pistol holds the same 0x7FFF sentinel as the bows and the throwing knife.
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
		// 0x1E and 0x24 are 30 and 36. 36 is the highest damage delta among the base-type weapons,
		// and 30 ties the holy sword for action power.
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
		// 0x1905 gives x +25 and y +5 in MutateActiveDefenseBonus.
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
		// The longbow, composite bow and shortbow share the arrow sound and animation and differ
		// in deltas only.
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
		// 0x1406 gives x +20 and y +6. This row uses the elven buckler icon and the shared shield
		// sound and animation.
		underlyingMap.put(ItemModMethod.MutateActiveDefenseBonus, (short) 0x1406);
		aMap.put(ItemModClass.BaseTypeMainGauche, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_healing      .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.healing_attack   .Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_usableitem_major_healing_potion .Ordinal());
		// 0x0F adds 15 to the activation value, which the major healing potion's effect restores
		// as health. The minor and regular rows add 5 and 10.
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x0F);
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0E);
		underlyingMap.put(ItemModMethod.GetBonusIcon, ItemModGetBonusIconString.img_status_healing      .Ordinal());
		aMap.put(ItemModClass.BaseTypeMajorHealingPotion, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_poison       .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.poison_draining_attack.Ordinal());
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_usableitem_draining_poison.Ordinal());
		// Manticore poison adds 5 to the activation value, 4 to the turns and 15 to action power.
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
		// The ninjato's 3 and 2 are its whole numeric contribution, and its sound is the katana's.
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
		// 0x0F06 gives x +15 and y +6.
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
		// The spell staff's damage delta of 14 (0x0E) exceeds its action power delta of 12.
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_spellstaff     .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0C);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0E);
		aMap.put(ItemModClass.BaseTypeSpellStaff, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_jewelry_pendant      .Ordinal());
		// BaseTypeStatRing stores only the pendant icon; its stat lines come from
		// EnumerateTooltipEffects.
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
		// 0x3C05 gives x +60 and y +5, the largest x among the five shield rows.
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
		// Wyvern poison adds 10 to the activation value and 24 (0x18) to action power, the highest
		// of the three poison rows.
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x0A);
		underlyingMap.put(ItemModMethod.MutateActivationTurns, (short) 0x04);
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
		// The Zaltir's 18 and 22 match the great axe's pair.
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
		// Custom rows add IsWeapon, IsCustomItem, IsTwoHanded, IsLootable or GetName entries that
		// no base-type row stores. IsWeapon answers true for a stored 1, while classes without the
		// key get the caller's default.
		underlyingMap.put(ItemModMethod.IsWeapon, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_jaw            .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x06);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x05);
		// GetName wraps this constant's identifier in square brackets, [ITEM_CUSTOM_BITE], and
		// passes it to cTextSystem.translate_text.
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
		// The cape stores IsCustomItem instead of IsWeapon and has no MutateDamageBase entry, so
		// MutateDamageBase hands back its input for it.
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
		// Several bite rows share img_weapon_jaw and the bite sound and animation. They differ
		// only in deltas and name.
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_jaw         .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0F);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x12);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_CRUSHINGBITE         .Ordinal());
		aMap.put(ItemModClass.CustomCrushingBite, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_dragonbreath .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.dragonsbreath_attack.Ordinal());
		underlyingMap.put(ItemModMethod.IsCustomItem, (short)1);
		// Dragon's breath also uses the jaw icon. Its damage comes from the on-strike effect in
		// EnumerateMagicalEffects, which takes 99 percent of the target's maximum health, and this
		// row has no MutateDamageBase entry.
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_jaw         .Ordinal());
		// 0x64 is 100 added to action power.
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
		// 0x32 is 50 for both action power and damage.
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
		// A low byte of 0xFE makes MutateDamageBase set the damage to 999 instead of adding,
		// discarding the value passed in.
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0xFE);
		// IsTwoHanded is stored only in this row and the water bucket's.
		underlyingMap.put(ItemModMethod.IsTwoHanded, (short)1);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_HAMMEROFTHERIGHTEOUS        .Ordinal());
		aMap.put(ItemModClass.CustomHammerOfTheRighteous, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_polarbearclaw.Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.polarbear_claw_attack.Ordinal());
		underlyingMap.put(ItemModMethod.IsWeapon, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_polarbear_claw .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x08);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0A);
		// Kurak's claw reuses the polar bear claw sound, animation and icon with a larger damage
		// delta, 10 instead of 8, and its own name.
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
		// 0x270F is 9999, added whole by MutateActivationValue. The molten metal effect deals the
		// item's activation value as damage after knocking the target down.
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x270F);
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x63);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_MOLTENMETAL          .Ordinal());
		aMap.put(ItemModClass.CustomMoltenMetal, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_beak         .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.beak_attack      .Ordinal());
		// The owlbear beak's 22 and 28 are the largest deltas among the bite, claw and beak rows
		// that do not use a sentinel damage value.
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
		// IsLootable stored as 0 makes IsLootable return false for this weapon whatever default
		// the caller passes; no other row sets this key.
		underlyingMap.put(ItemModMethod.IsLootable, (short)0);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_transforming_weapon .Ordinal());
		// 100 added to both action power and damage.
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
		// The venomous peck shares the owlbear's icon, sound and animation. Its poison comes from
		// EnumerateMagicalEffects.
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_VENOMOUSPECK        .Ordinal());
		aMap.put(ItemModClass.CustomVenomousPeck, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_waterbucket  .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.bucket_attack   .Ordinal());
		underlyingMap.put(ItemModMethod.IsWeapon, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_bucket       .Ordinal());
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x04);
		// The water bucket adds 10 damage but only 4 action power, and it is marked two-handed.
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0A);
		underlyingMap.put(ItemModMethod.IsTwoHanded, (short)1);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_WATERBUCKET     .Ordinal());
		aMap.put(ItemModClass.CustomWaterBucket, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.GetActivationSound, ItemModGetActivationSoundString.atk_claw         .Ordinal());
		underlyingMap.put(ItemModMethod.GetActivationAnimation, ItemModGetActivationAnimationString.claw_attack    .Ordinal());
		underlyingMap.put(ItemModMethod.IsCustomItem, (short)1);
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.img_weapon_werewolf_claw.Ordinal());
		// 0x0C adds 12 to the activation value. The werewolf claw's on-strike effect deals the
		// item's activation value as direct damage.
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x0C);
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x09);
		underlyingMap.put(ItemModMethod.GetName, ItemModGetNameString.ITEM_CUSTOM_WEREWOLFCLAW        .Ordinal());
		aMap.put(ItemModClass.CustomWerewolfClaw, underlyingMap);
		
		underlyingMap = new HashMap<ItemModMethod, Short>();
		// Race rows pack an item-kind mask into the high byte. For 0x4402 the high byte 0x44
		// contains the helm bit 0x04, so MutateDefenseBonus adds 2 when myItem.IsHelm() is true.
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x4402);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0002);
		// 0x0400 through MutateActiveDefenseBonus gives x +4 and y +0, and that accessor checks no
		// flags.
		underlyingMap.put(ItemModMethod.MutateActiveDefenseBonus, (short) 0x0400);
		// 0x1002 has high byte 0x10, the pendant bit, so strength gains 2 on pendants only.
		underlyingMap.put(ItemModMethod.GetStrengthBuff, (short) 0x1002);
		// 0x0104 carries the amulet bit and adds 4 maximum red mana on amulets.
		underlyingMap.put(ItemModMethod.GetMaxRedManaBuff, (short) 0x0104);
		// 0x0802 carries the necklace bit and adds 2 starting red mana on necklaces.
		underlyingMap.put(ItemModMethod.GetStartingRedManaBuff, (short) 0x0802);
		aMap.put(ItemModClass.RaceBlackIron, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		// Dark elven adds 3 helm defense and directs its stat and mana buffs to intelligence and
		// blue mana. It uses the same pendant, amulet and necklace masks as black iron.
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x4403);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0001);
		underlyingMap.put(ItemModMethod.MutateActiveDefenseBonus, (short) 0x0200);
		underlyingMap.put(ItemModMethod.GetIntelligenceBuff, (short) 0x1002);
		underlyingMap.put(ItemModMethod.GetMaxBlueManaBuff, (short) 0x0104);
		underlyingMap.put(ItemModMethod.GetStartingBlueManaBuff, (short) 0x0802);
		aMap.put(ItemModClass.RaceDarkElven, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x4406);
		// Demonic is the race row that touches all five stats and every mana colour, each by 1 or
		// 2, under the same masks the single-colour races use.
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
		// 0x0801 is neither Short.MAX_VALUE nor has 0x8000 set, so GetStartingPowerManaBuff adds 1
		// on necklaces.
		underlyingMap.put(ItemModMethod.GetStartingPowerManaBuff, (short) 0x0801);
		aMap.put(ItemModClass.RaceDemonic, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		// Dwarven gives helm defense +4, action power +1, damage +3 and active defense x +6, with
		// stamina and green mana buffs.
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x4404);
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x0001);
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0003);
		underlyingMap.put(ItemModMethod.MutateActiveDefenseBonus, (short) 0x0600);
		underlyingMap.put(ItemModMethod.GetStaminaBuff, (short) 0x1002);
		underlyingMap.put(ItemModMethod.GetMaxGreenManaBuff, (short) 0x0104);
		underlyingMap.put(ItemModMethod.GetStartingGreenManaBuff, (short) 0x0802);
		aMap.put(ItemModClass.RaceDwarven, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		// Elven gives helm defense +5, action power +2, damage +5 and active defense x +10
		// (0x0A00), with morale and black mana buffs.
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
		// 0x00FF has a zero high byte, so there is no kind check. MutateActionPowerBase reads the
		// low byte as the signed byte -1, lowering action power by 1 for every orcish item.
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x00FF);
		underlyingMap.put(ItemModMethod.GetAgilityBuff, (short) 0x1002);
		underlyingMap.put(ItemModMethod.GetMaxYellowManaBuff, (short) 0x0104);
		underlyingMap.put(ItemModMethod.GetStartingYellowManaBuff, (short) 0x0802);
		aMap.put(ItemModClass.RaceOrcish, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		// RaceStandard carries only +2 starting power mana on necklaces, so every other accessor
		// returns its input for it.
		underlyingMap.put(ItemModMethod.GetStartingPowerManaBuff, (short) 0x0802);
		aMap.put(ItemModClass.RaceStandard, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		// The HighQualityItems constant is a marker, not an icon name. EnumerateIcon sees it and
		// looks the incoming name up in the HighQualityItems map instead of replacing it.
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.HighQualityItems.Ordinal());
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0002);
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x4404);
		// For 0x20FC the high byte 0x20 is the potion bit, and the low byte 0xFC read as a signed
		// byte is -4. A legendary potion loses 4 action power while other kinds keep theirs.
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x20FC);
		// 0x0008 gives y +8 and x +0 in MutateActiveDefenseBonus.
		underlyingMap.put(ItemModMethod.MutateActiveDefenseBonus, (short) 0x0008);
		// Activation value +4 with no kind check, since MutateActivationValue adds the whole
		// short.
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x0004);
		underlyingMap.put(ItemModMethod.MutateActivationTurns, (short) 0x0004);
		// For 0x9005, (0x9005 >> 8) & 0xFF is 0x90, and of its bits only the pendant bit 0x10 is
		// tested, so each stat gains 5 on pendants. GetStrengthBuff and its siblings add the low
		// byte without looking at 0x80.
		underlyingMap.put(ItemModMethod.GetStrengthBuff, (short) 0x9005);
		underlyingMap.put(ItemModMethod.GetAgilityBuff, (short) 0x9005);
		underlyingMap.put(ItemModMethod.GetStaminaBuff, (short) 0x9005);
		underlyingMap.put(ItemModMethod.GetIntelligenceBuff, (short) 0x9005);
		underlyingMap.put(ItemModMethod.GetMoraleBuff, (short) 0x9005);
		// 0x8105 comes down to the amulet bit and adds 5 to each colour's maximum mana on amulets.
		underlyingMap.put(ItemModMethod.GetMaxRedManaBuff, (short) 0x8105);
		underlyingMap.put(ItemModMethod.GetMaxGreenManaBuff, (short) 0x8105);
		underlyingMap.put(ItemModMethod.GetMaxYellowManaBuff, (short) 0x8105);
		underlyingMap.put(ItemModMethod.GetMaxBlueManaBuff, (short) 0x8105);
		underlyingMap.put(ItemModMethod.GetMaxBlackManaBuff, (short) 0x8105);
		// 0x8805 comes down to the necklace bit, and the colour starting-mana accessors add its
		// low byte, 5.
		underlyingMap.put(ItemModMethod.GetStartingRedManaBuff, (short) 0x8805);
		underlyingMap.put(ItemModMethod.GetStartingGreenManaBuff, (short) 0x8805);
		underlyingMap.put(ItemModMethod.GetStartingYellowManaBuff, (short) 0x8805);
		underlyingMap.put(ItemModMethod.GetStartingBlueManaBuff, (short) 0x8805);
		underlyingMap.put(ItemModMethod.GetStartingBlackManaBuff, (short) 0x8805);
		// For power the same 0x8805 goes to GetStartingPowerManaBuff, which sees 0x8000 set and
		// multiplies. A necklace whose starting power mana arrives as 3 leaves as 15, and one
		// arriving as 0 stays 0.
		underlyingMap.put(ItemModMethod.GetStartingPowerManaBuff, (short) 0x8805);
		aMap.put(ItemModClass.RarityLegendary, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0001);
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x4401);
		// Magical tier: 0x20FF is -1 action power on potions, and its other entries carry 1 or 2
		// where legendary carries 4 or 5.
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x20FF);
		underlyingMap.put(ItemModMethod.MutateActiveDefenseBonus, (short) 0x0002);
		// Magical adds 1 to both activation value and turns with no kind check.
		underlyingMap.put(ItemModMethod.MutateActivationValue, (short) 0x0001);
		underlyingMap.put(ItemModMethod.MutateActivationTurns, (short) 0x0001);
		underlyingMap.put(ItemModMethod.GetStrengthBuff, (short) 0x9002);
		underlyingMap.put(ItemModMethod.GetAgilityBuff, (short) 0x9002);
		underlyingMap.put(ItemModMethod.GetStaminaBuff, (short) 0x9002);
		underlyingMap.put(ItemModMethod.GetIntelligenceBuff, (short) 0x9002);
		underlyingMap.put(ItemModMethod.GetMoraleBuff, (short) 0x9002);
		// 0x8102 adds 2 maximum mana of each colour on amulets.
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
		// 0x8802 doubles starting power mana on necklaces.
		underlyingMap.put(ItemModMethod.GetStartingPowerManaBuff, (short) 0x8802);
		aMap.put(ItemModClass.RarityMagical, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0002);
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x4402);
		// Master tier: 0x20FE is -2 action power on potions.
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
		// An empty row makes containsKey fail for every key, so each accessor returns its input,
		// and the non-null map keeps the accessors from throwing.
		aMap.put(ItemModClass.RarityNormal, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		// Renowned is the other rarity storing the HighQualityItems marker. The Magical and Master
		// rows have no EnumerateIcon entry, so their icon stays as given.
		underlyingMap.put(ItemModMethod.EnumerateIcon, ItemModEnumerateIconString.HighQualityItems.Ordinal());
		underlyingMap.put(ItemModMethod.MutateDamageBase, (short) 0x0002);
		underlyingMap.put(ItemModMethod.MutateDefenseBonus, (short) 0x4403);
		// 0x20FD is -3 action power on potions.
		underlyingMap.put(ItemModMethod.MutateActionPowerBase, (short) 0x20FD);
		underlyingMap.put(ItemModMethod.MutateActiveDefenseBonus, (short) 0x0006);
		// Renowned adds 3 to both activation value and turns.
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
		// 0x8804 multiplies starting power mana by 4 on necklaces.
		underlyingMap.put(ItemModMethod.GetStartingPowerManaBuff, (short) 0x8804);
		aMap.put(ItemModClass.RarityRenowned, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		// Race-by-rarity rows hold one number with a zero high byte, so PerformFlagChecks passes
		// for any item. 0x000A adds 10 to the weapon critical bonus.
		underlyingMap.put(ItemModMethod.MutateWeaponCriticalBonus, (short) 0x000A);
		aMap.put(ItemModClass.BlackIronRarityLegendary, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		// Every Magical and Normal combination row is empty, as are all Standard combinations and
		// DemonicRarityMaster.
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
		// Spell resistance +4 for legendary dark elven items; master adds 1 and renowned 2.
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
		// MutateAttackBonus adds the whole stored short after the kind check. With a zero high
		// byte the legendary demonic row adds 2 and the renowned one adds 1.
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
		// Shield critical bonus +4 for legendary dwarven items; master adds 1 and renowned 2.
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
		// 0x0064 is 100, the same for the legendary, master and renowned elven rows. The
		// percentages EnumerateMagicalEffects prints for these classes are literals there and are
		// not read from this table.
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
		// Orcish defense is +10 for legendary, +2 for master and +5 for renowned, with no kind
		// check, unlike RaceOrcish's 0x4401, which depends on the helm bit.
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
		aMap.put(ItemModClass.StandardRarityLegendary, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		aMap.put(ItemModClass.StandardRarityMagical, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		aMap.put(ItemModClass.StandardRarityMaster, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		aMap.put(ItemModClass.StandardRarityNormal, underlyingMap);

		underlyingMap = new HashMap<ItemModMethod, Short>();
		aMap.put(ItemModClass.StandardRarityRenowned, underlyingMap);

		// The wrapper blocks put and remove on the outer map only. get still returns the inner
		// HashMap objects themselves, and every ItemMod of a class holds the same one, so a write
		// into a row would reach all of them.
		ItemModItems = Collections.unmodifiableMap(aMap);
	}

    
    /**
     * Picks the shared row for the class and leaves myItem for the caller to assign. The nine
     * constants Container, EquippableItem, Generator, Item, ItemConfiguration, ItemNameStitching,
     * Items, TradeItem and TradeItems have no row and leave myMethods null. Every accessor except
     * MutateActiveDefenseBonus calls containsKey on it directly, so a mod for those classes must
     * not reach them.
     */
    public ItemMod(ItemModClass myClass)
    {
		this.myClass = myClass;
		// get returns the shared row object, not a copy.
		myMethods = ItemModItems.get(myClass);
    }

	// The upper byte of flags selects item kinds; the check passes if the item matches any selected kind
	private boolean PerformFlagChecks(short flags)
	{
		// Starts true, so a value without a kind mask passes without touching myItem. Rows whose
		// high byte is zero therefore work even before myItem is assigned.
		boolean check = true;
		// Shifting promotes the short to int and sign-extends negative values: 0x8805 becomes
		// 0xFFFF8805, shifts to 0xFFFFFF88, and the mask leaves 0x88. Without the mask the stored
		// high byte would arrive with sign bits attached.
		short iFlag = (short)((flags >> 8) & 0xFF);
		if(iFlag != 0)
		{
			// Once a mask is present the result becomes false and each tested bit can turn it back
			// on through |=, so a mask naming two kinds passes for an item of either kind. If none
			// of the tested bits is set, as with a mask of 0x80 alone, nothing sets it and the
			// check fails.
			check = false;
			// Worked case 0x44 from the race defense rows: 0x44 & 0x01, & 0x02 and & 0x08 are
			// zero, while 0x44 & 0x04 is non-zero. The result is therefore myItem.IsHelm().
			if((iFlag & IsAmulet) != 0)
				check |= myItem.IsAmulet();
			if((iFlag & IsArmour) != 0)
				check |= myItem.IsArmour();
			if((iFlag & IsHelm) != 0)
				check |= myItem.IsHelm();
			if((iFlag & IsNecklace) != 0)
				check |= myItem.IsNecklace();
			if((iFlag & IsPendant) != 0)
				check |= myItem.IsPendant();
			if((iFlag & IsPotion) != 0)
				check |= myItem.IsPotion();				
		}

		return check;
	}

	/**
	 * Returns the icon name to draw, given the name the item would otherwise use. Without an
	 * EnumerateIcon key the input comes back as is, and an ordinary icon constant replaces the
	 * input with its own name. The HighQualityItems marker looks the input up in this instance's
	 * map and swaps it for the full-quality name when a key matches.
	 */
	public String EnumerateIcon(String strIconName)
	{
		if (myMethods.containsKey(ItemModMethod.EnumerateIcon))
		{
			short iMethod = myMethods.get(ItemModMethod.EnumerateIcon);
			// The stored short is the ordinal of an ItemModEnumerateIconString constant, and
			// toString gives its identifier, which is used as the icon resource name.
			String ModString = ItemModEnumerateIconString.GetValue(iMethod).toString();
			// The branch compares by name against the marker constant, so only the rows storing
			// HighQualityItems, Legendary and Renowned, take the lookup path.
			if(ModString == null || !"HighQualityItems".equals(ModString))
			{
				if(ModString != null)
					strIconName = ModString;
			}
			else
			{
				// A Renowned mod given img_weapon_katana_low returns img_weapon_katana. Given
				// img_weapon_ninjato, which has no key, it returns img_weapon_ninjato.
				if(HighQualityItems.containsKey(strIconName))
					strIconName = HighQualityItems.get(strIconName);
			}
			
		}
		return strIconName;
	}

	
	/**
	 * Enumerate the magical effects provided by this item mod.
	 * @param list List of magical effects to add to.
	 */
	public void EnumerateMagicalEffects(final ArrayList<MagicalEffect> list)
	{
		// Builds at most one MagicalEffect per call for the classes listed below and appends it to
		// the caller's list. Every other class, including all armour and shields, falls to default
		// and adds nothing. Effects with a method hold an anonymous MagicalEffectMethod whose
		// invoke runs later with the source item and the SpellParams, while effects without one
		// carry display text only.
		switch (myClass)
		{
			// These five classes are the rows storing 0x7FFF under GetStartingPowerManaBuff. The
			// effect only describes that bonus, formatted with the item's action power at
			// enumeration time.
			case BaseTypeFlintlockPistol:
			case BaseTypeCompositeBow:
			case BaseTypeLongbow:
			case BaseTypeShortbow:
			case BaseTypeThrowingKnife:
			{
				MagicalEffect effect = new MagicalEffect();
				// translate_text returns a format template that String.format fills with the
				// integer action power.
				effect.categoryName = String.format(cTextSystem.translate_text("[ITEM_STARTING_ACTION]"), myItem.GetActionPower()); 
				list.add(effect);
				break;
			}
			// The three healing potions build identical effects apart from the text key. The
			// healed amount is the item's activation value, which the table raises by 5, 10 or 15
			// for minor, regular and major.
			case BaseTypeMinorHealingPotion:
			{
				// Read once here and captured by the callback as a final local, so invoke heals by
				// the value current at enumeration time even if the item's activation value
				// changes before the potion is used.
				final int value = myItem.GetActivationValue();
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{
						// Heals the user, params.source, not the target; the source's own state is
						// also passed as the first argument.
						params.source.state.RestoreHealth(params.source.state, value);
					}
				};
				// Potions fire through the OnStrike hook like weapon effects but are filed under
				// the on-use category for display.
				effect.when = "OnStrike";
				effect.name = "HEAL";
				effect.from = "POTION";
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_HEALINGPOTION_TITLE]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_MINORHEALINGPOTION]"), value);
				effect.categoryIcon = "img_spell_heal";
				list.add(effect);
				break;
			}
			case BaseTypeRegularHealingPotion:
			{
				final int value = myItem.GetActivationValue();
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{
						params.source.state.RestoreHealth(params.source.state, value);
					}
				};
				effect.when = "OnStrike";
				effect.name = "HEAL";
				effect.from = "POTION";
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_HEALINGPOTION_TITLE]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_REGULARHEALINGPOTION]"), value);
				effect.categoryIcon = "img_spell_heal";
				list.add(effect);
				break;
			}			
			case BaseTypeMajorHealingPotion:
			{
				final int value = myItem.GetActivationValue();
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{
						params.source.state.RestoreHealth(params.source.state, value);
					}
				};
				effect.when = "OnStrike";
				effect.name = "HEAL";
				effect.from = "POTION";
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_HEALINGPOTION_TITLE]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_MAJORHEALINGPOTION]"), value);
				effect.categoryIcon = "img_spell_heal";
				list.add(effect);
				break;
			}
			// Each poison puts a DamageOverTime status on the target carrying the activation
			// value. The text shows the raw turn count while the status gets turns*2+1, so an item
			// with 4 activation turns displays 4 and applies 9.
			case BaseTypeArachnaPoison:
			{
				final int value = myItem.GetActivationValue();
				final int turns = myItem.GetActivationTurns();
				// Computed once and captured, like value. The same doubling plus one appears in
				// the mana acceleration cases.
				final int applied_turns = turns*2+1;
				
				MagicalEffect effect = new MagicalEffect();
				// myItem.GetName() inside invoke is evaluated when the effect fires, unlike value
				// and applied_turns, which were fixed when the list was built.
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.target.state.AddStatusEffect(source, "DamageOverTime", myItem.GetName(), applied_turns, "[ITEM_BASE_TYPE_ARACHNAPOISON]", value); }
				};
				effect.when = "OnStrike";
				effect.name = "POISON";
				// from is the item's name at enumeration time, whereas the potion cases use the
				// fixed string POTION.
				effect.from = myItem.GetName();
				effect.category = "[IE_CATEGORY_ONSTRIKE]";
				effect.categoryTitle = "[POISON_SECTION]";
				// Arguments go turns first, then value, so the translated template must take the
				// turn count in its first placeholder.
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_ARACHNAPOISON]"), turns, value);
				list.add(effect);
				break;
			}			
			// Same shape as the arachna poison with its own text keys. The table gives this poison
			// value +10 and turns +4.
			case BaseTypeWyvernPoison:
			{
				final int value = myItem.GetActivationValue();
				final int turns = myItem.GetActivationTurns();
				final int applied_turns = turns*2+1;
				
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.target.state.AddStatusEffect(source, "DamageOverTime", myItem.GetName(), applied_turns, "[ITEM_BASE_TYPE_WYVERNPOISON]", value); }
				};
				effect.when = "OnStrike";
				effect.name = "POISON";
				effect.from = myItem.GetName();
				effect.category = "[IE_CATEGORY_ONSTRIKE]";
				effect.categoryTitle = "[POISON_SECTION]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_WYVERNPOISON]"), turns, value);
				list.add(effect);
				break;
			}
			// Manticore poison takes value +5 and turns +4 from the table and otherwise matches
			// the other poisons.
			case BaseTypeManticorePoison:
			{
				final int value = myItem.GetActivationValue();
				final int turns = myItem.GetActivationTurns();
				final int applied_turns = turns*2+1;
				
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.target.state.AddStatusEffect(source, "DamageOverTime", myItem.GetName(), applied_turns, "[ITEM_BASE_TYPE_MANTICOREPOISON]", value); }
				};
				effect.when = "OnStrike";
				effect.name = "POISON";
				effect.from = myItem.GetName();
				effect.category = "[IE_CATEGORY_ONSTRIKE]";
				effect.categoryTitle = "[POISON_SECTION]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_MANTICOREPOISON]"), turns, value);
				list.add(effect);
				break;
			}
			// Mana potions restore one colour of mana to the user. The amount is the item's
			// activation value, which each mana potion row raises by 5.
			case BaseTypeBlackManaPotion:
			{
				final int value = myItem.GetActivationValue();
				MagicalEffect effect = new MagicalEffect();
				// The GemType argument, text key and icon are the only differences between the
				// five mana potion cases.
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.source.state.RestoreMana(params.source.state, GemType.Black, value); }
				};
				effect.when = "OnStrike";
				effect.name = "MANA";
				effect.from = "POTION";
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_MANAPOTION_TITLE]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_BLACKMANAPOTION]"), value);
				// This icon literal is the same text as the GetBonusIcon constant in the class's
				// row, but it is written separately, so changing one does not change the other.
				effect.categoryIcon = "img_gem_black_40";
				list.add(effect);
				break;
			}
			// Mana acceleration adds a ManaMutate status to the user for turns*2+1 turns, passing
			// 100 and the activation value along with the colour. With the table's +10 turns, an
			// item whose turns reach 10 gets 21.
			case BaseTypeBlackManaAccelerationPotion:
			{
				final int value = myItem.GetActivationValue();
				final int turns = myItem.GetActivationTurns();
				final int applied_turns = turns*2+1;
				
				MagicalEffect effect = new MagicalEffect();
				// Unlike the poisons, the first argument is params.source rather than the item,
				// and the status goes on the user's own state.
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.source.state.AddStatusEffect(params.source, "ManaMutate", myItem.GetName(), applied_turns, "ManaAcceleration", 100, value, GemType.Black); }
				};
				effect.when = "OnStrike";
				effect.name = "MANA_ACCELERATION";
				effect.from = "POTION";
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_MANA_ACCELERATION_TITLE]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_BLACKMANAACCELERATIONPOTION]"), turns, value);
				effect.categoryIcon = "img_gem_black_40";
				list.add(effect);
				break;
			}
			// Blue variant, restoring Blue mana and showing img_gem_blue_40.
			case BaseTypeBlueManaPotion:
			{
				final int value = myItem.GetActivationValue();
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.source.state.RestoreMana(params.source.state, GemType.Blue, value); }
				};
				effect.when = "OnStrike";
				effect.name = "MANA";
				effect.from = "POTION";
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_MANAPOTION_TITLE]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_BLUEMANAPOTION]"), value);
				effect.categoryIcon = "img_gem_blue_40";
				list.add(effect);
				break;
			}
			// Blue acceleration, with the same arguments as the black case apart from GemType.Blue
			// and the text key.
			case BaseTypeBlueManaAccelerationPotion:
			{
				final int value = myItem.GetActivationValue();
				final int turns = myItem.GetActivationTurns();
				final int applied_turns = turns*2+1;
				
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.source.state.AddStatusEffect(params.source, "ManaMutate", myItem.GetName(), applied_turns, "ManaAcceleration", 100, value, GemType.Blue); }
				};
				effect.when = "OnStrike";
				effect.name = "MANA_ACCELERATION";
				effect.from = "POTION";
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_MANA_ACCELERATION_TITLE]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_BLUEMANAACCELERATIONPOTION]"), turns, value);
				effect.categoryIcon = "img_gem_blue_40";
				list.add(effect);
				break;
			}
			// Red variant of the single restore.
			case BaseTypeRedManaPotion:
			{
				final int value = myItem.GetActivationValue();
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.source.state.RestoreMana(params.source.state, GemType.Red, value); }
				};
				effect.when = "OnStrike";
				effect.name = "MANA";
				effect.from = "POTION";
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_MANAPOTION_TITLE]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_REDMANAPOTION]"), value);
				effect.categoryIcon = "img_gem_red_40";
				list.add(effect);
				break;
			}
			// Red acceleration, with GemType.Red.
			case BaseTypeRedManaAccelerationPotion:
			{
				final int value = myItem.GetActivationValue();
				final int turns = myItem.GetActivationTurns();
				final int applied_turns = turns*2+1;
				
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.source.state.AddStatusEffect(params.source, "ManaMutate", myItem.GetName(), applied_turns, "ManaAcceleration", 100, value, GemType.Red); }
				};
				effect.when = "OnStrike";
				effect.name = "MANA_ACCELERATION";
				effect.from = "POTION";
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_MANA_ACCELERATION_TITLE]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_REDMANAACCELERATIONPOTION]"), turns, value);
				effect.categoryIcon = "img_gem_red_40";
				list.add(effect);
				break;
			}
			// Green variant of the single restore.
			case BaseTypeGreenManaPotion:
			{
				final int value = myItem.GetActivationValue();
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.source.state.RestoreMana(params.source.state, GemType.Green, value); }
				};
				effect.when = "OnStrike";
				effect.name = "MANA";
				effect.from = "POTION";
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_MANAPOTION_TITLE]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_GREENMANAPOTION]"), value);
				effect.categoryIcon = "img_gem_green_40";
				list.add(effect);
				break;
			}
			// Green acceleration, with GemType.Green.
			case BaseTypeGreenManaAccelerationPotion:
			{
				final int value = myItem.GetActivationValue();
				final int turns = myItem.GetActivationTurns();
				final int applied_turns = turns*2+1;
				
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.source.state.AddStatusEffect(params.source, "ManaMutate", myItem.GetName(), applied_turns, "ManaAcceleration", 100, value, GemType.Green); }
				};
				effect.when = "OnStrike";
				effect.name = "MANA_ACCELERATION";
				effect.from = "POTION";
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_MANA_ACCELERATION_TITLE]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_GREENMANAACCELERATIONPOTION]"), turns, value);
				effect.categoryIcon = "img_gem_green_40";
				list.add(effect);
				break;
			}
			// Yellow variant of the single restore.
			case BaseTypeYellowManaPotion:
			{
				final int value = myItem.GetActivationValue();
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.source.state.RestoreMana(params.source.state, GemType.Yellow, value); }
				};
				effect.when = "OnStrike";
				effect.name = "MANA";
				effect.from = "POTION";
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_MANAPOTION_TITLE]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_YELLOWMANAPOTION]"), value);
				effect.categoryIcon = "img_gem_yellow_40";
				list.add(effect);
				break;
			}
			// Yellow acceleration, with GemType.Yellow.
			case BaseTypeYellowManaAccelerationPotion:
			{
				final int value = myItem.GetActivationValue();
				final int turns = myItem.GetActivationTurns();
				final int applied_turns = turns*2+1;
				
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.source.state.AddStatusEffect(params.source, "ManaMutate", myItem.GetName(), applied_turns, "ManaAcceleration", 100, value, GemType.Yellow); }
				};
				effect.when = "OnStrike";
				effect.name = "MANA_ACCELERATION";
				effect.from = "POTION";
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_MANA_ACCELERATION_TITLE]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_YELLOWMANAACCELERATIONPOTION]"), turns, value);
				effect.categoryIcon = "img_gem_yellow_40";
				list.add(effect);				
				break;
			}
			
			// The race-by-rarity cases only add display text. Their numbers are literals chosen by
			// the ternary and are not read from the table, though the orcish ones equal the 10, 2
			// and 5 stored under MutateDefenseBonus.
			case OrcishRarityRenowned:
			case OrcishRarityMaster:
			case OrcishRarityLegendary:
			{
				// Renowned gives 5 and Master 2. The only other class reaching this branch is
				// Legendary, which gives 10.
				int bonus = (this.myClass==ItemModClass.OrcishRarityRenowned)?5:(this.myClass==ItemModClass.OrcishRarityMaster)?2:10;
				MagicalEffect effect = new MagicalEffect();
				effect.categoryName = String.format(cTextSystem.translate_text("[ITEM_EFFECT_DEFENSEBONUS]"), bonus); 
				list.add(effect);
				break;
			}
			case ElvenRarityRenowned:
			case ElvenRarityMaster:
			case ElvenRarityLegendary:
			{
				// Elven shows 2, 1 and 4 for renowned, master and legendary.
				int bonus = (this.myClass==ItemModClass.ElvenRarityRenowned)?2:(this.myClass==ItemModClass.ElvenRarityMaster)?1:4;
				// The translated template carries a %s% placeholder. Replacing it with %d%% lets
				// String.format insert the integer and print a literal percent sign, so %s%
				// becomes %d%% and formats as 2% for renowned.
				String format_string = cTextSystem.translate_text("[ITEM_EFFECT_BLOCKEFFICIENCYBONUS]").replace("%s%", "%d%%");
				MagicalEffect effect = new MagicalEffect();
				effect.categoryName = String.format(format_string, bonus); 
				list.add(effect);
				break;
			}
			case BlackIronRarityRenowned:
			case BlackIronRarityMaster:
			case BlackIronRarityLegendary:
			{
				// Black iron shows 5, 2 and 10, the same numbers its MutateWeaponCriticalBonus
				// rows store.
				int bonus = (this.myClass==ItemModClass.BlackIronRarityRenowned)?5:(this.myClass==ItemModClass.BlackIronRarityMaster)?2:10;
				MagicalEffect effect = new MagicalEffect();
				effect.categoryName = String.format(cTextSystem.translate_text("[ITEM_EFFECT_WEAPONCRITBONUS]"), bonus); 
				list.add(effect);
				break;
			}
			case DarkElvenRarityRenowned:
			case DarkElvenRarityMaster:
			case DarkElvenRarityLegendary:
			{
				// Dark elven shows 2, 1 and 4, matching its MutateSpellResistanceBonus rows.
				int bonus = (this.myClass==ItemModClass.DarkElvenRarityRenowned)?2:(this.myClass==ItemModClass.DarkElvenRarityMaster)?1:4;
				MagicalEffect effect = new MagicalEffect();
				effect.categoryName = String.format(cTextSystem.translate_text("[ITEM_EFFECT_SPELLRESISTBONUS]"), bonus); 
				list.add(effect);
				break;
			}
			case DwarvenRarityRenowned:
			case DwarvenRarityMaster:
			case DwarvenRarityLegendary:
			{
				// Dwarven shows 2, 1 and 4, matching its MutateShieldCriticalBonus rows.
				int bonus = (this.myClass==ItemModClass.DwarvenRarityRenowned)?2:(this.myClass==ItemModClass.DwarvenRarityMaster)?1:4;
				MagicalEffect effect = new MagicalEffect();
				effect.categoryName = String.format(cTextSystem.translate_text("[ITEM_EFFECT_SHIELDCRITBONUS]"), bonus); 
				list.add(effect);
				break;
			}
			// DemonicRarityMaster has no case here and an empty row, so only renowned (1) and
			// legendary (2) produce text.
			case DemonicRarityRenowned:
			case DemonicRarityLegendary:
			{
				int bonus = (this.myClass==ItemModClass.DemonicRarityRenowned)?1:2;
				MagicalEffect effect = new MagicalEffect();				
				effect.categoryName = String.format(cTextSystem.translate_text("[ITEM_EFFECT_SKULLATTACKBONUS]"), bonus); 
				list.add(effect);
				break;
			}			
			
			// The custom creature weapons below write fixed turn counts and amounts into the
			// callback instead of reading the item's activation values.
			case CustomVenomousPeck:
			{				
				MagicalEffect effect = new MagicalEffect();
				// DamageOverTime on the target with 6 as the turn argument and 2 as the amount.
				// The item's name serves as both the status label and the description argument.
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.target.state.AddStatusEffect(source, "DamageOverTime", myItem.GetName(), 6, myItem.GetName(), 2); }
				};
				effect.when = "OnStrike";
				effect.name = "POISON";
				effect.from = myItem.GetName();
				// Only the translated description is set; category, categoryTitle and categoryIcon
				// stay unset.
				effect.categoryName = cTextSystem.translate_text("[IE_CUSTOM_VENOMOUSPECK]");
				list.add(effect);
				break;
			}
			case CustomWerewolfClaw:
			{
				// Captured at enumeration time; the table adds 12 to this claw's activation value.
				final int value = myItem.GetActivationValue();
				MagicalEffect effect = new MagicalEffect();
				// Deals the captured value as direct damage to the target when the strike lands,
				// without a status effect.
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.target.state.DamageHealth(source, value, myItem.GetName()); }
				};
				effect.when = "OnStrike";
				effect.name = "DAMAGE";
				effect.from = myItem.GetName();
				effect.category = "[IE_CATEGORY_ONSTRIKE]";
				effect.categoryTitle = "[IE_CUSTOM_WEREWOLFCLAW_TITLE]";
				// categoryName holds the bracketed key itself rather than text passed through
				// translate_text, and the dragon's breath and molten metal cases do the same.
				effect.categoryName = "[IE_CUSTOM_WEREWOLFCLAW]";
				effect.categoryIcon = "img_status_damage";
				list.add(effect);
				break;
			}
			case CustomPoisonousClaw:
			{				
				MagicalEffect effect = new MagicalEffect();
				// 8 as the turn argument and 3 as the amount.
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.target.state.AddStatusEffect(source, "DamageOverTime", myItem.GetName(), 8, myItem.GetName(), 3); }
				};
				effect.when = "OnStrike";
				effect.name = "POISON";
				effect.from = myItem.GetName();
				effect.categoryName = cTextSystem.translate_text("[IE_CUSTOM_POISONOUSCLAW]");
				list.add(effect);				
				break;
			}
			case CustomTentacleLash:
			{				
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.target.state.AddStatusEffect(source, "DamageOverTime", myItem.GetName(), 6, myItem.GetName(), 1); }
				};
				effect.when = "OnStrike";
				effect.name = "POISON";
				effect.from = myItem.GetName();
				effect.category = "[IE_CATEGORY_ONSTRIKE]";
				effect.categoryTitle = "[IE_CUSTOM_TENTACLELASH_TITLE]";
				// The text receives 1 and then 6, the amount and turn count given to
				// AddStatusEffect, in that order.
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_CUSTOM_TENTACLELASH]"), 1, 6);
				list.add(effect);
				break;
			}
			case CustomVampireFangs:
			{				
				MagicalEffect effect = new MagicalEffect();
				// Passes 12, the name, then 1, 0 and 100 to AddStatusEffect. from is the fixed
				// string VampireFangs rather than the item name.
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.target.state.AddStatusEffect(source, "DamageOverTime", myItem.GetName(), 12, myItem.GetName(), 1, 0, 100); }
				};
				effect.when = "OnStrike";
				effect.name = "HEALTHLEECH";
				effect.from = "VampireFangs";
				effect.category = "[IE_CATEGORY_ONSTRIKE]";
				effect.categoryTitle = "[IE_CUSTOM_VAMPIREFANGS_TITLE]";
				effect.categoryName = cTextSystem.translate_text("[IE_CUSTOM_VAMPIREFANGS]");
				effect.categoryIcon = "img_status_channeling";
				list.add(effect);
				break;
			}
			case CustomBullfightersCape:
			{
				MagicalEffect effect = new MagicalEffect();
				// Puts Sturdy on the user for 8. It is the only custom effect here aimed at
				// params.source.
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.source.state.AddStatusEffect(source, "Sturdy", myItem.GetName(), 8, "[ITEM_CUSTOM_BULLFIGHTERSCAPE]"); }
				};
				effect.when = "OnStrike";
				effect.name = "STURDY";
				effect.from = myItem.GetName();
				effect.category = "[IE_CATEGORY_ONUSE]";
				effect.categoryTitle = "[IE_CUSTOM_BULLFIGHTERSCAPE_TITLE]";
				effect.categoryName = cTextSystem.translate_text("[IE_CUSTOM_BULLFIGHTERSCAPE]");
				effect.categoryIcon = "img_status_enhancement";
				list.add(effect);
				break;
			}
			case CustomFlamingTorch:
			{
				MagicalEffect effect = new MagicalEffect();
				// Gives the target a DamageOverTime of 1 with 21 as the turn argument, while the
				// text is formatted with 10 and 1. 21 is 10*2+1, the same doubling plus one the
				// poisons apply to their displayed turns.
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ params.target.state.AddStatusEffect(source, "DamageOverTime", myItem.GetName(), 21, "[ITEM_CUSTOM_FLAMINGTORCH]", 1); }
				};
				effect.when = "OnStrike";
				effect.name = "FIRE";
				effect.from = myItem.GetName();
				effect.category = "[IE_CATEGORY_ONSTRIKE]";
				effect.categoryTitle = "[IE_CUSTOM_FLAMINGTORCH_TITLE]";
				effect.categoryName = String.format(cTextSystem.translate_text("[IE_CUSTOM_FLAMINGTORCH]"), 10, 1);
				list.add(effect);
				break;
			}
			case CustomDragonsBreath:
			{
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ 
						// Damage is 99 percent of the target's max_health rounded down, so a
						// target with 250 maximum health takes floor(247.5) = 247. Current health
						// is not consulted.
						int damage = (int)Math.floor(0.99 * params.target.state.max_health);
						params.target.state.DamageHealth(source, damage, myItem.GetName()); 
					}
				};
				effect.when = "OnStrike";
				effect.name = "DAMAGE";
				effect.from = myItem.GetName();
				effect.category = "[IE_CATEGORY_ONSTRIKE]";
				effect.categoryTitle = "[IE_CUSTOM_DRAGONSBREATH_TITLE]";
				effect.categoryName = "[IE_CUSTOM_DRAGONSBREATH]";
				effect.categoryIcon = "img_status_damage";
				list.add(effect);
				break;
			}
			case CustomMoltenMetal:
			{
				// Captured value; the table adds 9999 to this item's activation value.
				final int value = myItem.GetActivationValue();
				MagicalEffect effect = new MagicalEffect();
				effect.method = new MagicalEffectMethod() { public void invoke(Item source, SpellParams params) 
					{ 
						// KnockedDown with 1 as the turn argument is applied before the damage, so
						// the status is already on the target when DamageHealth runs.
						params.target.state.AddStatusEffect(source, "KnockedDown", myItem.GetName(), 1, myItem.GetName());
						params.target.state.DamageHealth(source, value, myItem.GetName()); 
					}
				};
				effect.when = "OnStrike";
				effect.name = "STURDY";
				effect.from = myItem.GetName();
				effect.category = "[IE_CATEGORY_ONSTRIKE]";
				effect.categoryTitle = "[IE_CUSTOM_MOLTENMETAL_TITLE]";
				effect.categoryName = "[IE_CUSTOM_MOLTENMETAL]";
				effect.categoryIcon = "img_status_damage";
				list.add(effect);
				break;
			}
			default:
				break;
		}		
	}

  //******************************************************
  // ITEM MOD UTILITIES
  //******************************************************

  // Enumerates the tooltip effects from the mod
  public void EnumerateTooltipEffects(ArrayList<MagicalEffect> aTooltipEffects)
  {
    // Adds display-only effects, without a method, for BaseTypeArcaneNecklace,
    // BaseTypeLuminousNecklace and BaseTypeStatRing, and nothing for any other class. A line is
    // emitted only for a strictly positive buff, so zero and negative amounts produce none.
    switch(myClass)
    {
      case BaseTypeArcaneNecklace:
      {
        // Each gem colour is labelled with the stat its text key names: red as strength, yellow as
        // agility, blue as intelligence, green as stamina and black as morale.
        int RedMax = myItem.GetMaxManaBuff(GemType.Red);
        int YellowMax = myItem.GetMaxManaBuff(GemType.Yellow);
        int BlueMax = myItem.GetMaxManaBuff(GemType.Blue);
        int GreenMax = myItem.GetMaxManaBuff(GemType.Green);
        int BlackMax = myItem.GetMaxManaBuff(GemType.Black);

        if(RedMax > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format(cTextSystem.translate_text("[STRENGTH_MAXMANAEFFECT]"), RedMax);
          aTooltipEffects.add(effect);
        }
        if(YellowMax > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format(cTextSystem.translate_text("[AGILITY_MAXMANAEFFECT]"), YellowMax);
          aTooltipEffects.add(effect);
        }
        if(BlueMax > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format(cTextSystem.translate_text("[INTELLIGENCE_MAXMANAEFFECT]"), BlueMax);
          aTooltipEffects.add(effect);
        }
        if(GreenMax > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format(cTextSystem.translate_text("[STAMINA_MAXMANAEFFECT]"), GreenMax);
          aTooltipEffects.add(effect);
        }
        if(BlackMax > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format(cTextSystem.translate_text("[MORALE_MAXMANAEFFECT]"), BlackMax);
          aTooltipEffects.add(effect);
        }
      }
      // The break sits after the block; without it the arcane necklace would fall through into the
      // luminous necklace case.
      break;
      case BaseTypeLuminousNecklace:
      {
        int RedStart = myItem.GetStartingManaBuff(GemType.Red);
        int YellowStart = myItem.GetStartingManaBuff(GemType.Yellow);
        int BlueStart = myItem.GetStartingManaBuff(GemType.Blue);
        int GreenStart = myItem.GetStartingManaBuff(GemType.Green);
        int BlackStart = myItem.GetStartingManaBuff(GemType.Black);
        // Power has no stat label and reuses the starting-action text that the ranged weapons use
        // in EnumerateMagicalEffects.
        int PowerStart = myItem.GetStartingManaBuff(GemType.Power);

        if(RedStart > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format(cTextSystem.translate_text("[STRENGTH_STARTMANAEFFECT]"), RedStart);
          aTooltipEffects.add(effect);
        }
        if(YellowStart > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format(cTextSystem.translate_text("[AGILITY_STARTMANAEFFECT]"), YellowStart);
          aTooltipEffects.add(effect);
        }
        if(BlueStart > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format(cTextSystem.translate_text("[INTELLIGENCE_STARTMANAEFFECT]"), BlueStart);
          aTooltipEffects.add(effect);
        }
        if (GreenStart > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format(cTextSystem.translate_text("[STAMINA_STARTMANAEFFECT]"), GreenStart);
          aTooltipEffects.add(effect);
        }
        if (BlackStart > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format(cTextSystem.translate_text("[MORALE_STARTMANAEFFECT]"), BlackStart);
          aTooltipEffects.add(effect);
        }
        if (PowerStart > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format(cTextSystem.translate_text("[ITEM_STARTING_ACTION]"), PowerStart);
          aTooltipEffects.add(effect);
        }
      }
      break;
      case BaseTypeStatRing:
      {
        // Stat lines use a fixed "+%d %s" pattern around the translated stat name, so a strength
        // buff of 3 prints +3 followed by the translated [STRENGTH].
        int StrengthBuff = myItem.GetStatBuff(BaseStat.Strength);
        int AgilityBuff = myItem.GetStatBuff(BaseStat.Agility);
        int IntelligenceBuff = myItem.GetStatBuff(BaseStat.Intelligence);
        int StaminaBuff = myItem.GetStatBuff(BaseStat.Stamina);
        int MoraleBuff = myItem.GetStatBuff(BaseStat.Morale);

        if(StrengthBuff > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format("+%d %s", StrengthBuff, cTextSystem.translate_text("[STRENGTH]"));
          aTooltipEffects.add(effect);
        }
        if(AgilityBuff > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format("+%d %s", AgilityBuff, cTextSystem.translate_text("[AGILITY]"));
          aTooltipEffects.add(effect);
        }
        if(IntelligenceBuff > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format("+%d %s", IntelligenceBuff, cTextSystem.translate_text("[INTELLIGENCE]"));
          aTooltipEffects.add(effect);
        }
        if(StaminaBuff > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format("+%d %s", StaminaBuff, cTextSystem.translate_text("[STAMINA]"));
          aTooltipEffects.add(effect);
        }
        if(MoraleBuff > 0)
        {
          MagicalEffect effect = new MagicalEffect();
          effect.categoryName = String.format("+%d %s", MoraleBuff, cTextSystem.translate_text("[MORALE]"));
          aTooltipEffects.add(effect);
        }
      }
      break;
    } // END switch(myClass)
  }

  //******************************************************
  // ITEM MOD METHODS
  //******************************************************

  public ItemModGetActivationAnimationString GetActivationAnimation(ItemModGetActivationAnimationString aDefault)
  {
    // Returns the animation constant itself, not its name. A class without the key gets aDefault
    // back, null included if that is what was passed.
    if(myMethods.containsKey(ItemModMethod.GetActivationAnimation))
    {
      short Value = myMethods.get(ItemModMethod.GetActivationAnimation);
      return ItemModGetActivationAnimationString.GetValue(Value);
    }

    return aDefault;
  }

  /**
   * Returns the identifier of the stored ItemModGetActivationSoundString constant, such as atk_axe
   * for the axe rows, or aDefault when the row has no sound.
   */
  public String GetActivationSound(String aDefault)
  {
    if(myMethods.containsKey(ItemModMethod.GetActivationSound))
    {
      short Value = myMethods.get(ItemModMethod.GetActivationSound);
      return ItemModGetActivationSoundString.GetValue(Value).toString();
    }

    return aDefault;
  }

  /**
   * Adds the low byte of the stored value when the item passes the kind mask in the high byte. A
   * race value of 0x1002 adds 2 on a pendant and leaves other kinds alone.
   */
  public short GetAgilityBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetAgilityBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetAgilityBuff);
      if(PerformFlagChecks(Value))
      {
        // The sum is computed in int and narrowed back to short by the compound operator, so a
        // result past 32767 wraps negative.
        aValue += (Value & 0x00FF);  // Assume 8-bit data size
      }
    }

    return aValue;
  }

  /**
   * Returns the bonus icon identifier for potions, such as img_gem_red_40 or img_status_healing,
   * or aDefault for rows without that key.
   */
  public String GetBonusIcon(String aDefault)
  {
    if(myMethods.containsKey(ItemModMethod.GetBonusIcon))
    {
      String ReturnString = ItemModGetBonusIconString.GetValue(myMethods.get(ItemModMethod.GetBonusIcon)).toString();
      if(ReturnString != null)
      {
        aDefault = ReturnString;
      }
    }

    return aDefault;
  }

  /**
   * Same scheme for intelligence. RaceDarkElven's 0x1002 adds 2 on pendants, and the rarity rows
   * add 2 to 5 on pendants.
   */
  public short GetIntelligenceBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetIntelligenceBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetIntelligenceBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  /**
   * Maximum black mana. RaceElven's 0x0104 adds 4 on amulets, and the rarity rows' 0x81xx values
   * also come down to the amulet bit alone.
   */
  public short GetMaxBlackManaBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetMaxBlackManaBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetMaxBlackManaBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  /**
   * Maximum blue mana, with the same low-byte addition. RaceDarkElven's 0x0104 adds 4 on amulets.
   */
  public short GetMaxBlueManaBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetMaxBlueManaBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetMaxBlueManaBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  /**
   * RaceDwarven's 0x0104 adds 4 maximum green mana on amulets.
   */
  public short GetMaxGreenManaBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetMaxGreenManaBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetMaxGreenManaBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  /**
   * RaceBlackIron's 0x0104 adds 4 maximum red mana on amulets.
   */
  public short GetMaxRedManaBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetMaxRedManaBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetMaxRedManaBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  /**
   * RaceOrcish's 0x0104 adds 4 maximum yellow mana on amulets.
   */
  public short GetMaxYellowManaBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetMaxYellowManaBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetMaxYellowManaBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  /**
   * RaceElven's 0x1002 adds 2 morale on pendants.
   */
  public short GetMoraleBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetMoraleBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetMoraleBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  /**
   * Only custom rows store a name. The constant's identifier is wrapped in square brackets and
   * translated, so ITEM_CUSTOM_TINYBITE is looked up as [ITEM_CUSTOM_TINYBITE], and every other
   * class returns aDefault untouched.
   */
  public String GetName(String aDefault)
  {
    if(myMethods.containsKey(ItemModMethod.GetName))
    {
      short Value = myMethods.get(ItemModMethod.GetName);
      String ReturnString = ItemModGetNameString.GetValue(Value).toString();

      if(ReturnString != null)
      {
        aDefault = cTextSystem.translate_text(String.format("[%s]", ReturnString));
      }
    }

    return aDefault;
  }

  /**
   * RaceDwarven's 0x1002 adds 2 stamina on pendants.
   */
  public short GetStaminaBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetStaminaBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetStaminaBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  /**
   * RaceElven's 0x0802 adds 2 starting black mana on necklaces. The rarity rows' 0x88xx values add
   * their low byte here, because only GetStartingPowerManaBuff reads the 0x8000 bit.
   */
  public short GetStartingBlackManaBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetStartingBlackManaBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetStartingBlackManaBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  /**
   * RaceDarkElven's 0x0802 adds 2 starting blue mana on necklaces.
   */
  public short GetStartingBlueManaBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetStartingBlueManaBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetStartingBlueManaBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  /**
   * RaceDwarven's 0x0802 adds 2 starting green mana on necklaces.
   */
  public short GetStartingGreenManaBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetStartingGreenManaBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetStartingGreenManaBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  /**
   * Three outcomes. 0x7FFF adds the item's action power with no kind check. A value that passes
   * the kind mask and has 0x8000 set multiplies by its low byte, and any other passing value adds
   * its low byte.
   */
  public short GetStartingPowerManaBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetStartingPowerManaBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetStartingPowerManaBuff);
      if(Value == Short.MAX_VALUE)  // Special case; add the item's action power
      {
        // myItem must be set for the ranged rows even though no mask is read. A longbow whose
        // action power is 12 turns a starting power mana of 0 into 12.
        aValue += myItem.GetActionPower();
      }
      else if(PerformFlagChecks(Value))
      {
        // High bit set: multiply instead of add
        if((Value & 0x8000) != 0)
        {
          // Multiplying a zero input leaves zero, so this scales an existing starting amount
          // rather than granting one: 0x8805 turns 3 into 15. The 0x8000 test is separate from the
          // kind mask, for which PerformFlagChecks sees 0x88 and tests only the necklace bit.
          aValue *= (Value & 0x00FF);
        }
        else
        {
          // RaceDemonic's 0x0801 and RaceStandard's 0x0802 land here, adding 1 or 2 on necklaces.
          aValue += (Value & 0x00FF);
        }
      }
    }

    return aValue;
  }

  /**
   * RaceBlackIron's 0x0802 adds 2 starting red mana on necklaces.
   */
  public short GetStartingRedManaBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetStartingRedManaBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetStartingRedManaBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  /**
   * RaceOrcish's 0x0802 adds 2 starting yellow mana on necklaces.
   */
  public short GetStartingYellowManaBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetStartingYellowManaBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetStartingYellowManaBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  /**
   * RaceBlackIron's 0x1002 adds 2 strength on pendants.
   */
  public short GetStrengthBuff(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.GetStrengthBuff))
    {
      short Value = myMethods.get(ItemModMethod.GetStrengthBuff);
      if(PerformFlagChecks(Value))
      {
        aValue += (Value & 0x00FF);
      }
    }

    return aValue;
  }

  /**
   * Any non-zero stored value means true and zero means false, and without the key the caller's
   * default stands. The bullfighter's cape, dragon's breath, molten metal and werewolf claw rows
   * store 1 here.
   */
  public boolean IsCustomItem(boolean aDefault)
  {
    if(myMethods.containsKey(ItemModMethod.IsCustomItem))
    {
      short value = myMethods.get(ItemModMethod.IsCustomItem);
      return (value != 0);
    }

    return aDefault;
  }

  /**
   * Only CustomTransformingWeapon stores this key, with 0, so it is the one class for which this
   * returns false regardless of aDefault.
   */
  public boolean IsLootable(boolean aDefault)
  {
    if(myMethods.containsKey(ItemModMethod.IsLootable))
    {
      short value = myMethods.get(ItemModMethod.IsLootable);
      return (value != 0);
    }

    return aDefault;
  }

  /**
   * Stored as 1 for the Hammer of the Righteous and the water bucket only.
   */
  public boolean IsTwoHanded(boolean aDefault)
  {
    if(myMethods.containsKey(ItemModMethod.IsTwoHanded))
    {
      short value = myMethods.get(ItemModMethod.IsTwoHanded);
      return (value != 0);
    }

    return aDefault;
  }

  /**
   * Most custom rows store 1. Base-type weapon rows store nothing, so their answer is whatever
   * aDefault the caller supplies.
   */
  public boolean IsWeapon(boolean aDefault)
  {
    if(myMethods.containsKey(ItemModMethod.IsWeapon))
    {
      short value = myMethods.get(ItemModMethod.IsWeapon);
      return (value != 0);
    }

    return aDefault;
  }

  /**
   * Unlike the other mutators, this one sign-extends the low byte, so one stored value can lower
   * action power as well as raise it.
   */
  public short MutateActionPowerBase(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.MutateActionPowerBase))
    {
      short value = myMethods.get(ItemModMethod.MutateActionPowerBase);
      // Rarity values such as 0x20FC carry the potion bit, so their reduction reaches potions
      // only, while race values use a zero high byte and apply to everything. 0x20FC reads as -4
      // and RaceOrcish's 0x00FF as -1, while low bytes up to 0x7F add as they are.
      if(PerformFlagChecks(value))
      {
        // Low byte is a signed delta
        aValue += (byte)(value & 0x00FF);
      }
    }

    return aValue;
  }

  /**
   * Adds the low byte after the kind check. The poison rows add 4, the mana acceleration rows 10,
   * and the rarity rows 1 to 4 with no mask.
   */
  public short MutateActivationTurns(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.MutateActivationTurns))
    {
      short value = myMethods.get(ItemModMethod.MutateActivationTurns);
      if(PerformFlagChecks(value))
      {
        aValue += (value & 0x00FF);
      }
    }

    return aValue;
  }

  /**
   * No kind check and no masking: the whole stored short is added and the sum narrowed to short.
   * 0x270F adds 9999, and a total above 32767 would wrap negative.
   */
  public short MutateActivationValue(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.MutateActivationValue))
    {
      return (short)(myMethods.get(ItemModMethod.MutateActivationValue) + aValue);
    }

    return aValue;
  }

  /**
   * The only accessor that tolerates a null row. The high byte is an amount rather than a kind
   * mask, so nothing is checked against myItem. The Vector2 passed in is changed in place and also
   * returned.
   */
  public Vector2 MutateActiveDefenseBonus(Vector2 aValue)
  {
    if(myMethods != null && myMethods.containsKey(ItemModMethod.MutateActiveDefenseBonus))
    {
      short V = myMethods.get(ItemModMethod.MutateActiveDefenseBonus);
      // A stored value of zero or less, which includes any with bit 0x8000 set, is skipped whole.
      if(V > 0)
      {
        // High byte adds to x, low byte adds to y
        aValue.x += (V & 0xFF00) >> 8;
        aValue.y += (V & 0x00FF);
      }
    }

    return aValue;
  }

  /**
   * Adds the whole stored short, not just its low byte, after the kind check. The rows storing
   * this key keep the high byte zero, so the check passes for any item.
   */
  public short MutateAttackBonus(short aValue)
  {
    if(!myMethods.containsKey(ItemModMethod.MutateAttackBonus))
    {
      return aValue;
    }

    short Value = myMethods.get(ItemModMethod.MutateAttackBonus);
    if(PerformFlagChecks(Value))
    {
      aValue = (short)(aValue + Value);
    }

    return aValue;
  }

  /**
   * Takes and returns int, unlike the short-based mutators; the elven rarity rows add 100.
   */
  public int MutateBlockingEffectivenessBonus(int aValue)
  {
    if(myMethods.containsKey(ItemModMethod.MutateBlockingEffectivenessBonus))
    {
      short value = myMethods.get(ItemModMethod.MutateBlockingEffectivenessBonus);
      if(PerformFlagChecks(value))
      {
        aValue += (value & 0x00FF);
      }
    }

    return aValue;
  }

  /**
   * After the kind check, two low-byte values replace aValue outright and any other low byte is
   * added. 0xFE gives 999, 0xFF gives 9999, and 0x0C adds 12, so the replacements ignore what was
   * passed in.
   */
  public short MutateDamageBase(short aValue)
  {
    if(myMethods.containsKey(ItemModMethod.MutateDamageBase))
    {
      short value = myMethods.get(ItemModMethod.MutateDamageBase);
      if(PerformFlagChecks(value))
      {
        // Set to infinite damage
        if((value & 0x00FF) == 255)
        {
          aValue = 9999;
        }
        else if ((value & 0x00FF) == 254) // Set to max damage (1 hit kill)
        {
          aValue = 999;
        }
        else
        {
          // A race value of 0x0002 adds 2. Low bytes up to 0xFD are added unsigned, so 0xFD would
          // add 253.
          aValue += (value & 0x00FF);
        }
      }
    }

    return aValue;
  }

    // Each mutator adds the low byte of the stored value when the flag checks pass.
    public short MutateDefenseBonus(short DefenseBonus)
    {
        // The low byte is added unsigned after the kind check. RaceDemonic's 0x4406 adds 6 to
        // helms only, while OrcishRarityLegendary's 0x000A adds 10 to any item.
        if (this.myMethods.containsKey(ItemModMethod.MutateDefenseBonus))
        {
            final short Value = this.myMethods.get(ItemModMethod.MutateDefenseBonus);

            if (PerformFlagChecks(Value))
            {
                DefenseBonus = (short)((Value & 0xFF) + DefenseBonus);
            }
        }

        return DefenseBonus;
    }

    /**
     * The dwarven rarity rows store 4, 1 and 2 here with a zero high byte.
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
     * The dark elven rarity rows store 4, 1 and 2.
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
     * The black iron rarity rows store 10, 2 and 5.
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

    /**
     * Prints the class name, for example ItemMod: RaceElven.
     */
    @Override
    public String toString()
    {
        return "ItemMod: " + myClass.toString();
    }

    /**
     * Name keys for the custom rows. GetName reads the ordinal from the table, takes the constant
     * here and translates its identifier inside square brackets, so each identifier is used
     * directly as a text key.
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
         * Gives the ordinal as the short the table stores.
         */
        public short Ordinal()
        {
            return (short)super.ordinal();
        }

        /**
         * Cached copy of values(), read by GetValue without a fresh array per call.
         */
        static private ItemModGetNameString values[] = values();
        /**
         * Throws ArrayIndexOutOfBoundsException for any index outside the constant range.
         */
        public static ItemModGetNameString GetValue(int value)
        {
            return values[value];
        }
    }

    /**
     * Icon resource names stored under EnumerateIcon entries, plus the HighQualityItems marker.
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
        /**
         * Marker constant. EnumerateIcon compares the decoded name against this identifier and
         * takes the map branch instead of substituting it.
         */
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

        /**
         * Cached copy of values() for GetValue.
         */
        static private ItemModEnumerateIconString values[] = values();
        public static ItemModEnumerateIconString GetValue(int value)
        {
            return values[value];
        }
    }

    /**
     * Animation constants. GetActivationAnimation returns the constant itself to callers, not its
     * identifier.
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

        /**
         * Cached copy of values() for GetValue.
         */
        static private ItemModGetActivationAnimationString values[] = values();
        public static ItemModGetActivationAnimationString GetValue(int value)
        {
            return values[value];
        }
    }

    /**
     * Sound constants whose identifiers GetActivationSound returns as strings.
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

        /**
         * Cached copy of values() for GetValue.
         */
        static private ItemModGetActivationSoundString values[] = values();
        public static ItemModGetActivationSoundString GetValue(int value)
        {
            return values[value];
        }
    }

    /**
     * Keys of the ItemModItems table and the value the enumerate methods switch on. Base types,
     * custom items, races, rarities and the race-by-rarity combinations all have rows. Container,
     * EquippableItem, Generator, Item, ItemConfiguration, ItemNameStitching, Items, TradeItem and
     * TradeItems do not, so a mod built for one of those gets a null row.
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

        /**
         * Short form of the ordinal. ItemModItems is keyed by the constant itself, not by this
         * number.
         */
        public short Ordinal()
        {
            return (short)super.ordinal();
        }
    }

    /**
     * Keys within a table row; each accessor reads the key with its own name.
     * EnumerateMagicalEffects and EnumerateTooltipEffects also appear here, but their methods
     * switch on myClass and no row stores either key.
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

        /**
         * Same short ordinal helper as the other nested enums.
         */
        public short Ordinal()
        {
            return (short)super.ordinal();
        }
    }
}
