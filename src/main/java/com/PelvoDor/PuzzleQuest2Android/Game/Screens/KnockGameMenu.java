/*
 * Runs the Knock puzzle minigame screen. Callers set the board, difficulty, end callback and
 * options through the setters. OnOpen then builds a Knock view with the hero's bonus turns and a
 * gem probability table, switches to minigame music and may start a conversation. UpdateUI picks a
 * heartbeat sound from turn progress, and OnTimer replays that sound at its interval. OnClose
 * clears every setter-filled field and restores world-map or menu music.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.GameOptions;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.GridDef;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.Knock;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.PuzzleConfiguration;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.MenuHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ProbabilityTable;
import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicState;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.ConversationMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.IGameMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cMessageMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainerManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.TwoBooleanDelegate;

public class KnockGameMenu extends IGameMenu implements IPuzzleGameMenu 
{
	protected String					board;
	protected int						difficulty;
	protected GameOptions				gameOptions;
	/**
	 * Called with false when the player quits from the pause menu; when it is null, quitting leads
	 * to the minigame selection menu instead.
	 */
	protected BooleanFunc				endMinigame;
	protected boolean					selected;
	/**
	 * Game time of the last heartbeat, or 0 before the first timer tick.
	 */
	protected long						playTime;

	protected Knock					view;
	protected PuzzleConfiguration	Configuration;
	
	/**
	 * Index into Heartbeat chosen by UpdateUI; -1 means no heartbeat plays.
	 */
	protected int soundID = -1;
	
	/**
	 * Each entry pairs a sound with the gap, in PQ2.xGetGameTime units, that must pass before
	 * OnTimer plays it again.
	 */
	protected SoundEntry[] Heartbeat = new SoundEntry[] {
			new SoundEntry("pq2audio/board/fx_heart1", 1500),
			new SoundEntry("pq2audio/board/fx_heart2", 1000),
			new SoundEntry("pq2audio/board/fx_heart3", 1500),
	};
	
	public KnockGameMenu()
	{
		Configuration = PuzzleConfiguration.Get("KNOCK");
		
		offsetOverride = true;
		Initialize("Assets\\Screens\\KnockGameMenu.xml");
	}
	
	/**
	 * m_bWasVis is only ever set here, and only when the menu was visible, so closing an already
	 * hidden menu leaves it unchanged.
	 */
	@Override
	public short Close() 
	{
		// cache that we were open
		if(m_fVisible)
		{
			m_bWasVis = true;
			m_fVisible = false;
		}

		return super.Close();
	}
	
	/**
	 * Creates the Knock game object, hands it the grid, bonus turns, gem probability table,
	 * difficulty and end callback, then makes it the world this menu shows.
	 */
	protected void Initialise(GridDef def)
	{
		view = (Knock)GameObjectManager.Construct(GameObjectType.PNOK);

		int turns = 0;
		
		Hero hero = HeroManager.GetActiveHero();

		if (hero != null)
		{
			// Stats are recalculated first, so GetMinigameBonusTurns returns the current value;
			// with no active hero the game starts with 0 bonus turns.
			hero.CalculateStatsMinigameBonusTurns();
			turns = hero.GetMinigameBonusTurns();
		}
		
		ProbabilityTable table = new ProbabilityTable<>(Configuration.GemDistribution);
		view.Initialise(def, turns, table, difficulty, endMinigame);

		SetWorld(view);
	}
	
	@Override
	public MessageStatus OnButton(long id, short x, short y)
	{
		if(id == get_widget_id(this, "butt_info"))
			cMessageMenu.OpenMessageMenu("[KNOCK_HELP_HEAD]", "[KNOCK_HELP_TEXT]");
		else if(id == get_widget_id(this, "butt_close"))
			OpenPauseMenu();
		else
			return super.OnButton(id, x, y);

		return MessageStatus.MESSAGE_HANDLED;
	}
	
	@Override
	public MessageStatus OnClose()
	{
		MenuHelpers.StopUpdatingWidgets();
		
		// Kill play grid effects
		FXContainerManager.StopAll();

		// Clearing the fields means a later open without SetBoard falls back to Default8x8, and
		// difficulty stays -1 until SetDifficulty is called again.
		board = null;
		difficulty = -1;
		endMinigame = null;
		gameOptions = null;
		selected = false;
		
		GameObjectManager.Destroy(view);
		view = null;
		
		SetWorld(null);
		
		// Put music back how it was
		if (Global.IsOpen(SCREENS.MenuLabel.WORLDMAP))
		{
			// When the world map is still open, world music replaces the minigame music; otherwise
			// menu music plays and the effects menu that OnOpen opened is closed.
			MusicManager.GetInstance().SetState(MusicState.WORLD_BEGIN);
		}
		else
		{
			MusicManager.GetInstance().SetState(MusicState.MENU);
			SCREENS.Close(SCREENS.MenuLabel.EFFECTS);
		}

		if(cMessageMenu.IsMessageMenuOpen())
			cMessageMenu.CloseMessageMenu();
		
		return super.OnClose();
	}

	/**
	 * Back opens the pause menu, but the base handler still receives every key, including back.
	 */
	@Override
	public MessageStatus OnKey(long key)
	{
		// back key
		if(key == SageInterface.BACK_BUTTON)
			OpenPauseMenu();
		
		// debug win key
		if(PQ2.DEBUG_CHEATS && key == SageInterface.CHEAT_RIGHT_WIN && view != null)
		{
			view.CheatGameWin();
		}

		return super.OnKey(key);
	}

	@Override
	public MessageStatus OnOpen()
	{
		SCREENS.EffectsMenu().Open();
		SCREENS.EffectsMenu().MoveToFront();
		
		// A null or empty board name falls back to the Default8x8 grid definition.
		if (board == null || board.equals(""))
			board = "Default8x8";
		
		MenuHelpers.StopUpdatingWidgets();

		Initialise(GridDef.Get(board));

		// Set-up the music hook
		MusicManager.GetInstance().SetState(MusicState.MINIGAME);
		
		// The tutorial is chosen only when no other conversation was supplied and the hero has not
		// yet seen it. The flag is set at once, so each hero sees it once. A gameOptions object
		// created here stays until OnClose clears it.
		Hero hero = HeroManager.GetActiveHero();
		if (hero != null)
		{
			//First time player has played Knock - show the tutorial conversation if no other conversation is set
			if ((gameOptions == null || gameOptions.conversation == null || "".equals(gameOptions.conversation)) && !hero.knockTutorialShown )
			{
				if (gameOptions == null)
				{
					gameOptions = new GameOptions();
				}
				gameOptions.conversation = "KNOCK_TUTORIAL";
				hero.knockTutorialShown = true;
			}
			
			//Start conversation if we have one to start
			if ( gameOptions != null && gameOptions.conversation != null && !"".equals(gameOptions.conversation) )
			{
				// The conversation name fills the path, so KNOCK_TUTORIAL opens
				// Assets/Conversations/KNOCK_TUTORIAL.xml, centred on the screen.
				ConversationMenu.GetInstance().Open( String.format("Assets/Conversations/%s.xml", gameOptions.conversation), hero.GetName(), hero.GetConversationPortrait(), hero.GetGenderForConversation(), "", "", "", null, Global.GetScreenWidth()/2, Global.GetScreenHeight()/2 );
			}
		}
		
		return super.OnOpen();
	}

	@Override
	public void OnRefresh()
	{
		MenuHelpers.StopUpdatingWidgets();
		
		hide_widget(this, "icon_close_highlight");
		hide_widget(this, "icon_info_highlight");
		
		// view exists only between Initialise in OnOpen and OnClose.
		view.RefreshUI();
	}
	
	@Override
	public MessageStatus OnTimer(long tick)
	{
		// The first tick only records the start time, so no heartbeat plays until a full interval
		// has passed.
		if(playTime == 0)
			playTime = PQ2.xGetGameTime();
		
		if(!SCREENS.IsOpen(SCREENS.MenuLabel.MINIGAME_RES))
		{
			if(soundID >= 0)
			{
				SoundEntry entry = Heartbeat[soundID];
				long time = PQ2.xGetGameTime() - playTime;
				// For soundID 1 the 1000-unit entry is used: the sound plays once more than 1000
				// units have passed since the last one, and the clock restarts.
				if(time > entry.length)
				{
					playTime = PQ2.xGetGameTime();
					SoundSystem.GetInstance().Play(entry.sound);
				}
			}
		}
		
		return MessageStatus.MESSAGE_HANDLED;
	}

	public void OpenPauseMenu()
	{
		if (view.m_bDone)
			return;

		// The callback is copied into a final local so the nested callbacks keep it even after
		// OnClose nulls the field.
		final BooleanFunc endMinigame = this.endMinigame;
		SCREENS.PauseMenu().Open("KnockGameMenu", new TwoBooleanDelegate()
		{
			@Override
			public void invoke(boolean quit, boolean save)
			{
				
				if (quit)
				{
					if (endMinigame != null)
					{
						// Quitting runs the KNOCK screen sequencer, then a loading screen, and
						// only after that closes the loader and ends the minigame with false.
						ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.KNOCK, new BasicFunc()
						{
							@Override
							public void invoke()
							{
								SCREENS.CustomLoadingMenu().SetupAndOpen(null, "Knock", new BasicFunc()
								{
									@Override
									public void invoke()
									{
										SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
										endMinigame.invoke(false);
									}
										});
								}
							});
					}
					else
					{
						ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.KNOCK, new BasicFunc()
						{
							@Override
							public void invoke()
							{
								SCREENS.CustomLoadingMenu().SetupAndOpen("Menus", "Knock", new BasicFunc()
								{
									@Override
									public void invoke()
									{
										SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
										SCREENS.MinigameSelectionMenu().Open();
									}
								});
							}
						});
					}
				}
				else
				{
					// The user has cancelled from the Pause menu
					
					view.RemoveHint(); // Disable any Hint highlights we have active
					view.SetupHint(); // Re-trigger the hint call
				}
			}
		});
	}
	
	@Override
	public void SetBoard(String board)															{ this.board = board;						}

	@Override
	public void SetDifficulty(int difficulty)													{ this.difficulty = difficulty;				}

	@Override
	public void SetEndMinigame(BooleanFunc endMinigame)										{ this.endMinigame = endMinigame;			}

	@Override
	public void SetGameOptions(GameOptions gameOptions)               							{ this.gameOptions = gameOptions;			}


	/**
	 * Updates the turn text and bar, then chooses a heartbeat from the ratio of count to total.
	 */
	public void UpdateUI(int count, int total)
	{
		MenuHelpers.UpdateStringTag(this, count, "str_turns", "[TURNS_X_OF_Y]", total);

		// The bar maximum is set before the value, so the value is drawn against the current
		// total.
		if (get_progress_max(this,"prog_turns") != total)
			set_progress_max(this,"prog_turns", total);
		
		MenuHelpers.UpdateProgressBar(this, count, "prog_turns");

		// For example, count 3 of total 20 gives 0.15, which selects soundID 1, and any ratio
		// above 0.5 stops the heartbeat. With total 0 the float division yields infinity or NaN;
		// both fail every test, so soundID becomes -1.
		float prop = (float)count / total;
		
		if (prop <= .1f)
			soundID = 2;
		else if (prop <= .25f)
			soundID = 1;
		else if (prop <= .5f)
			soundID = 0;
		else
			soundID = -1;
	}
}
