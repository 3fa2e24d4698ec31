/*
 * Lists the player's achievements four at a time: earned ones first, with name, description,
 * earned date and colour icon, then unearned ones marked locked, with grey icons and progress
 * counts where tracked. OnOpen loads both lists from Achievement and draws the first page. The
 * scrollbar sets startIndex, and UpdateUI redraws the four slots from that offset, treating the
 * two lists as one sequence. OnClose drops the lists so the next open fetches them again. The back
 * button, the back key and the online-error dialog all leave through Exit.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.stdlib.ScreenHandler;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cStaticString;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.cMessageMenu;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Achievement;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AchievementsMenu extends Menu
{
	protected String[] earnedAchievements;
	protected String[] unearnedAchievements;
	/**
	 * UpdateUI fills widget slots numbered 1 to this value (str_achieveN_title,
	 * str_achieveN_descrip, str_achieveN_status, str_achieveN_points and icon_achieveN).
	 */
	public final int MAX_ACHIEVEMENT_DISPLAY = 4;
	protected int requestID = 0;
	/**
	 * Position in the combined earned-then-unearned sequence that goes into slot 1; the scrollbar
	 * sets it.
	 */
	protected int startIndex = 0;

	public AchievementsMenu()
	{
		Initialize("Assets\\Screens\\AchievementsMenu.xml");
	}


	/**
	 * Hides both the loading group and the buttons so only the error dialog is usable; dismissing
	 * the dialog leaves the screen through Exit.
	 */
	public void CannotShowAchievements()
	{
		hide_widget(this, "grp_loading");
		hide_widget(this, "grp_buttons");

		cMessageMenu.OpenMessageMenu("[ERROR]", "[MUST_BE_ONLINE]", new BasicFunc() {

			public void invoke() {
				Exit();
			}

		});
	}


	protected void Exit()
	{
		// The close runs through the screen sequencer. Its callback reopens the main menu and then
		// shows an empty loading screen, whose own callback closes that loading screen again.
		ScreenHandler.CallScreenSequencer(SCREENS.MenuLabel.ACHIEVEMENTS, new BasicFunc() {
			public void invoke() 
			{
				SCREENS.MainMenu().Open();

				SCREENS.EmptyLoadingMenu().SetupAndOpen(null, "Achievements", new BasicFunc() {

					public void invoke() {
						SCREENS.Close(SCREENS.MenuLabel.EMPTY_LOAD);
					}
					
				});
			}
		});
	}


	public MessageStatus OnButton(long id, short x, short y)
	{
		if (id == get_widget_id(this, "butt_back"))
		{
			Exit();
		}

		return super.OnButton(id, x, y);
	}


	public MessageStatus OnClose()
	{
		// Puts the first description's font back to 22 line spacing, undoing the 18 that OnOpen
		// sets.
		cStaticString str_achieve1_descrip = (cStaticString)GetWidget("str_achieve1_descrip");
		if (str_achieve1_descrip != null)
		{
			str_achieve1_descrip.xGetFont().xSetLineSpacing((short)22);
		}

		//clear out the achievements so we can get new information
		earnedAchievements = null;
		unearnedAchievements = null;

		return super.OnClose();
	}


	public MessageStatus OnKey(long i_key)
	{
		MessageStatus result;

		// back key
		if (i_key == SageInterface.BACK_BUTTON)
		{
			Exit();
			result = MessageStatus.MESSAGE_HANDLED;
		}
		else
		{
			result = super.OnKey(i_key);
		}

		return result;
	}


	public MessageStatus OnOpen()
	{
		cStaticString str_achieve1_descrip = (cStaticString)GetWidget("str_achieve1_descrip");
		if (str_achieve1_descrip != null)
		{
			str_achieve1_descrip.xGetFont().xSetLineSpacing((short)18);
		}

		// SetAchievements must run before anything scrolls, because UpdateUI reads both arrays and
		// fails if they are still null after a close.
		SetAchievements();
		hide_widget(this, "grp_loading");
		
		// The back button is moved to 450,60 only when IS_KF is set and IS_BN is not; otherwise it
		// is hidden, and the back key in OnKey still exits.
		if((PuzzleQuest2.IS_KF) && (!PuzzleQuest2.IS_BN))
		{
			set_widget_position(this, "butt_back", (short)450, (short)60);
		}
		else
		{
			hide_widget(this, "butt_back");
		}

		return super.OnOpen();
	}
	
	public MessageStatus OnScrollbar(long id, short pos)
	{
		MessageStatus result;
		
		if (id == get_widget_id(this, "sbar_achievements"))
		{
			// The scrollbar position is used directly as the offset, so position 3 shows combined
			// entries 3 to 6.
			startIndex = pos;
			UpdateUI();
			
			result = MessageStatus.MESSAGE_HANDLED;
		}
		else result = super.OnScrollbar(id, pos);
		
		return result;
	}
	
	protected void SetAchievements()
	{
		earnedAchievements = Achievement.GetAwardedAchievements();
		unearnedAchievements = Achievement.GetUnAwardedAchievements();

		// Shows the earned count against ACHIEVEMENT_COUNT, e.g. "12 / 30" followed by the translated
		// label.
		set_text_raw(this, "str_achievetotal", String.format("%d / %d %s", earnedAchievements.length, Achievement.ACHIEVEMENT_COUNT, cTextSystem.translate_text("[ACHIEVEMENTS]")));
		
		// The range is fixed and the thumb is reset to the top on every open, matching the
		// startIndex of 0 used for the first draw.
		set_scrollbar_range(this, "sbar_achievements", 0L, 26L);
		set_scrollbar_value(this, "sbar_achievements", 0L);
		
		UpdateUI();
	}
	
	protected void UpdateUI()
	{		
		int displayID = 1;
		
		for (int i = 0; i < earnedAchievements.length; i++)
		{
			// Earned entries hold combined indices 0 to earned-1, and one is drawn only once its
			// index reaches startIndex.
			if (i - startIndex >= 0)
			{
				// Returning here, once all four slots are used, also skips the unearned loop.
				if (displayID > MAX_ACHIEVEMENT_DISPLAY) return;
				
				String achievementID = earnedAchievements[i];
				
				// Slot N's title is placed at y = (N-1)*78 + 125, so slots 1 to 4 sit at 125, 203,
				// 281 and 359.
				Menu.set_widget_position(this, String.format("str_achieve%s_title", displayID), (short) 120, (short) ((displayID-1) * 78 + 125));
				Menu.set_widget_w(this, String.format("str_achieve%s_title", displayID), (short) 560);

				set_text(this, String.format("str_achieve%s_title", displayID), Achievement.GetName(achievementID));
				set_text(this, String.format("str_achieve%s_descrip", displayID), Achievement.GetDescription(achievementID));
				// The earned time is handed to Date as milliseconds since the epoch and shown as
				// month/day/two-digit year.
				set_text(this, String.format("str_achieve%s_status", displayID), new SimpleDateFormat("MM/dd/yy").format(new Date(Achievement.GetEarnedTime(achievementID))));			

				hide_widget(this, String.format("str_achieve%d_points", displayID));
				
				set_image(this, String.format("icon_achieve%d", displayID), "img_achieve_" + achievementID.toLowerCase());
				
				displayID++;
			}
		}

		for (int i = 0; i < unearnedAchievements.length; i++)
		{
			// Unearned entry i has combined index earned.length + i. For example, with 12 earned
			// entries and startIndex 14, unearned entry 2 lands in the first free slot.
			if (earnedAchievements.length+i - startIndex >= 0)
			{
				if (displayID > MAX_ACHIEVEMENT_DISPLAY) return;
				
				String achievementID = unearnedAchievements[i];
				
				Menu.set_widget_position(this, String.format("str_achieve%s_title", displayID), (short) 120, (short) ((displayID-1) * 78 + 125));
				Menu.set_widget_w(this, String.format("str_achieve%s_title", displayID), (short) 560);

				set_text(this, String.format("str_achieve%d_title", displayID), Achievement.GetName(achievementID));		
				set_text(this, String.format("str_achieve%d_descrip", displayID), Achievement.GetDescription(achievementID));
				
				set_text(this, String.format("str_achieve%d_status", displayID), "[LOCKED]");	
				// Tracked achievements show a count such as "3 / 10". Otherwise the points widget
				// is hidden, as it is for earned entries.
				if(Achievement.TracksProgress(achievementID))
				{
					activate_widget(this, String.format("str_achieve%d_points", displayID));
					set_text(this, String.format("str_achieve%d_points", displayID), String.format("%d / %d", Achievement.GetCurrentProgress(achievementID, 0), Achievement.GetMaxProgress(achievementID, 0)));
				}
				else
				{
					hide_widget(this, String.format("str_achieve%d_points", displayID));
				}

				set_image(this, String.format("icon_achieve%d", displayID), "img_achieve_" + achievementID.toLowerCase() + "_grey");
				
				displayID++;
			}
		}
	}
}
