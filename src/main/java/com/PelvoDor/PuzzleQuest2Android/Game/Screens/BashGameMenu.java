/*
 * Hosts the Bash minigame. Callers set the board, difficulty, end callback and options before
 * opening; OnOpen then builds a Bash game object from the grid definition, makes it the screen's
 * world, switches to minigame music and may start a conversation, including the bash tutorial on a
 * hero's first play. UpdateUI and UpdateHealth refresh the turn and health displays, and the
 * remaining-turn fraction chooses a heartbeat sound that OnTimer repeats at that sound's interval.
 * The pause menu either quits behind a loading screen or resumes with fresh hints. OnClose
 * destroys the game object and resets every per-game field.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.GameOptions;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.GridDef;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.Bash;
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

public class BashGameMenu extends IGameMenu implements IPuzzleGameMenu
{
	protected Bash view;
	protected String board;
	protected int difficulty;
	protected BooleanFunc endMinigame;
	protected GameOptions gameOptions;

	protected boolean selected;

	/**
	 * Index into Heartbeat chosen by UpdateUI; -1 means no heartbeat plays.
	 */
	protected int soundID = -1;
	/**
	 * Each entry pairs a sound with the minimum game-time gap OnTimer waits before playing it
	 * again.
	 */
	protected SoundEntry[] Heartbeat = new SoundEntry[] {new SoundEntry("pq2audio/board/fx_heart1", 1500), 
		new SoundEntry("pq2audio/board/fx_heart2", 1000), new SoundEntry("pq2audio/board/fx_heart3", 1500)};

	/**
	 * Game time at which the current heartbeat last started; 0 means OnTimer has not set it yet.
	 */
	protected long playTime;

	protected PuzzleConfiguration Configuration = PuzzleConfiguration.Get("BASH");

	public BashGameMenu()
	{
		offsetOverride = true;
		Initialize("Assets\\Screens\\BashGameMenu.xml");
	}
	
	
	public short Close()
	{
		if ( m_fVisible )
		{
			// Records that the screen was visible and clears visibility before the base close
			// runs.
			m_bWasVis = true;
	 		m_fVisible = false;
		}
				
		return super.Close();
	}

	
	public void Initialise(GridDef def)
	{
		view = (Bash)GameObjectManager.Construct(GameObjectType.PBSH);

		// Bonus turns stay 0 with no active hero; with a hero, the stats are recalculated before
		// the bonus is read.
		int turns = 0;
		Hero hero = HeroManager.GetActiveHero();
		if (hero != null)
		{
			hero.CalculateStatsMinigameBonusTurns();
			turns = hero.GetMinigameBonusTurns();
		}
			
		// Gem odds come from the BASH puzzle configuration loaded into Configuration.
		ProbabilityTable<com.PelvoDor.PuzzleQuest2Android.Game.GemType> gemDistro = new ProbabilityTable<>(Configuration.GemDistribution);
		view.Initialise(def, turns, gemDistro, difficulty, endMinigame);
		// The view becomes the screen's world here; OnClose destroys it and then sets the world to
		// null.
		SetWorld(view);
	}	
	
	
	public MessageStatus OnButton(long id, short x, short y)
	{
		if (id == get_widget_id(this, "butt_info"))
		{
			// The info and close buttons are handled here and report MESSAGE_HANDLED; every other
			// id goes to the base handler.
			cMessageMenu.OpenMessageMenu("[BASH_HELP_HEAD]", "[BASH_HELP_TEXT]");
		}
		else if (id == get_widget_id(this, "butt_close"))
		{
			OpenPauseMenu();
		}
		else
		{
			return super.OnButton(id, x, y);
		}

		return MessageStatus.MESSAGE_HANDLED;
	}


	public MessageStatus OnClose()
	{
		MenuHelpers.StopUpdatingWidgets();

		FXContainerManager.StopAll();

		board = null;
		// Difficulty resets to -1, so a caller must call SetDifficulty again before the next open.
		difficulty = -1;
		endMinigame = null;
		gameOptions = null;
		selected = false;
		soundID = -1;
		playTime = 0;
		
		GameObjectManager.Destroy(view);
		view = null;

		SetWorld(null);
		
		// Music goes back to the world state if the world map is still open. Otherwise it switches
		// to menu music and closes the effects overlay that OnOpen opened.
		if (Global.IsOpen(SCREENS.MenuLabel.WORLDMAP))
		{
			MusicManager.GetInstance().SetState(MusicState.WORLD_BEGIN);
		}
		else
		{
			MusicManager.GetInstance().SetState(MusicState.MENU);
			SCREENS.Close(SCREENS.MenuLabel.EFFECTS);
		}
		
		if ( cMessageMenu.IsMessageMenuOpen() )
			cMessageMenu.CloseMessageMenu();		
		
		return super.OnClose();
	}
	
	
	public MessageStatus OnKey(long i_key)
	{
		// back key
		if (i_key == SageInterface.BACK_BUTTON)
		{
			// The back key opens the pause menu and then still falls through to the base handler.
			OpenPauseMenu();
		}

		// debug cheat key: win the game
		if (PQ2.DEBUG_CHEATS && i_key == SageInterface.CHEAT_RIGHT_WIN && view != null)
		{
			view.CheatGameWin();
		}
		
		return super.OnKey(i_key);
	}
	
	
	public MessageStatus OnOpen()
	{
		// The effects overlay is opened and brought in front before the game is built.
		SCREENS.EffectsMenu().Open();
		SCREENS.EffectsMenu().MoveToFront();
		MenuHelpers.StopUpdatingWidgets();
		
		hide_widget(this, "icon_close_highlight");
		hide_widget(this, "icon_info_highlight");
		
		// A null or empty board name falls back to Default8x8.
		if (board == null || board.equals("")) board = "Default8x8";
		Initialise(GridDef.Get(board));
		
		MusicManager.GetInstance().SetState(MusicState.MINIGAME);
		
		Hero hero = HeroManager.GetActiveHero();
		if (hero != null)
		{
			// The tutorial is used only when the caller supplied no conversation and the hero has
			// not seen it; the flag is set at once, so it shows only once.
			if ((gameOptions == null || gameOptions.conversation == null || gameOptions.conversation.equals("")) && !hero.bashTutorialShown)
			{
				if (gameOptions == null) gameOptions = new GameOptions();
				gameOptions.conversation = "BASH_TUTORIAL";
				hero.bashTutorialShown = true;
			}
			
			if (gameOptions != null && gameOptions.conversation != null && !"".equals(gameOptions.conversation))
			{
				// For example, conversation BASH_TUTORIAL loads
				// Assets/Conversations/BASH_TUTORIAL.xml, centred on the screen.
				ConversationMenu.GetInstance().Open(
						String.format("Assets/Conversations/%s.xml", gameOptions.conversation),
						hero.GetName(),
						hero.GetConversationPortrait(),
						hero.GetGenderForConversation(),
						"", "", "", null, 
						Global.GetScreenWidth() / 2,
						Global.GetScreenHeight() / 2);
	
			}
		}
		
		return super.OnOpen();
	}
	
	
	public void OnRefresh()
	{
		MenuHelpers.StopUpdatingWidgets();
		
		hide_widget(this, "icon_close_highlight");
		hide_widget(this, "icon_info_highlight");
		
		// This needs view to be set, so it is valid only between OnOpen and OnClose.
		view.RefreshUI();
	}
	
	
	public MessageStatus OnTimer(long tick)
	{
		// The first tick starts the interval clock, so no heartbeat plays until a full interval
		// has passed.
		if (playTime == 0) playTime = PQ2.xGetGameTime();

		// The heartbeat is silent while the minigame result screen is open or soundID is -1. For
		// example, with soundID 1, fx_heart2 plays each time more than 1000 has elapsed since the
		// last play.
		if (!SCREENS.IsOpen(SCREENS.MenuLabel.MINIGAME_RES) && soundID >= 0)
		{
			SoundEntry sentry = Heartbeat[soundID];
			if ((PQ2.xGetGameTime() - playTime) > sentry.length)
			{
				playTime = PQ2.xGetGameTime();
				SoundSystem.GetInstance().Play(sentry.sound);
			}
		}
		
		return MessageStatus.MESSAGE_HANDLED;
	}
	
	
	public void OpenPauseMenu()
	{
		// Pausing does nothing once the game is done.
		if (!view.m_bDone)
		{
			// A local copy is captured because OnClose nulls the field before this callback's
			// loading screen finishes.
			final BooleanFunc endMinigame = this.endMinigame;
			SCREENS.PauseMenu().Open("BashGameMenu", new TwoBooleanDelegate()
			{
				public void invoke(boolean quit, boolean save)
				{
					if (quit)
					{
						if (endMinigame != null)
						{
							ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.BASH, new BasicFunc()
							{
								public void invoke()
								{
									SCREENS.CustomLoadingMenu().SetupAndOpen(null, "Bash", new BasicFunc()
									{
										public void invoke()
										{
											SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
											// The end callback gets false after the loading screen
											// closes.
											endMinigame.invoke(false);
										}
									});
								}
							});
						}
						else
						{
							ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.BASH, new BasicFunc()
							{
								public void invoke() 
								{
									SCREENS.CustomLoadingMenu().SetupAndOpen("Menus", "Bash", new BasicFunc()
									{
										public void invoke()
										{
											SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
											// Without an end callback, quitting returns to the
											// minigame selection menu.
											SCREENS.MinigameSelectionMenu().Open();
										}
									});
								}
							});
						}
					}
					else
					{
						// Resuming clears and rebuilds the move hint.
						view.RemoveHint();
						view.SetupHint();
					}
				}
			});
		}
	}


	public void SetBoard(String board)
	{
		this.board = board;
	}
	

	public void SetDifficulty(int difficulty)
	{
		this.difficulty = difficulty;
	}
	
	
	public void SetEndMinigame(BooleanFunc endMinigame)
	{
		this.endMinigame = endMinigame;
	}


	public void SetGameOptions(GameOptions gameOptions)
	{
		this.gameOptions = gameOptions;
	}

	
	public void UpdateHealth(int value, int maxValue)
	{
		Global.WRITELINE("BASH: Health = %s,  Max = %s", value, maxValue);
		
		MenuHelpers.UpdateStringTag(this, value, "str_health", "[HEALTH_X_OF_Y]", new Integer(maxValue));
		
		// The maximum is written only when it changes, before the bar value is updated.
		if (get_progress_max(this, "prog_health")!= maxValue)
		{
			set_progress_max(this, "prog_health", maxValue);
		}
		
		MenuHelpers.UpdateProgressBar(this, value, "prog_health");

	}
	
	
	public void UpdateUI(int turns, int maxTurns)
	{
		MenuHelpers.UpdateStringTag(this, turns, "str_turns", "[TURNS_X_OF_Y]", new Integer(maxTurns));
		
		if (get_progress_max(this, "prog_turns")!= maxTurns)
		{
			set_progress_max(this, "prog_turns", maxTurns);
		}
		
		MenuHelpers.UpdateProgressBar(this, turns, "prog_turns");	
		
		// For example, with 20 maximum turns: 2 left (0.10) gives soundID 2, 5 left (0.25) gives
		// 1, 10 left (0.50) gives 0, and 11 or more turns the heartbeat off.
		float percent = turns / (float) maxTurns;
		if (percent <= 0.10f)
		{
			soundID = 2;
			
		}
		else if (percent <= 0.25f)
		{
			soundID = 1;
			
		}
		else if (percent <= 0.50f)
		{
			soundID = 0;
		}
		else soundID = -1;
	}
}
