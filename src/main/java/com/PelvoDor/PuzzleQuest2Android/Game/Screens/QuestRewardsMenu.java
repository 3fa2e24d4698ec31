/*
 * Shows a quest-reward screen with up to seven item choices, lets the player pick one and gives
 * that item to the hero. SetData builds one item per choice descriptor through CreateItem, fills
 * that choice's row and clears the selection. Clicking a row stores it in index and enables the
 * done button, whose handler calls GiveAward and then Close. GiveAward puts the item straight into
 * the inventory, or, when the inventory is full, into a loot container shown on the loot screen.
 * OnClose destroys every item still left in awards.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.ItemSlotInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Container;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.ItemGenerator;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Items;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.TradeItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Preload.Loot;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.EquippableItemChoiceType;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ToolTipInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicState;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cButton;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cStaticString;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cMessageMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cPopupMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.TwoBooleanDelegate;

import java.util.ArrayList;

public class QuestRewardsMenu extends Menu {
    /**
     * Hero receiving the reward; set by SetData and cleared in OnClose.
     */
    protected Hero hero;
    /**
     * Items built by SetData in creation order; row i reads awards.get(i - 1), the chosen item is
     * removed by GiveAward and the rest are destroyed in OnClose.
     */
    protected ArrayList<Item> awards;
    /**
     * Loot container built only when the hero's inventory is full.
     */
    protected Container container;
    /**
     * Zero-based selected row, or -1 after SetData until the player clicks a row.
     */
    protected int index;
    protected boolean showInfo;
    /**
     * Number of row widget sets, named with suffixes 1 to 7 in the layout.
     */
    public static final int MAX_ENTRIES = 7;
    /**
     * Re-roll limit for CreateItem: the loop continues while numRolls <= 5, so at most six items
     * are generated and the sixth is kept even if the hero cannot equip it.
     */
    public static final int MAX_ROLLS = 5;
    public static final int DAMAGE_BONUS = 1;
    public static final int STAT_BONUS = 1;
    public static final int MAX_MANA_BONUS = 5;

    public QuestRewardsMenu() {
        // Loads the widget layout from the screen's XML asset.
        Initialize("Assets\\Screens\\AwardsMenu.xml");
    }

    /**
     * Activates the five widgets of one row; rows above MAX_ENTRIES are ignored, and the status
     * widget is handled separately by SetData.
     */
    protected void ActivateEntry(int index) {
        if (index <= MAX_ENTRIES) {
            activate_widget(this, String.format("icon_choice%s", index));
            activate_widget(this, String.format("icon_choice%s_bg", index));
            activate_widget(this, String.format("str_choice%s", index));
            activate_widget(this, String.format("pad_choice%s", index));
            activate_widget(this, String.format("icon_choice%s_overlay", index));
        }
    }
    /**
     * A "*" in any field is a wildcard and is blanked in the passed descriptor itself, so the
     * caller's object is changed; a null or blank field selects random generation at a level
     * varied from the hero's level, otherwise the exact item is built.
     */
    protected Item CreateItem(EquippableItemChoiceType item, Hero hero){
        Item newItem = null;
        int itemLevel = ItemGenerator.GetItemLevelWithVariance(hero.level);
        if ("*".equals(item.baseType)) {
            item.baseType = "";
        }
        if ("*".equals(item.race)) {
            item.race = "";
        }
        if ("*".equals(item.rarity)) {
            item.rarity = "";
        }
        if (item.baseType == null || "".equals(item.baseType) || item.race == null || "".equals(item.race) || item.rarity == null || "".equals(item.rarity)) {
            // Re-roll a random item until the hero can equip it or the roll limit is reached
            boolean canEquip;
            int numRolls = 0;
            do {
                numRolls++;
                // Destroys the previous rejected roll so only the returned item stays alive.
                if (newItem != null) {
                    GameObjectManager.Destroy(newItem);
                }
                newItem = ItemGenerator.RandomEquippableItem(new ItemSlotInfo(item.baseType, item.race, item.rarity, itemLevel));
                if (!hero.CanEquipItem(newItem)) {
                    canEquip = false;
                } else {
                    canEquip = true;
                }
            } while (!canEquip && numRolls <= MAX_ROLLS);
        } else {
            // Enum valueOf throws IllegalArgumentException when a field does not name a constant
            // exactly.
            newItem = Items.CreateEquippableItem(Items.ITEM_BASE_TYPES.valueOf(item.baseType), Items.ITEM_RACES.valueOf(item.race), Items.ITEM_RARITY.valueOf(item.rarity));
        }
        return newItem;
    }
    /**
     * Needs a selected row (index >= 0); the done button stays deactivated until one is clicked.
     * Removing the item from awards keeps OnClose from destroying it.
     */
    protected void GiveAward() {
        Item item = awards.get(index);
        awards.remove(index);
        if (hero.AddItemWouldExceedCapLimit()) {
            container = (Container) GameObjectManager.Construct(GameObjectType.LOOT);
            container.name = "[QUEST_REWARD]";
            container.portrait = "img_node_loot";
            container.AddItem(item);
            // Both loot sides are set statically as well as on the loot screen: the container with
            // the reward on one side, the hero on the other.
            Loot.backpackA = container;
            Loot.backpackB = hero;
            SCREENS.LootMenu().SetContainers(container, hero);
            // Runs when the inventory-full message is dismissed: the screen sequencer leaves the
            // rewards screen, a loading screen for "Loot" opens, then its callback closes the
            // loader and opens the loot menu.
            BasicFunc openLootOnDismiss = new BasicFunc() {
                @Override
                public void invoke() {
                    BasicFunc loadLootMenu = new BasicFunc() {
                        @Override
                        public void invoke() {
                            BasicFunc openLogic = new BasicFunc() {
                                @Override
                                public void invoke() {
                                    SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
                                    SCREENS.LootMenu().Open();

                                }
                            };
                            SCREENS.CustomLoadingMenu().SetupAndOpen("Loot", null, openLogic);
                        }
                    };
                    ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.QUEST_REWARDS, loadLootMenu);
                }
            };
            cMessageMenu.OpenMessageMenu("[INV_FULL]", "[INV_FULL_QUEST_REWARD_MSG]", openLootOnDismiss);
        } else {
            hero.AddItem(item);
        }
    }
    /**
     * Hides every widget of all seven rows, including the status icon, so rows without a choice
     * stay invisible.
     */
    protected void HideAllEntries() {
        for (int i = 1; i <= MAX_ENTRIES; i++) {
            hide_widget(this, String.format("icon_choice%s", i));
            hide_widget(this, String.format("str_choice%s", i));
            hide_widget(this, String.format("icon_choice%s_bg", i));
            hide_widget(this, String.format("pad_choice%s", i));
            hide_widget(this, String.format("icon_choice%s_overlay", i));
            hide_widget(this, String.format("icon_choice%s_status", i));
        }
    }

    @Override
    public void OnAnimOpen(short anim_index) {
        // Only animation 1 starts the fade-in and makes the screen visible; OnOpen starts it
        // hidden.
        if (anim_index == 1) {
            StartAnimation("fadein");
            m_fVisible = true;
        }
    }
    @Override
    public MessageStatus OnButton(long wID, short iX, short iY) {
        // GiveAward must run before Close, because OnClose destroys everything left in awards and
        // nulls the list.
        if (wID == get_widget_id(this, "butt_done")) {
            SoundSystem.GetInstance().Play("pq2audio/ui/menu_select");
            GiveAward();
            Close();
        }
        return MessageStatus.MESSAGE_HANDLED;
    }
    @Override
    public MessageStatus OnClose() {
        ((cStaticString) GetWidget("str_choice1")).xGetFont().xSetLineSpacing((short) 22);
        for (Item item : awards) {
            GameObjectManager.Destroy(item);
        }
        awards = null;
        hero = null;
        // Closes any tooltip still open from hovering.
        cPopupMenu.CloseCustomPopupMenu();
        return super.OnClose();
    }
    @Override
    public MessageStatus OnKey(long iKey) {
        if (iKey == SageInterface.BACK_BUTTON) {
            // Hero saving is suspended while the pause menu is open
            final boolean oldSave = HeroManager.IsHeroSaveEnabled();
            HeroManager.SetHeroSaveEnabled(false);
            final QuestRewardsMenu self = this;
            TwoBooleanDelegate onPauseClose = new TwoBooleanDelegate() {
                @Override
                public void invoke(boolean quit,boolean save) {
                    // Quitting closes this screen and the world map, stops the world-map
                    // processing flag and switches music; saving is restored only after the main
                    // menu has opened behind the blank loading screen. Resuming restores it at
                    // once.
                    if (quit) {
                        self.Close();
                        WorldMapMenu.worldmap_process_thread_on = false;
                        SCREENS.WorldMapMenu().Close();
                        MusicManager.GetInstance().SetState(MusicState.MENU);
                        BasicFunc openLogic = new BasicFunc() {
                            @Override
                            public void invoke() {
                                SCREENS.Close(SCREENS.MenuLabel.BLANK_LOAD);
                                SCREENS.MainMenu().Open();
                                HeroManager.SetHeroSaveEnabled(oldSave);
                            }
                        };
                        SCREENS.BlankLoadingMenu().SetupAndOpen("Menus", HeroManager.GetActiveHero().currentLocation.getClassName(), openLogic);
                    } else {
                        HeroManager.SetHeroSaveEnabled(oldSave);
                    }
                }
            };
            SCREENS.PauseMenu().Open("QuestRewardsMenu",onPauseClose);
        }
        return MessageStatus.MESSAGE_HANDLED;
    }
    @Override
    public MessageStatus OnMouseEnter(long wID, short iX, short iY) {
        // Finds the hovered row by its pad widget id; the selected row keeps its "on" background
        // instead of the hover image.
        for (int i = 1; i <= MAX_ENTRIES; i++) {
            if (wID == get_widget_id(this, String.format("pad_choice%s", i))) {
                Item item;
                if (index != i - 1) {
                    SoundSystem.GetInstance().Play("pq2audio/ui/itemhover");
                    set_image(this, String.format("icon_choice%s_bg", i), "img_LargeButton_409x64_hi");
                }
                // Rows past the end of awards have no item and get no tooltip.
                if (i - 1 < awards.size()) {
                    // Rows 1 to 3 anchor the tooltip at the bottom of the pad with align 4, later
                    // rows at its top with align 0. x is pad left plus half the pad width plus
                    // half the icon width: pad at 100, width 330, icon 64 gives 100 + 165 + 32 =
                    // 297.
                    if (i <= 3) {
                        item = awards.get(i - 1);
                        int x = get_widget_abs_x(this, String.format("pad_choice%s", i));
                        x = x + (get_widget_w(this, String.format("pad_choice%s", i)) / 2);
                        x = x + (get_widget_w(this, String.format("icon_choice%s", i)) / 2);
                        int y = get_widget_abs_y(this, String.format("pad_choice%s", i));
                        y = y + get_widget_h(this, String.format("pad_choice%s", i));
                        OpenTooltip(i, item, x, y, 4);
                    } else {
                        item = awards.get(i - 1);
                        int x = get_widget_abs_x(this, String.format("pad_choice%s", i));
                        x = x + (get_widget_w(this, String.format("pad_choice%s", i)) / 2);
                        x = x + (get_widget_w(this, String.format("icon_choice%s", i)) / 2);
                        int y = get_widget_abs_y(this, String.format("pad_choice%s", i));
                        OpenTooltip(i, item, x, y, 0);
                    }
                }
            }
        }
        return MessageStatus.MESSAGE_HANDLED;
    }
    @Override
    public MessageStatus OnMouseLeave(long wID, short iX, short iY) {
        for (int i = 1; i <= MAX_ENTRIES; i++) {
            if (wID == get_widget_id(this, String.format("pad_choice%s", i))) {
                // Closes the tooltip tagged with this row number and restores the normal
                // background unless the row is selected.
                cPopupMenu.CloseCustomPopupMenu(i);
                if (index != i - 1) {
                    set_image(this, String.format("icon_choice%s_bg", i), "img_LargeButton_409x64");
                }
            }
        }
        return MessageStatus.MESSAGE_HANDLED;
    }
    @Override
    public MessageStatus OnMouseLeftButton(long wID, short iX, short iY, boolean released) {
        for (int i = 1; i <= MAX_ENTRIES; i++) {
            if (wID == get_widget_id(this, String.format("pad_choice%s", i))) {
                // Resets the previously selected row's background; index is zero-based, so its
                // widget suffix is index + 1.
                if (index >= 0) {
                    set_image(this, String.format("icon_choice%s_bg", index + 1), "img_LargeButton_409x64");
                }
                index = i - 1;
                activate_widget(this, "butt_done");
                SoundSystem.GetInstance().Play("pq2audio/ui/itemhover");
                set_image(this, String.format("icon_choice%s_bg", i), "img_LargeButton_on");
                // Pad ids identify a single row, so the search stops at the first match.
                break;
            }
        }
        return MessageStatus.MESSAGE_HANDLED;
    }
    @Override
    public MessageStatus OnOpen() {
        ((cStaticString) GetWidget("str_choice1")).xGetFont().xSetLineSpacing((short) 18);
        m_fVisible = false;
        SoundSystem.GetInstance().Play("pq2audio/ui/award");
        hide_widget(this, "icon_choice_highlight");
        // SetData may already have filled awards before the screen opens, so a list is created
        // only when none exists.
        if (awards == null) {
            awards = new ArrayList<Item>();
        }
        cButton button = (cButton) GetWidget("butt_done");
        // The done button cannot be dragged and stays inactive until a row is chosen.
        button.canDrag = false;
        deactivate_widget(this, "butt_done");
        showInfo = true;
        for (int i = 1; i <= MAX_ENTRIES; i++) {
            // Forces all seven pad widths to 330, which the tooltip x position in OnMouseEnter
            // uses.
            Menu.set_widget_w(this, String.format("pad_choice%s", i), (short) 330);
        }
        return super.OnOpen();
    }
    protected void OpenTooltip(int index, Item item, int x, int y, int align) {
        // Tooltips are shown only for equippable or trade items; x is shifted by the global screen
        // offset, and the popup is 256 wide and tagged with this menu's name and the row index so
        // OnMouseLeave can close it.
        if ((item.IsEquippable()) || (item.IsTrade())) {
            x -= Global.GetScreenOffset();
            ToolTipInfo info = item.GetToolTipFormatAndData(HeroManager.GetActiveHero(), true, false);
            cPopupMenu.OpenCustomPopupMenu(info.format, info.data, x, y, align,
                    256, "QuestRewardsMenu", index);
        }
    }
    /**
     * Rebuilds awards from the descriptors, one row per descriptor in order, then resets
     * backgrounds and selection.
     */
    public void SetData(Hero hero, EquippableItemChoiceType[] awards) {
        int index;
        this.hero = hero;
        this.awards = new ArrayList<Item>();
        HideAllEntries();
        for (index = 1; index <= awards.length; index++) {
            EquippableItemChoiceType choiceType = awards[index - 1];
            ActivateEntry(index);
            String iconName = String.format("icon_choice%s", index);
            String textName = String.format("str_choice%s", index);
            String overlayName = String.format("icon_choice%s_overlay", index);
            Item newItem = CreateItem(choiceType, hero);
            // A null item leaves its row active but adds nothing to awards.
            if (newItem != null) {
                cStaticString widget = (cStaticString) GetWidget(textName);
                set_widget_h(this, textName, (short) 39);
                set_image(this, iconName, newItem.GetIconAsset());
                // Trade items show their name with stack size, for example "name x3", and no
                // overlay; equippable items show their overlay, and items the hero cannot equip
                // get a blank status image at 0.65 alpha.
                if (newItem.IsTrade()) {
                    TradeItem item = (TradeItem) newItem;
                    set_text(this, textName, String.format("%s x%s", newItem.GetName(), item.stacksize));
                    hide_widget(this, overlayName);
                } else {
                    set_text(this, textName, newItem.GetName());
                    set_image(this, overlayName, newItem.GetIconOverlayAsset());
                    String status = String.format("icon_choice%s_status", index);
                    if (!hero.CanEquipItem(newItem)) {
                        activate_widget(this, status);
                        set_image(this, status, "img_Blank");
                        set_alpha(this, status, 0.65f);
                    } else {
                        hide_widget(this, status);
                    }
                }
                this.awards.add(newItem);
            }
        }
        for (index = 1; index <= MAX_ENTRIES; index++) {
            set_image(this, String.format("icon_choice%s_bg", index), "img_LargeButton_409x64");
        }
        // No row is selected yet, so the done button stays inactive until a click.
        this.index = -1;
        deactivate_widget(this, "butt_done");
        StartAnimation("fadein");
    }

}
