/*
 * Shows a shared one-button message box with a heading and message, and runs an optional callback
 * when it is dismissed. Each open closes the instance, stops running animations, loads the layout
 * and sets texts and callback before opening again, so a new message replaces the current one.
 * Button 0, the back key or CloseMessageMenu(true) dismiss it, clearing the callback before
 * running it. Each text moves to a second widget when it is wider than 90% of the menu.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus;

import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetFont;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cStaticString;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

public class cMessageMenu extends Menu {
	protected static cMessageMenu menu;

	public static void CloseMessageMenu() {
		if (menu != null) {
			menu.Close();
		}
	}

	/**
	 * With fEnsure, dismissal goes through OnButton so the callback runs; otherwise the menu
	 * closes without it.
	 */
	public static void CloseMessageMenu(boolean fEnsure) {
		if (IsMessageMenuOpen()) {
			if (fEnsure) {
				menu.OnButton(0, (short)0, (short)0);
			}
			else {
				menu.Close();
			}
		}
	}

	public static cMessageMenu GetInstance() {
		if (menu == null) {
			menu = new cMessageMenu();
		}

		return(menu);
	}
	
	public static boolean IsMessageMenuOpen() {
		return((menu != null) && menu.IsOpen());
	}

	public static void MoveMessageMenuToFront() {
		if (menu != null) {
			menu.MoveToFront();
		}
	}

	/**
	 * The translated variants pass heading and message through cTextSystem; the Raw ones show them
	 * as given.
	 */
	public static void OpenMessageMenu(String heading, String message) {
		OpenMessageMenuRaw(cTextSystem.translate_text(heading),
				cTextSystem.translate_text(message), null);
	}

	public static void OpenMessageMenu(String heading, String message, 
			BasicFunc pfnCallback) {
		OpenMessageMenuRaw(cTextSystem.translate_text(heading),
				cTextSystem.translate_text( message), pfnCallback);
	}

	public static void OpenMessageMenuRaw(String heading, String message) {
		OpenMessageMenuRaw(heading, message, null);
	}

	public static void OpenMessageMenuRaw(String heading, String message,
			BasicFunc pfnCallback) {
		cMessageMenu menu = GetInstance();

		menu.Close();
		if (menu.IsActiveAnimation()) {
			menu.StopAnimations();
		}

		// Load CXML Data if not Loaded.

		menu.Initialize("Assets/Screens/MessageMenu.xml");
		// Parse runs only when Initialize has not left the menu initialized.
		if (!menu.IsInitialized()) {
			menu.Parse();
		}

		menu.SetHeading(heading);
		menu.SetMessage(message);
		menu.SetCallback(pfnCallback);
		menu.Open();
	}

	protected String m_heading;

	protected String m_message;

	protected BasicFunc m_pfnCallback;

	protected cMessageMenu() {
		Initialize( "Assets/Screens/MessageMenu.xml" );
	}

	/**
	 * 90% of the menu width: a 400-wide menu allows up to 360 on the first widget.
	 */
	protected int GetMaxHeadingLength() {
		return((int)(GetWidth() * 0.9F));
	}

	protected int GetMaxMessageLength() {
		return((int)(GetWidth() * 0.9F));
	}

	@Override
	public void OnAnimOpen(short nAnim) {
		// OnOpen hides the menu, so it becomes visible only when animation 1 reports opening.
		if (nAnim == 1) {
			m_fVisible = true;
		}
	}

	@Override
	public MessageStatus OnButton(long id, short buttnum, short mousebutt) {
		switch ((int)id) {
		case 0:
			// Copied before Close and cleared before the call, so a callback that opens a new
			// message keeps the new message's callback.
			BasicFunc pfnCallback = m_pfnCallback;
			Close();
			SetCallback(null);
			if (pfnCallback != null) {
				pfnCallback.invoke();
			}
			break;
		}

		return(MessageStatus.MESSAGE_HANDLED);
	}

	// cMessageMenu Handles Confirmation.

	@Override
	public MessageStatus OnKey(long key) {
		MessageStatus retval = null;
		if (key == SageInterface.BACK_BUTTON) {
			BasicFunc passdown_callback = m_pfnCallback;

			Close();
			SetCallback(null);

			if (passdown_callback != null) {
				passdown_callback.invoke();
			}
			retval = MessageStatus.MESSAGE_HANDLED;
		}
		else {
			retval = super.OnKey(key);
		}

		return(retval);
	}

	@Override
	public MessageStatus OnOpen() {
		m_fVisible = false;
		return(super.OnOpen());
	}

	@Override
	public void OnRefresh() {
		SetHeading(m_heading);
		SetMessage(m_message);
	}

	public void SetCallback(BasicFunc pfnCallback) {
		m_pfnCallback = pfnCallback;
	}

	public void SetHeading(String heading) {
		m_heading = heading;

		cStaticString hWidget  = (cStaticString)FindWidgetFromName("str_heading");
		cStaticString hWidget2 = (cStaticString)FindWidgetFromName("str_heading2");
		// Measured with the heading font; on a 400-wide menu a 380-wide heading exceeds 360, so it
		// goes to str_heading2 and str_heading is emptied. One widget gets the text, the other is
		// emptied, and both are reformatted.
		int textWidth = ((AssetFont) AssetManager.raw_assets
		.GetAsset("font_heading"))
		.GetFont().xGetLength(heading);
		if (textWidth > GetMaxHeadingLength()) {
			if (hWidget2 != null) {
				hWidget2.xSetText(heading);
			}
			if (hWidget != null) {
				hWidget.xSetText("");
			}
		}
		else {
			if (hWidget2 != null) {
				hWidget2.xSetText("");
			}
			if (hWidget != null) {
				hWidget.xSetText(heading);
			}
		}
		if (hWidget != null) {
			hWidget.xReformat();
		}
		if (hWidget2 != null) {
			hWidget2.xReformat();
		}
	}

	public void SetMessage(String message) {
		m_message = message;

		cStaticString mWidget = (cStaticString)FindWidgetFromName("str_message");
		cStaticString mWidget2 = (cStaticString)FindWidgetFromName("str_message2");
		// Same split as SetHeading, measured with the system font against GetMaxMessageLength.
		int textWidth = ((AssetFont) AssetManager.raw_assets
		.GetAsset("font_system"))
		.GetFont().xGetLength(message);
		if (textWidth > GetMaxMessageLength()) {
			if (mWidget2 != null) {
				mWidget2.xSetText(message);
			}
			if (mWidget != null) {
				mWidget.xSetText("");
			}
		}
		else {
			if (mWidget2 != null) {
				mWidget2.xSetText("");
			}
			if (mWidget != null) {
				mWidget.xSetText(message);
			}
		}
		if (mWidget != null) {
			mWidget.xReformat();
		}
		if (mWidget2 != null) {
			mWidget2.xReformat();
		}
	}
}
