/*
 * Shows a quest message page by page with a heading and image over the conversation background.
 * OnOpen counts the pages of the message and starts at page 0. OnRefresh sets the heading and
 * image and shows the current page. Each left-button release or back key advances one page.
 * Reaching page numPages runs the callback once and closes the screen.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetFont;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.cFont;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

public class QuestFeedbackMenu extends Menu 
{	
	String heading;
	String msg;
	String image;
	BasicFunc		callback;
	/**
	 * Page shown now, from 0 to numPages - 1. Reaching numPages closes the screen.
	 */
	int		currentPage;
	int		numPages;
	
	public QuestFeedbackMenu() { Initialize("Assets\\Screens\\QuestFeedbackMenu.xml"); }

	@Override
	public void OnAnimOpen(short frame) 
	{
	}

	@Override
	public MessageStatus OnClose() 
	{
		super.RemoveConversationBackground();
		
		heading = null;
		msg = null;
		image = null;
		callback = null;
		
		return super.OnClose();
	}

	@Override
	public MessageStatus OnKey(long key) 
	{	
		// Here the back key advances to the next page; it does not cancel the message.
		if (key == SageInterface.BACK_BUTTON)
			SetPage(++currentPage);
			
		return MessageStatus.MESSAGE_HANDLED; 
	}

	@Override
	public MessageStatus OnMouseLeftButton(long id, short mcp_id, short button_id, boolean released) 
	{
		if (!released)
			return MessageStatus.MESSAGE_HANDLED;
		
		SetPage(++currentPage);
			
		return MessageStatus.MESSAGE_HANDLED;
	}

	@Override
	public MessageStatus OnOpen() 
	{
		super.AddConversationBackground();
		
		cFont font_ = ((AssetFont)AssetManager.raw_assets.GetAsset("font_speech")).GetFont();
		// The line spacing is set on the shared speech font before the pages are counted, so the
		// count reflects that spacing.
		font_.xSetLineSpacing((short)20);
		
		// If the message yields zero pages, the first refresh calls SetPage(0), which equals
		// numPages, so it runs the callback and closes at once.
		numPages = cFont.get_num_pages(msg, "font_speech", (short)558, (short)50);
		
		currentPage = 0;
		
		SoundSystem.GetInstance().Play("pq2audio/ui/questconv");
		
		return super.OnOpen();
	}

	@Override
	public void OnRefresh() 
	{
		this.set_text(this, "str_heading", heading);
		this.set_image(this, "icon_image", image);

		SetPage(currentPage);
	}	
	
	/**
	 * For example, with 3 pages, the text of pages 0, 1 and 2 is shown, and the third advance sets
	 * the page to 3, runs the callback and closes. Every call plays the click sound, including the
	 * redisplay from OnRefresh.
	 */
	public void SetPage(int page)
	{
		SoundSystem.GetInstance().Play("pq2audio/ui/questconvclick");
		
		currentPage = page;
		
		if (currentPage == numPages)
		{
			if (callback != null)
				callback.invoke();
			SCREENS.Close(SCREENS.MenuLabel.QUEST_FEEDBACK);
		}
		else
		{
			// Pages are cut to the message widget's width and to its height minus 30.
			String text = cFont.get_page(msg, this.get_font(this, "str_message"), this.get_widget_w(this, "str_message"), (short)(this.get_widget_h(this, "str_message") - 30), currentPage);
			this.set_text_raw(this, "str_message", text);
		}	
	}
	
	public void SetupAndOpen(String heading2, String msg2, String img, BasicFunc callback2) 
	{ 
		heading = heading2;
		msg = msg2;
		image = img;
		callback = callback2;
		
		Open();
	}	
}
