/*
 * Runs one puzzle battle at a time through a single static session state. A start method builds
 * the two players, a board layout and a gem pool, and a host game-logic object, then wires them
 * into the battle screen and starts the host. Later, CancelBattle or CompleteBattle fires the
 * session's stored callback and tears everything down. StartBattle is the usual entry point: it
 * wraps the caller's callbacks into OnComplete and OnCancel handlers that chain loading screens
 * through combat results and optional looting, then hands off to StartSinglePlayerBattle. Demo and
 * local multiplayer battles skip that wrapping and use whatever callbacks their params carry.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundMethods.BattleFinishedMethod;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundMethods.CancelMethod;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundMethods.CompleteMethod;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.GridDef;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.GridsList;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Container;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;
import com.PelvoDor.PuzzleQuest2Android.Game.Preload.BattleGround;
import com.PelvoDor.PuzzleQuest2Android.Game.Preload.CombatResults;
import com.PelvoDor.PuzzleQuest2Android.Game.Preload.Loot;
import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Leaderboards;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cMessageMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.LootDelegate;

import java.util.HashMap;

public class Battles {
	/**
	 * The one active session, or null when no battle is running. Each start method replaces it,
	 * and the reset after cancel or complete sets it back to null. GetHost, IsHost and
	 * SetBattleResults check for null, while CancelBattle and CompleteBattle read it directly, so
	 * they need a started session.
	 */
	static BattleSessionState internalBattleSessionState;
	
	/**
	 * Local cancel with no remote peer details; null is passed for both the address and the name.
	 */
	public static void CancelBattle(boolean remoteClicked) {
		CancelBattle(remoteClicked, null, null);
	}
	
	public static void CancelBattle(boolean remoteClicked, String remoteIPAddr, String remoteName){
		// Pending events are dropped first, ahead of both the callback and the reset that destroys
		// the players and host. The callback receives whatever SetBattleResults last stored, which
		// stays null if it was never called.
		EventManager.ClearPending();
		internalBattleSessionState.OnCancel.invoke(internalBattleSessionState.results, remoteClicked, remoteIPAddr, remoteName);
		
		// Reset follows the callback, so the handler still runs while the session's host and teams
		// are set.
		internalBattleSessionStateReset();
	}
	
	public static void CompleteBattle(){
		EventManager.ClearPending();
		// OnComplete gets the session object itself, which StartBattle's handler passes on to the
		// combat results menu.
		internalBattleSessionState.OnComplete.invoke(internalBattleSessionState.results, internalBattleSessionState);
		
		internalBattleSessionStateReset();
	}
	
	public static BattleGroundGameLogic GetHost(){
		if(internalBattleSessionState != null)
			return internalBattleSessionState.host;
		else return null;
	}
	
	public static boolean IsHost(){		
		return internalBattleSessionState != null && internalBattleSessionState.host != null;
	}
	
	/**
	 * Stores the outcome for the later cancel or complete callback; the call is ignored when no
	 * session exists.
	 */
	public static void SetBattleResults(BattleResults res){
		if (internalBattleSessionState != null){
			internalBattleSessionState.results = res;
		}
	}
	
	/**
	 * Starts a single-player battle behind a screen transition from menu mn. The screen to return
	 * to is the hero's current location when coming from the world map, otherwise "Menus". Without
	 * params, heroA and heroB become the two combatants. With params, the fight uses their heroes,
	 * but heroA and heroB still drive the loot step, which reads them directly. The OnComplete and
	 * OnCancel fields of the params object are overwritten.
	 */
	public static void StartBattle(SCREENS.MenuLabel mn, final Hero heroA, final Hero heroB, final BattleFinishedMethod onResult,
			final BattleFinishedMethod onFinished, final BasicFunc onFlee, final BattleParams params){
		final String loadFile = mn.equals(SCREENS.MenuLabel.WORLDMAP)?heroA.currentLocation.name():"Menus";
		BattleParams tmpParams = null; 
		if (params == null){
			tmpParams = new BattleParams();
			tmpParams.heroes = new Hero[2];
			tmpParams.heroes[0] = heroA;
			tmpParams.heroes[1] = heroB;
		}
		else
			tmpParams = params;
		final BattleParams finalParams = tmpParams;
		ScreenHandler.CallScreenSequencer(mn, new BasicFunc(){
			public void invoke() {
				// Runs at the end of a cancel: it closes the custom loading screen opened by the
				// OnCancel handler below, then calls onFlee if one was given.
				BasicFunc fleeCallback = new BasicFunc(){
					public void invoke() {
						SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
						if (onFlee != null)
							onFlee.invoke();
					}		
				};
				// Completion path: onResult runs first and the victory flag is recorded. Then the
				// screens go battle, combat results, and either straight back to loadFile or
				// through the loot screen; onFinished runs last with the same results.
				finalParams.OnComplete = new CompleteMethod(){
					public void invoke(final BattleResults res, final BattleSessionState session) {
						if (onResult != null)
							onResult.invoke(res);
						// Only winningTeam 0 counts as a victory; any other value, such as 1,
						// leaves victory false.
						CombatResults.victory = res.winningTeam == 0;
						ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.BATTLEGAME, new BasicFunc(){
							public void invoke() {
								SCREENS.BlankLoadingMenu().SetupAndOpen("CombatResults", "BattleGround", new BasicFunc(){
									public void invoke() {
										SCREENS.Close(SCREENS.MenuLabel.BLANK_LOAD);
										SCREENS.CombatResultsMenu().Open();
										SCREENS.CombatResultsMenu().Setup(session, new BooleanFunc(){
											// p1 is the flag the combat results menu passes back;
											// false skips looting.
											public void invoke(boolean p1) {
												Leaderboards.getInstance().PushLeaderboardData();
												// Counts only the items in heroB's inventory that
												// report themselves lootable.
												int lootableItemCount = 0;
												for (Item i : heroB.GetInventory()){
													if (i.IsLootable())
														lootableItemCount++;
												}
												// Looting is skipped when the params forbid it, when
												// the results menu returned false, or when heroB has
												// nothing lootable. For example, three items with
												// none lootable give a count of 0, so control goes
												// straight back to loadFile.
												if (finalParams.noLoot || p1 == false || lootableItemCount <= 0) {
													SCREENS.BlankLoadingMenu().SetupAndOpen(loadFile, "CombatResults", new BasicFunc(){
														public void invoke() {
															SCREENS.Close(SCREENS.MenuLabel.BLANK_LOAD);
															if (onFinished != null)
																onFinished.invoke(res);
														}
													});
												}
												else {
													// Both heroes are written to Loot's static fields
													// before the Loot screen is loaded.
													Loot.backpackA = heroA;
													Loot.backpackB = heroB;
													SCREENS.BlankLoadingMenu().SetupAndOpen("Loot", "CombatResults", new BasicFunc(){
														public void invoke() {
															SCREENS.Close(SCREENS.MenuLabel.BLANK_LOAD);
															// heroB's inventory is offered as a container with
															// heroA as the receiver; the loot callback closes
															// the menu and ends the flow with onFinished.
															SCREENS.LootMenu().SetContainers(heroB.ToContainer(), heroA);
															SCREENS.LootMenu().Open();
															SCREENS.LootMenu().SetCallback(new LootDelegate(){
																public void invoke(Container a, Hero b) {
																	SCREENS.LootMenu().Close();
																	if (onFinished != null)
																		onFinished.invoke(res);
																}
															});
														}
													});
												}
											}
										});
										// Keeps an already open message menu above the combat
										// results menu that was just opened.
										if (cMessageMenu.IsMessageMenuOpen()){
											cMessageMenu.MoveMessageMenuToFront();
										}
									}
								});
							}	
						});
					}
				};
				// The cancel path ignores the results and remote details and only loads back to
				// loadFile, after which fleeCallback closes that screen and calls onFlee. onResult
				// and onFinished are not called on this path.
				finalParams.OnCancel = new CancelMethod(){
					public void invoke(BattleResults results,
							boolean remoteClicked, String remoteIPAddr,
							String remoteName) {
						ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.BATTLEGAME, new BasicFunc(){
							public void invoke() {
								SCREENS.CustomLoadingMenu().SetupAndOpen(loadFile, "BattleGround", fleeCallback);
							}	
						});
						
					}
				};
				// Runs inside the sequencer callback after both handlers are installed on
				// finalParams, because StartSinglePlayerBattle copies them into the new session.
				StartSinglePlayerBattle(finalParams, loadFile);
			}
		});

	}

	/**
	 * Starts a battle in which both sides are NPC-controlled on this device, on a board template
	 * picked at random from the playable grids. params.heroes must hold at least two heroes, and
	 * the callbacks are taken from params unchanged.
	 */
	public static void StartDemoBattle(BattleParams params){
		internalBattleSessionState = new BattleSessionState();
		internalBattleSessionState.OnComplete = params.OnComplete;
		internalBattleSessionState.OnCancel = params.OnCancel;
		internalBattleSessionState.heroes = new Hero[2];
		internalBattleSessionState.teams = new BattleGroundPlayer[2];
		
		internalBattleSessionState.heroes[0] = params.heroes[0];
		internalBattleSessionState.heroes[1] = params.heroes[1];
		
		// Player1
		BattleGroundPlayer player1 = (BattleGroundPlayer)GameObjectManager.Construct(GameObjectType.BNPC);
		player1.hero = params.heroes[0];
		player1.local = true;
		player1.npc = true;
		player1.team = 1;
		// Team 1 gets player_id 1 and team 2 gets player_id 0, the same pairing as
		// StartSinglePlayerBattle; local multiplayer uses the reverse.
		player1.player_id = 1;
		player1.SetHero(params.heroes[0]);
		internalBattleSessionState.teams[0] = player1;
		
		// Player2
		BattleGroundPlayer player2 = (BattleGroundPlayer)GameObjectManager.Construct(GameObjectType.BNPC);
		player2.hero = params.heroes[1];
		player2.local = true;
		player2.npc = true;
		player2.team = 2; 
		player2.player_id = 0;
		player2.SetHero(params.heroes[1]);
		internalBattleSessionState.teams[1] = player2;
		
		// Set Up Gameboard
		String[] gamePlayable = GridsList.playable;
		// The template supplies any board setting that params leave unset.
		GridDef template = GridDef.Get(gamePlayable[Global.Random(gamePlayable.length)]);
		// A negative width or height means the template's value is used, while 0 counts as set.
		// The layout comes from the named grid only when grid_layout is non-null and non-empty.
		// Example: grid_width -1, grid_height 6 and grid_layout null give the template's width, a
		// height of 6 and the template's layout.
		Layout tempLayout = new Layout( params.grid_width   >= 0 ? params.grid_width :template.grid_width,
										params.grid_height  >= 0 ? params.grid_height:template.grid_height,
										params.grid_layout != null && 
										!"".equals(params.grid_layout) ? 
										GridDef.Get(params.grid_layout).layout : 
																		  template.layout);
		
		// Gem pool handed to both the host and the battle menu: 14 each of the five colours, Skull
		// and Power, but only 1 each of Skull5 and Wildcard.
		HashMap<GemType,Integer> gameGemsActive = new HashMap<GemType,Integer>();
		gameGemsActive.put(GemType.Red,14);
		gameGemsActive.put(GemType.Green,14);
		gameGemsActive.put(GemType.Blue,14);
		gameGemsActive.put(GemType.Yellow,14);
		gameGemsActive.put(GemType.Black,14);
		gameGemsActive.put(GemType.Skull,14);
		gameGemsActive.put(GemType.Skull5,1);
		gameGemsActive.put(GemType.Power,14);
		gameGemsActive.put(GemType.Wildcard,1);
		
		// The host is initialised first, then clients are added at slots 0 and 1 to match the
		// teams array indices.
		internalBattleSessionState.host = (BattleGroundGameLogic)GameObjectManager.Construct(GameObjectType.BHST);
		internalBattleSessionState.host.Init(tempLayout, gameGemsActive, 2, params.gameOptions);
		
		internalBattleSessionState.host.AddClient(0, internalBattleSessionState.teams[0]);
		internalBattleSessionState.host.AddClient(1, internalBattleSessionState.teams[1]);
		
		SCREENS.BattleGameMenu().Open();
		SCREENS.BattleGameMenu().SetGameInfo(tempLayout, gameGemsActive, 2);
		if (params.name != null && !"".equals(params.name))
		   SCREENS.BattleGameMenu().SetGameName(params.name);
		
		SCREENS.BattleGameMenu().SetClientInfo(0, internalBattleSessionState.teams[0]);
		SCREENS.BattleGameMenu().SetClientInfo(1, internalBattleSessionState.teams[1]);
		// The world's client is teams[0], the player holding the first hero.
		SCREENS.BattleGameMenu().GetWorld().SetClient(internalBattleSessionState.teams[0]);
		
		// Start runs last, once the host, clients and menu are all wired; isAmbush is passed
		// through unchanged.
		internalBattleSessionState.host.Start(params.isAmbush);
	}
	
	/**
	 * Starts a battle between two human players on the same device. Unlike the other start
	 * methods, it always uses the first playable grid as its template, never calls SetHero on the
	 * players or SetGameInfo on the menu, and forces noLoot on the passed params.
	 */
	public static void StartLocalMultiplayerBattle(BattleParams params){
		internalBattleSessionState = new BattleSessionState();
		internalBattleSessionState.OnComplete = params.OnComplete;
		internalBattleSessionState.OnCancel = params.OnCancel;
		internalBattleSessionState.heroes = new Hero[2];
		internalBattleSessionState.heroes[0] = params.heroes[0];
		internalBattleSessionState.heroes[1] = params.heroes[1];
		internalBattleSessionState.teams = new BattleGroundPlayer[2];
		
		// Player1
		BattleGroundPlayer player1 = (BattleGroundPlayer)GameObjectManager.Construct(GameObjectType.BPLY);
		player1.hero = params.heroes[0];
		player1.local = true;
		player1.npc = false;
		player1.team = 1;
		player1.player_id = 0;
		internalBattleSessionState.teams[0] = player1;
		
		// Player2
		BattleGroundPlayer player2 = (BattleGroundPlayer)GameObjectManager.Construct(GameObjectType.BPLY);
		player2.hero = params.heroes[1];
		player2.local = true;
		player2.npc = false;
		player2.team = 2; 
		player2.player_id = 1;
		internalBattleSessionState.teams[1] = player2;
		
		// Set Up Gameboard
		GridDef template = GridDef.Get(GridsList.playable[0]);
		Layout tempLayout = new Layout( params.grid_width   >= 0 ? params.grid_width :template.grid_width,
										params.grid_height  >= 0 ? params.grid_height:template.grid_height,
										params.grid_layout != null && 
										!"".equals(params.grid_layout) ? 
										GridDef.Get(params.grid_layout).layout : 
																		  template.layout);
		
		HashMap<GemType,Integer> gameGemsActive = new HashMap<GemType,Integer>();
		gameGemsActive.put(GemType.Red,14);
		gameGemsActive.put(GemType.Green,14);
		gameGemsActive.put(GemType.Blue,14);
		gameGemsActive.put(GemType.Yellow,14);
		gameGemsActive.put(GemType.Black,14);
		gameGemsActive.put(GemType.Skull,14);
		gameGemsActive.put(GemType.Skull5,1);
		gameGemsActive.put(GemType.Power,14);
		gameGemsActive.put(GemType.Wildcard,1);
		
		internalBattleSessionState.host = (BattleGroundGameLogic)GameObjectManager.Construct(GameObjectType.BHST);
		internalBattleSessionState.host.Init(tempLayout, gameGemsActive, 2, params.gameOptions);
		
		internalBattleSessionState.host.AddClient(0, internalBattleSessionState.teams[0]);
		internalBattleSessionState.host.AddClient(1, internalBattleSessionState.teams[1]);
		// Marks the session as local multiplayer; no other start method sets this flag.
		internalBattleSessionState.localMultiplayer = true;
		
		SCREENS.BattleGameMenu().Open();
		if (params.name != null && !"".equals(params.name))
			SCREENS.BattleGameMenu().SetGameName(params.name);
		
		SCREENS.BattleGameMenu().SetClientInfo(0, internalBattleSessionState.teams[0]);
		SCREENS.BattleGameMenu().SetClientInfo(1, internalBattleSessionState.teams[1]);
		SCREENS.BattleGameMenu().GetWorld().SetClient(internalBattleSessionState.teams[0]);
		// Both players are registered as local clients of the world, while teams[0] stays the
		// active client.
		SCREENS.BattleGameMenu().GetWorld().AddLocalClient(internalBattleSessionState.teams[0]);
		SCREENS.BattleGameMenu().GetWorld().AddLocalClient(internalBattleSessionState.teams[1]);
		
		// Written into the caller's params object, so a StartBattle completion handler built on
		// the same params would read it and skip looting.
		params.noLoot = true;
		
		internalBattleSessionState.host.Start(params.isAmbush);
		// Tournament health overrides apply only when both values are non-negative, are set after
		// Start, and are broadcast for each player. Example: left 40 and right -1 leave both
		// health values as Start set them.
		if (params.tournamentStartingHealthLeft >= 0 && 
				params.tournamentStartingHealthRight >= 0){
			internalBattleSessionState.teams[0].state.health = params.tournamentStartingHealthLeft;
			internalBattleSessionState.teams[1].state.health = params.tournamentStartingHealthRight;
			internalBattleSessionState.teams[0].state.Broadcast();
			internalBattleSessionState.teams[1].state.Broadcast();
		}
	}
	
	/**
	 * Sets the static BattleGround heroes, then shows the BattleGround loading screen from
	 * loadFile. The session is only built inside that screen's callback, so until it runs, GetHost
	 * and IsHost still reflect the previous session, or none.
	 */
	public static void StartSinglePlayerBattle(final BattleParams params, final String loadFile){
		
		BattleGround.playerHero = params.heroes[0];
		BattleGround.monsterHero = params.heroes[1];
		
		SCREENS.CustomLoadingMenu().SetupAndOpen("BattleGround", loadFile, new BasicFunc(){
			public void invoke() {
				SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
				// Opens the PreBattle overlay, which closes itself in its own callback; the setup
				// below does not wait on that callback.
				SCREENS.EmptyLoadingMenu().SetupAndOpen(null, "PreBattle", new BasicFunc(){
					public void invoke() {
						SCREENS.Close(SCREENS.MenuLabel.EMPTY_LOAD);
					}});

				internalBattleSessionState = new BattleSessionState();
				internalBattleSessionState.OnComplete = params.OnComplete;
				internalBattleSessionState.OnCancel = params.OnCancel;
				internalBattleSessionState.heroes = new Hero[2];
				internalBattleSessionState.heroes[0] = params.heroes[0];
				internalBattleSessionState.heroes[1] = params.heroes[1];
				internalBattleSessionState.teams = new BattleGroundPlayer[2];
				
				// teams[0] is the local human player (BPLY) and teams[1] is the NPC (BNPC); both
				// are local to this device.
				internalBattleSessionState.teams[0] = (BattleGroundPlayer)GameObjectManager.Construct(GameObjectType.BPLY);
				internalBattleSessionState.teams[1] = (BattleGroundPlayer)GameObjectManager.Construct(GameObjectType.BNPC);
				// Local Player
				internalBattleSessionState.teams[0].hero = params.heroes[0];
				internalBattleSessionState.teams[0].local = true;
				internalBattleSessionState.teams[0].npc = false;
				internalBattleSessionState.teams[0].team = 1;
				internalBattleSessionState.teams[0].player_id = 1;
				internalBattleSessionState.teams[0].SetHero(params.heroes[0]);
				
				// NPC Player
				internalBattleSessionState.teams[1].hero = params.heroes[1];
				internalBattleSessionState.teams[1].local = true;
				internalBattleSessionState.teams[1].npc = true;
				internalBattleSessionState.teams[1].team = 2;
				internalBattleSessionState.teams[1].player_id = 0;
				internalBattleSessionState.teams[1].SetHero(params.heroes[1]);
				
				
				
				// Set Up Gameboard
				String[] gamePlayable = GridsList.playable;
				// Same random template choice as in the demo battle.
				GridDef template = GridDef.Get(gamePlayable[Global.Random(gamePlayable.length)]);
				Layout tempLayout = new Layout( params.grid_width   >= 0 ? params.grid_width :template.grid_width,
												params.grid_height  >= 0 ? params.grid_height:template.grid_height,
											    params.grid_layout != null && 
											    !"".equals(params.grid_layout)?
											    GridDef.Get(params.grid_layout).layout: 
											      							  template.layout);
				
				HashMap<GemType,Integer> gameGemsActive = new HashMap<GemType,Integer>();
				gameGemsActive.put(GemType.Red,14);
				gameGemsActive.put(GemType.Green,14);
				gameGemsActive.put(GemType.Blue,14);
				gameGemsActive.put(GemType.Yellow,14);
				gameGemsActive.put(GemType.Black,14);
				gameGemsActive.put(GemType.Skull,14);
				gameGemsActive.put(GemType.Skull5,1);
				gameGemsActive.put(GemType.Power,14);
				gameGemsActive.put(GemType.Wildcard,1);
				
				internalBattleSessionState.host = (BattleGroundGameLogic)GameObjectManager.Construct(GameObjectType.BHST);
				internalBattleSessionState.host.Init(tempLayout, gameGemsActive, 2, params.gameOptions);
				
				internalBattleSessionState.host.AddClient(0, internalBattleSessionState.teams[0]);
				internalBattleSessionState.host.AddClient(1, internalBattleSessionState.teams[1]);
				
				SCREENS.BattleGameMenu().Open();
				SCREENS.BattleGameMenu().SetGameInfo(tempLayout, gameGemsActive, 2);
				if (params.name != null && !"".equals(params.name))
				   SCREENS.BattleGameMenu().SetGameName(params.name);
				
				SCREENS.BattleGameMenu().SetClientInfo(0, internalBattleSessionState.teams[0]);
				SCREENS.BattleGameMenu().SetClientInfo(1, internalBattleSessionState.teams[1]);
				SCREENS.BattleGameMenu().GetWorld().SetClient(internalBattleSessionState.teams[0]);
				
				internalBattleSessionState.host.Start(params.isAmbush);
			}
		});
	}

	/**
	 * Destroys both players and the host only when a host exists, then drops the session. It needs
	 * a non-null session, and the teams loop expects every slot to be filled, which all three
	 * start methods do.
	 */
	static void internalBattleSessionStateReset(){
		if (internalBattleSessionState.host != null){
			for (BattleGroundPlayer p : internalBattleSessionState.teams){
				GameObjectManager.Destroy(p);
			}
			GameObjectManager.Destroy(internalBattleSessionState.host);
		}
		internalBattleSessionState.host = null;
		internalBattleSessionState.teams = null;
		internalBattleSessionState = null;
		
	}
	
	
}
