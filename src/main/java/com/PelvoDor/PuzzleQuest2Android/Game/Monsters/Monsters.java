/*
 * Builds monster opponents as Hero objects from MonsterDef records fetched through Global.require
 * under "Monsters.<name>". The CreateMonsterHero overloads all funnel into
 * CreateMonsterWithoutReferenceHero, which picks a level near the reference hero's, scales base
 * stats, rolls equipment slot by slot, copies spells and traits, rolls commodity loot and finally
 * computes derived stats. GetListOfMonsters filters candidates by level range and by boss flag or
 * quest predicates to feed CreateRandomMonster. Monsters come from GameObjectManager and are
 * released with DestroyMonsterHero.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Monsters;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroDef;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.ItemSlotInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.ManaPool;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.StartData;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.EquippableItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.ItemConfiguration;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.ItemGenerator;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Items;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;

import java.util.ArrayList;
import java.util.Map;

public class Monsters {
	
	/**
	 * Candidate names for non-dungeon random battles; each is looked up as "Monsters.<name>" and
	 * kept only if it is not a boss and its level range covers the hero.
	 */
	public static String[] MonstersList = {
		"_2HeadedOgre",
		"ArchLich",
		"Basilisk",
		"BoneWraith",
		"Brek",
		"Cockatrice",
		"CorruptedOrc",
		"CorruptedOrcBerzerker",
		"CorruptedOrcChieftan",
		"CorruptedOrcShaman",
		"CorruptedOrcWolfMaster",
		"CorruptedSpiritWolf",
		"DarkElvenAssassin",
		"DarkElvenCommander",
		"DarkElvenWarMage",
		"DarkElvenWarrior",
		"Gathar",
		"GelatinousCube",
		"Ghost",
		"Ghoul",
		"GiantSkeleton",
		"GiantTundraWolf",
		"Goblin",
		"GoblinBoss",
		"GoblinRatKeeper",
		"GoblinWitch",
		"GoblinWizard",
		"Gorgon1",
		"Gorgon2",
		"GreaterDemon",
		"GreenDragon",
		"Hellhound",
		"KingGodd",
		"Kurak",
		"Leprechaun",
		"Lich",
		"Manticore",
		"Medusa",
		"Minotaur",
		"Mummy",
		"Necromancer",
		"Ogre",
		"Orc",
		"OrcBerzerker",
		"OrcChieftan",
		"OrcGrug",
		"OrcShaman",
		"OrcWolfMaster",
		"Owlbear",
		"PolarBear",
		"RabidGiantTundraWolf",
		"RabidTundraWolf",
		"Rakshasa",
		"Raltheia",
		"RatSwarm",
		"Shadowbringer",
		"ShadowTundraWolf",
		"Skeleton",
		"SkeletonWarrior",
		"Troll",
		"TundraWolf",
		"Vampire",
		"VampireLord",
		"VampiricMist",
		"Werewolf",
		"Wraith",
		"Yeti",
		"Zombie"
		};
	
	/**
	 * Candidate names for dungeon battles; unlike MonstersList, bosses are not filtered out, and
	 * an entry carrying questData is offered only when its quest predicates pass for the hero.
	 */
	protected static ListMonster[] QuickBattleList = {
		new ListMonster("_2HeadedOgre"),
		new ListMonster("ArchLich"),
		new ListMonster("Basilisk"),
		new ListMonster("BoneWraith"),
		new ListMonster("Cockatrice"),
		new ListMonster("CorruptedOrc"),
		new ListMonster("CorruptedOrcBerzerker"),		
		new ListMonster("CorruptedOrcChieftan"),
		new ListMonster("CorruptedOrcShaman"),
		new ListMonster("CorruptedOrcWolfMaster"),
		new ListMonster("CorruptedSpiritWolf"),
		new ListMonster("DarkElvenAssassin"),
		new ListMonster("DarkElvenCommander"),
		new ListMonster("DarkElvenWarMage"),
		new ListMonster("DarkElvenWarrior"),
		new ListMonster("GelatinousCube"),
		new ListMonster("Ghost"),
		new ListMonster("Ghoul"),
		new ListMonster("GiantSkeleton"),
		new ListMonster("GiantTundraWolf"),
		new ListMonster("Goblin"),
		new ListMonster("GoblinBoss"),
		new ListMonster("GoblinRatKeeper"),
		new ListMonster("GoblinWitch"),
		new ListMonster("GoblinWizard"),
		new ListMonster("GreaterDemon"),
		new ListMonster("GreenDragon"),
		new ListMonster("Hellhound"),
		new ListMonster("Leprechaun"),
		new ListMonster("Lich"),
		new ListMonster("Manticore"),
		new ListMonster("Medusa"),
		new ListMonster("Minotaur"),
		new ListMonster("Mummy"),
		new ListMonster("Necromancer"),
		new ListMonster("Ogre"),
		new ListMonster("Orc"),
		new ListMonster("OrcBerzerker"),
		new ListMonster("OrcChieftan"),
		new ListMonster("OrcGrug"),
		new ListMonster("OrcShaman"),
		new ListMonster("OrcWolfMaster"),
		new ListMonster("Owlbear"),
		new ListMonster("PolarBear"),
		new ListMonster("RabidGiantTundraWolf"),
		new ListMonster("RabidTundraWolf"),
		new ListMonster("Rakshasa"),
		new ListMonster("RatSwarm"),
		new ListMonster("ShadowTundraWolf"),
		new ListMonster("Skeleton"),
		new ListMonster("SkeletonWarrior"),
		new ListMonster("Troll"),
		new ListMonster("TundraWolf"),
		new ListMonster("Vampire"),
		new ListMonster("VampireLord"),
		new ListMonster("VampiricMist"),
		new ListMonster("Werewolf"),
		new ListMonster("Wraith"),
		new ListMonster("Yeti"),
		new ListMonster("Zombie")
		};
	
	/**
	 * Any definition that is not a trade item is cast to EquipItemDef. An empty or null uniqueType
	 * produces a random item generated for the slot, base type, race, rarity and level; otherwise
	 * the named unique item is created.
	 */
	protected static Item CreateItem(Hero.ItemDef itemDef, int level, String slot) {
		if (itemDef instanceof Hero.TradeItemDef) 
	        return Items.CreateTradeItem(((Hero.TradeItemDef)itemDef).tradeType, ((Hero.TradeItemDef)itemDef).stackSize);
	    else {
	        if (((Hero.EquipItemDef)itemDef).uniqueType == null || "".equals(((Hero.EquipItemDef)itemDef).uniqueType)) {              
	            return ItemGenerator.RandomEquippableItem(new ItemSlotInfo(slot, ((Hero.EquipItemDef)itemDef).baseType, ((Hero.EquipItemDef)itemDef).race, ((Hero.EquipItemDef)itemDef).rarity, level));
	        } else {
	            return Items.CreateUniqueItem(((Hero.EquipItemDef)itemDef).uniqueType);
	        }
	    }
	}
	
	public static Hero CreateMonsterHero(String monsterName, Hero referenceHero) {
		return CreateMonsterHero(monsterName, referenceHero, null, null);
	}
	
	public static Hero CreateMonsterHero(String monsterName, Hero referenceHero, RoomID currentNode) {
		return CreateMonsterHero(monsterName, referenceHero, currentNode, null);
	}
	
	/**
	 * The reference hero contributes only its level and difficulty.
	 */
	public static Hero CreateMonsterHero(String monsterName, Hero referenceHero, RoomID currentNode, Object predicate) {
		return CreateMonsterWithoutReferenceHero(monsterName, referenceHero.level, referenceHero.difficulty, currentNode, predicate);
	}
	
	public static Hero CreateMonsterWithoutReferenceHero(String monsterName, int referenceHeroLevel, int referenceHeroDifficulty, 
            RoomID currentNode, Object predicate) {
		MonsterDef mondef = (MonsterDef)Global.require(String.format("Monsters.%s", monsterName));
		Hero monster;
		// A non-empty _class selects the object type to construct; otherwise a generic HERO is
		// built. The result is cast to Hero in both cases.
		if (mondef._class != null && !"".equals(mondef._class)) 
		    monster = (Hero)GameObjectManager.Construct(mondef._class);
		else 
		    monster = (Hero)GameObjectManager.Construct(GameObjectType.HERO.toString());
		
		int monsterLevel = SelectMonsterLevel(mondef, referenceHeroLevel);
		
		int strength = mondef.strength;
		int agility = mondef.agility;
		int stamina = mondef.stamina;
		int intelligence = mondef.intelligence;
		int morale = mondef.morale;
		
		// Each level above minLevel adds stat/(minLevel+2) to every base stat, floored. Example:
		// minLevel 3, level 8, strength 10 gives floor(5*10/5.0) = 10, so strength becomes 20. At
		// exactly minLevel the stats are left unchanged.
		if (monsterLevel > mondef.minLevel) {
		    strength += (int)Math.floor(((monsterLevel - mondef.minLevel) * strength) / (float)(mondef.minLevel + 2));
		    agility += (int)Math.floor(((monsterLevel - mondef.minLevel) * agility) / (float)(mondef.minLevel + 2));
		    stamina += (int)Math.floor(((monsterLevel - mondef.minLevel) * stamina) / (float)(mondef.minLevel + 2));
		    intelligence += (int)Math.floor(((monsterLevel - mondef.minLevel) * intelligence) / (float)(mondef.minLevel + 2));
		    morale += (int)Math.floor(((monsterLevel - mondef.minLevel) * morale) / (float)(mondef.minLevel + 2));
		}
		
		// The name is a text-tag placeholder, e.g. texttag "ORC" gives "[ORC_NAME]".
		monster.name = String.format("[%s_NAME]", mondef.texttag);
		monster.level = monsterLevel;
		monster.portrait = mondef.portrait;
		monster.strength = strength;
		monster.agility = agility;
		monster.stamina = stamina;
		monster.intelligence = intelligence;
		monster.morale = morale;
		monster.move_intelligence = mondef.moveIntelligence;
		
		monster.def = mondef;
		
		// Replaces the move_intelligence copied above with a value adjusted for the hero's
		// difficulty.
		RefreshMoveIntelligence(monster, referenceHeroDifficulty);
		
		if (currentNode != null) {
			String className = currentNode.getClassName();
		    // The room comes from "R" plus the first three characters of the node's class name,
		    // e.g. "ABCxyz" gives "RABC". The class name needs at least three characters or
		    // substring throws.
		    monster.currentLocation = RoomID.getValueOf(String.format("R%s", className.substring(0, 3)));
		    monster.currentNode = currentNode;
		}
		
		if (mondef._class != null && !"".equals(mondef._class))
			monster.class_ = mondef._class;
		
		
		    
	    Hero.ItemDef itemDefToUse = null;
	    Item item = null;
	    
	    // A negative chance means the slot is always filled; otherwise a Global.Random() draw at
	    // or below the chance fills it. A negative chance skips the draw, so fewer random values
	    // are consumed.
	    if (mondef.primaryWeaponSlot != null && (mondef.primaryWeaponSlot.chance < 0.0 || Global.Random() <= mondef.primaryWeaponSlot.chance)) {
	        itemDefToUse = mondef.primaryWeaponSlot;
	        item = CreateItem(itemDefToUse, monsterLevel, "main");
	        
	        if (item != null) {
	            monster.mainHandItem = (EquippableItem)item;
	            monster.AddChild(item);
	        }
	    }
	    
	    // A two-handed main weapon also fills the off hand, and the secondary slot is then not
	    // rolled at all.
	    if (monster.mainHandItem != null && monster.mainHandItem.IsTwoHanded()) {
	        monster.offHandItem = monster.mainHandItem;
	    }
	    else if (mondef.secondaryWeaponSlot != null && (mondef.secondaryWeaponSlot.chance < 0.0 || Global.Random() <= mondef.secondaryWeaponSlot.chance)) {
	        itemDefToUse = mondef.secondaryWeaponSlot;
	        item = CreateItem(itemDefToUse, monsterLevel, "off");
	        
	        if (item != null) {
	            monster.offHandItem = (EquippableItem)item;
	            monster.AddChild(item);
	        }
	    }
	    
	    if (mondef.armourSlot != null && (mondef.armourSlot.chance < 0.0 || Global.Random() <= mondef.armourSlot.chance)) {
	        itemDefToUse = mondef.armourSlot;
	        item = CreateItem(itemDefToUse, monsterLevel, "armour");
	        
	        if (item != null)
	        {
	            monster.armourItem = (EquippableItem)item;
	            monster.AddChild(item);
	        }
	    }
	    
	    if (mondef.helmSlot != null && (mondef.helmSlot.chance < 0.0 || Global.Random() <= mondef.helmSlot.chance)) {
	        itemDefToUse = mondef.helmSlot;
	        item = CreateItem(itemDefToUse, monsterLevel, "helm");
	        
	        if (item != null)
	        {
	            monster.helmItem = (EquippableItem)item;
	            monster.AddChild(item);
	        }
	    }
	    
	    if (mondef.bootsSlot != null && (mondef.bootsSlot.chance < 0.0 || Global.Random() <= mondef.bootsSlot.chance)) {
	        itemDefToUse = mondef.bootsSlot;
	        item = CreateItem(itemDefToUse, monsterLevel, "boots");
	        
	        if (item != null)
	        {
	            monster.feetItem = (EquippableItem)item;
	            monster.AddChild(item);
	        }
	    }
	    
	    if (mondef.equipmentSlot != null && (mondef.equipmentSlot.chance < 0.0 || Global.Random() <= mondef.equipmentSlot.chance)) {
	        itemDefToUse = mondef.equipmentSlot;
	        item = CreateItem(itemDefToUse, monsterLevel, "misc");
	        
	        if (item != null)
	        {
	            monster.jewelleryItem = (EquippableItem)item;
	            monster.AddChild(item);
	        }
	    }
	    
	    if (mondef.activeSpells != null) {
	    	for (Map.Entry<String, Integer> entry : mondef.activeSpells.entrySet()) {
	    		// A spell becomes active only once the monster's level reaches the level mapped to
	    		// it; known spells and traits below are copied unconditionally.
	    		if (entry.getValue() <= monsterLevel) {
	    			monster.activeSpells.add(entry.getKey());
	    		}
	    	}
	    }
	    if (mondef.knownSpells != null) {
	    	for (String knownSpell : mondef.knownSpells) {
	    		monster.knownSpells.add(knownSpell);
	    	}
	    }
	    
	    if (mondef.traits != null) {
	    	for (Trait.Name trait : mondef.traits) {
	    		monster.traits.add(trait);
	    	}
	    }
	    
	    if (!mondef.disableLootDrops) {
	    	// Wood, metal and leather are each rolled separately with threshold level+50, amount
	    	// 1..ceil(level/10). Example: level 25 gives threshold 75 and an amount drawn from
	    	// Random(1, 3).
	    	if (Global.Random(0,100) < monsterLevel + 50) {
	    		monster.AddCommodity("wood", Global.Random(1, (int)Math.ceil((monsterLevel / 10.))));
	    	}
	    	if (Global.Random(0, 100) < monsterLevel + 50) {
	    		monster.AddCommodity("metal", Global.Random(1, (int)Math.ceil((monsterLevel / 10.))));
	    	}
	    	if (Global.Random(0,100) < monsterLevel + 50) {
	    		monster.AddCommodity("leather", Global.Random(1, (int)Math.ceil((monsterLevel / 10.))));
	    	}
	    	
	    	if (mondef.catalystItem != null && !"".equals(mondef.catalystItem)) {
	    		// The monster's own catalyst uses a higher threshold, level/2+75 with integer
	    		// division, e.g. level 25 gives 87.
	    		if (Global.Random(0, 100) < monsterLevel / 2 + 75) {
	    			monster.AddCommodity(mondef.catalystItem, Global.Random(1, (int)Math.ceil(monsterLevel/10.)));
	    		}
	    	}
	    	
	    	// A random catalyst is always picked here, but it is added only if the roll falls
	    	// below level/2, or the monster has no catalyst of its own, or the roll above did not
	    	// grant it. The amount passed is the current stock plus 1..ceil(level/20), e.g. level
	    	// 30 draws from Random(1, 2).
	    	String randomCatalyst = ItemConfiguration.CATALYST_ITEMS[Global.Random(ItemConfiguration.CATALYST_ITEMS.length)];
	    	if (Global.Random(0,100) < monsterLevel / 2 || mondef.catalystItem == null || "".equals(mondef.catalystItem) || monster.GetCommodityAmount(mondef.catalystItem) == 0) {
	    		monster.AddCommodity(randomCatalyst, monster.GetCommodityAmount(randomCatalyst) + Global.Random(1, (int)Math.ceil(monsterLevel/20.)));
	    	}
	    }
	    
	    // InitializeStats runs before CalculateStats, which receives a HeroDef built from the
	    // monster's hit points per level, base hit points and five mana caps.
	    monster.InitializeStats();
	    
	    HeroDef monsterHeroDef = new HeroDef();
		monsterHeroDef.hitPointsPerLevel = mondef.hitPointsPerLevel;
		monsterHeroDef.startData = new StartData(mondef.baseHitPoints, null,
	        new ManaPool(mondef.maxRedMana, mondef.maxGreenMana, mondef.maxBlueMana, 
	                       mondef.maxYellowMana, mondef.maxBlackMana));
	    
	    monster.CalculateStats(monsterHeroDef, null, monsterLevel);
	    
	    // Natural armour is added on top of the rating computed by CalculateStats, so it must come
	    // after that call.
	    monster.stats.Derived.DefenseRating += mondef.naturalArmour;
	    
	    return monster;
	}
	
	public static Hero CreateRandomMonster(Hero referenceHero, boolean dungeon) {
	    ArrayList<String> monsterList = GetListOfMonsters(referenceHero, dungeon);
	    // The index comes from Global.Random(size) over the eligible list. If no monster fits the
	    // hero's level the list is empty, and get has no valid entry to return.
	    return CreateMonsterHero(monsterList.get(Global.Random(monsterList.size())), referenceHero);
	}
	
	public static void DestroyMonsterHero(Hero monster) {
	    GameObjectManager.Destroy(monster);
	}
	
	/**
	 * This overload ignores null; the Hero overload passes its argument straight to Destroy.
	 */
	public static void DestroyMonsterHero(GameObject monster) {
	    if (monster != null) {
	    	GameObjectManager.Destroy(monster);
	    }
	}
	
	public static ArrayList<String> GetListOfMonsters(Hero referenceHero, boolean dungeon) {
	    int level = referenceHero.level;
	    ArrayList<String> monsters = new ArrayList<String>();
	    
	    if (dungeon) {
	        for (ListMonster entry : QuickBattleList) {
	        	MonsterDef mon = (MonsterDef)Global.require(String.format("Monsters.%s", entry.name));
	            // A name whose definition lookup yields null is skipped. Level bounds are
	            // inclusive at both ends.
	            if (mon != null && mon.minLevel <= level && mon.maxLevel >= level) {
	            	if (entry.questData != null) {
	                    if (Quest.CheckQuestPredicates(referenceHero, entry.questData)) {
	                        monsters.add(entry.name);
	                    }
	                } else {
	                    monsters.add(entry.name);
	                }
	            }
	        }
	    }
	    else {
	        for (int i = 0; i < MonstersList.length; i++)
	        {
	            String monster = MonstersList[i];
	            MonsterDef mon = (MonsterDef)Global.require(String.format("Monsters.%s", monster));
	            if (mon != null && !mon.boss && mon.minLevel <= level && mon.maxLevel >= level) {
	                monsters.add(monster);
	            }
	        }
	    }
	    return monsters;
	}
	
	/**
	 * Difficulty 0 gives smartness*5+5 (e.g. 3 becomes 20), 1 keeps smartness as is, and 2 or any
	 * other value leaves 0.
	 */
	public static void RefreshMoveIntelligence(Hero monster, int referenceHeroDifficulty) {
	    int moveIntelligence = 0;
	    int smartness = monster.def.moveIntelligence;
	    
	    if (referenceHeroDifficulty == 0) {
	        moveIntelligence = smartness * 5 + 5;
	    }                

	    else if (referenceHeroDifficulty == 1) {
	        moveIntelligence = smartness;
	    }
	    else if (referenceHeroDifficulty == 2) {
	        moveIntelligence = 0;
	    }
	    monster.move_intelligence = moveIntelligence;
	}
	
	public static int SelectMonsterLevel(MonsterDef monsterDef, int referenceHeroLevel) {
	    int monsterLevel;
	    
	    // Draws from the hero's level minus minLevelBelowPlayer up to the level plus
	    // maxLevelAbovePlayer, then clamps to the definition's range. Example: hero 10, below 2,
	    // above 3 draws from Random(8, 13); with minLevel 12, a draw of 9 becomes 12.
	    monsterLevel = Global.Random(referenceHeroLevel - monsterDef.minLevelBelowPlayer,
	    		referenceHeroLevel + monsterDef.maxLevelAbovePlayer);
	    
	    if (monsterLevel < monsterDef.minLevel) {
	        monsterLevel = monsterDef.minLevel;
	    }
	    else if (monsterLevel > monsterDef.maxLevel) {
	        monsterLevel = monsterDef.maxLevel;
	    }
	    
	    return monsterLevel;
	}
	
}
