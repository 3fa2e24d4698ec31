/*
 * Runs the single-player hub for the active hero. OnOpen fills in the hero's portrait, name,
 * level, health and gold, and builds a three-way difficulty selector that writes back to the hero.
 * The quest, quick battle and quit paths are chains of BasicFunc callbacks.
 * ScreenHandler.CallScreenSequencer is called with SINGLE_PLAYER and a callback, which opens a
 * loading menu. That menu's completion callback closes the loader and opens the next screen.
 * difficulty_opt is created in OnOpen and read by OnButton, so the difficulty arrows depend on the
 * menu having opened first.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundMethods.BattleFinishedMethod;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleParams;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleResults;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.QuestMessage;
import com.PelvoDor.PuzzleQuest2Android.Game.LevelData.Levels;
import com.PelvoDor.PuzzleQuest2Android.Game.Monsters.MonsterDef;
import com.PelvoDor.PuzzleQuest2Android.Game.Monsters.Monsters;
import com.PelvoDor.PuzzleQuest2Android.Game.Preload.Inventory;
import com.PelvoDor.PuzzleQuest2Android.Game.Preload.PreBattle;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.MenuHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ShortenedValue;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMaps;
import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicState;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.NISMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.OptionsMenu;
import com.PelvoDor.PuzzleQuest2Android.SocialAPI;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.OptionDelegate;

public class SinglePlayerMenu
        extends Menu
{
    /**
     * Stored by SetHeroData together with hero.
     */
    Object campaign;
    /**
     * Rebuilt on every OnOpen. OnButton compares clicked ids with its prev/next button ids and
     * reads its options length and currIndex, so it is null until the first OnOpen.
     */
    OptionsMenu.OptionWidget difficulty_opt;

    /**
     * Set by SetHeroData. The handlers and OnOpen fetch HeroManager.GetActiveHero() instead, and
     * OnOpen's local variable of the same name shadows this field.
     */
    Hero hero;

    public SinglePlayerMenu()
    {
        Initialize("Assets\\Screens\\SinglePlayerMenu.xml");
    }

    /**
     * Dispatches on widget id. Back, quest, inventory, spellbook and quick battle start their
     * transition and then reach the base OnButton at the end. Endurance goes straight to the base.
     * Any other id is treated as a possible difficulty arrow and returns MESSAGE_HANDLED without
     * reaching the base.
     */
    public MessageStatus OnButton(long clicked_id, short clicked_handle_x, short clicked_handle_y)
    {
        if( clicked_id == get_widget_id(this, "butt_back") )
        {
            // Quit only starts an asynchronous chain, so control still falls through to the base
            // OnButton afterwards.
            Quit();
        }
        else if( clicked_id == get_widget_id(this, "butt_quest") )
        {
            // Runs once the sequencer has handled SINGLE_PLAYER. It opens a blank loader, then
            // either plays the intro cutscene before the world map or goes straight to the world
            // map.
            BasicFunc startQuest = new BasicFunc()
            {
                public void invoke()
                {
                    Global.HideBackdropMenu();
                    Hero activeHero = HeroManager.GetActiveHero();

                    activeHero.SetRequireSave(false);

                    // Utility clause so we do not duplicate the code below
                    final BasicFunc StartWorldMap = new BasicFunc() {
                        @Override
                        public void invoke() {
                            // Music switches to LOADING before the custom loader opens. The loader
                            // is keyed by the class name of the hero's current location.
                            MusicManager.GetInstance().SetState(MusicState.LOADING);

                            BasicFunc onLoaded = new BasicFunc() {
                                public void invoke() {
                                    // StartWorldMapAt returns a callback, which is invoked at once
                                    // with the hero's stored location, node and direction. The
                                    // custom loader is closed only after that.
                                    WorldMaps.StartWorldMapAt(activeHero.currentLocation, activeHero.currentNode, activeHero.currentDir).invoke();
                                    SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
                                }
                            };

                            SCREENS.CustomLoadingMenu().SetupAndOpen( activeHero.currentLocation.getClassName(), null, onLoaded);
                        }
                    };

                    // Both branches open the same "Menus" blank loader and differ only in what
                    // runs after it closes.
                    if (activeHero.introductionCutsceneShown) {
                        BasicFunc onBlankLoaded = new BasicFunc()
                        {
                            public void invoke()
                            {
                                SCREENS.Close(SCREENS.MenuLabel.BLANK_LOAD);

                                StartWorldMap.invoke();
                            }
                        };

                        SCREENS.BlankLoadingMenu().SetupAndOpen(null, "Menus", onBlankLoaded);
                    } else {
                        BasicFunc onBlankLoaded = new BasicFunc()
                        {
                            public void invoke()
                            {
                                SCREENS.Close(SCREENS.MenuLabel.BLANK_LOAD);
                                // The flag is set before the cutscene opens, so the next quest
                                // start takes the direct world-map branch.
                                activeHero.introductionCutsceneShown = true;

                                // StartWorldMap is the cutscene's continuation, so the world map
                                // loads only after the cutscene ends.
                                NISMenu.OpenNisMenu("N0AA", StartWorldMap);
                            }
                        };

                        SCREENS.BlankLoadingMenu().SetupAndOpen(null, "Menus", onBlankLoaded);
                    }
                }
            };

            ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.SINGLE_PLAYER, startQuest);
        }
        else if( clicked_id == get_widget_id(this, "butt_quickbattle") )
        {
            StartQuickBattle();
        }
        else if( clicked_id == get_widget_id(this, "butt_inventory") )
        {
            // The hero is given to Inventory's static field before loading, and again to
            // InventoryMenu through SetHero after it opens.
            Inventory.hero = HeroManager.GetActiveHero();

            BasicFunc onLoaded = new BasicFunc()
            {
                public void invoke()
                {
                    SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
                    SCREENS.InventoryMenu().Open();
                    SCREENS.InventoryMenu().SetHero(HeroManager.GetActiveHero());
                }
            };

            SCREENS.CustomLoadingMenu().SetupAndOpen("Inventory", null, onLoaded);
        }
        else if( clicked_id == get_widget_id(this, "butt_spellbook") )
        {
            // Unlike the inventory path, no loader is used, and the hero is set before Open.
            SCREENS.SpellbookMenu().SetHero(HeroManager.GetActiveHero());
            SCREENS.SpellbookMenu().Open();
        }
        else if( clicked_id == get_widget_id(this, "butt_endurance") )
        {
            return super.OnButton(clicked_id, clicked_handle_x, clicked_handle_y);
        }
        else
        {
            // dir stays 0 for any id that is neither difficulty arrow, and such clicks are
            // swallowed as handled.
            int dir = 0;
            if(clicked_id == difficulty_opt.butt_next_id)
            {
                dir = 1;
            }
            else if(clicked_id == difficulty_opt.butt_prev_id)
            {
                dir = -1;
            }

            if(dir == 0)
            {
                return MessageStatus.MESSAGE_HANDLED;
            }
            // lastOption is the last valid index, not the count. With three options it is 2: prev
            // from 0 gives 2, and next from 2 gives 3, which wraps back to 0.
            byte lastOption = (byte)(difficulty_opt.options.length - 1);

            // The ternary handles stepping below zero. Stepping past the end is caught by the
            // checks that follow.
            byte new_option = (byte)((difficulty_opt.currIndex + dir < 0) ? lastOption : difficulty_opt.currIndex + dir);
            if(new_option < 0)
            {
                new_option = lastOption;
            }
            else if(new_option > lastOption)
            {
                new_option = 0;
            }

            // The new index goes to the widget. The delegate built in OnOpen forwards a selection
            // to the active hero's SetGameDifficulty.
            difficulty_opt.UpdateOption(new_option);
            return MessageStatus.MESSAGE_HANDLED;
        }

        return super.OnButton(clicked_id, clicked_handle_x, clicked_handle_y);
    }

    /**
     * Back re-enables hero saving before Quit, which enables it again itself. Every key, back
     * included, is still passed to the base OnKey.
     */
    public MessageStatus OnKey(long keyCode)
    {
        // back key
        if (keyCode == SageInterface.BACK_BUTTON)
        {
            HeroManager.SetHeroSaveEnabled(true);
            Quit();
        }
        return super.OnKey(keyCode);
    }

    public MessageStatus OnOpen()
    {
        Global.ShowBackdropMenu();
        Hero hero = HeroManager.GetActiveHero();

        // The portrait image name is hero.portrait with "_M" appended, so a portrait "abc" loads
        // "abc_M".
        set_init_image(this, "icon_portrait", String.format("%s_M", hero.portrait));
        set_text_raw(this, "str_name_value", hero.name);
        set_text_raw(this, "str_level_value", String.valueOf(hero.level));
        set_text_raw(this, "str_health_value", String.valueOf(hero.GetHealth()));

        int gold = hero.gold;

        // When ShortenValue yields no format key (null or empty), the raw gold number is shown.
        // Otherwise the translated key is used as a format string applied to value.val.
        ShortenedValue value = MenuHelpers.ShortenValue(gold);
        if(value.str == null || "".equals(value.str))
        {
            set_text_raw(this, "str_gold_value", String.valueOf(gold));
        }
        else
        {
            set_text_raw(this, "str_gold_value", String.format(cTextSystem.translate_text(value.str), value.val));
        }

        // Three options, with the starting index taken from the hero's current difficulty cast to
        // byte. Each selection is written to whichever hero is active when the delegate runs.
        difficulty_opt = new OptionsMenu.OptionWidget(this, "difficulty", 3, new OptionDelegate()
        {
            public void invoke(byte selection)
            {
                Hero hero = HeroManager.GetActiveHero();
                hero.SetGameDifficulty(selection);
            }
        },
                (byte)hero.GetGameDifficulty());

        // An odd isCurDemo() result hides the quick battle button. An even result, zero included,
        // leaves it visible.
        if((Global.isCurDemo() % 2) != 0)
        {
            hide_widget(this, "butt_quickbattle");
        }

        return super.OnOpen();
    }

    /**
     * Resets the active hero and enables saving at once, then hands afterReset to the sequencer.
     * afterReset shows a "[LOADING]" custom loader and then reloads all heroes. With one or more
     * heroes, the hero-select menu opens and its answer routes to SINGLE_PLAYER (a hero was
     * chosen) or MAIN (none). With no heroes, the sequencer goes from CUSTOM_LOAD to CREATE_HERO.
     */
    protected void Quit()
    {
        HeroManager.ResetActiveHero();

        HeroManager.SetHeroSaveEnabled(true);

        BasicFunc afterReset = new BasicFunc()
        {
            public void invoke()
            {
                BasicFunc afterLoading = new BasicFunc()
                {
                    public void invoke()
                    {
                        HeroManager.LoadHeroes(new BasicFunc()
                        {
                            public void invoke(){
                                if(HeroManager.GetNumHeroes() > 0)
                                {
                                    BooleanFunc onSelectHero = new BooleanFunc()
                                    {
                                        public void invoke(boolean hero_selected)
                                        {
                                            if(hero_selected)
                                            {
                                                ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.SELECT_HERO,
                                                        SCREENS.MenuLabel.SINGLE_PLAYER);
                                            }
                                            else
                                            {
                                                ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.SELECT_HERO,
                                                        SCREENS.MenuLabel.MAIN);
                                            }
                                        }
                                    };

                                    // The custom loader is closed here only in the hero-present
                                    // branch. The zero-hero branch gives CUSTOM_LOAD to the
                                    // sequencer instead.
                                    SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
                                    SCREENS.SelectHeroMenu().SetupAndOpen(onSelectHero);
                                }
                                else
                                {
                                    ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.CUSTOM_LOAD,
                                            SCREENS.MenuLabel.CREATE_HERO);
                                }
                            }
                        });

                        // Set right after LoadHeroes is called, whichever branch its callback
                        // later takes.
                        MusicManager.GetInstance().SetState(MusicState.MENU);
                    }};

                SCREENS.CustomLoadingMenu().SetupAndOpen(null, null, afterLoading, "[LOADING]", 2000);
            }
        };


        ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.SINGLE_PLAYER, afterReset);
    }

    /**
     * Stores both values as given, with no null check.
     */
    public void SetHeroData(/*in*/ Hero _hero, /*in*/Object campaign)
    {
        hero = _hero;
        this.campaign = campaign;
    }

    /**
     * Logs a quick-battle event and builds a random monster from the active hero. It prepares the
     * finish and flee callbacks, then lets the sequencer run startBattle, which loads and opens
     * the pre-battle screen.
     */
    protected void StartQuickBattle()
    {
        SocialAPI.logEvent(PuzzleQuest2.MG_QB, PuzzleQuest2.GEN_PLY, PuzzleQuest2.GEN_SUC);

        final Hero activeHero = HeroManager.GetActiveHero();

        final Hero monster = Monsters.CreateRandomMonster(activeHero, true);

        final MonsterDef def = monster.def;

        // After a battle, runs a custom loader ("Menus", "BattleGround"), then a "PreBattle" blank
        // loader, then reopens this menu with its fadein animation and offers a save.
        BattleFinishedMethod OnFinished = new BattleFinishedMethod()
        {
            public void invoke(BattleResults battle_results)
            {

                BasicFunc onPreBattleLoaded = new BasicFunc()
                {
                    public void invoke()
                    {
                        SCREENS.SinglePlayerMenu().Open();
                        SCREENS.SinglePlayerMenu().StartAnimation("fadein");

                        // A save is offered by default. Only one feedback entry is popped. If its
                        // title is the level-up key, its action runs and the save is deferred
                        // until LevelUpMenu reports completion. Any other entry is dropped here
                        // and the save is shown at once.
                        boolean save_quest_requested = true;
                        if (activeHero.HasQuestFeedback())
                        {
                            QuestMessage questMessageQueueEntry = activeHero.PopQuestFeedback();
                            if (questMessageQueueEntry.title.equals("[LEVELUP_HEAD]"))
                            {
                                questMessageQueueEntry.action.invoke();
                                save_quest_requested = false;

                                BasicFunc completeCallback = new BasicFunc()
                                {
                                    @Override
                                    public void invoke()
                                    {
                                        SCREENS.SaveMenu().Display(null);
                                    }
                                };

                                // Save once the level up menu is done
                                SCREENS.LevelUpMenu().SetCompletedCallback(completeCallback);
                            }
                        }
                        if (save_quest_requested)
                        {
                            SCREENS.SaveMenu().Display(null);
                        }
                    }
                };

                BasicFunc onLoaded = new BasicFunc() {
                    public void invoke() {
                        SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);

                        // onBlankLoaded wraps onPreBattleLoaded. It closes
                        // the blank loader and restores the backdrop before this menu reopens.
                        BasicFunc onBlankLoaded = new BasicFunc() {
                            public void invoke() {
                                SCREENS.Close(SCREENS.MenuLabel.BLANK_LOAD);
                                Global.ShowBackdropMenu();

                                onPreBattleLoaded.invoke();
                            }
                        };

                        SCREENS.BlankLoadingMenu().SetupAndOpen(null, "PreBattle", onBlankLoaded);
                    }
                };

                SCREENS.CustomLoadingMenu().SetupAndOpen("Menus", "BattleGround", onLoaded);
            }
        };


        // Fleeing reopens this menu after the "PreBattle" blank loader and offers no save.
        BasicFunc OnFlee = new BasicFunc()
        {
            public void invoke()
            {
                Global.ShowBackdropMenu();

                BasicFunc onPreBattleLoaded = new BasicFunc()
                {
                    public void invoke()
                    {
                        SCREENS.Close(SCREENS.MenuLabel.BLANK_LOAD);
                        SCREENS.SinglePlayerMenu().Open();
                        SCREENS.SinglePlayerMenu().StartAnimation("fadein");
                    }
                };

                SCREENS.BlankLoadingMenu().SetupAndOpen(null, "PreBattle", onPreBattleLoaded);
            }
        };

        BattleParams battle_params = new BattleParams();
        // The active hero is at index 0 and the monster at index 1.
        battle_params.heroes = new Hero[]{activeHero, monster};

        BasicFunc startBattle = new BasicFunc()
        {
            public void invoke()
            {
                Global.HideBackdropMenu();

                // These static PreBattle fields are set before the loader opens. The banner comes
                // from the level that matches the hero's current location name.
                PreBattle.playerAsset = activeHero.GetBigPortrait();
                PreBattle.monsterAsset = monster.GetBigPortrait();
                PreBattle.backgroundAsset = Levels.Get(activeHero.GetCurrentLocationLevelName()).combatBanner;


                BasicFunc afterLoading = new BasicFunc()
                {
                    public void invoke()
                    {
                        SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
                        // The pre-battle menu receives SINGLE_PLAYER as its label, the two
                        // fighters, both callbacks and battle_params.
                        SCREENS.PreBattleMenu().SetupAndOpen(
                                SCREENS.MenuLabel.SINGLE_PLAYER,
                                activeHero,
                                monster,
                                null,
                                OnFinished,
                                OnFlee,
                                null,
                                battle_params,
                                true);

                    }
                };

                SCREENS.CustomLoadingMenu().SetupAndOpen("PreBattle", null, afterLoading);
            }
        };

        ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.SINGLE_PLAYER, startBattle);
    }

    /**
     * Writes the same setting as the difficulty delegate, with no range check on the byte.
     */
    public void UpdateDifficulty(/*in*/ byte difficulty)
    {
        Hero hero = HeroManager.GetActiveHero();
        hero.SetGameDifficulty(difficulty);
    }
}
