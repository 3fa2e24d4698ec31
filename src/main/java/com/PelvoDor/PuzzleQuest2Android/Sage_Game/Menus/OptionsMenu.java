/*
 * Builds the options screen from stored preferences and turns each option into a cycling selector
 * whose index is applied through a delegate. OpenOptionsMenu gives the shared instance the
 * caller's callback and save flag and loads the layout. OnOpen rebuilds the selector list, and
 * each selector applies its stored index as it is built. Next and previous buttons step an index
 * with wraparound. The done button or back key moves the staged quest-helper value into the
 * globals and, when saving is enabled, writes every index back to the same preferences file;
 * StartupLoad applies stored values to the globals without any widgets.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus;

import android.content.Context;
import android.content.SharedPreferences;

import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.SocialAPI;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BooleanFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.OptionDelegate;

import java.util.ArrayList;

public class OptionsMenu extends Menu {
	/**
	 * Name of the private SharedPreferences file used by StartupLoad, InitOptions and Save; each
	 * option is stored as an int index under its selector name.
	 */
	private static final String FileName = "options";
	protected static OptionsMenu instance;
	
	/**
	 * One selector row: label widgets of which one is shown, plus the ids of its next and previous
	 * buttons. Widget names derive from the option name, so "music" uses butt_next_music,
	 * butt_prev_music and str_music_opt1 upward.
	 */
	public static class OptionWidget {
		public OptionWidget(Menu menu, String name, int numOptions, OptionDelegate delegate, byte default_index) {
			this.name = name;
			this.parent = menu;
			callback = delegate;
			butt_next_id = Menu.get_widget_id(parent, String.format("butt_next_%s", name));
			butt_prev_id = Menu.get_widget_id(parent, String.format("butt_prev_%s", name));
			options = new String[numOptions];

			// Labels are numbered from 1 while indexes start at 0, so index 0 shows
			// str_<name>_opt1; all start hidden so only the selected one is activated below.
			for (int ii = 0; ii < numOptions; ii++) {
				options[ii] = String.format("str_%s_opt%s", name, ii + 1);
				Menu.hide_widget(parent, options[ii]);
			}

			// default_index must lie in 0..numOptions-1 because it indexes options directly;
			// setting currIndex first lets UpdateOption hide that same label, and the delegate
			// runs here too, so building a selector applies its value.
			currIndex = default_index;
			UpdateOption(currIndex);
		}

		/**
		 * Swaps the visible label from the current index to the new one and reports the new index
		 * to the delegate; the caller keeps the index in range, as OnButton does.
		 */
		public void UpdateOption(byte index) {
			Menu.hide_widget(parent, options[currIndex]);
			currIndex = index;
			Menu.activate_widget(parent, options[currIndex]);
			if (callback != null) {
				callback.invoke(currIndex);
			}
		}

		public String[] options;
		public String name;
		public long butt_next_id;
		public long butt_prev_id;
		public byte currIndex;
		public Menu parent;
		private OptionDelegate callback;
	}

	public static void CloseOptionsMenu() {
		GetInstance().Close();
	}

	public static OptionsMenu GetInstance() {
		if (instance == null) {
			instance = new OptionsMenu();
		}

		return instance;
	}

	public static void OpenOptionsMenu(BooleanFunc pfnCallback) {
		OpenOptionsMenu(pfnCallback, true);
	}

	/**
	 * Closing first lets an already open menu take the new callback and save flag before the
	 * layout is loaded and shown again.
	 */
	public static void OpenOptionsMenu(BooleanFunc pfnCallback, boolean save_enabled) {
		CloseOptionsMenu();
		GetInstance().SetCallback(pfnCallback);
		GetInstance().SetSaveEnabled(save_enabled);
		GetInstance().Initialize("Assets/Screens/OptionsMenu.xml");
		GetInstance().Open();

	}

	/**
	 * Returns false and writes nothing when there are no selectors. The list is cleared after the
	 * commit, so a second call before the next OnOpen writes nothing.
	 */
	private boolean Save() {
		boolean retval = false;
		if (0 != m_optionWidgets.size()) {
			SharedPreferences shared_prefs
			= Global.m_context.getSharedPreferences(FileName, Context.MODE_PRIVATE);
			SharedPreferences.Editor prefs_edit = shared_prefs.edit();

			for (OptionWidget e : m_optionWidgets) {
				prefs_edit.putInt(e.name, e.currIndex);
			}
			
			prefs_edit.commit();
			m_optionWidgets.clear();
			retval = true;
		}

		return retval;
	}

	/**
	 * Uses the same defaults as InitOptions. Index 0 means on, so an empty file gives music, sound
	 * effects and quest helper on, vibration off (default 1), and a hint delay of 5000 (default
	 * 1).
	 */
	public static void StartupLoad() {
		SharedPreferences shared_prefs
		= Global.m_context.getSharedPreferences(FileName, Context.MODE_PRIVATE);
		// Sound
		Global.music_on = shared_prefs.getInt("music", 0) == 0;
		
		Global.sfx_on = shared_prefs.getInt("sfx", 0) == 0;
		UpdateHintArrowDelay.invoke((byte)
				shared_prefs.getInt("hintarrowdelay", 1));
		Global.questHelper = shared_prefs.getInt("questhelper", 0) == 0;
		Global.vibration = shared_prefs.getInt("vibration", 1) == 0;

	}

	/**
	 * Builds the selectors in screen order from the stored indexes; their constructors run the
	 * delegates, so the music, sound, hint and vibration globals go back to the stored values on
	 * every opening. Always returns 0.
	 */
	public short InitOptions() {
		SharedPreferences shared_prefs
		= Global.m_context.getSharedPreferences(FileName, Context.MODE_PRIVATE);

		// Sound
		m_optionWidgets.add(new OptionWidget(this, "music", 2, UpdateMusic,
				(byte) shared_prefs.getInt("music", 0)));

		m_optionWidgets.add(new OptionWidget(this, "sfx", 2, UpdateSfx,
				(byte) shared_prefs.getInt("sfx", 0)));

		m_optionWidgets.add(new OptionWidget(this, "hintarrowdelay", 5,
				UpdateHintArrowDelay, (byte) shared_prefs.getInt("hintarrowdelay", 1)));

		m_optionWidgets.add(new OptionWidget(this, "questhelper", 2,
				ToggleQuestHelper, (byte) shared_prefs.getInt("questhelper", 0)));

		m_optionWidgets.add(new OptionWidget(this, "vibration", 2,
			UpdateVibration, (byte) shared_prefs.getInt("vibration", 1)));

		// Setup for options menu closing
		m_confirmBtn = get_widget_id(this, "butt_done");
		return 0;
	}

	@Override
	public MessageStatus OnButton(long id, short buttnum, short mousebutt) {
		// After OnConfirm the done id still runs the selector loop, matches no selector and
		// reaches Close with a callback value of true.
		if (id == m_confirmBtn) {
			OnConfirm();
		}

		if (id == m_cancelBtn) {
			OnCancel();
		}
		else {
			// Only a selector's next or previous button returns early; any other id closes the
			// menu and reports whether it was the done button.
			for (OptionWidget e : m_optionWidgets) {
				int increment = 0;
				if (id == e.butt_next_id) {
					increment = 1;
				}
				else if (id == e.butt_prev_id) {
					increment = -1;
				}

				if (increment != 0) {
					// Wraps both ways: with 5 options, next from index 4 gives 5, above
					// final_index 4, so it becomes 0; previous from 0 gives -1, replaced by 4.
					byte final_index = (byte) (e.options.length - 1);
					byte update_index =  (byte) (e.currIndex + increment < 0 ?
							final_index : e.currIndex + increment);

					// keep the INDEXES in range
					if (update_index < 0) {
						update_index = final_index;
					}

					else if (update_index > final_index) {
						update_index = 0;
					}

					e.UpdateOption(update_index);
					return MessageStatus.MESSAGE_HANDLED;
				}
			}
		}

		Close();
		
		if (m_callback != null) {
			BooleanFunc pfnTemp = m_callback;

			pfnTemp.invoke((id == m_confirmBtn));
		}
		
		return MessageStatus.MESSAGE_HANDLED;
	}

	public void OnCancel() { }

	@Override
	public MessageStatus OnClose() {
		return(super.OnClose());
	}

	/**
	 * Quest helper is only staged by its delegate, so here it reaches the globals; the other
	 * options took effect as their selectors changed.
	 */
	public void OnConfirm() {
		UpdateOptions();
		if (m_save_enabled) {
			Save();
		}
	}

	@Override
	public MessageStatus OnGainFocus() {
		return(super.OnGainFocus());
	}

	@Override
	public MessageStatus OnKey(long id) {
		// Back button equivalent to appointing 'done'
		if (id == SageInterface.BACK_BUTTON) {
			OnConfirm();
			Close();

			if (m_callback != null) {
				BooleanFunc pfnTemp = m_callback;

				pfnTemp.invoke(false);
			}
		}

		return(super.OnKey(id));
	}
	
	@Override
	public MessageStatus OnLoseFocus() {
		return(super.OnLoseFocus());
	}

	@Override
	public MessageStatus OnOpen() {
		// A fresh list on each opening, so selectors left from an earlier opening are never
		// reused.
		m_optionWidgets = new ArrayList<OptionWidget>();
		InitOptions();
		
		// Resolution/screen options are always hidden.
        hide_widget( this, "str_screen_title" );
        hide_widget( this, "str_resolution" );
        hide_widget( this, "icon_resolution" );
        hide_widget( this, "str_screen" );
        hide_widget( this, "icon_screen" );

		// Vibration option is hidden on Amazon builds.
		if (PuzzleQuest2.IS_AMAZON) {
			hide_widget(this, "str_vibration");
			hide_widget(this, "icon_vibration");
			hide_widget(this, "butt_prev_vibration");
			hide_widget(this, "butt_next_vibration");
			hide_widget(this, "str_vibration_opt1");
			hide_widget(this, "str_vibration_opt2");
			hide_widget(this, "icon_vibrationbar");
		}

		return(super.OnOpen());
	}

	@Override
	public void OnRefresh() {

	}

	public void SetCallback(BooleanFunc pfnCallback) {
		m_callback = pfnCallback;
	}

	public void SetSaveEnabled(boolean save_enabled) {
		m_save_enabled = save_enabled;
	}

	/**
	 * Calls UpdateQuestHelper only when the staged value differs from the global, so the world map
	 * refresh runs just on a real change.
	 */
	public void UpdateOptions() {
		for (OptionWidget e : m_optionWidgets) {
			if (e.name.equals("questhelper")) {
				if (m_questHelper != Global.questHelper) {
					UpdateQuestHelper(m_questHelper);
				}
			}
		}
	}

	/**
	 * Index 0 to 4 maps to 0, 5000, 15000, 30000, 60000; any other index keeps the current delay.
	 * Static so StartupLoad can use it without an instance.
	 */
	public static OptionDelegate UpdateHintArrowDelay = 
		new OptionDelegate() {	
		public void invoke(byte param) {
			switch (param) {
			case 0: Global.hintarrowdelay = 0;     break;
			case 1: Global.hintarrowdelay = 5000;  break;
			case 2: Global.hintarrowdelay = 15000; break;
			case 3: Global.hintarrowdelay = 30000; break;
			case 4: Global.hintarrowdelay = 60000; break;
			default: break;
			}
		}
	};

	public void UpdateQuestHelper(boolean param) {
		Global.questHelper = param;
		if (Global.IsOpen(SCREENS.MenuLabel.WORLDMAP)) {
			SCREENS.WorldMapMenu().UpdateQuestHelper();
		}
	}

	/**
	 * Index 0 means on; only the staged field changes here.
	 */
	public OptionDelegate ToggleQuestHelper = new OptionDelegate() {
		@Override
		public void invoke(byte param) {
			if (param != 0) {
				m_questHelper = false;
			} else {
				m_questHelper = true;
			}
		}
	};

	/**
	 * Index 0 means on. Switching off stops music now playing, switching on only sets the flag;
	 * every change is logged through SocialAPI, including the one made while the selector is
	 * built.
	 */
	public OptionDelegate UpdateMusic = new OptionDelegate() {
		@Override
		public void invoke(byte param) {
			if (param != 0) {
				if (MusicManager.GetInstance().IsMusicPlaying()) {
					MusicManager.GetInstance().StopMusic();
				}
				Global.music_on   = false;
				SocialAPI.logEvent(PuzzleQuest2.OPTIONS_MUS,
						PuzzleQuest2.GEN_CHD, "To Off");
			} else {
				Global.music_on   = true;
				SocialAPI.logEvent(PuzzleQuest2.OPTIONS_MUS,
						PuzzleQuest2.GEN_CHD, "To On");
			}
		}
	};

	/**
	 * Same rule as music: 0 turns sound effects on, any other index off.
	 */
	public OptionDelegate UpdateSfx = new OptionDelegate() {
		@Override
		public void invoke(byte param) {
			if (param != 0) {
				Global.sfx_on    = false;
				SocialAPI.logEvent(PuzzleQuest2.OPTION_SFX,
						PuzzleQuest2.GEN_CHD, "To Off");
			} else {
				Global.sfx_on    = true;
				SocialAPI.logEvent(PuzzleQuest2.OPTION_SFX,
						PuzzleQuest2.GEN_CHD, "To On");
			}
		}
	};

	public OptionDelegate UpdateVibration = new OptionDelegate() {
		@Override
		public void invoke(byte param) {
			if (param != 0) {
				Global.vibration = false;
				SocialAPI.logEvent(PuzzleQuest2.OPTION_VIB,
						PuzzleQuest2.GEN_CHD, "To Off");
			} else {
				Global.vibration = true;
				SocialAPI.logEvent(PuzzleQuest2.OPTION_VIB,
						PuzzleQuest2.GEN_CHD, "To On");
			}
		}
	};

	private ArrayList<OptionWidget> m_optionWidgets;
	private BooleanFunc m_callback;
	private int m_confirmBtn = -1;
	private int m_cancelBtn = -1;
	private boolean m_save_enabled = true;
	/**
	 * Staged quest-helper choice, true for index 0, held until confirm.
	 */
	protected boolean m_questHelper;

}
