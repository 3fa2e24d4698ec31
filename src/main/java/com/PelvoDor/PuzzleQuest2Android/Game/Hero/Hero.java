/*
 * Holds a hero's full state and the rules that tie it together: identity, base stats, equipped
 * slots, an inventory mixing items with trade piles, spells, world map position and quest
 * progress. Equipment changes go through EquipItem and UnequipItem into CalculateStats. That call
 * first builds each base stat from own points, the class table, the level and item buffs, then
 * derives health, mana, match bonuses and ratings from those points and ranks, so stats must be
 * supplied by InitializeStats before any of it runs. Serialize and Deserialize write and read the
 * persistent fields in one shared order, while per-room caches of monsters, loot, random
 * encounters and shop stock live only in memory. Quest events and actions mostly queue
 * QuestMessages whose actions run later, when PopQuestFeedback hands them out with level-up
 * messages first.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Hero;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundMethods.BattleFinishedMethod;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleParams;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleResults;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleRules;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.GameOptions;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.HeroState;
import com.PelvoDor.PuzzleQuest2Android.Game.Friend;
import com.PelvoDor.PuzzleQuest2Android.Game.Friends;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.GridDef;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Container;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.EquippableItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.ItemConfiguration;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.ItemHolder;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.TradeItem;
import com.PelvoDor.PuzzleQuest2Android.Game.LevelData.Levels;
import com.PelvoDor.PuzzleQuest2Android.Game.Locations.LocationHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.Monsters.MonsterDef;
import com.PelvoDor.PuzzleQuest2Android.Game.Monsters.Monsters;
import com.PelvoDor.PuzzleQuest2Android.Game.Preload.PreBattle;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionAwardAchievementType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveExperienceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveFriendType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveGoldType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveItemChoiceType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionGiveQuestItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionSetActiveQuestType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowConversationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowCutsceneType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowMessageBoxType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionShowType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartDisarmGameType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartEncounterType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartLootGameType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartQuestType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartSearchGameType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartTrainingGameType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionStartUnlockGameType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionTakeQuestItemType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionTeleportHeroType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestItems.QuestItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestHandlers;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.IPuzzleGameMenu;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Game.Spells.SpellParams;
import com.PelvoDor.PuzzleQuest2Android.Game.Stats;
import com.PelvoDor.PuzzleQuest2Android.Game.Trait.Trait;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ToolTipInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.DoorDirectionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapHero;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapView;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMaps;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Leaderboards;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;
import com.PelvoDor.PuzzleQuest2Android.Sage.Math.cDice;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.ConversationMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.NISMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cMessageMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventReceiver;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.node_ptr;
import com.PelvoDor.PuzzleQuest2Android.Utilities.SaveGame;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Achievement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * As an ItemHolder it takes and gives items through AddItem, RemoveItem and GetInventory; as an
 * EventReceiver it reacts to UpdateQuestUI events by queueing a world map refresh.
 */
public class Hero extends GameObject implements ItemHolder, EventReceiver
{
	/**
	 * Cap used by AddItemWouldExceedCapLimit. Trade piles count toward it, and every resource kind
	 * not yet held reserves one more entry, so the free room is smaller than 34 minus the
	 * inventory size.
	 */
	protected static final int MAX_INV_ITEMS = 34;
	
	/**
	 * When set with a texttag, GetName and GetDescriptionTag build their text tags from it;
	 * GetEnemyGold reads its gold and boss flags and returns 0 when it is null.
	 */
	public MonsterDef def;
	/**
	 * First-in, first-out queue filled by the quest and level-up handlers and drained by
	 * PopQuestFeedback; it is created in init and never saved.
	 */
	ArrayList<QuestMessage> questMessages;
	/**
	 * Becomes true only through SetRequireSave(true) while the world map is open; away from the
	 * map that call opens the save menu instead.
	 */
	public boolean requireSave;
	/**
	 * Per-room caches of generated monsters, loot containers, random encounters and shop stock.
	 * Serialize never writes them, so after a load they start empty and are rebuilt on demand.
	 */
	SessionData sessionData;
	/**
	 * Null until InitializeStats runs. Every CalculateStats path and each accessor for derived
	 * values dereferences it, so InitializeStats must come before any equip, level-up or stat
	 * query.
	 */
	public HeroStatsVariable stats;
	
	/*
	 *	BASIC INFO
	 */
	public String		name		= "name";
	public String		class_		= "class";
	/**
	 * AwardExperience sets this from GetLevelFromExperience, which gives 1 to 50 for non-negative
	 * xp.
	 */
	public int			level		= 1;
	/**
	 * Base asset name; the portrait getters add "_WM", "_VS" or "_M" to it for the world map,
	 * battle and conversation versions.
	 */
	public String		portrait	= "portrait_hero";
	/**
	 * GetGenderForConversation treats "M" as male and any other value as female; the value is also
	 * appended to class_ to form map sprite and minimap icon names.
	 */
	public String		sex			= "M";
	/**
	 * Copied into stats.Derived.Wounds by CalculateStatsHealth; GetHealth subtracts the copy from
	 * the derived maximum.
	 */
	public int			wounds		= 0;
	public int			gold		= 0;
	public int			xp			= 0;
	/**
	 * The hero's own points for each base stat, read through GetIntStat. CalculateStatsBase adds
	 * class and item values on top without writing back to these fields.
	 */
	public int			strength	= 0;
	public int			agility		= 0;
	public int			stamina		= 0;
	public int			intelligence= 0;
	public int			morale		= 0;
	public int			play_time	= 0;
	/**
	 * Passed to Monsters.RefreshMoveIntelligence whenever a cached monster is reused.
	 */
	public int			difficulty	= 1;
	
	/*
	 *	ITEMS
	 */
	public EquippableItem	mainHandItem= null;
	/**
	 * A two-handed weapon fills both hand slots with the same object, which is why UnequipItem and
	 * GetEquippedItems compare by identity and test IsTwoHanded.
	 */
	public EquippableItem	offHandItem	= null;
	public EquippableItem	helmItem	= null;
	public EquippableItem	armourItem	= null;
	public EquippableItem	jewelleryItem=null;
	public EquippableItem	feetItem	= null;
	/**
	 * These counters are written and read by the save code; the commodity methods count TradeItem
	 * piles in inventory instead.
	 */
	public int 				wood=0, metal=0, leather=0,
							amber=0, pearl=0, emerald=0,
							ruby=0,sapphire=0, crystal=0, fang =0;
	
	/**
	 * Holds equippable items and trade piles together. Equipped items are expected to be the same
	 * objects stored here, which Deserialize restores by relinking the slots to inventory entries.
	 */
	public ArrayList<Item>inventory	= new ArrayList<Item>();
	
	/*
	 *	SPELL
	 */
	public ArrayList<String> knownSpells	= new ArrayList<String>();
	public ArrayList<String> activeSpells	= new ArrayList<String>();

	/*
	 *	FRIENDS
	 */
	public ArrayList<String> friends		= new ArrayList<String>();
	
	/*
	 *	TRAITS
	 */
	public ArrayList<Trait.Name> traits = new ArrayList<Trait.Name>();
	
	/*
	 *	WORLDMAP DATA
	 */
	public int 	bashGameCount = 0,
				knockGameCount = 0,
				pickGameCount  = 0;
	/**
	 * Each flag is saved and loaded in exactly this order, so the order of the declarations must
	 * stay matched with Serialize and Deserialize.
	 */
	public boolean bashTutorialShown			= false,
				   knockTutorialShown			= false,
				   pickTutorialShown			= false,
				   captureTutorialShown			= false,
				   disarmTutorialShown			= false,
				   hoardTutorialShown			= false,
				   searchTutorialShown			= false,
				   inventoryTutorialShown		= false,
				   levelUpTutorialShown			= false,
				   spellbookTutorialShown		= false,
				   questLogTutorialShown		= false,
				   portalTutorialShown			= false;
	/**
	 * A node listed here is hidden. IsNodeVisible is true only when the node is absent,
	 * SetNodeVisible removes it, and InitialiseCampaign refills the list from Levels.Locked.
	 */
	public ArrayList<RoomID>	lockedNodes		= new ArrayList<RoomID>();
	/**
	 * Saved as toString text and restored through valueOf, together with currentNode and
	 * currentDir.
	 */
	public RoomID				currentLocation	= RoomID.R909;
	public RoomID				currentNode		= RoomID.id9090;
	public DoorDirectionType	currentDir		= DoorDirectionType.se;
	
	/*
	 *	QUEST DATA
	 */
	public ArrayList<String>	questItems				= new ArrayList<String>();
	/**
	 * Boxed Integers. IsEncounterDefeated uses contains, which matches by value through autoboxing
	 * rather than by identity.
	 */
	public ArrayList<Integer>	clearedEncounters		= new ArrayList<Integer>();
	/**
	 * Its growing size is the progress value reported for the TOURIST achievement in
	 * SetRoomVisited.
	 */
	public ArrayList<RoomID>	visitedRooms			= new ArrayList<RoomID>();
	public ArrayList<RoomID>	detectedTraps			= new ArrayList<RoomID>();
	public ArrayList<RoomID>	disarmedTraps			= new ArrayList<RoomID>();
	public ArrayList<String>	doorsUnlocked			= new ArrayList<String>();
	public ArrayList<RoomID>	lootedTreasures			= new ArrayList<RoomID>();
	public boolean				introductionCutsceneShown	= false,
								introductionConversationShown= false;
	/**
	 * Zero or any negative value means no active quest; GetActiveQuest reports that case as -1.
	 */
	public int	activeQuest	= 0;
	public int	rebuildTutorialFlags		= 11; //two digits holding the rebuild tutorial flags, '0' means seen
	/**
	 * Stays -1 until InitialiseCampaign sets it from the game time. GetSessionDataForEnemy adds a
	 * per-call offset to it to seed monster generation, so the same campaign seed and offset give
	 * the same dice sequence.
	 */
	public int seed	= -1;
	public int move_intelligence	= 0;
	
	/**
	 * Pairs of quest index and state number, saved as two ints each; on load SetQuest reattaches
	 * the quest data from the index.
	 */
	public ArrayList<QuestState> quest_state = new ArrayList<QuestState>();
	public ArrayList<RoomID> searchedRooms = new ArrayList<RoomID>();
	
	/*
	 * Static Helper method.
	 * Fills the container's inventory with the items of the hero.
	 */
	protected static void COPY_COLLECTION(Hero hero, Container item)
	{
		// The container gets a new list holding the same Item objects as the hero. The items
		// themselves are not cloned.
		item.inventory = new ArrayList<Item>();
		for( int n = 0; n < hero.inventory.size(); n++)
		{
			item.inventory.add(hero.inventory.get(n));
		}
	}
	
	/**
	 * Indexed by level: entry n is the experience at which level n starts, so 500 xp begins level
	 * 2. The leading -1 keeps index 0 below every non-negative xp, and with 51 entries the highest
	 * level is 50.
	 */
	protected int[] HeroLevelThresholds = 
	{
		-1,
		0, 500, 1500, 2700,  4000, 6500, 9500, 13000, 17000, 21500,
		26500, 32000, 38000, 44500, 51500, 59000, 67000, 75500, 84500, 94000,
		104000, 114500, 125500, 137000, 149000, 161500, 174500, 188000, 202000, 216500,
		231500, 247000, 263000, 279500, 296500, 314000, 332000, 350500, 369500, 389000,
		409000, 429500, 450500, 472000, 494000, 516500, 539500, 563000, 587000, 611500  
	};
		
	//random number generator to support the monster data
	cDice monsterSessionDice = new cDice();	
	
	/* ------------------------------------- */
	
	public Hero()
	{
		// Both constructors end in init, so the session maps and the message queue exist before
		// any other method runs; stats still needs InitializeStats.
		super(new ClassID(GameObjectType.HERO));
		init();
	}
	
	public Hero(ClassID classID)
	{
		super(classID);
		init();
	}
	protected void init()
	{
		// The session maps are created empty here and filled lazily by the session-data methods
		// further down.
		Quest.MakeQuestable(this);
		questMessages = new ArrayList<QuestMessage>();
		sessionData = new SessionData();
		sessionData.monsters = new HashMap<RoomID, GameObject>();
		sessionData.loot = new HashMap<RoomID, Container>();
		sessionData.randomEncounters = new HashMap<RoomID, Hero.EncounterDef>();
		sessionData.shops = new HashMap<RoomID, ArrayList<ItemDef>>();		
	}
	
	public void InitializeStats(){
	
		// Takes the stats object from HeroStatsVariable.Get; this must run before any
		// CalculateStats call.
		stats = HeroStatsVariable.Get();
	}
	
	
	
	/**
	 * Clears the campaign progress lists, takes a new seed, hides again the nodes in Levels.Locked
	 * and places the hero at the starting room, node and facing before quests are initialised.
	 * visitedRooms, searchedRooms and the equipment are left as they were.
	 */
	public void InitialiseCampaign()
	{
		lockedNodes.clear();
		questItems.clear();
		clearedEncounters.clear();
		detectedTraps.clear();
		disarmedTraps.clear();
		doorsUnlocked.clear();
		lootedTreasures.clear();

		// This seed feeds GetSessionDataForEnemy, so monster generation for the campaign depends
		// on when the campaign started.
		seed = (int)PQ2.xGetGameTime();

		// lockedNodes was cleared above, so afterwards it holds exactly the entries of
		// Levels.Locked.
		for(RoomID id:Levels.Locked)
			lockedNodes.add(id);
		
		currentLocation = RoomID.R909;
		currentNode     = RoomID.id9090;
		currentDir      = DoorDirectionType.ne;
		
		Quest.InitQuests(this, 124);		
	}
	
	/*
	 * SAVE / LOAD
	 */
	public boolean Serialize(SaveGame out)
	{
		
		// Writes every field in a fixed order that Deserialize reads back one for one, so adding,
		// removing or moving a write needs the same change there, or later saves load shifted
		// values. Lists are written as a count followed by their entries, and a null list is
		// written as count 0. Any exception is logged and reported as false, possibly after part
		// of the data has already been written.
		try
		{
		//basic stuff
		out.Write(name);
		out.Write(class_);
		out.Write(level);
		out.Write(portrait);
		out.Write(sex);
		out.Write(wounds);
		out.Write(gold);
		out.Write(xp);
		out.Write(strength);
		out.Write(agility);
		out.Write(stamina);
		out.Write(intelligence);
		out.Write(morale);
		out.Write(play_time);
		out.Write(difficulty);
		
		//main hand
		if (mainHandItem == null)
			out.Write(false);
		else{
			// Each slot is a presence flag followed by the item's own data only when present;
			// Deserialize reads the flag to decide whether to build an item.
			out.Write(true);
			mainHandItem.Serialize(out);
		}
		
		//offhand
		if (offHandItem == null)
			out.Write(false);
		else{
			out.Write(true);
			offHandItem.Serialize(out);
		}
		
		//helm
		if (helmItem == null)
			out.Write(false);
		else {
			out.Write(true);
			helmItem.Serialize(out);
		}
		
		//armour
		if (armourItem == null)
			out.Write(false);
		else{
			out.Write(true);
			armourItem.Serialize(out);
		}
		
		//jewellery
		if (jewelleryItem == null)
			out.Write(false);
		else {
			out.Write(true);
			jewelleryItem.Serialize(out);
		}
		
		//feet
		if (feetItem == null)
			out.Write(false);
		else{
			out.Write(true);
			feetItem.Serialize(out);
		}
		
		//misc item resources
		out.Write(wood);
		out.Write(metal);
		out.Write(leather);
		out.Write(amber);
		out.Write(pearl);  
		out.Write(emerald);
		out.Write(ruby);
		out.Write(sapphire);
		out.Write(crystal);
		out.Write(fang);
		
		//hero inventory items
		if (inventory == null)
			out.Write(0);
		else
		{
			// Each entry is preceded by a flag telling the reader whether to rebuild an
			// EquippableItem or a TradeItem. An entry that is not equippable is cast to TradeItem,
			// so any other type throws and the save reports false.
			out.Write(inventory.size());
			for(int i = 0; i < inventory.size(); i++)
			{
				if( inventory.get(i).IsEquippable() )
				{
					EquippableItem item = (EquippableItem)inventory.get(i);
					out.Write(true);//flag true for EquippableItem
					item.Serialize(out);
				}
				else
				{
					TradeItem item = (TradeItem)inventory.get(i);
					out.Write(false);//flag false for TradeItem
					item.Serialize(out);
				}
			}	
		}//end items
		
		//known/active spells
		if (knownSpells == null)
			out.Write(0);
		else
		{
			out.Write( knownSpells.size() );
			for( int i = 0; i < knownSpells.size(); i++)
				out.Write( knownSpells.get(i));
		}	
		
		if (activeSpells == null)
			out.Write(0);
		else
		{
			out.Write( activeSpells.size() );
			for( int i = 0; i < activeSpells.size(); i++)
				out.Write( activeSpells.get(i));
		}	
		
		//friends
		if (friends == null)
			out.Write(0);
		else
		{
			out.Write( friends.size() );
			for( int i = 0; i < friends.size(); i++)
				out.Write( friends.get(i));
		}
		
		//traits
		if (traits == null)
			out.Write(0);
		else
		{
			// Traits are stored by name, and Deserialize turns each one back with
			// Trait.Name.valueOf.
			out.Write( traits.size() );
			for( int i = 0; i < traits.size(); i++)
				out.Write( traits.get(i).toString());
		}
		
		//worldmap data
		out.Write(bashGameCount);
		out.Write(knockGameCount);
		out.Write(pickGameCount);
		
		out.Write(bashTutorialShown);
		out.Write(knockTutorialShown);
		out.Write(pickTutorialShown);
		out.Write(captureTutorialShown);
		out.Write(disarmTutorialShown);
		out.Write(hoardTutorialShown);
		out.Write(searchTutorialShown);
		out.Write(inventoryTutorialShown);
		out.Write(levelUpTutorialShown);
		out.Write(spellbookTutorialShown);
		out.Write(questLogTutorialShown);
		out.Write(portalTutorialShown);
		
		if (lockedNodes == null)
			out.Write(0);
		else
		{
			out.Write(lockedNodes.size());
			for(int i = 0; i < lockedNodes.size(); i++)
				out.Write(lockedNodes.get(i).toString());
		}
		
		// Location, node and facing are written as text and turned back with valueOf on load; a
		// null here throws and the save returns false.
		out.Write(currentLocation.toString());
		out.Write(currentNode.toString());
		out.Write(currentDir.toString());
		
		//Quest data
		if (questItems == null)
			out.Write(0);
		else
		{
			out.Write(questItems.size());
			for(int i = 0; i < questItems.size(); i++)
				out.Write(questItems.get(i));
		}
		if (clearedEncounters == null )
			out.Write(0);
		else
		{
			out.Write( clearedEncounters.size() );
			for( int i =0; i <clearedEncounters.size(); i++)
				out.Write( clearedEncounters.get(i).intValue());
		}
		
		if (visitedRooms == null)
			out.Write(0);
		else
		{
			out.Write(visitedRooms.size());
			for(int i = 0; i < visitedRooms.size(); i++)
				out.Write(visitedRooms.get(i).toString());
		}
		if (detectedTraps == null)
			out.Write(0);
		else
		{
			out.Write(detectedTraps.size());
			for(int i = 0; i < detectedTraps.size(); i++)
				out.Write(detectedTraps.get(i).toString());
		}
		if (disarmedTraps == null)
			out.Write(0);
		else
		{
			out.Write(disarmedTraps.size());
			for(int i = 0; i < disarmedTraps.size(); i++)
				out.Write(disarmedTraps.get(i).toString());
		}
		
		if (doorsUnlocked == null)
			out.Write(0);
		else
		{
			out.Write(doorsUnlocked.size());
			for(int i = 0; i < doorsUnlocked.size(); i++)
				out.Write(doorsUnlocked.get(i));
		}
		
		if (lootedTreasures == null)
			out.Write(0);
		else
		{
			out.Write(lootedTreasures.size());
			for(int i = 0; i < lootedTreasures.size(); i++)
				out.Write(lootedTreasures.get(i).toString());
		}	
		
		out.Write(introductionCutsceneShown);
		out.Write(introductionConversationShown);		
		out.Write(activeQuest);
		out.Write(rebuildTutorialFlags);
		out.Write(seed);
		out.Write(move_intelligence);
		
		
		if( quest_state==null)
			out.Write(0);
		else
		{
			out.Write( quest_state.size() );
			for( int i = 0; i < quest_state.size();i++)
			{
				// Only the index and state number are stored; the quest definition is reattached
				// from the index on load.
				out.Write( quest_state.get(i).index);
				out.Write( quest_state.get(i).state);
			}
		}
		
		if( searchedRooms == null )
			out.Write(0);
		else
		{
			out.Write( searchedRooms.size() );
			for(int i = 0; i < searchedRooms.size(); i++)
				out.Write(searchedRooms.get(i).toString());
		}
		
		}
		catch(Exception ex)
		{
			Global.DPRINT( ex.toString() );
			return false;
		}
		return true;
	}
	
	public void Deserialize(SaveGame in)
	{
		
		// Reads fields in exactly the order Serialize writes them. Any exception, such as an
		// unknown enum name, is only logged, so the fields read before it hold new values and the
		// rest keep their old ones.
		try{
		//basic stuff
		name			= in.ReadString();
		class_			= in.ReadString();
		level			= in.ReadInt();
		portrait		= in.ReadString();
		sex				= in.ReadString();
		wounds			= in.ReadInt();
		gold			= in.ReadInt();
		xp				= in.ReadInt();
		strength		= in.ReadInt();
		agility			= in.ReadInt();
		stamina			= in.ReadInt();
		intelligence	= in.ReadInt();
		morale			= in.ReadInt();
		play_time		= in.ReadInt();
		difficulty		= in.ReadInt();
		
		
		//main hand
		if( in.Readboolean() )
		{
			// A true flag means slot data follows; a false flag leaves the slot field as it
			// already was.
			mainHandItem = new EquippableItem();
			mainHandItem.Deserialize(in);
		}
		
		//offhand
		if( in.Readboolean() )
		{
			offHandItem = new EquippableItem();
			offHandItem.Deserialize(in);
		}
		
		//helm
		if( in.Readboolean() )
		{
			helmItem = new EquippableItem();
			helmItem.Deserialize(in);
		}
		
		//armour
		if( in.Readboolean() )
		{
			armourItem = new EquippableItem();
			armourItem.Deserialize(in);
		}
		
		//jewellery
		if( in.Readboolean() )
		{
			jewelleryItem = new EquippableItem();
			jewelleryItem.Deserialize(in);
		}
		
		//feet
		if( in.Readboolean() )
		{
			feetItem = new EquippableItem();
			feetItem.Deserialize(in);
		}
		
		//misc item resources
		wood	= in.ReadInt();
		metal	= in.ReadInt();
		leather	= in.ReadInt();
		amber	= in.ReadInt();
		pearl	= in.ReadInt();
		emerald	= in.ReadInt();
		ruby	= in.ReadInt();
		sapphire= in.ReadInt();
		crystal	= in.ReadInt();
		fang = in.ReadInt();
		
		//hero inventory items
		int invCount = in.ReadInt();
		// With a positive count the inventory is replaced by a new list sized to that count.
		if(invCount > 0)
		{
			inventory = new ArrayList<Item>(invCount);
			for(int i = 0; i < invCount; i++)
			{
				if( in.Readboolean() )//if it IS equippable, check flag
				{
					EquippableItem item = new EquippableItem();
					item.Deserialize(in);
					inventory.add(item);
				}		
				else
				{
					TradeItem item = new TradeItem();
					item.Deserialize(in);
					inventory.add( item );
				}
			}
		}
		 //this code ensures the Inventory is synchronized with the HeroSheet by making sure Item Equipped references are same objects as those in the inventory collection
			ArrayList<EquippableItem> filter = new ArrayList<EquippableItem>();
			if(mainHandItem != null)
				filter.add(mainHandItem);
			if(offHandItem != null)
				filter.add(offHandItem);
			if(helmItem != null)
				filter.add(helmItem);
			if(armourItem != null)
				filter.add(armourItem);
			if(jewelleryItem != null)
				filter.add(jewelleryItem);
			if(feetItem != null)
				filter.add(feetItem);
	
			// For each filled slot, the first equippable inventory entry with the same name,
			// ignoring case, is replaced by the slot's object. Later identity checks such as
			// IsItemEquipped and UnequipItem then see a single shared object. A slot with no match
			// by name leaves the inventory unchanged.
			for(EquippableItem f: filter)
			{
				for(int j = 0; j < inventory.size(); j++)
				{
					Item i = inventory.get(j);
					if( i instanceof EquippableItem == false)
						continue;

					if( !f.GetName().equalsIgnoreCase( i.GetName()))
						continue;

					inventory.set(j, f);
					break;
				}
			}//items resource end	 
		 
		//known/active spells
		int sz = in.ReadInt();
		if (sz > 0)
		{
			knownSpells = new ArrayList<String>();
			for( int i = 0; i < sz; i++)
				knownSpells.add( in.ReadString() );
		} 
		sz = in.ReadInt();
		if( sz > 0)
		{
			activeSpells = new ArrayList<String> ();
			for(int i = 0; i < sz; i++)
				activeSpells.add( in.ReadString() );
		}
		
		//friends list
		sz = in.ReadInt();
		if (sz > 0)
		{
			friends = new ArrayList<String>();
			for( int i = 0; i < sz; i++)
				friends.add( in.ReadString() );
		}
		
		//traits
		sz = in.ReadInt();
		if( sz > 0)
		{
			traits = new ArrayList<Trait.Name>();
			for(int i = 0; i < sz; i++)
			{
				// The saved name must match a Trait.Name constant; otherwise valueOf throws and
				// the rest of the load is skipped.
				traits.add(Trait.Name.valueOf(in.ReadString()));
			}
		}
	
		//misc worldmap data			
		bashGameCount = in.ReadInt();
		knockGameCount = in.ReadInt();
		pickGameCount = in.ReadInt();
			
		bashTutorialShown = in.Readboolean();
		knockTutorialShown = in.Readboolean();
		pickTutorialShown = in.Readboolean();
		captureTutorialShown = in.Readboolean();
		disarmTutorialShown = in.Readboolean();
		hoardTutorialShown = in.Readboolean();
		searchTutorialShown = in.Readboolean();
		inventoryTutorialShown = in.Readboolean();
		levelUpTutorialShown = in.Readboolean();
		spellbookTutorialShown = in.Readboolean();
		questLogTutorialShown = in.Readboolean();
		portalTutorialShown = in.Readboolean();
		
		
		int lockedNodeCount  = in.ReadInt();
		if( lockedNodeCount > 0)
		{
			lockedNodes = new ArrayList<RoomID>();
			for( int i = 0; i < lockedNodeCount; i++)
			{
				// Room IDs are read back through valueOf, so the saved text must be a form valueOf
				// accepts, or the remaining fields are not loaded.
				lockedNodes.add( RoomID.valueOf(in.ReadString() ));
			}
		}
		currentLocation = RoomID.valueOf( in.ReadString() );
		currentNode		= RoomID.valueOf( in.ReadString() );
		currentDir		= DoorDirectionType.valueOf(in.ReadString() );
		
		//quest data
		int questItemCount = in.ReadInt();
		if( questItemCount > 0)
		{
			questItems = new ArrayList<String>();
			for ( int i = 0; i < questItemCount; i++)
			{
				questItems.add(in.ReadString() );
			}
		}
		
		sz = in.ReadInt();
		if(sz > 0)
		{
			clearedEncounters = new ArrayList<Integer>();
			for( int i = 0; i < sz; i++)
				clearedEncounters.add( in.ReadInt() );
		}
		sz = in.ReadInt();
		if( sz > 0)
		{
			visitedRooms= new ArrayList<RoomID>();
			for( int i = 0; i < sz; i++)
				visitedRooms.add( RoomID.valueOf( in.ReadString() ));
		}
		
		sz= in.ReadInt();
		if ( sz > 0 )
		{
			detectedTraps = new ArrayList<RoomID>();
			for( int i = 0; i < sz; i++)
				detectedTraps.add( RoomID.valueOf( in.ReadString() ));
		}
		sz =in.ReadInt();
		if( sz > 0)
		{
			disarmedTraps = new ArrayList<RoomID>();
			for( int i = 0; i < sz; i++)
				disarmedTraps.add( RoomID.valueOf( in.ReadString() ));
		}
		sz = in.ReadInt();
		if(sz > 0 )
		{
			doorsUnlocked = new ArrayList<String>();
			for(int i = 0; i < sz; i++)
				doorsUnlocked.add( in.ReadString() );
		}
		sz = in.ReadInt();
		if( sz > 0 )
		{
			lootedTreasures = new ArrayList<RoomID>();
			for( int i = 0; i < sz; i++)
				lootedTreasures.add( RoomID.valueOf( in.ReadString() ));
		}
		
		introductionCutsceneShown		= in.Readboolean();
		introductionConversationShown 	= in.Readboolean();
		
		activeQuest		= in.ReadInt();
		
		rebuildTutorialFlags			= in.ReadInt();
		seed			= in.ReadInt();
		move_intelligence=in.ReadInt();
		
		sz = in.ReadInt();
		if(sz > 0 )
		{
			quest_state = new ArrayList<QuestState>();
			for( int i = 0;i < sz; i++)
			{
				// The index has to be read before SetQuest is called, because the quest data is
				// looked up from it.
				QuestState state = new QuestState();
				state.index 	= in.ReadInt();
				state.state 	= in.ReadInt();
				state.SetQuest( state.index);
				quest_state.add(state);
			}
		}
		
		sz = in.ReadInt();
		if( sz > 0 )
		{
			searchedRooms= new ArrayList<RoomID>();
			for( int i = 0; i < sz; i++)
				searchedRooms.add( RoomID.valueOf( in.ReadString() ));
		}
	
		}catch(Exception ex)
		{
			Global.DPRINT(ex.toString());
		}
	}
	/*
	 * ITEM METHODS
	 */
	
	protected enum SumValueThroughItemsMethods
	{
		/**
		 * Each constant name must equal a method string passed to SumValueThroughItems, which
		 * converts the string with valueOf; a string with no constant throws
		 * IllegalArgumentException.
		 */
		GetStatBuff,
		GetPassiveHealthBuff,
		GetStartingManaBuff,
		GetMaxManaBuff,
		GetAttackBonus,
		GetWeaponCriticalBonus,
		GetShieldCriticalBonus,
		GetSpellResistanceBonus,
		GetSpellPenetrationBonus,
		GetBlockingEffectivenessBonus,
		GetDefenseBonus
		
	}
	
	/**
	 * Sums values from all equipped items
	*/
	protected static int SumValueThroughItems(ArrayList<GameObject> items, String method, Object... args)
	{
		// skip null and duplicate items
		ArrayList<EquippableItem> itemHash = new ArrayList<EquippableItem>();
		// Every element is cast to EquippableItem, so the list may hold nulls but no other item
		// type. The duplicate test uses contains, so an object listed twice, as a two-handed
		// weapon in both hands would be, adds its bonus once.
		for( GameObject i : items)
		{
			EquippableItem item = (EquippableItem)i;
			if( item != null && !itemHash.contains(item))
				itemHash.add( item);
		}
		
		// args[0] must be a BaseStat for GetStatBuff and a GemType for the two mana methods; the
		// other methods ignore args. Example: a helm with +2 and armour with +3 for
		// GetDefenseBonus add up to 5.
		int value =0;
		for( EquippableItem item : itemHash)
		{
			switch(SumValueThroughItemsMethods.valueOf(method))
			{
				case GetStatBuff:				value+= item.GetStatBuff( (BaseStat)args[0] ); 
												break;
				case GetPassiveHealthBuff: 		value+= item.GetPassiveHealthBuff(); 
												break;
				case GetStartingManaBuff: 		value+= item.GetStartingManaBuff( (	GemType)args[0] ); 
												break;
				case GetMaxManaBuff:			value+= item.GetMaxManaBuff( (GemType)args[0] ); 
												break;
				case GetAttackBonus:			value+= item.GetAttackBonus(); 
												break;
				case GetWeaponCriticalBonus:	value+= item.GetWeaponCriticalBonus(); 
												break;
				case GetShieldCriticalBonus:	value+= item.GetShieldCriticalBonus(); 
												break;
				case GetSpellResistanceBonus:	value+= item.GetSpellResistanceBonus(); 
												break;
				case GetSpellPenetrationBonus:	value+= item.GetSpellPenetrationBonus(); 
												break;
				case GetBlockingEffectivenessBonus:value+=item.GetBlockingEffectivenessBonus(); 
												break;
				case GetDefenseBonus:			value+= item.GetDefenseBonus(); 
												break;
			}
		}
		return value;
	}
	
	
	public void ApplyTraitsToHeroState(HeroState heroState, GameObject otherHero, Object heroID)
	{
	}
	
	/**
	 * Lists only filled slots, in helm, jewellery, armour, feet order; GetEquippedItems adds the
	 * hand slots after them.
	 */
	public ArrayList<GameObject> GetPassiveItems()
	{
		ArrayList<GameObject> items = new ArrayList<GameObject>();
		if( helmItem!=null)
			items.add( helmItem );
		if( jewelleryItem!=null)
			items.add( jewelleryItem );
		if( armourItem != null)
			items.add( armourItem );
		if( feetItem != null)
			items.add( feetItem );
		return items;
	}
	/**
	 * Unlike GetPassiveItems, keeps a fixed four-entry layout with null for empty slots, so
	 * callers can read each slot by position.
	 */
	public Item[] GetPassiveItemsInOrder()
	{
		return new Item[]{helmItem, jewelleryItem, armourItem, feetItem};
	}
	public ArrayList<GameObject> GetEquippedItems()
	{
		ArrayList<GameObject> items = GetPassiveItems();
		if( mainHandItem!= null)
			items.add( mainHandItem );
		// A two-handed weapon sits in both hand fields, so skipping the off hand in that case
		// lists it once. Example: with a two-handed staff the result is the passive items plus the
		// staff, not the staff twice.
		if ( offHandItem != null && (mainHandItem == null || !mainHandItem.IsTwoHanded()) )
			items.add( offHandItem );
		return items;
	}
	
	/**
	 * Passes the event to each filled slot in main hand, off hand, helm, armour, jewellery, feet
	 * order, with the same params and event data.
	 */
	public void ApplyItemMagicalEffects(String event, SpellParams params, Object... eventData)
	{
		if( mainHandItem != null)	mainHandItem.ApplyMagicalEffects(event, params, eventData);
		if( offHandItem	!= null)	offHandItem.ApplyMagicalEffects(event, params, eventData);
		if( helmItem	!= null)	helmItem.ApplyMagicalEffects(event, params, eventData);
		if( armourItem	!= null)	armourItem.ApplyMagicalEffects(event, params, eventData);
		if( jewelleryItem!= null)	jewelleryItem.ApplyMagicalEffects(event, params, eventData);
		if( feetItem	!= null )	feetItem.ApplyMagicalEffects(event, params, eventData);
	}
	
	
	/**
	 * Adds the item only if it is not already held, so equipping an item that is already in the
	 * inventory does not store it twice.
	 */
	public void AddAndEquipItem(Item item, String slot)
	{
		if(!inventory.contains(item))
			inventory.add(item);
		EquipItem(item, slot);
	}
	/**
	 * When slot is null or empty it is derived from the item: a two-hander goes to "bothHands",
	 * otherwise main hand before off hand, then helm, armour, feet and jewellery. Other slot names
	 * map to a field by appending "Item", so "helm" targets helmItem. The previous occupant is
	 * unequipped without a stat pass, and CalculateStats runs once at the end, even when no slot
	 * applied.
	 */
	public void EquipItem(Item newItem, String slot)
	{	
		if( slot == null || "".equals(slot) )
		{
			if( newItem.IsCarriedInHand())
			{
				if(newItem.IsTwoHanded())
					slot = "bothHands";
				else if(newItem.IsEquippableInMainHand())
					slot = "mainHand";
				else if(newItem.IsEquippableInOffHand())
					slot = "offHand";
			}
			else if ( newItem.IsHelm())
				slot = "helm";
			else if(newItem.IsArmour())
				slot = "armour";
			else if(newItem.IsShoes())
				slot = "feet";
			else if(newItem.IsJewellery())
				slot = "jewellery";
		}
		
		if( slot != null && !"".equals(slot))
		{
			// Both hand fields get the same object; the two UnequipItem calls first clear any
			// one-handers or an earlier two-hander, and the cast requires an EquippableItem.
			if(slot.equals("bothHands"))
			{
				//drop any currently equipped weapons
				UnequipItem(mainHandItem, true);
				UnequipItem(offHandItem, true);
				mainHandItem =(EquippableItem) newItem;
				offHandItem = (EquippableItem)newItem;
			}
			else
			{
				//check if there is an item equipped, remove it before equipping our new item
				Item existingItem = GetItemAttribute( String.format( "%sItem", slot) );
				UnequipItem(existingItem, true);
				SetItemAttribute( String.format( "%sItem", slot), (EquippableItem) newItem );	
			}
		}
		CalculateStats();
	}
	
	/**
	 * Matches the field name ignoring case; an unknown name changes nothing.
	 */
	private void SetItemAttribute(String attributeName, EquippableItem itemValue)
	{
		if( "mainHandItem".equalsIgnoreCase(attributeName))
			mainHandItem = itemValue;
		if( "offHandItem".equalsIgnoreCase(attributeName))
			offHandItem = itemValue;
		if( "helmItem".equalsIgnoreCase(attributeName))
			helmItem = itemValue;
		if( "armourItem".equalsIgnoreCase(attributeName))
			armourItem = itemValue;
		if( "jewelleryItem".equalsIgnoreCase(attributeName))
			jewelleryItem = itemValue;
		if( "feetItem".equalsIgnoreCase(attributeName))
			feetItem = itemValue;
	}



	/**
	 * Returns null for any name that is not one of the six slot fields.
	 */
	public Item GetItemAttribute(String attributeName)
	{
		Item ret=null;
	
		if( "mainHandItem".equalsIgnoreCase(attributeName))return mainHandItem;
		else if ( "offHandItem".equalsIgnoreCase(attributeName))return offHandItem;
		else if( "helmItem".equalsIgnoreCase(attributeName))return helmItem ;
		else if( "armourItem".equalsIgnoreCase(attributeName))return armourItem;
		else if( "jewelleryItem".equalsIgnoreCase(attributeName))return jewelleryItem;
		else if( "feetItem".equalsIgnoreCase(attributeName))return feetItem;
		return ret;
	}
	/**
	 * Compares by identity against every slot, so one call clears every slot holding this object,
	 * and a two-handed item in either hand also clears the other hand. Pass skipCalculateStats
	 * true when the caller recomputes stats itself, as EquipItem does. A null item does nothing,
	 * not even a stat pass.
	 */
	public void UnequipItem( Item item, boolean skipCalculateStats)
	{	
		if( item != null)
		{
			if( mainHandItem == item)
			{
				mainHandItem = null;
				if( item.IsTwoHanded())
					offHandItem = null;		
			}
			if( offHandItem == item)
			{
				offHandItem = null;
				if( item.IsTwoHanded())
					mainHandItem = null;
			}
			if( helmItem ==item)
				helmItem	 = null;
			if( armourItem ==item)
				armourItem = null;
			if( jewelleryItem ==item)
				jewelleryItem= null;
			if( feetItem ==item)
				feetItem = null;
			if( !skipCalculateStats )
				CalculateStats();
		}
	}
	
	public boolean IsItemEquipped( Item item)
	{
		// Reference comparison: an equal but distinct item object does not count as equipped.
		return (item == mainHandItem
			|| item == offHandItem
			|| item == helmItem
			|| item == armourItem
			|| item == jewelleryItem
			|| item == feetItem);
	}
	
	/**
	 *  trade item methods
	 */

	public int GetCommodityAmount(String resource)
	{
		// Sums stack sizes over every trade pile whose resource matches, ignoring case. Example:
		// wood piles of 8 and 5 give 13.
		int value = 0;
		for(Item item : inventory)
		{
			if( item == null)
				continue;
			if( item.IsTrade()== false)
				continue;
			if( ((TradeItem)item).resource.equalsIgnoreCase( resource) )
				value += ((TradeItem)item).stacksize;
		}
		return value;
	}
	
	//	removes up to desired quantity
	public void RemoveCommodity( String resource, int quantity)
	{
		// Takes from piles in inventory order until the quantity is met. Emptied piles are
		// collected and removed after the loop, because removing inside the for-each would throw
		// ConcurrentModificationException. Example: with piles of 8 and 5, removing 10 drops the
		// first pile and leaves 3 in the second. Asking for more than is held removes every pile
		// without error; here resource names match with case.
		int numRemaining = quantity;
		ArrayList<Item> removeQue = new ArrayList<Item>();
		
		for(Item item : inventory)
		{
			if(item == null)
				continue;
			if(item.IsTrade() == false)
				continue;
			if( ((TradeItem)item).resource.equals(resource) == false)
				continue;
			
			int sizeLeft = ((TradeItem)item).stacksize;
			int removeCount = Math.min( sizeLeft, numRemaining);
			if( (sizeLeft - removeCount) == 0)
				removeQue.add(item);
			else
				((TradeItem)item).stacksize = sizeLeft - removeCount;
			numRemaining -= removeCount;
		}
		//process remove queue
	 	for( Item i : removeQue)
	 		inventory.remove(i);
	}
	
	//    stackables go into appropriate piles in inventory
	public void AddCommodityItem( TradeItem commodity)
	{
		// The incoming item is only read: its count is merged into piles by AddCommodity, and the
		// item itself is not put in the inventory.
		AddCommodity( commodity.resource, commodity.stacksize);
	}
	
	/**
	 * First fills existing piles of the resource up to TradeItem.MAX_STACK_SIZE, then puts what is
	 * left into at most one new pile, itself capped at that maximum, and returns the amount that
	 * did not fit. Example with a maximum of 10: adding 15 wood to a pile of 7 fills it to 10,
	 * leaves 12, starts a new pile of 10 and returns 2.
	 */
	public int AddCommodity( String resource, int amount) 
	{
		int numRemaining = amount;
		
		int stackMax = TradeItem.MAX_STACK_SIZE;
		
		//add stack to existing piles
		for(Item item : inventory)
		{
			if( item.IsTrade() == false)
				continue;
			
			TradeItem trade = (TradeItem) item;
			if( trade.resource.equals(resource) == false )
				continue;
			
			if(trade.stacksize < stackMax)
			{
				int sizeBefore = trade.stacksize;
				trade.stacksize  = Math.min(sizeBefore + numRemaining, stackMax);
				// Whatever did not fit in this pile carries on to the next matching pile.
				numRemaining = Math.max(sizeBefore + numRemaining - trade.stacksize, 0);
			}
		}
		
		//the rest goes into a new pile
		if( numRemaining > 0)
		{
			// The new pile is built through GameObjectManager and attached as a child as well as
			// stored in the inventory.
			TradeItem tradeItem = (TradeItem)GameObjectManager.Construct(GameObjectType.ITTR);
			int addCount = Math.min(numRemaining, stackMax);
			tradeItem.SetResource( resource );
			tradeItem.stacksize = addCount;
			inventory.add( tradeItem );
			AddChild(tradeItem);
			numRemaining -=addCount;
		}
		
		//return amount that could not be added
		return numRemaining;
	}

	/**
	 * Container methods
	 */
	@Override
	public boolean AddItem(Item item)
	{
		// Trade items never take an entry of their own: their count is merged into piles and the
		// incoming object is destroyed. Other items are refused with an inventory-full message
		// when one more would not fit; otherwise they are stored, made children and auto-equipped
		// into an empty slot if the class allows.
		if( item.IsTrade())
		{
			AddCommodityItem((TradeItem)item);
			
			// The stack now lives in this hero's piles, so the incoming object is destroyed.
			GameObjectManager.Destroy(item);
		}
		else
		{
			if( AddItemWouldExceedCapLimit() )
			{
				cMessageMenu.OpenMessageMenu( "[INV_FULL]", "[INV_FULL_MESSAGE]");
				return false;
			}
			else
			{
				inventory.add(item);
				AddChild(item);
				AutoEquipItem(item);
			}
		}
		return true;
	}
	
	@Override
	public Item RemoveItem(Item item)
	{
		// Unequips first without a stat pass, then removes the item from the inventory and from
		// this object's children, returning it for the caller to place elsewhere.
		UnequipItem(item, true);
		int index = inventory.indexOf(item);
		if( index >= 0)
			inventory.remove(index);
		RemoveChild(item);
		return item;
	}
	
	public int GetMaxInvItems()
	{
		return MAX_INV_ITEMS;
	}
	
	@Override
	public ArrayList<Item> GetInventory()
	{
		return inventory;
	}
	
	/**
	 * Counts only non-trade items; trade piles are left out of this count but still count in the
	 * cap check.
	 */
	public int GetNumberOfItems()
	{
		int count = 0;
		for(Item item : inventory)
		{
			if( !item.IsTrade() )
				count++;
		}
		return count;
	}
	
	public int GetMaxResources()
	{
		return 10;
	}
	
	/**
	 * Reserves one inventory entry for each resource kind (leather, wood, metal and every
	 * catalyst) not yet held, since such a kind would need a new pile later. The test is current
	 * entries plus reserved entries plus num_to_add against MAX_INV_ITEMS. Example with seven
	 * catalysts: ten kinds, two of them held, leaves eight reserved, and 20 entries + 8 + 1 = 29
	 * stays within 34, so the result is false.
	 */
	public boolean AddItemWouldExceedCapLimit(int num_to_add)
	{
		Global.WRITELINE("[Hero:AddItemWouldExceedCapLimit] num_to_add = %s",num_to_add);
		//get the totals
		int current_size  = inventory.size();

		
		ArrayList<String> current_resources = new ArrayList<String>();
		
		//add catalysts
		for(String s : ItemConfiguration.CATALYST_ITEMS)	current_resources.add(s);

		//prepend the three other main resources
		current_resources.add(0, "metal");
		current_resources.add(0, "wood");
		current_resources.add(0, "leather");

		//check each held item
		for(Item item : inventory)
		{
			if(item instanceof TradeItem)
			{
				//remove any resources already held
				String resource = ((TradeItem)item).resource;
				for( String rs: current_resources)
				{
					// The removal from the list being iterated is followed at once by break, so
					// the for-each never steps over the changed list. A second pile of a kind
					// already matched finds no entry and removes nothing.
					if( resource.equals(rs) == false ) continue;
					current_resources.remove( rs);
					Global.WRITELINE("Matched, removing, #commodities is now %s",current_resources.size());
					break;
				}
			}
			
			// Once every kind is held nothing more can be reserved, so the scan stops early.
			if (current_resources.size() == 0)
			{
				Global.WRITELINE("#commodities is now %s, exiting loop",current_resources.size());
				break;
			}
		}

		boolean ret;
		//get the number of commodities remaining
		int num_commodities = current_resources.size();
		if ((current_size + num_commodities + num_to_add) > MAX_INV_ITEMS) ret=true;
		else ret=false;
		Global.WRITELINE("current_size(%s) + num_commodities(%s) + num_to_add(%s) > %s:%s",  current_size,num_commodities,num_to_add, MAX_INV_ITEMS, ret);
		return ret;
	}
	
	public boolean AddItemWouldExceedCapLimit()
	{
		return AddItemWouldExceedCapLimit(1);
	}
	
	/**
	 * Equips only into empty slots and never replaces what is worn. A two-hander needs both hands
	 * free, and an item that fits the main hand is tried only there, even when the main hand is
	 * taken and the off hand is free. Class restrictions are checked first.
	 */
	public void AutoEquipItem(Item item)
	{
		if( this.CanEquipItem(item) == false)
			return;
		
		if(item.IsCarriedInHand())
		{
			//check 2 handers
			if( item.IsTwoHanded())
			{
				if(mainHandItem == null && offHandItem == null)
					EquipItem(item, "bothHands");	
			}
			else if( item.IsEquippableInMainHand() )
			{
				if( mainHandItem == null)
					EquipItem(item, "mainHand");
			}
			else if( item.IsEquippableInOffHand())
			{
				if( offHandItem == null )
					EquipItem(item, "offHand");
			}
		}
		else if ( item.IsHelm() )
		{
			if(helmItem == null)
				EquipItem(item, "helm");
		}
		else if( item.IsArmour() )
		{
			if( armourItem == null)
				EquipItem(item, "armour");
		}
		else if ( item.IsShoes() )
		{
			if(feetItem == null)
				EquipItem( item, "feet");
		}
		else if ( item.IsJewellery() )
		{
			if( jewelleryItem == null)
				EquipItem(item, "jewellery");
		}
			
	}
	
	public boolean CanEquipItem(Item item)
	{
		if( item == null) return false;
		return item.CanClassEquip(class_);
	}
	
	/**
	 * The container shares the item objects with the hero's inventory, so a change to an item
	 * shows on both sides.
	 */
	public Container ToContainer()
	{
		Container container = (Container)GameObjectManager.Construct(GameObjectType.LOOT);
		COPY_COLLECTION(this, container);
		return container;
	}
	
	/**
	 * Map code
	 *
	 */
	public boolean CanDetectHiddenNode(String hiddenNodeID){ return true; }
	/**
	 * Ignores the ID and returns a constant, as do the other detection checks next to it.
	 */
	public boolean CanDetectHiddenEncounter(String hiddenEncounterID){ return false; }
	public boolean IsHiddenTrapDetected(String hiddenTrapID){ return true; }
	/**
	 * Example: class "mage" and sex "F" give the sprite name "mageF" and the icon
	 * "img_mini_icon_mageF".
	 */
	public String GetMapSprite(){ return String.format("%s%s", class_, sex); }
	public String GetMinimapIcon(){ return String.format("img_mini_icon_%s%s", class_, sex); }
	
	public boolean IsNodeVisible(RoomID nodeID)
	{
		return !lockedNodes.contains(nodeID);
	}
	public void SetNodeVisible(RoomID nodeID)
	{
		lockedNodes.remove( nodeID);
	}
	
	//is a treasure already looted
	public boolean IsTreasureLooted(RoomID treasureID)
	{
		return lootedTreasures.contains(treasureID);
	}
	
	/**
	 * Each Set... method in this block adds an ID only if it is absent, so these lists act as sets
	 * and repeated calls do not grow them.
	 */
	public void SetTreasureLooted(RoomID treasureID)
	{
		if( !IsTreasureLooted(treasureID) )
			lootedTreasures.add( treasureID);
	}
	
	public String GetCurrentLocationLevelName(){ return LocationHelpers.LocationLevelName.get(currentLocation); }
	public RoomID GetCurrentNode(){ return currentNode; }
	public RoomID GetCurrentRoom(){ return currentLocation; }
	
	//---------------------------------------------------
	

	public boolean IsTrapDetected(RoomID trapID)
	{
		return detectedTraps.contains(trapID);
	}
	
	public void SetTrapDetected(RoomID trapID)
	{
		if( !IsTrapDetected(trapID) )
			detectedTraps.add( trapID );
	}
	
	public boolean IsTrapDisarmed(RoomID trapID)
	{
		return disarmedTraps.contains(trapID);
	}
	
	public void SetTrapDisarmed(RoomID trapID)
	{
		if( !IsTrapDisarmed(trapID) )
			disarmedTraps.add( trapID);
	}
	
	public boolean IsDoorUnlocked(String doorID)
	{
		return doorsUnlocked.contains(doorID);
	}
	public void SetDoorUnlocked(String doorID)
	{
		if( !IsDoorUnlocked(doorID) )
			doorsUnlocked.add( doorID );
	}
	
	public boolean IsEncounterDefeated(int encounterID)
	{
		return clearedEncounters.contains(encounterID);
	}
	
	public void OnEncounterDefeated(int encounterID)
	{
		if( !IsEncounterDefeated(encounterID) )
			clearedEncounters.add( encounterID );
	}
	
	public boolean HasVisitedRoom(RoomID roomID)
	{
		return visitedRooms.contains(roomID);
	}
	
	public void SetRoomVisited(RoomID roomID)
	{
		if( !HasVisitedRoom(roomID) )
		{
			visitedRooms.add( roomID );
			// Progress is the number of distinct rooms visited, cast to short; only a first visit
			// triggers an update.
			Achievement.SetAchievementProgress("TOURIST", 0, (short)visitedRooms.size());
		}
	}
	
	public boolean HasSearchedRoom(RoomID roomID)
	{
		return searchedRooms.contains( roomID );
	}
	
	public void SetRoomSearched(RoomID roomID)
	{
		if( !HasSearchedRoom( roomID) )
			searchedRooms.add( roomID);
	}
	
	/**
	 * Only BASH, KNOCK and PICK are counted; other labels are ignored.
	 */
	public void SetMinigamePlayed(SCREENS.MenuLabel label)
	{
		if( label == SCREENS.MenuLabel.BASH)
			bashGameCount++;
		if( label == SCREENS.MenuLabel.KNOCK)
			knockGameCount++;
		if( label == SCREENS.MenuLabel.PICK)
			pickGameCount++;
	}
	
	//---------------
	
	//    calc the attributes
	public void CalculateStats(HeroDef base, ClassStat classStats, Integer intLevel )
	{
	
		// Null arguments fall back to the definition looked up as "Hero.<class>", the class bonus
		// table and the current level. Base stats are computed before derived ones because the
		// derived pass reads the new points and ranks.
		if (base == null) base = (HeroDef)Global.require( String.format("Hero.%s", class_));
		if (classStats == null) classStats = StatsConstants.ClassBonusTable( class_);
		if(intLevel==null) intLevel=level;
		
		CalculateStatsBase(classStats, intLevel);
		CalculateStatsDerived(base, intLevel);
	}
	/**
	 * The same two passes with the hero's own class and level; here the base definition comes from
	 * Heroes.Get.
	 */
	public void CalculateStats()
	{
		CalculateStatsBase(StatsConstants.ClassBonusTable( class_), level);
		CalculateStatsDerived( Heroes.Get(class_), level);
	}
	
	/**
	 * Uses the level argument, not the field. For each base stat: own points + class start +
	 * per-interval gain × floor(level / levelBonusInterval) + item buffs. Example with start 10,
	 * gain 1, interval 5, own 2 and items 3 at level 12: 2 + 10 + 1×2 + 3 = 17 points, with
	 * modified set to 3.
	 */
	public void CalculateStatsBase(ClassStat classStats, int level)
	{
		for(Stat statEntry: stats.Base.values() )
		{
			BaseStat e = statEntry.name;
			int baseValue = GetIntStat(e);
			int classBaseValue = classStats.Start.get(e);
			// The floor means gains arrive only at whole intervals; with an interval of 5, level 9
			// counts one interval and level 10 counts two.
			baseValue += classBaseValue + (int)(classStats.PerLevelInterval.get(e) * (Math.floor((float)level / StatsConstants.levelBonusInterval)));
			
			int itemBaseValue = SumValueThroughItems(GetEquippedItems(), "GetStatBuff", e);
			stats.Base.get(e).points = baseValue + itemBaseValue;
			
			// modified records only the item contribution, and 0 when items add nothing.
			if( itemBaseValue != 0 )
				stats.Base.get(e).modified = itemBaseValue; 
			else stats.Base.get(e).modified = 0;
			// The rank is refreshed at once, so the derived pass sees rank and points from the
			// same calculation.
			CalculateStatsBaseRank(e);
		}
	}
	
	public void CalculateStatsBaseRank(BaseStat e)
	{
		StatRanking	 statRanking = GetStatPointsRanking(stats.Base.get(e).points);
		stats.Base.get(e).rank = statRanking.rank;
		stats.Base.get(e).rankName = statRanking.name;
		
	}
	
	public void CalculateStatsDerived()
	{
		CalculateStatsDerived( Heroes.Get(class_), level);
	}
	
	public void CalculateStatsDerived(HeroDef base)
	{
		CalculateStatsDerived(base, level);
	}
	
	/**
	 * Each derived value is overwritten rather than added to, so running the pass twice gives the
	 * same result. Health, mana and match bonuses read ranks set by the base pass, so
	 * CalculateStatsBase must run first.
	 */
	public void CalculateStatsDerived(HeroDef base, int level)
	{
		CalculateStatsHealth(base, level);
		CalculateStatsMana(base);
		CalculateStatsMatchBonus();
		CalculateStatsCriticals();
		
		// Weapon bonus, health, mana and match scores use ranks, while resist, penetration,
		// criticals, defence and minigame turns use raw points.
		stats.Derived.WeaponBonus = GetStatRankBonus( StatsConstants.StatBonus.weaponDamage);
		stats.Derived.SpellResist = GetStatPointBonus( StatsConstants.StatBonus.spellResist)
									+ SumValueThroughItems( GetEquippedItems(), "GetSpellResistanceBonus" );
		stats.Derived.SpellPenetration = GetStatPointBonus( StatsConstants.StatBonus.spellPenetration )
									+ SumValueThroughItems( GetEquippedItems(), "GetSpellPenetrationBonus" );
		
		CalculateStatDefenceDerived();
		stats.Derived.BlockingEffectiveness = StatsConstants.blockingEffectivenessBase
				+ SumValueThroughItems(GetEquippedItems(), "GetBlockingEffectivenessBonus");
		
		CalculateStatsMinigameBonusTurns();
	}
	
	/**
	 * Stores the defence in the derived stats and also returns it, so a caller can use it without
	 * a second lookup.
	 */
	public int CalculateStatDefenceDerived()
	{
		int defence = GetStatPointBonus( StatsConstants.StatBonus.defenseRating )
				+ SumValueThroughItems( GetEquippedItems(), "GetDefenseBonus" );
		stats.Derived.DefenseRating = defence;
		return defence;
	}
	
	// getter for the hero's own base stat values
	public int GetIntStat( BaseStat stat)
	{
		int ret;
		
		switch(stat)
		{
			case Strength:		ret= strength; break;
			case Agility:		ret= agility; break;
			case Stamina:		ret= stamina; break;
			case Intelligence:	ret= intelligence; break;
			case Morale:		ret= morale; break;
			// Any other stat reads as 0, and SetIntStat ignores it.
			default:			ret= 0; break;
		}
		return ret;
		
	}
	
	public void SetIntStat( BaseStat stat, int value)
	{
		switch(stat)
		{
			case Strength: strength = value;  break;
			case Agility: agility = value;  break;
			case Stamina: stamina = value; break;
			case Intelligence: intelligence =value;  break;
			case Morale: morale = value;  break;
			default: break;
		}
	}
	
	public void PrepDataBlobOverAll(String heroClass, int heroXp, int heroGold)
	{
	}
	
	public void CalculateStatsHealth(HeroDef base, int level)
	{
		// Maximum = start health + (per-level hit points + health rank bonus) × level + item
		// health, truncated to int. Example: 50 start, 5 per level, rank bonus 2, level 10 and
		// items 15 give 50 + 70 + 15 = 135.
		stats.Derived.Maximum = (int)(base.startData.health
				+ (base.hitPointsPerLevel + GetStatRankBonus( StatsConstants.StatBonus.healthPerLevel )) * level
				+ SumValueThroughItems( GetEquippedItems(), "GetPassiveHealthBuff" ));
		stats.Derived.Wounds = wounds;
	}
	
	public void CalculateStatsMana(HeroDef base)
	{
		// Starting mana per gem comes only from the rank bonus and items. Maximum mana also adds
		// the class start maximum and the Intelligence rank, so a rank-3 Intelligence adds 3 to
		// every gem's maximum.
		for(GemType e : stats.Derived.ManaStart)
		{
			stats.Derived.ManaStart.put(e, GetStatRankBonus( StatsConstants.ManaStart(e))
					+ SumValueThroughItems( GetEquippedItems(), "GetStartingManaBuff", e) );
		}
		for(GemType e : stats.Derived.ManaMaximum)
		{
			stats.Derived.ManaMaximum.put(e, base.startData.maxMana.get(e) + GetStatRankBonus( StatsConstants.ManaMaximum(e))
					+ stats.Base.get( BaseStat.Intelligence).rank
					+ SumValueThroughItems( GetEquippedItems(), "GetMaxManaBuff", e));
		}
	}
	
	 public void CalculateStatsMatchBonus()
	 {
		 // Every gem gets its rank-based score first; the item attack bonus is then added to Skull
		 // and Skull5 only, and GetAttack later reads the Skull value.
		 for(GemType e : stats.Derived.MatchBonus)
		{
			stats.Derived.MatchBonus.put(e, GetStatRankBonus(StatsConstants.MatchScore(e)));
		}
		int equipBonus = SumValueThroughItems( GetEquippedItems(), "GetAttackBonus" );
		stats.Derived.MatchBonus.put(GemType.Skull, stats.Derived.MatchBonus.get(GemType.Skull)+equipBonus);
		stats.Derived.MatchBonus.put(GemType.Skull5, stats.Derived.MatchBonus.get(GemType.Skull5)+equipBonus);
	 }
	
	/**
	 * Both chances are point-based bonuses plus the matching item bonuses summed over equipped
	 * items.
	 */
	public void CalculateStatsCriticals()
	{
		stats.Derived.WeaponCritical = GetStatPointBonus( StatsConstants.StatBonus.weaponCritical )
				+ SumValueThroughItems( GetEquippedItems(), "GetWeaponCriticalBonus");
		stats.Derived.ShieldCritical = GetStatPointBonus( StatsConstants.StatBonus.shieldCritical)
				+ SumValueThroughItems( GetEquippedItems(), "GetShieldCriticalBonus");
	}

	public int GetWeaponCriticalChance()
	{ return stats.Derived.WeaponCritical; }
	public int GetShieldCriticalChance()
	{ return stats.Derived.ShieldCritical; }
	public int GetSpellResistChance()
	{ return stats.Derived.SpellResist; }
	public int GetSpellPenetration()
	{ return stats.Derived.SpellPenetration; }
	
	public void CalculateStatsMinigameBonusTurns()
	{
		stats.Derived.MinigameBonusTurns = GetStatPointBonus( StatsConstants.StatBonus.minigameBonusTurns );
	}
	public int GetMinigameBonusTurns()
	{
		return stats.Derived.MinigameBonusTurns;
	}
	
	public ToolTipInfo GetToolTipFormatAndData()
	{
		return Heroes.GetToolTipFormatAndData( GetName(), level, GetDescriptionTag() );
	}
	
	public ToolTipInfo GetStealthToolTipFormatAndData(ToolTipInfo data)
	{
		return Heroes.GetStealthToolTipFormatAndData( data );
	}

	/**
	 * Attack is the Skull match bonus, which already includes item attack bonuses.
	 */
	public int GetAttack()   { return stats.Derived.MatchBonus.get(GemType.Skull);}
	
	public int GetDefence()
	{ return stats.Derived.DefenseRating; }
	
	public float GetBlockingEffectiveness()
	{ return stats.Derived.BlockingEffectiveness;}
	
	/**
	 * A definition with a texttag overrides name with the translated "[<tag>_NAME]" text.
	 */
	public String GetName()
	{
		if(def!= null && def.texttag!=null)
			return cTextSystem.translate_text( String.format("[%s_NAME]", def.texttag));
		return name;
	}
	public String GetClassForStats()
	{
		return class_.toUpperCase();
	}
	
 	/**
 	 * Example: a hero of class "mage" without a def yields "[MAGE_DESC]"; a def with a texttag
 	 * yields "[<tag>_LONG]" instead.
 	 */
 	public String GetDescriptionTag()
	{
		if( def!= null && def.texttag!= null )
			return String.format("[%s_LONG]", def.texttag);
		return String.format("[%s_DESC]", class_.toUpperCase());
	}
	public Stat GetStat( BaseStat stat)
	{
		return stats.Base.get(stat);
	}
	
	/**
	 * Positions after the last active spell stay null, so callers must allow for null entries.
	 */
	public String[] GetSpells()
	{
		String[] spells = new String[Heroes.MAX_SPELLS];
		int n = 0;
		Iterator<String> it = activeSpells.iterator();
		while( it.hasNext() )
		{
			spells[n] = it.next();
			n++;
		}
		return spells;
	}
	
	public int GetWounds()
	{ return stats.Derived.Wounds; }
	
	public int GetMaxHealth()
	{ return stats.Derived.Maximum;}
	
	/**
	 * Wounds are the copy made at the last stat pass, so the result only reflects a change to
	 * wounds after CalculateStats has run again.
	 */
	public int GetHealth()
	{ return stats.Derived.Maximum - stats.Derived.Wounds; }
	
	public int GetMaxMana(GemType type)
	{ return stats.Derived.ManaMaximum.get(type); }
	
	public int GetWeaponBonusDamage()
	{ return stats.Derived.WeaponBonus;}
	
	/**
	 * Weighted sum over the given stats of the named Stat property ("points" or "rank"),
	 * accumulated as float and truncated once at the end. Example: points 17 weighted 0.5 plus
	 * points 10 weighted 0.25 give 8.5 + 2.5 = 11.
	 */
	public int GetStatBonus( PointValue[] pointValues, String descriptor)
	{
		float ret= 0f;
		for(PointValue pv : pointValues)
		{
			Stat stat = stats.Base.get(pv.type);
			ret += (stat.get(descriptor) * pv.value);
		}
		return (int)ret;
	}
	
	public int GetStatPointBonus( PointValue[] pointValues)
	{
		return GetStatBonus( pointValues, "points" );
	}
 	
	public int GetStatRankBonus( PointValue[] pointValues)
	{
		return GetStatBonus( pointValues, "rank");
	}
	
	/**
	 * Picks the rank whose max_points is the smallest value still at or above points. Map
	 * iteration order therefore does not matter. The returned rank is the map key minus one.
	 * Example: max_points 10, 20, 30 under keys 1, 2, 3 and points 15 give rank 1. If no
	 * max_points reaches points, the result stays rank 0 with the key-1 name. Key 1 must
	 * exist.
	 */
	public StatRanking GetStatPointsRanking(int points)
	{
		StatRanking sr = new StatRanking(0,null);
		sr.rank = 0;
		sr.name = StatsConstants.Ranks.get(1).name;
		
		int max_points= StatsConstants.Ranks.get(1).max_points;
		

		for ( Map.Entry<Integer,Rank> e: StatsConstants.Ranks.entrySet())
		{	
			// The second test accepts a candidate if the current bound is too small to hold
			// points, or if the candidate is a tighter bound than the current one.
			if ( points <= e.getValue().max_points &&
				  ( max_points < points || max_points > e.getValue().max_points ) )
			{
				sr.rank= e.getKey()-1;
				sr.name= e.getValue().name;
				max_points = e.getValue().max_points;
			}
		}
		return sr;
	}
	
	/**
	 * Each portrait getter derives its asset name from the same base: "_WM" for the world map,
	 * "_VS" for battles, "_M" for conversations, and the bare name for small portraits.
	 */
	public String GetWorldMapPortrait()
	{
		return portrait + "_WM";
	}
	public String GetBigPortrait(){ return String.format("%s_VS", portrait);}
	public String GetConversationPortrait(){ return String.format("%s_M", portrait);}
	public String GetSmallPortrait(){ return portrait;}
	
	public String GetGenderForConversation(){ return sex.equals("M")?"male":"female";}
	
	public int GetGameDifficulty(){ return difficulty;}
	public void SetGameDifficulty(int difficulty){ this.difficulty =  difficulty;}       
	public HeroStatsVariable GetInvariantStats() { return stats; }
	
	public boolean GetRequireSave(){ return requireSave; }
	/**
	 * false clears the flag at once. true either flags a save for later while the world map is
	 * open or, away from the map, opens the save menu right away without setting the flag.
	 */
	public void SetRequireSave( boolean enabled)
	{
		if( !enabled)
			requireSave = false;
		else
		{
			if( Global.IsOpen(SCREENS.MenuLabel.WORLDMAP) )
				requireSave = true;
			else
				SCREENS.SaveMenu().Display(null);
		}
	}
	
	/**
	 * rebuildTutorialFlags holds two decimal digits. The ones digit is the rebuild tutorial flag and the tens
	 * digit is the rebuild unlock tutorial flag, and 0 means seen. Example: 11 means neither seen;
	 * SetRebuildTutorialSeen makes it 10, and then SetRebuildUnlockTutorialSeen makes it 0. Values
	 * must stay within 0..99, or "%02d" yields other than two digits.
	 */
	public boolean GetRebuildTutorialSeen()
	{
		return String.format("%02d", rebuildTutorialFlags).charAt(1) == '0';
	}
	
	public boolean GetRebuildUnlockTutorialSeen()
	{
		return String.format("%02d", rebuildTutorialFlags).charAt(0) == '0';
	}
	
	public void SetRebuildTutorialSeen()
	{
		// Keeps the tens digit and zeroes the ones: 11 becomes "1" + "0" = 10, and 1 becomes "0" +
		// "0" = 0.
		rebuildTutorialFlags = Integer.parseInt( String.format("%s0", String.format("%02d", rebuildTutorialFlags).charAt(0)) );
	}
	
	public void SetRebuildUnlockTutorialSeen()
	{
		// Zeroes the tens digit and keeps the ones: 11 becomes "01" = 1, and 10 becomes "00" = 0.
		rebuildTutorialFlags = Integer.parseInt( String.format("0%s", String.format("%02d", rebuildTutorialFlags).charAt(1)) );
	}
	
	/**
	 * Gold grows in bands of ten levels, with band = floor((level-1)/10). Bosses draw between
	 * 150×(band+1) and 450×(band+1), ordinary monsters between max(band×50, 1) and 50×(band+1),
	 * and the level is added on top. Example: level 25 is band 2, so a boss draws between 450 and
	 * 1350 and an ordinary monster between 100 and 150, plus 25.
	 */
	public int GetEnemyGold()
	{
		if( def == null || !def.gold)
			return 0;
		//scale of gold depends on the level
		int gold=0;
		int mapLevelGold=(int)Math.floor((level-1) / 10.0f);
		int minGold = 0, maxGold = 0;
		if( def.boss)
		{
			//boss monster
			minGold = 150 + mapLevelGold * 150;
			maxGold = 450 + mapLevelGold * 450;
		}
		else
		{
			//normal mobs
			minGold = Math.max(mapLevelGold * 50, 1);
			maxGold = 50 + mapLevelGold * 50;
		}
		gold = level+Global.Random( minGold, maxGold);
		return gold;
	}

	/**
	 * Finds the level a whose band, from threshold a up to but not including threshold a+1,
	 * contains xp, and reports progress through it in whole percent, rounded down. Example: 600 xp
	 * lies in level 2's band 500 to 1500, giving 100×100/1000 = 10 percent, previous level 2 at
	 * 500, next level 3 at 1500. At or beyond the last threshold the loop ends at the last index,
	 * and 100 percent with next level 0 is returned.
	 */
	public XPData GetExperienceData()
	{
		int a;
		for(a = 0; a < HeroLevelThresholds.length-1; a++)
		{
			if ( xp < HeroLevelThresholds[a+1] &&
				 xp >= HeroLevelThresholds[a]
				   )
			{
				return new XPData(xp,
						((xp-HeroLevelThresholds[a]) *
						 100 / (HeroLevelThresholds[a+1] -
						 HeroLevelThresholds[a])),
						 a,
						 HeroLevelThresholds[a],
						 a+1,
						 HeroLevelThresholds[a+1]
				);
			}
		}
		//beyond the last threshold
		return new XPData(xp, 100, a, HeroLevelThresholds[a], 0, 0);
	}
	
	/**
	 * Result holder for GetExperienceData; next_lvl and next_lvl_xp are 0 once the top threshold
	 * is passed.
	 */
	public static class XPData
	{
		public int curr_xp;
		public int percent_progress;
		public int prev_lvl;
		public int prev_lvl_xp;
		public int next_lvl;
		public int next_lvl_xp;
		
		public XPData(int curr_xp, int percent_progress, int prev_lvl, int prev_lvl_xp, int next_lvl, int next_lvl_xp)
		{
			this.curr_xp 		   = curr_xp;
			this.percent_progress  = percent_progress;
			this.prev_lvl		   = prev_lvl;
			this.prev_lvl_xp	   = prev_lvl_xp;
			this.next_lvl		   = next_lvl;
			this.next_lvl_xp	   = next_lvl_xp;
		} 
	}
	
	/**
	 * Returns the highest level whose threshold is at or below experience. Example: 600 stops at
	 * level 2 because 600 < 1500; 0 gives 1; 611500 or more gives 50.
	 */
	public int GetLevelFromExperience( int experience)
	{
		int level = 0;
		for(level = 0; level+1 < HeroLevelThresholds.length; level++)
		{
			if (experience < HeroLevelThresholds[level+1] )
				break;
		}
		return level;
	}
	
	
	/*
	 * Events
	 */
	public void AwardGold( int gold)
	{
		// Reports the gain to the leaderboard and to the per-class and overall statistics before
		// adding it; the class key is the upper-cased class name.
		Leaderboards.getInstance().UpdateGoldGained(GetClassForStats(), gold);
		Stats.AdjustSPStat( GetClassForStats(), "GOLD", gold);
		Stats.AdjustSPStat( "OVERALL", "GOLD", gold);
		this.gold += gold;
	}
	
	public void AwardExperience( int intXP)
	{
		// After xp is added, one level-up message is queued for each level gained, each holding
		// its own level number. Example: going from level 3 to 5 queues messages for 4 and then 5.
		// The level field is then set from the new total and the stats are recomputed for it.
		Leaderboards.getInstance().UpdateXPGained(GetClassForStats(), intXP);
		Stats.AdjustSPStat( GetClassForStats(), "XP", intXP);
		Stats.AdjustSPStat( "OVERALL", "XP", intXP);
		xp += intXP;
		
		int level = GetLevelFromExperience( xp );
		int tempLevel = this.level;
		while( tempLevel < level )
		{
			tempLevel++;
			// A final copy is needed because the anonymous action captures the value while
			// tempLevel keeps changing, giving each message its own level.
			final int currLevel = tempLevel;
			final Hero h = this;

			MessageAction       call = new MessageAction() {
				@Override
				public void invoke(Object... data) {
					SCREENS.LevelUpMenu().Open();
					SCREENS.LevelUpMenu().SetLevelGainData(h, currLevel);
				}
			};
			PushQuestFeedback(new QuestMessage(true, "[LEVELUP_HEAD]", null, "gain", null, -1, call));
		}
		this.level = level;

		PuzzleQuest2.logLevel(class_,""+ this.level);

		CalculateStats();// update calculated stats with new level
		
		// The award fires whenever the computed level is exactly 50, which is also the highest
		// level GetLevelFromExperience returns.
		if( level== 50)
			Achievement.AwardAchievement("MAXEDOUT");
		
		// The world map's level text and xp bar are refreshed only when the map is open.
		if( Global.IsOpen(SCREENS.MenuLabel.WORLDMAP) )
		{
			Menu.set_text(  SCREENS.WorldMapMenu(), "str_level", ""+this.level);
			XPData xpData = GetExperienceData();
			Menu.set_progress(  SCREENS.WorldMapMenu(), "prog_xp", xpData.percent_progress);
		}
	}
	
	 
	//----------------------------------------
	public void ClearAllShopSessionData()
	{
		if( sessionData.shops != null)
			sessionData.shops.clear();
	}
	
	
	/**
	 * Returns null when the room has no stored stock.
	 */
	public ArrayList<ItemDef> GetShopSessionData( RoomID roomID)
	{
		ArrayList<ItemDef> a=null;
		if ( sessionData.shops.containsKey(roomID))
			a=sessionData.shops.get(roomID);
		
		return a;
	}
	
	public void ResetShopSessionData( RoomID roomID)
	{
		sessionData.shops.remove(roomID);
	}
	
	/**
	 * Turns each item into a light definition: trade items keep resource and stack size,
	 * equippables keep base type, race and rarity as text, and any other item is dropped. The
	 * room's previous entry is replaced.
	 */
	public void SetShopSessionData( RoomID roomID, ArrayList<Item> items)
	{
		ResetShopSessionData(roomID);
		ArrayList<ItemDef> mi = new ArrayList<Hero.ItemDef>();
		for(Item item : items)
		{
			if(item.IsTrade())
				mi.add( new TradeItemDef("trade", ((TradeItem)item).resource, ((TradeItem)item).stacksize) );
			else if(item.IsEquippable() ){
				mi.add( new EquipItemDef("equip", ((EquippableItem)item).GetBaseType().toString(), ((EquippableItem)item).GetRace().toString(), ((EquippableItem)item).GetRarity().toString() ));
			}
		}
		if( !sessionData.shops.containsKey(roomID) )
			sessionData.shops.put(roomID, null);

		sessionData.shops.put(roomID, mi);
	}
	//------------------------------------

	public EncounterDef GetRandomEncounterSessionData(RoomID roomID)
	{
		// The entry is created on first request, so the result is never null and later calls for
		// the room return the same object.
		if( !sessionData.randomEncounters.containsKey(roomID))
			sessionData.randomEncounters.put(roomID, new EncounterDef());
		return sessionData.randomEncounters.get(roomID);
	}
	
	/**
	 * Destroys any generated monster hero for the room, clears the reference and marks the
	 * encounter defeated. The room must already have an entry, as GetRandomEncounterSessionData
	 * creates.
	 */
	public void ResetRandomEncounterSessionData(RoomID roomID)
	{
		if (sessionData.randomEncounters.containsKey(roomID) &&
		   sessionData.randomEncounters.get(roomID).hero != null)
		{
			Monsters.DestroyMonsterHero(sessionData.randomEncounters.get(roomID).hero);
			sessionData.randomEncounters.get(roomID).hero = null;
		}
		sessionData.randomEncounters.get(roomID).defeated = true;
	}
	
	public Container GetSessionLootForNode( RoomID roomID)
	{
		if( sessionData.loot.containsKey(roomID))
			return sessionData.loot.get(roomID);
		else
			return null;
	}
	
	public void ResetSessionLootForNode(RoomID roomID)
	{
		if( sessionData.loot.containsKey(roomID))
		{
			GameObjectManager.Destroy(sessionData.loot.get(roomID) );
			sessionData.loot.remove(roomID);
		}

	}
	
	/**
	 * On first use for a room, creates the loot container, names it, gives it the portrait and
	 * makes it a child. Every lootable item is then moved from lootData into it, the rest are
	 * discarded, and lootData's gold is added. The loop always takes index 0, so it relies on
	 * lootData.RemoveItem taking that item out of lootData.inventory to make progress.
	 */
	public void AddSessionLootForNode(RoomID roomID, Container lootData, String lootName, String popLoot)
	{
		Container loot = null;
		if( !sessionData.loot.containsKey(roomID))
		{
			loot = (Container)GameObjectManager.Construct(GameObjectType.LOOT);
			loot.name = lootName;
			loot.portrait = popLoot;
			this.AddChild(loot);
			sessionData.loot.put(roomID, loot);
		}
		else
			loot = sessionData.loot.get(roomID);
		
		while( lootData.inventory.size() > 0)
		{
			Item item = lootData.inventory.get(0);
			if( item.IsLootable() )
				loot.AddItem( lootData.RemoveItem( item));
			else
				lootData.RemoveItem(item);
		}
		loot.gold += lootData.gold;
		sessionData.loot.put(roomID, loot);
	}
	
	/**
	 * Returns the cached monster for the room, after refreshing its move intelligence for the
	 * current difficulty. With no cache entry, it builds a monster with dice seeded by this.seed +
	 * seed, so generation repeats for the same campaign seed and offset, then caches it and makes
	 * it a child. The cached value is cast to Hero.
	 */
	public Hero GetSessionDataForEnemy(RoomID roomID, int seed, String monsterLevel)
	{	
		Hero	 monster=null;
		if( sessionData.monsters.size() > 0 && sessionData.monsters.containsKey(roomID) )
			monster = (Hero)sessionData.monsters.get(roomID);
		
		if(monster !=null)
			Monsters.RefreshMoveIntelligence( monster, difficulty);
		else
		{
			//no session data for this monster's location, so create a new monster
			monsterSessionDice.Seed((int)(this.seed + seed) );
    		monster = Monsters.CreateMonsterHero( monsterLevel, this, roomID, monsterSessionDice);
			sessionData.monsters.put(roomID, monster);
			AddChild(monster);
		}
		
		return monster;
	}
	
	/**
	 * Destroying and removing the entry makes the next GetSessionDataForEnemy call for that room
	 * generate a new monster.
	 */
	public void ResetSessionDataForEnemy( RoomID roomID)
	{
		if( sessionData.monsters.containsKey(roomID))
		{
			Monsters.DestroyMonsterHero( sessionData.monsters.get(roomID));
			sessionData.monsters.remove(roomID);
		}
	}

	@Override
	public void PreDestroy()
	{
		// Destroys every generated monster hero held by the random encounters and the monster
		// cache, then drops both maps before the base class finishes the teardown.
		if( sessionData != null && sessionData.randomEncounters != null)
		{
			for(EncounterDef encounter : sessionData.randomEncounters.values())
			{
				if( encounter.hero != null)
					Monsters.DestroyMonsterHero(encounter.hero);
			}
		}
		if( sessionData != null && sessionData.monsters != null)
		{
			for(GameObject monster : sessionData.monsters.values())
				Monsters.DestroyMonsterHero(monster);
		}
		if( sessionData != null)
		{
			sessionData.randomEncounters = null;
			sessionData.monsters = null;
		}
		super.PreDestroy();
	}
	
	/**
	 * Writes a readable dump through Global.WRITELINE; stats must be set, because base entries and
	 * derived values are read from it.
	 */
	public void PrintDebug(boolean verbose)
	{
		Global.WRITELINE("HERO DEBUG INFO: %s (%s)", name, class_);
		Global.WRITELINE("    Seed:        %s", seed);
		Global.WRITELINE("    XP:          %s", xp);
		Global.WRITELINE("    Gold:        %s", gold);
		Global.WRITELINE("    Level:       %s", level);
		Global.WRITELINE("");
		Global.WRITELINE("  Attributes:");
		Global.WRITELINE("    Strength:     %s (r%s.%s)", stats.Base.get(BaseStat.Strength).points,
				stats.Base.get(BaseStat.Strength).rank, stats.Base.get(BaseStat.Strength).rankName);
		Global.WRITELINE("    Agility:      %s (r%s.%s)", stats.Base.get(BaseStat.Agility).points,
				stats.Base.get(BaseStat.Agility).rank, stats.Base.get(BaseStat.Agility).rankName);
		Global.WRITELINE("    Stamina:      %s (r%s.%s)", stats.Base.get(BaseStat.Stamina).points,
				stats.Base.get(BaseStat.Stamina).rank, stats.Base.get(BaseStat.Stamina).rankName);
		Global.WRITELINE("    Intelligence: %s (r%s.%s)", stats.Base.get(BaseStat.Intelligence).points,
				stats.Base.get(BaseStat.Intelligence).rank, stats.Base.get(BaseStat.Intelligence).rankName);
		Global.WRITELINE("    Morale:       %s (r%s.%s)", stats.Base.get(BaseStat.Morale).points,
				stats.Base.get(BaseStat.Morale).rank, stats.Base.get(BaseStat.Morale).rankName);
		Global.WRITELINE("");
		Global.WRITELINE("  Attack Rating:  %s", GetAttack());
		Global.WRITELINE("  Defence Rating: %s", GetDefence());
		Global.WRITELINE("  Health:         %s (%s)", GetHealth(), GetMaxHealth());
		Global.WRITELINE("");
		Global.WRITELINE("  Trade Items:");
		Global.WRITELINE("    Wood:         %s", GetCommodityAmount("wood"));
		Global.WRITELINE("    Metal:        %s", GetCommodityAmount("metal"));
		Global.WRITELINE("    Leather:      %s", GetCommodityAmount("leather"));
		Global.WRITELINE("    Amber:        %s", GetCommodityAmount("amber"));
		Global.WRITELINE("    Pearl:        %s", GetCommodityAmount("pearl"));
		Global.WRITELINE("    Emerald:      %s", GetCommodityAmount("emerald"));
		Global.WRITELINE("    Ruby:         %s", GetCommodityAmount("ruby"));
		Global.WRITELINE("    Sapphire:     %s", GetCommodityAmount("sapphire"));
		Global.WRITELINE("    Fang:         %s", GetCommodityAmount("fang"));
		Global.WRITELINE("    Crystal:      %s", GetCommodityAmount("crystal"));
		if( mainHandItem != null)
		{
			Global.WRITELINE("=== Main Hand ===");
			mainHandItem.DebugPrint(this);
		}
		if( offHandItem != null)
		{
			Global.WRITELINE("=== Off Hand ===");
			offHandItem.DebugPrint(this);
		}
		Global.WRITELINE("=== Passive ===");
		if( helmItem != null)
			helmItem.DebugPrint(this);
		if( armourItem != null)
			armourItem.DebugPrint(this);
		if( jewelleryItem != null)
			jewelleryItem.DebugPrint(this);
		if( feetItem != null)
			feetItem.DebugPrint(this);
		Global.WRITELINE("Known spells:");
		Iterator<String> knownIt = knownSpells.iterator();
		while( knownIt.hasNext() )
			Global.WRITELINE("\t%s", knownIt.next());
		Global.WRITELINE("Active spells:");
		Iterator<String> activeIt = activeSpells.iterator();
		while( activeIt.hasNext() )
			Global.WRITELINE("\t%s", activeIt.next());
		Global.WRITELINE("Friends:");
		Iterator<String> friendIt = friends.iterator();
		while( friendIt.hasNext() )
			Global.WRITELINE("\t%s", friendIt.next());
		Global.WRITELINE("Inventory items:");
		for(Item item : inventory)
			item.DebugPrint(this);
		Global.WRITELINE("Quests:");
		Iterator<QuestState> questIt = quest_state.iterator();
		while( questIt.hasNext() )
			Global.WRITELINE("\t%s", questIt.next());
	}
	
	public void Cheat_ClearVisitedRooms()
	{
		visitedRooms.clear();
	}
	
	//----------------
	public int GetActiveQuest()
	{
		// Example: activeQuest 0 reports -1, while 7 reports 7.
		int active = this.activeQuest;
		return active <= 0 ? -1 : active;
	}
	
	/**
	 * The world map's active-quest display is updated only when the map is open.
	 */
	public void SetActiveQuest(int activeQuest)
	{
		this.activeQuest = activeQuest;
		if( SCREENS.IsOpen(SCREENS.MenuLabel.WORLDMAP) )
			SCREENS.WorldMapMenu().ShowActiveQuest(this, activeQuest);
	}
	
	//main quests come first, then any other running quest
	public int GetNextMostImportantQuest()
	{
		ArrayList<QuestState> running = Quest.GetRunningQuests(this);
		for(QuestState state : running)
		{
			if( state.GetQuestData().type == QuestTypeType.main)
				return state.index;
		}
		// Returns -1 when no quest is running.
		Iterator<QuestState> it = running.iterator();
		return it.hasNext() ? it.next().index : -1;
	}
	
	public boolean IsQuestComplete(int id)
	{
		return Quest.IsQuestCompleted( this, id );
	}
	
	public boolean IsQuestActive(int id)
	{
		return Quest.IsQuestRunning( this, id);
	}
	
	public boolean IsQuestStartable(int id)
	{
		return Quest.IsQuestStartable( this, id);
	}
	
	public boolean HasOrHasCompletedQuest(int id)
	{
		return Quest.IsQuestRunning( this, id) || Quest.IsQuestCompleted( this, id);
	}
	
	/**
	 * stateIndex counts from 1, hence states[stateIndex-1]. The message is big only when the
	 * state's complete_show is "big", and its action plays the task sound when the message is
	 * shown.
	 */
	public void OnEventQuestObjectiveComplete( QuestState state, Objective objective, int stateIndex)
	{
		QuestState qs = state.GetQuestData().states[stateIndex-1];

		MessageAction       call = new MessageAction() {
			@Override
			public void invoke(Object... data) {
				SoundSystem.GetInstance().Play( "pq2audio/ui/questtask");
			}
		};
		PushQuestFeedback( new QuestMessage("big".equals(qs.complete_show), "[QUEST_OBJECTIVE_COMPLETE]", qs.log, qs.complete_show, null, -1, call) );
	}
	
	/**
	 * Same pattern as the objective-complete handler, using start_show and the objective sound.
	 */
	public void OnEventQuestNewObjective(QuestState state, int stateIndex)
	{
		QuestState qs = state.GetQuestData().states[stateIndex-1];
		
		MessageAction       call = new MessageAction() {
			@Override
			public void invoke(Object... data) {
				SoundSystem.GetInstance().Play( "pq2audio/ui/questobjective");
			}
		};
		PushQuestFeedback( new QuestMessage("big".equals(qs.start_show), "[QUEST_NEW_OBJECTIVE]", qs.log,qs.start_show, null,-1, call) );
	}
	
	/**
	 * The follow-up work runs when the message is shown, not now. It plays a sound, runs
	 * QuestHandlers.OnComplete for the index QuestHandlers designates, and, if the finished quest
	 * was the active one, switches to the next most important running quest, or to 0 when none is
	 * left.
	 */
	public void OnQuestEventCompleteQuest(QuestState state)
	{
		final int     index = state.index;
		Quest quest = state.GetQuestData();
		final Hero	  instance=this;
		MessageAction       call = new MessageAction() {
			@Override
			public void invoke(Object... data) {
				SoundSystem.GetInstance().Play( "pq2audio/ui/questdone");
				if( index==QuestHandlers.index_complete)
					 QuestHandlers.OnComplete();

				if( instance.activeQuest == index)
				{
					int next_active = instance.GetNextMostImportantQuest();
					if( next_active != -1)
						instance.SetActiveQuest( next_active);
					else
						instance.SetActiveQuest( 0);
				}
			}
		};
		QuestMessage msg = new QuestMessage("big".equals(quest.complete_show), "[QUEST_COMPLETED]",  quest.name_tag, quest.complete_show, null, -1, call);
		
		PushQuestFeedback( msg );
	}
	
	/**
	 * The started quest becomes active when none is active, or when a side quest is active and the
	 * new one is main; a main quest never displaces another main quest. This message carries the
	 * quest index, where most other feedback passes -1.
	 */
	public void OnQuestEventStartQuest(QuestState state)
	{
		int index = state.index;
		int current = GetActiveQuest();
		if( current < 0)
			SetActiveQuest(index);
		else if( Quest.GetQuestFromIndex(current).type == QuestTypeType.side
				&& state.GetQuestData().type == QuestTypeType.main)
			SetActiveQuest(index);
		
		Quest quest = state.GetQuestData();
		MessageAction       call = new MessageAction() {
			@Override
			public void invoke(Object... data) {
				SoundSystem.GetInstance().Play( "pq2audio/ui/questnew");
			}
		};
		PushQuestFeedback( new QuestMessage("big".equals(quest.start_show), "[QUEST_NEW]", quest.name_tag, quest.start_show, null, index, call) );
	}
	
	/*
	 * Quest Action handlers
	 */
	public void OnQuestActionAwardAchievement(ActionAwardAchievementType action, int quest)
	{
		Achievement.AwardAchievement(action.achievement);
	}
	
	/**
	 * The reward message is queued before AwardExperience queues any level-up messages, but
	 * PopQuestFeedback hands the level-ups out first anyway.
	 */
	public void OnQuestActionGiveExperience(ActionGiveExperienceType action, int quest)
	{
		MessageAction       call = new MessageAction() {
			@Override
			public void invoke(Object... data) {
				SoundSystem.GetInstance().Play( "pq2audio/ui/questtask");
			}
		};
		PushQuestFeedback( new QuestMessage(action.show == ActionShowType.big,
				cTextSystem.translate_text("[QUEST_REWARD]"),
				String.format(cTextSystem.translate_text("[QUEST_XP_GAINED_X]"), action.experience),
				action.show.toString(), null, -1, call) );
		AwardExperience(action.experience);
	}
	
	/**
	 * Only a friend not yet listed is added and announced; repeating the action does nothing.
	 */
	public void OnQuestActionGiveFriend(ActionGiveFriendType action, int quest)
	{
		if( !friends.contains(action.friend) )
		{
			friends.add(action.friend);
			Friend friend = Friends.Get(action.friend);
			MessageAction       call = new MessageAction() {
				@Override
				public void invoke(Object... data) {
					SoundSystem.GetInstance().Play( "pq2audio/ui/questobjective");
				}
			};
			PushQuestFeedback( new QuestMessage(action.show == ActionShowType.big, "[QUEST_FRIEND_GIVE]", friend.texttag,
					action.show.toString(), null, -1, call) );
		}
	}
	
	public void OnQuestActionGiveGold(ActionGiveGoldType action, int quest)
	{
		MessageAction       call = new MessageAction() {
			@Override
			public void invoke(Object... data) {
				SoundSystem.GetInstance().Play( "pq2audio/ui/questtask");
			}
		};
		PushQuestFeedback( new QuestMessage(action.show == ActionShowType.big,
				cTextSystem.translate_text("[QUEST_REWARD]"),
				String.format(cTextSystem.translate_text("[QUEST_GOLD_GAINED_X]"), action.gold),
				action.show.toString(), null, -1, call) );
		AwardGold(action.gold);
	}
	
	/**
	 * Opening the reward picker waits until the message is popped; the picker then receives this
	 * hero and the offered items.
	 */
	public void OnQuestActionGiveItemChoice(final ActionGiveItemChoiceType action, int quest)
	{
		final Hero h = this;
		MessageAction       call = new MessageAction() {
			@Override
			public void invoke(Object... data) {
				SCREENS.QuestRewardsMenu().Open();
				SCREENS.QuestRewardsMenu().SetData(h, action.items);
			}
		};
		PushQuestFeedback( new QuestMessage(true, call) );
	}
	
	/**
	 * Only a quest item not already held is added; its display tag and icon come from the
	 * definition looked up as "QuestItems.<name>".
	 */
	public void OnQuestActionGiveQuestItem(ActionGiveQuestItemType action, int quest)
	{
		if( !questItems.contains(action.questItem) )
		{
			questItems.add(action.questItem);
			QuestItem item = (QuestItem)Global.require("QuestItems." + action.questItem);
			MessageAction       call = new MessageAction() {
				@Override
				public void invoke(Object... data) {
					SoundSystem.GetInstance().Play( "pq2audio/ui/questobjective");
				}
			};
			PushQuestFeedback( new QuestMessage(action.show == ActionShowType.big, "[QUEST_ITEM_GIVEN]",
					String.format("[ITEM_QUEST_%s]", item.texttag), action.show.toString(), item.icon, -1, call) );
		}
	}
	
	public void OnQuestActionSetActiveQuest(ActionSetActiveQuestType action, int quest)
	{
		SetActiveQuest(action.quest);
	}
	
	/**
	 * When the message is popped, opens the conversation file built from the conversation name,
	 * with the hero's name, portrait and gender, centred on the screen.
	 */
	public void OnQuestActionShowConversation(final ActionShowConversationType action, int quest)
	{
		MessageAction       call = new MessageAction() {
			@Override
			public void invoke(Object... data) {
				ConversationMenu.GetInstance().Open(String.format("Assets/Conversations/%s.xml", action.conversation),
						Hero.this.GetName(), Hero.this.GetConversationPortrait(), Hero.this.GetGenderForConversation(),
						"", "", "", null, Global.GetScreenWidth() / 2, Global.GetScreenHeight() / 2);
			}
		};
		PushQuestFeedback( new QuestMessage(true, call) );
	}
	
	public void OnQuestActionShowCutscene(final ActionShowCutsceneType action, int quest)
	{
		MessageAction       call = new MessageAction() {
			@Override
			public void invoke(Object... data) {
				NISMenu.OpenNisMenu(action.cutscene, null);
			}
		};
		PushQuestFeedback( new QuestMessage(true, call) );
	}
	
	public void OnQuestActionShowMessageBox(final ActionShowMessageBoxType action, final int quest)
	{
		MessageAction       call = new MessageAction() {
			@Override
			public void invoke(Object... data) {
				SCREENS.QuestFeedbackMenu().SetupAndOpen(Quest.GetQuestName(quest), action.text, action.icon, null);
			}
		};
		PushQuestFeedback( new QuestMessage(true, call) );
	}
	
	/**
	 * Pattern shared by the minigame starters: capture the current node now, open a loading
	 * screen, and once loading finishes close it, configure the puzzle menu and open it. When the
	 * game ends, EndActivity reports the outcome to the quest system for the captured node and
	 * asks for a save.
	 */
	public void OnQuestActionStartDisarmGame(final ActionStartDisarmGameType action, int quest)
	{
		final RoomID id = currentNode;
		final int difficulty = action.difficulty;
		final Hero self = this;
		final BooleanFunc EndActivity = new BooleanFunc() {
			@Override
			public void invoke(boolean won) {
				Quest.OnQuestEvent(self, Quest.QuestObjective.DisarmTrap, id, action.difficulty, action.battleground, won);
				self.SetRequireSave(true);
			}
		};
		BasicFunc onLoaded = new BasicFunc() {
			@Override
			public void invoke() {
				SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
				IPuzzleGameMenu menu = (IPuzzleGameMenu)SCREENS.Get(SCREENS.MenuLabel.DISARM);
				menu.SetDifficulty(difficulty);
				menu.SetEndMinigame(EndActivity);
				menu.SetBoard(action.battleground);
				GameOptions options = new GameOptions();
				options.conversation = action.conversation;
				menu.SetGameOptions(options);
				menu.Open();
			}
		};
		SCREENS.CustomLoadingMenu().SetupAndOpen("Disarm", null, onLoaded);
	}
	
	public void OnQuestActionStartEncounter(final ActionStartEncounterType action, int quest)
	{
		final RoomID id = currentNode;
		// Offset 0 is added to the campaign seed, so a room keeps giving the same monster until
		// its cache entry is reset.
		final Hero monster = GetSessionDataForEnemy(id, 0, action.monster);
		// The node the map hero came from is captured before the battle, so a loss or a flight can
		// send the hero back there.
		final RoomID lastNode = SCREENS.WorldMapMenu().hero.lastNode.GetRoomID();
		final Hero self = this;
		// The hero is team 0 because it is first in params.heroes, so a winningTeam of 0 is
		// reported as a win.
		final BattleFinishedMethod OnBattleResult = new BattleFinishedMethod() {
			@Override
			public void invoke(BattleResults results) {
				Quest.OnQuestEvent(self, Quest.QuestObjective.KillMonster, id, action.monster, action.battleground,
						results.winningTeam == 0);
			}
		};
		// Runs after the battle closes: reloads the world map behind a loading screen and, on a
		// loss, moves the map hero back to lastNode and records its pending target's room as the
		// current node before asking for a save.
		final BattleFinishedMethod OnBattleFinished = new BattleFinishedMethod() {
			@Override
			public void invoke(final BattleResults results) {
				BasicFunc onLoaded = new BasicFunc() {
					@Override
					public void invoke() {
						SCREENS.WorldMapMenu().Load(self.currentLocation, self.currentNode, self.currentDir);
						SCREENS.WorldMapMenu().Open();
						//on defeat the hero is moved back to the node he came from
						if( results != null && results.winningTeam == 1)
						{
							WorldMapHero mapHero = SCREENS.WorldMapMenu().hero;
							mapHero.MoveTo(lastNode);
							node_ptr pendingTarget = mapHero.pendingTarget;
							if( pendingTarget != null)
								self.currentNode = pendingTarget.GetRoomID();
						}
						self.SetRequireSave(true);
						SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
					}
				};
				SCREENS.CustomLoadingMenu().SetupAndOpen(self.currentLocation.getClassName(), "BattleGround", onLoaded);
			}
		};
		// Opens the world map first if the battle left it closed, then retreats the same way as
		// after a loss, without asking for a save.
		final BasicFunc OnFlee = new BasicFunc() {
			@Override
			public void invoke() {
				if( !Global.IsOpen(SCREENS.MenuLabel.WORLDMAP) )
				{
					SCREENS.WorldMapMenu().Load(self.currentLocation, self.currentNode, self.currentDir);
					SCREENS.WorldMapMenu().Open();
				}
				WorldMapHero mapHero = SCREENS.WorldMapMenu().hero;
				mapHero.MoveTo(lastNode);
				node_ptr pendingTarget = mapHero.pendingTarget;
				if( pendingTarget != null)
					self.currentNode = pendingTarget.GetRoomID();
			}
		};
		BattleParams params = new BattleParams();
		params.heroes = new Hero[]{this, monster};
		params.grid_layout = action.battleground;
		// Grid width and height come from the grid definition named by the battleground.
		GridDef grid = (GridDef)Global.require(String.format("Grids.%s", params.grid_layout));
		params.grid_width = grid.grid_width;
		params.grid_height = grid.grid_height;
		// The battle-rule conversion returns the params object to use, so its result is assigned
		// back; gameOptions is then ensured non-null before the conversation is set.
		if( action.battleRules != null)
			params = BattleRules.ConvertBattleRulesToGameOptions(action.battleRules, params);
		if( params.gameOptions == null)
			params.gameOptions = new GameOptions();
		params.gameOptions.conversation = action.conversation;
		final BattleParams finalParams = params;
		// Challenge encounters go through the challenge menu. Others set the pre-battle portraits
		// and combat banner, then open the pre-battle menu after a loading screen.
		if( action.challenge)
		{
			SCREENS.ChallengeMenu().SetupAndOpen(SCREENS.MenuLabel.WORLDMAP, this, monster, action.challengeText, null,
					params, OnBattleResult, OnBattleFinished, OnFlee);
		}
		else
		{
			PreBattle.playerAsset = GetBigPortrait();
			PreBattle.monsterAsset = monster.GetBigPortrait();
			PreBattle.backgroundAsset = Levels.Get(GetCurrentLocationLevelName()).combatBanner;
			BasicFunc onLoaded = new BasicFunc() {
				@Override
				public void invoke() {
					SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
					SCREENS.PreBattleMenu().SetupAndOpen(SCREENS.MenuLabel.WORLDMAP, self, monster, OnBattleResult,
							OnBattleFinished, OnFlee, null, finalParams, false);
				}
			};
			SCREENS.CustomLoadingMenu().SetupAndOpen("PreBattle", null, onLoaded);
		}
	}
	
	public void OnQuestActionStartLootGame(final ActionStartLootGameType action, int quest)
	{
		final RoomID id = currentNode;
		final int difficulty = action.difficulty;
		final Hero self = this;
		final BooleanFunc EndActivity = new BooleanFunc() {
			@Override
			public void invoke(boolean won) {
				Quest.OnQuestEvent(self, Quest.QuestObjective.CollectLoot, id, action.difficulty, action.battleground, won);
				self.SetRequireSave(true);
			}
		};
		BasicFunc onLoaded = new BasicFunc() {
			@Override
			public void invoke() {
				SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
				IPuzzleGameMenu menu = (IPuzzleGameMenu)SCREENS.Get(SCREENS.MenuLabel.HOARD);
				menu.SetDifficulty(difficulty);
				menu.SetEndMinigame(EndActivity);
				menu.SetBoard(action.battleground);
				GameOptions options = new GameOptions();
				options.conversation = action.conversation;
				menu.SetGameOptions(options);
				menu.Open();
			}
		};
		SCREENS.CustomLoadingMenu().SetupAndOpen("Hoard", null, onLoaded);
	}
	
	public void OnQuestActionStartQuest(ActionStartQuestType action, int quest)
	{
		Quest.StartQuest(this, action.quest);
	}
	
	public void OnQuestActionStartSearchGame(final ActionStartSearchGameType action, int quest)
	{
		final RoomID id = currentNode;
		final int difficulty = action.difficulty;
		final Hero self = this;
		final BooleanFunc EndActivity = new BooleanFunc() {
			@Override
			public void invoke(boolean won) {
				Quest.OnQuestEvent(self, Quest.QuestObjective.SearchRoom, id, action.difficulty, action.battleground, won);
				self.SetRequireSave(true);
				if( won)
					Achievement.AwardAchievementProgress("SEARCHER", 0, (short)1);
			}
		};
		BasicFunc onLoaded = new BasicFunc() {
			@Override
			public void invoke() {
				SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
				IPuzzleGameMenu menu = (IPuzzleGameMenu)SCREENS.Get(SCREENS.MenuLabel.SEARCH);
				menu.SetDifficulty(difficulty);
				menu.SetEndMinigame(EndActivity);
				GameOptions options = new GameOptions();
				options.conversation = action.conversation;
				menu.SetGameOptions(options);
				menu.Open();
			}
		};
		SCREENS.CustomLoadingMenu().SetupAndOpen("Search", null, onLoaded);
	}
	
	public void OnQuestActionStartTrainingGame(final ActionStartTrainingGameType action, int quest)
	{
		// Uses the capture game menu and, unlike the other starters, passes no difficulty.
		final RoomID id = currentNode;
		final Hero self = this;
		final BooleanFunc EndActivity = new BooleanFunc() {
			@Override
			public void invoke(boolean won) {
				Quest.OnQuestEvent(self, Quest.QuestObjective.TrainSpell, id, action.battleground, won);
				self.SetRequireSave(true);
			}
		};
		BasicFunc onLoaded = new BasicFunc() {
			@Override
			public void invoke() {
				SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
				SCREENS.CaptureGameMenu().SetEndMinigame(EndActivity);
				SCREENS.CaptureGameMenu().SetBoard(action.battleground);
				GameOptions options = new GameOptions();
				options.conversation = action.conversation;
				SCREENS.CaptureGameMenu().SetGameOptions(options);
				SCREENS.CaptureGameMenu().Open();
			}
		};
		SCREENS.CustomLoadingMenu().SetupAndOpen("Capture", null, onLoaded);
	}
	
	public void OnQuestActionStartUnlockGame(final ActionStartUnlockGameType action, int quest)
	{
		final RoomID id = currentNode;
		// The minigame name is used both as the loading screen name and, upper-cased, as the menu
		// label, so it must match a MenuLabel constant or valueOf throws when the menu is looked
		// up.
		final String game = action.minigame.toString();
		final int difficulty = action.difficulty;
		final Hero self = this;
		final BooleanFunc EndActivity = new BooleanFunc() {
			@Override
			public void invoke(boolean won) {
				Quest.OnQuestEvent(self, Quest.QuestObjective.UnlockDoor, id, action.minigame, action.difficulty,
						action.battleground, won);
				self.SetRequireSave(true);
			}
		};
		BasicFunc onLoaded = new BasicFunc() {
			@Override
			public void invoke() {
				SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
				IPuzzleGameMenu menu = (IPuzzleGameMenu)SCREENS.Get(SCREENS.MenuLabel.valueOf(String.format(game.toUpperCase())));
				menu.SetDifficulty(difficulty);
				menu.SetEndMinigame(EndActivity);
				GameOptions options = new GameOptions();
				options.conversation = action.conversation;
				menu.SetGameOptions(options);
				menu.Open();
			}
		};
		SCREENS.CustomLoadingMenu().SetupAndOpen(game, null, onLoaded);
	}
	
	/**
	 * Only a held quest item is removed and announced, and its message has no sound action.
	 */
	public void OnQuestActionTakeQuestItem(ActionTakeQuestItemType action, int quest)
	{
		if( questItems.contains(action.questItem) )
		{
			questItems.remove(action.questItem);
			QuestItem item = (QuestItem)Global.require("QuestItems." + action.questItem);
			PushQuestFeedback( new QuestMessage(action.show == ActionShowType.big, "[QUEST_ITEM_TAKEN]",
					String.format("[ITEM_QUEST_%s]", item.texttag), action.show.toString(), item.icon, -1, null) );
		}
	}
	
	/**
	 * All work waits for the message action. It plays the teleport sound, flags a room transition
	 * and closes the world map. It then polls once a second until no loading screen is open, and
	 * finally opens a loading screen that restarts the world map at the target room, node and
	 * facing and asks for a save.
	 */
	public void OnQuestActionTeleportHero(final ActionTeleportHeroType action, int quest)
	{
		MessageAction       call = new MessageAction() {
			@Override
			public void invoke(Object... data) {
				SoundSystem.GetInstance().Play("pq2audio/ui/teleport");
				SCREENS.WorldMapMenu().SetRoomTransitionFlag();
				SCREENS.WorldMapMenu().Close();
				//wait for any loading screen to close
				while( SCREENS.IsOpen(SCREENS.MenuLabel.BLANK_LOAD) || SCREENS.IsOpen(SCREENS.MenuLabel.EMPTY_LOAD)
						|| SCREENS.IsOpen(SCREENS.MenuLabel.CUSTOM_LOAD) )
				{
					try
					{
						Thread.sleep(1000L);
					}
					catch(InterruptedException e)
					{
						e.printStackTrace();
					}
				}
				BasicFunc onLoaded = new BasicFunc() {
					@Override
					public void invoke() {
						SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
						WorldMaps.StartWorldMapAt(action.room, action.node, action.exitFacingDirection).invoke();
						Hero.this.SetRequireSave(true);
					}
				};
				// The loading screen receives the target room and the active hero's current room
				// as its two names.
				SCREENS.CustomLoadingMenu().SetupAndOpen(action.room.getClassName(),
						HeroManager.GetActiveHero().currentLocation.getClassName(), onLoaded);
			}
		};
		PushQuestFeedback( new QuestMessage(true, call) );
	}
	
	/**
	 * Stops world map movement while feedback is handled. It then returns the first queued
	 * level-up message if there is one, otherwise the oldest message, or null when the queue is
	 * empty. Entries with a null title are skipped by the level-up scan but still come out in
	 * queue order.
	 */
	public QuestMessage PopQuestFeedback()
	{
		QuestMessage message;
		if( Global.IsOpen(SCREENS.MenuLabel.WORLDMAP) && SCREENS.WorldMapMenu().hero != null)
			SCREENS.WorldMapMenu().hero.DisableMovement();
		
		//level up messages take priority
		if (questMessages != null )
		{
			for(int a = 0; a < questMessages.size(); a++)
			{
				if( !(questMessages.get(a)==null || questMessages.get(a).title==null) )
				{
					if( questMessages.get(a).title.equals( "[LEVELUP_HEAD]"))
					{
						message = questMessages.get(a);
						questMessages.remove(a);
						return message;
					}
				}
			}
		}
		
		if ( HasQuestFeedback() && questMessages != null )
		{
			message = questMessages.get(0);
			questMessages.remove(0);
		}
		else message = null;
		return message;
	}
	
	public boolean HasQuestFeedback()
	{
		return !( questMessages == null || questMessages.size() <= 0);
	}
	
	/**
	 * No null check is needed because init always creates the queue.
	 */
	public void PushQuestFeedback( QuestMessage message)
	{
		questMessages.add(message);
	}
	
	public boolean HasIntroConversationBeenPlayed(){ return introductionConversationShown; }
	public void SetIntroConversationCompleted() { introductionConversationShown = true; }
	
	/**
	 * Inner class whose maps are created in init; PreDestroy sets monsters and randomEncounters to
	 * null.
	 */
	class SessionData
	{
		public HashMap<RoomID, GameObject> monsters;
		public HashMap<RoomID, Container> loot;
		public HashMap<RoomID, EncounterDef> randomEncounters;
		public HashMap<RoomID, ArrayList<ItemDef>> shops;
	}
	/**
	 * Per-room random encounter record; ResetRandomEncounterSessionData sets defeated and clears
	 * hero.
	 */
	public static class EncounterDef
	{
		public boolean defeated;
		public boolean skipped;
		public Hero		hero;
		public String monsterName;
	}
	
	
	/**
	 * SetShopSessionData builds these with kind "trade" or "equip"; chance starts at -1.0.
	 */
	public static class ItemDef
	{
		public String kind=null;
		public double chance=-1.0;
		
		public ItemDef( String kind )
		{
			this.kind = kind;
		}
	}
	/**
	 * The four-argument constructor leaves uniqueType null.
	 */
	public static class EquipItemDef extends ItemDef
	{
		public String uniqueType;
		public String baseType;
		public String race;
		public String rarity;
		
		public EquipItemDef( String kind, String bType, String race, String rarity )
		{
			super(kind);
			this.baseType = bType;
			this.race = race;
			this.rarity = rarity;
		}
		public EquipItemDef(){super(null);}
	}
	public static class TradeItemDef extends ItemDef
	{
		public String tradeType;
		public int stackSize=0;
		
		public TradeItemDef( String kind, String tradeType, int stackSize )
		{
			super(kind);
			this.tradeType = tradeType;
			this.stackSize = stackSize;
		}
	}
	
	/**
	 * Result of GetStatPointsRanking: a zero-based rank and the display name of the matching rank
	 * entry.
	 */
	public static class StatRanking
	{
		public int 		rank;
		public String	name;
		public StatRanking(int rank, String name)
		{
			this.rank = rank;
			this.name = name;
		}
	}
	
	//--------------------------------------------

	@Override
	public void HandleEvent(GameEvent event) 
	{
		// Only UpdateQuestUI is handled; other events are ignored.
		switch( event.GetName())
		{
			case UpdateQuestUI: OnEventUpdateQuestUI(event); break;
			default: break;
		}
		
	}
	
	@Override
	public void MutateEvent(GameEvent event) 
	{
		
	}
	
	/**
	 * The labelled block lets the code leave early when no quest is running, without returning, so
	 * the refresh message below is queued in every case.
	 */
	public void OnEventUpdateQuestUI(GameEvent event)
	{
		
		get_active_quest:
		{
			// A quest is picked only when none is active.
			if( GetActiveQuest() == -1)
			{
				int next_active = GetNextMostImportantQuest();
				if( next_active == -1)
					break get_active_quest;
				SetActiveQuest(next_active);
			}
		}
		
		final Hero msg_hero = this;

		
    	// Expects a WorldMapView as its first data argument and does nothing otherwise; with one,
    	// it refreshes graph visibility and every quest-driven element of the view for this hero.
    	MessageAction set_quest = new MessageAction() {
			@Override
			public void invoke(Object... data) {
				if (data == null || data[0] == null	 || !(data[0] instanceof WorldMapView) ) return;
				else
				{
					WorldMapView wmp= ((WorldMapView)data[0]);
					wmp.UpdateGraphVisibility();
					wmp.UpdateQuestEncounters(msg_hero);
					wmp.UpdateQuestNPCs(msg_hero);
					wmp.UpdateQuestIcons(msg_hero);
					wmp.UpdateQuestBarriers(msg_hero);
					wmp.UpdateQuestPortals(msg_hero);
					wmp.UpdateQuestOverlays(msg_hero);
					wmp.UpdateQuestDirections(msg_hero);
					wmp.UpdateCompass(msg_hero);
				}


			}
    	};

		// Queued as a small message that carries only the refresh action.
		PushQuestFeedback(new QuestMessage(false, set_quest));
	}
	
}
