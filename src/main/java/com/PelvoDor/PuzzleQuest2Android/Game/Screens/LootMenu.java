/*
 * Runs the loot screen, which shows the hero's inventory and a container's inventory side by side
 * in two icon grids of 12 slots, 3 per row, and moves items between them. SetContainers supplies
 * both holders before OnOpen runs; OnOpen builds a filter for each side, fills each grid through
 * GetItems and SetupListbox, and awards the container's gold. Each list keeps a first visible
 * index and a current index, and slots ("fields") are numbered from 1 inside the window, so entry
 * index = first index + field - 1. Hovering a slot opens a tooltip, releasing a click opens a
 * popup of actions, and the take button moves the container's trade and lootable items; every move
 * rebuilds both lists through ChangeList and UpdateScrollbars. Leaving goes through Exit, which
 * may ask for confirmation, invokes the callback and closes the screen; OnClose then drops the
 * lists and both holders.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.MessageAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Container;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.EquippableItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.ItemHolder;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.TradeItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Preload.Loot;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestItems.QuestItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ToolTipInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.ToolTipAction;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.YesNoMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cMessageMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cPopupMenu;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.LootDelegate;

import java.util.ArrayList;
import java.util.HashMap;

public class LootMenu extends Menu
{
	// Constants
	private static final int LIST_SIZE = 12;		// Number of icons in the list.
	private static final int LIST_WIDTH = 3;		// Number of icons per row.
	/**
	 * With 12 icons at 3 per row, 4 rows are visible at once; ScrollTo and UpdateScrollbars
	 * subtract this to count the rows that lie beyond the window.
	 */
	private static final int LIST_HEIGHT = LIST_SIZE / LIST_WIDTH; // Number of rows in the list.
	/**
	 * SetData writes these values into the equippable field of each non-trade Item it draws.
	 */
	public static final int EQUIPSTATUS_EQUIPPABLE = 1;
	public static final int EQUIPSTATUS_UNEQUIPPABLE = -1;
	
	/**
	 * Invoked with (container, player) when the menu is left through Exit, before the screen
	 * closes; may be null.
	 */
	protected LootDelegate callback;
	
	/**
	 * Both player and container must be set through SetContainers before the menu opens, because
	 * OnOpen, OnRefresh and the take actions dereference them; OnClose sets both to null.
	 */
	protected Hero player;
	protected Container container; // The other inventory involved in the transfer.
	
	/**
	 * Entries are Item objects, or quest item names as String on the player side; ChangeList and
	 * SetupListbox replace the whole list, and ClearList sets it to null.
	 */
	private ArrayList<Object> player_items;
	private ArrayList<Object> container_items;
	
	// Index in the list of the entry shown in the top left corner of the list.
	private int player_firstIndex;
	private int container_firstIndex;
	
	// List index (not field) of the current entry.
	private int player_currentIndex;
	private int container_currentIndex;
	
	/**
	 * Set to LIST_SIZE by SetupListbox; GetEntryFromField returns null for any field beyond it.
	 */
	private int player_visLength;
	private int container_visLength;
	
	private int prev_player_scroll_value;
	private int prev_container_scroll_value;
	
	private boolean player_moveHighlight;
	private boolean container_moveHighlight;
	
	/**
	 * Category switches for one side, read by AllowAddItem; a lootable item passes when any
	 * enabled category matches it.
	 */
	protected class Filter
	{
		public boolean weapons;
		public boolean armour;
		public boolean trade;
		
		public Filter(boolean w, boolean a, boolean t)
		{
			weapons = w;
			armour = a;
			trade = t;
		}
	}
	
	/**
	 * Keyed by "player" and "container" and created in OnOpen; AllowAddItem and SetFilters look up
	 * the side string directly, so any other key gives null.
	 */
	protected HashMap<String, Filter> filters;

	/**
	 * When true, SelectEntry also opens the tooltip; it is reset to false on refresh and whenever
	 * the inventory-full message is shown.
	 */
	protected boolean show_info;
	
	/**
	 * True only for the duration of OnOpen, so that SetData assigns images through set_init_image
	 * instead of set_image while the lists are first built.
	 */
	protected boolean isOpening = false;
	
	public LootMenu()
	{
		// Constructor - Builds the menu from an XML file
		super();
		Initialize("Assets\\Screens\\LootMenu.xml"); // Load the GUI elements
	}


	/**
	 * Appends to the named list and then redraws its visible fields; an unknown name adds nothing
	 * but still redraws, because UpdateList falls back to the player list.
	 */
	private void AddEntry(String listName, Item item)
	{
		if ( listName.equals("player_items") )
		{
			player_items.add(item);
		}
		else if ( listName.equals("container_items") )
		{
			container_items.add(item);
		}

		UpdateList(listName);
	}
	
	
	/**
	 * Hides the selection cursor and drops the list reference; the list helpers need a new list
	 * from SetupListbox or ChangeList before they are used again.
	 */
	private void ClearList(String listName)
	{
		if ( listName.equals("player_items") )
		{
			DeselectEntry();
			player_items = null;
		}
		else if ( listName.equals("container_items") )
		{
			DeselectEntry();
			container_items = null;
		}
	}


	/**
	 * Maps either the list name or the side name of the player to "player"; every other string
	 * becomes "container".
	 */
	private String ConfirmName(String listName)
	{
		// simple checker function, just to make sure we send a legit name
		if ( listName.equals("player_items") || listName.equals("player") )
		{
			return "player";
		}
		else
		{
			return "container";
		}
	}
	
	
	/**
	 * Compares by reference, not equals; the loop keeps scanning, so the last position holding the
	 * object is removed, and an absent item leaves the list unchanged.
	 */
	private void DeleteEntry(String listName, Item item)
	{
		int index = -1;
		if ( listName.equals("container_items") )
		{
			for (int i = 0; i < container_items.size(); i++)
			{
				if ( item == container_items.get(i) )
				{
					index = i;
				}
			}
			
			if ( index >= 0 )
			{
				container_items.remove(index);
			}
		}
		else if ( listName.equals("player_items") )
		{
			for (int i = 0; i < player_items.size(); i++)
			{
				if ( item == player_items.get(i) )
				{
					index = i;
				}
			}
			
			if ( index >= 0 )
			{
				player_items.remove(index);
			}
		}
	}
	
	
	private void DeselectEntry()
	{
		hide_widget(this, "icon_cursor");
	}
	
	
	/**
	 * Converts the current list index into its field inside the window, for example current index
	 * 7 with first index 6 gives field 2; returns -1 when there is no current entry.
	 */
	private int GetCurrentField(String listName)
	{
		if ( listName.equals("container_items") && container_currentIndex >= 0 )
		{
			return container_currentIndex - container_firstIndex + 1;
		}
		else if ( player_currentIndex >= 0 )
		{
			return player_currentIndex - player_firstIndex + 1;
		}
		
		return -1;
	}
	
	
	private int GetCurrentIndex(String listName)
	{
		if ( listName.equals("container_items") )
		{
			return container_currentIndex;
		}
		else
		{
			return player_currentIndex;
		}
	}

	
	private int GetFirstIndex(String listName)
	{
		if ( listName.equals("container_items") )
		{
			return container_firstIndex;
		}
		else
		{
			return player_firstIndex;
		}
	}


	/**
	 * Any name other than "container_items" resolves to the player list, and the other getters
	 * here fall back the same way.
	 */
	private ArrayList<Object> GetList(String listName)
	{
		if ( listName.equals("container_items") )
		{
			return container_items;
		}
		else
		{
			return player_items;
		}
	}
	
	
	private int GetVisibleLength(String listName)
	{
		if ( listName.equals("container_items") )
		{
			return container_visLength;
		}
		else
		{
			return player_visLength;
		}
	}


	private boolean ListExists(String listName)
	{
		if ( listName.equals("player_items") || listName.equals("container_items") )
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	
	/**
	 * An index outside the list only logs a warning and leaves all state unchanged.
	 */
	private void NavigateTo(String listName, int index)
	{
		ArrayList<Object> items = GetList(listName);
		
		if ( (index < 0) || (index >= items.size()) )
		{
			Global.WRITELINE(String.format("WARNING! ShopMenu.NavigateTo() called but index=%s. (List for %s has %s entries)", index, listName, items.size()));
			Global.WRITELINE("(Did you forget to pass the name of the listbox?)");
		}
		else
		{
			if ( listName.equals("container_items") )
			{
				// The window covers indices firstIndex to firstIndex+11. A target outside it
				// scrolls by its distance from the current entry: with first 0, current 10 and
				// target 13 the call is ScrollTo(3), which stays 3 when a 14-item list allows one
				// extra row.
				if ( (index - container_firstIndex >= LIST_SIZE) || (index < container_firstIndex) )
				{
					Global.WRITELINE("QuestLogMenu.NavigateTo: Edge condition hit, index=%s", index);
					// they've hit an edge condition, scroll the list
					ScrollList(listName, (index - container_currentIndex));
				}
							
				// Overrides the current index that ScrollTo chose, so the target itself becomes
				// the current entry.
				container_currentIndex = Math.min(Math.max(index, 0), items.size()-1);
			}
			else
			{
				if ( (index - player_firstIndex >= LIST_SIZE) || (index < player_firstIndex) )
				{
					Global.WRITELINE("QuestLogMenu.NavigateTo: Edge condition hit, index=%s", index);
					// they've hit an edge condition, scroll the list
					ScrollList(listName, (index - player_currentIndex)); 
				}

				player_currentIndex = Math.min(Math.max(index, 0), items.size()-1);
			}
		}
	}

	
	/**
	 * Hides the icon, overlay, status marker, equipped marker and stack text of an empty slot.
	 */
	private void NoData(String side, int field)
	{
		// Hide everything in this field.
		hide_widget(this, String.format("icon_%s_item%s", side, field));
		hide_widget(this, String.format("icon_%s_item%s_overlay", side, field));
		hide_widget(this, String.format("icon_%s_item%s_status", side, field));
		hide_widget(this, String.format("icon_%s_item%s_equipped", side, field));
		
		hide_widget(this, String.format("str_%s_item%s", side, field));
	}
	
	
	/**
	 * Relative scroll: adds the offset to the present first index and passes the result to
	 * ScrollTo, which does the clamping.
	 */
	private void ScrollList(String listName, int offset)
	{// Scroll the list by an offset from the current first index
		ScrollTo(listName, GetFirstIndex(listName) + offset);
	}
	
	
	/**
	 * Clamps the request to 0..size-1 before using it, so an empty list gives -1 and leaves the
	 * current index at -1 below; the field is read before the first index moves, so it still
	 * describes the old window.
	 */
	private void ScrollTo(String listName, int index)
	{
		ArrayList<Object> items = GetList(listName);
		
		// "To". Argument is the index that would be at the top left.
		// For a scroll *By* a certain amount, use ScrollList
		index = Math.min(Math.max(0, index), items.size()-1);
		
		int currentFirstIndex = GetFirstIndex(listName);
		int field = GetCurrentField(listName);
		
		// Number of rows beyond the visible ones.
		// Max as a negative value can arise...
		int pagesInList = (int) Math.max(0, Math.ceil(GetListSize(listName) / (double) LIST_WIDTH)-LIST_HEIGHT);

		// keep the first index within the scrollable range of rows
		if ( listName.equals("container_items") )
		{
			// Rows beyond the window decide the largest first index: 20 items give ceil(20/3) = 7
			// rows, minus 4 leaves 3, so the first index is at most 9; 10 items give 4 - 4 = 0,
			// pinning it to 0.
			container_firstIndex = Math.max((Math.min(index, (pagesInList*LIST_WIDTH))), 0);
		}
		else
		{
			player_firstIndex = Math.max((Math.min(index, (pagesInList*LIST_WIDTH))), 0);
		}
		
		// UpdateDisplay runs only when the first index actually moved.
		if ( currentFirstIndex != GetFirstIndex(listName) )
		{
			UpdateDisplay(listName);
		}

		if ( listName.equals("container_items") )
		{
			// If the request became the first index, the current entry keeps its old field offset:
			// with 30 items, a request of 6 while field 2 is current sets first 6 and current 7.
			// Otherwise, for example when the request was clamped down, the request itself becomes
			// current.
			container_currentIndex = (container_firstIndex == index) ? container_firstIndex + field - 1 : index;
		}
		else
		{
			player_currentIndex = (player_firstIndex == index) ? player_firstIndex + field - 1 : index;
		}
		
	}
	
	
	/**
	 * Moves the cursor onto the slot's icon; the tooltip opens only when show_info is on and the
	 * slot holds an entry.
	 */
	private void SelectEntry(String side, Object entry, int field)
	{
		ShowHighlight(String.format("icon_%s_item%s", side, field));
		
		if ( show_info && entry != null)
		{
			OpenTooltip(side, field);
		}
	}
	
	
	/**
	 * Draws one slot. Each of the five widgets is shown or hidden explicitly in every branch an
	 * entry reaches, so redrawing a slot never keeps a stale marker from the entry that was drawn
	 * there before.
	 */
	private void SetData(String side, Object entry, int field)
	{
		String icon = String.format("icon_%s_item%s", side, field);
		String name = String.format("str_%s_item%s", side, field);
		String overlay = String.format("icon_%s_item%s_overlay", side, field);
		String equipped = String.format("icon_%s_item%s_equipped", side, field);
		String equipstatus = String.format("icon_%s_item%s_status", side, field);
		
		activate_widget(this, icon);
		
		if ( entry instanceof String )
		{// Quest items are stored as strings.
			// Quest item names are resolved through Global.require("QuestItems." + name); only the
			// icon is shown, and the overlay, status, equipped marker and stack text are hidden.
			QuestItem item = (QuestItem) Global.require("QuestItems." + (String) entry);
			
			if ( !isOpening )
			{
				set_image(this, icon, item.icon);
			}
			else
			{
				set_init_image(this, icon, item.icon);
			}

			hide_widget(this, overlay);
			hide_widget(this, equipstatus);
			hide_widget(this, equipped);
			hide_widget(this, name);
		}
		else if ( entry instanceof Item )
		{// These represent attributes that we need to show, based on the item.
			// Every Item shows its overlay image on top of its icon.
			activate_widget(this, overlay);
			
			if ( !isOpening )
			{
				set_image(this, icon, ((Item) entry).GetIconAsset());
				set_image(this, overlay, ((Item) entry).GetIconOverlayAsset());
			}
			else
			{
				set_init_image(this, icon, ((Item) entry).GetIconAsset());
				set_init_image(this, overlay, ((Item) entry).GetIconOverlayAsset());
			}
			
			// Trade items show only their stack count, such as "x5"; the entry is cast to
			// TradeItem, so an item whose IsTrade() is true that is not a TradeItem throws here.
			if ( ((Item) entry).IsTrade() )
			{
				hide_widget(this, equipstatus);
				hide_widget(this, equipped);
				activate_widget(this, name);
				set_text_raw(this, name, String.format("x%s", ((TradeItem) entry).stacksize));
			}
			else
			{
				// equippable is reset to EQUIPSTATUS_EQUIPPABLE on every draw, so an earlier
				// UNEQUIPPABLE does not persist. With no player the equipped and status widgets
				// are left as they were.
				hide_widget(this, name); // only trade items have stack text
				
				((Item) entry).equippable = EQUIPSTATUS_EQUIPPABLE;
				
				// Can't use player-specific methods on null
				if ( player != null )
				{
					if ( player.IsItemEquipped(((Item) entry)) )
					{
						activate_widget(this, equipped);
					}
					else
					{
						hide_widget(this, equipped);
					}
					hide_widget(this, equipstatus);
					
					// An item the player cannot equip gets the status widget as a blank image at
					// 65% alpha over its icon and is marked EQUIPSTATUS_UNEQUIPPABLE.
					if ( !player.CanEquipItem(((Item) entry)) )
					{
						activate_widget(this, equipstatus);
						if ( !isOpening )
						{
							set_image(this, equipstatus, "img_Blank");
						}
						else
						{
							set_init_image(this, equipstatus, "img_Blank");
						}
						set_alpha(this, equipstatus, 0.65f);
						
						((Item) entry).equippable = EQUIPSTATUS_UNEQUIPPABLE;
					}
					else
					{
						hide_widget(this, equipstatus);
					}
				}
			}
		}
	}
	
	
	/**
	 * Has no body, so its calls from ScrollTo and UpdateList refresh nothing further.
	 */
	private void UpdateDisplay(String listName)
	{
		
	}
	
	
	//*/////////////////////////////////////////////
	// Protected Methods (ShopMenu Functionality) //
	/////////////////////////////////////////////*/
	
	
	protected boolean AllowAddItem(String side, Object entry)
	{// Is it allowed for this item to be displayed to the player
		// based on UI filters?
		if ( entry instanceof Item )
		{
			Item item = (Item) entry;
			
			// Only lootable items can pass. Weapons means carried in hand, armour means equippable
			// but not carried in hand, and trade means IsTrade; for example, a lootable sword is
			// rejected when only the trade filter is on.
			if ( item.IsLootable() ) // Stuff that CAN be looted and should be accessible.
			{
				if ( filters.get(side).weapons == true && item.IsCarriedInHand() )
				{
					return true;
				}
				else if ( filters.get(side).armour == true && item.IsEquippable() && !item.IsCarriedInHand() )
				{
					return true; // Non-weapon with an equip command.
				}
				else if ( filters.get(side).trade == true && item.IsTrade() )
				{
					return true;
				}
			}
		}
		else if ( entry instanceof String )
		{// only quest items can be String items
			// Quest item names pass only when the trade category is on.
			if ( filters.get(side).trade == true )
			{
				return true;
			}
		}
		
		return false;
	}
	
	
	/**
	 * Hides the cursor only when the old current index is below the new list's size, then resets
	 * both indices to 0 so the view returns to the top; names other than the two lists are
	 * ignored.
	 */
	public void ChangeList(String listName, ArrayList<Object> newItems)
	{// List that we're changing; list that we're replacing it with.
		if ( listName.equals("container_items") )
		{
			if (container_currentIndex < newItems.size())
			{
				DeselectEntry();
			}
			container_items = newItems;
			
			// Reset range of visibility.
			container_firstIndex = 0;
			container_currentIndex = 0;
			
			UpdateList(listName);
		}
		else if ( listName.equals("player_items") )
		{
			if (player_currentIndex < newItems.size())
			{
				DeselectEntry();
			}
			player_items = newItems;
			
			player_firstIndex = 0;
			player_currentIndex = 0;
			
			UpdateList(listName);
		}
	}
	
	
	/**
	 * Leaving without confirmation invokes the callback first and only then closes the tooltip
	 * popup and the loot screen.
	 */
	protected void Exit()
	{
		for (Item i : container.GetInventory())
		{
			// The first lootable item found opens the confirmation and returns at once, so only
			// one dialog opens; the callback and the close run only when the dialog passes false,
			// and any other answer keeps the menu open.
			if ( i.IsLootable() == true )
			{
				// Loot is being left behind, ask for confirmation
				YesNoMenu.OpenYesNoMenu("[LOOT_CONFIRM]",
										"[LOOT_CONFIRM_MSG]",
										new BooleanFunc()
										{
											@Override
											public void invoke(boolean declined)
											{
												if ( !declined )
												{
													if (callback != null)
													{
														callback.invoke(container, player);
													}

													cPopupMenu.CloseCustomPopupMenu();
													SCREENS.Close(SCREENS.MenuLabel.LOOT);
												}
											}
										}, "[YES]", "[NO]");
				
				return;
			}
		}

		if (callback != null)
		{
			callback.invoke(container, player);
		}

		cPopupMenu.CloseCustomPopupMenu();
		SCREENS.Close(SCREENS.MenuLabel.LOOT);
	}
	
	
	/**
	 * Maps a slot to its entry, for example first index 3 and field 2 give entry 4. Returns null
	 * when the field is beyond the visible length, the list is empty, or the computed index is
	 * past the end.
	 */
	protected Object GetEntryFromField(String listName, int field)
	{
		Object entry = null;
		
		if ( listName.equals("container_items") )
		{
			if ( field > container_visLength ||
					container_items.size() == 0 ||
					(container_items.size() < field) ||
					((container_firstIndex + field - 1) >= container_items.size()) )
			{
				entry = null;
			}
			else
			{
				entry = container_items.get(container_firstIndex + field - 1);
			}
		}
		else
		{
			if ( field > player_visLength ||
					player_items.size() == 0 ||
					(player_items.size() < field) ||
					((player_firstIndex + field - 1) >= player_items.size()) )
			{
				entry = null;
			}
			else
			{
				entry = player_items.get(player_firstIndex + field - 1);
			}
		}

		return entry;
	}
 
	
	/**
	 * No bounds check, so the index can lie past the list; OnMouseEnter first checks
	 * GetEntryFromField for a non-null entry.
	 */
	protected int GetIndexFromField(String listName, int field)
	{
		if ( listName.equals("player_items") )
		{
			return player_firstIndex + field - 1;
		}
		else
		{
			return container_firstIndex + field - 1;
		}
	}
	 

	/**
	 * Always returns a new list built from the holder; "player" in any letter case selects the
	 * hero, and every other side selects the container, while the filter lookup uses the side
	 * exactly as given.
	 */
	public ArrayList<Object> GetItems(String side)
	{// Give me all the items for side that pass its filters
		ItemHolder param; // this param is necessary for 'generic' param passing
		
		if ( side.toLowerCase().equals("player") )
		{
			param = player;
		}
		else
		{
			param = container;
		}
		
		ArrayList<Object> items = new ArrayList<Object>();

		for (Item i : param.GetInventory())
		{
			if ( AllowAddItem(side, i) == true )
			{
				items.add(i);
			}
		}

		// Only a Hero contributes quest item names, and they come after all inventory items, so
		// they fill the last slots.
		if ( param instanceof Hero )
		{
			for (String q : ((Hero) param).questItems)
			{
				if ( AllowAddItem(side, q) == true )
				{
					items.add(q);
				}
			}
		}
		
		return items;
	}
	
	
	public int GetListSize(String listName)
	{
		if ( listName.equals("container_items") )
		{
			return container_items.size();
		}
		else
		{
			return player_items.size();
		}
	}
	 
	 
	//*///////////////////////////////////////////////
	// End Protected Methods (ShopMenu Functionality)//
	/////////////////////////////////////////////*/
	
	
	/////////////////////////////////////
	// Menu Method Overrides Section ////
	/////////////////////////////////////
	 
	
	@Override
	public MessageStatus OnButton(long id, short x, short y)
	{
		// OnButton - Called when a button is clicked
		if ( id == get_widget_id(this, "butt_close1") ||
				id == get_widget_id(this, "butt_done") )
		{
			// Both close buttons and the done button share the Exit path.
			Exit();
		}
		else if ( id == get_widget_id(this, "butt_take") )
		{			
			java.util.ArrayList<Item> loot = new java.util.ArrayList<Item>();
			java.util.ArrayList<Item> trade = new java.util.ArrayList<Item>();
			
			// Trade items are collected whether or not they are lootable; other items are
			// collected only when lootable.
			for (Item i : container.GetInventory())
			{
				if ( i.IsTrade() ) 
				{
					trade.add(i);
				}
				else if (i.IsLootable())
				{
					loot.add(i);
				}
			}

			boolean fired = false;

			// The swap sound plays at most once, whether trade items, loot or both move.
			boolean removing = (trade.size() > 0 ) ? true : false;
			if ( removing )
			{
				fired = true; // lets not have the sound firing twice, equipment
				// and trade get looted with the same sound
				SoundSystem.GetInstance().Play("pq2audio/ui/invswap");
			}

			// Trade items move first and without any capacity check: each is taken from the
			// container by RemoveItem and handed to AddItem.
			for (Item i : trade)
			{
				player.AddItem(container.RemoveItem(i));
			}
			
			// The remaining loot moves all or nothing. If adding loot.size() items would exceed
			// the cap, nothing moves and the inventory-full message shows; otherwise the items are
			// added, and clear() then empties the container's whole inventory.
			if ( !player.AddItemWouldExceedCapLimit(loot.size()) )
			{
				if ( !fired )
				{
					fired = true;
					SoundSystem.GetInstance().Play("pq2audio/ui/invswap");
				}

				for (Item i : loot)
				{
					player.AddItem(i);
				}

				UpdateInventoryQuantities(player);

				container.inventory.clear();
			}
			else
			{				
				// Turn info off
				show_info = false;
				set_text(this, "str_gp_y", "[MORE_INFO_SHOW]" );
				cPopupMenu.CloseCustomPopupMenu();
				
				cMessageMenu.OpenMessageMenu("[INV_FULL]", "[INV_FULL_LOOT_MSG]");
			}
			// Both lists are rebuilt with the current filters in either outcome, and ChangeList
			// resets both views to the top.
			ChangeList("player_items", GetItems("player"));
			ChangeList("container_items", GetItems("container"));
		}
		else if ( id == get_widget_id(this, "butt_all_player") )
		{
			// Each filter button sets the side's label and one combination of categories: "all"
			// enables all three and the other buttons enable one each. SetFilters then rebuilds
			// that list and its scrollbar.
			set_text(this, "str_player_sort", "[FILTER_ALL]");
			SetFilters("player", true, true, true);
		}
		else if ( id == get_widget_id(this, "butt_weapons_player") )
		{
			set_text(this, "str_player_sort", "[FILTER_ACTIVE]");
			SetFilters("player", true, false, false);
		}
		else if ( id == get_widget_id(this, "butt_armour_player") )
		{
			set_text(this, "str_player_sort", "[FILTER_PASSIVE]");
			SetFilters("player", false, true, false);
		}
		else if ( id == get_widget_id(this, "butt_misc_player") )
		{
			set_text(this, "str_player_sort", "[FILTER_RESOURCES]");
			SetFilters("player", false, false, true);
		}
		else if ( id == get_widget_id(this, "butt_all_container") )
		{
			set_text(this, "str_container_sort", "[FILTER_ALL]");
			SetFilters("container", true, true, true);
		}
		else if ( id == get_widget_id(this, "butt_weapons_container") )
		{
			set_text(this, "str_container_sort", "[FILTER_ACTIVE]");
			SetFilters("container", true, false, false);
		}
		else if ( id == get_widget_id(this, "butt_armour_container") )
		{
			set_text(this, "str_container_sort", "[FILTER_PASSIVE]");
			SetFilters("container", false, true, false);
		}
		else if ( id == get_widget_id(this, "butt_misc_container") )
		{
			set_text(this, "str_container_sort", "[FILTER_RESOURCES]");
			SetFilters("container", false, false, true);
		}
		
	 	return MessageStatus.MESSAGE_HANDLED;
	}


	@Override
	public MessageStatus OnClose()
	{
		// After this, player and container are null, so only SetContainers followed by a new open
		// makes the menu usable again.
		ClearList("player_items");
		ClearList("container_items");
		
		player = null;
		container = null;
		cPopupMenu.CloseCustomPopupMenu();

		// Runs when the empty loading screen invokes it, after this menu has closed: it closes
		// that screen and clears Loot.backpackA and Loot.backpackB.
		BasicFunc closeLoadingScreen = new BasicFunc()
		{
			@Override
			public void invoke()
			{
				SCREENS.Close(SCREENS.MenuLabel.EMPTY_LOAD);

				// remove the stashed containers
				Loot.backpackA = null;
				Loot.backpackB = null;
			}
		};

		SCREENS.EmptyLoadingMenu().SetupAndOpen(null, "Loot", closeLoadingScreen);

		return super.OnClose();
	}

	
	@Override
	public MessageStatus OnKey(long keycode)
	{
		// Only the back button acts, through the same Exit path as the close buttons; every key is
		// reported as handled.
		if ( keycode == SageInterface.BACK_BUTTON ) // back key
		{
			Exit();
		}
		
		return MessageStatus.MESSAGE_HANDLED;
	}

	
	/**
	 * Each of pads 1 to 12 on both sides is compared with the id; the container loop runs second,
	 * so it wins if ids repeat. Only slots that hold an entry react.
	 */
	@Override
	public MessageStatus OnMouseEnter(long id, short x, short y)
	{
		int field = -1;
		String side = null;
		
		for (int i=1; i<=LIST_SIZE; i++)
		{
			if ( id == get_widget_id(this, String.format("pad_player_item%s", i)) )
			{
				side = "player";
				field = i;
			}
		}
		
		for (int i=1; i<=LIST_SIZE; i++)
		{
			if ( id == get_widget_id(this, String.format("pad_container_item%s", i)) )
			{
				side = "container";
				field = i;
			}
		}
		
		if ( side != null && field >= 0 )
		{
			String listName = String.format("%s_items", side);
			if (GetEntryFromField(listName, field) != null)
			{
				// The hovered field lies inside the window, so NavigateTo makes its entry current
				// without scrolling; the tooltip opens whatever show_info says.
				NavigateTo(listName, GetIndexFromField(listName, field));
				
				OpenTooltip(side, field); // show the tooltip automatically on hover
			}
		}

		return MessageStatus.MESSAGE_HANDLED;
	}


	@Override
	public MessageStatus OnMouseLeave(long id, short x, short y)
	{
		// Leaving any widget closes the tooltip popup.
		cPopupMenu.CloseCustomPopupMenu();
		return MessageStatus.MESSAGE_HANDLED;	
	}


	@Override
	public MessageStatus OnMouseLeftButton(long id, short x, short y, boolean released)
	{
		// Presses are passed on as not handled; only releases open the popup.
		if ( !released )  // only acknowledge the button release, not the press
		{
			return MessageStatus.MESSAGE_NOT_HANDLED;
		}

		int field = -1;
		String side = null;
		
		for (int i=1; i<=LIST_SIZE; i++)
		{
			if ( id == get_widget_id(this, String.format("pad_player_item%s", i)) )
			{
				side = "player";
				field = i;
			}
		}
		
		for (int i=1; i<=LIST_SIZE; i++)
		{
			if ( id == get_widget_id(this, String.format("pad_container_item%s", i)) )
			{
				side = "container";
				field = i;
			}
		}
		
		if ( side != null && field >= 0 )
		{
			OpenPopup(side, field);
		}
		
		return MessageStatus.MESSAGE_HANDLED;
	}


	@Override
	public MessageStatus OnOpen()
	{
		// isOpening must be set before SetupListbox draws the slots and cleared after them.
		isOpening = true;

		// Set up the filters and the lists for both sides
		set_text(this, "str_player_sort", "[FILTER_ALL]");
		// The filters must exist before GetItems runs, because AllowAddItem reads them; each
		// side's filter is added just before that side's list is built.
		filters = new HashMap<String, Filter>();
		filters.put("player", new Filter(true, true, true));
		SetupListbox("player", GetItems("player"));
				
		set_text(this, "str_container_sort", "[FILTER_ALL]");
		filters.put("container", new Filter(true, true, true));
		SetupListbox("container", GetItems("container"));
		
		// The container's gold goes to the player on every open; nothing here resets the
		// container's gold.
		player.AwardGold(container.gold);

		isOpening = false;

		return super.OnOpen();
	}
	
	
	/**
	 * Shows the PC button group, writes the hero's gold, the hero's name and the container's name,
	 * turns info off, and resets both sides to all categories.
	 */
	@Override
	public void OnRefresh()
	{
		// Button fixes
		hide_widget(this, "grp_xboxbuttons");
		activate_widget(this, "grp_pcbuttons");
		
		show_info = false;
		
		// Vital bits
		set_text_raw(this, "str_gold_value", String.valueOf(player.gold));
		set_text_raw(this, "str_name_value", player.name);
				
		set_text(this, "str_container_value", container.name);
		
		set_text(this, "str_player_sort", "[FILTER_ALL]");
		// SetFilters rebuilds the list and scrollbar from the holder, replacing whatever OnOpen or
		// an earlier filter built.
		SetFilters("player", true, true, true);
		
		set_text(this, "str_container_sort", "[FILTER_ALL]");
		SetFilters("container", true, true, true);
		
		set_image(this, "icon_cursor", "anim_inventory_selector");
		
		UpdateInventoryQuantities(player);
	}


	/**
	 * The scrollbar value counts rows, so the first index becomes data*3, for example row 2 gives
	 * first index 6; UpdateList redraws even when ScrollTo left the first index unchanged.
	 */
	@Override
	public MessageStatus OnScrollbar(long id, short data)
	{
		String listName = null;

		if ( id == get_widget_id(this, "scroll_container_items") )
		{
			listName = "container_items";
		}
		else if ( id == get_widget_id(this, "scroll_player_items") )
		{
			listName = "player_items";
		}

		if ( listName != null )
		{
			String tmpListName = String.format("scroll_%s", listName);
			
			set_scrollbar_value(this, tmpListName, data);
			ScrollTo(listName, data*LIST_WIDTH);
			
			if ( listName.equals("container_items") )
			{
				prev_container_scroll_value = data;
			}
			else
			{
				prev_player_scroll_value = data;
			}

			UpdateList(listName);
		}

		return MessageStatus.MESSAGE_HANDLED;
	}


	@Override
	public MessageStatus OnTimer(long tick)
	{
		// Keeps this menu in front whenever the effects menu has come to the front.
		if ( cDesktop.GetFrontMenu() == SCREENS.EffectsMenu() )
		{
			MoveToFront();
		}
		return MessageStatus.MESSAGE_HANDLED;
	}


	/**
	 * Only Item entries get a popup; quest item names and empty slots open nothing.
	 */
	protected void OpenPopup(String side, int field)
	{
		String padName = String.format("pad_%s_item%s", side, field);
		Object entry = GetEntryFromField(String.format("%s_items", side), field);
		
		if ( entry instanceof Item )
		{
			// Set up those menu items ...
			
			SCREENS.PopupMenu().Open();
			ArrayList<ToolTipAction> actions = new ArrayList<ToolTipAction>();

			// The params come from the Object[] {entry, side} given to AddActions, so params[0] is
			// the item and params[1] its side.
			MessageAction take = new MessageAction()
			{
				@Override
				public void invoke(Object... params)
				{
					// params[0] is item, [1] is side
					TakeItem((Item) params[0], (String) params[1]);
				}
			};

			// The same move is labelled as taking on the container side and as switching on the
			// player side.
			if ( side.equals("container") )
			{
				actions.add(new ToolTipAction("[TAKE]", take));
			}
			else
			{
				actions.add(new ToolTipAction("[SWITCH]", take));
			}

			// Equip commands come from the item after the move action, and the callback passed to
			// them runs after the command.
			if ( ((Item) entry).IsEquippable() )
			{
				if ( side.equalsIgnoreCase("player") )
				{
					BasicFunc single = new BasicFunc()
					{
						@Override
						public void invoke()
						{
							UpdateList("player_items");
						}
					};
					
					// For the hero's own items the callback only redraws the player list.
					for (ToolTipAction t : ((EquippableItem) entry).GetEquipCommands(player, single))
					{
						actions.add(t);
					}
				}
				else
				{
					// is it allowable to take 1 item; we can't take items if the player is full
					if ( player.GetMaxInvItems() - player.GetMaxResources() >
							player.GetNumberOfItems() )
					{
						// Equip commands for container items are offered only when a slot is free,
						// meaning the number of items is below GetMaxInvItems minus
						// GetMaxResources: with a cap of 20, 19 items allow it and 20 do not. The
						// callback takes the item, then redraws the player list.
						BasicFunc multiple = new BasicFunc()
						{
							@Override
							public void invoke()
							{
								TakeItem((Item) entry, "container");
								UpdateList("player_items");
							}
						};
						
						for (ToolTipAction t : ((EquippableItem) entry).GetEquipCommands(player, multiple))
						{
							actions.add(t);
						}
					}
				}
			}

			MessageAction cancel = new MessageAction()
			{
				@Override
				public void invoke(Object... params)
				{
					SCREENS.PopupMenu().Close();
				}
			};
			
			// Cancel is always the last action.
			actions.add(new ToolTipAction("[CANCEL]", cancel));

			SCREENS.PopupMenu().AddActions(actions, new Object[] {entry, side});
			// The popup opens centred horizontally under the pad's bottom edge.
			SCREENS.PopupMenu().SetListPosition(get_widget_x(this, padName) + get_widget_w(this, padName)/2,
												get_widget_y(this, padName) + get_widget_h(this, padName)); // bottom of pad
		}
	}
	
	
	/**
	 * Positions the tooltip beside the grid rather than under the icon, and uses different styles
	 * for the two sides.
	 */
	protected void OpenTooltip(String side, int field)
	{// Open a tooltip for the entry, positioned on the correct side.
		Object entry = GetEntryFromField(String.format("%s_items", side), field);
		String icon = String.format("icon_%s_item%s", side, field);
		
		int posX = get_widget_x(this, icon) + get_widget_w(this, icon) / 2;
		int posY = get_widget_y(this, icon) + get_widget_h(this, icon);
		int style;
		
		// Adjust positioning based on the sides
		if ( side.equals("container") )
		{
			// The position computed above is replaced on both sides: container tooltips anchor at
			// the lootbox's right edge with style 2, player tooltips at the playerbox's left edge
			// with style 6, both centred vertically on the icon.
			posX = get_widget_x(this, "icon_lootbox") + get_widget_w(this, "icon_lootbox");
			posY = get_widget_y(this, String.format("icon_%s_item%s", side, field))
					+ get_widget_h(this, String.format("icon_%s_item%s", side, field)) / 2;
			
			style = 2;
		}
		else
		{
			posX = get_widget_x(this, "icon_playerbox");
			posY = get_widget_y(this, String.format("icon_%s_item%s", side, field))
					+ get_widget_h(this, String.format("icon_%s_item%s", side, field)) / 2;
			
			style = 6;
		}
		
		// Items use their own tooltip data for the current player; quest item names use the quest
		// tooltip, and null entries open nothing.
		if ( entry instanceof Item )
		{
			ToolTipInfo info = ((Item) entry).GetToolTipFormatAndData(player, true, false);
			cPopupMenu.OpenCustomPopupMenu(info.format, info.data, posX, posY, style, 256);
		}
		else if ( entry instanceof String )
		{
			ToolTipInfo info = EquippableItem.GetQuestItemToolTipFormatAndData((String) entry);
			cPopupMenu.OpenCustomPopupMenu(info.format, info.data, posX, posY, style, 256);
		}
	}
	
	
	public void SetCallback(LootDelegate del)
	{
		callback = del;
	}
	
	
	public void SetContainers(Container container, Hero player)
	{
		this.player = player;
		this.container = container;
	}
	
	
	/**
	 * Returns at once without changing anything.
	 */
	protected void SetCursorPosition(String listName)
	{
		return;
	}
	
	
	/**
	 * Changes the side's Filter in place, so filters must already hold the side (OnOpen creates
	 * both), then rebuilds the list and its scrollbar.
	 */
	protected void SetFilters(String side, boolean weapons, boolean armour, boolean trade)
	{
		filters.get(side).weapons = weapons;
		filters.get(side).armour = armour;
		filters.get(side).trade = trade;
		
		ChangeList(String.format("%s_items", side), GetItems(side));
		UpdateScrollbars(side);
	}
	
	
	/**
	 * Resets the side to the top with a full 12-slot window and fills it from the given list;
	 * names other than the two sides only redraw and touch the scrollbar.
	 */
	protected void SetupListbox(String side, ArrayList<Object> items)
	{
		String listName = String.format("%s_items", side);
		String scroll = String.format("scroll_%s", listName);
		
		if ( listName.equals("container_items") )
		{
			container_firstIndex = 0;
			container_currentIndex = 0;
			container_visLength = LIST_SIZE;
			container_items = items;
			container_moveHighlight = true;
		}
		else if ( listName.equals("player_items") )
		{
			player_firstIndex = 0;
			player_currentIndex = 0;
			player_visLength = LIST_SIZE;
			player_items =  items;
			player_moveHighlight = true;
		}
		
		UpdateList(listName);
		UpdateScrollbars(side); // call after UpdateList so that the list size is current
		
		set_scrollbar_value(this, scroll, 0);
	}


	/**
	 * Places the cursor 12 pixels left of and above the icon, and plays the hover sound on every
	 * call.
	 */
	protected void ShowHighlight(String icon)
	{
		activate_widget(this, "icon_cursor");
		
		set_widget_position(this, "icon_cursor",
				(short) (get_widget_x(this, icon) - 12),
				(short) (get_widget_y(this, icon) - 12));
		
		SoundSystem.GetInstance().Play("pq2audio/ui/itemhover");
	}

	
	/**
	 * AddItem's boolean result decides the outcome; the item has already left its side before that
	 * check.
	 */
	protected void TakeItem(Item item, String side)
	{// Move the item from side to the other side.
		String otherSide;
		
		if ( side.equals("player") )
		{
			otherSide = "container";
		}
		else
		{
			otherSide = "player";
		}
		
		get(side).RemoveItem(item);

		// On success the tooltip closes, the swap sound plays, the item count refreshes, and both
		// lists and scrollbars are rebuilt.
		if ( get(otherSide).AddItem(item) )
		{
			cPopupMenu.CloseCustomPopupMenu();
			
			SoundSystem.GetInstance().Play("pq2audio/ui/invswap");
	
			UpdateInventoryQuantities(player);
			ChangeList(String.format("%s_items", side), GetItems(side));
			ChangeList(String.format("%s_items", otherSide), GetItems(otherSide));
			UpdateScrollbars("player");
			UpdateScrollbars("container");
		}
		else
		{
			// When the other side refuses the item, the inventory-full message shows and the item
			// is added back to its own side, without checking the result of that add.
			show_info = false;
			set_text(this, "str_gp_y", "[MORE_INFO_SHOW]");
			cPopupMenu.CloseCustomPopupMenu();			
										
			cMessageMenu.OpenMessageMenu("[INV_FULL]", "[INV_FULL_LOOT_MSG]");
			get(side).AddItem(item); // adding failed, put the item back
		}
	}

	 
	/**
	 * Writes heading, separator and "count/cap", for example "7/20", where the cap is
	 * GetMaxInvItems minus GetMaxResources, the same limit that OpenPopup checks.
	 */
	protected void UpdateInventoryQuantities(Hero player)
	{
		// Update the total/cap values from the player object. 
		set_text_raw(this, "str_qty_items",
					String.format("%s%s %s/%s",
						cTextSystem.translate_text("[EQUIPMENT_HEADING]"),
						cTextSystem.translate_text("[SEPERATOR]"),
						player.GetNumberOfItems(),
						player.GetMaxInvItems() - player.GetMaxResources()));
	}
	
	
	/**
	 * Fields 1 to 12 show indices first to first+11: with 14 items and first index 3, fields 1 to
	 * 11 show indices 3 to 13 and field 12 is cleared.
	 */
	public void UpdateList(String listName)
	{
		ArrayList<Object> items = GetList(listName);
		int index = GetFirstIndex(listName);
		
		String side = ConfirmName(listName);
		Object entry;
		
		for (int i=0; i < LIST_SIZE; i++)
		{
			if ( (index + i) < items.size() )
			{				
				entry = items.get(index + i);

				SetData(side, entry, i+1);
			}
			else
			{
				NoData(side, i+1);
			}
		}
		
		// display item details
		UpdateDisplay(side);
	}


	// Note: This depends on the list being already updated.
	protected void UpdateScrollbars(String side)
	{
		// Number of rows beyond the visible ones; never negative.
		String listName = String.format("%s_items", side);
		String scroll = String.format("scroll_%s", listName);
		
		// Uses the same row count as ScrollTo: 16 items give ceil(16/3) = 6 rows minus 4, so pages
		// = 2.
		int pages = (int) Math.max(0, Math.ceil((GetListSize(listName) / ((double) LIST_WIDTH)) - LIST_HEIGHT));
		// Without extra rows the scrollbar is hidden; scrolling to 0 and then to the saved current
		// index pins the first index at 0 and points the current index back at the saved one.
		if ( pages == 0 )
		{
			deactivate_widget(this, scroll);
			
			int index = GetCurrentIndex(listName);
			
			ScrollTo(listName, 0);
			ScrollTo(listName, index);
		}
		else
		{
			// With extra rows the range is 0 to pages and the thumb goes back to the top, matching
			// the first index of 0 that ChangeList and SetupListbox set.
			activate_widget(this, scroll);
			set_scrollbar_range(this, scroll, 0, pages);
			set_scrollbar_value(this, scroll, 0);
			
			if ( side.equals("container") )
			{
				prev_container_scroll_value = 0;
			}
			else
			{
				prev_player_scroll_value = 0;
			}
		}
	}
	
	
	/**
	 * Only "player" gives the hero; every other side gives the container.
	 */
	protected ItemHolder get(String side)
	{
		if( side.equals("player") )
		{
			return player;
		}

		return container;
	}
}
