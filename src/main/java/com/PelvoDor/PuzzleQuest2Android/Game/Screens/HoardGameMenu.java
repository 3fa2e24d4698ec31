/*
 * Runs the Hoard minigame screen. It builds a Hoard board as this menu's world from a grid
 * definition, shows turns and gold on progress bars, and keeps high-quality equipment and
 * low-quality trade items in two lists shown as chest icons. The caller sets board, difficulty,
 * end callback and options through the setters before the menu opens, because OnOpen feeds them to
 * Initialise and to the tutorial check. During play, the public UpdateTurns, UpdateGold and
 * UpdateItems calls feed progress in, and GetGoldAndItems hands over the haul. OnClose destroys
 * the items and the board and clears the setter values, so the next opening starts fresh.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.GameOptions;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.GridDef;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.ItemSlotInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.ItemGenerator;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Items;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.TradeItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.Hoard;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.HoardResult;
import com.PelvoDor.PuzzleQuest2Android.Game.Puzzles.PuzzleConfiguration;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.MenuHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ProbabilityTable;
import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicState;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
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

import java.util.ArrayList;

public class HoardGameMenu extends IGameMenu implements IPuzzleGameMenu {
    /**
     * Turn budget; the turns text and bar count down from it, so 3 turns taken shows 13 left.
     */
    static final int MAX_TURNS = 16;
    /**
     * Full scale of the gold bar; UpdateGold does not clamp gold to it.
     */
    static final int MAX_GOLD = 800;
    protected PuzzleConfiguration Configuration = PuzzleConfiguration.Get("HOARD");
    /**
     * Chest icon slots: icon_chest1 and icon_chest2 show the newest high-quality items, and
     * icon_chest3 to icon_chest7 show the newest low-quality ones.
     */
    static final int MAX_LQITEMS_SHOWN = 5, MAX_HQITEMS_SHOWN = 2;
    static final int MAX_ITEMS_SHOWN = MAX_LQITEMS_SHOWN + MAX_HQITEMS_SHOWN;
    protected Hoard view;
    /**
     * Created empty in OnOpen and set to null in OnClose; the count helpers below treat null as
     * zero.
     */
    protected ArrayList<Item> hqitems, lqitems;
    protected int gold;
    protected ProbabilityTable<String> tradeProbabilityTable;
    protected int numHqItems() {
        return hqitems != null ? hqitems.size() : 0;
    }

    protected int numLqItems() {
        return lqitems != null ? lqitems.size() : 0;
    }

    /**
     * Copies both lists into a new result, high-quality items first, then empties the lists, so a
     * second call returns no items but the same gold. Items taken this way are no longer destroyed
     * by OnClose, whose loops walk the emptied lists.
     */
    public HoardResult GetGoldAndItems()
    {
        HoardResult out = new HoardResult();
        out.items = new ArrayList<Item>();
        for(Item i : hqitems )
            out.items.add(i);
        for(Item i : lqitems)
            out.items.add(i);
        lqitems.clear();
        hqitems.clear();
        out.gold = gold;
        return out;
    }

    protected void GiveHQItem() {
        // The random level is used only when OnOpen found no active hero; otherwise the item
        // follows the hero's level.
        int level = Global.Random(50) + 1;
        if (hero != null)
            level = hero.level;
        Item newItem = ItemGenerator.RandomEquippableItemWithLevelVariance(
                new ItemSlotInfo(null, null, "RareChestRandom", level));
        hqitems.add(newItem);
        UpdateHQDisplay();

        Items.ITEM_RARITY rar = newItem.GetRarity();
        // Shows a rarity banner through the effects menu, using the uppercased rarity name inside
        // a [..._ITEM] text key.
        SCREENS.EffectsMenu().PlaySpellTextEffect(String.format("[%s_ITEM]", rar.toString().toUpperCase()));
    }

    protected void GiveLQItem() {
        // Needs tradeProbabilityTable from Initialise; the stack size comes from Global.Random
        // between difficulty and difficulty + 3, so harder games give larger stacks.
        TradeItem newItem = Items.CreateTradeItem(tradeProbabilityTable.RandomItem(),
                Global.Random(difficulty, difficulty + 3));

        lqitems.add(newItem);
        UpdateLQDisplay();
    }


    protected BooleanFunc endMinigame;
    /**
     * Set through SetDifficulty before opening; OnClose resets it to -1.
     */
    protected int difficulty;
    protected String board;
    protected Hero hero;
    protected GameOptions gameOptions;

    public HoardGameMenu() {
        offsetOverride = true;
        Initialize("Assets\\Screens\\HoardGameMenu.xml");
    }

    /**
     * Called from OnOpen. It constructs the Hoard board, seeds it with the configured gem
     * distribution, difficulty and end callback, and makes it this menu's world. It also prepares
     * the trade item table that GiveLQItem draws from.
     */
    public void Initialise(GridDef gdef) {

        view = (Hoard) GameObjectManager.Construct(GameObjectType.PHRD);

        ProbabilityTable<com.PelvoDor.PuzzleQuest2Android.Game.GemType> pTable = new ProbabilityTable<>(Configuration.GemDistribution);

        // Passes the current difficulty and endMinigame, so the setters must run before OnOpen for
        // the board to receive them.
        view.Initialise(gdef, 0, pTable, difficulty, this.endMinigame);

        this.SetWorld(view);

        tradeProbabilityTable = new ProbabilityTable<String>(Configuration.TradeDistribution);
    }


    @Override
    public void SetBoard(String board) {
        this.board = board;

    }

    @Override
    public void SetDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    @Override
    public void SetEndMinigame(BooleanFunc endMinigame) {
        this.endMinigame = endMinigame;
    }

    @Override
    public void SetGameOptions(GameOptions options) {
        this.gameOptions = options;
    }

    // [Comment]
    // Handle various ui button presses
    // [/Comment]
    @Override
    public MessageStatus OnButton(long id, short x, short y) {
        if (id == this.get_widget_id(this, "butt_info")) {
            cMessageMenu.OpenMessageMenu("[HOARD_HELP_HEAD]", "[HOARD_HELP_TEXT]");
            return MessageStatus.MESSAGE_HANDLED;
        } else if (id == this.get_widget_id(this, "butt_close")) {
            // Same path as the back key: the pause menu.
            OpenPauseMenu();
            return MessageStatus.MESSAGE_HANDLED;
        }
        return super.OnButton(id, x, y);
    }

    // [Comment]
    // Clear out and release all assets allocated during this menu
    // [/Comment]
    @Override
    public MessageStatus OnClose() {
        MenuHelpers.StopUpdatingWidgets();

        FXContainerManager.StopAll();

        // Clears what the setters supplied, so a later opening cannot reuse a stale board,
        // difficulty, callback or conversation.
        board = null;
        difficulty = -1;
        endMinigame = null;
        gameOptions = null;

        // Destroys every item still held; items already taken by GetGoldAndItems are no longer in
        // these lists.
        for (Item i : lqitems)
            GameObjectManager.Destroy(i);

        for (Item i : hqitems)
            GameObjectManager.Destroy(i);

        lqitems = null;
        hqitems = null;

        GameObjectManager.Destroy(view);
        view = null;

        this.SetWorld(null);

        // Music returns to the world-map theme when the map is still open underneath, and to the
        // menu theme otherwise.
        if (SCREENS.IsOpen(SCREENS.MenuLabel.WORLDMAP)) {
            MusicManager.GetInstance().SetState(MusicState.WORLD_BEGIN);
        } else {
            MusicManager.GetInstance().SetState(MusicState.MENU);
        }

        if (cMessageMenu.IsMessageMenuOpen()) {
            cMessageMenu.CloseMessageMenu();
        }

        SCREENS.EffectsMenu().Close();

        return super.OnClose();
    }

    // [Comment]
    // Handle any key-strokes for this menu
    // [/Comment]
    @Override
    public MessageStatus OnKey(long key) {
        // Back opens the pause menu, and the key still passes on to the base class afterwards.
        if (key == SageInterface.BACK_BUTTON) {
            OpenPauseMenu();
        }

        // Debug keys work only when DEBUG_CHEATS is on: F5 adds a trade item, F6 adds an equipment
        // item, and the win cheat ends the board at once.
        if (PQ2.DEBUG_CHEATS) {
            if (key == SageInterface.KEY_F5) {
                GiveLQItem();
            } else if (key == SageInterface.KEY_F6) {
                GiveHQItem();
            }
            // debug cheat for win
            else if (key == SageInterface.CHEAT_RIGHT_WIN) {
                if (view != null)
                    view.CheatGameWin();
            }
        }
        return super.OnKey(key);
    }

    @Override
    public MessageStatus OnOpen() {
        SCREENS.EffectsMenu().Open();
        SCREENS.EffectsMenu().MoveToFront();

        MenuHelpers.StopUpdatingWidgets();

        // Reset on every opening before Initialise builds the board, so updates from the new board
        // land on empty lists and zero gold.
        gold = 0;
        lqitems = new ArrayList<Item>();
        hqitems = new ArrayList<Item>();

        this.set_progress_max(this, "prog_turns", MAX_TURNS);
        // The turns bar starts full, and UpdateTurns(0) then writes the text for all 16 turns
        // remaining.
        this.set_progress(this, "prog_turns", MAX_TURNS);
        UpdateTurns(0);

        this.set_progress_max(this, "prog_gold", MAX_GOLD);
        UpdateGold(0);

        // Blanks all seven chest icons, icon_chest1 to icon_chest7, so nothing from an earlier
        // game stays visible.
        for (int i = 1; i <= MAX_ITEMS_SHOWN; i++) {
            this.set_init_image(this, String.format("icon_chest%d", i), "");
        }

        // A null or empty board falls back to Default8x8.
        if (board == null || board.equals("")) {
            board = "Default8x8";
        }

        this.Initialise(GridDef.Get(board));

        hero = HeroManager.GetActiveHero();

        MusicManager.GetInstance().SetState(MusicState.MINIGAME);
        if (hero != null) {
            // Forces the tutorial conversation only on the hero's first hoard game, and only when
            // the caller supplied no conversation. The flag is set at once, so the tutorial plays
            // once per hero. A conversation from the caller takes priority and leaves the flag
            // untouched.
            if ((gameOptions == null || (gameOptions != null && (gameOptions.conversation == null || "".equals(gameOptions.conversation)))) && hero.hoardTutorialShown == false) {
                if (gameOptions == null) {
                    gameOptions = new GameOptions();
                }
                gameOptions.conversation = "HOARD_TUTORIAL";
                hero.hoardTutorialShown = true;
            }
            // Opens whichever conversation is now set, centred on screen; this happens only when
            // there is an active hero.
            if ((gameOptions != null && gameOptions.conversation != null && !"".equals(gameOptions.conversation))) {
                ConversationMenu.GetInstance().Open(
                        String.format("Assets/Conversations/%s.xml", gameOptions.conversation),
                        hero.GetName(),
                        hero.GetConversationPortrait(),
                        hero.GetGenderForConversation(),
                        "",
                        "", "",
                        null,
                        Global.GetScreenWidth() / 2, Global.GetScreenHeight() / 2);
            }
        }


        return super.OnOpen();
    }

    // [Comment]
    // Refreshes values that can change
    // [/Comment]
    @Override
    public void OnRefresh() {
        MenuHelpers.StopUpdatingWidgets();

        // Reapplies the bar maxima and chest icons, then lets the board redraw its own parts; this
        // relies on the view built in OnOpen.
        this.set_progress_max(this, "prog_turns", MAX_TURNS);
        this.set_progress_max(this, "prog_gold", MAX_GOLD);

        this.hide_widget(this, "icon_close_highlight");
        this.hide_widget(this, "icon_info_highlight");

        UpdateLQDisplay();
        UpdateHQDisplay();

        view.RefreshUI();
    }

    public void OpenPauseMenu() {
        // No pause menu opens once the board reports it is done.
        if (!view.m_bDone) {
            // Copied into a final local for the callbacks, which may run after OnClose has set the
            // field to null.
            final BooleanFunc endMinigame = this.endMinigame;
            SCREENS.PauseMenu().Open("HoardGameMenu",
                    new TwoBooleanDelegate() {
                        public void invoke(boolean quit, boolean save) {
                            // On quit, with an endMinigame callback, it is invoked with
                            // false. Without one, the player returns to minigame selection.
                            // Otherwise play resumes and the hint is rebuilt.
                            if (quit) {
                                if (endMinigame != null) {
                                    ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.HOARD, new BasicFunc() {
                                        public void invoke() {
                                            SCREENS.CustomLoadingMenu().SetupAndOpen(null, "Hoard",
                                                    new BasicFunc() {
                                                        public void invoke() {
                                                            SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
                                                            endMinigame.invoke(false);
                                                        }
                                                    });
                                        }
                                    });
                                } else {
                                    ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.HOARD, new BasicFunc() {
                                        public void invoke() {
                                            SCREENS.CustomLoadingMenu().SetupAndOpen("Menus", "Hoard",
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
                                // Resuming drops the current hint and builds a new one for the
                                // board as it now stands.
                                view.RemoveHint();
                                view.SetupHint();
                            }
                        }
                    });
        }
    }

    /**
     * Stores the total rather than adding to it, so callers pass the running total;
     * GetGoldAndItems reports the stored value.
     */
    public void UpdateGold(int gold) {
        this.gold = gold;
        MenuHelpers.UpdateStringTag(this, this.gold, "str_gold", "[GOLD_X]");
        MenuHelpers.UpdateProgressBar(this, this.gold, "prog_gold");

    }

    /**
     * Shows the newest high-quality items in icon_chest1 and icon_chest2. With more than two items
     * the index shifts to the end: for 4 items, slot 0 shows item 2 and slot 1 shows item 3. With
     * fewer items, the unused slots keep their current image.
     */
    protected void UpdateHQDisplay() {
        for (int i = 0; i < MAX_HQITEMS_SHOWN; i++) {
            int iToUse = i;
            if (numHqItems() > MAX_HQITEMS_SHOWN) {
                iToUse = numHqItems() - (MAX_HQITEMS_SHOWN - i);
            }
            if (i < numHqItems()) {
                this.set_image(this, String.format("icon_chest%d", i + 1), hqitems.get(iToUse).GetIconAsset());
            }
        }
    }

    /**
     * Tops each list up to the given count by generating new items. It never removes items, so a
     * target below the current count changes nothing. For example, counts of 2 and 0 with targets
     * 3 and 1 add one trade item and one equipment item.
     */
    public void UpdateItems(int theLqItems, int theHqItems) {
        while (numLqItems() < theLqItems) {
            GiveLQItem();
        }

        while (numHqItems() < theHqItems) {
            GiveHQItem();
        }
    }

    /**
     * Same windowing as UpdateHQDisplay, over five slots shifted past the two high-quality ones:
     * slot i goes to icon_chest(i+3). With 7 items, icon_chest3 to icon_chest7 show items 2 to 6.
     */
    protected void UpdateLQDisplay() {
        for (int i = 0; i < MAX_LQITEMS_SHOWN; i++) {
            int iToUse = i;
            if (numLqItems() > MAX_LQITEMS_SHOWN) {
                iToUse = numLqItems() - (MAX_LQITEMS_SHOWN - i);
            }
            if (i < numLqItems()) {
                this.set_image(this, String.format("icon_chest%d", i + MAX_HQITEMS_SHOWN + 1), lqitems.get(iToUse).GetIconAsset());
            }
        }
    }

    /**
     * Converts turns taken into turns remaining; more than 16 taken gives a negative remaining
     * count, which is passed on unchanged.
     */
    public void UpdateTurns(int turnsTaken) {
        int turnsLeft = MAX_TURNS - turnsTaken;
        MenuHelpers.UpdateStringTag(this, turnsLeft, "str_turns", "[TURNS_X_OF_Y]", MAX_TURNS);
        MenuHelpers.UpdateProgressBar(this, turnsLeft, "prog_turns");

    }
}
