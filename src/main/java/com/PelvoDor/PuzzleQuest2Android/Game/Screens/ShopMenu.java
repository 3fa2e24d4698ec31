package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.MessageAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Container;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.EquippableItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.ItemHolder;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.TradeItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Preload.Shop;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestItems.QuestItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ToolTipInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NPCType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.ToolTipAction;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cMessageMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cPopupMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.HashMap;

public
class ShopMenu extends Menu {

	/**
	 * Set by a buy, a sale or an equip change. Exit opens the save menu while this is true.
	 */
	protected boolean requiresSave = false;

	HashMap<String, Filter> filters;
	HashMap<String, Boolean> gp_navigation;

	/**
	 * field is the 1-based slot of the gamepad cursor, and side is "player" or "shop".
	 */
	private class Mode {
		public Mode(int field, String area, String side) {
			this.field = field;
			this.area = area;
			this.side = side;
		}
		public int field;
		public String area;
		public String side;
	}

	private class Filter {
		public Filter(boolean weapons, boolean armour, boolean trade) {
			this.weapons = weapons;
			this.armour = armour;
			this.trade = trade;
		}

		public boolean weapons;
		public boolean armour;
		public boolean trade;
	}

	Mode gp_mode;

	/**
	 * LIST_SIZE equals LIST_WIDTH * LIST_HEIGHT.
	 */
	private static final int LIST_SIZE = 12;
	private static final int LIST_HEIGHT = 4;
	private static final int LIST_WIDTH = 3;

	private int player_firstIndex;
	private int player_currentIndex;
	private int player_visLength;
	private ArrayList<Object> player_items;
	private boolean player_moveHighlight;
	private int prev_player_scroll_value;

	private int shop_firstIndex;
	private int shop_currentIndex;
	private int shop_visLength;
	private ArrayList<Object> shop_items;
	private boolean shop_moveHighlight;
	private int prev_shop_scroll_value;

	private Hero player;
	private Container shop; // This is a model to encapsulate the shop's inventory

	/**
	 * OnOpen sets this to false. SelectEntry opens tooltips only when it is true, while hovering
	 * opens them directly.
	 */
	private boolean show_info; // Specifies whether or not mouse-over tooltips (of items) should display

	private Item trade_item_to_sell; // The ITEM_TRADE item in the player's inventory which we are selling (or would like to offer a sale for)
	private int trade_item_sell_qty; // The number of ITEM_TRADE items to sell

	// === Constants ===

	// -- Equip status values --
	private static final int EQUIPSTATUS_EQUIPPABLE = 1;
	/**
	 * SetData stores these values in Item.equippable for each non-trade entry it draws.
	 */
	private static final int EQUIPSTATUS_UNEQUIPPABLE = -1;
	private static final int EQUIPSTATUS_LOWLEVEL = -2;

	public
	ShopMenu() {
		gp_mode = new ShopMenu.Mode(1, "shop", "shop_items");
		Initialize("Assets\\Screens\\ShopMenu.xml");
	}

	// Appends an item to the specified list and refreshes the listbox.
	private
	void AddEntry(String list, Item add) {
		if (list.equals("player_items")) {
			player_items.add(add);
		} else if (list.equals("shop_items")) {
			shop_items.add(add);
		}
		UpdateList(list);
		UpdateScrollbars(list);
	}

	// Change the displayed items in a specified listbox and resets the cursor to the first entry.
	public
	void ChangeList(String list, ArrayList<Object> data) {
		if (list.equals("shop_items")) { // Shop inventory
			if (shop_currentIndex < data.size()) {
				// The cursor is hidden when the old index still falls inside the new list.
				DeselectEntry();
			}
			shop_items = data; // Switch over to the new list
			shop_firstIndex = 0; // Reset the cursor position
			shop_currentIndex = 0;
			UpdateList(list); // Fill in the listbox with the correct data
		} else if (list.equals("player_items")) { // Player inventory
			if (player_currentIndex < data.size()) {
				DeselectEntry();
			}
			player_items = data;
			player_firstIndex = 0;
			player_currentIndex = 0;
			UpdateList(list);
		}
	}


	// Destroys either the shop inventory or the player's inventory.
	private
	void ClearList(String listname) {
		if (listname.equals("player_items")) {
			DeselectEntry();
			player_items = null;
		} else if (listname.equals("shop_items")) {
			DeselectEntry();
			shop_items = null;
		}
	}

	// Confirms if this is a valid name for either the player's or the shop's item array, and returns the correct value for use by the menu. null if invalid.
	private
	String ConfirmListName(String name) {
		// Data lists use the "_items" names, while widgets use the bare side names returned by
		// ConfirmName. Both methods accept either form and return null for anything else.
		String listname = null;
		if ((name.equals("player_items")) || (name.equals("player"))) {
			listname = "player_items"; // Correct vs. incorrect usages of shorthand
		} else if ((name.equals("shop")) || (name.equals("shop_items"))) {
			listname = "shop_items";
		}
		return listname;
	}

	// Confirms if this is a valid name for either the player's or the shop's listbox, and returns the correct value for use by the menu. null if invalid.
	private
	String ConfirmName(String name) {
		String confirmed = null;
		if ((name.equals("player_items")) || (name.equals("player"))) {
			confirmed = "player"; // Correct vs. incorrect usages of shorthand
		} else if ((name.equals("shop")) || (name.equals("shop_items"))) {
			confirmed = "shop";
		}
		return confirmed;
	}

	// Attempts to find the specified item in the specified listname and removes it from that list.
	private
	void DeleteEntry(String list, Item del) {
		ArrayList<Object> data = null; // The list to compare
		if (list.equals("shop_items")) {
			data = shop_items;
		} else if (list.equals("player_items")) {
			data = player_items;
		} else {
			return;
		}
		for (int i = 0; i < data.size(); i++) {
			// Entries are matched by reference, and only the first match is removed.
			if (del == data.get(i)) {
				data.remove(i);
				// When the removed entry was the last one, the window steps back one index so it
				// does not start past the end.
				if (i == data.size()) {
					ScrollList(list, -1);
				}
				UpdateList(list);
				break;
			}
		}
	}

	// Deactivate all widgets associated with the highlighting of entries.
	private
	void DeselectEntry() {
		hide_widget(this, "icon_cursor");
	}

	// Returns the field (1-indexed) of the currently-selected entry of the list passed on.
	private
	int GetCurrentField(String list) {
		// The field is 1-based within the visible window, so index 14 with a first index of 12
		// gives field 3.
		int index = -1;
		if (list.equals("shop_items") && shop_currentIndex >= 0) {
			index = shop_currentIndex - shop_firstIndex + 1;
		} else if (player_currentIndex >= 0) {
			index = player_currentIndex - player_firstIndex + 1;
		}
		return index;
	}

	// Returns the index (0-indexed) of the currently-selected entry of the list passed on.
	private
	int GetCurrentIndex(String list) {
		// Here and in the getters below, any name other than "shop_items" reads the player's
		// state.
		return list.equals("shop_items") ? shop_currentIndex : player_currentIndex;
	}

	// Returns the index of the first visible slot of an list, specified as a listbox name. (Field 0)
	private
	int GetFirstIndex(String list) {
		return list.equals("shop_items") ? shop_firstIndex : player_firstIndex;
	}

	// Returns the items of an list, specified as a listbox name.
	private
	ArrayList<Object> GetList(String list) {
		return list.equals("shop_items") ? shop_items : player_items;
	}

	// Returns how many items can be displayed on an list at one time.
	private
	int GetVisibleLength(String list) {
		return list.equals("shop_items") ? shop_visLength : player_visLength;
	}

	// Determines whether or not a listbox exists.
	private
	boolean ListExists(String list) {
		return list.equals("player_items") || list.equals("shop_items");
	}

	// Scrolls to a specific element of an array and highlights it.
	private
	void NavigateTo(String list, int index) {
		ArrayList<Object> data = GetList(list);
		if (index < 0 || index >= data.size()) {
			Global.WRITELINE("WARNING! ShopMenu.NavigateTo() called but index=" + index + ". (List for " + list + " has " + data.size() + " entries)");
			Global.WRITELINE("(Did you forget to pass the name of the listbox?)");
		} else {
			if (list.equals("shop_items")) {
				// An index is visible when it lies in [first, first + LIST_SIZE). With a first
				// index of 6, that is indices 6 to 17.
				if (((index - shop_firstIndex) < LIST_SIZE) && (index >= shop_firstIndex)) {
					DeselectEntry();
					shop_currentIndex = Math.max(index, 0);
					shop_currentIndex = Math.min(shop_currentIndex, data.size() - 1); // Bounds-check
					// The third argument is the 1-based slot, so index 9 with a first index of 6
					// gives slot 4.
					SelectEntry(ConfirmName(list), shop_items.get(shop_currentIndex), (shop_currentIndex - (shop_firstIndex - 1)));
				} else {
					Global.WRITELINE("QuestLogMenu.NavigateTo: Edge condition hit, index=" + index);
					// An index out of view scrolls the list by its distance from the current
					// index. No entry is highlighted in this branch.
					ScrollList(list, (index - shop_currentIndex));
					shop_currentIndex = Math.max(index, 0);
					shop_currentIndex = Math.min(shop_currentIndex, data.size() - 1);
				}
			} else {
				if (((index - player_firstIndex) < LIST_SIZE) && (index >= player_firstIndex)) {
					DeselectEntry();
					player_currentIndex = Math.max(index, 0);
					player_currentIndex = Math.min(player_currentIndex, data.size() - 1); // Bounds-check
					SelectEntry(ConfirmName(list), player_items.get(player_currentIndex), (player_currentIndex - (player_firstIndex - 1)));
				} else {
					Global.WRITELINE("QuestLogMenu.NavigateTo: Edge condition hit, index=" + index);
					ScrollList(list, (index - player_currentIndex));
					player_currentIndex = Math.max(index, 0);
					player_currentIndex = Math.min(player_currentIndex, data.size() - 1); // Bounds-check
				}
			}
		}
	}

	/**
	 * Hides every widget of one slot. UpdateList calls this for each slot past the end of the
	 * list.
	 */
	private
	void NoData(String list, int index) {
		// NOTE: We must actively hide these objects because they may be outside their parent window
		hide_widget(this, String.format("icon_%s_item%s", list, index));
		hide_widget(this, String.format("icon_%s_item%s_overlay", list, index));
		hide_widget(this, String.format("icon_%s_item%s_status", list, index));
		hide_widget(this, String.format("icon_%s_item%s_equipped", list, index));
		hide_widget(this, String.format("str_%s_item%s", list, index));
	}


	/**
	 * Moves the window by value indices from the current first index. ScrollTo clamps the result.
	 */
	private
	void ScrollList(String list, int value) {
		int target = GetFirstIndex(list) + value;
		ScrollTo(list, target);
	}

	// Scrolls to a specific row of an list.
	private
	void ScrollTo(String list, int target) {
		ArrayList<Object> data = GetList(list);

		// On an empty list the upper bound is -1, so target becomes -1. The first index below is
		// still clamped to 0.
		target = Math.min(Math.max(0, target), (data.size() - 1)); // Ensure that the target is within range
		int originalFirst = GetFirstIndex(list); // Restore this cursor position at the end
		int originalCurrent = GetCurrentField(list);
		// The grid shows three items per row and LIST_HEIGHT rows, so the furthest scroll is the
		// row count minus the visible rows. With 20 items that is ceil(20/3) = 7 rows and a max
		// scroll of 3 rows, so the first index is at most 9.
		int maxScroll = Math.max(0, ((int) Math.ceil(GetListSize(list) / (double) LIST_WIDTH) - LIST_HEIGHT));

		// Set the first visible index, ensuring that no empty rows follow the contents of the list
		if (list.equals("shop_items")) {
			shop_firstIndex = Math.max(Math.min(target, (maxScroll * LIST_WIDTH)), 0);
		} else {
			player_firstIndex = Math.max(Math.min(target, (maxScroll * LIST_WIDTH)), 0);
		}
		if (originalFirst != GetFirstIndex(list)) {
			// If the origin has changed, refresh this list. If we're stationary, no need.
			UpdateDisplay(list);
		}

		// Restore or apply the cursor position
		if (list.equals("shop_items")) {
			// If the window starts exactly at the target, the cursor keeps its old slot in the
			// window. Otherwise it jumps to the target index itself.
			if (shop_firstIndex == target) {
				shop_currentIndex = (shop_firstIndex + originalCurrent - 1);
			} else {
				shop_currentIndex = (target);
			}
		} else {
			if (player_firstIndex == target) {
				player_currentIndex = (player_firstIndex + originalCurrent - 1);
			} else {
				player_currentIndex = (target);
			}
		}
	}

	// Highlights a single specified entry.
	private
	void SelectEntry(String list, Object thisEntry, int thisField) {
		String thisHighlight = String.format("icon_%s_item%s", list, thisField);
		ShowHighlight(thisHighlight); // Display the highlight at the new position
		gp_mode.side = list;
		if (show_info==true) {
			OpenTooltip(thisEntry, list.equals("shop"), thisField);
		}
		gp_mode.field = thisField;
	}

	// Assigns display data for a single specified entry.
	private
	void SetData(String list, Object data, int index) {
		// Widget names join the side ("player" or "shop") with the 1-based slot, for example
		// icon_shop_item3.
		String box = String.format("icon_%s_item%s", list, index);
		String text = String.format("str_%s_item%s", list, index);
		String overlay = String.format("icon_%s_item%s_overlay", list, index);
		String equipped = String.format("icon_%s_item%s_equipped", list, index);
		String availability = String.format("icon_%s_item%s_status", list, index);
		activate_widget(this, box); // Ensure validity of widget targets

		if (data instanceof String) {
			// A String entry is a quest item id, loaded as QuestItems.<id> only for its icon.
			set_image(this, box, ((QuestItem) Global.require("QuestItems." + (String) data)).icon);
			hide_widget(this, overlay);
            hide_widget(this, availability);
            hide_widget(this, equipped);
            hide_widget(this, text);
		} else if (data instanceof Item) {
			activate_widget(this, overlay);
			set_image(this, box, ((Item) data).GetIconAsset());
			set_image(this, overlay, ((Item) data).GetIconOverlayAsset());
			if (((Item) data).IsTrade()) {
				hide_widget(this, availability);
				hide_widget(this, equipped);
				activate_widget(this, text);
				// Trade items show their stack size, such as x5.
				set_text_raw(this, text, String.format("x%s", ((TradeItem) data).stacksize));
			} else {
				hide_widget(this, text);
				((Item) data).equippable = EQUIPSTATUS_EQUIPPABLE;
				// The equip status is reset to EQUIPPABLE on every draw and only lowered below, so
				// it follows the current hero.
				if (player != null) {
					if (player.IsItemEquipped((Item) data)) {
						// Mark an equipped item
						activate_widget(this, equipped);
					} else {
						hide_widget(this, equipped);
					}
					hide_widget(this, availability);
					if (player.CanEquipItem((Item) data) == false) {
						// Grey out an item which can't be used
						activate_widget(this, availability);
						set_image(this, availability, "img_Blank");
						set_alpha(this, availability, (float) 0.65);
						((Item) data).equippable = EQUIPSTATUS_UNEQUIPPABLE;
					}
					// Here list is the short side name, so only shop entries are checked against
					// the hero's gold. When both checks apply, the unaffordable image replaces the
					// grey-out.
					if (list.equals("shop") && (player.gold < ((Item) data).GetGoldValue())) {
						// Cross out an unaffordable item
						activate_widget(this, availability);
                        set_image(this, availability, "img_itemicon_unaffordable");
                        set_alpha(this, availability, (float) 0.5);
					}
				}
			}
		}
	}

	// Prints pagination information and enables/disables cycling buttons.
	private
	void UpdateDisplay(String name) {
		// The name may come in the short or the "_items" form. The list form reads the data, and
		// the name as given builds the widget names.
		String list = ConfirmListName(name);
		// Pagination display
		int currentPage = (int) Math.max(1.0, Math.floor((double) GetCurrentIndex(list) / GetVisibleLength(list)) + 1);
		// Pages are LIST_SIZE items long, so 30 items give ceil(30/12) = 3 pages. The current page
		// above is floor(index/12) + 1, so index 25 is on page 3.
		int maxPage = (int) Math.max(1.0, Math.ceil((double) GetListSize(list) / GetVisibleLength(list)));
		set_text_raw(this, String.format("str_page_%s", name), String.format("%s/%s", currentPage, maxPage));


		// Pagination arrows (left)
		if (currentPage == 1) {
			if (gp_mode.area == String.format("butt_left_%s", name)) {
				// We should not attempt to cycle past the first page!
			}
            hide_widget(this, String.format("butt_cycle_left_%s", name));
			gp_navigation.put(String.format("butt_left_%s", name), false);
		} else {
			if ((gp_navigation.containsKey(String.format("butt_left_%s", name)) && (gp_navigation.get(String.format("butt_left_%s", name)) == false))) {
				// Provide the added button
				activate_widget(this, String.format("butt_cycle_left_%s", name));
				gp_navigation.put(String.format("butt_left_%s", name), true);
			}
		}

		// Pagination arrows (right)
		if (currentPage == maxPage) {
			if (gp_mode.area == String.format("butt_right_%s", name)) {
				// We should not attempt to cycle past the last page!
			}
            hide_widget(this, String.format("butt_cycle_right_%s", name));
			// The else branch re-activates an arrow only when its key exists and is false. OnOpen
			// seeds only the left keys, so a right arrow's key is first written here.
			gp_navigation.put(String.format("butt_right_%s", name), false);
		} else {
			if ((gp_navigation.containsKey(String.format("butt_right_%s", name)) && (gp_navigation.get(String.format("butt_right_%s", name)) == false))) {
				// Provide the added button
				activate_widget(this, String.format("butt_cycle_right_%s", name));
				gp_navigation.put(String.format("butt_right_%s", name), true);
			}
		}
	}

	protected
	boolean AllowAddItem(String list, Object data) {
		if (data != null) {
			if (data instanceof Item) {
				// Items that are not lootable are never listed, whatever the filters.
				if(((Item)data).IsLootable()) {
					// Weapons are items carried in hand, and armour is any other equippable item.
					// An item that passes several filters is still returned once.
					if ((filters.get(list).weapons == true) && (((Item) data).IsCarriedInHand())) {
						// Allowed: Filter for and item is a weapon
						return true;
					} else if ((filters.get(list).armour == true) && ((Item) data).IsEquippable() && (((Item) data).IsCarriedInHand() == false)) {
						// Allowed: Filter for and item is armour
						return true;
					} else if ((filters.get(list).trade == true) && ((Item) data).IsTrade()) {
						// Allowed: Filter for and item is a ITEM_TRADE item
						return true;
					}
				}
			} else if (data instanceof String) {
				// Quest item ids appear only under the trade filter.
				if (filters.get(list).trade == true) {
					return true;
				}
			}
		}
		// A null entry, or one that matches no active filter, is left out.
		return false;
	}

	public
	void BuyItem(Item buying) {
		String source = "shop";
		String dest = "player";

		// The check is inclusive, so gold equal to the price is enough.
		if (player.gold >= buying.GetGoldValue()) {
			// The item leaves the shop before the hero takes it and goes back if the hero's
			// inventory refuses it. Gold is taken only after the add succeeds.
			shop.RemoveItem(buying);
			if (player.AddItem(buying)) {
				SoundSystem.GetInstance().Play("pq2audio/ui/invswap");
				SoundSystem.GetInstance().Play("pq2audio/ui/gold"); // Cha-ching!

				DeleteEntry(String.format("%s_items", source), buying);
				AddEntry(String.format("%s_items", dest), buying);
				player.gold -= buying.GetGoldValue();
				set_text_raw(this, "str_gold_value", String.valueOf(player.gold));
				UpdateInventoryQuantities(player);
				DeselectEntry();
				requiresSave = true;
			} else {
				shop.AddItem(buying); // Return the item to the shop
				cMessageMenu.OpenMessageMenu("[INV_FULL]", "[INV_FULL_SHOP_MSG]", null);
				cPopupMenu.CloseCustomPopupMenu();
			}
		} else {
			cMessageMenu.OpenMessageMenu("[INSUFF_GOLD]", "[NEED_MORE_GOLD]", null);
			cPopupMenu.CloseCustomPopupMenu();
		}
	}

	// Hides popups. May close the ITEM_TRADE item confirmation dialogue menu.
	public
	void CloseRequestQuantity(boolean order_placed) {
		if (order_placed) {
			// A zero quantity places no sale even when the order is confirmed.
			if (trade_item_sell_qty > 0) {
				SellTradeItem(trade_item_to_sell, trade_item_sell_qty);
			}
		}
		// The pending sale is reset whether or not an order was placed.
		trade_item_sell_qty = 1;
		trade_item_to_sell = null;
		set_alpha(this, "grp_quantity", 0);
	}

	protected
	void Exit() {
		cPopupMenu.CloseCustomPopupMenu();
		if (SCREENS.IsOpen(SCREENS.MenuLabel.POPUP)) {
			SCREENS.Close(SCREENS.MenuLabel.POPUP);
		}
		// With unsaved changes, the save menu runs first and closes the shop from its callback.
		// The flag below is cleared at once, before that callback runs.
		if (requiresSave) {
			SCREENS.SaveMenu().Display(new BasicFunc() {
				public
				void invoke() {
					SCREENS.Close(SCREENS.MenuLabel.SHOP);
				}
			});
		} else {
			SCREENS.Close(SCREENS.MenuLabel.SHOP);
		}
		requiresSave = false;
	}

	// Fills in the hero character's data
	public
	void FillHeroItems(Hero player) {
		// The hero must be stored first, because GetItems("player") reads it through get.
		this.player = player;
		set_text_raw(this, "str_name_value", player.name);
		set_text_raw(this, "str_gold_value", String.valueOf(player.gold));
		UpdateInventoryQuantities(player);
		SetupListbox("player", GetItems("player"));
	}

	// Fills in the shop's name as well as its inventory.
	public
	void FillShopItems(NPCType shopkeeper, ArrayList<Item> inventory) {
		Item myItem;
		set_text(this, "str_shop_value", shopkeeper.name);
		shop = (Container) GameObjectManager.Construct(GameObjectType.LOOT);
		shop.name = shopkeeper.name;
		shop.portrait = "";
		for (Item ele : inventory) {
			myItem = ele;
			if (myItem != null) {
				// Each item is both listed and made a child, so OnClose destroys it along with the
				// container.
				shop.inventory.add(myItem);
				shop.AddChild(myItem);
			}
		}
		SetupListbox("shop", new ArrayList<Object>(inventory));

		// Reset the gamepad cursor
		gp_mode.field = 1;
		// The gamepad cursor starts on the first shop slot.
		gp_mode.area = "shop_items";
		gp_mode.side = "shop";
		SetCursorPosition(gp_mode.field);
	}

	public
	void GamepadSwitchSides(String field) {
		// Change which list the gamepad cursor highlights.
		String newSide = (field != null && !"".equals(field)) ? field : (gp_mode.side.equals("player") ? "shop" : "player");
		// A non-empty field names the new side. Null or an empty string toggles between "player"
		// and "shop".
		gp_mode.side = newSide;
	}

	protected
	Object GetEntryFromField(String list, int field) {
		Object data = null;
		if(list.equals("shop_items")) {
			if (field <= shop_visLength) {
				// Returns null past the visible slots or past the end of the list.
				if ((shop_items.size() != 0) && shop_items.size() > (field - 1) && (shop_firstIndex + field - 1 < shop_items.size())) {
					data = shop_items.get(shop_firstIndex + field - 1);
				}
			}
		} else {
			if (field <= player_visLength) {
				if ((player_items.size() != 0) && player_items.size() > (field - 1) && (player_firstIndex + field - 1 < player_items.size())) {
					data = player_items.get(player_firstIndex + field - 1);
				}
			}
		}
		return data;
	}

	protected
	int GetIndexFromField(String list, int field) {
		// There is no bounds check: a first index of 6 and field 4 give index 9 even if the list
		// is shorter.
		return (list.equals("player_items")) ? player_firstIndex + field - 1 : shop_firstIndex + field - 1;
	}

	// Returns a full, filtered array of a specified actor's items.
	public
	ArrayList<Object> GetItems(String list) {
		ItemHolder data = get(list);
		ArrayList<Object> validItems = new ArrayList<Object>();

		// Here list is the short actor name. Quest items are added only for the hero.
		for (Item ele : data.GetInventory()) {
			if (AllowAddItem(list, ele)) {
				validItems.add(ele);
			}
		}
		if (data instanceof Hero) {
			for (String ele : ((Hero) data).questItems) {
				if (AllowAddItem(list, ele)) {
					validItems.add(ele);
				}
			}
		}
		return validItems;
	}

	// Returns the size of the full array.
	public
	int GetListSize(String list) {
		return list.equals("shop_items") ? shop_items.size() : player_items.size();
	}

	@Override
	public
	MessageStatus OnButton(long buttonId, short left, short top) {
		if ((buttonId == get_widget_id(this, "butt_close1")) || (buttonId == get_widget_id(this, "butt_done"))) {
			Exit();
		} else if (buttonId == get_widget_id(this, "butt_all_player")) {
			SetFilters("player", true, true, true);
			set_text(this, "str_player_sort", "[FILTER_ALL]");
		} else if (buttonId == get_widget_id(this, "butt_weapons_player")) {
			SetFilters("player", true, false, false);
			set_text(this, "str_player_sort", "[FILTER_ACTIVE]");
		} else if (buttonId == get_widget_id(this, "butt_armour_player")) {
			SetFilters("player", false, true, false);
			set_text(this, "str_player_sort", "[FILTER_PASSIVE]");
		} else if (buttonId == get_widget_id(this, "butt_misc_player")) {
			SetFilters("player", false, false, true);
			set_text(this, "str_player_sort", "[FILTER_RESOURCES]");
		} else if (buttonId == get_widget_id(this, "butt_all_shop")) {
			SetFilters("shop", true, true, true);
			set_text(this, "str_shop_sort", "[FILTER_ALL]");
		} else if (buttonId == get_widget_id(this, "butt_weapons_shop")) {
			SetFilters("shop", true, false, false);
			set_text(this, "str_shop_sort", "[FILTER_ACTIVE]");
		} else if (buttonId == get_widget_id(this, "butt_armour_shop")) {
			SetFilters("shop", false, true, false);
			set_text(this, "str_shop_sort", "[FILTER_PASSIVE]");
		} else if (buttonId == get_widget_id(this, "butt_misc_shop")) {
			SetFilters("shop", false, false, true);
			set_text(this, "str_shop_sort", "[FILTER_RESOURCES]");
		}

		return MessageStatus.MESSAGE_HANDLED;
	}

	@Override
	public
	MessageStatus OnClose() {
		// Store the shop's inventory for the hero's current node
		player.SetShopSessionData(player.GetCurrentNode(), shop.inventory);
		// The shop inventory is stored for the hero's node before the container and its children
		// are destroyed below.
		player.CalculateStats();

		// Reset filters
		SetFilters("player", true, true, true);
		SetFilters("shop", true, true, true);

		if (shop != null) {
			// Each child is destroyed before the container. FillShopItems adds every item both to
			// the inventory and as a child.
			for (int i = 0; i < shop.GetNumChildren(); i++) {
				GameObjectManager.Destroy(shop.GetChild(i));
			}
			GameObjectManager.Destroy(shop);
			shop = null;
		}
		// After this, both lists are null until SetupListbox fills them again.
		ClearList("shop_items");
		ClearList("player_items");
		player = null;
		cPopupMenu.CloseCustomPopupMenu();
		if (SCREENS.IsOpen(SCREENS.MenuLabel.POPUP)) {
			SCREENS.Close(SCREENS.MenuLabel.POPUP);
		}

		SCREENS.EmptyLoadingMenu().SetupAndOpen(null, "Shop", new BasicFunc() {
			public
			void invoke() {
				SCREENS.Close(SCREENS.MenuLabel.EMPTY_LOAD);
				// The Shop statics are cleared only when the loading menu's callback runs.
				Shop.hero = null;
				Shop.shopData = null;
			}
		});
		return super.OnClose();
	}

	@Override
	public
	MessageStatus OnKey(long iKey) {
		// This key exits the shop and is still passed on to the base menu.
		if (iKey == SageInterface.BACK_BUTTON) {
			Exit();
		}
		return super.OnKey(iKey);
	}

	@Override
	public
	MessageStatus OnMouseEnter(long buttonId, short left, short top) {
		int field = -1;
		String side = null;
		// Player items iteration
		for (int i = 1; i <= LIST_SIZE; i++) {
			// Pad widgets are named per side with a 1-based slot, from pad_player_item1 to
			// pad_player_item12. A match in the shop loop overrides the player loop.
			if (buttonId == get_widget_id(this, String.format("pad_player_item%s", i))) {
				side = "player";
				field = i;
			}
		}
		// Shop items iteration
		for (int i = 1; i <= LIST_SIZE; i++) {
			if (buttonId == get_widget_id(this, String.format("pad_shop_item%s", i))) {
				side = "shop";
				field = i;
			}
		}
		// Empty slots get neither a highlight nor a tooltip.
		if (side != null && field >= 0) {
			// Highlight the hovered entry and show its tooltip
			if (GetEntryFromField(String.format("%s_items", side), field) != null) {
				NavigateTo(String.format("%s_items", side), GetIndexFromField(String.format("%s_items", side), field));
				OpenTooltip(GetEntryFromField(String.format("%s_items", side), field), side.equals("shop"), field);
			}
		}
		return MessageStatus.MESSAGE_HANDLED;
	}


	@Override
	public
	MessageStatus OnMouseLeave(long id, short left, short top) {
		cPopupMenu.CloseCustomPopupMenu();
		return MessageStatus.MESSAGE_HANDLED;
	}

	@Override
	public
	MessageStatus OnMouseLeftButton(long buttonId, short left, short top, boolean released) {
		// Only the event with released true opens the popup. The other event is reported as not
		// handled.
		if (released) {
			int field = -1;
			String side = null; //"player"/"shop"
			// Player items iteration
			for (int i = 1; i <= LIST_SIZE; i++) {
				if (buttonId == get_widget_id(this, String.format("pad_player_item%s", i))) {
					side = "player";
					field = i;
				}
			}
			// Shop items iteration
			for (int i = 1; i <= LIST_SIZE; i++) {
				if (buttonId == get_widget_id(this, String.format("pad_shop_item%s", i))) {
					side = "shop";
					field = i;
				}
			}
			if (side != null && field >= 0) {
				OpenPopup(side, field);
			}
			return MessageStatus.MESSAGE_HANDLED;
		} else {
			return MessageStatus.MESSAGE_NOT_HANDLED;
		}
	}



	@Override
	public
	MessageStatus OnOpen() {
		hide_widget(this, "grp_xboxbuttons");
		show_info = false;

		// Filters which tabs of items should be shown
		filters = new HashMap<String, Filter>();
		// Filters are keyed by the short names "player" and "shop", not by the "_items" list
		// names.
		filters.put("shop", new Filter(true, true, true));
		filters.put("player", new Filter(true, true, true));

		// Initialize pagination button predicates
		gp_navigation = new HashMap<String, Boolean>();
		gp_navigation.put("butt_left_shop", false);
		gp_navigation.put("butt_left_player", false);

		return super.OnOpen();
	}

	@Override
	public
	void OnRefresh() {
		hide_widget(this, "grp_xboxbuttons");
		activate_widget(this, "grp_pcbuttons");

		for (String name : new String[]{"player", "shop"}) {
			// Reset filters
			filters.get(name).weapons = true;
			filters.get(name).armour = true;
			filters.get(name).trade = true;
			set_text(this, String.format("str_%s_sort", name), "[FILTER_ALL]");

			// Refill data
			if (ListExists(String.format("%s_items", name)) && get(name) != null) {
				// Rebuilding the list resets the cursor to its first entry.
				ChangeList(String.format("%s_items", name), GetItems(name)); // Bind the items corresponding to the actor
				UpdateScrollbars(name);
			}

		}

		if (player != null) {
			set_text_raw(this, "str_name_value", player.name);
			set_text_raw(this, "str_gold_value", String.valueOf(player.gold));
			UpdateInventoryQuantities(player);
		}

		if (shop != null) {
			set_text(this, "str_shop_value", shop.name);
		}
	}

	@Override
	public
	MessageStatus OnScrollbar(long controlId, short position) {
		String list = null; // Associated listbox name
		int index = 0; // Previous scroll position of the list
		if (controlId == get_widget_id(this, "scroll_shop_items")) {
			list = "shop_items"; // Source listbox name
			index = prev_shop_scroll_value; // Source scroll position
		} else if (controlId == get_widget_id(this, "scroll_player_items")) {
			list = "player_items";
			index = prev_player_scroll_value;
		}

		if (list != null) {
			set_scrollbar_value(this, String.format("scroll_%s", list), position);
			// Scrollbar positions count rows, so multiplying by the row width gives the first
			// index of that row. For example, position 2 starts at item 6.
			ScrollTo(list, position * LIST_WIDTH);
			if (list.equals("shop_items")) {
				prev_shop_scroll_value = position;
			} else {
				prev_player_scroll_value = position;
			}
			UpdateList(list);
		}

		return MessageStatus.MESSAGE_HANDLED;
	}

	@Override
	public
	MessageStatus OnTimer(long tick) {
		return MessageStatus.MESSAGE_HANDLED;
	}

	// Initializes a custom popup menu for clicking on buttons.
	public
	void OpenPopup(String side, int field) {
		String ObjectName = String.format("pad_%s_item%s", side, field); // The clicked entry
		Object clickedItem = GetEntryFromField(String.format("%s_items", side), field);
		// Quest items are stored as String ids, so they get a tooltip but no popup.
		if (clickedItem instanceof Item) {
			SCREENS.PopupMenu().Open();
			ArrayList<ToolTipAction> commands = new ArrayList<ToolTipAction>();

			if (side.equals("shop")) {
				commands.add(new ToolTipAction("[BUY]", new MessageAction() {
					public
					void invoke(Object... arguments) {
						BuyItem((Item) arguments[0]);
						UpdateList("shop_items");
					}
				}));
			} else {
				commands.add(new ToolTipAction("[SELL]", new MessageAction() {
					public
					void invoke(Object... arguments) {
						SellItem((Item) (arguments[0]));
					}
				}));
				if (((Item) clickedItem).IsEquippable()) {
					// The equip commands' callback refreshes the hero's list and marks the session
					// for saving.
					for (ToolTipAction ele : (((EquippableItem) clickedItem).GetEquipCommands(player, new BasicFunc() {
						public
						void invoke() {
							UpdateList("player_items");
							requiresSave = true;
						}
					}))) {
						commands.add(ele);
					}
				}
			}

			commands.add(new ToolTipAction("[CANCEL]", new MessageAction() {
				public
				void invoke(Object... objects) {
					SCREENS.PopupMenu().Close();
				}
			}));
			// The clicked item is passed to every action as arguments[0].
			SCREENS.PopupMenu().AddActions(commands, new Object[]{clickedItem});
			// The popup is anchored below the horizontal middle of the clicked pad.
			SCREENS.PopupMenu().SetListPosition(
					get_widget_x(this, ObjectName) + get_widget_w(this, ObjectName) / 2,
					get_widget_y(this, ObjectName) + get_widget_h(this, ObjectName)
			);
		}
	}

	// Initializes a custom popup menu for hovering over widgets.
	public
	void OpenTooltip(Object data, boolean shop, int field) {
		ToolTipInfo info;
		int x;
		int y;
		int alignment;
		if (shop) { // Tooltip for an entry of the shop's list
			// Shop tooltips start at the right edge of the loot box, and player tooltips at the
			// left edge of the player box. Both are centred on the slot's height.
			x = get_widget_x(this, "icon_lootbox") + get_widget_w(this, "icon_lootbox");
			y = get_widget_y(this, String.format("icon_shop_item%s", field)) + get_widget_h(this, String.format("icon_shop_item%s", field)) / 2;
			alignment = 2;
		} else {
			x = get_widget_x(this, "icon_playerbox");
			y = get_widget_y(this, String.format("icon_player_item%s", field)) + get_widget_h(this, String.format("icon_shop_item%s", field)) / 2;
			alignment = 6;
		}
		// Entries that are neither an Item nor a String open no tooltip.
		if (data instanceof Item) {
			info = ((Item) data).GetToolTipFormatAndData(player, true, shop);
			cPopupMenu.OpenCustomPopupMenu(info.format, info.data, x, y, alignment, 256);
		} else if (data instanceof String) {
			info = EquippableItem.GetQuestItemToolTipFormatAndData((String) data);
			cPopupMenu.OpenCustomPopupMenu(info.format, info.data, x, y, alignment, 256);
		}
	}

	public
	void SellItem(Item selling) {
		String source = "player";
		String dest = "shop";

		// Both sounds play before the branch, even when the quantity selector opens and no sale
		// has happened yet.
		SoundSystem.GetInstance().Play("pq2audio/ui/invswap");
		SoundSystem.GetInstance().Play("pq2audio/ui/gold"); // Cha-ching!

		if (!selling.IsTrade()) {
			// Move the item from the player's list to the shop's list
			DeleteEntry(String.format("%s_items", source), selling);
			player.RemoveItem(selling);
			// Selling pays GetSellValue, not the GetGoldValue price checked when buying.
			int goldvalue = selling.GetSellValue();
			player.gold += goldvalue;
			set_text_raw(this, "str_gold_value", String.valueOf(player.gold));
			AddEntry(String.format("%s_items", dest), selling);
			shop.AddItem(selling);
			UpdateSelectionAndPopup();
			UpdateInventoryQuantities(player);
			requiresSave = true;
		} else {
			// Initialize the delegate class which helps to make the trade.
			TradeItemQtyDelegate releaser = new TradeItemQtyDelegate() {
				public
				void invoke(boolean order_placed, Item selling, int quantity) {
					if (order_placed) {
						SellTradeItem(selling, quantity);
						UpdateSelectionAndPopup();
						requiresSave = true;
					}
				}
			};
			// If the player has more than one of the item, display the quantity selector. Otherwise, trivially sell all we have.
			int currentQuantity = -1;
			if (selling instanceof TradeItem) {
				currentQuantity = ((TradeItem) selling).stacksize;
			}
			// A single item is sold at once. So is a trade item that is not a TradeItem, whose
			// quantity stays -1. SellTradeItem raises a quantity below 1 to 1.
			if (currentQuantity > 1) {
				cPopupMenu.CloseCustomPopupMenu(); // Close the tooltip
				SCREENS.TradeItemQtySelectorMenu().SetupAndOpen((TradeItem) selling, releaser);
				DeselectEntry();
			} else {
				releaser.invoke(true, selling, currentQuantity);
			}
		}
	}

	public
	void SellTradeItem(Item trading, int trading_quantity) {
		int quantity;
		Global.SAGE_ASSERT(trading.IsTrade(), "Item passed to ShopMenu:SellTradeItem instanceof not a trade item!");
		// A quantity below 1 is sold as one item.
		if (trading_quantity < 1) {
			trading_quantity = 1;
		}
		quantity = -1;
		if (trading instanceof TradeItem) {
			quantity = ((TradeItem) trading).stacksize;
		}
		Global.SAGE_ASSERT((trading_quantity <= quantity), "Trying to sell more than the player has!");
		if (quantity == trading_quantity) {
			// This will remove the entire stack of the ITEM_TRADE item
			DeleteEntry("player_items", trading);
			player.RemoveItem(trading);
		} else {
			// Reduce the quantity appropriately
			((TradeItem) trading).stacksize = (quantity - trading_quantity);
			UpdateList("player_items");
		}
		// The payout is per item. Selling 3 from a stack of 5 at 10 gold each leaves a stack of 2
		// and adds 30 gold.
		int stackvalue = trading_quantity * trading.GetSellValue();
		player.gold += stackvalue;
		set_text_raw(this, "str_gold_value", String.valueOf(player.gold));
	}

	public
	void SetCursorPosition(int field) {
		cPopupMenu.CloseCustomPopupMenu();
		// Fields outside 1 to LIST_SIZE are ignored. An empty slot is still highlighted and
		// becomes the gamepad field.
		if(field>=1 && field<=LIST_SIZE) {
			String listName = String.format("%s_items", gp_mode.side);
			if(GetEntryFromField(listName,field)!=null) {
				NavigateTo(listName,GetIndexFromField(listName,field));
			} else {
				ShowHighlight(String.format("icon_%s_item%s", gp_mode.side, field));
				gp_mode.field = field;
			}
		}
	}

	// Toggles an actor's array item types.
	public
	void SetFilters(String list, boolean wep, boolean arm, boolean mis) {
		filters.get(list).weapons = wep;
		filters.get(list).armour = arm;
		filters.get(list).trade = mis;
		// Changing a filter rebuilds the list from the actor's inventory, which resets the cursor
		// to the first entry.
		ChangeList(String.format("%s_items", list), GetItems(list));
		UpdateScrollbars(list);
	}

	// Sets up a new listbox. (Cursor resets to the first valid position)
	public
	void SetupListbox(String name, ArrayList<Object> data) {
		String list = ConfirmListName(name);
		String scrollbar = String.format("scroll_%s", list);

		// Initialize the listbox settings
		if (list.equals("shop_items")) {
			shop_firstIndex = 0;
			shop_currentIndex = 0;
			// Each list shows LIST_SIZE entries at a time, one per slot widget.
			shop_visLength = LIST_SIZE;
			shop_items = data;
			shop_moveHighlight = true;
		} else if (list.equals("player_items")) {
			player_firstIndex = 0;
			player_currentIndex = 0;
			player_visLength = LIST_SIZE;
			player_items = data;
			player_moveHighlight = true;
		}
		UpdateList(list);
		UpdateScrollbars(name);
		set_scrollbar_value(this, scrollbar, 0);
	}

	// Toggles the highlight properties for a single entry.
	public
	void ShowHighlight(String highlight) {
		activate_widget(this, "icon_cursor");
		// The cursor sits 12 units left of and above the slot's origin. The hover sound plays on
		// every move.
		set_widget_position(this, "icon_cursor",
				(short) (get_widget_x(this, highlight) - 12),
				(short) (get_widget_y(this, highlight) - 12));
		SoundSystem.GetInstance().Play("pq2audio/ui/itemhover");
	}

	// Displays the ITEM_TRADE item confirmation dialogue.
	public
	void ShowRequestQuantity(Item selling) {
		trade_item_to_sell = selling;
		trade_item_sell_qty = 1;

		// The range 0 to stacksize - 1 gives one scrollbar position for each quantity from 1 to
		// the full stack.
		set_scrollbar_range(this, "scroll_shop_quantity", 0, ((TradeItem) selling).stacksize - 1);
		set_scrollbar_value(this, "scroll_shop_quantity", 0);
		int goldvalue = 0;
		goldvalue = selling.GetSellValue();
		// The prompt starts at a quantity of 1 and shows the single-item sell value.
		set_text_raw(this, "str_quantity_value", String.format(cTextSystem.translate_text("[ITEM_SELL_QUESTION]"), trade_item_sell_qty, goldvalue));

		set_alpha(this, "grp_quantity", 1);
	}

	public
	void UpdateInventoryQuantities(Hero player) {
		// Item quantity tracker
		int amount = player.GetNumberOfItems();
		// Resources are counted separately, so the cap shown is the total slots minus the resource
		// slots. For example, 40 and 10 give 30.
		int maxamount = player.GetMaxInvItems() - player.GetMaxResources();
		set_text_raw(this, "str_qty_items", String.format("%s%s %s/%s",
				cTextSystem.translate_text("[EQUIPMENT_HEADING]"),
				cTextSystem.translate_text("[SEPERATOR]"),
				amount,
				maxamount));
	}

	// Loads data entries from the specified listbox into the actual menu components at the current index position
	public
	void UpdateList(String name) {
		ArrayList<Object> itemlist = GetList(name); // Items of the listbox
		int baseindex = GetFirstIndex(name); // First listbox index
		String list = ConfirmName(name);
		int index = 0;
		for (index = 0; index < LIST_SIZE; index++) {
			if ((baseindex + index) < itemlist.size()) {
				SetData(list, itemlist.get(baseindex + index), index + 1);
			} else {
				NoData(list, index + 1);
			}
		}
		UpdateDisplay(list);
	}

	public
	void UpdateScrollbars(String name) {
		String list = ConfirmListName(name);
		String scrollbar = String.format("scroll_%s", list);

		int scroll_range = Math.max(0, ((int) (Math.ceil(GetListSize(list) / (double) LIST_WIDTH) - LIST_HEIGHT)));
		if (scroll_range == 0) {
			deactivate_widget(this, scrollbar);
			int currentIndex = GetCurrentIndex(list);
			// With nothing to scroll the max scroll is 0, so both calls leave the first index at
			// 0.
			ScrollTo(list, 1);
			ScrollTo(list, currentIndex);
		} else {
			activate_widget(this, scrollbar);
			set_scrollbar_range(this, scrollbar, 0, scroll_range);
			set_scrollbar_value(this, scrollbar, 0);
			if (name.equals("shop")) {
				prev_shop_scroll_value = 0;
			} else {
				prev_player_scroll_value = 0;
			}
		}
	}

	public
	void UpdateSelectionAndPopup() {
		// Runs after a sale, when the highlighted slot may now hold a different item.
		cPopupMenu.CloseCustomPopupMenu();
		DeselectEntry();
	}

	// === DATA LISTS ===

	public
	ItemHolder get(String actor) {
		ItemHolder retval;
		// Any name other than "player" returns the shop.
		if (actor.equals("player")) {
			retval = player;
		} else {
			retval = shop;
		}
		return retval;
	}
}
