/*
 * Runs the search minigame screen. OnOpen reads the board, difficulty, end callback and game
 * options, so SetBoard, SetDifficulty, SetEndMinigame and SetGameOptions must be called before the
 * screen is opened. OnOpen builds a Search world object through Initialise, switches to minigame
 * music, and may start a conversation, which is the search tutorial the first time for a hero.
 * UpdateSquares and UpdateUI refresh the progress widgets, and UpdateUI also chooses a heartbeat
 * sound that OnTimer replays at that sound's interval while turns run low. The close button and
 * the back key open the pause menu, which either resumes with a fresh hint or quits through the
 * loading screen; OnClose resets the setup fields and destroys the view.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.GameOptions;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.GridDef;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.PuzzleConfiguration;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.Search;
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

public class SearchGameMenu extends IGameMenu implements IPuzzleGameMenu {

    /**
     * Search world object created in Initialise and destroyed in OnClose; it is null while the
     * screen is closed, which is why OnKey checks it before cheating.
     */
    protected Search view;

    /**
     * Grid definition name handed to GridDef.Get; OnOpen replaces null or empty with "Default8x8".
     */
    protected String board;
    /**
     * Passed straight to the view; OnClose resets it to -1, so it must be set again before each
     * open.
     */
    protected int difficulty;
    /**
     * End callback given to the view and invoked with false when the player quits from the pause
     * menu; when it is null, quitting returns to the minigame selection menu instead.
     */
    protected BooleanFunc endMinigame;
    protected boolean selected;
    protected GameOptions gameOptions;
    protected PuzzleConfiguration Configuration;
    /**
     * Game time at which the heartbeat last played; 0 means not yet stamped, so the first OnTimer
     * call records the current time rather than playing at once.
     */
    protected long playTime;
    /**
     * Index into HEARTBEAT chosen by UpdateUI, or -1 for no heartbeat.
     */
    protected int soundID = -1;
    
    /**
     * Each entry pairs a sound with the gap, in PQ2.xGetGameTime units, that must pass before it
     * plays again; indices 0 to 2 match the rising urgency picked by UpdateUI.
     */
    protected SoundEntry[] HEARTBEAT = {
        new SoundEntry("pq2audio/board/fx_heart1", 1500),
        new SoundEntry("pq2audio/board/fx_heart2", 1000),
        new SoundEntry("pq2audio/board/fx_heart3", 1500)
    };

    public SearchGameMenu()
    {
        // Looked up once per menu instance; each Initialise builds a new gem table from its
        // GemDistribution.
        Configuration = PuzzleConfiguration.Get("Search");
        
        offsetOverride = true;
        Initialize("Assets\\Screens\\SearchGameMenu.xml");
    }

    @Override
    public short Close()
    {
        // The flag is set only when the screen was actually showing, so m_bWasVis records that it
        // was visible before it was hidden.
        if (m_fVisible)
        {
            m_bWasVis = true;
            m_fVisible = false;
        }

        return super.Close();
    }

    /**
     * Builds a new Search object on every call. Bonus turns stay 0 when there is no active hero.
     */
    protected void Initialise(GridDef gridDef)
    {
        view = (Search)GameObjectManager.Construct(GameObjectType.PSRH);

        int bonusTurns = 0;

        Hero hero = HeroManager.GetActiveHero();

        if (hero != null)
        {
            // The hero's minigame bonus is recalculated before it is read, so the value reflects
            // its current stats.
            hero.CalculateStatsMinigameBonusTurns();

            bonusTurns += hero.GetMinigameBonusTurns();
        }

        // A new table is built for each game from the configured gem distribution.
        ProbabilityTable gemTable = new ProbabilityTable<>(Configuration.GemDistribution);

        view.Initialise(gridDef, bonusTurns, gemTable, difficulty, endMinigame);

        // Makes the view this menu's world; OnClose clears it again with SetWorld(null).
        SetWorld(view);
    }

    @Override
    public MessageStatus OnButton(long id, short x, short y)
    {
        // The info button shows the search help and the close button opens the pause menu; any
        // other id goes to the base class.
        if (id == get_widget_id(this, "butt_info"))
        {
            cMessageMenu.OpenMessageMenu("[SEARCH_HELP_HEAD]", "[SEARCH_HELP_TEXT]");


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

    @Override
    public MessageStatus OnClose()
    {
        // Widget updates and effects stop before the view is destroyed. The setup fields are
        // cleared so that the next game starts from whatever the setters supply.
        MenuHelpers.StopUpdatingWidgets();

        FXContainerManager.StopAll();

        board = null;
        difficulty = -1;
        endMinigame = null;
        gameOptions = null;
        selected = false;


        GameObjectManager.Destroy(view);
        view = null;
        SetWorld(null);


        // When the world map is still open, the world music resumes. Otherwise menu music plays
        // and the effects menu that OnOpen opened is closed here.
        if (Global.IsOpen(SCREENS.MenuLabel.WORLDMAP))
        {
            MusicManager.GetInstance().SetState(MusicState.WORLD_BEGIN);
        }
        else
        {
            MusicManager.GetInstance().SetState(MusicState.MENU);
            SCREENS.Close(SCREENS.MenuLabel.EFFECTS);
        }

        if (cMessageMenu.IsMessageMenuOpen())
        {
            cMessageMenu.CloseMessageMenu();
        }

        return super.OnClose();
    }

    @Override
    public MessageStatus OnKey(long keycode)
    {
        // The back button opens the pause menu but does not return early, so the key still reaches
        // super.OnKey.
        if (keycode == SageInterface.BACK_BUTTON)
        {
            OpenPauseMenu();
        }

        // The win cheat works only in builds with DEBUG_CHEATS and only while a view exists.
        if (PQ2.DEBUG_CHEATS)
        {
            if (keycode == SageInterface.CHEAT_RIGHT_WIN && view != null)
            {
                view.CheatGameWin();
            }
        }

        return super.OnKey(keycode);
    }

    @Override
    public MessageStatus OnOpen()
    {
        // The effects menu is opened and brought in front before the game world is built.
        SCREENS.EffectsMenu().Open();
        SCREENS.EffectsMenu().MoveToFront();

        MenuHelpers.StopUpdatingWidgets();

        if (board == null || board.equals(""))
        {
            board = "Default8x8";
        }

        // The view must exist before the conversation opens, because OnRefresh and the pause menu
        // call into it.
        Initialise(GridDef.Get(board));
        MusicManager.GetInstance().SetState(MusicState.MINIGAME);

        Hero player = HeroManager.GetActiveHero();

        if (player != null)
        {
            // The tutorial is injected only when no conversation was requested and the hero has
            // not seen it. Example: a new hero with null gameOptions gets new options with
            // conversation "SEARCH_TUTORIAL", the hero's flag is set, and the next block opens
            // "Assets/Conversations/SEARCH_TUTORIAL.xml".
            if (gameOptions == null || gameOptions.conversation == null || gameOptions.conversation.equals(""))
            {
                if (player.searchTutorialShown == false)
                {
                    if (gameOptions == null)
                    {
                        gameOptions = new GameOptions();
                    }

                    gameOptions.conversation = "SEARCH_TUTORIAL";

                    player.searchTutorialShown = true;
                }
            }

            // Opens any requested conversation centred on the screen, with the hero's name,
            // portrait and gender and an empty completion callback.
            if (gameOptions != null && gameOptions.conversation != null && !gameOptions.conversation.equals(""))
            {
                ConversationMenu.GetInstance().Open(
                        String.format("Assets/Conversations/%s.xml", gameOptions.conversation),
                        player.GetName(),
                        player.GetConversationPortrait(),
                        player.GetGenderForConversation(),
                        "", "", "", new BasicFunc()
                {
                    @Override
                    public void invoke()
                    {
                        
                    }
                },
                Global.GetScreenWidth() / 2, Global.GetScreenHeight() / 2);
            }
        }

        return super.OnOpen();
    }

    @Override
    public void OnRefresh()
    {
        // Hides the two button highlight icons and redraws the view; it dereferences view, so it
        // is valid only while the screen is open.
        MenuHelpers.StopUpdatingWidgets();

        hide_widget(this, "icon_close_highlight");
        hide_widget(this, "icon_info_highlight");

        view.RefreshUI();
    }

    @Override
    public MessageStatus OnTimer(long gameTime)
    {
        // Lazily stamps the start time so that the first heartbeat waits one full interval.
        if (playTime == 0)
        {
            playTime = PQ2.xGetGameTime();
        }

        // The heartbeat is silent while the minigame results screen is open or soundID is -1.
        // Example: with soundID 1 the entry's gap is 1000, so the sound plays once more than 1000
        // has passed since playTime, and playTime is then re-stamped.
        if (!Global.IsOpen(SCREENS.MenuLabel.MINIGAME_RES) && soundID >= 0)
        {
            SoundEntry sound = HEARTBEAT[soundID];
            
            if (PQ2.xGetGameTime()-playTime > sound.length)
            {
                playTime = PQ2.xGetGameTime();
                SoundSystem.GetInstance().Play(sound.sound);
            }
        }

        // Timer ticks are reported as handled and are not passed to the base class.
        return MessageStatus.MESSAGE_HANDLED;
    }

    protected void OpenPauseMenu()
    {
        // The pause menu opens only while the game is not done; after that the button and back key
        // do nothing here.
        if (view.m_bDone == false)
        {
            // Copies the field into a final local for the anonymous classes, so the callback in
            // effect when the pause menu opens is the one used, even though OnClose later nulls
            // the field.
            final BooleanFunc endMinigame = this.endMinigame;

            SCREENS.PauseMenu().Open("SearchGameMenu",
                new TwoBooleanDelegate()
                {
                    @Override
                    public void invoke(boolean quit, boolean save)
                    {
                        // When quit is true the game is abandoned. With an end callback the caller
                        // gets false; without one, play returns to MinigameSelectionMenu. Both
                        // paths pass through the loading screen.
                        if (quit)
                        {
                            if (endMinigame != null)
                            {
                                // Hands off from the SEARCH screen to a callback that opens the
                                // loading screen, and the end callback runs only after loading.
                                ScreenHandler.CallScreenSequencer(
                                        SCREENS.MenuLabel.SEARCH,
                                        new BasicFunc()
                                        {
                                            @Override
                                            public void invoke()
                                            {
                                                SCREENS.CustomLoadingMenu().SetupAndOpen(null, "Search",
                                                        new BasicFunc()
                                                        {
                                                            @Override
                                                            public void invoke()
                                                            {
                                                                SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
                                                                // The loading screen is closed before the caller is
                                                                // told, and the false argument means the game was
                                                                // not won.
                                                                endMinigame.invoke(false);
                                                            }
                                                        });
                                            }
                                        });
                            }
                            else
                            {
                                ScreenHandler.CallScreenSequencer(
                                        SCREENS.MenuLabel.SEARCH,
                                        new BasicFunc()
                                        {
                                            @Override
                                            public void invoke()
                                            {
                                                // Unlike the branch above, the loading screen is
                                                // given "Menus" before returning to minigame
                                                // selection.
                                                SCREENS.CustomLoadingMenu().SetupAndOpen("Menus", "Search", new BasicFunc()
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
                            // When quit is false the game resumes, and the hint is removed and set up
                            // again.
                            view.RemoveHint();
                            view.SetupHint();
                        }
                    }
                });
        }
    }

    @Override
    public void SetBoard(String board)
    {
        this.board = board;
    }

    @Override
    public void SetDifficulty(int difficulty)
    {
        this.difficulty = difficulty;
    }

    @Override
    public void SetEndMinigame(BooleanFunc endMinigame)
    {
        this.endMinigame = endMinigame;
    }

    @Override
    public void SetGameOptions(GameOptions gameOptions)
    {
        this.gameOptions = gameOptions;
    }

    /**
     * Updates the "[SQUARES_X_OF_Y]" text and progress bar. The bar's maximum is written only when
     * it differs from max, so repeated calls with the same max leave it untouched.
     */
    public void UpdateSquares(int squares, int max)
    {
        MenuHelpers.UpdateStringTag(this, squares, "str_squares", "[SQUARES_X_OF_Y]", max);

        if (get_progress_max(this, "prog_squares") != max)
        {
            set_progress_max(this, "prog_squares", max);
        }

        MenuHelpers.UpdateProgressBar(this, squares, "prog_squares");
    }

    /**
     * Updates the turns text and bar the same way, then picks the heartbeat for OnTimer from the
     * fraction of turns left.
     */
    public void UpdateUI(int turns, int maxTurns)
    {
        MenuHelpers.UpdateStringTag(this, turns, "str_turns", "[TURNS_X_OF_Y]", maxTurns);

        if (get_progress_max(this, "prog_turns") != maxTurns)
        {
            set_progress_max(this, "prog_turns", maxTurns);
        }

        MenuHelpers.UpdateProgressBar(this, turns, "prog_turns");
        
                
        // Examples: 3 of 10 gives 0.3 and soundID 0; 2 of 10 gives 0.2 and soundID 1; 1 of 10
        // gives 0.1 and soundID 2; 6 of 10 gives -1. If maxTurns is 0, the float division yields
        // NaN or infinity, every comparison fails, and soundID becomes -1.
        float perc = (float)turns/maxTurns;
            
        if( perc <= .1f )
            soundID = 2;
        else if( perc <= .25f )
            soundID = 1;
        else if( perc <= .5f )
            soundID = 0;
        else
            soundID = -1;
    }
}
