/*
 * Runs the disarm minigame screen. The setters store the board name, difficulty, end callback and
 * game options, and OnOpen reads them to build the puzzle view through Initialise, switch to
 * minigame music and possibly start a tutorial or other conversation. Callers report progress
 * through SetupUI, UpdateUI, UpdateChances and UpdateTurns. UpdateTurns picks a heartbeat sound
 * from the share of turns left, and OnTimer replays that sound at the entry's interval. OnClose
 * clears the stored setup, destroys the view and chooses the next music state by whether the world
 * map is open.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.GameOptions;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.GridDef;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.Disarm;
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

import java.util.HashMap;
import java.util.Map;

public class DisarmGameMenu extends IGameMenu implements IPuzzleGameMenu {
    /**
     * Builds the Disarm view from the configured gem distribution, the active hero's minigame
     * bonus turns, the stored difficulty and the end callback, and then makes it this menu's
     * world. With no active hero the bonus stays 0. The hero's stats are recalculated just before
     * the bonus is read, so the bonus comes from current stats.
     */
    protected void Initialise(GridDef grid) {
        view = (Disarm) GameObjectManager.Construct(GameObjectType.PDRM);

        int minigame_turn_bonus = 0;
        Hero activeHero = HeroManager.GetActiveHero();

        if (activeHero != null) {
            activeHero.CalculateStatsMinigameBonusTurns();
            minigame_turn_bonus = activeHero.GetMinigameBonusTurns();
        }

        ProbabilityTable<GemType> gem_table = new ProbabilityTable<GemType>(Configuration.GemDistribution);
        view.Initialise(grid, minigame_turn_bonus, gem_table, difficulty, endMinigame);
        SetWorld(view);
    }

    //region Fields
    protected SoundEntry[] Heartbeat = {new SoundEntry("pq2audio/board/fx_heart1", 1500),
    										new SoundEntry("pq2audio/board/fx_heart2", 1000),
    										new SoundEntry("pq2audio/board/fx_heart3", 1500)};
    /**
     * Index into Heartbeat chosen by UpdateTurns; -1 means no heartbeat.
     */
    protected int soundID = -1;
    /**
     * Game time at which the last heartbeat started. 0 means unset, and the first OnTimer call
     * fills it.
     */
    protected long playTime = 0;
    protected Disarm view;
    /**
     * Goal per gem type, created only by SetupUI, so SetupUI must run before UpdateUI uses it as
     * the denominator.
     */
    protected HashMap<GemType, Integer> maxVals;

    protected PuzzleConfiguration	Configuration;
    protected GameOptions gameOptions;
    /**
     * Grid name passed to GridDef.Get in OnOpen. Null or empty falls back to "Default8x8".
     */
    protected String board;
    protected BooleanFunc endMinigame;
    protected int difficulty;


    //endregion Fields

    public DisarmGameMenu() {
        // The "Disarm" configuration's GemDistribution seeds the gem probability table in
        // Initialise.
        Configuration = PuzzleConfiguration.Get("Disarm");
        offsetOverride = true;
        Initialize("Assets\\Screens\\DisarmGameMenu.xml");
    }

    // Call this to setup the UI.
    // reqs goal requirements
    public void SetupUI(HashMap<GemType, Integer> reqs) {
        // Each call replaces the goals with a fresh map. The bar name is "prog_" plus the
        // lower-cased enum name. Its maximum is written only when it differs from the current one.
        maxVals = new HashMap<>();
        for (Map.Entry<GemType, Integer> entry : reqs.entrySet()) {
            maxVals.put(entry.getKey(), entry.getValue());
            String bar = String.format("prog_%s", entry.getKey().name().toLowerCase());
            if (get_progress_max(this, bar) != entry.getValue()) {
                set_progress_max(this, bar, entry.getValue());
            }
        }
    }

    // count is the number of lives left, max the maximum number of lives
    public void UpdateChances(int count, int max) {
        MenuHelpers.UpdateStringTag(this, count, "str_chances", "[CHANCES_X_OF_Y]", max);

        // Five life slots: the first count show the lock image and the rest are cleared. For count
        // 3, icon_live1 to icon_live3 show the image and icon_live4 and icon_live5 go blank. max
        // only affects the text, and counts above 5 still fill just five slots.
        for (int i = 1; i <= 5; i++) {
            if (i <= count) {
                set_image(this, String.format("icon_live%d", i),
                        "img_gem_lock_7_48");
            } else {
                set_image(this, String.format("icon_live%d", i),
                        "");
            }
        }
    }

    public void UpdateTurns(int count, int max) {
        MenuHelpers.UpdateStringTag(this, count, "str_turns", "[TURNS_X_OF_Y]", max);
        // The bar maximum is written only when it changed, before the value is set against it.
        if (get_progress_max(this, "prog_turns") != max) {
            set_progress_max(this, "prog_turns", max);
        }

        MenuHelpers.UpdateProgressBar(this, count, "prog_turns");

        // For 4 of 20 turns the share is 0.20, which falls at or under 0.25, so soundID becomes 1.
        // If max is 0 the share is NaN or infinity, every comparison fails, and the heartbeat is
        // silenced with -1.
        float percentage = (float)count/max;
        if (percentage <= .10f) {
            soundID = 2;
        }
        else if (percentage <= .25f) {
            soundID = 1;
        }
        else if (percentage <= .50f) {
            soundID = 0;
        }
        else {
            soundID = -1;
        }
    }
    /**
     * Writes "value/goal" into each str_<gem>_value text and moves the matching bar. The goal
     * comes from maxVals, so a gem missing from SetupUI's map has no goal.
     */
    public void UpdateUI(HashMap<GemType, Integer> reqs) {
        for (Map.Entry<GemType, Integer> entry : reqs.entrySet()) {
            MenuHelpers.UpdateString(this, entry.getValue(),
                    String.format("str_%s_value", entry.getKey().name().toLowerCase()),
                    "%d/%d", maxVals.get(entry.getKey()));
            MenuHelpers.UpdateProgressBar(this, entry.getValue(),
                    String.format("prog_%s", entry.getKey().name().toLowerCase()));
        }
    }

    public int HintDelay() {
        return Global.hintarrowdelay;
    }

    protected void OpenPauseMenu() {
        // The pause menu only opens while the puzzle is unfinished. The callback is copied into a
        // final local so the anonymous handlers keep the value held when the pause menu opened,
        // even after OnClose clears the field.
        if (!view.m_bDone) {
            final BooleanFunc endMinigame = this.endMinigame;

            SCREENS.PauseMenu().Open("DisarmGameMenu", new TwoBooleanDelegate() {
                public void invoke(boolean quit, boolean save) {
                    // On quit the screen sequencer leaves this screen through a loading screen.
                    // With an end callback it is invoked with false. Without one the "Menus" set
                    // is loaded and the minigame selection menu opens.
                    if (quit) {
                        // Leave minigame
                        if (endMinigame != null) {
                            // Return to the Game Map
                            ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.DISARM, new BasicFunc() {
                                public void invoke() {
                                    SCREENS.CustomLoadingMenu().SetupAndOpen(null, "Disarm",
                                            new BasicFunc() {
                                                public void invoke() {
                                                    SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
                                                    endMinigame.invoke(false);
                                                }
                                            });
                                }
                            });
                        } else {
                            // Return to Minigames screen
                            ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.DISARM, new BasicFunc() {
                                public void invoke() {
                                    SCREENS.CustomLoadingMenu().SetupAndOpen("Menus", "Disarm",
                                            new BasicFunc() {
                                                public void invoke() {
                                                    SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
                                                    SCREENS.MinigameSelectionMenu().Open();
                                                }
                                            });

                                }
                            });
                        }
                    } else {
                        // On resume the hint is removed and set up again.
                        view.RemoveHint();
                        view.SetupHint();
                    }
                }
            });
        }
    }

    //region Overrides
    public MessageStatus OnButton( long button,
                                   short iMouseXLocation,
                                   short iMouseYLocation) {
        // Info opens the help message and close opens the pause menu. Both return MESSAGE_HANDLED,
        // while other buttons go to the base class.
        if (button == get_widget_id(this, "butt_info")) {
            cMessageMenu.OpenMessageMenu("[DISARM_HELP_HEAD]", "[DISARM_HELP_TEXT]");
        } else if (button == get_widget_id(this, "butt_close")) {
            OpenPauseMenu();
        } else {
            return super.OnButton(button, iMouseXLocation, iMouseYLocation);
        }
        return MessageStatus.MESSAGE_HANDLED;
    }

    /**
     * Widget updates and effects are stopped before the view is destroyed. Board, difficulty,
     * callback and options are reset, so the next open uses defaults unless the setters run again.
     */
    public MessageStatus OnClose() {
        MenuHelpers.StopUpdatingWidgets();
        FXContainerManager.StopAll();
        board = null;
        difficulty = -1;
        endMinigame = null;
        gameOptions = null;

        GameObjectManager.Destroy(view);
        view = null;

        SetWorld(null);

        // Over the world map the world music resumes. Otherwise menu music plays and the effects
        // menu opened in OnOpen is closed.
        if (Global.IsOpen(SCREENS.MenuLabel.WORLDMAP)) {
            MusicManager.GetInstance().SetState(MusicState.WORLD_BEGIN);
        } else {
            MusicManager.GetInstance().SetState(MusicState.MENU);
            // Close effects menu
            SCREENS.Close(SCREENS.MenuLabel.EFFECTS);
        }

        if(cMessageMenu.IsMessageMenuOpen()) {
            cMessageMenu.CloseMessageMenu();
        }

        return super.OnClose();
    }

    public MessageStatus OnKey(long key) {
        // Back opens the pause menu, but the key is still passed on to the base class below.
        if (key == SageInterface.BACK_BUTTON) {
            OpenPauseMenu();
        }

        // Debug builds let a cheat key win the current puzzle when a view exists.
        if (PQ2.DEBUG_CHEATS) {
            // win
            if (key == SageInterface.CHEAT_RIGHT_WIN) {
                if(view != null) {
                    view.CheatGameWin();
                }
            }
        }
        return super.OnKey(key);
    }

    public MessageStatus OnOpen() {
        // The effects menu is opened and brought to the front before the board is built.
        SCREENS.EffectsMenu().Open(); // Make SURE the EffectsMenu isn't null/closed
        SCREENS.EffectsMenu().MoveToFront();
        MenuHelpers.StopUpdatingWidgets();

        set_image(this, "icon_lock1",
                "img_gem_lock_1_48");
        set_image(this, "icon_lock2",
                "img_gem_lock_2_48");
        set_image(this, "icon_lock3",
                "img_gem_lock_4_48");
        set_image(this, "icon_lock4",
                "img_gem_lock_5_48");
        set_image(this, "icon_lock5",
                "img_gem_lock_6_48");
        hide_widget(this, "icon_close_highlight");
        hide_widget(this, "icon_info_highlight");
        if (board == null) {
            board = "Default8x8";
        } else if (board.equals("")) {
            board = "Default8x8";
        }
        // The grid is resolved from the stored or fallback board name, and the view is built from
        // it.
        Initialise(GridDef.Get(board));

        // Set music state
        MusicManager.GetInstance().SetState(MusicState.MINIGAME);

        Hero currHero = HeroManager.GetActiveHero();
        if (currHero != null) {
            // When no conversation was requested and this hero has not seen the disarm tutorial,
            // the tutorial conversation is queued, creating options if needed. The hero is marked
            // as having seen it at the moment it is queued.
            if ((gameOptions == null || gameOptions.conversation == null || "".equals(gameOptions.conversation))
                    && currHero.disarmTutorialShown == false) {
                if (gameOptions == null) {
                    gameOptions = new GameOptions();
                }
                gameOptions.conversation = "DISARM_TUTORIAL";
                currHero.disarmTutorialShown = true;
            }
            // Any queued conversation opens from Assets/Conversations/<name>.xml, centred on the
            // screen. All of this only happens when an active hero exists.
            if (gameOptions != null && gameOptions.conversation != null && !"".equals(gameOptions.conversation)) {
                ConversationMenu.GetInstance().Open( String.format("Assets/Conversations/%s.xml", gameOptions.conversation),
                        currHero.GetName(),
                        currHero.GetConversationPortrait(),
                        currHero.GetGenderForConversation(),
                        "",
                        "",
                        "",
                        null,
                        Global.GetScreenWidth() / 2,
                        Global.GetScreenHeight() / 2);
            }
        }
        return super.OnOpen();
    }

    public  MessageStatus OnTimer(long tick) {
        // The first tick stamps the start time, so the first heartbeat waits a full interval.
        if(playTime == 0) {
            playTime = PQ2.xGetGameTime();
        }

        // The heartbeat only plays while the MINIGAME_RES screen is closed and soundID is at least
        // 0.
        if (!Global.IsOpen(SCREENS.MenuLabel.MINIGAME_RES) && soundID >= 0) {
            // The heartbeat replays once the elapsed game time exceeds the entry's length. With
            // soundID 1 and length 1000, it plays again once more than 1000 units have passed
            // since the last start. playTime is not reset when soundID changes.
            SoundEntry sound = Heartbeat[soundID];

            if((PQ2.xGetGameTime() - playTime) > sound.length) {
                playTime = PQ2.xGetGameTime();
                SoundSystem.GetInstance().Play(sound.sound);
            }
        }

        // Every tick reports handled and never reaches the base class.
        return MessageStatus.MESSAGE_HANDLED;
    }

    /**
     * These setters store what OnOpen and Initialise read, so they must be called before the
     * screen opens. OnClose clears all four.
     */
    public void SetBoard(String board) {
        this.board = board;
    }

    public void SetDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void SetEndMinigame(BooleanFunc endMinigame) {
        this.endMinigame = endMinigame;
    }

    public void SetGameOptions(GameOptions options) {
        gameOptions = options;
    }
    //endregion Overrides
}
