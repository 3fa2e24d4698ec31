/*
 * Shows the hero's inventory in a grid of three columns by four rows and lets the player raise an
 * equippable item to its next rarity by spending wood, metal, leather, a catalyst and gold.
 * SetHero (or SetupAndOpen) must run first: it stores the hero, snapshots resource counts into
 * hero_stock and builds items_list through GetItems, which resets scrolling and redraws every
 * field. Selection is tracked as a list index (currentIndex) plus a window start (firstIndex), and
 * grid fields are numbered from 1 so field f shows list index firstIndex + f - 1. Selecting an
 * entry recomputes current_item_requirements through ShowUpgradeDetails, and UpgradeItem reads
 * that map rather than recomputing it, so details must be shown for an item before it is upgraded.
 * Exit hands control to a loading screen whose callback clears the shop's hero and data.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.MessageAction;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.EquippableItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Item;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.ItemConfiguration;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.Items;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.TradeItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Preload.Shop;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestItems.QuestItem;
import com.PelvoDor.PuzzleQuest2Android.Game.Utils.ToolTipInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.ToolTipAction;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cMessageMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cPopupMenu;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Achievement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Layout comes from an XML asset and widgets are looked up by name; every per-field widget name
 * ends with the 1-based field number, e.g. "pad_inventory_item3".
 */
public class UpgradeMenu extends Menu
{
    /**
     * Set by SetHero; GetHeroStocks and OnClose dereference it, so SetHero must run before the
     * screen opens or closes.
     */
    private Hero hero;

    /**
     * Gates ShowCurrentItemTooltip; false until OnRefresh sets it, and nothing in this class
     * clears it.
     */
    private boolean show_info;
    private boolean moveHighlight;

    /**
     * Focused field number (1 to LIST_SIZE) and area name; the area is only ever "items" here, so
     * every area check in this class takes the items branch.
     */
    private Mode gp_mode;

    /**
     * Number of fields drawn; zero until SetupListbox sets it to LIST_SIZE, so before that
     * UpdateList draws nothing and GetEntryFromField returns null for any positive field.
     */
    private int visLength;

    private static final int LIST_WIDTH = 3;
    private static final int LIST_HEIGHT = 4;
    /**
     * Twelve fields, filled row by row from firstIndex.
     */
    private static final int LIST_SIZE = (LIST_WIDTH * LIST_HEIGHT);

    //Maximum possible lines to scroll, used by scrollbar
    private static int maxLines=-1;

    /**
     * Which categories GetItems keeps; each filter button sets all three flags together and
     * rebuilds the list.
     */
    private Filter filters;

    /**
     * Filtered view of the hero's inventory in inventory order; the initial capacity of LIST_SIZE
     * is not a limit, longer lists are scrolled.
     */
    private ArrayList<Item> items_list;

    /**
     * List index shown in field 1; ScrollTo keeps it between 0 and maxLines * LIST_WIDTH.
     */
    private int firstIndex;
    /**
     * Selected list index; its field is currentIndex - firstIndex + 1, e.g. index 7 with
     * firstIndex 6 sits in field 2.
     */
    private int currentIndex;

    /**
     * Last scrollbar position, kept so an absolute position from OnScrollbar can be turned into a
     * row delta; reset to 0 only when UpdateScrollbar shows the bar.
     */
    private int prev_scroll_value;
    private boolean suppressTooltip;

    /**
     * Snapshot of lower-cased resource name to stack size plus a "gold" entry, built by
     * GetHeroStocks; it does not follow the hero by itself, so it must be rebuilt after inventory
     * or gold change.
     */
    private HashMap<String, Integer> hero_stock;
    /**
     * Holds "next_rarity", one count per base component, "catalyst" mapped to the catalyst name,
     * that name mapped to its count, and "gold_cost"; empty when the last item shown cannot be
     * upgraded.
     */
    private HashMap<String, Object> current_item_requirements;
    /**
     * Fixed display order of the three base resources; widget names such as "str_wood_value" are
     * built from these strings.
     */
    private static String[] base_components = {"wood", "metal", "leather"};


    public UpgradeMenu()
    {
		Global.DPRINT("UpgradeMenu Constructor -- START");
		
		Initialize("Assets\\Screens\\UpgradeMenu.xml");
        // Maps are created after Initialize but before any hero is set, so hero_stock starts empty
        // until GetHeroStocks fills it.
        hero_stock = new HashMap<String, Integer>();
        current_item_requirements = new HashMap<String, Object>();
        items_list = new ArrayList<Item>(LIST_SIZE);
        // Focus starts on field 1 with every filter enabled.
        gp_mode = new Mode(1,"items");
        filters = new Filter(true,true,true);
		
		Global.DPRINT("UpgradeMenu Constructor -- FINISH");
	}

    public MessageStatus OnAnimOpen(int animId)
	{
		return MessageStatus.MESSAGE_HANDLED;
	}
	
	public MessageStatus OnButton(long widgetId, short x, short y)
	{
        // Each filter branch sets the heading text and all three flags, then GetItems rebuilds the
        // list and returns the view to the top.
        if (widgetId == get_widget_id(this, "butt_close"))
        {
            Exit();
        }
        else if (widgetId == get_widget_id(this, "butt_all"))
        {
            set_text(this, "str_rboxheading", "[FILTER_ALL]");
            filters.weapons = true;
            filters.armour = true;
            filters.trade = true;
            GetItems();
        }
        else if (widgetId == get_widget_id(this, "butt_weapons"))
        {
            set_text(this, "str_rboxheading", "[FILTER_ACTIVE]");
            filters.weapons = true;
            filters.armour = false;
            filters.trade = false;
            GetItems();
        }
        else if (widgetId == get_widget_id(this, "butt_armour"))
        {
            set_text(this, "str_rboxheading", "[FILTER_PASSIVE]");
            filters.weapons = false;
            filters.armour = true;
            filters.trade = false;
            GetItems();
        }
        else if (widgetId == get_widget_id(this, "butt_misc"))//Resources
        {
            set_text(this, "str_rboxheading", "[FILTER_RESOURCES]");
            filters.weapons = false;
            filters.armour = false;
            filters.trade = true;
            GetItems();
        }
        else if (widgetId == get_widget_id(this, "butt_upgrade"))
        {
            // Uses the selected list index rather than gp_mode.field; the bounds check covers a
            // list emptied by filtering.
            int index = currentIndex;
            //List may be empty after filtering
            if (index >= 0 && index < items_list.size())
            {
                // Called first because it recomputes current_item_requirements, which UpgradeItem
                // reads; without it the map could still describe an earlier item.
                ShowUpgradeDetails(items_list.get(index));
                UpgradeItem((EquippableItem)items_list.get(index));
            }
        }

        return MessageStatus.MESSAGE_HANDLED;
	}
	
	public MessageStatus OnClose()
	{
		// Recomputing stats on close lets any items re-initialised at a new rarity take effect on
		// the hero.
		items_list.clear();
		hero.CalculateStats();
		cPopupMenu.CloseCustomPopupMenu();
		return super.OnClose();
	}
	
	/**
	 * Only the back button exits; every key, handled or not, is reported as handled.
	 */
	public MessageStatus OnKey(long key)
	{
		 //Back key
		 if (key == SageInterface.BACK_BUTTON)
         {
             Exit();
         }

         return MessageStatus.MESSAGE_HANDLED;
	}
	
	public MessageStatus OnMouseEnter(long widgetId, short x, short y)
	{
		 // Checks pads 1 to LIST_SIZE; hovering a filled pad navigates to its list index, which
		 // moves the cursor, refreshes the details and shows the tooltip, while an empty pad falls
		 // through to NOT_HANDLED.
		 for (int i=1; i <= LIST_SIZE; i++)
         {
             if (widgetId == get_widget_id(this, String.format("pad_inventory_item%s", i)) && GetEntryFromField(i) != null)
             {
                 NavigateTo(GetIndexFromField(i));
                 return MessageStatus.MESSAGE_HANDLED;
             }
         }

         return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	public MessageStatus OnMouseLeave(long widgetId, short x, short y)
	{
		// Any widget leave closes the tooltip, regardless of which widget it was.
		cPopupMenu.CloseCustomPopupMenu();
        return MessageStatus.MESSAGE_HANDLED;
	}
	
	public MessageStatus OnMouseLeftButton(long widgetId, short mouseX, short mouseY, boolean released)
	{
		// Acts only on release; the popup is opened for the focused field (gp_mode.field), not for
		// the widget under the pointer, which OnMouseEnter has normally just focused.
		if(!released) return MessageStatus.MESSAGE_NOT_HANDLED;

        String pad_name = null;
        Object o = null;

        int x = -1;
        int y = -1;
        
        if (gp_mode.area.equals("items"))
        {
            pad_name = String.format("pad_inventory_item%s", gp_mode.field);
            o = GetEntryFromField(gp_mode.field);
        }

        if (o != null && pad_name != null)
        {
            x = get_widget_x(this, "icon_playerbox") ;
            // The popup sits beside the player box at the pad's vertical centre, e.g. a pad at y
            // 200 with height 64 gives y 232.
            y = get_widget_y(this, pad_name) + (get_widget_h(this, pad_name) / 2);
        }

        // The popup opens only when both coordinates are positive and the field holds an entry.
        if (o != null && x > 0 && y > 0)
        {
            OpenPopup(o, x, y);
        }

        return MessageStatus.MESSAGE_HANDLED;
	}
	
	public MessageStatus OnOpen()
	{
		Global.DPRINT("UpgradeMenu OnOpen -- START");
								
		// Puts the resource box into its empty "-" state; this reads base-component counts from
		// hero_stock, so SetHero must have run first, as SetupAndOpen ensures.
		ShowUpgradeDetails(null);
		
		Global.DPRINT("UpgradeMenu OnOpen -- FINISH");
		return super.OnOpen();
	}
	
	public void OnRefresh()
	{
		 Global.DPRINT("UpgradeMenu OnRefresh -- START");
		 String pad_name = null;
		 Object o = null;
		 
		 // Switches to pointer-style buttons and enables tooltips, then resets every filter so the
		 // rebuilt list shows all categories.
		 hide_widget(this, "grp_xboxbuttons");
        activate_widget(this, "grp_pcbuttons");
        show_info = true;
        set_init_image(this, "icon_cursor", "anim_inventory_selector");
        filters.weapons = true;
        filters.armour = true;
        filters.trade = true;
        set_text(this, "str_rboxheading", "[FILTER_ALL]");
        
        if(hero != null) set_text_raw(this, "str_name_value", hero.name);
        
        // The list is rebuilt whenever a hero is set. The filters above are always reset
        // to show everything.
        if (items_list != null && hero != null)
        {
           GetItems();
           UpdateScrollbar();

            if (gp_mode.area.equals("items"))
            {
                pad_name = String.format("pad_inventory_item%s", gp_mode.field);
                o = GetEntryFromField(gp_mode.field);
            }

            // GetItems does not reset gp_mode.field, so this shows the entry at that field counted
            // from the top of the rebuilt list, or the empty state when that field is empty.
            ShowUpgradeDetails((Item)o);
        }

           
		 Global.DPRINT("UpgradeMenu OnRefresh -- FINISH");
	}
	
	public MessageStatus OnScrollbar(long widgetId, short new_scroll_value)
	{
		if (widgetId == get_widget_id(this, "scroll_items"))
        {
            set_scrollbar_value(this, "scroll_items", new_scroll_value);

            // Each position of change scrolls by one row of
            // LIST_WIDTH items.
            if (new_scroll_value != prev_scroll_value)
            {
                suppressTooltip = true;
                // Example: moving the bar from 1 to 3 calls ScrollList(6), shifting the window
                // down two rows of three.
                ScrollList((new_scroll_value - prev_scroll_value) * LIST_WIDTH);
            }

            prev_scroll_value = new_scroll_value;       
            // The list is redrawn even when the position did not change.
            UpdateList();
        }
        return MessageStatus.MESSAGE_HANDLED;
	}
	
	/**
	 * Timer ticks need no work on this screen.
	 */
	public MessageStatus OnTimer(long tick)
	{
		return MessageStatus.MESSAGE_HANDLED;
	}
	
	/**
	 * Sets up and opens dialog for a particular Hero
	 * @param thehero
	 */
	public void SetHero(Hero thehero)
	{
		Global.DPRINT("UpgradeMenu SetHero -- START");
		hero = thehero;
        set_text_raw(this, "str_name_value", thehero.name.toString());
        // Stocks are read before the list is built because SetData calls CanPlayerAffordUpgrade,
        // which compares against hero_stock.
        GetHeroStocks();
        SetupListbox(hero);

		Global.DPRINT("UpgradeMenu SetHero -- FINISH");
	}
	
	/**
	 * Combines Setup and Open in one call for convenience
	 * @param thehero
	 */
	public void SetupAndOpen(Hero thehero)
	{
		Global.DPRINT("UpgradeMenu SetupAndOpen -- START");
		SetHero(thehero);
        // Open runs after SetHero so OnOpen's ShowUpgradeDetails(null) finds a populated
        // hero_stock.
        Open();
		Global.DPRINT("UpgradeMenu SetupAndOpen -- FINISH");
	}

    /**
     * Shows the tooltip for the focused field next to the player box; Item entries build their own
     * tooltip data, String entries are treated as quest-item names, and nothing is shown when
     * show_info is false or the field is empty.
     */
    public void ShowCurrentItemTooltip()
    {
        if (show_info)
        {
            int x = -1;
            int y = -1;
            Object o = null;
            String pad_name = null;

            if (gp_mode.area.equals("items"))
            {
                pad_name = String.format("pad_inventory_item%s", gp_mode.field);
                o = GetEntryFromField(gp_mode.field);
            }

            if (o != null && pad_name != null)
            {
                x = get_widget_x(this, "icon_playerbox");
                y = get_widget_y(this, pad_name) + (get_widget_h(this, pad_name) / 2);
            }

            if (o != null)
            {
                ToolTipInfo t = null;
                if (o instanceof Item)
                {
                    t = ((Item) o).GetToolTipFormatAndData(hero, true, false);
                    // The 6 and 256 are passed to the popup as given; their meaning is defined by
                    // cPopupMenu.
                    cPopupMenu.OpenCustomPopupMenu(t.format, t.data, x, y, 6, 256);
                }
                else if (o instanceof String)
                {
                    t = EquippableItem.GetQuestItemToolTipFormatAndData((String)o);
                    cPopupMenu.OpenCustomPopupMenu(t.format, t.data, x, y, 6, 256);
                }
            }
        }
    }

    /**
     * Closes this screen, then opens the empty loading menu with the label "Shop" and a callback
     * that, when invoked, closes the loading menu and clears Shop.hero and Shop.shopData.
     */
    private void Exit()
    {
        cPopupMenu.CloseCustomPopupMenu();
        SCREENS.Close(SCREENS.MenuLabel.UPGRADE);
        BasicFunc bf = new BasicFunc()
        {
            public void invoke()
            {
                SCREENS.Close(SCREENS.MenuLabel.EMPTY_LOAD);
                Shop.hero = null;
                Shop.shopData = null;
            }
        };
        SCREENS.EmptyLoadingMenu().SetupAndOpen(null, "Shop", bf);
    }

    /**
     * Field is 1-based; returns null when the field is beyond visLength, the list is empty, or the
     * mapped index is past the end, e.g. firstIndex 6 and field 3 map to index 8, which is null
     * for an 8-item list.
     */
    private Object GetEntryFromField(int field)
    {
         return field > visLength  
                || items_list.size() == 0
                || items_list.size() <= field - 1
                || firstIndex + field - 1 >= items_list.size() 
                ? null : items_list.get(firstIndex + field - 1);
    }

    /**
     * Returns -1 when no index is selected; callers should not treat that as a valid field.
     */
    private int GetCurrentField()
    {
        return currentIndex >= 0 ? (currentIndex - firstIndex + 1) : -1;
    }

    /**
     * No bounds check; OnMouseEnter only calls it for a field whose entry is non-null.
     */
    private int GetIndexFromField(int field)
    {
        return firstIndex + field - 1;
    }
	
    /**
     * Relative move; NavigateTo rejects any target outside the list, so stepping past either end
     * leaves the selection unchanged.
     */
    private void NavigateList(int offset)
    {
        NavigateTo(currentIndex + offset);
    }

    private void NavigateTo(int index)
    {
        // Out-of-range targets are logged and ignored, so the selection and view stay as they
        // were.
        if(index < 0 || index >= items_list.size())
        {
        	Global.WRITELINE(String.format("WARNING! UpgradeMenu.NavigateTo() called but index=%s. (List for items has %s entries)",index,items_list.size()));
        	return;
        }
        
        //If new index is outside of current visLength limit
        if(index - firstIndex >= visLength || index < firstIndex)
        { 
            Global.WRITELINE("v: Edge condition hit, index=%s",index);
        	ScrollList(index-currentIndex);
            currentIndex = Math.min(Math.max(index, 0), items_list.size()-1);
        }
        else //Keep field on screen and move cursor
        {
            DeselectEntry();
            //clamp currentIndex to list count and zero
            currentIndex = Math.min(Math.max(index, 0), items_list.size() - 1);
            // Passes the field number, e.g. index 8 with firstIndex 6 selects field 3.
            SelectEntry(items_list.get(currentIndex), currentIndex - (firstIndex - 1));
        }
    }

    private void DeselectEntry()
    {
        // Only the cursor is hidden; gp_mode still names the last focused field.
        hide_widget(this, "icon_cursor");
    }

    /**
     * index is a field number, not a list index; a null item does nothing, otherwise the cursor
     * moves onto the field's icon, the field becomes focused, and the details and tooltip are
     * refreshed for it.
     */
    private void SelectEntry(Item i, int index)
    {
        Object entry = null;
        String pad_name = null;
        String icon_name = null;

        if (i != null)
        {
            icon_name = String.format("icon_inventory_item%s", index);

            ShowHighlight(icon_name);

            gp_mode.field = index;
            gp_mode.area = "items";

            if (gp_mode.area.equals("items"))
            {
                pad_name = String.format("pad_inventory_item%s", gp_mode.field);
                // Re-reads the entry from the field, so the details follow what the grid actually
                // shows at that position.
                entry = GetEntryFromField(gp_mode.field);
            }

            ShowUpgradeDetails((Item)entry);
            ShowCurrentItemTooltip();
        }
    }
	
	/**
	 * Fill a particular field with an item or quest item
	 * @param o -- Item or quest item name
	 * @param field -- Not the same as child index.  Should be between 1 and LIST_SIZE
	 */
    private void SetData(Object o, int field)
    {
    	String icon_name = String.format("icon_inventory_item%s", field);
    	String str_name = String.format("str_inventory_item%s", field);
    	String overlay_name = String.format("icon_inventory_item%s_overlay", field);
    	String hand_icon_name = String.format("icon_inventory_item%s_equipped", field);    	
    	String equippable_icon = String.format("icon_inventory_item%s_equippable", field);
    	String unaffordable_icon = String.format("icon_inventory_item%s_affordable", field);

        activate_widget(this, icon_name);
        
        // A String entry is a quest-item name resolved through Global.require("QuestItems." +
        // name); only its icon is shown and every badge and label is hidden.
        if (o instanceof String)
        {
            set_image(this, icon_name, ((QuestItem) Global.require("QuestItems." + (String) o)).icon);
            hide_widget(this, overlay_name);
            hide_widget(this, equippable_icon);
            hide_widget(this, unaffordable_icon);
            hide_widget(this, hand_icon_name);
            hide_widget(this, str_name);
        }
        else if (o instanceof Item)
        {
            // The overlay is shown for every Item entry, so the overlay image set next is visible
            // whatever the item type.
            activate_widget(this, overlay_name);//Always active for non-null item
            set_image(this, icon_name,((Item) o).GetIconAsset());
            set_image(this, overlay_name,((Item) o).GetIconOverlayAsset());

            if (((Item) o).IsTrade())
            {
                hide_widget(this, equippable_icon);
                hide_widget(this, unaffordable_icon);
                hide_widget(this, hand_icon_name);
                activate_widget(this, str_name);
                // Trade entries show their stack count, e.g. a stack of 5 reads "x5"; the equip
                // and affordability badges do not apply to them.
                set_text_raw(this, str_name, String.format("x%s",((TradeItem)o).stacksize));
            }
            else
            {
                hide_widget(this, str_name);

                if (this.hero != null)
                {
                    if (hero.IsItemEquipped((EquippableItem) o))
                    {
                        activate_widget(this, hand_icon_name);
                    }
                    else
                    {
                        hide_widget(this, hand_icon_name);
                    }

                    //hiding widget first, will set to visible if needed
                    hide_widget(this, equippable_icon );

                    // The equippable widget is reused as a dimming layer: a blank image at 0.65
                    // alpha covers items the hero cannot equip, or equippable items that have a
                    // rarity but no next one, while items with no rarity stay undimmed.
                    if (!hero.CanEquipItem((EquippableItem)o))
                    {
                        //Hero cannot equip item at all
                        activate_widget(this, equippable_icon);
                        set_image(this, equippable_icon, "img_Blank");
                        set_alpha(this, equippable_icon, 0.65f);
                    }
                    else if (((EquippableItem)o).GetRarity() != null)
                    {
                        if (((EquippableItem)o).GetNextRarity() == null)
                        {
                            //Hero can equip item, but item cannot be upgraded
                            activate_widget(this, equippable_icon);
                            set_image(this, equippable_icon, "img_Blank");
                            set_alpha(this, equippable_icon, 0.65f);
                        }
                    }

                    //If player does not have enough resources to upgrade an item
                    if(!CanPlayerAffordUpgrade((EquippableItem)o))
                    {
                    	  activate_widget(this, unaffordable_icon);
                          set_image(this, unaffordable_icon, "img_itemicon_unaffordable");
                          set_alpha(this, unaffordable_icon, 1.00f);
                    }
                    else
                    {
                        hide_widget(this, unaffordable_icon);
                    }
                }
            }
        }
    }
	
	/**
	 * Clear out particular field if no data exists for it in items_list
	 * @param field -- Not the same as child index.  Should be between 1 and LIST_SIZE
	 */
    private void NoData(int field)
    {
       hide_widget(this, String.format("icon_inventory_item%s", field));
       hide_widget(this, String.format("icon_inventory_item%s_overlay", field));
       hide_widget(this, String.format("icon_inventory_item%s_equipped", field));
       hide_widget(this, String.format("icon_inventory_item%s_equippable", field));
       hide_widget(this, String.format("icon_inventory_item%s_affordable", field)); 
       hide_widget(this, String.format("str_inventory_item%s", field));
    }
	
	/**
	 * Relative scroll; ScrollTo does all clamping.
	 */
	private void ScrollList(int offset)
    {
        ScrollTo(firstIndex + offset);
    }

    private void ScrollTo(int index)
    {
        // First clamps to the list; with an empty list this gives -1, which the next clamp lifts
        // back to 0.
        index = Math.min(Math.max(0, index), items_list.size() - 1);
        int old_firstIndex = firstIndex;
        int old_ListPosition = this.GetCurrentField();

        DeselectEntry();

        // Caps the window at maxLines * LIST_WIDTH, the first index of the last full page; e.g. 20
        // items give maxLines 3 and a cap of 9, so ScrollTo(15) sets firstIndex 9. If
        // UpdateScrollbar has not run, maxLines is -1 and firstIndex is forced to 0.
        firstIndex = Math.max(Math.min(index, (UpgradeMenu.maxLines*LIST_WIDTH)),0);

        // Fields are redrawn only when the window moved; the cursor hidden above is not shown
        // again here.
        if (old_firstIndex != firstIndex)
        {
            UpdateList();
        }

        //Keep current list position (field) when scrolling down one line, but not when paging
        currentIndex = (firstIndex == index) ?
            (firstIndex + old_ListPosition - 1) : index;
    }

    
    /**
     * Shared with every instance through the static maxLines; example: 20 items give ceil(20 / 3)
     * = 7 rows, minus 4 visible rows, so the range is 0 to 3, while 12 or fewer items give 0 and
     * hide the bar.
     */
    public void UpdateScrollbar()
    {
    	//If page is taller than window, use scrollbar, else hide it.
        maxLines = (int)Math.max(0, Math.ceil(items_list.size() / (float) LIST_WIDTH) - LIST_HEIGHT);
        if (UpgradeMenu.maxLines == 0)
            deactivate_widget(this, "scroll_items");
        else
        {
            activate_widget(this, "scroll_items");
            set_scrollbar_range(this, "scroll_items", 0, UpgradeMenu.maxLines);
            // Resets the bar to the top but does not move firstIndex itself; GetItems resets that
            // separately.
            set_scrollbar_value(this, "scroll_items", 0);
            prev_scroll_value = 0;
        }
    }
	
	
	/**
	 * Updates contents of ListBox
	 */
    private void UpdateList()
    {
        // Fills fields 1 to visLength from firstIndex and clears the rest, then refreshes the page
        // counter.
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
	
	/**
	 * Updates top position and number of entries currently in list
	 */
    private void UpdateDisplay()
    {
        // This shows "first-last/total". For example, firstIndex 3 with 20 items shows "4-15/20".
        // The last number is capped at the list size.
        String str_ = String.format("%s-%s/%s",
            (firstIndex + 1), Math.min(firstIndex + visLength, items_list.size()), items_list.size());

        set_text_raw(this, "str_page", str_);
    }

    public void ShowHighlight(String widget_name)
    {
        activate_widget(this, "icon_cursor");

        // Cursor sits 12 pixels up and left of the icon, e.g. an icon at (100, 200) puts it at
        // (88, 188).
        short x = (short)(get_widget_x(this, widget_name) - 12);
        short y = (short)(get_widget_y(this, widget_name) - 12);

        set_widget_position(this, "icon_cursor", x, y);

        // The hover sound plays on every call, so each selection change is audible.
        SoundSystem.GetInstance().Play("pq2audio/ui/itemhover");
        
    }

    public void OpenPopup(Object o, int x, int y)
    {
        if (o != null)
        {
            // Only equippable items that are not trade items get the action popup; other entries
            // do nothing on click.
            if (o instanceof EquippableItem && ((!(((EquippableItem)o).IsTrade()))))
            {
                SCREENS.PopupMenu().Open();
                ArrayList<ToolTipAction> ttActions = new ArrayList<ToolTipAction>();
                ttActions.add(new ToolTipAction("[UPGRADE_RARITY]", new MessageAction() {
                        public void invoke(Object... args)
                        {
                        	// The upgrade action only upgrades when args[0] is an EquippableItem,
                        	// and redraws the list in either case to refresh the badges.
                        	if(args[0] instanceof EquippableItem)
                        		UpgradeItem((EquippableItem) args[0]);
                            UpdateList();
                        }}));

                ttActions.add(new ToolTipAction("[CANCEL]", new MessageAction() {
                        public void invoke(Object... args)
                        {
                            SCREENS.PopupMenu().Close();
                        }}));

                // The item is supplied as the single action argument, which the upgrade action
                // receives as args[0].
                SCREENS.PopupMenu().AddActions(ttActions, new Object[]{o});
                SCREENS.PopupMenu().SetListPosition(x, y);
            }
        }
    }

	  /**
	   * Builds a list of available items based on Filter
	   */
    public void GetItems()
    {
        // With no hero the list stays empty; gp_mode.field is left unchanged while both indexes
        // return to 0.
        items_list.clear();
        if (hero != null)
        {
            for (Item item : hero.inventory)
            {
                if (ApplyFilters(item))
                {
                    items_list.add(item);
                }
            }
        }

        if(currentIndex < items_list.size())
        	DeselectEntry();
        
        firstIndex=0; 
        currentIndex=0;
        // The scrollbar is recomputed before drawing because ScrollTo caps firstIndex using
        // maxLines.
        UpdateScrollbar();
        
        UpdateList();
    }

    public boolean ApplyFilters(Object o)
    {
        // Tests run in order, hand-carried first, so an entry is kept by the first enabled
        // category it matches; non-equippable Item entries and anything else fail.
        if (o instanceof EquippableItem)
        {            
        	if (filters.weapons && ((EquippableItem)o).IsCarriedInHand())
	        {
	            return true;
	        }
	        else if (filters.armour && ((EquippableItem)o).IsEquippable() && !(((EquippableItem)o).IsCarriedInHand()))
	        {
	            return true;
	        }
	        else if (filters.trade && ((EquippableItem)o).IsTrade())
	        {
	            return true;
	        }
        }
        //quest item.
        else if (o instanceof String && filters.trade)
        {
            return true;
        }
        
        return false;
    }

    /**
     * Checks if hero has enough resources and gold to upgrade an item to its next rarity
     */
    public boolean CanPlayerAffordUpgrade(Item item)
    {
        boolean can_afford = true;
        Items.ITEM_BASE_TYPES basetype = item.GetBaseType();
        Items.ITEM_RARITY next_rarity = null;

        if (item instanceof EquippableItem)
        {
            next_rarity = ((EquippableItem)item).GetNextRarity();
        }

        if (next_rarity == null)
            return false;

        // The last entry is the catalyst; earlier entries name base resources.
        ArrayList item_ingredients = ItemConfiguration.BASETYPE_RARITY_COSTS.get(basetype);
        int gold_cost = 0;

        for (int i = 0; i < base_components.length; i++)
        {
            //Last ingredient is the catalyst
            for (int j = 0; j < item_ingredients.size() - 1; j++)
            {
                if (item_ingredients.get(j) == base_components[i])
                {
                    Integer multiplier = ItemConfiguration.RARITY_UPGRADE_COMPONENT_MULTIPLIER.get(next_rarity);
                    // A rarity missing from the multiplier table makes every cost 0.
                    double factor = (multiplier != null) ? multiplier.doubleValue() : 0.0;
                    // Example: multiplier 2 with ingredients wood, metal and a catalyst costs 10
                    // wood and 10 metal, 2 of the catalyst, and 1000 + 1000 + 200 = 2200 gold.
                    int cost = (int)Math.ceil(5.0 * factor);
                    if (cost > hero_stock.get(base_components[i]))
                        can_afford = false;
                    gold_cost += (cost * 100);
                }
            }
        }

        String catalyst = (String)item_ingredients.get(item_ingredients.size()-1);
        Integer catalyst_multiplier = ItemConfiguration.RARITY_UPGRADE_COMPONENT_MULTIPLIER.get(next_rarity);
        int catalyst_cost = (catalyst_multiplier != null) ? catalyst_multiplier : 0;

        if (catalyst_cost > hero_stock.get(catalyst))
            can_afford = false;

        if (gold_cost + catalyst_cost * 100 > hero_stock.get("gold"))
            can_afford = false;

        return can_afford;
    }
    
    /**
     * Uses current_item_requirements as left by the last ShowUpgradeDetails call and does not
     * recompute it for i, so callers show i's details first; missing resources and missing gold
     * give different failure messages.
     */
    public void UpgradeItem(EquippableItem i)
    {
         if (i == null) return;

         // The map is either empty or holds a real next rarity, because UpdateItemRequirements
         // skips Unknown.
         if (current_item_requirements.size() > 0 && current_item_requirements.containsKey("next_rarity") &&
             !"Unknown".equals(String.valueOf(current_item_requirements.get("next_rarity"))))
         {
             //Okay to upgrade this item, as long as base material requirements are met
             String catalyst = current_item_requirements.get("catalyst").toString();            

             if (hero_stock.get("wood") >= (Integer)current_item_requirements.get("wood") &&
                 hero_stock.get("metal") >= (Integer)current_item_requirements.get("metal") &&
                 hero_stock.get("leather") >= (Integer)current_item_requirements.get("leather") &&
                 hero_stock.get(catalyst) >= (Integer)current_item_requirements.get(catalyst))
             {
                 if (hero_stock.get("gold") < (Integer)current_item_requirements.get("gold_cost"))
                 {
                     cPopupMenu.CloseCustomPopupMenu();
                     cMessageMenu.OpenMessageMenu("[UPGRADE_FAIL_HEAD]", "[INSUFF_GOLD]");
                 }
                 else
                 {
                     //upgrade item
                     cPopupMenu.CloseCustomPopupMenu();
                     SoundSystem.GetInstance().Play("pq2audio/ui/upgrade");
                     // The item is re-initialised in place with its own base type and race at the
                     // next rarity.
                     i.InitItem(i.GetBaseType(), i.GetRace(), (Items.ITEM_RARITY) current_item_requirements.get("next_rarity"));
                     // The tooltip is redrawn after InitItem so it shows the new rarity.
                     ShowCurrentItemTooltip();
                     hero.RemoveCommodity("wood", (Integer)current_item_requirements.get("wood"));
                     hero.RemoveCommodity("metal", (Integer)current_item_requirements.get("metal"));
                     hero.RemoveCommodity("leather", (Integer)current_item_requirements.get("leather"));
                     hero.RemoveCommodity(catalyst, (Integer)current_item_requirements.get(catalyst));
                     hero.gold = hero.gold - (Integer)current_item_requirements.get("gold_cost");
                     // Stocks are re-read after the deductions so the details and affordability
                     // badges match the hero's new totals.
                     GetHeroStocks();
                     ShowUpgradeDetails(i);
                     // Rebuilding the list returns the view to the top with the first entry's
                     // index selected.
                     GetItems();
                     // HANDYMAN is awarded on each successful upgrade, CRAFTSMAN only when the
                     // result is Legendary.
                     Achievement.AwardAchievement("HANDYMAN");

                     if (i.rarity == Items.ITEM_RARITY.Legendary)
                     {
                         Achievement.AwardAchievement("CRAFTSMAN");
                     }
                 }
             }
             else //Hero does not have enough resources
             {
                 cPopupMenu.CloseCustomPopupMenu();
                 cMessageMenu.OpenMessageMenu("[UPGRADE_FAIL_HEAD]", "[UPGRADE_FAIL_DESC]");
             }
         }
         else //Does Not have upgrade recipe
         {
             cPopupMenu.CloseCustomPopupMenu();
             cMessageMenu.OpenMessageMenu("[UPGRADE_FAIL_HEAD]", "[UPGRADE_IMPOSSIBLE]");
         }
    }

    /**
     * Builds the requirement map read by ShowUpgradeDetails and UpgradeItem; non-equippable items
     * and items without a next rarity leave it empty.
     */
    public void UpdateItemRequirements(Item item)
    {
        Items.ITEM_BASE_TYPES basetype = null;
        Items.ITEM_RARITY next_rarity = null;

        //Requirements are cleared even if item is null or cannot be upgraded.
        current_item_requirements.clear();

        if (item != null)
        {
        	basetype = item.GetBaseType();
            if (item instanceof EquippableItem)
            {
            	next_rarity = ((EquippableItem)item).GetNextRarity();
            }
        }

        if (next_rarity != null && next_rarity != Items.ITEM_RARITY.Unknown)
        {
            current_item_requirements.put("next_rarity", next_rarity);

        	ArrayList item_ingredients = ItemConfiguration.BASETYPE_RARITY_COSTS.get(basetype);
            int gold_cost = 0;

            for (int i = 0; i < base_components.length; i++)
            {
                boolean used_in_upgrade = false;

                for (int j = 0; j < item_ingredients.size(); j++)
                {
                    if (item_ingredients.get(j) == base_components[i])
                    {
                        // Example: multiplier 3 with ingredients metal, leather and catalyst c
                        // needs 15 metal, 15 leather and 0 wood.
                        int cost = (int)Math.ceil(5 * ItemConfiguration.RARITY_UPGRADE_COMPONENT_MULTIPLIER.get(next_rarity));
                        current_item_requirements.put(base_components[i], cost);
                        gold_cost += (cost * 100);//Give simple formula for calculating price
                        used_in_upgrade = true;
                    }
                }
                //hero doesn't need any of this to upgrade to next tier
                if (!used_in_upgrade)
                    current_item_requirements.put(base_components[i], 0);
            }

            String catalyst = (String)item_ingredients.get(item_ingredients.size()-1);
            // With the example above, 3 of catalyst c, and gold_cost 1500 + 1500 + 300 = 3300.
            int catalyst_cost = (int)Math.ceil(ItemConfiguration.RARITY_UPGRADE_COMPONENT_MULTIPLIER.get(next_rarity));
            current_item_requirements.put("catalyst", catalyst);
            current_item_requirements.put(catalyst, catalyst_cost);
            gold_cost += (catalyst_cost * 100);
            current_item_requirements.put("gold_cost", gold_cost);
        }
    }

    /**
     * Recomputes requirements first, then fills either the full resource box or its empty "-"
     * state.
     */
    public void ShowUpgradeDetails(Item item)
    {

        UpdateItemRequirements(item);

        if (current_item_requirements != null && current_item_requirements.size() != 0 &&
            current_item_requirements.containsKey("next_rarity"))
        {
            //compare hero stock to current objects requirements, setting font color accordingly
            for (int i = 0; i < base_components.length; i++)
            {
                int required = -1;
                if (current_item_requirements.containsKey(base_components[i]))
                   required = (Integer)current_item_requirements.get(base_components[i]);

                // Absent requirements count as 0 so the display never shows a negative value.
                if (required < 0) required = 0;

                set_text_raw(this, String.format("str_%s_value",base_components[i]),String.valueOf(required));

                // Negative stock is shown as 0; a stock below the requirement is drawn in the red
                // font.
                int stock = (hero_stock.get(base_components[i]) < 0) ? 0 : hero_stock.get(base_components[i]);
                String widget_name = String.format("str_%s_player_value",base_components[i]);

                if (stock < required)
                    set_font(this, widget_name, "font_button_red");
                else
                    set_font(this, widget_name, "font_button");

                set_text_raw(this, widget_name,String.valueOf(stock));
            }

            //Show item-specific catalyst
            String catalyst = String.valueOf(current_item_requirements.get("catalyst"));            
            // The catalyst name selects both its icon ("img_tradeitem_" + name) and its
            // upper-cased text key.
            set_image(this, "icon_catalyst",String.format("img_tradeitem_%s", catalyst));
            set_text(this, "str_catalyst", String.format("[%s_NAME]",catalyst.toUpperCase()));
            set_text_raw(this, "str_catalyst_value",current_item_requirements.get(catalyst).toString());

            // A catalyst missing from hero_stock counts as 0.
            int stock = (hero_stock.containsKey( catalyst)) ? (hero_stock.get(catalyst)) : 0;

            if (stock < (Integer)current_item_requirements.get(catalyst))
                set_font(this, "str_catalyst_player_value", "font_button_red");
            else
                set_font(this, "str_catalyst_player_value", "font_button");

            set_text_raw(this, "str_catalyst_player_value",String.valueOf(stock));

            //Gold value
            set_text_raw(this, "str_gold_value", String.valueOf(current_item_requirements.get("gold_cost")));
            
            if (hero_stock.get("gold") < (Integer)current_item_requirements.get("gold_cost"))
                set_font(this, "str_gold_player_value", "font_button_red");
            else
                set_font(this, "str_gold_player_value", "font_button");

            set_text_raw(this, "str_gold_player_value", String.valueOf(hero_stock.get("gold")));
        }
        else
        {
            //clear resourcebox
            for (int i = 0; i < base_components.length; i++)
            {
               set_text_raw(this, String.format("str_%s_value",base_components[i]), "-");
               Global.DPRINT(String.format("Hero Stock: %s (%d) || Base Components: %s",this.hero_stock,hero_stock.size(),base_components));
                // The empty state still shows the hero's own base stocks and gold, in the normal
                // font.
                int stock = (hero_stock.get(base_components[i]) < 0) ? 0 : hero_stock.get(base_components[i]);
                String widget_name = String.format("str_%s_player_value", base_components[i]);

                set_font(this, widget_name, "font_button");

                set_text_raw(this, widget_name, String.valueOf(stock));
            }

            set_image(this, "icon_catalyst", "");
            set_text_raw(this, "str_catalyst", "-");
            set_text_raw(this, "str_catalyst_value", "-");
            set_font(this, "str_catalyst_player_value", "font_button");
            set_text_raw(this, "str_catalyst_player_value", "-");
            //Gold value
            set_text_raw(this, "str_gold_value", "-");
            
            set_font(this, "str_gold_player_value", "font_button");
            set_text_raw(this, "str_gold_player_value", String.valueOf(hero_stock.get("gold")));
        }
    }
    
    /**
     * Get a list of resources (and gold) currently held by hero.
     * Used in player inventory resourcebox and to update player inventory based on if
     * upgrade can be preformed.
     */
    public void GetHeroStocks()
    {
        String[] catalysts = ItemConfiguration.CATALYST_ITEMS;
         
        hero_stock.clear();

        //Get Hero Resource and Gold Totals
        for (Item commodity : hero.inventory)
        {
            if (commodity.IsTrade())
            {
                hero_stock.put(((TradeItem) commodity).resource.toLowerCase(), ((TradeItem) commodity).stacksize);
            }
        }

        //Prepare stock dictionary keys for base resources and catalysts of these values does not exist.
        for (int i = 0; i < base_components.length; i++)
            if (!hero_stock.containsKey(base_components[i]))
            	hero_stock.put(base_components[i], 0);
            else if (hero_stock.get(base_components[i]) < 0)
            	hero_stock.put(base_components[i], 0);

        for (int i = 0; i < catalysts.length; i++)
            if (!hero_stock.containsKey(catalysts[i]))
            	hero_stock.put(catalysts[i], 0);
            else if (hero_stock.get(catalysts[i]) < 0)
            	hero_stock.put(catalysts[i], 0);

        //Prepare Gold at this point also.
        if (!hero_stock.containsKey("gold"))
        	hero_stock.put( "gold", hero.gold );
        else
        	hero_stock.put( "gold", hero.gold );
    }

    /**
     * Setup listbox for use with Upgrade screen
     * @param the_hero
     */
    public void SetupListbox(Hero the_hero)
    {
        visLength = LIST_SIZE;
        GetItems();
        UpdateScrollbar();
    }
    
    
    //Private classes
    private class Mode {
        public int field;
        public String area;
        public Mode(int f, String a) { field=f; area=a; }
    }
    
    /**
     * Category flags read by ApplyFilters; any combination may be enabled at once.
     */
    private class Filter
    {
        public boolean weapons, armour, trade;
        public Filter(boolean w, boolean a, boolean t) { weapons=w; armour=a; trade=t; }
    }
}
