/*
 * Keeps one shared, lazily built menu object per MenuLabel in a static map. Get looks a label up,
 * builds the matching menu on first request and stores it, and the typed accessors just cast what
 * Get returns. Close and CloseAll call each menu's own Close and drop it from the map, so a later
 * Get builds a fresh instance. Player info menus are reached through a BattleGroundPlayer, whose
 * player_id picks PLAYER1 or PLAYER2.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.OptionsMenu;

import java.util.HashMap;

public class SCREENS
{
	/**
	 * Holds only menus that Get has built and that no Close has removed yet. A key being present
	 * means an instance exists, not that it is shown; IsOpen checks both.
	 */
	protected static HashMap<MenuLabel,Menu> myScreens = new HashMap<MenuLabel, Menu>();
	/**
	 * PLAYER3, PLAYER4 and INVALID_MENU have no case in Get, so asking Get for them returns null
	 * and stores nothing. RawGet(BattleGroundPlayer) finds the PLAYERn constants by building their
	 * names as text, so renaming them breaks that lookup.
	 */
	public enum MenuLabel
	{
		BASH, CAPTURE, DISARM, HOARD, KNOCK, PICK, SEARCH,  //mini game menus
		ACHIEVEMENTS, CREATE_HERO, CREATE_HERO_INFO, INTRO, MAIN, MINIGAME_SELECT, MINIGAME_DIFF, MINIGAME_RES, PLAY, PREBATTLE, SELECT_HERO, SINGLE_PLAYER, //pre-playscreen menus
		BACKDROP, CUSTOM_LOAD, EFFECTS, HOARD_RESULTS, EMPTY_LOAD, PAUSE, POPUP, SAVE, SPELL_TARGET, QUEST_FEEDBACK, QUEST_BANNER, BLANK_LOAD, CHALLENGE, //scratch only menus
		SPLASH, HELP, OPTIONS, HOW_TO, SELL, CREDITS, COMBAT_RESULTS, LEVEL_UP, MINIMAP, PORTAL, QUEST_REWARDS, WORLDMAP, COMPASS, RESPEC, SPELLBOOK, QUESTLOG, INVENTORY, TRADE_ITEM, SHOP, UPGRADE, LOOT, BATTLEGAME, BATTLEGAME_BG, ITEM_ACTIVATE, PLAYER1, PLAYER2,  //main game menus
		PLAYER3, PLAYER4,
		IAP, INVALID_MENU, DEBUG,
		DEBUG_LOAD_SAVE, DEBUG_SPELL_HERO, DEBUG_ITEM, DEBUG_MONSTER_LIST, DEBUG_SPELL_LIST
	};
	/**
	 * The body is empty, so calls only cost building the message string.
	 */
	private static final void DPRINT(String txt){	//DON'T DELETE, handy for debugging screen setup
	}
	/**
	 * Each typed accessor builds its menu on first use through Get, and its cast must match the
	 * class that Get's switch creates for that label. For example, HELP builds a
	 * HelpAndOptionsMenu and COMPASS builds a WorldMapCompassMenu.
	 */
	public static AchievementsMenu AchievementsMenu()
	{
		return (AchievementsMenu)Get(MenuLabel.ACHIEVEMENTS);
	}
	public static BackdropMenu BackdropMenu() {
		return (BackdropMenu)Get(MenuLabel.BACKDROP);
	}
	public static BashGameMenu BashGameMenu() 
	{
		return (BashGameMenu)Get(MenuLabel.BASH);
	}
	public static BattleGameMenu BattleGameMenu()
	{
		return (BattleGameMenu)Get(MenuLabel.BATTLEGAME);
	}
	public static BattleGameMenuBackground BattleGameMenuBackground()
	{
		return (BattleGameMenuBackground)Get(MenuLabel.BATTLEGAME_BG);
	}
	public static BlankLoadingMenu BlankLoadingMenu()
	{
		return (BlankLoadingMenu)Get(MenuLabel.BLANK_LOAD);
	}
	public static CaptureGameMenu CaptureGameMenu() 
	{
		return (CaptureGameMenu)Get(MenuLabel.CAPTURE);
	}
	public static ChallengeMenu ChallengeMenu() 
	{
		return (ChallengeMenu)Get(MenuLabel.CHALLENGE);
	}
	/**
	 * A null player is ignored. An id other than 0 or 1 maps to INVALID_MENU, which is never
	 * stored, so nothing is closed.
	 */
	public static void Close(BattleGroundPlayer player)
	{
		if(player!=null)
			Close(GetPlayerMenuLabel(player));
	}
	/**
	 * Does nothing for a label with no instance; in particular, it never creates one just to close
	 * it. After removal, the next Get for this label builds a new menu.
	 */
	public static void Close(MenuLabel menu)
	{
		DPRINT("Closing menu="+menu);
		if(myScreens.containsKey(menu))
		{
			myScreens.get(menu).Close();
			myScreens.remove(menu);
			DPRINT("--removed="+menu);
		}
	}
	public static void CloseAll()
	{
		if(myScreens==null)
			return;
		if(myScreens.keySet().isEmpty())
			return;
		// Takes a snapshot of the keys instead of iterating the key set while removing entries
		// from the map.
		MenuLabel[] mlArray=new MenuLabel[myScreens.keySet().size()];
		mlArray=myScreens.keySet().toArray(mlArray);
		// The snapshot is rebuilt after every removal, so the loop always works on the map's
		// current keys even if a menu's Close adds or removes other entries. It stops once the map
		// is empty.
		while(mlArray.length>0)
		{
			myScreens.get(mlArray[0]).Close();
			myScreens.remove(mlArray[0]);
			mlArray=new MenuLabel[myScreens.keySet().size()];
			mlArray=myScreens.keySet().toArray(mlArray);
		}
		
		myScreens.clear();
	}
	public static CombatResultsMenu CombatResultsMenu() 
	{
		return (CombatResultsMenu)Get(MenuLabel.COMBAT_RESULTS);
	}
	public static CreateHeroInfoMenu CreateHeroInfoMenu() 
	{
		return (CreateHeroInfoMenu)Get(MenuLabel.CREATE_HERO_INFO);
	}
	public static CreateHeroMenu CreateHeroMenu() 
	{
		return (CreateHeroMenu)Get(MenuLabel.CREATE_HERO);
	}
	public static CreditsMenu CreditsMenu() 
	{
		return (CreditsMenu)Get(MenuLabel.CREDITS);
	}
	public static CustomLoadingMenu CustomLoadingMenu() 
	{
		return (CustomLoadingMenu)Get(MenuLabel.CUSTOM_LOAD);
	}
	public static DebugLoadSaveMenu DebugLoadSaveMenu() {
		return (DebugLoadSaveMenu)Get(MenuLabel.DEBUG_LOAD_SAVE);
	}
	public static DebugMonsterListMenu DebugMonsterListMenu() {
		return (DebugMonsterListMenu)Get(MenuLabel.DEBUG_MONSTER_LIST);
	}
	public static DebugSpellHeroMenu DebugSpellHeroMenu() {
		return (DebugSpellHeroMenu)Get(MenuLabel.DEBUG_SPELL_HERO);
	}
	public static DebugSpellListMenu DebugSpellListMenu() {
		return (DebugSpellListMenu)Get(MenuLabel.DEBUG_SPELL_LIST);
	}
	public static DisarmGameMenu DisarmGameMenu() 
	{
		return (DisarmGameMenu)Get(MenuLabel.DISARM);
	}
	public static EffectsMenu EffectsMenu() {
		return (EffectsMenu)Get(MenuLabel.EFFECTS);
	}
	public static EmptyLoadingMenu EmptyLoadingMenu()
	{
		return (EmptyLoadingMenu)Get(MenuLabel.EMPTY_LOAD);
	}
	/**
	 * Returns null for a null player. It also returns null for an id other than 0 or 1, because
	 * that maps to INVALID_MENU, which Get cannot build.
	 */
	public static PlayerInfoMenu Get(BattleGroundPlayer player)
	{
		PlayerInfoMenu rv=null;
		if(player!=null)
			rv=(PlayerInfoMenu)Get(GetPlayerMenuLabel(player));
		return rv;
	}
	/**
	 * Gives back the stored instance if there is one, and otherwise builds, stores and returns a
	 * new one. For example, the first Get(PAUSE) creates a PauseMenu, and every later call returns
	 * that same object until Close(PAUSE) or CloseAll removes it. A null label fails: containsKey
	 * is false, and a Java switch on a null enum throws NullPointerException.
	 */
	public static Menu Get(MenuLabel menuLabel) 
	{
		Menu rv=null;
		if(myScreens.containsKey(menuLabel))
			rv=myScreens.get(menuLabel);
		else
		{
			DPRINT("Menu:Get="+menuLabel);
			switch(menuLabel)
			{
			case BASH:			rv=new BashGameMenu();				break;
			case CAPTURE:		rv=new CaptureGameMenu();			break;
			case DISARM:		rv=new DisarmGameMenu();			break;
			case HOARD:			rv=new HoardGameMenu();				break;
			case KNOCK:			rv=new KnockGameMenu();				break;
			case PICK:			rv=new PickGameMenu();				break;
			case SEARCH:		rv=new SearchGameMenu();			break;
			case ACHIEVEMENTS:	rv=new AchievementsMenu();			break;	
			case CREATE_HERO:	rv=new CreateHeroMenu();			break;	
			case CREATE_HERO_INFO:	rv=new CreateHeroInfoMenu();	break;	
			case INTRO:			rv=new IntroMenu();					break;	
			case MAIN:			rv=new MainMenu();					break;	
			case IAP:			rv=new IAPMenu();					break;
			case MINIGAME_SELECT:rv=new MinigameSelectionMenu();	break;	
			case MINIGAME_DIFF:	rv=new MinigameDifficultyMenu();	break;	
			case MINIGAME_RES:	rv=new MinigameResultsMenu();		break;	
			case PLAY:			rv=new PlayMenu();					break;
			case PREBATTLE:		rv=new PreBattleMenu();				break;
			case SELECT_HERO:	rv=new SelectHeroMenu();			break;	
			case SINGLE_PLAYER:	rv=new SinglePlayerMenu();			break;	
			case BACKDROP:		rv=new BackdropMenu();				break;
			case CUSTOM_LOAD:	rv=new CustomLoadingMenu();			break;
			case EFFECTS:		rv=new EffectsMenu();				break;
			case HOARD_RESULTS:	rv=new HoardResultsMenu();			break;
			case EMPTY_LOAD:	rv=new EmptyLoadingMenu();			break;
			case PAUSE:			rv=new PauseMenu();					break;
			case POPUP:			rv=new PopupMenu();					break;
			case SAVE:			rv=new SaveMenu();					break;
			case SPELL_TARGET:	rv=new SpellTargetMenu();			break;
			case QUEST_FEEDBACK:rv=new QuestFeedbackMenu();			break;
			case QUEST_BANNER:	rv=new QuestBanner();				break;
			case BLANK_LOAD:	rv=new BlankLoadingMenu();			break;
			case CHALLENGE:		rv=new ChallengeMenu();				break;
			case SPLASH:		rv=new SplashMenu();				break;
			case HELP:			rv=new HelpAndOptionsMenu();		break;	
			case OPTIONS:		rv=new OptionsMenu();				break;	
			case HOW_TO:		rv=new HowToPlayMenu();				break;	
			case SELL:			rv=new SellMenu();					break;	
			case CREDITS:		rv=new CreditsMenu();				break;	
			case COMBAT_RESULTS:rv=new CombatResultsMenu();			break;
			case LEVEL_UP:		rv=new LevelUpMenu();				break;
			case MINIMAP:		rv=new MinimapMenu();				break;
			case PORTAL:		rv=new PortalMenu();				break;
			case QUEST_REWARDS:	rv=new QuestRewardsMenu();			break;
			case WORLDMAP:		rv=new WorldMapMenu();				break;
			case COMPASS:		rv=new WorldMapCompassMenu();		break;
			case RESPEC:		rv=new RespecMenu();				break;
			case SPELLBOOK:		rv=new SpellbookMenu();				break;
			case QUESTLOG:		rv=new QuestLogMenu();				break;
			case INVENTORY:		rv=new InventoryMenu();				break;
			case TRADE_ITEM:	rv=new TradeItemQtySelectorMenu();	break;
			case SHOP:			rv=new ShopMenu();					break;
			case UPGRADE:		rv=new UpgradeMenu();				break;
			case LOOT:			rv=new LootMenu();					break;
			case BATTLEGAME:	rv=new BattleGameMenu(); 			break;
			case BATTLEGAME_BG:	rv=new BattleGameMenuBackground(); 	break;
			case ITEM_ACTIVATE:	rv=new ItemActivationMenu();		break;
			// The number passed is player_id plus one: id 0 gets PLAYER1 and PlayerInfoMenu(1).
			case PLAYER1:		rv=new PlayerInfoMenu(1);			break;
			case PLAYER2:		rv=new PlayerInfoMenu(2);			break;
			case DEBUG:			rv=new DebugMenu();					break;
			case DEBUG_ITEM:	rv=new DebugItemActivationMenu();	break;
			case DEBUG_LOAD_SAVE:	rv=new DebugLoadSaveMenu();		break;
			case DEBUG_MONSTER_LIST:rv=new DebugMonsterListMenu();	break;
			case DEBUG_SPELL_LIST:	rv=new DebugSpellListMenu();	break;
			case DEBUG_SPELL_HERO:	rv=new DebugSpellHeroMenu();	break;
			default:
				break;
			}
			// Only a built menu is stored, so an unhandled label leaves the map unchanged and
			// returns null on every call.
			if(rv!=null)
				myScreens.put(menuLabel, rv);
		}
		return rv;
	}
	/**
	 * Maps player_id 0 to PLAYER1 and 1 to PLAYER2. A null player or any other id, such as 2,
	 * gives INVALID_MENU.
	 */
	public static MenuLabel GetPlayerMenuLabel(BattleGroundPlayer player)
	{
		MenuLabel ml=MenuLabel.INVALID_MENU;
		if(player!=null)
		{
			if(player.player_id==0)
				ml=MenuLabel.PLAYER1;
			else if(player.player_id==1)
				ml=MenuLabel.PLAYER2;
		}
		return ml;
	}
	public static HelpAndOptionsMenu HelpAndOptionsMenu() {
		return (HelpAndOptionsMenu)Get(MenuLabel.HELP);
	}
	public static HoardGameMenu HoardGameMenu() 
	{
		return (HoardGameMenu)Get(MenuLabel.HOARD);
	}
	public static HoardResultsMenu HoardResultsMenu() {
		return (HoardResultsMenu)Get(MenuLabel.HOARD_RESULTS);
	}
	public static HowToPlayMenu HowToPlayMenu() {
		return (HowToPlayMenu)Get(MenuLabel.HOW_TO);
	}
	public static IAPMenu IAPMenu() {
		return (IAPMenu)Get(MenuLabel.IAP);
	}
	public static IntroMenu IntroMenu()
	{
		return (IntroMenu)Get(MenuLabel.INTRO);
	}
	public static InventoryMenu InventoryMenu() {
		return (InventoryMenu)Get(MenuLabel.INVENTORY);
	}
	/**
	 * Unlike Get, this never creates a menu. A label with no stored instance is reported as not
	 * open.
	 */
	public static boolean IsOpen(MenuLabel menu)
	{
		return (myScreens.containsKey(menu)==true && myScreens.get(menu).IsOpen());
	}
	public static ItemActivationMenu ItemActivationMenu()
	{
		return (ItemActivationMenu)Get(MenuLabel.ITEM_ACTIVATE);
	}
	public static KnockGameMenu KnockGameMenu()
	{
		return (KnockGameMenu)Get(MenuLabel.KNOCK);
	}
	public static LevelUpMenu LevelUpMenu() {
		return (LevelUpMenu)Get(MenuLabel.LEVEL_UP);
	}
	public static LootMenu LootMenu() 
	{
		return (LootMenu)Get(MenuLabel.LOOT);
	}
	public static MainMenu MainMenu() 
	{
		return (MainMenu)Get(MenuLabel.MAIN);
	}
	public static MinigameDifficultyMenu MinigameDifficultyMenu() 
	{
		return (MinigameDifficultyMenu)Get(MenuLabel.MINIGAME_DIFF);
	}
	public static MinigameResultsMenu MinigameResultsMenu() 
	{
		return (MinigameResultsMenu)Get(MenuLabel.MINIGAME_RES);
	}
	public static MinigameSelectionMenu MinigameSelectionMenu() 
	{
		return (MinigameSelectionMenu)Get(MenuLabel.MINIGAME_SELECT);
	}
	public static MinimapMenu MinimapMenu() 
	{
		return (MinimapMenu)Get(MenuLabel.MINIMAP);
	}
	public static OptionsMenu OptionsMenu() {
		return (OptionsMenu)Get(MenuLabel.OPTIONS);
	}
	public static PauseMenu PauseMenu() 
	{
		return (PauseMenu)Get(MenuLabel.PAUSE);
	}
	public static PickGameMenu PickGameMenu()
	{
		return (PickGameMenu)Get(MenuLabel.PICK);
	}
	public static PlayMenu PlayMenu() 
	{
		return (PlayMenu)Get(MenuLabel.PLAY);
	}
	public static PopupMenu PopupMenu() {
		return (PopupMenu)Get(MenuLabel.POPUP);
	}
	public static PortalMenu PortalMenu() {
		return (PortalMenu)Get(MenuLabel.PORTAL);
	}
	public static PreBattleMenu PreBattleMenu() 
	{
		return (PreBattleMenu)Get(MenuLabel.PREBATTLE);
	}
	public static QuestBanner QuestBanner() 
	{
		return (QuestBanner)Get(MenuLabel.QUEST_BANNER);
	}
	public static QuestFeedbackMenu QuestFeedbackMenu() 
	{
		return (QuestFeedbackMenu)Get(MenuLabel.QUEST_FEEDBACK);
	}
	public static QuestLogMenu QuestLogMenu() {
		return (QuestLogMenu)Get(MenuLabel.QUESTLOG);
	}
	public static QuestRewardsMenu QuestRewardsMenu() {
		return (QuestRewardsMenu)Get(MenuLabel.QUEST_REWARDS);
	}
	/**
	 * Builds the constant's name from player_id plus one, so id 2 gives "PLAYER3". That constant
	 * exists but Get never builds it, so the result is false. An id whose name has no constant,
	 * such as 4 ("PLAYER5") or -1 ("PLAYER0"), makes valueOf throw IllegalArgumentException,
	 * unlike GetPlayerMenuLabel.
	 */
	public static boolean RawGet(BattleGroundPlayer player)
	{
		boolean rv=false;
		if(player!=null)
		{
			MenuLabel ml=MenuLabel.valueOf(String.format("PLAYER%d", player.player_id+1));
			rv=RawGet(ml);
		}
		return rv;
	}
	/**
	 * Tests whether an instance is stored, without creating one as Get would.
	 */
	public static boolean RawGet(MenuLabel ml)
	{
		return myScreens.containsKey(ml);
	}
	public static RespecMenu RespecMenu() 
	{
		return (RespecMenu)Get(MenuLabel.RESPEC);
	}
	public static SaveMenu SaveMenu() 
	{
		return (SaveMenu)Get(MenuLabel.SAVE);
	}
	public static SearchGameMenu SearchGameMenu() 
	{
		return (SearchGameMenu)Get(MenuLabel.SEARCH);
	}
	public static SelectHeroMenu SelectHeroMenu() 
	{
		return (SelectHeroMenu)Get(MenuLabel.SELECT_HERO);
	}
	public static SellMenu SellMenu() 
	{
		return (SellMenu)Get(MenuLabel.SELL);
	}
	public static ShopMenu ShopMenu() 
	{
		return (ShopMenu)Get(MenuLabel.SHOP);
	}
	public static SinglePlayerMenu SinglePlayerMenu() 
	{
		return (SinglePlayerMenu)Get(MenuLabel.SINGLE_PLAYER);
	}
	public static SpellTargetMenu SpellTargetMenu() 
	{
		return (SpellTargetMenu)Get(MenuLabel.SPELL_TARGET);
	}
	public static SpellbookMenu SpellbookMenu() {
		return (SpellbookMenu)Get(MenuLabel.SPELLBOOK);
	}
	public static SplashMenu SplashMenu() 
	{
		return (SplashMenu)Get(MenuLabel.SPLASH);
	}
	public static TradeItemQtySelectorMenu TradeItemQtySelectorMenu() {
		return (TradeItemQtySelectorMenu)Get(MenuLabel.TRADE_ITEM);
	}
	public static UpgradeMenu UpgradeMenu() {
		return (UpgradeMenu)Get(MenuLabel.UPGRADE);
	}
	public static WorldMapCompassMenu WorldMapCompassMenu() 
	{
		return (WorldMapCompassMenu)Get(MenuLabel.COMPASS);
	}
	public static WorldMapMenu WorldMapMenu() 
	{
		return (WorldMapMenu)Get(MenuLabel.WORLDMAP);
	}
	
}
