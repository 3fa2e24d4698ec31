/*
 * Shows a small popup list of actions. AddActions stores the action list and the shared callback
 * arguments, then fills the "list_actions" list box with each action's translated tooltip. A
 * left-button release over an entry runs that action's callback with the stored arguments and
 * closes the POPUP screen. A left-button click anywhere only plays a sound and closes it. SetTitle
 * can add a title bar that SetListPosition places above the list. OnOpen hides the title and
 * clears hasTitle, so a title shows only if SetTitle is called after the screen opens. OnClose
 * runs the close callback once and drops the actions.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.ToolTipAction;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;

public class PopupMenu extends Menu 
{	
	/**
	 * Runs once on the next close and is then cleared, so each close callback fires at most once.
	 */
	protected BasicFunc 		closeCallback;
	/**
	 * Kept in the same order as the list rows, so a hovered row index selects the matching action
	 * directly.
	 */
	protected ArrayList<ToolTipAction> 	actions;
	/**
	 * Passed unchanged to whichever action is picked. It stays null when the one-argument
	 * AddActions is used.
	 */
	protected Object[]			callback_params;	
	protected boolean			hasTitle;
	
	public PopupMenu() { Initialize("Assets\\Screens\\PopupMenu.xml"); }

	public void AddActions(ArrayList<ToolTipAction> action_list)
	{
		AddActions(action_list, null);
	}
	
	/**
	 * Replaces any previous entries: the list box is reset before rows are added, and row i
	 * corresponds to action_list.get(i).
	 */
	public void AddActions(ArrayList<ToolTipAction> action_list, Object[] params)
	{		
		actions = action_list;
		
		callback_params = params;
		
		reset_list(this, "list_actions");

		int max_width = 0;
		
		for (ToolTipAction tta : action_list)
		{	
			max_width = Math.max(max_width, cTextSystem.GetTextLength("font_tooltip", tta.tooltip));
		}
		
		for (ToolTipAction tta : action_list)
		{
			// Each label is padded with one space on each side before the list box is narrowed to
			// fit its entries.
			set_list_option(this, "list_actions", String.format(" %s ", cTextSystem.translate_text(tta.tooltip)));
		}
		
		fit_listbox_width_to_entries(this, "list_actions");
		set_list_value(this, "list_actions", (short)1);
	}

	@Override
	public MessageStatus OnClose() 
	{
		if (closeCallback != null)
		{
			closeCallback.invoke();
			closeCallback = null;
		}
		
		actions = null;
		
		return super.OnClose();
	}

	@Override
	public MessageStatus OnGamepadButton(int button, int value, int timestamp)
	{
		return super.OnGamepadButton(button, value, timestamp);
	}

	@Override
	public MessageStatus OnKey(long key) 
	{
		// Forwards the back key to the shop when it is open, otherwise to the world map. The event
		// then still goes to the base handler.
		if (key == SageInterface.BACK_BUTTON)
		{
			if (SCREENS.ShopMenu().IsOpen())
				SCREENS.ShopMenu().OnKey(key);
			else
				SCREENS.WorldMapMenu().OnKey(key);
		}
		
		return super.OnKey(key);
	}

	@Override
	public MessageStatus OnMouseLeftButton(long id, short mcp_id, short button_id, boolean released) 
	{
		SoundSystem.GetInstance().Play("pq2audio/ui/menu_deselect");
				
		SCREENS.Close(SCREENS.MenuLabel.POPUP);

		return MessageStatus.MESSAGE_HANDLED;
	}

	@Override
	public MessageStatus OnOpen() 
	{
		SoundSystem.GetInstance().Play("pq2audio/ui/menu_open");
		
		hasTitle = false;
		
		hide_widget(this, "str_title");
		hide_widget(this, "icon_title");
		set_listbox_hover(this, "list_actions", true);
		
		return super.OnOpen();
	}

	public void SetCloseCallback(BasicFunc func)
	{
		closeCallback = func;
	}
	
	/**
	 * Centres the list horizontally on (x, y) and clamps it inside a 5% margin of the screen. For
	 * example, on an 800x480 screen the x range is 40..760; a 200-wide list at x=700 becomes 600,
	 * then 560 so that its right edge stays at 760.
	 */
	public void SetListPosition(int x, int y) 
	{
		int screen_w = Global.GetScreenWidth(), screen_h = Global.GetScreenHeight();
	
		int threshold_x = screen_w / 20;
		int max_x = screen_w - threshold_x;
		int threshold_y = screen_h / 20;
		int max_y = screen_h - threshold_y;
	
		short w0, h0;
		w0 = this.get_widget_w(this, "list_actions");
		h0 = this.get_widget_h(this, "list_actions");
	
		x -= w0 / 2;
		x = Math.max(x, threshold_x);
		y = Math.max(y, threshold_y);
	
		if (x + w0 > max_x)
			x = max_x - w0;
		if (y + h0 > max_y)
			y = max_y - h0;
		
		set_widget_position(this, "list_actions", (short)x, (short)y);
	
		if (hasTitle)
		{
			// The title icon is widened to at least the list width, so (w0 - title_w)/2 is never
			// positive and the min keeps the icon from starting right of the list.
			if (w0 > get_widget_w(this, "icon_title"))
				this.set_widget_w(this, "icon_title", w0);
			int title_w, title2_w;
			int title_h, title2_h;
	
			title_w = get_widget_w(this, "icon_title");
			title2_w = get_widget_w(this, "str_title");
			title_h = get_widget_h(this, "icon_title");
			title2_h = get_widget_h(this, "str_title");
	
			int icon_x, str_x, uni_y, str_y;
			icon_x = x;
			uni_y = str_y = y;
	
			icon_x += (w0 - title_w) / 2;
			icon_x = Math.min(icon_x, x);
			str_x = icon_x + (title_w - title2_w) / 2;
	
			// The title sits directly above the list, with the text centred vertically inside the
			// icon.
			uni_y -= title_h;
			str_y -= title_h;
			str_y += (title_h - title2_h) / 2;
	
			set_widget_position(this, "icon_title", (short)icon_x, (short)uni_y);
			set_widget_position(this, "str_title",(short)str_x, (short)str_y);		
		}
	}

	public void SetTitle(String title) 
	{
		hasTitle = true;
		
		// The text widget gets the exact text width, and the icon gets 20 more, so the text stays
		// inside the icon.
		int width = cTextSystem.GetTextLength(this.get_font(this, "str_title"), title);
		set_widget_w(this, "str_title", (short)width);
		set_widget_w(this, "icon_title", (short)(width + 20));
		set_text(this, "str_title", title);
		activate_widget(this, "str_title");
		activate_widget(this, "icon_title");
	}
	
	@Override
	public MessageStatus xMessage_LeftMouseUp(short mouse_x, short mouse_y) 
	{
		SoundSystem.GetInstance().Play("pq2audio/ui/menu_select");

		short index = (short) get_list_hover_value(this, "list_actions");
		
		// A release that is not over a valid row is swallowed and leaves the popup open.
		if (index < 0 || index >= actions.size())
			return MessageStatus.MESSAGE_HANDLED;
		
		ToolTipAction action = actions.get(index);
		action.callback.invoke(callback_params);
		
		SCREENS.Close(SCREENS.MenuLabel.POPUP);		
		
		return MessageStatus.MESSAGE_HANDLED;
	}
}
