/*
 * Runs the inventory screen for the active hero: a panel of hero values, stats and equipped items,
 * plus a grid of twelve slots (three columns by four rows) showing a filtered list of inventory
 * items followed by quest-item keys. OnOpen fetches the active hero and allocates items_list, and
 * SetHero or OnRefresh then draw the hero panel and rebuild the list through GetItems, UpdateList
 * and UpdateScrollbar, so SetHero needs OnOpen to have run first. Hovering a slot records the
 * cursor in gp_mode and shows a tooltip, and a left-button release opens an equip popup for that
 * slot. An equip change sets requiresSave, so Exit shows the save menu before closing. OnClose
 * frees the list and opens a loading screen whose action clears Inventory.hero and turns touch
 * input back on.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.BaseStat;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Heroes;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.MessageAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Stat;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.StatsConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.EquippableItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.TradeItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Preload.Inventory;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestItems.QuestItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ToolTipInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.TooltipHelpers;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.ToolTipAction;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.ConversationMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cPopupMenu;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.Iterator;

public class InventoryMenu extends Menu
{
	/**
	 * Number of numbered slot widgets in the grid, pad_inventory_item1 to pad_inventory_item12; it
	 * equals PAGE_WIDTH times PAGE_LENGTH.
	 */
	private static final int LIST_SIZE = 12;
	/**
	 * Pixel offset up and left of the target widget where the icon_cursor highlight is placed.
	 */
	public static final int HIGHLIGHT_OFFSET = 12;
	/**
	 * Columns per grid row; a scrollbar position counts rows, so it is multiplied by this to get a
	 * list index.
	 */
	private static final int PAGE_WIDTH = 3;
	private static final int PAGE_LENGTH = 4;
	/**
	 * List index of the entry in grid slot 1.
	 */
	private int firstIndex;
	/**
	 * List index of the selected entry; GetCurrentField turns it into a 1-based slot number.
	 */
	private int currentIndex;
	/**
	 * Slots drawn by UpdateList; it stays 0 until SetupListbox sets it to LIST_SIZE, and until
	 * then UpdateList draws nothing.
	 */
	private int visLength;
	private Hero hero;
	/**
	 * One-shot flag set by a scrollbar move so that the next ShowCurrentItemTooltip call returns
	 * without opening a tooltip.
	 */
	private boolean suppressTooltip;
	private int prev_scroll_value;
	/**
	 * ShowCurrentItemTooltip does nothing until OnRefresh sets this.
	 */
	private boolean show_info;
	/**
	 * Set when an equip action succeeds; Exit reads it to choose between the save menu and closing
	 * directly.
	 */
	protected boolean requiresSave = false;

	/**
	 * Rows hidden below the four visible ones, worked out by UpdateScrollbar; it is -1 until then
	 * and is shared by every instance because it is static.
	 */
	private static int maxLines = -1;
	/**
	 * Set by SetHero and cleared by OnClose; while false, OnKey passes on every key, including
	 * Back.
	 */
	private static boolean active = false;

	/**
	 * Written into EquippableItem.equippable by SetData; a slot is first marked with this value,
	 * then re-marked unequippable if the hero cannot equip the item.
	 */
	private static final int EQUIPSTATUS_EQUIPPABLE	  		 		= 1;
	private static final int EQUIPSTATUS_UNEQUIPPABLE	 			= -1;

	/**
	 * Cursor state used by GetSlotData: area is "items" or the name of an equipment or stat pad,
	 * and field is the 1-based grid slot, read only while area is "items".
	 */
	private Mode gp_mode;

	private class Mode
	{
		public Mode(int field, String area)
		{
			this.field = field;
			this.area = area;
		}
		
		public int field;
		public String area;
	}

	
	/**
	 * Result of GetSlotData: item is an Item, a quest-item key String, an Integer stat ordinal or
	 * null, and x/y is the popup anchor, left at -1 when there is nothing to anchor.
	 */
	private class SlotData
	{
		public SlotData(Object item, int x, int y)
		{
			this.item = item;
			this.x = x;
			this.y = y;
		}
		
		public Object item;
		public int x;
		public int y;
	}

	/**
	 * Category flags tested by ApplyFilters; the filter buttons set exactly one flag, and the All
	 * button and OnRefresh set all three.
	 */
	private class Filter
	{
		public Filter(boolean weapons, boolean armour, boolean trade)
		{
			this.weapons = weapons;
			this.armour = armour;
			this.trade = trade;
		}
		
		public boolean weapons;
		public boolean armour;
		public boolean trade;
	}


	private Filter filters;

	private ArrayList<Object> items_list;

	/**
	 * Items carried in hand count as weapons, equippable items not carried in hand count as
	 * armour, and trade items count as trade; the first flag that matches accepts the item.
	 * Quest-item keys (Strings) pass only the trade filter, and any other type is rejected.
	 * Example: with only armour on, a hand-carried equippable item is rejected because the armour
	 * test excludes hand items.
	 */
	public boolean ApplyFilters(Object o)
	{
		if (o instanceof Item)
		{
			Item item = (Item)o;

			if (filters.weapons && (item.IsCarriedInHand()))
			{
				return true;
			}
			else if (filters.armour && (item.IsEquippable() && !item.IsCarriedInHand()))
			{
				return true;
			}
			else if (filters.trade && item.IsTrade())
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else if (o instanceof String)
		{
			if (filters.trade)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		
		return false;
	}
	
	/**
	 * Touch input is turned off here and turned back on by the loading-screen action that OnClose
	 * sets up. When a save is needed, closing is deferred to the save menu's callback.
	 * requiresSave is reset on both paths before that callback runs.
	 */
	protected void Exit()
	{
		PQ2.SetIsReadyForTouch(false);
		cPopupMenu.CloseCustomPopupMenu();
		
		BasicFunc emptyLoadAction = new BasicFunc()
		{ 
			public void invoke()
			{ 
				SCREENS.Close(SCREENS.MenuLabel.INVENTORY);
			}
		};
		
		if (requiresSave)
		{
			// save before closing
			SCREENS.SaveMenu().Display(emptyLoadAction);
		}
		else
		{
			SCREENS.Close(SCREENS.MenuLabel.INVENTORY);
		}
		
		requiresSave = false;
	}

	/**
	 * Converts currentIndex to a 1-based slot number within the visible window, for example
	 * currentIndex 5 with firstIndex 3 gives slot 3; a negative index gives -1.
	 */
	protected int GetCurrentField()
	{
		if (currentIndex >= 0)
		{
			return 1 + currentIndex - firstIndex;
		}
		else
		{
			return -1;
		}
	}

	/**
	 * Maps a 1-based slot to items_list[firstIndex + field - 1]. It returns null for a slot past
	 * visLength or past the end of the list, which is how empty slots are recognised. Example:
	 * firstIndex 3 and field 2 read index 4.
	 */
	protected Object GetEntryFromField(int field)
	{
		if(field <= visLength && items_list.size() != 0 && items_list.size() > field - 1 && (firstIndex + field - 1) < items_list.size())
		{
			return items_list.get(firstIndex + field - 1);
		}

		return null;
	}

	/**
	 * Inverse of GetCurrentField, with no bounds check; callers check the slot with
	 * GetEntryFromField first.
	 */
	protected int GetIndexFromField(int field)
	{
		return firstIndex + field - 1;
	}

	/**
	 * Rebuilds items_list from scratch: filtered inventory items first, then filtered quest-item
	 * keys, so quest items always come after items. Selection and scroll go back to the top, and
	 * UpdateScrollbar resets the scrollbar to row 0 to match. items_list must be non-null, so this
	 * can only run between OnOpen and OnClose.
	 */
	public void GetItems()
	{
		items_list.clear();

		if (hero != null)
		{
			Iterator<Item> itr = hero.inventory.iterator();

			while (itr.hasNext())
			{
				Item item = itr.next();
				if (ApplyFilters(item))
				{
					items_list.add(item);
				}
			}
		}

		if (hero != null)
		{
			Iterator<String> itr = hero.questItems.iterator();

			while (itr.hasNext())
			{
				String questItem = itr.next();
				if (ApplyFilters(questItem))
				{
					items_list.add(questItem);
				}
			}
		}

		// Tested after the rebuild, so the cursor is hidden only when the old index still falls
		// inside the new list.
		if (currentIndex < items_list.size())
		{
			DeselectEntry();
		}

		firstIndex = 0;
		currentIndex = 0;

		UpdateList();
		UpdateScrollbar();
	}

	// Constructor
	public InventoryMenu()
	{
		// The cursor starts on grid slot 1 with every filter on; items_list stays null until
		// OnOpen allocates it.
		gp_mode = new Mode(1, "items");
		filters = new Filter(true, true, true);
		items_list = null;
		Initialize("Assets\\Screens\\InventoryMenu.xml");
	}

	// Events
	public void OnAnimOpen(int AnimID)
	{
	}

	@Override
	public MessageStatus OnButton(long WidgetID, short x, short y)
	{
		if (WidgetID == get_widget_id(this, "butt_close"))
		{
			Exit();
		}
		else if (WidgetID == get_widget_id(this, "butt_all"))
		{
			// Each filter button sets its heading text and flags, then GetItems rebuilds the list
			// and scrolls back to the top.
			set_text(this, "str_rboxheading", "[FILTER_ALL]");
			filters.weapons = true;
			filters.armour = true;
			filters.trade = true;
			GetItems();
		}
		else if (WidgetID == get_widget_id(this, "butt_weapons"))
		{
			set_text(this, "str_rboxheading", "[FILTER_ACTIVE]");
			filters.weapons = true;
			filters.armour = false;
			filters.trade = false;
			GetItems();
		}
		else if (WidgetID == get_widget_id(this, "butt_armour"))
		{
			set_text(this, "str_rboxheading", "[FILTER_PASSIVE]");
			filters.weapons = false;
			filters.armour = true;
			filters.trade = false;
			GetItems();
		}
		else if (WidgetID == get_widget_id(this, "butt_misc"))
		{
			set_text(this, "str_rboxheading", "[FILTER_RESOURCES]");
			filters.weapons = false;
			filters.armour = false;
			filters.trade = true;
			GetItems();
		}
		else
		{
			// Widgets not handled here go to the base Menu.
			return super.OnButton(WidgetID, x, y);
		}
		
		return MessageStatus.MESSAGE_HANDLED;
	}

	@Override
	public MessageStatus OnClose()
	{
		active = false;

		// The list is released here and reallocated by the next OnOpen, so no list method may run
		// between close and reopen.
		items_list.clear();
		items_list = null;

		hero = null;

		// close the loading screen once it is shown
		BasicFunc emptyLoadAction = new BasicFunc()
		{ 
			public void invoke()
			{ 
				// Runs once the loading screen is up: it clears the static inventory hero, closes
				// the loading screen and any open quest banner, and turns touch back on after Exit
				// turned it off.
				Inventory.hero = null;
				SCREENS.Close(SCREENS.MenuLabel.EMPTY_LOAD);
				if (SCREENS.QuestBanner().IsOpen()) { SCREENS.Close(SCREENS.MenuLabel.QUEST_BANNER); };
				PQ2.SetIsReadyForTouch(true);
				
			}
		};
		
		SCREENS.EmptyLoadingMenu().SetupAndOpen(null, "Inventory", emptyLoadAction);

		return super.OnClose();
	}

	@Override
	public MessageStatus OnKey(long Key)
	{
		// Keys are ignored until SetHero has filled the screen, and again after close.
		if (!active)
		{
			return MessageStatus.MESSAGE_NOT_HANDLED;
		}
		if (Key == SageInterface.BACK_BUTTON)
		{
			// Back runs Exit, and the key still goes on to the base Menu below.
			Exit();
		}

		return super.OnKey(Key);
	}

	@Override
	public MessageStatus OnMouseEnter(long WidgetID, short x, short y)
	{
		// Hovering a grid slot that holds an entry selects that entry through NavigateTo; hovering
		// an empty slot matches none of the pads below and returns unhandled.
		for (int i = 1; i <= LIST_SIZE; i++)
		{
			if (WidgetID == get_widget_id(this, String.format("pad_inventory_item%s", i)) && GetEntryFromField(i) != null)
			{
				NavigateTo(GetIndexFromField(i));
				return MessageStatus.MESSAGE_HANDLED;
			}
		}
		
		if (WidgetID == get_widget_id(this, "pad_helm"))
		{
			SetCursorPosition("helm");
		}
		else if (WidgetID == get_widget_id(this, "pad_chest"))
		{
			SetCursorPosition("armour");
		}
		else if (WidgetID == get_widget_id(this, "pad_mainhand"))
		{
			SetCursorPosition("mainhand");
		}
		else if (WidgetID == get_widget_id(this, "pad_offhand"))
		{
			SetCursorPosition("offhand");
		}
		
		else if (WidgetID == get_widget_id(this, "pad_feet"))
		{
			SetCursorPosition("feet");
		}
		else if (WidgetID == get_widget_id(this, "pad_jewellery"))
		{
			SetCursorPosition("jewellery");
		}		
		else if (WidgetID == get_widget_id(this, "pad_stat_strength"))
		{
			SetCursorPosition("stat_strength");
		}
		else if (WidgetID == get_widget_id(this, "pad_stat_agility"))
		{
			SetCursorPosition("stat_agility");
		}
		else if (WidgetID == get_widget_id(this, "pad_stat_intelligence"))
		{
			SetCursorPosition("stat_intelligence");
		}
		else if (WidgetID == get_widget_id(this, "pad_stat_stamina"))
		{
			SetCursorPosition("stat_stamina");
		}
		else if (WidgetID == get_widget_id(this, "pad_stat_morale"))
		{
			SetCursorPosition("stat_morale");
		
		}
		
		// Equipment and stat hovers move the cursor but still report the event as unhandled.
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	@Override
	public MessageStatus OnMouseLeave(long WidgetID, short x, short y)
	{
		cPopupMenu.CloseCustomPopupMenu();
		return MessageStatus.MESSAGE_HANDLED;
	}

	@Override
	public MessageStatus OnMouseLeftButton(long WidgetID, short x, short y, boolean released)
	{
		// Acts on release only. The press passes through unhandled.
		if (!released)
		{
			return MessageStatus.MESSAGE_NOT_HANDLED;
		}

		// The slot comes from gp_mode, so a click acts on whatever was last hovered, not on the
		// click coordinates.
		SlotData slot = GetSlotData();
		
		// GetSlotData leaves x and y at -1 when there is no item or widget, so this test also
		// filters out empty slots.
		if (slot.item != null && slot.x > 0 && slot.y > 0)
		{
			OpenPopup(slot.item, slot.x, slot.y);
		}
		
		return MessageStatus.MESSAGE_HANDLED;
	}

	@Override
	public MessageStatus OnOpen()
	{
		hide_widget(this, "icon_cursor");

		hero = HeroManager.GetActiveHero();
		
		// Second copy of the active hero, held in a final local so the tutorial callback can
		// capture it.
		final Hero temp_hero = HeroManager.GetActiveHero();
		
		// show the inventory tutorial the first time
		if(!temp_hero.inventoryTutorialShown && !ConversationMenu.IsConversationMenuOpen())
		{
			BasicFunc tutorialShownAction = new BasicFunc()
			{ 
				public void invoke()
				{
					temp_hero.inventoryTutorialShown = true;
				}
			};

			ConversationMenu.GetInstance().Open("Assets/Conversations/INVENTORY_TUTORIAL.xml", 
																				   temp_hero.GetName(), 
																				   temp_hero.GetConversationPortrait(), 
																				   temp_hero.GetGenderForConversation(), 
																				   "", 
																				   "", 
																				   "", 
																				   tutorialShownAction, 
																				   Global.GetScreenWidth() / 2,
																				   Global.GetScreenHeight() / 2);		
		}			

		// Allocated here rather than in the constructor; SetHero and OnRefresh both depend on it
		// existing.
		items_list = new ArrayList<Object>(LIST_SIZE);

		return super.OnOpen();
	}

	@Override
	public void OnRefresh()
	{
		hide_widget(this, "grp_xboxbuttons");
		hide_widget(this, "icon_lboxhighlight");
		hide_widget(this, "icon_rboxhighlight");

		activate_widget(this, "grp_pcbuttons");

		show_info = true;

		set_image(this, "icon_cursor", "anim_inventory_selector");

		// Every refresh resets the filter to All, so a chosen filter does not survive a refresh.
		filters.weapons = true;
		filters.armour = true;
		filters.trade = true;
		set_text(this, "str_rboxheading", "[FILTER_ALL]");

		if (hero != null)
		{
			SetupHeroDisplay(hero);
		}
		// Skipped when the screen has not been opened; GetItems already updates the scrollbar, so
		// the second call only repeats it.
		if (items_list != null)
		{
			GetItems();
			UpdateScrollbar();
		}
	}

	/**
	 * Equipment slot names in the camelCase form GetHeroItem expects; SetItems lowercases them for
	 * widget names, so "mainHand" becomes icon_mainhand.
	 */
	private static String[] slots = new String[] { "mainHand", "offHand", "helm", "armour" ,"jewellery","feet"};


	@Override
	public MessageStatus OnScrollbar(long WidgetID, short Position)
	{
		// Position is a row number. ScrollTo receives Position times PAGE_WIDTH, so row 2 asks for
		// list index 6. The flag set here skips the next tooltip, so a selection change caused by
		// scrolling does not pop one up.
		if (WidgetID == get_widget_id(this, "scroll_items"))
		{
			set_scrollbar_value(this, "scroll_items", Position);
			suppressTooltip = true;
			prev_scroll_value = Position;
			ScrollTo(prev_scroll_value * PAGE_WIDTH);
			UpdateList();
		}

		return MessageStatus.MESSAGE_HANDLED;
	}

	@Override
	public MessageStatus OnTimer(long Timer)
	{
		return MessageStatus.MESSAGE_HANDLED;
	}

	// Methods

	private void NoData(int field)
	{

		// Hides all five widgets of one grid slot; used for slots past the end of the list.
		String pad_field = String.format("icon_inventory_item%s", field);
		String pad_str = String.format("str_inventory_item%s", field);
		String pad_overlay = String.format("icon_inventory_item%s_overlay", field);
		String pad_equip = String.format("icon_inventory_item%s_equipped", field);
		String pad_status = String.format("icon_inventory_item%s_status", field);

		hide_widget(this, pad_field);
		hide_widget(this, pad_overlay);
		hide_widget(this, pad_status);
		hide_widget(this, pad_equip);
		hide_widget(this, pad_str);
	}

	private void SetData(Object _data, int field)
	{
		String pad_field = String.format("icon_inventory_item%s", field);
		String pad_str = String.format("str_inventory_item%s", field);
		String pad_overlay = String.format("icon_inventory_item%s_overlay", field);
		String pad_equip = String.format("icon_inventory_item%s_equipped", field);
		String pad_status = String.format("icon_inventory_item%s_status", field);

		activate_widget(this, pad_field);
		
		// A String entry is a quest-item key, resolved through Global.require with the
		// "QuestItems." prefix and cast to QuestItem; only its icon is shown.
		if (_data instanceof String)
		{
			// quest item
			String str_key_name = (String)_data;

			QuestItem qi = (QuestItem)Global.require("QuestItems." + str_key_name);
			this.set_image(this, pad_field, qi.icon);
			hide_widget(this, pad_overlay);
			hide_widget(this, pad_status);
			hide_widget(this, pad_equip);
			hide_widget(this, pad_str);
			
			
		}
		else if (_data instanceof Item)
		{
			Item i = (Item) _data;
			activate_widget(this, pad_overlay);
			set_image(this, pad_field, i.GetIconAsset());
			set_image(this, pad_overlay, i.GetIconOverlayAsset());

			// Trade items show their stack size as text, for example stacksize 5 shows "x5", and
			// never show the equipped or status markers.
			if (i.IsTrade())
			{
				// clear other info
				hide_widget(this, pad_status);
				hide_widget(this, pad_equip);

				// used for resources
				activate_widget(this, pad_str);
				TradeItem ti = (TradeItem)_data;
				String qty_text = String.format("x%s", ti.stacksize);
				set_text_raw(this, pad_str, qty_text);
			}
			else
			{
				hide_widget(this, pad_str);
				// treat as equippable unless the hero can't equip it
				if (_data instanceof EquippableItem) ((EquippableItem)_data).equippable = EQUIPSTATUS_EQUIPPABLE;
				if (hero != null)
				{
					if (hero.IsItemEquipped(i))
					{
						activate_widget(this, pad_equip);
					}
					else
					{
						hide_widget(this, pad_equip);
					}
					
					// Items the hero cannot equip are covered by a blank status image at 0.65
					// alpha.
					if (!hero.CanEquipItem(i))
					{
						activate_widget(this, pad_status);
						set_image(this, pad_status, "img_Blank");
						set_alpha(this, pad_status, 0.65f);
						if (_data instanceof EquippableItem) ((EquippableItem)_data).equippable = EQUIPSTATUS_UNEQUIPPABLE;
					}
					else
					{
						hide_widget(this, pad_status);
					}
				}
			}
		}
	}

	/**
	 * A null entry changes nothing. Otherwise the highlight moves to the slot icon, gp_mode
	 * returns to the items area at this field, and a tooltip opens.
	 */
	private void SelectEntry(Object data, int field)
	{
		if (data != null)
		{
			ShowHighlight(String.format("icon_inventory_item%s", field));
			
			gp_mode.field = field;
			gp_mode.area = "items";
			
			ShowCurrentItemTooltip();
		}
	}

	/**
	 * Hides only icon_cursor; icon_stat_selection stays visible.
	 */
	private void DeselectEntry()
	{
		hide_widget(this, "icon_cursor");
	}

	private void UpdateDisplay()
	{
		// Shows a 1-based start against the list size. For example firstIndex 3 with 20 items
		// gives "4-15/20".
		int end = Math.min(this.firstIndex + this.visLength, items_list.size());
		
		String text_raw = String.format("%s-%s/%s", firstIndex + 1, end, items_list.size());
		set_text_raw(this, "str_page", text_raw);
	}

	/**
	 * Builds the stat tooltip. A red bar sits behind the title at y 6, and the current-value line
	 * at y 50 sits over a purple bar at y 43 (lineposition). Each following row is PER_LINE_HEIGHT
	 * (32) lower than the one before, and each 24-pixel icon sits 4 pixels down so it is centred
	 * in its 32-pixel row. Each translated string must hold a format specifier for the number
	 * passed to it.
	 */
	public void GetAttributeToolTipFormatAndData(BaseStat stat, boolean bSpecialEffect, ToolTipInfo tti)
	{
		final int TITLE_BUFFER_HEIGHT = 3;
		final int BUFFER_HEIGHT = 30;
		final int PER_LINE_HEIGHT = 32;

		String lower = stat.toString().toLowerCase();
		
		int lineposition = TITLE_BUFFER_HEIGHT + 40;
		int specialEffectPosition = lineposition + BUFFER_HEIGHT;
		int valueStart = lineposition + BUFFER_HEIGHT;
		// The two half-buffer terms cancel, so a special-effect line pushes the rows down by
		// exactly one line: valueStart is 73 without it and 105 with it.
		if (bSpecialEffect) valueStart += PER_LINE_HEIGHT + BUFFER_HEIGHT / 2 - BUFFER_HEIGHT / 2;

		// Without the special-effect line the rows land at 105, 137, 169 and 201; with it they
		// land at 137, 169, 201 and 233.
		int rankingEffectPosition = valueStart + PER_LINE_HEIGHT;
		int startManaEffectPosition = rankingEffectPosition + PER_LINE_HEIGHT;
		int earnedManaEffectPosition = startManaEffectPosition + PER_LINE_HEIGHT;
		int totalManaEffectPosition = earnedManaEffectPosition + PER_LINE_HEIGHT;

		int iStat = hero.GetStat(stat).points;
		// The three mana lines scale with the rank of the points, not with the points themselves.
		int iRanking = hero.GetStatPointsRanking(iStat).rank;
		String imageAsset = "img_levelup_" + lower;

		String title = (cTextSystem.translate_text(String.format("[%s]", stat.name().toUpperCase())));
		
		String specialEffect = "";
		if (bSpecialEffect)
		{
			specialEffect = cTextSystem.translate_text(String.format("[%s_SPECIALEFFECT]", stat.name().toUpperCase()));
		}
		String valueEffect = cTextSystem.translate_text(String.format("[%s_VALUEFFECT]", stat.name().toUpperCase()));
		String rankingEffect = cTextSystem.translate_text(String.format("[%s_RANKEFFECT]", stat.name().toUpperCase()));

		String startManaEffect = cTextSystem.translate_text(String.format("[%s_STARTMANAEFFECT]", stat.name().toUpperCase()));
		String earnedManaEffect = cTextSystem.translate_text(String.format("[%s_EARNEDMANAEFFECT]", stat.name().toUpperCase()));
		String totalManaEffect = cTextSystem.translate_text(String.format("[%s_MAXMANAEFFECT]", stat.name().toUpperCase()));

		// Each mana value is rank times its multiplier, rounded down.
		int iStartMana = (int)Math.floor(iRanking * StatsConstants.mana_start_multiplier);
		int iEarnedMana = (int)Math.floor(iRanking * StatsConstants.mana_earn_multiplier);
		int iTotalMana = (int)Math.floor(iRanking * StatsConstants.mana_max_multiplier);

		TooltipHelpers.AddTitleWithoutOffset(tti, 13, "font_uitext", title);
		TooltipHelpers.AddIcon(tti, 0, 6, 7 + 409, BUFFER_HEIGHT, "img_TextBackground_Red");
		
		String current_text = cTextSystem.translate_text("[LEVELUP_CURRENT]");		
		current_text = String.format(current_text, String.valueOf(iStat));		
		TooltipHelpers.AddTitleWithoutOffset(tti, 50, "font_uitext", current_text);
		TooltipHelpers.AddIcon(tti, 0, lineposition, 7 + 409, BUFFER_HEIGHT, "img_TextBackground_Purple");

		if (bSpecialEffect)
		{
			// The special-effect icon uses a fixed y of 77, which is specialEffectPosition (73)
			// plus the 4-pixel icon offset.
			TooltipHelpers.AddIcon(tti, 14, 77, 24, 24, imageAsset);
			String specialEffectModified = String.format(specialEffect, iStat);
			TooltipHelpers.AddTextBlock(tti, 42, specialEffectPosition, 384, PER_LINE_HEIGHT, "font_tooltip", "left", "vcenter", specialEffectModified);
		}

		TooltipHelpers.AddIcon(tti, 14, valueStart + 4, 24, 24, imageAsset);
		TooltipHelpers.AddTextBlock(tti, 42, valueStart, 384, PER_LINE_HEIGHT, "font_tooltip", "left", "vcenter", String.format(valueEffect, iStat));

		TooltipHelpers.AddIcon(tti, 14, rankingEffectPosition + 4, 24, 24, imageAsset);
		TooltipHelpers.AddTextBlock(tti, 42, rankingEffectPosition, 384, PER_LINE_HEIGHT, "font_tooltip", "left", "vcenter", String.format(rankingEffect, iRanking));

		TooltipHelpers.AddIcon(tti, 14, startManaEffectPosition + 4, 24, 24, imageAsset);
		TooltipHelpers.AddTextBlock(tti, 42, startManaEffectPosition, 238, PER_LINE_HEIGHT, "font_tooltip", "left", "vcenter", String.format(startManaEffect, iStartMana));

		TooltipHelpers.AddIcon(tti, 14, earnedManaEffectPosition + 4, 24, 24, imageAsset);
		TooltipHelpers.AddTextBlock(tti, 42, earnedManaEffectPosition, 384, PER_LINE_HEIGHT, "font_tooltip", "left", "vcenter", String.format(earnedManaEffect, iEarnedMana));

		TooltipHelpers.AddIcon(tti, 14, totalManaEffectPosition + 4, 24, 24, imageAsset);
		TooltipHelpers.AddTextBlock(tti, 42, totalManaEffectPosition, 384, PER_LINE_HEIGHT, "font_tooltip", "left", "vcenter", String.format(totalManaEffect, iTotalMana));

		tti.format += "//";
		tti.data += "//";
	}

	/**
	 * Used for equipment and stat pads. It changes only the area, so gp_mode.field keeps the last
	 * grid slot for when the cursor returns to the items area.
	 */
	public void SetCursorPosition(String str)
	{
		cPopupMenu.CloseCustomPopupMenu();

		ShowHighlight(String.format("icon_%s", str));
		gp_mode.area = str;
		
		ShowCurrentItemTooltip();
	}

	/**
	 * Scrolls relative to the current window; ScrollTo clamps the result.
	 */
	protected void ScrollList(int lines)
	{
		ScrollTo(firstIndex + lines);
	}

	public void RefreshStats(Hero hero)
	{
		// Derived stats are recalculated first, so modified values reflect the currently equipped
		// items before anything is displayed.
		hero.CalculateStatsDerived();
		
		for (BaseStat stat : Heroes.STATS_ORDER)
		{
			Stat stats = hero.GetStat(stat);
			int basicStat = stats.points; // basic stat, without all bonuses/modifiers
			int modStat = stats.modified;
			
			String id = String.format("str_stat_%s_value", stat.toString().toLowerCase());
			
			set_text_raw(this, id, String.valueOf(basicStat));
			
			// Green whenever the modified value is above zero. The displayed number is the base
			// points.
			if (modStat > 0)
			{
				set_font(this, id, "font_uitext_green");
			}
			else
			{
				set_font(this, id, "font_uitext");
			}
		}

		// SetupHeroDisplay calls this after writing attack and defence, so these values replace
		// its values; defence here comes from CalculateStatDefenceDerived.
		set_text_raw(this, "str_attack_value", String.valueOf(hero.GetAttack()));
		set_text_raw(this, "str_def_value", String.valueOf(hero.CalculateStatDefenceDerived()));

		// Shows the maximum mana for each gem type in GemType.mana, in a widget named after the
		// gem.
		for (GemType gem : GemType.mana)
		{
			int maxMana = hero.GetMaxMana(gem);

			set_text_raw(this, String.format("str_%s_value", gem.toString().toLowerCase()), String.valueOf(maxMana));
			set_font(this, String.format("str_%s_value", gem.toString().toLowerCase()), "font_uitext");
		}
	}

	/**
	 * First clamps the target to a valid list index. firstIndex is capped at maxLines times
	 * PAGE_WIDTH, the start of the last full window. Example with 20 items: maxLines is 3, so
	 * firstIndex is at most 9 and slots show indices 9 to 19. An empty list clamps the target to
	 * -1 and firstIndex to 0.
	 */
	protected void ScrollTo(int field)
	{
			field = Math.min(Math.max(0, field), items_list.size() - 1);

			int prevIndex = this.firstIndex;
			// Read before firstIndex changes, so the cursor can keep its on-screen slot after the
			// move.
			int prevField = GetCurrentField();

			DeselectEntry();

			this.firstIndex = Math.max(Math.min(field, maxLines * PAGE_WIDTH), 0);


			// Redraws only when the window moved.
			if (prevIndex != this.firstIndex)
			{
				UpdateList();
			}

			// When the window starts exactly at the target, the cursor keeps its previous slot
			// number, for example slot 2 gives currentIndex firstIndex + 1. When the target was
			// capped, for example 15 against a cap of 9, the cursor goes to the target index
			// itself.
			if (this.firstIndex == field)
			{
				this.currentIndex = this.firstIndex + prevField - 1;
			}
			else
			{
				this.currentIndex = field;
			}
	}

	/**
	 * Order matters: the hero panel and list are filled before active is set, and the list step
	 * needs items_list from OnOpen.
	 */
	public void SetHero(Hero hero)
	{
		this.hero = hero;

		SetupHeroDisplay(hero);
		SetupListbox(hero);

		active = true;
	}

	/**
	 * Shows each equipped item's icon and overlay in its slot, and hides both widgets for an empty
	 * slot.
	 */
	public void SetItems(Hero hero)
	{
		for (int i = 0; i < slots.length; i++)
		{
			String item_class = slots[i];
			String background_class = slots[i].toLowerCase();
			Item item = GetHeroItem(hero, item_class);

			if (item != null)
			{
				activate_widget(this, String.format("icon_%s", background_class));
				activate_widget(this, String.format("icon_%s_overlay", background_class));

				set_image(this, String.format("icon_%s", background_class), item.GetIconAsset());
				set_image(this, String.format("icon_%s_overlay", background_class), item.GetIconOverlayAsset());
				
				if (item.IsTwoHanded())
				{
					activate_widget(this, "icon_offhand");
					activate_widget(this, "icon_offhand_overlay");
				}
			}
			else
			{
				hide_widget(this, String.format("icon_%s", background_class));
				hide_widget(this, String.format("icon_%s_overlay", background_class));
			}
		}
	}

	/**
	 * Maps a slot name from slots to the hero's equipped item; an unknown name gives null.
	 */
	public Item GetHeroItem(Hero hero, String slot)
	{
		EquippableItem item = null;

		if (slot.equals("mainHand"))
		{
			item = hero.mainHandItem;
		}
		else if (slot.equals("offHand"))
		{
			item = hero.offHandItem;
		}
		else if (slot.equals("helm"))
		{
			item = hero.helmItem;
		}
		else if (slot.equals("armour"))
		{
			item = hero.armourItem;
		}
		else if (slot.equals("jewellery"))
		{
			item = hero.jewelleryItem;
		}
		else if (slot.equals("feet"))
		{
			item = hero.feetItem;
		}

		return item;
	}

	public void SetupHeroDisplay(Hero hero)
	{
		set_text_raw(this, "str_name_value", hero.name.toString());

		// The portrait asset is the hero's portrait name with the suffix "_M".
		set_image(this, "icon_portrait",  String.format("%s_M", hero.portrait));

		set_text_raw(this, "str_level_value", String.valueOf(hero.level));
		set_text_raw(this, "str_exp_value", String.valueOf(hero.xp));
		set_text_raw(this, "str_health_value", String.valueOf(hero.GetHealth()));
		set_text_raw(this, "str_gold_value", String.valueOf(hero.gold));

		set_text_raw(this, "str_attack_value", String.valueOf(hero.GetAttack()));
		set_text_raw(this, "str_def_value", String.valueOf(hero.GetDefence()));

		// RefreshStats and SetItems run after the text values, and RefreshStats overwrites the
		// attack and defence values written just above.
		UpdateInventoryQuantities(hero);

		RefreshStats(hero);

		SetItems(hero);
	}

	public void SetupListbox(Hero hero)
	{
		// visLength must be set before GetItems, because UpdateList draws only visLength slots.
		this.visLength = LIST_SIZE;
		GetItems();
		UpdateScrollbar();
	}

	public void UpdateList()
	{
		// Slot numbers are 1-based (i + 1); slots beyond the end of the list are hidden.
		for (int i = 0; i < visLength; i++)
		{
			if (firstIndex + i < items_list.size())
			{
				SetData(items_list.get(firstIndex + i), i + 1);
			}
			else
			{
				NoData(i + 1);
			}
		}
		UpdateDisplay();
	}

	public void UpdateScrollbar()
	{
		// Rows beyond the visible four: ceil(size / 3) - 4, never below 0. Example: 20 items give
		// ceil(6.67) = 7 rows, so maxLines is 3; 12 or fewer items give 0.
		maxLines = (int)Math.max(0, Math.ceil((double)items_list.size() / PAGE_WIDTH) - PAGE_LENGTH);

		// With no hidden rows the scrollbar is disabled; otherwise its range is in rows and it
		// goes back to row 0.
		if (maxLines == 0)
		{
			deactivate_widget(this, "scroll_items");
		}
		else
		{
			activate_widget(this, "scroll_items");

			set_scrollbar_range(this, "scroll_items", 0, maxLines);
			set_scrollbar_value(this, "scroll_items", 0);
			prev_scroll_value = 0;
		}
	}

	/**
	 * Stat pads use icon_stat_selection, offset 9 pixels; every other pad uses icon_cursor, offset
	 * HIGHLIGHT_OFFSET. Showing one hides the other, and every call plays the hover sound.
	 */
	public void ShowHighlight(String pad_id)
	{
		// stat icons use their own selection widget
		if (pad_id.startsWith("icon_stat"))
		{
			hide_widget(this, "icon_cursor");
			activate_widget(this, "icon_stat_selection");
			set_widget_position(this, "icon_stat_selection", (short)(get_widget_x(this, pad_id) - 9), (short)(get_widget_y(this, pad_id) - 9));
		}
		else
		{
			hide_widget(this, "icon_stat_selection");
			activate_widget(this, "icon_cursor");		
			set_widget_position(this, "icon_cursor", (short)(get_widget_x(this, pad_id) - HIGHLIGHT_OFFSET), (short)(get_widget_y(this, pad_id) - HIGHLIGHT_OFFSET));
		}

		SoundSystem.GetInstance().Play("pq2audio/ui/itemhover");
	}

	public void UpdateInventoryQuantities(Hero hero)
	{
		// Shows the heading, the separator, then the item count over capacity, where capacity is
		// the maximum inventory items minus the maximum resources.
		String t = String.format("%s%s %s/%s", cTextSystem.translate_text("[EQUIPMENT_HEADING]"), cTextSystem.translate_text("[SEPERATOR]"), hero.GetNumberOfItems(), hero.GetMaxInvItems() - hero.GetMaxResources());

		set_text_raw(this, "str_qty_items", t);
	}

	public void ShowCurrentItemTooltip()
	{
		if (show_info)
		{
			// The suppress flag is used up here, so only one tooltip after a scroll is skipped.
			if (suppressTooltip)
			{
				suppressTooltip = false;
				return;
			}

			SlotData slot = GetSlotData();
			// The tooltip anchor replaces GetSlotData's position: it uses the horizontal centre of
			// the name bar at y 0.
			slot.x = get_widget_x(this, "icon_namebar_character") + (get_widget_w(this, "icon_namebar_character")/2);
			slot.y = 0;

			if (slot.item != null)
			{
				ToolTipInfo tti;
				if (slot.item instanceof Item)
				{
					tti = ((Item)slot.item).GetToolTipFormatAndData(hero, true, false);
					cPopupMenu.OpenCustomPopupMenu(tti.format, tti.data, slot.x, slot.y, 4, 0x100);
				}
				else if (slot.item instanceof String)
				{
					String key_name = (String)slot.item;
					tti = EquippableItem.GetQuestItemToolTipFormatAndData(key_name);
					cPopupMenu.OpenCustomPopupMenu(tti.format, tti.data, slot.x, slot.y, 4, 0x100);
				}				
				else if (slot.item instanceof Integer)
				{
					// The Integer is a BaseStat ordinal that is used as an index into
					// Heroes.STATS_ORDER, so that array must list stats in enum order. Only
					// Intelligence gets the special-effect line.
					BaseStat stat = Heroes.STATS_ORDER[(Integer)slot.item];
					boolean bSpecialEffect = (stat == BaseStat.Intelligence);

					tti = new ToolTipInfo();
					GetAttributeToolTipFormatAndData(stat, bSpecialEffect, tti);
					cPopupMenu.OpenCustomPopupMenu(tti.format, tti.data, slot.x, slot.y, 4, 0x100);
				}
			}
		}
	}
	
	public void OpenPopup(Object item, int x, int y)
	{
		// Only non-trade EquippableItem entries open the popup; quest keys, trade items, stats and
		// null are ignored.
		if ((item != null) && (item instanceof EquippableItem) && !(((EquippableItem)item).IsTrade()))
		{
			// on equip item change
			BasicFunc onEquipped = new BasicFunc(){ public void invoke(){				
					SCREENS.PopupMenu().Close();				

					SetItems(hero);
					UpdateList();
					RefreshStats(hero);

					requiresSave = true;				
			}};

			SCREENS.PopupMenu().Open();

			// setup actions
			ArrayList<ToolTipAction> toolTipActions = ((EquippableItem)item).GetEquipCommands(hero,onEquipped);
			MessageAction cancel = new MessageAction()
				{
				@Override
				public void invoke(Object... arguments)
				{
					SCREENS.PopupMenu().Close();
				}
			};

			// A Cancel entry is appended after the equip commands, and the item is passed as the
			// parameter to every action.
			toolTipActions.add(new ToolTipAction("[CANCEL]", cancel));

			Object[] param = { item };

			SCREENS.PopupMenu().AddActions(toolTipActions, param);

			// position
			SCREENS.PopupMenu().SetListPosition(x, y);
		}
	}
	
	/**
	 * Maps gp_mode.area to the widget under the cursor and the thing it shows. Grid slots use
	 * their pad widget and the list entry, equipment areas use the hero's item, and stat areas use
	 * the BaseStat ordinal as an Integer. Anchors stay at -1 for an unknown area or an empty slot.
	 */
	public SlotData GetSlotData()
	{
		String slot = null;
		SlotData data = new SlotData(null, -1, -1);

		if (gp_mode.area.equals("items"))
		{
			slot = String.format("pad_inventory_item%s", this.gp_mode.field);
			data.item = GetEntryFromField(this.gp_mode.field);
		}
		else if (gp_mode.area.equals("mainhand"))
		{
			slot = String.format("icon_mainhand");
			data.item = hero.mainHandItem;
		}
		else if (gp_mode.area.equals("offhand"))
		{
			slot = String.format("icon_offhand");
			data.item = hero.offHandItem;
		}
		else if (gp_mode.area.equals("feet") || gp_mode.area.equals("jewellery") || gp_mode.area.equals("armour") || gp_mode.area.equals("helm"))
		{
			slot = String.format("icon_%s", gp_mode.area);
			data.item = GetHeroItem(hero, gp_mode.area);
		}
		else if (gp_mode.area.equals("stat_strength"))
		{
			slot = "icon_" + gp_mode.area;
			data.item = BaseStat.Strength.ordinal();
		}
		else if (gp_mode.area.equals("stat_agility"))
		{
			slot = "icon_" + gp_mode.area;
			data.item = BaseStat.Agility.ordinal();
		}
		else if (gp_mode.area.equals("stat_intelligence"))
		{
			slot = "icon_" + gp_mode.area;
			data.item = BaseStat.Intelligence.ordinal();
		}
		else if (gp_mode.area.equals("stat_stamina"))
		{
			slot = "icon_" + gp_mode.area;
			data.item = BaseStat.Stamina.ordinal();
		}

		else if (gp_mode.area.equals("stat_morale"))
		{
			slot = "icon_" + gp_mode.area;
			data.item = BaseStat.Morale.ordinal();
		}

		if (data.item != null && slot != null)//clicked upon item exists and target widget exists?
		{
			// popup is positioned at the horizontal center and bottom edge of the widget
			data.x = get_widget_x(this, slot) + (get_widget_w(this, slot)/2);
			data.y = get_widget_y(this, slot) + (get_widget_h(this, slot));
		}

		return data;
	}

	/**
	 * Inside the visible window, the entry is selected in slot currentIndex - firstIndex + 1, for
	 * example firstIndex 3 and newIndex 5 give slot 3. Outside it, the list scrolls by the
	 * distance from currentIndex and the index is updated without selecting. Indices outside the
	 * list only log a warning.
	 */
	protected void NavigateTo(int newIndex)
	{
		if (newIndex >= 0 && newIndex < items_list.size())
		{
			if (newIndex - this.firstIndex < this.visLength && newIndex >= this.firstIndex)
			{
				DeselectEntry();
				this.currentIndex = Math.min(Math.max(newIndex, 0), this.items_list.size() - 1);
				SelectEntry(items_list.get(currentIndex), currentIndex - (firstIndex - 1));
			}
			else
			{
				Global.WRITELINE("InventoryMenu: Edge condition hit, index=%s", newIndex);
				ScrollList(newIndex - this.currentIndex);
				this.currentIndex = Math.min(Math.max(newIndex, 0), this.items_list.size() - 1);
			}
		}
		else
		{
			Global.WRITELINE(String.format("WARNING! InventoryMenu.NavigateTo() called but index=%s. (List for items has %s entries)", newIndex, items_list.size()));
		}
	}
}
