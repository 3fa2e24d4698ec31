/*
 * Builds Hero objects from class templates, fills them with generated gear, spells and stats, and
 * builds tooltip data for hero panels. Initialize fills HeroInfoLookup and must run before
 * CreateStockHero. CreateStockHero constructs a hero from a lookup entry, equips one generated
 * item per configured slot and applies nonzero stat overrides. CreateRandomHero starts from the
 * stock 'Default<Class>' entry, replaces its gear using GetParams, adds spells and stat points
 * from the per-level table returned by Get, and caps active spells at MAX_SPELLS. Class names map
 * to HeroType by lowercasing, and the tooltip builders append entries through TooltipHelpers,
 * closing both strings with '//'.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Hero;

import com.PelvoDor.PuzzleQuest2Android.Game.Items.EquippableItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.ItemConfiguration;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.ItemGenerator;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Items;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.HeroInfoMenu;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ToolTipInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.TooltipHelpers;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static members; the one piece of shared mutable state is HeroInfoLookup.
 */
public class Heroes
{
	/**
	 * Five base stats in a fixed order, public for other code. The level-up loop in
	 * CreateRandomHero draws from BaseStat.values() instead, so reordering this array does not
	 * change which stats random heroes can gain.
	 */
	public static BaseStat[]	STATS_ORDER			= { BaseStat.Strength, BaseStat.Agility, BaseStat.Intelligence, BaseStat.Stamina, BaseStat.Morale };
	/**
	 * Pool CreateRandomHero draws from when no class is given. Each entry must match a
	 * 'Default<entry>' key added by Initialize, case included, and a HeroType constant after
	 * lowercasing. Inquisitor is not in the pool, so it appears only when passed explicitly.
	 */
	public static String[]		RANDOM_CLASS_LIST	= { "Barbarian", "WarMage", "Assassin" };
	/**
	 * The drawn letter picks the first name list when it is 'M' and the second otherwise, and it
	 * is also appended to the portrait name.
	 */
	public static String[]		GENDER_LIST			= { "M", "F" };

	/**
	 * Upper bound on activeSpells that CreateRandomHero enforces when copying known spells across.
	 */
	protected final static int	MAX_SPELLS			= 5;

	/**
	 * Maps a key to its hero template and stays null until Initialize runs, so an earlier lookup
	 * throws NullPointerException. Keys are case-sensitive: 'DefaultWarMage' matches but
	 * 'Defaultwarmage' does not.
	 */
	protected static HashMap<String, HeroInfo> HeroInfoLookup;

	/**
	 * Builds a hero from the template stored under classKey. An unknown key makes the lookup
	 * return null, and the next statement then throws NullPointerException. InitializeStats runs
	 * before spells, items and overrides are applied, and CalculateStats runs last, after the stat
	 * overrides.
	 */
	public static Hero CreateStockHero(String classKey)
	{		
		HeroInfo heroInfo = HeroInfoLookup.get(classKey);
		
		// The template's ClassID chooses which object GameObjectManager builds. The result is cast
		// to Hero, so the ID must produce a Hero or the cast throws ClassCastException.
		Hero hero = (Hero)GameObjectManager.Construct(heroInfo.ClassID);

		// A null or empty Class keeps whatever class the constructed object already had.
		if (heroInfo.Class != null && !"".equals(heroInfo.Class))
			hero.class_ = heroInfo.Class;

		hero.InitializeStats();

		// Spells are appended to what the constructed hero already holds; a null array adds
		// nothing, and the active list is filled the same way just below.
		if (heroInfo.KnownSpells != null)
		{
			for (String spell : heroInfo.KnownSpells)
			{
				hero.knownSpells.add(spell);
			}
		}		
		
		if (heroInfo.ActiveSpells != null)
		{
			for (String spell : heroInfo.ActiveSpells)
			{
				hero.activeSpells.add(spell);
			}
		}

		ItemSlotInfo primaryWeaponSlot;
		ItemSlotInfo secondaryWeaponSlot;
		ItemSlotInfo armorSlot;
		ItemSlotInfo helmSlot;
		ItemSlotInfo bootsSlot;
		ItemSlotInfo equipmentSlot;
		EquippableItem newItem;

		if (heroInfo.PrimaryWeaponSlot != null)
		{
			// A new ItemSlotInfo is built from the template, so the Slot and Class assigned here
			// land on that object rather than on the entry kept in HeroInfoLookup for later calls.
			primaryWeaponSlot = new ItemSlotInfo(heroInfo.PrimaryWeaponSlot);
			primaryWeaponSlot.Slot = "main";
			primaryWeaponSlot.Class = heroInfo.Class;
			
			// The generator may return null, in which case the slot stays empty and no child is
			// added. The generator slot name ('main') differs from the hero slot name passed to
			// AddAndEquipItem ('mainHand'). The later blocks pair the names the same way, for
			// example 'off' with 'offHand' and 'misc' with 'jewellery'.
			newItem = ItemGenerator.RandomEquippableItem(primaryWeaponSlot);
			if (newItem != null)
			{
				hero.AddAndEquipItem(newItem, "mainHand");
				// After equipping, each item is also attached as a child of the hero object.
				hero.AddChild(newItem);
			}
		}

		if (heroInfo.SecondaryWeaponSlot != null)
		{
			secondaryWeaponSlot = new ItemSlotInfo(heroInfo.SecondaryWeaponSlot);
			secondaryWeaponSlot.Slot = "off";
			secondaryWeaponSlot.Class = heroInfo.Class;

			newItem = ItemGenerator.RandomEquippableItem(secondaryWeaponSlot);
			if (newItem != null)
			{
				hero.AddAndEquipItem(newItem, "offHand");
				hero.AddChild(newItem);
			}
		}

		if (heroInfo.ArmorSlot != null)
		{
			armorSlot = new ItemSlotInfo(heroInfo.ArmorSlot);
			armorSlot.Slot = "armour";
			armorSlot.Class = heroInfo.Class;

			newItem = ItemGenerator.RandomEquippableItem(armorSlot);
			if (newItem != null)
			{
				hero.AddAndEquipItem(newItem, "armour");
				hero.AddChild(newItem);
			}
		}

		if (heroInfo.HelmSlot != null)
		{
			helmSlot = new ItemSlotInfo(heroInfo.HelmSlot);
			helmSlot.Slot = "helm";
			helmSlot.Class = heroInfo.Class;

			newItem = ItemGenerator.RandomEquippableItem(helmSlot);
			if (newItem != null)
			{
				hero.AddAndEquipItem(newItem, "helm");
				hero.AddChild(newItem);
			}
		}

		if (heroInfo.BootsSlot != null)
		{
			bootsSlot = new ItemSlotInfo(heroInfo.BootsSlot);
			bootsSlot.Slot = "boots";
			bootsSlot.Class = heroInfo.Class;

			newItem = ItemGenerator.RandomEquippableItem(bootsSlot);
			if (newItem != null)
			{
				hero.AddAndEquipItem(newItem, "boots");
				hero.AddChild(newItem);
			}
		}

		if (heroInfo.EquipmentSlot != null)
		{
			equipmentSlot = new ItemSlotInfo(heroInfo.EquipmentSlot);
			equipmentSlot.Slot = "misc";
			equipmentSlot.Class = heroInfo.Class;

			newItem = ItemGenerator.RandomEquippableItem(equipmentSlot);
			if (newItem != null)
			{
				hero.AddAndEquipItem(newItem, "jewellery");
				hero.AddChild(newItem);
			}
		}

		// Zero in the template means the value set by InitializeStats is kept. Only nonzero values
		// overwrite, so a template cannot force a stat to zero.
		if (heroInfo.Agility != 0)
			hero.agility = heroInfo.Agility;
		
		if (heroInfo.Stamina != 0)
			hero.stamina = heroInfo.Stamina;
		
		if (heroInfo.Strength != 0)
			hero.strength = heroInfo.Strength;
		
		if (heroInfo.Morale != 0)
			hero.morale = heroInfo.Morale;
		
		if (heroInfo.Intelligence != 0)
			hero.intelligence = heroInfo.Intelligence;

		hero.CalculateStats();

		return hero;
	}

	/**
	 * Same as CreateRandomHero(null), so the class is drawn from RANDOM_CLASS_LIST.
	 */
	public static Hero CreateRandomHero()
	{
		return CreateRandomHero(null);
	}

	/**
	 * Randomises level, gender, name, portrait and gear on top of a stock hero, then grows spells
	 * and stats from the class's level table. classKey must match both a lookup key, which is
	 * case-sensitive, and a HeroType constant, which is case-insensitive. Example: 'WarMage'
	 * satisfies both. Example: classKey 'Assassin' with gender 'F' gives portrait
	 * 'portrait_AssassinF' and a name from the second list.
	 */
	public static Hero CreateRandomHero(String classKey)
	{
		if (classKey == null || "".equals(classKey))
			classKey = RANDOM_CLASS_LIST[Global.Random(RANDOM_CLASS_LIST.length)];

		// The lookup key is 'Default' plus the class key, so 'Barbarian' reads the
		// 'DefaultBarbarian' template that Initialize stores.
		Hero hero = Heroes.CreateStockHero(String.format("Default%s", classKey));

		// The level also sets how many level-table entries the loop below applies. Each class
		// table in Get has 51 entries, so any level up to 51 indexes within range.
		int level = Global.Random(5, 50);
		String gender = GENDER_LIST[Global.Random(GENDER_LIST.length)];

		String[] heroNames = null;
		if (gender.equals("M"))
			heroNames = new String[] { "Sirian", "Jormungard", "Oberron", "Sholto", "Goethe", "Ehlarion", "Artos", "Galad", "Christof", "Nikolas", };
		else
			heroNames = new String[] { "Kiesha", "Artema", "Lycene", "Rycella", "Amarante", "Sekhma", "Saraphine", "Bethriane", "Gwynnyth", "Tempest", };

		// The stock hero's name, class, level and portrait are overwritten here, so the template's
		// values for these fields do not survive.
		hero.name = heroNames[Global.Random(heroNames.length)];
		hero.class_ = classKey;
		hero.level = level;
		hero.portrait = String.format("portrait_%s%s", classKey, gender);

		// Get lowercases the key before matching, so the class definition is found regardless of
		// case.
		HeroDef def = Get(classKey);

		EquippableItem mainHandItem = hero.mainHandItem;
		ItemSlotInfo params = null;

		if (mainHandItem != null)
			GameObjectManager.Destroy(mainHandItem);

		// For the main hand, assassins and barbarians always get non-null params. For inquisitors
		// and warmages the roll in GetParams can return null, and then no generation call is made.
		params = GetParams("main", classKey, level);

		if (params != null)
			mainHandItem = ItemGenerator.RandomEquippableItem(params);

		if (mainHandItem != null)
		{
			hero.AddAndEquipItem(mainHandItem, "mainHand");
			hero.AddChild(mainHandItem);
		}

		EquippableItem offHandItem = hero.offHandItem;

		if (offHandItem != null)
			GameObjectManager.Destroy(offHandItem);

		// If any two-handed item gets added to the mainHand slot, then do not bother generating an item for offHand.
		if (mainHandItem != null && mainHandItem.IsTwoHanded() == true)
		{
			// The off-hand field refers to the same two-handed item. That item is equipped and
			// parented only once, through the main-hand block above.
			hero.offHandItem = mainHandItem;
		}
		else
		{
			// Passing the main-hand item lets GetParams shift the off-hand odds when the main hand
			// is empty or holds a potion.
			params = GetParams("off", classKey, level, mainHandItem);

			if (params != null)
				offHandItem = ItemGenerator.RandomEquippableItem(params);

			if (offHandItem != null)
			{
				hero.AddAndEquipItem(offHandItem, "offHand");
				hero.AddChild(offHandItem);
			}
		}

		EquippableItem newItem;

		if (hero.armourItem != null)
			GameObjectManager.Destroy(hero.armourItem);

		// Armour, helm, boots and misc always get one generation attempt, using the three-argument
		// ItemSlotInfo with no type override from GetParams.
		newItem = ItemGenerator.RandomEquippableItem(new ItemSlotInfo("armour", classKey, level));

		if (newItem != null)
		{
			hero.AddAndEquipItem(newItem, "armour");
			hero.AddChild(newItem);
		}

		newItem = ItemGenerator.RandomEquippableItem(new ItemSlotInfo("helm", classKey, level));

		if (newItem != null)
		{
			hero.AddAndEquipItem(newItem, "helm");
			hero.AddChild(newItem);
		}

		if (hero.feetItem != null)
			GameObjectManager.Destroy(hero.feetItem);

		newItem = ItemGenerator.RandomEquippableItem(new ItemSlotInfo("boots", classKey, level));

		if (newItem != null)
		{
			// Boots are equipped into the hero slot named 'feet', the same slot whose previous
			// item was destroyed above.
			hero.AddAndEquipItem(newItem, "feet");
			hero.AddChild(newItem);
		}

		if (hero.jewelleryItem != null)
			GameObjectManager.Destroy(hero.jewelleryItem);

		newItem = ItemGenerator.RandomEquippableItem(new ItemSlotInfo("misc", classKey, level));

		if (newItem != null)
		{
			hero.AddAndEquipItem(newItem, "jewellery");
			hero.AddChild(newItem);
		}

		// Apply start data for spell list
		for (String spell : def.startData.spells)
			hero.knownSpells.add(spell);
		
		// The loop covers the entries up to the hero's level, index n - 1 being level n. Each
		// covered entry gives one random stat point plus its listed spell, if any.
		for (int i = 0; i < level; i++)
		{			
			// Example: an assassin of level 5 reads entries 0 to 4, gaining SwiftStrike, Confuse
			// and Stealth plus five random stat points. Only the Spell field is read here, so
			// entries built with LevelBonus(true) add the same single stat point as any other
			// entry.
			LevelBonus levelBonus = def.levelBonuses[i];

			// Add the spell, if any.
			if (levelBonus.Spell != null && !"".equals(levelBonus.Spell))
				hero.knownSpells.add(levelBonus.Spell);

			// Do a random attribute bonus.
			BaseStat rand = BaseStat.values()[Global.Random(BaseStat.values().length)];
			// The stat is drawn from every BaseStat constant, not from STATS_ORDER, and a repeated
			// draw stacks on the same stat.
			hero.SetIntStat(rand, hero.GetIntStat(rand) + 1);
		}

		// Copies known spells in their iteration order. Spells already active from the stock
		// template count toward the cap. The size is checked before each add, so this loop stops
		// adding once five are active.
		for (String spell : hero.knownSpells)
		{
			if (hero.activeSpells.size() >= MAX_SPELLS)
			{
				break;
			}

			hero.activeSpells.add(spell);
		}

		hero.InitializeStats();
		hero.CalculateStats();

		return hero;
	}

	/**
	 * Routes destruction through GameObjectManager, the same call used above for discarded stock
	 * items.
	 */
	public static void DestroyHero(Hero hero)
	{
		GameObjectManager.Destroy(hero);
	}

	/**
	 * Allocates a new HeroDef on every call, so changing the result does not affect later calls.
	 * The name is lowercased and passed to HeroType.valueOf, which throws IllegalArgumentException
	 * for anything outside the four constants. The switch has a case for each constant.
	 */
	public static HeroDef Get(String className)
	{
		HeroDef def = new HeroDef();
		HeroType selectedClass = HeroType.valueOf(className.toLowerCase());

		switch (selectedClass)
		{
			case assassin:
				{
					// Each class block sets hit points per level, the primary and secondary stat
					// names, and starting data with one starting spell and a ManaPool built from
					// five equal values. It also sets five attribute description keys and a
					// 51-entry level table.
					def.hitPointsPerLevel = 4f;
					def.primaryStat = "Agility";
					def.secondaryStat = "Morale";
					def.startData = new StartData(28, new String[] { "SneakAttack" }, new ManaPool(25, 25, 25, 25, 25));
					def.attributeBonuses = new String[] {
							"[ATTRIBUTES_DESC_STRENGTH]",
							"[ATTRIBUTES_DESC_AGILITY]",
							"[ATTRIBUTES_DESC_STAMINA]",
							"[ATTRIBUTES_DESC_INTELLIGENCE]",
							"[ATTRIBUTES_DESC_MORALE]",
					};					
					// Entry i describes level i + 1. LevelBonus() adds nothing, and LevelBonus
					// with a name carries a spell. LevelBonus(true) marks the levels the inline
					// comments label 'attribute'. CreateRandomHero indexes this array directly, so
					// shortening it below a hero's level would throw
					// ArrayIndexOutOfBoundsException.
					def.levelBonuses = new LevelBonus[] {
							new LevelBonus(), // level 1: skip
							new LevelBonus(), // level 2: skip
							new LevelBonus("SwiftStrike"), // level 3: swiftstrike
							new LevelBonus("Confuse"), // level 4: confuse
							new LevelBonus("Stealth"), // level 5: stealth
							new LevelBonus("StoneStrike"), // level 6: stonestrike
							new LevelBonus("SeekShadows"), // level 7: seekshadows
							new LevelBonus("Disarm"), // level 8: disarm
							new LevelBonus("PressurePoints"), // level 9: pressure points
							new LevelBonus(true), // level 10: attribute
							new LevelBonus("BurningStrike"), // level 11: burning strike
							new LevelBonus(), // level 12: skip
							new LevelBonus("Weaken"), // level 13: weaken
							new LevelBonus(), // level 14: skip
							new LevelBonus(true), // level 15: attribute
							new LevelBonus("Blackjack"), // level 16: blackjack
							new LevelBonus(), // level 17: skip 
							new LevelBonus(), // level 18: skip
							new LevelBonus(), // level 19: skip
							new LevelBonus(true), // level 20: attribute
							new LevelBonus("FreezingStrike"), // level 21: freezing strike
							new LevelBonus(), // level 22: skip
							new LevelBonus(), // level 23: skip
							new LevelBonus(), // level 24: skip
							new LevelBonus(true), // level 25: attribute
							new LevelBonus("Bandage"), // level 26: bandage
							new LevelBonus(), // level 27: skip
							new LevelBonus(), // level 28: skip
							new LevelBonus(), // level 29: skip
							new LevelBonus(true), // level 30: attribute
							new LevelBonus("Backstab"), // level 31: backstab
							new LevelBonus(), // level 32: skip
							new LevelBonus(), // level 33: skip
							new LevelBonus(), // level 34: skip
							new LevelBonus(true), // level 35: attribute
							new LevelBonus("Taunt"), // level 36: taunt
							new LevelBonus(), // level 37: skip
							new LevelBonus(), // level 38: skip
							new LevelBonus(), // level 39: skip
							new LevelBonus(true), // level 40: attribute
							new LevelBonus("DualShot"), // level 41: dual shot
							new LevelBonus(), // level 42: skip
							new LevelBonus(), // level 43: skip
							new LevelBonus(), // level 44: skip
							new LevelBonus(true), // level 45: attribute
							new LevelBonus(), // level 46: skip
							new LevelBonus(), // level 47: skip
							new LevelBonus(), // level 48: skip
							new LevelBonus(), // level 49: skip
							new LevelBonus(true), // level 50: attribute
							new LevelBonus("ShadowStrike"), // level 51: shadow strike
			};
				}
				break;

			case barbarian:
				{
					// Same layout as the assassin block; only the values and spell names differ.
					def.hitPointsPerLevel = 4f;
					def.primaryStat = "Strength";
					def.secondaryStat = "Stamina";
					def.startData = new StartData(29, new String[] { "Pummel" }, new ManaPool(15, 15, 15, 15, 15));
					def.attributeBonuses = new String[] {
							"[ATTRIBUTES_DESC_STRENGTH]",
							"[ATTRIBUTES_DESC_AGILITY]",
							"[ATTRIBUTES_DESC_STAMINA]",
							"[ATTRIBUTES_DESC_INTELLIGENCE]",
							"[ATTRIBUTES_DESC_MORALE]",
					};
					def.levelBonuses = new LevelBonus[] {
							  new LevelBonus(), // level 1: skip
							  new LevelBonus(), // level 2: skip
							  new LevelBonus("TribalMark"), // level 3: tribal mark
							  new LevelBonus("Enrage"), // level 4: enrage
							  new LevelBonus("TribalWard"), // level 5: tribal ward
							  new LevelBonus("Slam"), // level 6: slam
							  new LevelBonus("SkullCrusher"), // level 7: skull crusher
							  new LevelBonus("BarbaricRoar"), // level 8: barbaric roar
							  new LevelBonus("WadeInBlood"), // level 9: wade in blood
							  new LevelBonus(true), // level 10: attribute
							  new LevelBonus("Backswing"), // level 11: backswing
							  new LevelBonus(), // level 12: skip
							  new LevelBonus("Warcry"), // level 13: warcry
							  new LevelBonus(), // level 14: skip
							  new LevelBonus(true), // level 15: attribute
							  new LevelBonus("Bloodied"), // level 16: bloodied
							  new LevelBonus(), // level 17: skip
							  new LevelBonus(), // level 18: skip
							  new LevelBonus(), // level 19: skip
							  new LevelBonus(true), // level 20: attribute
							  new LevelBonus("Stomp"), // level 21: stomp
							  new LevelBonus(), // level 22: skip
							  new LevelBonus(), // level 23: skip
							  new LevelBonus(), // level 24: skip
							  new LevelBonus(true), // level 25: attribute
							  new LevelBonus("Brutality"), // level 26: brutality
							  new LevelBonus(), // level 27: skip
							  new LevelBonus(), // level 28: skip
							  new LevelBonus(), // level 29: skip
							  new LevelBonus(true), // level 30: attribute
							  new LevelBonus("Headhunter"), // level 31: headhunter
							  new LevelBonus(), // level 32: skip
							  new LevelBonus(), // level 33: skip
							  new LevelBonus(), // level 34: skip
							  new LevelBonus(true), // level 35: attribute
							  new LevelBonus("Bloodfury"), // level 36: bloodfury
							  new LevelBonus(), // level 37: skip
							  new LevelBonus(), // level 38: skip
							  new LevelBonus(), // level 39: skip
							  new LevelBonus(true), // level 40: attribute
							  new LevelBonus("Destroyer"), // level 41: destroyer
							  new LevelBonus(), // level 42: skip
							  new LevelBonus(), // level 43: skip
							  new LevelBonus(), // level 44: skip
							  new LevelBonus(true), // level 45: attribute
							  new LevelBonus(), // level 46: skip
							  new LevelBonus(), // level 47: skip
							  new LevelBonus(), // level 48: skip
							  new LevelBonus(), // level 49: skip
							  new LevelBonus(true), // level 50: attribute
							  new LevelBonus("BerzerkRage"), // level 51: berzerk rage
			};
				}
				break;

			case inquisitor:
				{
					// Inquisitor has the highest hit points per level of the four blocks. It is
					// absent from RANDOM_CLASS_LIST, so random heroes reach this case only through
					// an explicit class key.
					def.hitPointsPerLevel = 5f;
					def.primaryStat = "Stamina";
					def.secondaryStat = "Morale";
					def.startData = new StartData(30, new String[] { "DefensiveWall" }, new ManaPool(15, 15, 15, 15, 15));
					def.attributeBonuses = new String[] {
							"[ATTRIBUTES_DESC_STRENGTH]",
							"[ATTRIBUTES_DESC_AGILITY]",
							"[ATTRIBUTES_DESC_STAMINA]",
							"[ATTRIBUTES_DESC_INTELLIGENCE]",
							"[ATTRIBUTES_DESC_MORALE]",
					};
					def.levelBonuses = new LevelBonus[] {
							new LevelBonus(), // level 1: skip
							new LevelBonus(), // level 2: skip
							new LevelBonus("ShieldBash"), // level 3: shield bash
							new LevelBonus("Focus"), // level 4: focus
							new LevelBonus("Intimidate"), // level 5: intimidate
							new LevelBonus("Rush"), // level 6: rush
							new LevelBonus("Brace"), // level 7: brace
							new LevelBonus("Barrier"), // level 8: barrier
							new LevelBonus("Counter"), // level 9: counter
							new LevelBonus(true), // level 10: attribute
							new LevelBonus("Reinforce"), // level 11: reinforce
							new LevelBonus(), // level 12: skip
							new LevelBonus("HoldTheLine"), // level 13: hold the line
							new LevelBonus(), // level 14: skip
							new LevelBonus(true), // level 15: attribute
							new LevelBonus("FistOfLight"), // level 16: fist of light
							new LevelBonus(), // level 17: skip
							new LevelBonus(), // level 18: skip
							new LevelBonus(), // level 19: skip
							new LevelBonus(true), // level 20: attribute
							new LevelBonus("DrainPower"), // level 21: drain power
							new LevelBonus(), // level 22: skip
							new LevelBonus(), // level 23: skip
							new LevelBonus(), // level 24: skip
							new LevelBonus(true), // level 25: attribute
							new LevelBonus("HandOfGod"), // level 26: hand of god
							new LevelBonus(), // level 27: skip
							new LevelBonus(), // level 28: skip
							new LevelBonus(), // level 29: skip
							new LevelBonus(true), // level 30: attribute
							new LevelBonus("Overshadow"), // level 31: overshadow
							new LevelBonus(), // level 32: skip
							new LevelBonus(), // level 33: skip
							new LevelBonus(), // level 34: skip
							new LevelBonus(true), // level 35: attribute
							new LevelBonus("DivinePower"), // level 36: divine power
							new LevelBonus(), // level 37: skip
							new LevelBonus(), // level 38: skip
							new LevelBonus(), // level 39: skip
							new LevelBonus(true), // level 40: attribute
							new LevelBonus("LastStand"), // level 41: last stand
							new LevelBonus(), // level 42: skip
							new LevelBonus(), // level 43: skip
							new LevelBonus(), // level 44: skip
							new LevelBonus(true), // level 45: attribute
							new LevelBonus(), // level 46: skip
							new LevelBonus(), // level 47: skip
							new LevelBonus(), // level 48: skip
							new LevelBonus(), // level 49: skip
							new LevelBonus(true), // level 50: attribute
							new LevelBonus("HeavensWrath"), // level 51: heaven's wrath
			};
				}
				break;

			case warmage:
				{
					// 'WarMage' lowercases to 'warmage', the constant matched here.
					def.hitPointsPerLevel = 3f;
					def.primaryStat = "Intelligence";
					def.secondaryStat = "Agility";
					def.startData = new StartData(27, new String[] { "MageStrike" }, new ManaPool(30, 30, 30, 30, 30));
					def.attributeBonuses = new String[] {
							"[ATTRIBUTES_DESC_STRENGTH]",
							"[ATTRIBUTES_DESC_AGILITY]",
							"[ATTRIBUTES_DESC_STAMINA]",
							"[ATTRIBUTES_DESC_INTELLIGENCE]",
							"[ATTRIBUTES_DESC_MORALE]",
					};
					def.levelBonuses = new LevelBonus[] {
							new LevelBonus(), // level 1: skip
							new LevelBonus(), // level 2: skip
							new LevelBonus("WildMana"), // level 3: wildmana
							new LevelBonus("FumbleHex"), // level 4: fumble hex
							new LevelBonus("DarkChannels"), // level 5: dark channels
							new LevelBonus("FlameBolts"), // level 6: flame bolts
							new LevelBonus("IceShield"), // level 7: ice shield
							new LevelBonus("FlameBlade"), // level 8: flame blade
							new LevelBonus("Weakness"), // level 9: weakness
							new LevelBonus(true), // level 10: attribute
							new LevelBonus("HandOfIce"), // level 11: hand of ice
							new LevelBonus(), // level 12: skip
							new LevelBonus("FingerOfDeath"), // level 13: finger of death
							new LevelBonus(), // level 14: skip
							new LevelBonus(true), // level 15: attribute
							new LevelBonus("Chasm"), // level 16: chasm
							new LevelBonus(), // level 17: skip
							new LevelBonus(), // level 18: skip
							new LevelBonus(), // level 19: skip
							new LevelBonus(true), // level 20: attribute
							new LevelBonus("StoneSkin"), // level 21: stone skin
							new LevelBonus(), // level 22: skip
							new LevelBonus(), // level 23: skip
							new LevelBonus(), // level 24: skip
							new LevelBonus(true), // level 25: attribute
							new LevelBonus("Strength"), // level 26: strength
							new LevelBonus(), // level 27: skip
							new LevelBonus(), // level 28: skip
							new LevelBonus(), // level 29: skip
							new LevelBonus(true), // level 30: attribute
							new LevelBonus("Fireball"), // level 31: fireball
							new LevelBonus(), // level 32: skip
							new LevelBonus(), // level 33: skip
							new LevelBonus(), // level 34: skip
							new LevelBonus(true), // level 35: attribute
							new LevelBonus("MirrorShield"), // level 36: mirror shield
							new LevelBonus(), // level 37: skip
							new LevelBonus(), // level 38: skip
							new LevelBonus(), // level 39: skip
							new LevelBonus(true), // level 40: attribute
							new LevelBonus("SoulDrain"), // level 41: soul drain
							new LevelBonus(), // level 42: skip
							new LevelBonus(), // level 43: skip
							new LevelBonus(), // level 44: skip
							new LevelBonus(true), // level 45: attribute
							new LevelBonus(), // level 46: skip
							new LevelBonus(), // level 47: skip
							new LevelBonus(), // level 48: skip
							new LevelBonus(), // level 49: skip
							new LevelBonus(true), // level 50: attribute
							new LevelBonus("ManaBlast"), // level 51: mana blast
			};
				}
				break;
		}

		return def;
	}

	/**
	 * Collects base types whose slot limit is exactly 'both', mapping each type's name to its
	 * entry in BASETYPE_PROBABILITIES. GetBaseTypes_NotBoth takes the rest, so the two results
	 * together cover every entry of BASETYPE_SLOT_LIMITS.
	 */
	protected static HashMap<String, Integer> GetBaseTypes_BothOnly()
	{
		HashMap<String, Integer> result = new HashMap<String, Integer>();
		for (Map.Entry<Items.ITEM_BASE_TYPES, String> entry : ItemConfiguration.BASETYPE_SLOT_LIMITS.entrySet())
		{
			if (entry.getValue().equals("both"))
			{
				result.put((entry.getKey()).toString(), ItemConfiguration.BASETYPE_PROBABILITIES.get(entry.getKey()));
			}
		}
		return result;
	}

	protected static HashMap<String, Integer> GetBaseTypes_NotBoth()
	{
		HashMap<String, Integer> result = new HashMap<String, Integer>();
		for (Map.Entry<Items.ITEM_BASE_TYPES, String> entry : ItemConfiguration.BASETYPE_SLOT_LIMITS.entrySet())
		{
			if (!entry.getValue().equals("both"))
			{
				result.put((entry.getKey()).toString(), ItemConfiguration.BASETYPE_PROBABILITIES.get(entry.getKey()));
			}
		}
		return result;
	}

	/**
	 * Encodes a class as 0 to 3, and matching is case-insensitive, so 'WarMage' and 'warmage' both
	 * give 3. GetClassFromByte reverses the mapping and returns the capitalised form, so 3 gives
	 * 'WarMage'. An unknown name throws from HeroType.valueOf before the switch runs.
	 */
	public static byte GetClassByte(String className) throws IllegalArgumentException
	{
		byte result = 0;

		switch (HeroType.valueOf(className.toLowerCase()))
		{
			case assassin:
				result = 0;
				break;

			case barbarian:
				result = 1;
				break;

			case inquisitor:
				result = 2;
				break;

			case warmage:
				result = 3;
				break;

			default:
				// unknown class name.
				throw new IllegalArgumentException(String.format("Invalid class name used: %s", className));
		}

		return result;
	}

	/**
	 * Any byte outside 0 to 3 throws IllegalArgumentException with the value in its message.
	 */
	public static String GetClassFromByte(byte classByte) throws IllegalArgumentException
	{
		String className;

		switch (classByte)
		{
			case 0:
				className = "Assassin";
				break;

			case 1:
				className = "Barbarian";
				break;

			case 2:
				className = "Inquisitor";
				break;

			case 3:
				className = "WarMage";
				break;

			default:
				throw new IllegalArgumentException(String.format("Invalid class byte used: %s", classByte));
		}

		return className;
	}

	/**
	 * Overload with no main-hand item to check, so off-hand requests use the empty-main-hand odds.
	 */
	protected static ItemSlotInfo GetParams(String slot, String heroClassName, int level)
	{
		return GetParams(slot, heroClassName, level, null);
	}

	/**
	 * Picks a type override from one roll against cumulative thresholds: potions at or below
	 * potionChance, shields at or below shieldChance, weapons at or below weaponChance. A roll
	 * above weaponChance leaves the override null, and the method then returns null. Example with
	 * the defaults 0.2, 0.5 and 0.8: a roll of 0.35 gives shields and 0.85 gives null.
	 */
	protected static ItemSlotInfo GetParams(String slot, String heroClassName, int level, Item itemCheck)
	{
		String typeOverride = null;
		float potionChance = 0.2f;
		float shieldChance = 0.5f;
		float weaponChance = 0.8f;

		ItemSlotInfo result = null;

		// Only the off-hand slot adjusts the thresholds; for 'main', itemCheck is never consulted
		// and the defaults stay.
		if (slot.equals("off"))
		{
			if (itemCheck == null)
			{
				// No item in main slot
				potionChance = 0.3f;
				// With an empty main hand every threshold rises, and only rolls above 0.9 return
				// null.
				shieldChance = 0.6f;
				weaponChance = 0.9f;
			}
			else if (itemCheck.IsPotion())
			{
				// Main slot holds a potion, so a second potion is very unlikely.
				potionChance = 0.001f;
				// Potions now need a roll at or below 0.001. Shields take the band above that up
				// to 0.3, and weapons take the band from there up to 0.9.
				shieldChance = 0.3f;
				weaponChance = 0.9f;
			}
		}

		switch (HeroType.valueOf(heroClassName.toLowerCase()))
		{
			case assassin:
				{
					if (slot.equals("main"))
					{
						// Assassins and barbarians always get the '*' override for the main hand,
						// so no roll is made there.
						typeOverride = "*";
					}
					else if (slot.equals("off"))
					{
						double rand = Global.Random();
						if (rand <= potionChance)
							typeOverride = "$RANDOM_POTION_TYPES";
						else if (rand <= shieldChance)
							typeOverride = "$RANDOM_SHIELD_TYPES";
						else if (rand <= weaponChance)
							typeOverride = "$RANDOM_WEAPON_TYPES";
					}
				}
				break;

			case barbarian:
				{
					if (slot.equals("main"))
					{
						typeOverride = "*";
					}
					else if (slot.equals("off"))
					{
						double rand = Global.Random();
						if (rand <= potionChance)
							typeOverride = "$RANDOM_POTION_TYPES";
						else if (rand <= shieldChance)
							typeOverride = "$RANDOM_SHIELD_TYPES";
						else if (rand <= weaponChance)
							typeOverride = "$RANDOM_WEAPON_TYPES";
					}
				}
				break;

			case inquisitor:
				{
					if (slot.equals("main"))
					{
						double rand = Global.Random();
						if (rand <= potionChance)
							typeOverride = "$RANDOM_POTION_TYPES";
						else if (rand <= shieldChance)
							typeOverride = "$RANDOM_SHIELD_TYPES";
						else if (rand <= weaponChance)
							typeOverride = "$RANDOM_WEAPON_TYPES";
					}
					else if (slot.equals("off"))
					{
						// Inquisitors always get shields in the off hand, whatever the thresholds
						// are.
						typeOverride = "$RANDOM_SHIELD_TYPES";
						// shield
					}
				}
				break;

			case warmage:
				{
					if (slot.equals("main"))
					{
						// A first roll at or below 0.25 forces a SpellStaff. Otherwise a second,
						// independent roll goes through the usual thresholds.
						if (Global.Random() <= 0.25)
						{
							typeOverride = "SpellStaff";
						}
						else
						{
							double rand = Global.Random();
							if (rand <= potionChance)
								typeOverride = "$RANDOM_POTION_TYPES";
							else if (rand <= shieldChance)
								typeOverride = "$RANDOM_SHIELD_TYPES";
							else if (rand <= weaponChance)
								typeOverride = "$RANDOM_WEAPON_TYPES";
						}
					}
					else if (slot.equals("off"))
					{
						double rand = Global.Random();
						if (rand <= potionChance)
							typeOverride = "$RANDOM_POTION_TYPES";
						else if (rand <= shieldChance)
							typeOverride = "$RANDOM_SHIELD_TYPES";
						else if (rand <= weaponChance)
							typeOverride = "$RANDOM_WEAPON_TYPES";
					}
				}
				break;
		}

		// A slot name other than 'main' or 'off' reaches here with no override, so the method
		// returns null.
		if (typeOverride != null)
			result = new ItemSlotInfo(slot, heroClassName, level, typeOverride);

		return result;
	}

	/**
	 * Passes the snapshot's fields to the flat overload in that overload's parameter order.
	 */
	public static com.PelvoDor.PuzzleQuest2Android.Game.Utils.ToolTipInfo GetPlayerToolTipFormatAndData(HeroInfoMenu.Snapshot heroInfo)
	{
		return GetPlayerToolTipFormatAndData(heroInfo.name, heroInfo.level, heroInfo.strength, heroInfo.agility, heroInfo.intelligence, heroInfo.stamina,
				heroInfo.morale, heroInfo.spell_resist_chance, heroInfo.spell_penetration, heroInfo.weapon_critical_chance, heroInfo.shield_critical_chance);
	}

	/**
	 * Builds the player tooltip as a fixed sequence of TooltipHelpers calls; entries are appended
	 * to result in the order of the calls.
	 */
	public static com.PelvoDor.PuzzleQuest2Android.Game.Utils.ToolTipInfo GetPlayerToolTipFormatAndData(String title, int level, int strength, int agility,
			int intelligence, int stamina, int morale, int spell_resist_chance, int spell_penetration, int weapon_critical_chance, int shield_critical_chance)
	{
		com.PelvoDor.PuzzleQuest2Android.Game.Utils.ToolTipInfo result = new com.PelvoDor.PuzzleQuest2Android.Game.Utils.ToolTipInfo();

		TooltipHelpers.AddTitleWithoutOffset(result, 0, "font_uitext", title);

		TooltipHelpers.AddIcon(result, 2, 4, 288, 24, "img_TextBackground_Purple");

		// Each translated label is joined to its value with one space; for example, a label L and
		// level 12 give 'L 12'.
		String level_text = String.format("%s %s", cTextSystem.translate_text("[LEVEL]"), level);
		
		TooltipHelpers.AddTitle(result, 14, "font_tooltip", level_text);

		TooltipHelpers.AddTitle(result, 41, "font_uitext", cTextSystem.translate_text("[STATS]"));
		TooltipHelpers.AddIcon(result, 2, 52, 288, 24, "img_TextBackground_Red");

		String strength_text = String.format("%s %s", cTextSystem.translate_text("[STRENGTH]"), strength);
		String agility_text = String.format("%s %s", cTextSystem.translate_text("[AGILITY]"), agility);
		String intelligence_text = String.format("%s %s", cTextSystem.translate_text("[INTELLIGENCE]"), intelligence);
		String stamina_text = String.format("%s %s", cTextSystem.translate_text("[STAMINA]"), stamina);
		String morale_text = String.format("%s %s", cTextSystem.translate_text("[MORALE]"), morale);

		TooltipHelpers.AddIcon(result, 8, 90, 24, 24, "img_levelup_strength");
		TooltipHelpers.AddText(result, 38, 92, "font_tooltip", strength_text);

		TooltipHelpers.AddIcon(result, 8, 120, 24, 24, "img_levelup_agility");
		TooltipHelpers.AddText(result, 38, 122, "font_tooltip", agility_text);

		TooltipHelpers.AddIcon(result, 8, 150, 24, 24, "img_levelup_intelligence");
		TooltipHelpers.AddText(result, 38, 152, "font_tooltip", intelligence_text);

		TooltipHelpers.AddIcon(result, 8, 180, 24, 24, "img_levelup_stamina");
		TooltipHelpers.AddText(result, 38, 182, "font_tooltip", stamina_text);

		TooltipHelpers.AddIcon(result, 8, 210, 24, 24, "img_levelup_morale");
		TooltipHelpers.AddText(result, 38, 214, "font_tooltip", morale_text);

		TooltipHelpers.AddTitle(result, 223, "font_uitext", cTextSystem.translate_text("[BONUSES]"));
		TooltipHelpers.AddIcon(result, 2, 237, 288, 24, "img_TextBackground_Red");

		// Translated text may put a bare percent sign right after a placeholder, as in '%d%'.
		// Doubling it to '%d%%' makes String.format print a literal percent instead of reading
		// that sign as the start of another specifier. Example: 'Resist %d%' with 15 becomes
		// 'Resist 15%'.
		String sr_text = String.format(cTextSystem.translate_text("[SPELLRESISTANCE]").replace("%d%", "%d%%").replace("%s%", "%s%%"), spell_resist_chance);
		String sp_text = String.format(cTextSystem.translate_text("[SPELLPENETRATION]").replace("%d%", "%d%%").replace("%s%", "%s%%"), spell_penetration);
		String wc_text = String.format(cTextSystem.translate_text("[WEAPONCRITICAL]").replace("%d%", "%d%%").replace("%s%", "%s%%"), weapon_critical_chance);
		String ac_text = String.format(cTextSystem.translate_text("[SHIELDCRITICAL]").replace("%d%", "%d%%").replace("%s%", "%s%%"), shield_critical_chance);

		TooltipHelpers.AddTitle(result, 252, "font_tooltip", sr_text);
		TooltipHelpers.AddTitle(result, 282, "font_tooltip", sp_text);
		TooltipHelpers.AddTitle(result, 312, "font_tooltip", wc_text);
		TooltipHelpers.AddTitle(result, 342, "font_tooltip", ac_text);
		// Appends one more title whose text is only spaces.
		TooltipHelpers.AddTitle(result, 372, "font_tooltip", "        ");

		// Both strings get the same '//' terminator so format and data stay in step. The other two
		// builders end the same way.
		result.format += "//";
		result.data += "//";

		return result;
	}

	/**
	 * Appends a stealth title to an existing tooltip, or to a new one built from two empty strings
	 * when data is null. This lets it extend the output of another builder; its position argument
	 * is the string 'auto'.
	 */
	public static com.PelvoDor.PuzzleQuest2Android.Game.Utils.ToolTipInfo GetStealthToolTipFormatAndData(
			com.PelvoDor.PuzzleQuest2Android.Game.Utils.ToolTipInfo data)
	{
		if (data == null)
			data = new com.PelvoDor.PuzzleQuest2Android.Game.Utils.ToolTipInfo("", "");

		TooltipHelpers.AddTitle(data, "auto", "font_tooltip", "[STEALTH]");

		data.data += "//";
		data.format += "//";

		return data;
	}

	/**
	 * Generic tooltip with a name, a literal 'Level N' line and a help block built from helpText.
	 * Unlike the player tooltip, the level label here is not passed through cTextSystem.
	 */
	public static com.PelvoDor.PuzzleQuest2Android.Game.Utils.ToolTipInfo GetToolTipFormatAndData(String name, int level, String helpText)
	{

		com.PelvoDor.PuzzleQuest2Android.Game.Utils.ToolTipInfo result = new com.PelvoDor.PuzzleQuest2Android.Game.Utils.ToolTipInfo();

		TooltipHelpers.AddTitle(result, 0, "font_uitext", name);
		TooltipHelpers.AddIcon(result, 2, 5, 288, 24, "img_TextBackground_Purple");
		TooltipHelpers.AddTitle(result, 34, "font_tooltip", String.format("Level %s", level));

		TooltipHelpers.AddIcon(result, 2, 33, 288, 24, "img_TextBackground_Red");
		TooltipHelpers.AddFormattedHelpBlock(result, 6, "auto", "font_system", "center", "top", helpText);

		result.format += "//";
		result.data += "//";

		return result;
	}

	/**
	 * Constants are lowercase because class names are lowercased before valueOf. Adding a class
	 * means adding a constant here, cases in Get, GetClassByte, GetClassFromByte and GetParams,
	 * and a 'Default<Class>' entry in Initialize.
	 */
	public enum HeroType
	{
		assassin, barbarian, inquisitor, warmage,
	}
	
	/**
	 * Replaces HeroInfoLookup with a new map on each call, discarding any earlier entries.
	 */
	public static void Initialize()
	{
		HeroInfoLookup = new HashMap<String, HeroInfo>();
		HeroInfo heroInfo;
		
		// Default heroes.
		heroInfo = new HeroInfo("Default", "Assassin", "HASS", 1, 0, 0, "portrait_AssassinF");
		// CreateRandomHero builds its lookup key as 'Default' plus the class key, so each class it
		// can receive needs an entry here.
		HeroInfoLookup.put("DefaultAssassin", heroInfo);	
		heroInfo = new HeroInfo("Default", "Barbarian","HBAR", 1, 0, 0, "portrait_BarbarianF");
		HeroInfoLookup.put("DefaultBarbarian", heroInfo);	
		heroInfo = new HeroInfo("Default", "Inquisitor", "HINQ", 1, 0, 0, "portrait_InquisitorF");
		HeroInfoLookup.put("DefaultInquisitor", heroInfo);
		heroInfo = new HeroInfo("Default", "WarMage", "HWAR", 1, 0, 0, "portrait_WarMageF");
		HeroInfoLookup.put("DefaultWarMage", heroInfo);
		
		// Demo heroes, equipped with items and spells.
		heroInfo = new HeroInfo("Steve",
									"Barbarian",
									"HBAR",
									10,
									0,
									0,
									"portrait_BarbarianM",
									new ItemSlotInfo("Dagger", "BlackIron", "Magical", 15),
									new ItemSlotInfo("Shortbow", "DarkElven", "Renowned", 10),
									new String[] { "Enrage", "Pummel"},
									new String[] { "Enrage", "Pummel"});							
		// The demo and 'MPAssassinHigh' entries are reachable only through CreateStockHero with
		// these exact keys. Their slot templates and spell arrays feed its equip blocks and spell
		// loops.
		HeroInfoLookup.put("DemoHero1", heroInfo);
		
		heroInfo = new HeroInfo("SneakyPimp",
									"Assassin",
									"HASS",
									10,
									10,
									10,
									"portrait_AssassinM",
									new ItemSlotInfo("Dagger", "BlackIron", "Magical", 15),
									new ItemSlotInfo("Axe", "Demonic", "Legendary", 10),
									new String[] { "Enrage"},
									new String[] { "Enrage"});		
		
		HeroInfoLookup.put("DemoHero2", heroInfo);
		
		// End-game hero with legendary equipment.

		heroInfo = new HeroInfo("High",
								"Assassin",
								"HASS",
								50,
								14,
								15,
								3,
								15,
								2,
									"portrait_AssassinF",
									new ItemSlotInfo("Rapier", "BlackIron", "Legendary", 50),
									new ItemSlotInfo("ManticorePoison", "BlackIron", "Master", 50),
									new ItemSlotInfo("ScalemailArmour", "Orcish", "Legendary", 50),
									new ItemSlotInfo("ScalemailBoots", "Orcish", "Legendary", 50),
									new ItemSlotInfo("ScalemailHelmet", "BlackIron", "Legendary", 50),
									new ItemSlotInfo("StatRing", "Demonic", "Legendary", 50),
									new String[] { "Stealth", "PressurePoints", "Blackjack", "SwiftStrike", "ShadowStrike"},
									new String[] { "Stealth", "PressurePoints", "Blackjack", "SwiftStrike", "ShadowStrike"});
		
		HeroInfoLookup.put("MPAssassinHigh", heroInfo);
	}
}
