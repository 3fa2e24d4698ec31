/*
 * Shows the hoard rewards and moves them into a fresh loot container when the player confirms.
 * SetupAndOpen stores the heading, gold, items and close callback, then opens the menu. OnOpen
 * displays them, and SetupLoot builds a container named after the loot at the hero's current map
 * node. OK runs ProcessAndExit, which merges the items into the container through GiveRewards. It
 * then either passes the container to the loot menu when anything in it is lootable, or pays the
 * gold and destroys the container directly; both paths invoke the close callback and close this
 * menu.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Heroes;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Container;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.TradeItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Preload.Loot;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapNode;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.LootDelegate;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;

public class HoardResultsMenu extends Menu {
    public String heading;
    public ArrayList<Item> items = new ArrayList<Item>();
    public int gold;
    protected BasicFunc closeCallback;
    protected Hero hero;
    /**
     * Built in SetupLoot on each opening and filled by GiveRewards; destroyed either in
     * ProcessAndExit or by the loot menu callback.
     */
    protected Container container;

    // allignment styles
    static final int HORIZONTAL = 0, VERTICAL = 1;

    public HoardResultsMenu() {
        Initialize("Assets\\Screens\\HoardResultsMenu.xml");
    }

    // [Comment]
    // Position ITEM icons in either vertical or horizontal alignment
    // [/Comment]
    protected void AlignItems(int style) {
        // Six slots in two rows of three, with the top row at y 443 and the bottom row at y 502.
        Vector2[] vecs = new Vector2[]{
                new Vector2(426, 443), new Vector2(484, 443), new Vector2(544, 443),
                new Vector2(426, 502), new Vector2(484, 502), new Vector2(544, 502)};

        int[] offsets = new int[0];
        if (style == HORIZONTAL) {
            offsets = new int[]{1, 2, 3, 4, 5, 6};
        } else if (style == VERTICAL) {
            // Vertical order fills columns: icon_item1 and icon_item2 share x 426, items 3 and 4
            // share x 484, and items 5 and 6 share x 544. Horizontal order puts items 1 to 3 on
            // the top row.
            offsets = new int[]{1, 3, 5, 2, 4, 6};
        }

        for (int i = 0; i < offsets.length; i++) {
            // The icon, overlay and pad of each item move together so they stay stacked.
            this.set_widget_position(this, String.format("icon_item%d", offsets[i]), (short) vecs[i].x, (short) vecs[i].y);
            this.set_widget_position(this, String.format("icon_item%d_overlay", offsets[i]), (short) vecs[i].x, (short) vecs[i].y);
            this.set_widget_position(this, String.format("pad_item%d", offsets[i]), (short) vecs[i].x, (short) vecs[i].y);
        }
    }

    protected void GiveRewards() {
        // Sets the container gold rather than adding to it; the container comes from SetupLoot for
        // this opening.
        container.gold = gold;

        for (Item item : items) {
            if (item.IsTrade()) {
                TradeItem trade = (TradeItem) item;

                int stacksize = trade.stacksize;

                // A trade item whose resource already has a stack is merged into that stack,
                // capped at TradeItem.MAX_STACK_SIZE; any surplus is dropped and the incoming item
                // is not added. Later matches receive zero, so only the first matching stack
                // grows. With no match the item is added whole, so two hoard stacks of one
                // resource end up as a single stack.
                for (Item inv : container.inventory) {
                    if (inv.IsTrade() && trade.resource.equals(((TradeItem) inv).resource)) {
                        ((TradeItem) inv).stacksize = Math.min(
                                ((TradeItem) inv).stacksize + stacksize, TradeItem.MAX_STACK_SIZE);
                        stacksize = 0;
                    }

                }
                if (stacksize > 0) {
                    container.inventory.add(item);
                }

            } else {
                container.inventory.add(item);
            }
        }
    }

    // [Comment]
    // Handle various ui button presses
    // [/Comment]
    @Override
    public MessageStatus OnButton(long id, short x, short y) {
        if (id == get_widget_id(this, "butt_ok")) {
            ProcessAndExit();
            return MessageStatus.MESSAGE_HANDLED;
        }
        return super.OnButton(id, x, y);
    }

    // [Comment]
    // Clear out the values passed in through SetupAndOpen
    // [/Comment]
    @Override
    public MessageStatus OnClose() {
        heading = null;
        items = null;
        // Reset so values from one result cannot show in the next.
        gold = -1;
        closeCallback = null;
        hero = null;

        return super.OnClose();
    }

    // [Comment]
    // Display the heading and gold passed in through SetupAndOpen
    // [/Comment]
    @Override
    public MessageStatus OnOpen() {
        this.set_init_image(this, "icon_backdrop1", "img_backdrop_victory1");
        this.set_init_image(this, "icon_backdrop2", "img_backdrop_victory2");
        this.set_init_image(this, "icon_backdrop3", "img_backdrop_victory3");
        this.set_init_image(this, "icon_backdrop4", "img_backdrop_victory4");

        this.set_text(this, "str_heading", heading);
        // Gold is shown as raw text, and XP is always shown as 0 here.
        this.set_text_raw(this, "str_gold", "" + gold);
        this.set_text_raw(this, "str_xp", "" + 0);

        this.activate_widget(this, "butt_ok");

        this.hide_widget(this, "icon_gp_a");
        this.hide_widget(this, "str_gp_a");

        // Builds the container that GiveRewards later fills.
        SetupLoot();

        return super.OnOpen();
    }

    public void ProcessAndExit() {
        GiveRewards();

        // Copied to final locals for the loading-screen callback.
        final BasicFunc closeCallback = this.closeCallback;
        final Hero hero = this.hero;

        boolean showLoot = false;

        // A single lootable item is enough to route through the loot menu.
        for (Item item : container.inventory) {
            if (item.IsLootable()) {
                showLoot = true;
                break;
            }
        }

        // With lootable items, the loot menu gives the gold and its callback destroys the container.
        // Otherwise the gold is given and the container destroyed right here.
        if (showLoot) {
            Loot.backpackA = container;
            Loot.backpackB = hero;

            SCREENS.CustomLoadingMenu().SetupAndOpen("Loot", null,
                    new BasicFunc() {
                        public void invoke() {
                            SCREENS.Close(SCREENS.MenuLabel.CUSTOM_LOAD);
                            SCREENS.LootMenu().SetContainers(container, hero);
                            SCREENS.LootMenu().Open();
                            SCREENS.LootMenu().SetCallback(new LootDelegate() {
                                public void invoke(Container outC,
                                                   Hero outH) {
                                    if (outC != null) {
                                        GameObjectManager.Destroy(outC);
                                    }

                                }
                            });
                            // The callback and Close run right after the loot menu opens, without
                            // waiting for the player to finish looting.
                            if (closeCallback != null) {
                                closeCallback.invoke();
                            }
                            Close();
                        }
                    });

        } else {
            if (container != null) {
                // Pays the hero that SetupLoot picked, which is a random hero when no hero was
                // active.
                hero.AwardGold(container.gold);
                GameObjectManager.Destroy(container);
            }

            container = null;

            if (closeCallback != null) {
                closeCallback.invoke();
            }
            Close();
        }


    }

    public void SetupAndOpen(String heading, int gold, ArrayList<Item> items,
                             BasicFunc closeCallback) {
        this.heading = heading;
        this.gold = gold;
        this.items = items;
        this.closeCallback = closeCallback;

        Open();
    }

    /**
     * Names the container after the active loot at the hero's current world-map node, and
     * otherwise keeps the default bag name. With no active hero, a random hero is created to
     * receive the rewards.
     */
    protected void SetupLoot() {
        String name = "[LOOT_LQ_BAG]";
        Hero hero = HeroManager.GetActiveHero();
        if (hero != null) {
            this.hero = hero;

            WorldMapNode node = (WorldMapNode) SCREENS.WorldMapMenu().GetWorld().graph.GetNode(hero.currentNode);

            if (node.activeLoot != null) {
                name = node.activeLoot.name;
            }
        } else {
            this.hero = Heroes.CreateRandomHero();
        }
        container = (Container) GameObjectManager
                .Construct(GameObjectType.LOOT);
        container.name = name;
        container.portrait = "img_node_loot";
    }
}
