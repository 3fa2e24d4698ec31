/*
 * Shows a shared two-button prompt with a heading, a message and button labels, and passes the
 * answer to one callback. Opening sets the texts and callback on the single instance. A button,
 * the back key or CloseYesNoMenu closes it, and OnClose wipes the texts and callback so a later
 * close cannot call an old callback.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus;

import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cWindow;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;

/**
 * Singleton two-button prompt. Button id 0 reports true and 1 false; the callers go ahead on false,
 * so the menu data gives butt_no id 0 and butt_yes id 1.
 */
public class YesNoMenu extends Menu {
	protected static YesNoMenu menu;

	public static void CloseYesNoMenu(boolean keepSettings, boolean isYes) {
		YesNoMenu cur_menu = GetInstance();

		if (cur_menu.IsOpen()) {
			if (keepSettings) {
				// Going through OnButton keeps the callback: isYes gives id 0, reported as true;
				// without keepSettings the menu closes and no callback runs.
				cur_menu.OnButton((isYes ? 0 : 1), (short)0, (short)0);
			}
			else {
				cur_menu.Close();
			}
		}
	}
	
	public static YesNoMenu GetInstance() {
		if (menu == null) {
			menu = new YesNoMenu();
		}

		return(menu);
	}
	
	public static boolean IsYesNoMenuOpen() {
		return((menu != null) && menu.IsOpen());
	}

	public static void MoveYesNOMenuToFront() {
		GetInstance().MoveToFront();
	}
	
	public static void OpenYesNoMenu(String heading, String message,
			BooleanFunc pfnCallback, String yesLabel, String noLabel) {
		OpenYesNoMenuRaw(cTextSystem.translate_text(heading),
				cTextSystem.translate_text(message), pfnCallback,
				cTextSystem.translate_text(yesLabel),
				cTextSystem.translate_text(noLabel));
	}

	public static void OpenYesNoMenuRaw(String heading, String message,
			BooleanFunc pfnCallback, String yesLabel, String noLabel) {
		YesNoMenu cur_menu = GetInstance();

		cur_menu.Open();
		cur_menu.SetHeading(heading);
		cur_menu.SetMessage(message);
		cur_menu.SetCallback(pfnCallback);
		// A null or empty label falls back to the fixed [YES] or [NO] text.
		if ((yesLabel == null) || yesLabel.equals("")) {
			cur_menu.SetYes("[YES]");
		}
		else {
			cur_menu.SetYes(yesLabel);
		}
		if ((noLabel == null) || noLabel.equals("")) {
			cur_menu.SetNo("[NO]");
		}
		else {
			cur_menu.SetNo(noLabel);
		}
	}

	protected String m_heading = "";

	protected String m_message = "";

	protected String m_yes_label = "";

	protected String m_no_label = "";

	protected BooleanFunc m_callback;

	/**
	 * The layout loads once, when GetInstance first builds the instance.
	 */
	protected YesNoMenu() {
		Initialize("Assets/Screens/YesNoMenu.xml");
	}

	@Override
	public MessageStatus OnButton(long id, short buttnum, short mousebutt) {
		// Any id other than 0 or 1 also reports false.
		boolean output = false;
		if (id == 0) {
			output = true;
		}
		else if (id == 1) {
			output = false;
		}
		
		// Read before Close, because OnClose sets the callback to null.
		BooleanFunc pfnTemp = m_callback;

		Close();
		
		if (pfnTemp != null) {
			pfnTemp.invoke(output);
		}
		
		return(MessageStatus.MESSAGE_HANDLED);
	}

	@Override
	public MessageStatus OnClose() {
		SetHeading("");
		SetMessage("");
		SetYes("");
		SetNo("");
		SetCallback(null);
		return(super.OnClose());
	}

	@Override
	public MessageStatus OnKey(long id) {
		if (id == SageInterface.BACK_BUTTON) {
			BooleanFunc pfnTemp = m_callback;

			Close();
			if (pfnTemp != null) {
				// Back reports true, the same answer as button id 0.
				pfnTemp.invoke(true);
			}
			return(MessageStatus.MESSAGE_HANDLED);
		}		
		else {
			return super.OnKey(id);
		}
	}

	@Override
	public MessageStatus OnOpen() {
		return(super.OnOpen());
	}

	/**
	 * Re-applies the stored strings, which the setters keep even when a widget is not found.
	 */
	@Override
	public void OnRefresh() {
		SetHeading(m_heading);
		SetMessage(m_message);
		SetYes(m_yes_label);
		SetNo(m_no_label);
	}

	public void SetCallback(BooleanFunc pfnCallback) {
		m_callback = pfnCallback;
	}

	public void SetHeading(String name) {
		m_heading = name;

		cWindow header_widget = FindWidgetFromName("str_heading");
		if (header_widget != null) {
			header_widget.xSetText(name);
		}

	}
	
	public void SetMessage(String message) {
		m_message = message;

		cWindow message_widget = FindWidgetFromName("str_message");
		if (message_widget != null) {
			message_widget.xSetText(message);
		}

	}
		
	public void SetNo(String name) {
		m_no_label = name;
		
		cWindow no_widget = FindWidgetFromName("butt_no");
		if (no_widget != null) {
			no_widget.xSetText(name);
		}
	}

	public void SetYes(String name) {
		m_yes_label = name;
		
		cWindow yes_widget = FindWidgetFromName("butt_yes");
		if (yes_widget != null) {
			yes_widget.xSetText(name);
		}
	}
	
}
