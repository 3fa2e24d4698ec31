/*
 * Menu is a window whose widgets come from an XML menu description. When the menu is not yet
 * initialized, Open calls Parse, ParseMenu and ParseXMLFile, which build one widget per
 * description, add animations and pick a gamepad entry widget; OpenWindow then places the menu and
 * registers it with cDesktop. The xMessage_* overrides offer input to child widgets first, then
 * wrap it in a cEvent for evt_sagemenu, which routes it by event type to the overridable On*
 * handlers. OnLoseFocus and OnGainFocus run around Open, Close, MoveToFront and MoveToBack to save
 * and restore the gamepad cursor and close child popups. The static lowercase helpers find widgets
 * by name through GetWidget and read or change them, many of them returning a default or doing
 * nothing when the name is not found.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Widgets;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.PQ2_OTP;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.Asset;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetFont;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetType;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.MenuAssetButton;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.MenuAssetList;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.MenuAssetScroll;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.MenuAssetSound;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.SageMenuAssetList;
import com.PelvoDor.PuzzleQuest2Android.Sage.File.FileSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.GUIAnimation;
import com.PelvoDor.PuzzleQuest2Android.Sage.PadEventType;
import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageError;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageEventType;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;
import com.PelvoDor.PuzzleQuest2Android.Sage.cEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage.cFont;
import com.PelvoDor.PuzzleQuest2Android.Sage.cSageFontSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.GUIAnimationDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.IResourceType;
import com.PelvoDor.PuzzleQuest2Android.Utilities.ListBoxDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.MenuDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.ProgressBarDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.cButtonDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.cCheckBoxDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.cScrollbarDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.cStaticIconDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.cStaticStringDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.cTextButtonDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.cWidgetGroupDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.cWindowDescription;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;

/**
 * A menu moves through three flags: m_fInitialized (widgets parsed), m_fOpen (on the desktop) and
 * m_fClosing (close animation running). Open needs the first set and the second clear. Close
 * clears m_fOpen. Only Open clears m_fClosing again.
 */
public class Menu extends cWindow
{
	/**
	 * Selects which per-widget action for_each_child applies. A new constant needs a matching case
	 * in that switch, or it falls to the default and does nothing.
	 */
	protected enum window_func { 
		xMessage_Highlight,
		AddAssetReferences,
		RemoveAssetReferences
	}
	
	
	/**
	 * Set by ParseMenu from the root of m_sXMLFile. ParseXMLFile uses it as the key for the
	 * description lookup, and log messages name the menu with it.
	 */
	protected String m_name;
	protected String m_sXMLFile;
	
	/**
	 * Shared by every menu. It counts how deeply evt_sagemenu calls are nested, so a handler that
	 * dispatches another event raises the count for all menus.
	 */
	static int m_counter = 0;
	
	/**
	 * True only after ParseXMLFile returned 0. CleanupWidgets, Initialize and SetFile with a new
	 * file clear it, which makes the next Open parse again.
	 */
	protected boolean m_fInitialized;
	/**
	 * Set by OpenWindow just before the menu is added to the desktop, and cleared by Close. It
	 * guards against double opens and against parsing while open.
	 */
	protected boolean m_fOpen;
	/**
	 * Asset index of the background image read from the description. Zero means no background, and
	 * xMessage_Draw then draws only the children.
	 */
	protected long m_pBackground;

	/**
	 * Widget that takes the gamepad cursor when the menu gains focus and nothing better was
	 * remembered. It comes from the description's entry name, or from GetBestGamepadEntryWidget.
	 */
	protected cWindow m_pEntryWidget;
	/**
	 * m_fUseEntryWidget is false only when the description names the entry widget "none".
	 * m_fClosing marks a close animation in progress, and AddChildMenu refuses new popups while it
	 * is set.
	 */
	protected boolean m_fUseEntryWidget, m_fClosing;
	/**
	 * Gamepad widget saved by OnLoseFocus when it sat inside this menu. OnGainFocus prefers it
	 * over the entry widget if it is still active and selectable.
	 */
	protected cWindow m_pRememberPreviousWidget;
	
	/**
	 * May contain null slots. AddAnimation fills the first null slot before appending, and every
	 * loop over the list skips nulls.
	 */
	protected ArrayList<GUIAnimation> m_animations;
	
	//contains every popup associated with this menu, if any.
	protected ArrayList<Menu> m_pChildMenuList = new ArrayList<Menu>();

	/**
	 * Description returned by the last ParseXMLFile. The widgets and animations are copied from
	 * it, so changing it later does not touch the built widgets.
	 */
	private MenuDescription myMenu;
	
	protected boolean m_fOnTimer; //reported by AcceptTimerEvent().
	protected boolean m_fOnDraw; //reported by AcceptDrawEvent().
	protected boolean m_OpenAlwaysUsesGpEntry; //if true, then any opening of the menu will always cause entry widget to consume focus.
	
	/**
	 * Banner settings read by OnGainFocus. A banner is requested only when MENU_AD_LEVEL is not 2,
	 * so the value 2 set by both constructors keeps banners off until a subclass changes it.
	 */
	protected int MENU_AD_LEVEL;
	protected int AD_ALIGN;
	protected boolean AD_CENTER;
	protected int AD_HIDE_DELAY;
	
	/// Whether the OF button should be drawn.
	protected boolean SHOW_OF_BUTTON;
	/**
	 * Set only by the no-argument constructor. Worked example for a width of 800: 800 / 2 + 400 -
	 * 75 - 3 = 722.
	 */
	protected int OF_BUTTON_X;
	protected int OF_BUTTON_Y;
	
	
	/// Constructor with no xml file
	public Menu()
	{
		// Both constructors create the blit options used by xMessage_Draw. The field initializer
		// that sets options to null runs before the constructor body, so this assignment is the
		// one that stays.
		options = new BlitOptions();
		MENU_AD_LEVEL = 2;
		AD_ALIGN = 12;
		AD_CENTER = true;
		AD_HIDE_DELAY = 0;
		SHOW_OF_BUTTON = false;
		OF_BUTTON_X = Global.m_width / 2 + 400 - 75 - 3;
		OF_BUTTON_Y = Global.m_height / 2 + 240 - 75 - 3;
		m_fInitialized = false;
		m_fOpen = false;
		m_pBackground = 0;
		// -1 position and size are sentinels. Open and OpenWindow read a -1 coordinate as "use the
		// stored value" or "center", and ParseXMLFile overwrites all four fields.
		m_nX = -1;
		m_nY = -1;
		m_nWidth = -1;
		m_nHeight = -1;
		m_fOnTimer = false;
		m_fOnDraw = false;
		m_OpenAlwaysUsesGpEntry = false;
		m_pEntryWidget = null;
		m_fUseEntryWidget = false;
		m_pRememberPreviousWidget = null;
		m_fClosing = false;
		// The menu starts modal and accepting input. ParseXMLFile later resets modality from the
		// description's modal attribute.
		xSetAcceptsInput(true);
		m_animations = new ArrayList<GUIAnimation>();
		this.xSetModal(true);
	}

	/// Constructor
	public Menu(String fileName)
	{
		// Unlike the no-argument constructor, this one leaves AD_ALIGN, AD_CENTER, AD_HIDE_DELAY,
		// SHOW_OF_BUTTON and the OF_BUTTON coordinates at their Java defaults of 0 or false.
		options = new BlitOptions();
		MENU_AD_LEVEL = 2;
		m_fInitialized = false;
		m_fOpen = false;
		m_pBackground = 0;
		m_nX = -1;
		m_nY = -1;
		m_nWidth = -1;
		m_nHeight = -1;
		m_fOnTimer = false;
		m_fOnDraw = false;
		m_OpenAlwaysUsesGpEntry = false;
		m_pEntryWidget = null;
		m_fUseEntryWidget = false;
		m_pRememberPreviousWidget = null;
		m_fClosing = false;
		m_animations = new ArrayList<GUIAnimation>();
		// Only records the file name and clears m_fInitialized. Widgets are built later, when Open
		// finds the menu uninitialized.
		Initialize(fileName);	
		this.m_fAcceptsInput = true;
		this.xSetModal(true);
	}

	/**
	 * For each of mouse capture, key capture and the gamepad window, the holder is cleared when
	 * its GetMenu differs from m. A holder that belongs to m, or no holder at all, is left alone.
	 * Open runs this for modal menus so widgets underneath stop receiving captured input.
	 */
	static void ClearCaptureWidgetsIfNotOnMenu(Menu m)
	{
		cWindow pCapture;
		pCapture = SageInterface.xGetMouseCapture();
		if (pCapture != null && pCapture.GetMenu() != m)
			SageInterface.xClearMouseCapture();
		pCapture = SageInterface.xGetKeyCapture();
		if (pCapture != null && pCapture.GetMenu() != m)
			SageInterface.xClearKeyCapture();
		pCapture = SageInterface.xGetCurrentGamepadWindow();
		if (pCapture != null && pCapture.GetMenu() != m)
			SageInterface.xClearCurrentGamepadWindow();
	}
	
	/**
	 * Lowercases the name before the enum lookup, so "Close" and "CLOSE" both map to close. Any
	 * name with no matching constant becomes other, which OnAnimationEvent ignores.
	 */
	public static OnAnim GetAnimHandlerName(String event)
	{
		OnAnim action;
		
		try {
			action = OnAnim.valueOf(event.toLowerCase());
		}
		catch (IllegalArgumentException exception) {
			action = OnAnim.other;
		}
		
		return action;
	}
	
	/**
	 * Starts at the desktop menu that cDesktop.GetNextMenu returns after pIgnoreMenu and follows
	 * GetNextMenu until it returns null. Every descendant of each visited menu gets
	 * xMessage_Highlight(false). The ignored menu itself is not touched.
	 */
	static void UnhighlightEverythingBehindMenu(Menu pIgnoreMenu)
	{
		for (Menu pMenu = cDesktop.GetNextMenu(pIgnoreMenu); pMenu != null; pMenu = cDesktop.GetNextMenu(pMenu))
		{
		    for_each_child(pMenu,window_func.xMessage_Highlight);
		}
	}

	public static void activate_editor(Menu menu, String widget){
	}

	/**
	 * Shows the widget, makes it active and sets state 0. deactivate_widget also shows it but
	 * deactivates it with state 3, and activate_widget_nonclickable deactivates it with state 0.
	 */
	public static void activate_widget(Menu menu, String widget){
		cWindow w = menu.GetWidget(widget);
		if (w != null)
		{
			w.xShow();
			w.xActivate();
			w.xSetState((short)0);
		}
	}

	public static void activate_widget_nonclickable(Menu menu, String widget){
		cWindow w = menu.GetWidget(widget);
		if (w != null)
		{
			w.xShow();
			w.xDeactivate();
			w.xSetState((short)0);
		}
	}

	public static void check_editor_skip(Menu menu, String widget, String value){
	}

	public static void deactivate_widget(Menu menu, String widget){
		cWindow w = menu.GetWidget(widget);
		if (w != null)
		{
			w.xShow();
			w.xDeactivate();
			w.xSetState((short)3);
		}
	}

	/**
	 * Central dispatcher for menu events. It returns NOT_HANDLED when no menu is at the front,
	 * then picks the On* handler from the event type and returns that handler's status. Types with
	 * no case, timer events among them, produce NOT_HANDLED.
	 */
	public static MessageStatus evt_sagemenu(cEvent pEvent)
	{
		/** Bypass all support widgets and quit if no menu is on top. */
		if (cDesktop.GetFrontMenu() == null)
		{
			return MessageStatus.MESSAGE_NOT_HANDLED;
		}

		// Guards against handlers that raise events recursively. Each call raises the shared count
		// and lowers it after the switch, and a nesting depth above 20 stops dispatch and reports
		// the event handled.
		m_counter++;
		if (m_counter > 20)
		{
			Global.WRITELINE("Menu Event reentrancy exceeded sane levels");
			return MessageStatus.MESSAGE_HANDLED; //recursive loop
		}

		// The target menu is the source object's event-handling widget, cast to Menu.
		Menu  pObj = (Menu)(pEvent.xGetSourceObject().GetEventHandlingWidget()); // get the Menu
		if (pObj == null)
		{
			try {
				throw new Exception();
			} catch (Exception e) {
				Global.WRITELINE("ERROR:: evt_sagemenu callback: " + e.toString());
			}
		}

		
		MessageStatus ret = MessageStatus.MESSAGE_NOT_HANDLED;
		// pass event to the Menu specific handler
		switch (pEvent.xGetType())
		{
		case xk_ET_BUTTON: ret = pObj.OnButton(pEvent.xGetMessage(), (short)pEvent.xGetX(), (short)pEvent.xGetY()); break;
		case xk_ET_BUTTONHELP:ret = pObj.OnButtonHelp(pEvent.xGetMessage(), (short)pEvent.xGetX(), (short)pEvent.xGetY(), pEvent.xGetData()); break;
		case xk_ET_BUTTAVAIL: ret = pObj.OnButtonAvailable(pEvent.xGetMessage(), (short)pEvent.xGetX(), (short)pEvent.xGetY(), (pEvent.xGetData() != 0) ? true : false); break;
		case xk_ET_STRING: ret = pObj.OnEditor(pEvent.xGetMessage(), String.valueOf(pEvent.xGetData())); break;
		case xk_ET_LISTBOX:ret = pObj.OnListbox(pEvent.xGetMessage(), (short)pEvent.xGetData());break;
		case xk_ET_LISTBOXHOVER:ret = pObj.OnListboxHover(pEvent.xGetMessage(), (short)pEvent.xGetData());break;
		case xk_ET_DROPLIST: ret = pObj.OnDroplist(pEvent.xGetMessage(), (short)pEvent.xGetData());break;
		case xk_ET_SCROLLBAR:ret = pObj.OnScrollbar(pEvent.xGetMessage(), (short)pEvent.xGetData()); break;
		case xk_ET_LBDCLICK:	ret = pObj.OnListboxDoubleClick(pEvent.xGetMessage(), (short)pEvent.xGetData()); break;
		// For pad events the data field holds a PadEventType ordinal. The value must be a valid
		// index into PadEventType.values(), otherwise the array lookup throws.
		case xk_ET_PAD: {//helper for translating msg.data into event enumeration			
			switch (PadEventType.values()[(int)pEvent.xGetData()])	{
			case xk_PAD_MOUSEENTER: ret = pObj.OnMouseEnter(pEvent.xGetMessage(), (short)pEvent.xGetX(), (short)pEvent.xGetY()); break;
			case xk_PAD_MOUSELEAVE: ret = pObj.OnMouseLeave(pEvent.xGetMessage(), (short)pEvent.xGetX(), (short)pEvent.xGetY()); break;
			// Move and drag share OnMouseMove. The last argument is true for a plain move and
			// false for a drag.
			case xk_PAD_MOUSEMOVE: ret = pObj.OnMouseMove(pEvent.xGetMessage(), (short)pEvent.xGetX(), (short)pEvent.xGetY(), true); break;
			case xk_PAD_MOUSEDRAG: ret = pObj.OnMouseMove(pEvent.xGetMessage(), (short)pEvent.xGetX(), (short)pEvent.xGetY(), false); break;
			case xk_PAD_MOUSEDOUBLECLICK: ret = pObj.OnMouseDoubleClick(pEvent.xGetMessage(), (short)pEvent.xGetX(), (short)pEvent.xGetY()); break;
			case xk_PAD_LEFTMOUSEDOWN: ret = pObj.OnMouseLeftButton(pEvent.xGetMessage(), (short)pEvent.xGetX(), (short)pEvent.xGetY(), false); break;
			case xk_PAD_LEFTMOUSEUP: ret = pObj.OnMouseLeftButton(pEvent.xGetMessage(), (short)pEvent.xGetX(), (short)pEvent.xGetY(), true); break;
			case xk_PAD_RIGHTMOUSEDOWN: ret = pObj.OnMouseRightButton(pEvent.xGetMessage(), (short)pEvent.xGetX(), (short)pEvent.xGetY(), false); break;
			case xk_PAD_RIGHTMOUSEUP: ret = pObj.OnMouseRightButton(pEvent.xGetMessage(), (short)pEvent.xGetX(), (short)pEvent.xGetY(), true); break;
			case xk_PAD_CENTERMOUSEDOWN: ret = pObj.OnMouseCenterButton(pEvent.xGetMessage(), (short)pEvent.xGetX(), (short)pEvent.xGetY(), false); break;
			case xk_PAD_CENTERMOUSEUP: ret = pObj.OnMouseCenterButton(pEvent.xGetMessage(), (short)pEvent.xGetX(), (short)pEvent.xGetY(), true); break;
			case xk_PAD_MOUSEWHEELUP: ret = pObj.OnMouseWheel(pEvent.xGetMessage(), true); break;
			case xk_PAD_MOUSEWHEELDOWN: ret = pObj.OnMouseWheel(pEvent.xGetMessage(), false); break;
			default: break;
			}
		}
		break;
		case xk_ET_KEY:
			ret = pObj.OnKey(pEvent.xGetMessage());
			break;
		// The xMessage_Gamepad* methods pack their int arguments into the message with
		// PackINTsIntoDWORD, and these calls read them back by position 0 to 3 in the same order.
		case xk_ET_GAMEPAD_BUTTON:
			ret = pObj.OnGamepadButton(
					ExtractINTfromDWORD(0, pEvent.xGetMessage()),
					ExtractINTfromDWORD(1, pEvent.xGetMessage()),
					ExtractINTfromDWORD(2, pEvent.xGetMessage()));
			break;
		case xk_ET_GAMEPAD_DPAD:
			ret = pObj.OnGamepadDPad(
					ExtractINTfromDWORD(0, pEvent.xGetMessage()),
					ExtractINTfromDWORD(1, pEvent.xGetMessage()),
					ExtractINTfromDWORD(2, pEvent.xGetMessage()),
					ExtractINTfromDWORD(3, pEvent.xGetMessage()));
			break;
		case xk_ET_GAMEPAD_JOYSTICK:
			ret = pObj.OnGamepadJoystick(
					ExtractINTfromDWORD(0, pEvent.xGetMessage()),
					ExtractINTfromDWORD(1, pEvent.xGetMessage()),
					ExtractINTfromDWORD(2, pEvent.xGetMessage()),
					ExtractINTfromDWORD(3, pEvent.xGetMessage()));
			break;
		case xk_ET_GAMEPAD_MOTION:
			ret = pObj.OnGamepadMotion(
					ExtractINTfromDWORD(0, pEvent.xGetMessage()),
					ExtractINTfromDWORD(1, pEvent.xGetMessage()),
					ExtractINTfromDWORD(2, pEvent.xGetMessage()));
			break;
		case xk_ET_GAMEPAD_SLIDER:
			ret = pObj.OnGamepadSlider(
					ExtractINTfromDWORD(0, pEvent.xGetMessage()),
					ExtractINTfromDWORD(1, pEvent.xGetMessage()),
					ExtractINTfromDWORD(2, pEvent.xGetMessage()));
			break;
		default:
			break;
		}

		m_counter--;
		return ret;
	} 

	/**
	 * The widget must be a ListBox. The cast is done before the null check, and a missing widget
	 * trips the assertion and skips the resize.
	 */
	public static void fit_listbox_width_to_entries(Menu menu, String widget){
		ListBox w = (ListBox)menu.GetWidget(widget);
		Global.SAGE_ASSERT(w != null, "cSageMenu::fit_listbox_width_to_entries - Widget is not a Listbox");
		if (w != null) w.FitWidthToEntries();
	}

	/** 
	 * helper function. applies pfn to every descendant of pMom, depth first.
	 */
	
	public static void for_each_child(cWindow pMom, window_func pfn)
	{
		cWindow pKid;
		for (pKid = pMom.xGetChild(); pKid != null; pKid = pKid.xGetNext())
		{
			switch (pfn)
			{
			case xMessage_Highlight:
				pKid.xMessage_Highlight(false);
				break;
			case AddAssetReferences:
				pKid.AddAssetReferences();
				break;
			case RemoveAssetReferences:
				pKid.RemoveAssetReferences();
				break;
			default: break;
			}
			// Recursing after the action on each child makes the walk pre-order: a widget is
			// handled before its own children, then the loop moves to its next sibling. pMom
			// itself is never passed to the action.
			for_each_child(pKid, pfn);
		}
	}

	public static float get_alpha(Menu menu, String widget){
		cWindow w = menu.GetWidget(widget);
		if (w == null) return 0.0f;
		return w.xGetAlpha();
	}
	
	public static int get_blue(Menu menu, String widget){
		cWindow w = menu.GetWidget(widget);
		if (w == null) return 0;
		return w.GetBlueColor();
	}
	
	/**
	 * Case-insensitive. "on", "true", "yes" and "1" give true; null and any other text give false.
	 * For example "YES" is true and "0" or "enabled" is false. ParseXMLFile uses it for the modal
	 * attribute.
	 */
	public static boolean get_boolean_value(String value){
		boolean bval = false;
		if (value != null)
		{
			if      (value.equalsIgnoreCase("on"))   bval = true;
			else if (value.equalsIgnoreCase("true")) bval = true;
			else if (value.equalsIgnoreCase("yes"))  bval = true;
			else if (value.equalsIgnoreCase("1"))    bval = true;
		}

        return bval;		
	}
	
	/**
	 * The widget is cast to cStaticString, and its font asset index is looked up in the raw assets
	 * to get the font name. A missing widget trips the assertion and returns "".
	 */
	public static String get_font(Menu menu, String widget){
		String font="";
        cStaticString w=null;
		w = (cStaticString)menu.GetWidget(widget);
		if (w != null)
			font = ((AssetFont)AssetManager.raw_assets.GetAsset(w.xGetAssetFont())).GetFontName();

		else
			Global.SAGE_ASSERT(false, "cSageMenu::get_font - Widget is not a cStaticString");

		return font;
	}
	public static int get_green(Menu menu, String widget){
		cWindow w = menu.GetWidget(widget);
		if (w == null) return 0;
		return w.GetGreenColor();		
	}
	/**
	 * Returns the selected item (xGetSelectedItem), while get_list_option returns the current item
	 * (xGetCurrentItem). The hover helpers read the selected pair and the plain helpers read the
	 * current pair.
	 */
	public static String get_list_hover_option(Menu menu, String widget){
		IListWidget w = (IListWidget)(menu.GetWidget(widget));
		return w.xGetSelectedItem();
	}
	
	public static long get_list_hover_value(Menu menu, String widget){
		IListWidget w = (IListWidget)(menu.GetWidget(widget));
		Global.SAGE_ASSERT(w != null, "cSageMenu::get_list_hover_value - Widget is not a List");
		return w.xGetSelected();
	}
	
	public static String get_list_option(Menu menu, String widget){
		IListWidget w = (IListWidget)(menu.GetWidget(widget));
		Global.SAGE_ASSERT(w != null, "cSageMenu::get_list_option - Widget is not a List");
		return w.xGetCurrentItem();
	}
	
	public static int get_list_option_count(Menu menu, String widget){
		IListWidget w = (IListWidget)(menu.GetWidget(widget));
		Global.SAGE_ASSERT(w != null, "cSageMenu::get_list_option_count - Widget is not a List");
		return w.xGetItemCount();
	}
	
	public static long get_list_value(Menu menu, String widget){
		IListWidget w = (IListWidget)(menu.GetWidget(widget));
		Global.SAGE_ASSERT(w != null, "cSageMenu::get_list_value - Widget is not a List");
		return w.xGetCurrent();
	}
	
	/**
	 * The four progress getters share one pattern: cast to ProgressBar, and return 0, false or 0.0
	 * when the widget is missing instead of reading it.
	 */
	public static long get_progress(Menu menu, String widget){
		long ret=0;
		ProgressBar w = (ProgressBar)(menu.GetWidget(widget));
		if (w != null)
        {
        	w = (ProgressBar)(menu.GetWidget(widget));
            Global.SAGE_ASSERT(w != null, "Widget is not a ProgressBar");
            ret = w.xGetProgress();
        }
        return ret;
	}
	
	public static boolean get_progress_flipped(Menu menu, String widget){
		boolean ret=false;
		ProgressBar w = (ProgressBar)(menu.GetWidget(widget));
		if (w != null)
        {
			w = (ProgressBar)(menu.GetWidget(widget));
            Global.SAGE_ASSERT(w != null, "Widget is not a ProgressBar");
            ret = w.xGetFlipped();
		}
		return ret;
	}
	
	public static long get_progress_max(Menu menu, String widget){
		long ret=0;
		ProgressBar w = (ProgressBar)(menu.GetWidget(widget));
        if (w != null)
        {
            w = (ProgressBar)(menu.GetWidget(widget));
            Global.SAGE_ASSERT(w != null, "Widget is not a ProgressBar");
            ret = w.xGetMax();
        }
        return ret;
	}
	
	public static float get_progress_orientation(Menu menu, String widget){
		float ret=0;
		ProgressBar w = (ProgressBar)(menu.GetWidget(widget));
        if (w != null)
        {
            w = (ProgressBar)(menu.GetWidget(widget));
            Global.SAGE_ASSERT(w != null, "Widget is not a ProgressBar");
            ret = w.xGetOrientation();
        }
        return ret;
	}
	
	public static int get_red(Menu menu, String widget){
		cWindow w = menu.GetWidget(widget);
		if (w == null) return 0;
		return w.GetRedColor();
	}
	public static String get_text(Menu menu, String widget){
		String text="";
		cWindow w = menu.GetWidget(widget);
		if (w != null)
        {
            text = w.xGetText();
        }
        return text;
	}
	
	/**
	 * Reads xGetLeft, while get_widget_x reads xGetX. Both return 0 and log when the name is not
	 * found.
	 */
	public static short get_widget_abs_x(Menu menu, String widget){
		short ret=0;
		cWindow w = menu.GetWidget(widget);
		if (w != null) ret = w.xGetLeft();
		else Global.WRITELINE("cSageMenu::get_widget_abs_x - Widget '%s' does not exist", widget);
		return ret;
	}
	
	public static short get_widget_abs_y(Menu menu, String widget){
		short ret=0;
		cWindow w = menu.GetWidget(widget);
		if (w != null) ret = w.xGetTop();
        else Global.WRITELINE("cSageMenu::get_widget_abs_y - Widget '%s' does not exist", widget);
        return ret;
	}


	public static short get_widget_h(Menu menu, String widget){
		short ret = 0;
		cWindow w = menu.GetWidget(widget);
		if (w != null)
		{
			ret = w.xGetHeight();
		}
		else
		{
			Global.WRITELINE("cSageMenu::get_widget_h - Widget '%s' does not exist", widget);
		}
		return ret;
	}
	
	/**
	 * Returns -1 instead of 0 for a missing widget, so callers can tell "not found" apart from a
	 * real id of 0.
	 */
	public static short get_widget_id(Menu menu, String widget){	
		short id = -1;

		cWindow w = menu.GetWidget(widget);
		if (w != null)
		{
			id = w.xGetId();
		}
		else
		{
			Global.WRITELINE("cSageMenu::get_widget_id - Widget '%s' does not exist", widget);
		}

		return id;
	}
	
	/**
	 * Asserts and returns 0 for a missing widget. xGetValue is read only when the widget exists.
	 */
	public static long get_widget_value(Menu menu, String widget){
		long ret = 0;

		cWindow w = menu.GetWidget(widget);

		Global.SAGE_ASSERT(w != null, "Invalid widget");
		if (w == null) return ret;

		ret = w.xGetValue();
		return ret;
	}
	
	public static short get_widget_w(Menu menu, String widget){	
		short ret = 0;
		cWindow w = menu.GetWidget(widget);

		if (w != null)
		{
			ret = w.xGetWidth();
		}
		else
		{
			Global.WRITELINE("cSageMenu::get_widget_w - Widget '%s' does not exist", widget);
		}
		return ret;	
	}
	
	public static short get_widget_x(Menu menu, String widget){	
		short ret = 0;
		cWindow w = menu.GetWidget(widget);
		if (w != null)
		{
			ret = w.xGetX();
		}
		else
		{
			Global.WRITELINE("cSageMenu::get_widget_x - Widget '%s' does not exist", widget);
		}
		return ret;

	}
	public static short get_widget_y(Menu menu, String widget){	
		short ret = 0;
		cWindow w = menu.GetWidget(widget);
		if (w != null)
		{
			ret = w.xGetY();
		}
		else
		{
			Global.WRITELINE("cSageMenu::get_widget_y - Widget '%s' does not exist", widget);
		}
		return ret;
	}	
	
	/**
	 * Logs the deprecation message on every call, then behaves exactly like deactivate_widget.
	 */
	public static void gray_widget(Menu menu, String widget){	
		Global.WRITELINE("gray_widget is deprecated. Use deactivate_widget() instead.");
		deactivate_widget(menu, widget);
	}
	
	public static void hide_widget(Menu menu, String widget){	
		cWindow w = menu.GetWidget(widget);
		if (w != null) 
		{
			w.xHide();
		}
	}

	/**
	 * Returns the widget's disabled flag for the first index xFindItem reports. When the widget is
	 * missing or the item is not found (-1), it asserts and returns false.
	 */
	public static boolean is_list_option_disabled(Menu menu, String widget, String item){
		boolean ret = false;
		IListWidget w = (IListWidget)menu.GetWidget(widget);
		if (w != null)
		{
			int idx = w.xFindItem(item);
			if (idx != -1)
			{
				return w.xIsDisabled((short)idx);
			}
		}
		Global.SAGE_ASSERT(false, "cSageMenu::is_list_option_disabled - Widget is not a List or option not found");
		return ret;
	}
	public static void reset_list(Menu menu, String widget){
		IListWidget w = (IListWidget)menu.GetWidget(widget);
		if (w != null) w.xReset();	
	}
	
	/**
	 * The only setter that also guards against a null menu or null name. Every other helper calls
	 * menu.GetWidget directly.
	 */
	public static void set_alpha(Menu menu, String widget,float alpha){
		if (menu == null || widget == null) return;
		cWindow w = menu.GetWidget(widget);
		if (w != null) w.xSetAlpha(alpha);
	}
	
	public static void set_color(Menu menu, String widget, int red, int green, int blue){
		cWindow w = menu.GetWidget(widget);
		if (w != null) w.SetColor(red, green, blue);
	}
	
	/**
	 * Turns the font name into an asset index with GenerateAssetNameIndex, then delegates to
	 * set_font_raw.
	 */
	public static void set_font(Menu menu, String widget, String font){
		long index = AssetManager.GenerateAssetNameIndex(font);
		set_font_raw(menu, widget, index);
	}

	/**
	 * Static strings are handled first. Any other widget is cast to cTextButton and given the same
	 * font index.
	 */
	public static void set_font_raw(Menu menu, String widget,long assetFont ){
		cStaticString w;
		cWindow pWidget = menu.GetWidget(widget);
		w = (pWidget instanceof cStaticString) ? (cStaticString)pWidget : null;
		if (w != null)
			w.xSetFont(assetFont);
		else
		{
			cTextButton w2 = (cTextButton)pWidget;
			if (w2 != null) w2.xSetFont(assetFont);
		}
	}	

	/**
	 * The image name is converted to an asset index. A widget that is not found trips the
	 * assertion and keeps its current image.
	 */
	public static void set_image(Menu menu, String widget, String image){
		cStaticIcon w = (cStaticIcon)menu.GetWidget(widget);
		Global.SAGE_ASSERT(w != null, String.format("set_image - Widget (%s) is not an Icon",widget));
		if (w != null)
		{
			w.xSetImage(AssetManager.GenerateAssetNameIndex(image));
		}
	}
	
	public static void set_image_flip(Menu menu, String widget, boolean flip){
		cStaticIcon w = (cStaticIcon)menu.GetWidget(widget);
		Global.SAGE_ASSERT(w != null, String.format("set_image - Widget (%s) is not an Icon",widget));
		if (w != null) w.xSetFlip(flip);
	}
	/**
	 * Sets the icon's initial image, the same setter ParseIcon uses with the description's image
	 * index.
	 */
	public static void set_init_image(Menu menu, String widget, String image){	
		cStaticIcon w = (cStaticIcon)menu.GetWidget(widget);
		if (w != null) w.xSetInitImage(AssetManager.GenerateAssetNameIndex(image));
	}
	
	/**
	 * Calls xAddItem, so the option is added to the list rather than replacing the current
	 * selection. Use set_list_value to change the current entry.
	 */
	public static void set_list_option(Menu menu, String widget, String option){
		IListWidget w = (IListWidget)menu.GetWidget(widget);
		if (w != null) w.xAddItem(option);
	}
	
	/**
	 * Missing widgets and items that xFindItem does not find (-1) are ignored without any log.
	 */
	public static void set_list_option_disabled(Menu menu, String widget, String item){
		IListWidget w = (IListWidget)menu.GetWidget(widget);
		if (w != null)
		{
			int idx = w.xFindItem(item);
			if (idx != -1)
			{
				w.xSetDisabled((short)idx, true);
			}
		}
	}
	
	public static void set_list_option_enabled(Menu menu, String widget, String item){
		IListWidget w = (IListWidget)menu.GetWidget(widget);
		if (w != null)
		{
			int idx = w.xFindItem(item);
			if (idx != -1)
			{
				w.xSetDisabled((short)idx, false);
			}
		}	
	}
	
	/**
	 * The index goes straight to xSetCurrent without a range check.
	 */
	public static void set_list_value(Menu menu, String widget, short v){
		IListWidget w = (IListWidget)menu.GetWidget(widget);
		if (w != null) w.xSetCurrent(v);
	}
	
	public static void set_listbox_hover(Menu menu, String widget, boolean fUseHover){	
		ListBox w = (ListBox)menu.GetWidget(widget);
    	Global.SAGE_ASSERT(w != null, "cSageMenu::set_listbox_hover - Widget is not a Listbox");
    	if (w != null) w.xSetHover(fUseHover);
	}
	
	public static void set_listbox_maxheight(Menu menu, String widget, short height){
        ListBox w = (ListBox)menu.GetWidget(widget);
    	Global.SAGE_ASSERT(w != null, "cSageMenu::set_list_maxheight - Widget is not a Listbox");
    	if (w != null) w.xSetMaxHeight(height);	
	}	
	
	public static void set_listbox_minheight(Menu menu, String widget, short height){
	    ListBox w = (ListBox)menu.GetWidget(widget);
    	Global.SAGE_ASSERT(w != null, "cSageMenu::set_list_minheight - Widget is not a Listbox");
    	if (w != null) w.xSetMinHeight(height);	
	}	
	
	/**
	 * Progress is narrowed to short before it is stored, so values must stay between -32768 and
	 * 32767; 40000 would become -25536. set_progress_max narrows the same way.
	 */
	public static void set_progress(Menu menu, String widget, long progress){
		ProgressBar w=null;
		w = (ProgressBar)menu.GetWidget(widget);
		if (w != null)
		{
			w = (ProgressBar)menu.GetWidget(widget);
			Global.SAGE_ASSERT(w != null, "Widget is not a ProgressBar");
			w.xSetProgress((short)progress);	
		}
	}
	
	public static void set_progress_flipped(Menu menu, String widget, boolean in){
		ProgressBar w=null;
		w = (ProgressBar)menu.GetWidget(widget);
		if (w != null)
		{
			w = (ProgressBar)menu.GetWidget(widget);
			Global.SAGE_ASSERT(w != null, "Widget is not a ProgressBar");
			w.xSetFlipped(in);	
		}		
	}
	/**
	 * A graphic name whose asset index comes out as 0 is ignored, and the bar keeps its current
	 * graphic. set_progress_graphic_fill follows the same rule.
	 */
	public static void set_progress_graphic_bar(Menu menu, String widget, String graphicName){
		ProgressBar w=null;
		w = (ProgressBar)menu.GetWidget(widget);
		if (w != null)
		{
			w = (ProgressBar)menu.GetWidget(widget);
			Global.SAGE_ASSERT(w != null, "Widget is not a ProgressBar");
			long hash = AssetManager.GenerateAssetNameIndex(graphicName);
			if (hash != 0) w.set_graphic_bar(hash);	
		}		
	}
	
	public static void set_progress_graphic_fill(Menu menu, String widget, String graphicName){
		ProgressBar w=null;
		w = (ProgressBar)menu.GetWidget(widget);
		if (w != null)
		{
			w = (ProgressBar)menu.GetWidget(widget);
			Global.SAGE_ASSERT(w != null, "Widget is not a ProgressBar");
			long hash = AssetManager.GenerateAssetNameIndex(graphicName);
			if (hash != 0) w.set_graphic_fill(hash);	
		}				
	}
	
	public static void set_progress_max(Menu menu, String widget, long max){
		ProgressBar w=null;
		w = (ProgressBar)menu.GetWidget(widget);
		if (w != null)
		{
			w = (ProgressBar)menu.GetWidget(widget);
			Global.SAGE_ASSERT(w != null, "Widget is not a ProgressBar");
			w.xSetMax((short)max);	
		}			
	}
	
	public static void set_progress_orientation(Menu menu, String widget, float in){
		ProgressBar w=null;
		w = (ProgressBar)menu.GetWidget(widget);
		if (w != null)
		{
			w = (ProgressBar)menu.GetWidget(widget);
			Global.SAGE_ASSERT(w != null, "Widget is not a ProgressBar");
			w.xSetOrientation(in);	
		}			
	}
	
	/**
	 * Passes only minimum and maximum. ParseScrollBar uses the three-argument xSetRange, which
	 * also sets the page size.
	 */
	public static void set_scrollbar_range(Menu menu, String widget, long minRange, long maxRange){
		cScrollbar w = (cScrollbar)menu.GetWidget(widget);
		if (w != null) w.xSetRange(minRange, maxRange);
	}
	
	public static void set_scrollbar_value(Menu menu, String widget, long value){
		cScrollbar w = (cScrollbar)menu.GetWidget(widget);
		if (w != null) w.xSetValue(value);
	}

	/** non-empty text is first looked up for a translation
	in the cTextSystem.
	 */
	public static void set_text(Menu menu, String widget, String text){
		// Empty text skips translation and goes straight to set_text_raw. Other text is translated
		// by cTextSystem first.
		if  (text.equalsIgnoreCase(""))
			set_text_raw(menu,widget,text);	
		else
		{
			String TranslatedText = cTextSystem.GetInstance().GetText(text);
			// When GetText hands back the very string it was given, the text is logged as
			// untranslated. Either way the returned text is applied.
			if ((TranslatedText == text) && (text != null) && (!"".equals(text)))
				Global.WRITELINE("cTextSystem: Failed to find translation for \"%s\" in set_text.", text);
			set_text_raw(menu,widget,TranslatedText);
		}
	}
	/**
	 * Shortens text only for cStaticString widgets whose font can be resolved, fitting it to the
	 * widget width at scale 1.0 with "..." as the suffix argument. Any other widget gets the text
	 * back unchanged.
	 */
	public static String set_text_elipses(Menu menu, String widget, String text){
		String returnText = text;

		cWindow w = menu.GetWidget(widget);
		if (w instanceof cStaticString)
		{
			cFont font = cTextSystem.GetFont(get_font(menu, widget), text);
			if (font != null)
			{
				float scale = 1.0f;
				returnText = font.ConstrainStringWidth(text, get_widget_w(menu, widget), scale, scale, "...");
			}
		}
		return returnText;
	}
	/**
	 * Because set_text_elipses leaves non-static-string text untouched, only single-line static
	 * strings are actually shortened. Buttons and other widgets receive the text as given.
	 */
	public static void set_text_raw(Menu menu, String widget, String text){
		cWindow w = menu.GetWidget(widget);
		if (w != null)
		{
			//a static string without FF_SINGLELINE takes the text as is, everything else is constrained with elipses.
			if ((w instanceof cStaticString) && ((((cStaticString)w).xGetFlags() & cFont.FF_SINGLELINE)==0))
			{
				w.xSetText(text);
			}
			else
				w.xSetText(set_text_elipses(menu, widget, text));
		}
	}
	
	public static void set_widget_h(Menu menu, String widget, short height)
	{	
		cWindow w = menu.GetWidget(widget);
		if (w != null)
		{
			w.xSetHeight(height);
		}else
		{
			Global.WRITELINE("cSageMenu::set_widget_h - Widget '%s' does not exist", widget);
		}

	}

	/**
	 * x and y go straight to xSetPosition; missing widgets are only logged. set_widget_size sets
	 * width before height the same way.
	 */
	public static void set_widget_position(Menu menu, String widget, short x, short y)
	{
		cWindow w = menu.GetWidget(widget);
		if (w != null)
		{
			w.xSetPosition(x,y);
		}
		else
		{
			Global.WRITELINE("cSageMenu::set_widget_position - Widget '%s' does not exist", widget);
		}	
	}

	public static void set_widget_size(Menu menu, String widget, short width, short height)
	{	
		cWindow w = menu.GetWidget(widget);
		if (w != null)
		{
			w.xSetWidth(width);
			w.xSetHeight(height);
		}
		else
		{
			Global.WRITELINE("cSageMenu::set_widget_size - Widget '%s' does not exist", widget);
		}
	}

	public static void set_widget_value(Menu menu, String widget, long value)
	{
		cWindow w = menu.GetWidget(widget);
		if (w != null) w.xSetValue(value);
	}

	public static void set_widget_w(Menu menu, String widget, short width)
	{
		cWindow w = menu.GetWidget(widget);
		if (w != null)
		{
			w.xSetWidth(width);
		}
		else
		{
			Global.WRITELINE("cSageMenu::set_widget_w - Widget '%s' does not exist", widget);
		}
	}

	public static void unfocus_editor(Menu menu, String widget)
	{
	}
	
	///Should be called every time this menu gains focus.
	public MessageStatus OnGainFocus() {
		//hide all banners.
		PuzzleQuest2.hideBanners();
		
		//then if we have a banner show it
		if(this.MENU_AD_LEVEL != 2 && this.MENU_AD_LEVEL >= PuzzleQuest2.AD_LEVEL)
		{
			// All banners are hidden first. They are shown again only when this menu's level is
			// not 2 and is at least the global AD_LEVEL. Example: a level of 3 against a global
			// level of 1 shows them; the constructors' default of 2 never does.
			PuzzleQuest2.showBanners(this.AD_CENTER, this.AD_ALIGN, this.AD_HIDE_DELAY);
		}
		
		// Moves the gamepad cursor only when a gamepad is in use and this menu can be selected. In
		// every case the method returns NOT_HANDLED.
		if (SageInterface.IsGamepadActive() && this.xIsSelectable())
		{
			cWindow pWid = SageInterface.xGetCurrentGamepadWindow();
			cWindow pWalk;
			// Climbs from the current gamepad widget through its parents. Reaching this menu means
			// the cursor is already inside it, and it is left in place.
			for (pWalk = pWid; pWalk != null && pWalk != this; pWalk = pWalk.xGetParent());

			boolean fFoundARelative = (pWalk != null);

			if (fFoundARelative)
				return MessageStatus.MESSAGE_NOT_HANDLED;

			cWindow pSet = null;
			// Target order: the remembered widget if it is still active and selectable, then an
			// active entry widget, then the widget the inactive entry widget links to in the
			// downward direction. With neither, pSet stays null and the cursor is cleared.
			if (m_pRememberPreviousWidget != null && m_pRememberPreviousWidget.xIsActive() && m_pRememberPreviousWidget.xIsSelectable())
				pSet = m_pRememberPreviousWidget;
			else if (m_pEntryWidget!= null && m_pEntryWidget.xIsActive())
				pSet = m_pEntryWidget;
			else if(m_pEntryWidget!=null && !m_pEntryWidget.xIsActive())
				pSet = m_pEntryWidget.xGetEffectiveGamepadLink(cWindow.NavigationDirection.DOWN_DIRECTION.ordinal(), true);

			SageInterface.xSetCurrentGamepadWindow(pSet);
		}

		return MessageStatus.MESSAGE_NOT_HANDLED;
	}
	
	///Should be called every time this menu loses focus.
	public MessageStatus OnLoseFocus() {
		
		//remember the focused widget if it belongs to this menu.
		if (SageInterface.IsGamepadActive())
		{

			boolean fStoreFocus = false;
			// Only runs with an active gamepad and a current gamepad window. The walk starts at
			// that window's parent, so the widget is remembered only when this menu is one of its
			// ancestors.
			if (SageInterface.xGetCurrentGamepadWindow() != null)
			{
				cWindow pWalk;
				for (pWalk = SageInterface.xGetCurrentGamepadWindow().xGetParent(); pWalk != null; pWalk = pWalk.xGetParent())
				{
					if (pWalk == this)
					{
						fStoreFocus = true;
						break;
					}
				}
			}

			if (fStoreFocus)
			{
				m_pRememberPreviousWidget = SageInterface.xGetCurrentGamepadWindow();
			}
		}

		// Popups are closed on every focus loss, with or without a gamepad, so moving another menu
		// to the front also closes this menu's popups.
		CloseChildMenus();

		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	public boolean AcceptDrawEvent()
	{
		return m_fOnDraw;
	}

	public boolean AcceptTimerEvent()
	{
		return m_fOnTimer;
	}

	/// add an animation, return it
	public GUIAnimation AddAnimation(GUIAnimationDescription description)
	{
		// The new animation is built and initialized before the duplicate check because its name
		// comes from the description.
		GUIAnimation animation = new GUIAnimation();
		
		animation.Initialize(description);
		
		
		// if we already have an animation, modify it
		GUIAnimation pSpecifiedAnimation = GetAnimation(animation.GetName());
		// Names match without regard to case. When one already exists, the existing animation is
		// reattached and returned, and the new one is dropped, so re-adding a description does not
		// replace the old settings.
		if (pSpecifiedAnimation!=null)
		{
			//keeping the existing animation
			animation = pSpecifiedAnimation;
			animation.AttachToMenu(this);
			return animation;
		}

		animation.AttachToMenu(this);

		// if we find a free one, reuse it
		for (int i = 0; i < m_animations.size(); i++)
		{
			// Reuses the first null slot so indices from GetAnimationFromIndex stay compact;
			// append only when no slot is free.
			if (m_animations.get(i) == null)
			{
				m_animations.set(i, animation);
				return animation;
			}
		}

		// ok, add it to the list
		m_animations.add(animation);
		return animation;
	}
	
	/**
	 * Adds references on every descendant widget, not on the menu itself. Open calls it after
	 * OnOpen succeeds, and Close undoes it with RemoveAssetReferences.
	 */
	@Override
	public void AddAssetReferences() { for_each_child(this, window_func.AddAssetReferences); }

	/// add as a child menu. that way we can ensure they all go away, too.
	public void AddChildMenu(Menu pMenu)
	{
		// A popup added while a close animation is running is not tracked, so CloseChildMenus will
		// not close it.
		if (!IsClosing())
			m_pChildMenuList.add(pMenu);
	}

	/// Add a reference to the conversation backdrop asset
	protected void AddConversationBackground()
	{
		// Creates a sprite asset entry for the backdrop when none exists, then adds one reference.
		// Each call should be paired with RemoveConversationBackground, which removes a reference
		// only when the entry exists.
		long nAssetId = AssetManager.GenerateAssetNameIndex("img_backdrop_conversation");

		// Get the background image
		Asset pAsset = AssetManager.raw_assets.GetAsset(nAssetId);

		// If the asset doesn't exist, add it
		if (pAsset == null)
			pAsset = AssetManager.raw_assets.AddAsset(nAssetId, AssetType.ASSET_SPRITE);

		// Add a reference
		pAsset.AddReference();

	}

	/// delete all the widgets.
	public void CleanupWidgets()
	{
		// Removes all child widgets and clears the entry and remembered widgets so neither points
		// at a removed widget. Clearing m_fInitialized makes the next Open parse again.
		xRemoveAll();
		m_fInitialized = false;
		m_pRememberPreviousWidget = null;
		m_pEntryWidget = null;
	}

	/// deletes all the animations
	public void ClearAnimations()
	{
		// Running animations are cancelled before the list is emptied, so none keeps updating
		// after its entry is gone.
		if (IsActiveAnimation())
			StopAnimations();
		m_animations.clear();
	}

	public void ClearWindowLinks()
	{
		// Only direct children are visited. A child that holds key capture or the gamepad cursor
		// has it cleared after it is closed.
		cWindow pWidget = xGetChild(); 
		cWindow pNext = null;
		while (pWidget != null)
		{
			// The next sibling is saved before xClose, so the walk can continue even if closing
			// unlinks the child.
			pNext = pWidget.xGetNext();
			pWidget.xClose();
			if (pWidget == SageInterface.xGetKeyCapture())
				SageInterface.xClearKeyCapture();
			if (pWidget == SageInterface.xGetCurrentGamepadWindow())
				SageInterface.xClearCurrentGamepadWindow();
			pWidget = pNext;
		}
	}

	/// tell the desktop to close me.
	public short Close()
	{
		// Always returns 0. A menu that was never opened or initialized is left as is, apart from
		// having its animations stopped.
		if (IsActiveAnimation())
			StopAnimations();
		if (!m_fOpen || !m_fInitialized)
		{
			// it wasn't opened/initialized, nothing to close
			return 0;
		}
		// First call with a "close" animation: start it, mark the menu closing and inactive, and
		// return. When the animation reports back, OnAnimationEvent calls Close again with
		// m_fClosing set, and that call does the teardown below.
		if (!m_fClosing && GetAnimation("close") != null)
		{
			//asynchronous close animation
			StartAnimation("close");
			m_fClosing = true;
			m_fActive = false;
			return 0;
		}
		else
			m_fOpen = false;

		// Focus is dropped before the desktop changes, so the gamepad widget is remembered and
		// child popups are closed while this menu is still registered.
		OnLoseFocus();
		SageInterface.xClearMouseCapture();
		SageInterface.xClearKeyCapture();

		// The current menu before and after RemoveMenu is compared at the end, so focus is handed
		// on only when removing this menu really changed the current menu.
		Menu pPrevMenu = cDesktop.GetCurrentMenu();
		ClearWindowLinks();
		cDesktop.RemoveMenu(this);

		Menu pCurMenu = cDesktop.GetCurrentMenu();
		if (SageInterface.xGetCurrentGamepadWindow() != null
				&& SageInterface.xGetCurrentGamepadWindow().GetMenu() == this)
		{
			SageInterface.xSetCurrentGamepadWindow(null);
		}
		// References are released after the widgets are unlinked and before OnClose, matching the
		// AddAssetReferences call in Open.
		this.RemoveAssetReferences();

		OnClose();		
		
		
		// The new current menu gains focus only if it differs from the one before and is still
		// current after OnClose. An OnClose that opened another menu therefore keeps its own focus
		// change.
		if (pCurMenu != null && pPrevMenu != pCurMenu && pCurMenu == cDesktop.GetCurrentMenu())
			pCurMenu.OnGainFocus();

		return 0;	
	}

	///Call this method to close any associated child menus.
	public void CloseChildMenus()
	{
		// Pops from the end, so the newest popup closes first. Each entry is removed before Close
		// runs, so a Close that reaches RemoveChildMenu finds it already gone.
		while (m_pChildMenuList.size() != 0)
		{
			Menu pMenu = m_pChildMenuList.get(m_pChildMenuList.size() - 1);
			m_pChildMenuList.remove(m_pChildMenuList.size() - 1);
			pMenu.Close();
		}
	}

	/// return the active animation, null otherwise
	public GUIAnimation GetActiveAnimation()
	{
		// Returns the first non-null animation whose IsActive is true, in list order.
		// IsActiveAnimation is built on it.
		int i; 
		for (i = 0; i < m_animations.size(); i++)
		{
			if (m_animations.get(i)!=null && m_animations.get(i).IsActive()) return m_animations.get(i);
		}
		return null;
	} 

	/// return an animation
	public GUIAnimation GetAnimation(String name)
	{
		// Case-insensitive and first match. The close and open names used by Close, Open and
		// Reinitialize are found this way.
		for (int i = 0; i < m_animations.size(); i++)
		{
           if(m_animations.get(i)!=null
        		   && m_animations.get(i).GetName().equalsIgnoreCase(name))
            return m_animations.get(i);
		}
		return null;
	}

	/// Returns the animation at the given index.
	///atOffset The index from which to retrieve an animation object.
	public GUIAnimation GetAnimationFromIndex(int atOffset)
	{
		// No bounds check: an index outside 0 to GetNumAnimations()-1 makes ArrayList.get throw,
		// and a reused slot may hold null.
		return m_animations.get(atOffset);
	}
	/// @return number of animations
	public int GetNumAnimations() { return m_animations.size(); }

	/// @return the current entry widget
	public cWindow GetEntryWidget()
	{
		return m_pEntryWidget;
	}

	/// return member variable
	public short GetHeight() { return m_nHeight; }

	/// return m_name.
	public String GetName() { return m_name; }

	/// Get the cWidget for a given name 
	public cWindow GetWidget(String sWidgetName)
	{
		// Every lookup of a missing name is logged with this menu's name, including lookups made
		// by the static helpers.
		cWindow pWindow = FindWidgetFromName(sWidgetName);

		if (pWindow == null)
		{
			Global.WRITELINE(String.format("cSageMenu::GetWidget() - '%s' is looking for nonexistent widget '%s'",
					this.m_name, sWidgetName));
		}

		return pWindow;
	}
	/// return member variable
	public short GetWidth() { return m_nWidth; }

	/// return member variable
	public short GetX() { return xGetLeft(); }

	/// return member variable
	public short GetY() { return xGetTop(); }

	/// Initialize data members. do no parsing
	public void Initialize(String sXMLFile)
	{
		// Allowed while open, but it only logs and resets m_fInitialized. The widgets on screen
		// stay until the next parse.
		if (IsOpen())
			Global.WRITELINE("Initialize called while menu is OPEN!! (%s)",sXMLFile);
		m_sXMLFile = sXMLFile;
		m_fInitialized = false;
	}

	/// return true if there is a running animation.
	public boolean IsActiveAnimation()
	{
		return (GetActiveAnimation() != null);
	}

	/// return m_fClosing.
	public boolean IsClosing() { return m_fClosing; }

	/// return member variable. dont reload xml file if we have already parsed it.
	public boolean IsInitialized() { return m_fInitialized; } 

	/// return true  if this menu is modal.
	///Modal means that any and all menus below it on the desktop will not receive messages.
	public boolean IsModal() { return m_fModal; }

	/// returns member variable m_fOpen
	public boolean IsOpen() { return m_fOpen; }

	/// Move the menu. pass in absolute screen coordinates.
	/// negative coordinates use the stored position instead.
	public short Move(short newX, short newY)
	{
		// A negative coordinate falls back to the stored m_nX or m_nY from the description.
		// Example: Move(-1, 50) keeps the stored x and moves to y 50.
		xSetPosition(newX < 0 ? m_nX : newX, newY < 0 ? m_nY : newY);
		return 0;
	};

	/// Sets this menu at the back of the desktop.
	public void MoveToBack()
	{
		//remove ourselves from the focus list
		Menu pCleanup = cDesktop.GetCurrentMenu();
		// Focus is dropped only when this menu was current. The menu the desktop then reports as
		// focus window gains focus only in that same case.
		if (pCleanup == this)
			OnLoseFocus();

		cDesktop.MoveMenuToBack(this);

		Menu pFocus = cDesktop.GetCurrentFocusWindow();
		if (pFocus != null && pCleanup == this)
			pFocus.OnGainFocus();
	}

	/// Sets this menu at the front of the desktop.
	public void MoveToFront()
	{
		// The current menu loses focus before this menu moves forward. This menu gains focus
		// unless it already was current, so repeated calls do not rerun OnGainFocus.
		Menu pLoser = cDesktop.GetCurrentMenu();
		cDesktop.GetCurrentFocusWindow();
		if (pLoser!=null && pLoser != this)
			pLoser.OnLoseFocus();
		cDesktop.MoveMenuToFront(this);
		if (pLoser != this)
			OnGainFocus();
	}

	/// Do we need to rebuild the UI widgets.
	protected boolean NeedsReinitializing()
	{
		// Always true, so callers that check it always rebuild.
		return true;
	} 

	/** Animation event handlers, called from OnAnimationEvent. */
	public void OnAnimOpen(short frameNumber) {  }
	public void OnAnimFight(short frameNumber){  }
	public void OnAnimFlee(short frameNumber){  }
	public void OnAnimFadeout(short frameNumber){  }
	public void OnAnimSwitchmonster_out(short frameNumber){  }
	public void OnAnimSwitchmonster_in(short frameNumber){  }
	public void OnAnimQuesttext_fadeout(short frameNumber){  }
	public void OnAnimQuesttext_fadein(short frameNumber){  }

	/// @return The message status for an animation event.
	public MessageStatus OnAnimationEvent(String sAnimationName, short frame)
	{
		// Input is turned back on once no animation is still running, undoing the lock
		// StartAnimation sets for "open" and "close".
		if (!IsActiveAnimation())
			xSetAcceptsInput(true) ;

		switch (GetAnimHandlerName(sAnimationName))
		{
		case open :	OnAnimOpen(frame); break;
		// A close animation ending while m_fClosing is set triggers the second Close call, which
		// does the actual teardown.
		case close : 
			// After a close animation, we can close this dialog.
			if (m_fClosing) Close(); 
			break; 
		case fight : OnAnimFight(frame); break;  
		case flee : OnAnimFlee(frame); break; 
		case fadeout : OnAnimFadeout(frame); break;
		case switchmonster_out  : OnAnimSwitchmonster_out(frame); break;
		case switchmonster_in  : OnAnimSwitchmonster_in(frame); break;
		case questtext_fadeout : OnAnimQuesttext_fadeout(frame); break;
		case questtext_fadein  : OnAnimQuesttext_fadein(frame); break;
		default: break;
		}

		// Always reports the event as handled, whatever the animation name.
		return MessageStatus.MESSAGE_HANDLED;
	};

	/** 
	 * called when a button is pressed. 
	 */
	public MessageStatus OnButton(long message, short x, short y) { return MessageStatus.MESSAGE_NOT_HANDLED; };	

	/**     a button has been hovered over
	 */
	public MessageStatus OnButtonHelp(long message, short x, short y, long time) { return MessageStatus.MESSAGE_NOT_HANDLED; };	

	/// called for a button availability event.
	public MessageStatus OnButtonAvailable(long message, short x, short y, boolean fIsInEditMode) { 
		return MessageStatus.MESSAGE_NOT_HANDLED; };	
  
	/// called when the menu has been closed.
	public MessageStatus OnClose() {
		
		//if this is the main menu for hc-msisdn then 
		//we will need to hide the debug text as it is no longer needed
		if(PQ2_OTP.USE_HC_MSISDN && this.getClass().getSimpleName().equalsIgnoreCase("MainMenu"))
		{
			// Runs only when PQ2_OTP.USE_HC_MSISDN is set and the runtime class's simple name
			// equals "MainMenu", case-insensitively, so subclasses with other names skip it.
			PuzzleQuest2.hideTextDebug();
		}
		
		return MessageStatus.MESSAGE_HANDLED;
	}


	/// @return NotHandled because we might have regular drawing to do.
	public MessageStatus OnDraw(long currrentTime)
	{

		// Animations are advanced with a fresh reading from PQ2.xGetSystemTime. Only non-null,
		// active entries get Update.
		long currentTime = PQ2.xGetSystemTime();

		for (int i = 0; i < (m_animations.size()); i++)
		{
			if (m_animations.get(i) != null && m_animations.get(i).IsActive())
			{
				m_animations.get(i).Update(currentTime);
			}
		}

		return MessageStatus.MESSAGE_NOT_HANDLED;	
	};	
	
	/** called for a droplist event. */
	public MessageStatus OnDroplist(long message, short index) { 
		return MessageStatus.MESSAGE_NOT_HANDLED; };

	/// called for a string event.
	public MessageStatus OnEditor(long message, String text) { return MessageStatus.MESSAGE_NOT_HANDLED; };

	/// called for a gamepad button event.
	public MessageStatus OnGamepadButton(int button, int state, int type) { return MessageStatus.MESSAGE_NOT_HANDLED; };

	/// called for a gamepad dpad event.
	public MessageStatus OnGamepadDPad(int direction, int pressure, int deviceNum, int changedMask) { return MessageStatus.MESSAGE_NOT_HANDLED; };

	/// called for a gamepad joystick event.
	public MessageStatus OnGamepadJoystick(int xPosition, int yPosition, int deviceNum, int sequence) { return MessageStatus.MESSAGE_NOT_HANDLED; };

	/// called for a gamepad motion event.
	public MessageStatus OnGamepadMotion(int deltaX, int deltaY, int timeStamp) { return MessageStatus.MESSAGE_NOT_HANDLED; };

	/// called for a gamepad slider event.
	public MessageStatus OnGamepadSlider(int value, int slider, int deviceNum) { return MessageStatus.MESSAGE_NOT_HANDLED; };
	/// called for a key event.
	public MessageStatus OnKey(long message) {
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	/// Fires when user selects new item in list.
	public MessageStatus OnListbox(long message, short index) { return MessageStatus.MESSAGE_NOT_HANDLED; };

	/// called when a listbox item is double clicked.
	public MessageStatus OnListboxDoubleClick(long message, short index) { return MessageStatus.MESSAGE_NOT_HANDLED; };

	/// a listbox item has been hovered over
	public MessageStatus OnListboxHover(long message, short index) { return MessageStatus.MESSAGE_NOT_HANDLED; };

	/// called for a center mouse button event.
	public MessageStatus OnMouseCenterButton(long button, short x, short y, boolean pressed) { return MessageStatus.MESSAGE_NOT_HANDLED; };

	/// called for a mouse double click.
	public MessageStatus OnMouseDoubleClick(long button, short x, short y) { return MessageStatus.MESSAGE_NOT_HANDLED;  };

	/// called when the mouse enters a pad.
	public MessageStatus OnMouseEnter(long button, short x, short y) { return MessageStatus.MESSAGE_NOT_HANDLED;  };

	/// called when the mouse leaves a pad.
	public MessageStatus OnMouseLeave(long button, short x, short y) {	return MessageStatus.MESSAGE_NOT_HANDLED;  };

	/// called for a left mouse button event.
	public MessageStatus OnMouseLeftButton(long button, short x, short y, boolean pressed) { return MessageStatus.MESSAGE_NOT_HANDLED; };

	/// called for a mouse move or drag.
	public MessageStatus OnMouseMove(long button, short x, short y, boolean hover) { return MessageStatus.MESSAGE_NOT_HANDLED;  };

	/// called for a right mouse button event.
	public MessageStatus OnMouseRightButton(long button, short x, short y, boolean pressed) { return MessageStatus.MESSAGE_NOT_HANDLED; };

	/// called for a mouse wheel event.
	public MessageStatus OnMouseWheel(long button, boolean up) { return MessageStatus.MESSAGE_NOT_HANDLED;  };

	/// called when the menu opens. NotHandled aborts the open.
	public MessageStatus OnOpen() { return MessageStatus.MESSAGE_HANDLED;  };

	/// This method could refresh any editable values.
	public void OnRefresh() {  };

	/// user drug scrollthumb
	public MessageStatus OnScrollbar(long message, short nPos) { return MessageStatus.MESSAGE_NOT_HANDLED; };

	/// called for a timer event.
	public MessageStatus OnTimer(long currentClock) {	return MessageStatus.MESSAGE_NOT_HANDLED;  };

	/// open at the stored position
	public short Open()
	{
		// -1 asks Open to use the stored position. Open(Point) and Open(Vector2) narrow their
		// coordinates to short.
		return Open((short)-1,(short)-1);
	}

	/// open at point
	public short Open(Point pt){
		return Open((short) pt.x,(short) pt.y);	
	}

	/// open at point
	public short Open(Vector2 pt){
		return Open((short) (pt.x),(short) (pt.y));	
	}

	/// open at point
	public short Open(short x, short y)
	{
		// Result: 0 when the menu opened or was already open. -1 when parsing failed, the menu did
		// not end up at the desktop front, or OnOpen returned NOT_HANDLED.
		int ret = -1;
		if (IsInitialized() == false) 
			Parse();

		// Checked again after Parse because Parse always returns 0; only m_fInitialized shows
		// whether ParseXMLFile succeeded.
		if (IsInitialized() == false)
		{
			Global.WRITELINE(String.format("Couldnt Init Menu from xml file (%s)",(m_sXMLFile)));
		}
		else
		{
			// Stop any existing animations, why not.
			if (IsActiveAnimation())
				StopAnimations();

			// dont open a dialog more than once. ;)
			if (m_fOpen)
			{
				// already open
				Global.WRITELINE("Menu %s already open. ignoring open request. (check caller. may be bug prone)\n", m_name);
				// A second Open on an open menu is ignored but still reported as 0, so callers
				// cannot tell it apart from a fresh open.
				ret = 0;
			}
			// if we havent initialized successfully, nothing to open
			else if (IsInitialized() == false)
			{
				ret = 0;
			}

			if (ret == -1)
			{
				// Only -1 is replaced by the stored coordinate. OpenWindow centers if the stored
				// value is also -1.
				short nOpenX = x == -1 ? m_nX : x;
				short nOpenY = y == -1 ? m_nY : y;

				// The previous current menu loses focus before this one is added, so it can
				// remember its gamepad widget and close its popups.
				Menu pLoser = cDesktop.GetCurrentMenu();

				if (pLoser != null && pLoser != this)
					pLoser.OnLoseFocus();

				// Clearing m_fClosing here lets AddChildMenu track popups again and lets the next
				// Close run its animation.
				m_fClosing = false;

				// open the window
				OpenWindow(nOpenX, nOpenY);

				// OpenWindow adds the menu to the desktop, but the rest of opening runs only if
				// the desktop now reports this menu as current.
				Menu pTopMenu = cDesktop.GetCurrentMenu();
				if (pTopMenu != this)
				{
					Global.WRITELINE("This menu not at front of desktop");
				}
				else
				{
					m_fAcceptsInput = true;

					// With m_OpenAlwaysUsesGpEntry, an active entry widget takes the cursor before
					// OnOpen. OnGainFocus later keeps it there because it is already inside this
					// menu.
					if (SageInterface.IsGamepadActive() && this.m_OpenAlwaysUsesGpEntry)
					{
						if (m_pEntryWidget!=null && m_pEntryWidget.xIsActive())
							SageInterface.xSetCurrentGamepadWindow(m_pEntryWidget);
					}

					// OnOpen can veto the open by returning NOT_HANDLED. Asset references, modal
					// cleanup, refresh, focus and the open animation are then skipped and the
					// result stays -1.
					if (OnOpen() != MessageStatus.MESSAGE_NOT_HANDLED)
					{
						this.AddAssetReferences();

						// Modal menus clear highlights on the menus that GetNextMenu reaches after
						// them and take captures away from widgets of other menus.
						if (IsModal())
						{
							//for every window underneath me, clear their highlight.
							UnhighlightEverythingBehindMenu(this);
							//verify that no one below us still has mouse or key capture
							ClearCaptureWidgetsIfNotOnMenu(this);
						}

					
						OnRefresh();
						
						// Update for the selected widgets;
						OnGainFocus();

						// Starting "open" locks input until OnAnimationEvent finds no animation
						// active. A menu without an "open" animation keeps accepting input.
						StartAnimation("open");

						ret = 0;
					}
				}
			}
		}

		return (short) ret;
	}

	/** Open the window at absolute screen coordinates
	 * and add it to the desktop.
	 * default coords (-1,-1) will be centered on screen.
	 * @param x0
	 * @param y0
	 */
	public void OpenWindow(short x0, short y0)
	{
		// Already open menus are not moved or added again.
		if (m_fOpen)
			return;

		// -1 centers on (400, 240) using half the size. Example: width 300 and height 200 give x =
		// 400 - 150 = 250 and y = 240 - 100 = 140.
		short nOpenX = x0 == -1 ? (short)(400 - (m_nWidth >> 1)) : x0;
		short nOpenY = y0 == -1 ? (short)(240 - (m_nHeight >> 1)) : y0;
		
		xSetPosition(nOpenX,nOpenY);
		
		// Sets up the event callback before the menu joins the desktop, so m_pfnEvent is ready for
		// the first dispatched message.
		xSetEventFunction();

		m_fOpen = true;
		cDesktop.AddMenu(this);
	}

	/// @return zero upon successful parsing of xml file.
	public short Parse()
	{
		// Refuses to parse an open menu and returns 0 either way. Success shows in IsInitialized,
		// not in the return value.
		short ret = 0;
		if (IsOpen())
		{
			Global.WRITELINE("WARNING:: Can not parse an open menu");
		}
		else 
		{
			ret = ParseMenu();
		}

		return ret;
	}

	protected void ParseButton(cButtonDescription pWidget,cButton pButton)
	{
		// Common fields come first through ParseWidget, then key, flip, graphics and audio.
		ParseWidget(pWidget, pButton);

		// send the key
		pButton.xSetKey(pWidget.m_iKey);

		// Set the flip flags
		pButton.xSetFlip(pWidget.m_flip);

		// Set the graphics
		
		if (pWidget.m_pGraphic != null && ("".equals(pWidget.m_pGraphic) == false))
		{
			// The graphic name is a menu asset entry that holds four image names. Each is turned
			// into an asset index in the order active, highlight, pressed, grayed.
			MenuAssetButton mab;
			mab = (MenuAssetButton)SageMenuAssetList.GetAsset(pWidget.m_pGraphic);
			if(mab!=null)
			{
			    pButton.xSetGraphics(AssetManager.GenerateAssetNameIndex(mab.m_active),
                    AssetManager.GenerateAssetNameIndex(mab.m_highlight),
                    AssetManager.GenerateAssetNameIndex(mab.m_pressed),
                    AssetManager.GenerateAssetNameIndex(mab.m_grayed));
			}
			else
				Global.WRITELINE("ERROR: SageMenu.ParseButton graphic (%s) defined in xml does not exist.", pWidget.m_pGraphic);
		}

		// And audio
		if (pWidget.m_pAudio != null && ("".equals(pWidget.m_pAudio) == false))
		{
			// Sound entries give pressed, released, mouse-enter and mouse-leave indices. Unlike
			// graphics, a missing sound entry is skipped without a log.
			MenuAssetSound mas;
			mas = (MenuAssetSound)SageMenuAssetList.GetAsset(pWidget.m_pAudio);
			if (mas != null)
			{
			    pButton.xSetAudio(AssetManager.GenerateAssetNameIndex(mas.m_pressed),
                    AssetManager.GenerateAssetNameIndex(mas.m_released),
                    AssetManager.GenerateAssetNameIndex(mas.m_mouseenter),
                    AssetManager.GenerateAssetNameIndex(mas.m_mouseleave));
			}
		}
	}

	protected void ParseCheckbox(cCheckBoxDescription pWidget, cCheckBox pButton)
	{
		// ParseTextButton runs ParseButton, which applies m_pGraphic first. A non-empty
		// m_pGraphicOff below then replaces those four images.
		ParseTextButton(pWidget, pButton);

		pButton.xSetButtonWidth((short)pWidget.m_nButtonWidth);

		// Set the graphics
		String pGraphic = pWidget.m_pGraphicOff;
		MenuAssetButton mab;
		if (pGraphic != null && ("".equals(pGraphic) == false))
		{
			mab = (MenuAssetButton)SageMenuAssetList.GetAsset(pGraphic);
			if (mab != null)
			{
			    pButton.xSetGraphics(AssetManager.GenerateAssetNameIndex(mab.m_active),
                    AssetManager.GenerateAssetNameIndex(mab.m_highlight),
                    AssetManager.GenerateAssetNameIndex(mab.m_pressed),
                    AssetManager.GenerateAssetNameIndex(mab.m_grayed));
			}
		}

		// The "on" images use separate setters, so the checked state has its own active,
		// highlight, pressed and grayed images beside the ones set above.
		pGraphic = pWidget.m_pGraphicActiveOn;
		if (pGraphic != null && ("".equals(pGraphic) == false))
		{
			mab = (MenuAssetButton)SageMenuAssetList.GetAsset(pGraphic);
			if (mab != null)
			{
				long active = AssetManager.GenerateAssetNameIndex(mab.m_active);
				long highlight = AssetManager.GenerateAssetNameIndex(mab.m_highlight);
				long pressed = AssetManager.GenerateAssetNameIndex(mab.m_pressed);
				long grayed = AssetManager.GenerateAssetNameIndex(mab.m_grayed);
				pButton.xSetGraphicActiveOn(active);
				pButton.xSetGraphicHighlightOn(highlight);
				pButton.xSetGraphicPressedOn(pressed);
				pButton.xSetGraphicGrayedOn(grayed);
			}
		}
	}

	protected void ParseHScrollBar(cScrollbarDescription pWidget, cHorizontalScrollbar pDst)
	{
		ParseScrollBar(pWidget, pDst);
	}

	protected void ParseIcon(cStaticIconDescription pWidget,cStaticIcon pIcon)
	{
		ParseWidget(pWidget, pIcon);

		// The image index is applied even when no asset exists for it; the missing asset only
		// produces the warning below.
		pIcon.xSetInitImage(pWidget.m_pImage);

		// warn if the image asset is missing
		Asset pAsset = AssetManager.raw_assets.GetAsset(pWidget.m_pImage);
		if (pAsset == null)
		{
			Global.WRITELINE(
					"WARNING: Widgets.Menu.ParseIcon: Unable to locate graphics asset reference for id="
					+pWidget.m_Id
					+" widget="+m_name
					+ " xmlfile="+m_sXMLFile
					+ " asset_id="+m_Id
			);
		}

		// Set the icon properties
		pIcon.xSetFlip(pWidget.m_flip);
		pIcon.xSetRotation(pWidget.m_rot);
	}

	protected void ParseListBox(ListBoxDescription pWidget, ListBox pListBox)
	{
		ParseWidget(pWidget, pListBox);

		// Regular, highlighted and disabled fonts come from the description, followed by edge
		// offsets and line height.
		pListBox.xSetFont(pWidget.m_pFont,pWidget.m_pFontHi,pWidget.m_pFontDis);

		pListBox.xSetEdges(pWidget.m_nTopEdge, pWidget.m_nLeftEdge);
		pListBox.xSetLineHeight(pWidget.m_nLineHeight);

      // set min and max height
      if(pWidget.m_MinHeight >= 0 
        && pWidget.m_MaxHeight > pWidget.m_MinHeight)
      {
         // Both limits apply only when the minimum is at least 0 and the maximum is larger.
         // Example: 40 and 200 are applied, while 0 and 0 or 100 and 50 leave the list box
         // defaults.
         pListBox.xSetMaxHeight(pWidget.m_MaxHeight);
         pListBox.xSetMinHeight(pWidget.m_MinHeight);
      }

		// Set the graphics
		String pGraphic = pWidget.m_pListGraphic;
		if (pGraphic != null && ("".equals(pGraphic) == false))
		{
			// Four image names in the order top, bottom, center, highlighted center, each turned
			// into an asset index.
			MenuAssetList mab = (MenuAssetList)SageMenuAssetList.GetAsset(pGraphic);
			if (mab != null)
				pListBox.xSetListGraphic(
						AssetManager.GenerateAssetNameIndex(mab.m_top),
						AssetManager.GenerateAssetNameIndex(mab.m_bottom),
						AssetManager.GenerateAssetNameIndex(mab.m_center),
						AssetManager.GenerateAssetNameIndex(mab.m_centerHi)
						);
		}

		String pScrollbar = pWidget.m_pScrollbar;
		if (pScrollbar != null && ("".equals(pScrollbar) == false))
		{
			// The lookup runs before this list box joins the menu, and widgets described later in
			// the file are not added yet. When the scrollbar is found, both widgets are linked to
			// each other.
			cScrollbar pScroller = (cScrollbar)GetWidget(pScrollbar);
			if (pScroller != null)
			{
				pListBox.xSetScrollbar( pScroller );
				pScroller.xSetListbox(pListBox);
			}
		}
	}

	/// @return always 0.
	protected short ParseMenu()
	{
		// Animations and widgets are cleared first, so re-parsing does not stack duplicate widgets
		// or reuse old animations.
		ClearAnimations();

		CleanupWidgets();

		// The menu name comes from the root of the file name, and ParseXMLFile uses it as the
		// resource key.
		m_name = FileSystem.xGetRootFromFileName(m_sXMLFile);

		short result = this.ParseXMLFile();
		if (result != 0)
		{
			Global.WRITELINE("Unable to ParseXMLFile %s", m_sXMLFile);

		}
		else
		{
			// With m_fUseEntryWidget set and no widget picked by name (empty name, or a name not
			// found), the entry falls back to GetBestGamepadEntryWidget(10000).
			m_fInitialized = true;

			// get entry widget to gamepad cursor
			// It's possible to make a menu without any widgets... albeit not real useful.
			if (m_pEntryWidget == null && m_fUseEntryWidget)
				m_pEntryWidget = GetBestGamepadEntryWidget(10000);
		}

		return 0;
	}

	protected void ParsePad(cWindowDescription pWidget, cPad pDst)
	{
		ParseWidget(pWidget, pDst);
	}

	protected void ParseProgressBar(ProgressBarDescription pWidget,ProgressBar prog)
	{
		ParseWidget(pWidget, prog);

		prog.xSetOrientation(pWidget.rotation);
		prog.xSetGraphics(pWidget.graphicBar, pWidget.graphicFill);
		prog.xSetFlipped(pWidget.isFlipped);
		prog.xSetMax(pWidget.progressMax);
	}

	protected void ParseScrollBar(cScrollbarDescription pWidget, cScrollbar pScrollbar)
	{
		ParseWidget(pWidget, pScrollbar);

		// Minimum, maximum and page size come from the description, followed by button size and
		// which key groups the scrollbar answers.
		pScrollbar.xSetRange(pWidget.m_dwMin, pWidget.m_dwMax, pWidget.m_dwPage);
		pScrollbar.xSetButtonSize(pWidget.m_nButtonSize);
		pScrollbar.xSetKeys(pWidget.m_fArrowKeys, pWidget.m_fPageKeys, pWidget.m_fHomeEndKeys);

		String pGraphicTag = pWidget.m_pGraphicTag;
		MenuAssetScroll mas;
		if (pGraphicTag != null && ("".equals(pGraphicTag) == false))
		{
			mas = (MenuAssetScroll)SageMenuAssetList.GetAsset(pGraphicTag);
			if (mas != null)
			{
				long bg = AssetManager.GenerateAssetNameIndex(mas.m_background);
				long th = AssetManager.GenerateAssetNameIndex(mas.m_thumb);
				long ia = AssetManager.GenerateAssetNameIndex(mas.m_incActive);
				long ip = AssetManager.GenerateAssetNameIndex(mas.m_incPressed);
				long ig = AssetManager.GenerateAssetNameIndex(mas.m_incGrayed);

				// Image indices in the order background, thumb, decrement active, pressed and
				// grayed, then increment active, pressed and grayed.
				pScrollbar.xSetGraphic(bg,th,AssetManager.GenerateAssetNameIndex(mas.m_decActive), 
						AssetManager.GenerateAssetNameIndex(mas.m_decPressed),
						AssetManager.GenerateAssetNameIndex(mas.m_decGrayed),
						ia,ip,ig
						);

			}
		}
	
	}

	protected void ParseString(cStaticStringDescription pWidget, cStaticString pString)
	{
		// Text is set only when a tag exists, so an untagged string keeps its default text. Flags
		// and font are always applied, and set_text_raw reads the single-line flag set here.
		ParseWidget(pWidget, pString);

		// set the text only if a tag is given
		if (pWidget.tagText != null && ("".equals(pWidget.tagText) == false))
			pString.xSetText(cTextSystem.GetInstance().GetText(pWidget.tagText));
		
		pString.xSetFlags(pWidget.m_dwFlags);
		pString.xSetFont(pWidget.m_pFont);
	}

	protected void ParseTextButton(cTextButtonDescription  pWidget, cTextButton pButton )
	{		
		ParseButton(pWidget, pButton);

		// Unlike ParseString, the text tag is translated even when it is empty or missing.
		pButton.xSetTextOffsetY(pWidget.m_nTextOffsetY);
		// Set the text for the button

		pButton.xSetText(cTextSystem.GetInstance().GetText(pWidget.tagText));

		pButton.xSetFont(pWidget.m_pFont);

		pButton.xSetFlags(pWidget.m_dwFlags);

		pButton.xSetTextEffects(pWidget.m_inactiveTextMult, pWidget.m_hiTextMult);
	}

	protected void ParseVScrollBar(cScrollbarDescription pWidget, cVerticalScrollbar pDst)
	{
		ParseScrollBar(pWidget,pDst);
	}

	protected void ParseWidget(cWindowDescription pWidget, cWindow pSageWindow)
	{
		// Tag name, position, size, selectability and id are shared by every widget type. The
		// helpers' GetWidget lookups rely on the tag being set here.
		pSageWindow.xSetTagName(pWidget.m_tag);

		pSageWindow.xSetPosition( pWidget.m_nX, pWidget.m_nY );
		pSageWindow.xSetSize( pWidget.m_nWidth, pWidget.m_nHeight );
		pSageWindow.xSetSelectable( pWidget.m_Selectable );

		pSageWindow.xSetId(pWidget.m_Id);
	}

	protected void ParseWidgetGroup(cWidgetGroupDescription pWidget, cWidgetGroup pWidgetGroup)
	{
		ParseWidget(pWidget, pWidgetGroup);

		// Clear the existing name and add the new ones
		pWidgetGroup.Clear();
		// The group is cleared before names are added, so re-parsing a group does not duplicate
		// its member names.
		for (Long  nStringID : pWidget.m_widgetNames)
		{
			pWidgetGroup.AddChildName(nStringID);
		}
	}

	protected short ParseXMLFile()
	{
		short ret = SageError.xk_ERROR_CANTOPENFILE;
		
		// The description is requested as a cached resource under m_name, and the resource is
		// closed right after the lookup.
		myMenu = new MenuDescription();		
		
		try
		{
			myMenu = (MenuDescription)(AssetManager.xml_assets.GetResource(IResourceType.MenuDescription, myMenu, m_name));		
		}
		catch (Exception e)
		{
			// xk_ERROR_CANTOPENFILE is returned only when GetResource throws. A null description still
			// returns 0, so ParseMenu marks the menu initialized with no widgets.
			return ret;
		}
		
		AssetManager.xml_assets.CloseResource(IResourceType.MenuDescription);
		if( myMenu != null)
		{
				String pEntryWidget = null;
				String pModal = null;
		

				// Get the menu attributes
				m_nX = myMenu.m_nX;
				// The stored position and size come from the description. Open and Move use them
				// when given -1 or negative coordinates.
				m_nY = myMenu.m_nY;
				m_nWidth  = myMenu.m_nWidth;
				m_nHeight = myMenu.m_nHeight;
				
				pModal = myMenu.pModalName;
				pEntryWidget = myMenu.pEntryName;
				m_pBackground = myMenu.m_pBackground;

				// Set the timer and draw flags.
				m_fOnTimer = myMenu.m_fOnTimer;
				m_fOnDraw = myMenu.m_fOnDraw;
				m_OpenAlwaysUsesGpEntry = myMenu.m_OpenAlwaysUsesGpEntry;
				
				// The modal attribute replaces the constructors' modal setting. A missing or
				// unrecognised value makes the menu non-modal; "True" or "1" makes it modal.
				xSetModal(get_boolean_value(pModal));
				
				
				// One widget per description, added to the rear in file order, so later widgets
				// come after earlier ones among the children.
				for (cWindowDescription pWindow : myMenu.m_nWindows)
				{
					cWindow pNewWidget = null;
					
					switch (pWindow.type)
					{
					case String :
					{
						cStaticString pStaticString = new cStaticString();
						cStaticStringDescription m = (cStaticStringDescription)pWindow;
						ParseString(m, pStaticString);
						pNewWidget = pStaticString;
					}


					break;
					case Icon :
					{
						cStaticIcon pStaticIcon = new cStaticIcon();
						cStaticIconDescription m = (cStaticIconDescription)pWindow;
						ParseIcon(m, pStaticIcon);
						pNewWidget = pStaticIcon;
					}

					break;
					case Button :
					{
						cButton pButton = new cButton();
						cButtonDescription m = (cButtonDescription)pWindow;
						ParseButton(m, pButton);
						pNewWidget = pButton;
					}

					break;

					case TextButton : 
					{ 
						cTextButton pTextButton = new cTextButton();
						cTextButtonDescription m = (cTextButtonDescription)pWindow;
						ParseTextButton(m, pTextButton);
						pNewWidget = pTextButton;
					}

					break;

					case Checkbox :
					{
						cCheckBox pCheckbox = new cCheckBox();
						cCheckBoxDescription m = (cCheckBoxDescription)pWindow;
						ParseCheckbox(m, pCheckbox);
						pNewWidget = pCheckbox;
					}

					break;

					case Pad:
					{
						cPad pPad = new cPad();
						ParsePad(pWindow, pPad);
						pNewWidget = pPad;
					}
					break;

					case Group:
					{
						cWidgetGroup pGroup = new cWidgetGroup();
						cWidgetGroupDescription m = (cWidgetGroupDescription)pWindow;
						ParseWidgetGroup(m, pGroup);
						pNewWidget = pGroup;
					}
					break;

					case VScrollbar:
					{
						cVerticalScrollbar pVScrollbar = new cVerticalScrollbar();
						cScrollbarDescription m = (cScrollbarDescription)pWindow;
						ParseVScrollBar(m, pVScrollbar);
						pNewWidget = pVScrollbar;
					}
					break;

					case HScrollbar:
					{
						cHorizontalScrollbar pHScrollbar = new cHorizontalScrollbar();
						cScrollbarDescription m = (cScrollbarDescription)pWindow;
						ParseHScrollBar(m, pHScrollbar);
						pNewWidget = pHScrollbar;
					}
					break;

					case Listbox:
					{
						ListBox pListbox = new ListBox();
						ListBoxDescription m = (ListBoxDescription)pWindow;
						ParseListBox(m, pListbox);
						pNewWidget = pListbox;
					}
					break;

					case ProgressBar:
					{
						ProgressBar pProgressBar = new ProgressBar();
						ProgressBarDescription m = (ProgressBarDescription)pWindow;
						ParseProgressBar(m, pProgressBar);
						pNewWidget = pProgressBar;
					}
					break;

					// Description types without a case produce no widget and are skipped without a
					// log.
					default:
						break;
					}

					// add the widget to this menu
					if (pNewWidget != null)
						xAddWindowToRear(pNewWidget);



				}

				// Animations are added after all widgets exist.
				for (GUIAnimationDescription pAnim : myMenu.m_nAnimations)
				{
					AddAnimation(pAnim); 
				}

				if (pEntryWidget != null && ("".equals(pEntryWidget) == false))
				{
					// Only the exact lowercase word "none" turns the entry widget off. Any other
					// text is treated as a widget name.
					if (pEntryWidget.equals("none"))
					{
						m_fUseEntryWidget = false;
						m_pEntryWidget = null;
					}
					else
					{
						m_fUseEntryWidget = true;
						// A name that matches no widget leaves m_pEntryWidget null with
						// m_fUseEntryWidget set, so ParseMenu falls back to the best widget.
						m_pEntryWidget = GetWidget(pEntryWidget);
					}
				}
				else
				{
					// not specified. treat this as the default behavior. use best widget
					m_fUseEntryWidget = true;
					m_pEntryWidget = null;
				}

				// Runs last, once every widget and animation from the description is in place.
				ResolveWidgetReferences(this);
			}
		return 0;
	}

	
	/** nuke and then parse the xml. if the window is already open,
	it is refreshed and the open animation is skipped. */
	public void Reinitialize()
	{
		// Children are closed and links cleared before removal, so key capture and the gamepad
		// cursor do not point at discarded widgets.
		ClearWindowLinks();

		ClearAnimations();
		CleanupWidgets();

		if (this.m_sXMLFile != null)
		{
			this.Initialize(this.m_sXMLFile);
			// Calls ParseMenu directly, skipping Parse's refusal to parse an open menu, so an open
			// menu can be rebuilt in place.
			this.ParseMenu();
		}

		// For an open menu, OnRefresh fills the new widgets, and the "open" animation is started
		// and immediately cancelled rather than played.
		if (this.IsOpen())
		{
			OnRefresh();

			this.StartAnimation("open");
			this.StopAnimations();
		}
	
	}

	/// remove an animation by name
	public void RemoveAnimation(String name)
	{
		// Removes the first match, ignoring case. Later animations shift down one index, unlike
		// AddAnimation's null-slot reuse.
		for (int i = 0; i < m_animations.size(); i++)
		{
			if (m_animations.get(i)!=null && m_animations.get(i).GetName().equalsIgnoreCase(name)) 
			{
				m_animations.remove(i); 
				break;
			}
		}
	} 

	/**
	 * Walks every descendant. Close calls it after the widgets are unlinked.
	 */
	@Override
	public void RemoveAssetReferences() { for_each_child(this, window_func.RemoveAssetReferences); }

	/// remove a child_menu from the list
	public void RemoveChildMenu(Menu pMenu)
	{
		// Removes the first equal entry. Removing a menu that is not in the list does nothing.
		m_pChildMenuList.remove(pMenu);
	};

	/// Remove a reference to the conversation backdrop asset
	protected void RemoveConversationBackground()
	{
		 long nAssetId = AssetManager.GenerateAssetNameIndex("img_backdrop_conversation");

		// Get the background image
		Asset pAsset = AssetManager.raw_assets.GetAsset(nAssetId);

		// If the asset exists, remove a reference
		if (pAsset != null)
			pAsset.RemoveReference();
	}

	protected String ResolveFilename(String sTag)
	{
		return sTag;
	}

	/**
	 * Replaces the entry widget without checking that it belongs to this menu. A later parse
	 * overwrites it.
	 */
	public void SetEntryWidget(cWindow ew)
	{
		m_pEntryWidget = ew;
	}

	/// Sets the filename
	public void SetFile(String sXMLFile)
	{
		// A different file name clears m_fInitialized so the next Open parses the new file.
		if (this.m_sXMLFile != sXMLFile)
		{
			this.m_sXMLFile = sXMLFile;
			this.m_fInitialized = false;
		}
	}
	/// set if this menu is modal.
	///Modal means that any and all menus below it on the desktop will not receive messages.
	public void SetModal(boolean fModal)
	{
		this.m_fModal = fModal;
	}
	
	/// set the x position, negative values are ignored
	public void SetX(short x) { if(x<0)return;this.xSetX(x); }

	/// set the y position, negative values are ignored
	public void SetY(short y) { if(y<0)return;this.xSetY(y); }

	/**
	 * Start an animation with name
	 * @param name
	 */
	public void StartAnimation(String name)
	{
		// A name with no animation does nothing. "open" and "close" also lock input until
		// OnAnimationEvent finds nothing running.
		GUIAnimation animation = GetAnimation(name);
		if (animation != null)
		{
			animation.Start();
			if (name == "open" || name == "close")
				xSetAcceptsInput(false);
		}
	}

	/// Stop an animation with name
	public void StopAnimation(String name)
	{
		GUIAnimation animation = GetAnimation(name);
		if (animation != null && animation.IsActive())
			animation.Cancel();
	}

	/// Cancel all of the active animations
	public void StopAnimations()
	{
		// Cancels only non-null active animations, then checks again and logs if any still reports
		// active.
		for (GUIAnimation  animation : m_animations)
		{
			if (animation != null && animation.IsActive())
				animation.Cancel();
		}
		if (IsActiveAnimation())
			Global.WRITELINE ("Animations still running after attempting to cancel them. Faulty Animation handler.");
	}

	@Override
	public void destroy()
	{
		// The base class cleanup runs first, then the removal is logged with name, file and
		// initialized flag.
		super.destroy();

		Global.WRITELINE("**** SageMenu.destructor: removing name="+m_name + " xmlfile="+m_sXMLFile +" initialized="+m_fInitialized);
	}

	BlitOptions options = null;

	
	/** draw the background, if any, then the children.
         */
	@Override
	public MessageStatus xMessage_Draw()
	{
		// Nothing, not even the children, is drawn while the menu is invisible.
		MessageStatus ret = MessageStatus.MESSAGE_NOT_HANDLED;

		if (m_fVisible)
		{
			if (this.m_pBackground != 0)
			{

				options.resetAll();
				// The background fills the menu's left, top, width and height, tinted with m_color
				// and drawn with the menu's actual alpha.
				options.setDestination(xGetLeft(), xGetTop(), m_nWidth, m_nHeight);
				options.setColor(m_color);
				options.setAlpha(this.xGetActualAlpha());

				AssetManager.raw_assets.GetAsset(m_pBackground).Draw(options);
			}

			// Children are drawn through the base class after the background, so they appear on
			// top of it.
			ret = super.xMessage_Draw();
			
			//this flushes the font buffer.
			cSageFontSystem.DrawBatchText();		
		}

		return ret;
	}

	/** 
	 * Dispatches a gamepad button event to this window and its child windows. 
	 * @return Whether this event was handled.
	 */
	@Override
	public MessageStatus xMessage_GamepadButton(int button, int state, int type)
	{
		// Children are offered the button in sibling order, and the first one that handles it ends
		// the dispatch. Only then does the menu's own handler see it.
		if (xAcceptsInput())
		{
			cWindow pChild = xGetChild();
			cWindow pNext = null;

			while (pChild != null)
			{
				// The next sibling is read before dispatch, so a child that removes itself does
				// not break the walk.
				pNext = pChild.xGetNext();
				MessageStatus ret = pChild.xMessage_GamepadButton(button,state,type);
				if (ret == MessageStatus.MESSAGE_HANDLED)
					return ret;
				pChild = pNext;
			}

			// The three ints are packed into the event message, and evt_sagemenu unpacks them in
			// the same order.
			cEvent pEvent = new cEvent();
			pEvent.xCreate(SageEventType.xk_ET_GAMEPAD_BUTTON,this,PackINTsIntoDWORD(button,state,type));

			// With an event function, evt_sagemenu's result is returned as is, so a NOT_HANDLED
			// there lets the message pass on even from a modal menu.
			if (m_pfnEvent)
				return evt_sagemenu(pEvent);

			/** If this window is modal then don't allow the message to pass on. */
			return xGetModal()?MessageStatus.MESSAGE_HANDLED:MessageStatus.MESSAGE_NOT_HANDLED;
		}

		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	/** 
	 * Dispatches a gamepad dpad event to this window and its selectable child windows. 
	 * @return Whether this event was handled.
	 */
	@Override
	public MessageStatus xMessage_GamepadDPad(int direction, int pressure, int deviceNum,int changedMask)
	{
		if (xAcceptsInput())
		{
			cWindow pChild = xGetChild();
			cWindow pNext = null;

			while (pChild != null)
			{
				pNext = pChild.xGetNext();

				// Direction input goes only to selectable children, while button, motion and
				// slider input go to every child.
				if (pChild.xIsSelectable())
				{
					MessageStatus ret = pChild.xMessage_GamepadDPad(direction,pressure,deviceNum,changedMask);
					if (ret == MessageStatus.MESSAGE_HANDLED)
						return ret;
				}
				pChild = pNext;
			}

			cEvent pEvent = new cEvent();
			pEvent.xCreate(SageEventType.xk_ET_GAMEPAD_DPAD,this,PackINTsIntoDWORD(direction, pressure, deviceNum,changedMask));

			if (m_pfnEvent)
				return evt_sagemenu(pEvent);

			/** If this window is modal then don't allow the message to pass on. */
			return xGetModal()?MessageStatus.MESSAGE_HANDLED:MessageStatus.MESSAGE_NOT_HANDLED;
		}

		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	/** 
	 * Dispatches a gamepad joystick event to this dialog. 
	 * @return Whether this event was handled.
	 */
	@Override
	public MessageStatus xMessage_GamepadJoystick(int xPosition, int yPosition, int deviceNum,int sequence)
	{
		if (xAcceptsInput())
		{
			cWindow pChild = xGetChild();
			cWindow pNext = null;

			while (pChild != null)
			{
				pNext =  pChild.xGetNext();

				// Joystick input is likewise limited to selectable children before the menu's own
				// handler runs.
				if (pChild.xIsSelectable())
				{
					MessageStatus ret = pChild.xMessage_GamepadJoystick(xPosition,yPosition,deviceNum,sequence);
					if (ret == MessageStatus.MESSAGE_HANDLED)
						return ret;
				}
				pChild = pNext;
			}

			cEvent pEvent = new cEvent();
			pEvent.xCreate(SageEventType.xk_ET_GAMEPAD_JOYSTICK,this,PackINTsIntoDWORD(xPosition, yPosition, deviceNum,sequence));

			if (m_pfnEvent)
				return evt_sagemenu(pEvent);

			/** If this window is modal then don't allow the message to pass on. */
			return xGetModal()?MessageStatus.MESSAGE_HANDLED:MessageStatus.MESSAGE_NOT_HANDLED;
		}

		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	/** 
	 * Dispatches a gamepad motion event to this dialog. 
	 * @return Whether this event was handled.
	 */
	@Override
	public MessageStatus xMessage_GamepadMotion(int deltaX, int deltaY, int timeStamp)
	{
		if (xAcceptsInput())
		{
			cWindow pChild = xGetChild();
			cWindow pNext = null;

			while (pChild != null)
			{
				pNext = pChild.xGetNext();
				MessageStatus ret = pChild.xMessage_GamepadMotion(deltaX,deltaY,timeStamp);
				if (ret == MessageStatus.MESSAGE_HANDLED)
					return ret; 
				pChild = pNext;
			}

			cEvent pEvent = new cEvent();
			pEvent.xCreate(SageEventType.xk_ET_GAMEPAD_MOTION,this,PackINTsIntoDWORD(deltaX, deltaY, timeStamp));

			if (m_pfnEvent)
				return evt_sagemenu(pEvent);

			/** If this window is modal then don't allow the message to pass on. */
			return xGetModal()?MessageStatus.MESSAGE_HANDLED:MessageStatus.MESSAGE_NOT_HANDLED;
		}

		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	/** 
	 * Dispatches a gamepad slider event to this dialog. 
	 * @return Whether this event was handled.
	 */
	@Override
	public MessageStatus xMessage_GamepadSlider(int value, int slider, int deviceNum)
	{
		if (xAcceptsInput())
		{
			cWindow pChild = xGetChild();
			cWindow pNext = null;

			while (pChild != null)
			{
				pNext = pChild.xGetNext();
				MessageStatus ret = pChild.xMessage_GamepadSlider(value,slider,deviceNum);
				if (ret == MessageStatus.MESSAGE_HANDLED)
					return ret; 
				pChild = pNext;
			}

			cEvent pEvent = new cEvent();

			pEvent.xCreate(SageEventType.xk_ET_GAMEPAD_SLIDER,this,PackINTsIntoDWORD(value, slider, deviceNum));

			if (m_pfnEvent)
				return evt_sagemenu(pEvent);

			/** If this window is modal then don't allow the message to pass on. */
			return xGetModal()?MessageStatus.MESSAGE_HANDLED:MessageStatus.MESSAGE_NOT_HANDLED;
		}

		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	/**
	 * Offer global keyboard input to the Menu and all widgets, until 
	 * someone handles the input. 
	 * @param key
	 */
	@Override
	public MessageStatus xMessage_KeyDown(short key) throws Exception
	{
		if (xAcceptsInput())
		{
			cWindow pChild = xGetChild();
			cWindow pNext = null;

			while (pChild != null)
			{
				pNext = pChild.xGetNext();
				// Any status other than NOT_HANDLED from a child counts as handled.
				if (pChild.xMessage_KeyDown(key)!=MessageStatus.MESSAGE_NOT_HANDLED) return MessageStatus.MESSAGE_HANDLED;
				pChild = pNext;
			}

			cEvent pEvent = new cEvent();
			

			pEvent.xCreate(SageEventType.xk_ET_KEY,this, key);

			// Unlike the gamepad paths, a NOT_HANDLED from evt_sagemenu still falls through to the
			// modal check, so a modal menu swallows the key.
			if (m_pfnEvent && (evt_sagemenu(pEvent)!= MessageStatus.MESSAGE_NOT_HANDLED))
				return MessageStatus.MESSAGE_HANDLED;

			/** If this window is modal then don't allow the message to pass on. */
			return xGetModal()?MessageStatus.MESSAGE_HANDLED:MessageStatus.MESSAGE_NOT_HANDLED;
		}

		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	@Override
	public MessageStatus xMessage_MouseWheel(short x, short y, short delta) throws Exception
	{
		if (xAcceptsInput())
		{
			cWindow pChild = xGetChild();
			cWindow pNext = null;

			while (pChild != null){
				pNext = pChild.xGetNext();
				// Mouse wheel input goes only to children. The menu's OnMouseWheel is reached
				// through pad events instead.
				if (pChild.xMessage_MouseWheel(x,y,delta)!=MessageStatus.MESSAGE_NOT_HANDLED) 
					return MessageStatus.MESSAGE_HANDLED;
				
				pChild = pNext;
			}
			// After no child claims the wheel input, a modal menu still blocks it from menus
			// underneath.
			return xGetModal()?MessageStatus.MESSAGE_HANDLED:MessageStatus.MESSAGE_NOT_HANDLED;
		}

		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	@Override
	public MessageStatus xMessage_Timer(long timeClock)
	{
		// Timer ticks reach every child with no accept-input check and no early stop, so each
		// child is updated even while an animation locks input.
		cWindow pChild = xGetChild();
		cWindow pNext = null;

		while (pChild != null)
		{
			pNext = pChild.xGetNext();

			pChild.xMessage_Timer(timeClock);
			pChild = pNext;
		}

		cEvent pEvent = new cEvent();
		// The tick time is the event's data value. The result of evt_sagemenu is discarded.
		pEvent.xCreate(SageEventType.xk_ET_TIMER, this ,timeClock);

		if (m_pfnEvent)
		{
			evt_sagemenu(pEvent);
		}

		// timer messages are never consumed here, so they pass on.
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

}
