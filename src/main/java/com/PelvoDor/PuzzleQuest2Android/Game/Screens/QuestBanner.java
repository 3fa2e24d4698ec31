/*
 * Shows a quest banner with a heading and subtitle over the conversation background. A left-button
 * release or the back key closes it. When index is above 0, an action line is shown, and a
 * right-button release sets that quest as the active hero's active quest before closing. Mouse
 * movement is swallowed, so nothing underneath reacts while the banner is open.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.HeroManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;

public class QuestBanner extends Menu
{	
	String heading;
	String subtitle;
	/**
	 * Quest index. Values of 0 or below disable the set-active-quest action and hide its prompt.
	 */
	int		index = -1;
	
	public QuestBanner() { Initialize("Assets\\Screens\\QuestBanner.xml"); }

	@Override
	public void OnAnimOpen(short frame)
	{
	}

	@Override
	public MessageStatus OnClose() 
	{
		super.RemoveConversationBackground();
		
		heading = null;
		subtitle = null;
		
		return super.OnClose();
	}

	@Override
	public MessageStatus OnKey(long key) 
	{
		if (key == SageInterface.BACK_BUTTON)
			SCREENS.Close(SCREENS.MenuLabel.QUEST_BANNER);
			
		return MessageStatus.MESSAGE_HANDLED; 
	}

	@Override
	public MessageStatus OnMouseLeftButton(long id, short mcp_id, short button_id, boolean released) 
	{
		// Closes only on release; the press is swallowed.
		if (!released)
			return MessageStatus.MESSAGE_HANDLED;
		
		SCREENS.Close(SCREENS.MenuLabel.QUEST_BANNER);
			
		return MessageStatus.MESSAGE_HANDLED;
	}

	@Override
	public MessageStatus OnMouseMove(long id, short mcp_id, short button_id, boolean mousedown) 
	{
		return MessageStatus.MESSAGE_HANDLED;
	}

	@Override
	public MessageStatus OnMouseRightButton(long id, short mcp_id, short button_id, boolean released) 
	{
		if (!released)
			return MessageStatus.MESSAGE_HANDLED;
		
		// Even after closing, this returns NOT_HANDLED, so the base code still sees the right
		// click.
		if (index > 0)
		{
			SetActiveQuest();
			SCREENS.Close(SCREENS.MenuLabel.QUEST_BANNER);
		}
			
		return MessageStatus.MESSAGE_NOT_HANDLED;

	}	

	@Override
	public MessageStatus OnOpen() 
	{
		super.AddConversationBackground();

		return super.OnOpen();
	}

	@Override
	public void OnRefresh() 
	{
		this.set_text(this, "str_heading", heading);
		this.set_text(this, "str_subhead", subtitle);
		
		// The action prompt appears only when a quest index above 0 was supplied.
		if (index > 0)
			activate_widget(this, "str_action1");
		else
			hide_widget(this, "str_action1");
	}

	public void SetActiveQuest() 
	{
		Hero hero = HeroManager.GetActiveHero();

		// Does nothing when there is no active hero.
		if (hero == null)
			return;
		
		if (index > 0)
			hero.SetActiveQuest(index);
	}

	public void SetupAndOpen(String heading2, String subtitle2, int index2) 
	{ 
		heading = heading2;
		this.subtitle = subtitle2;
		this.index = index2;
		
		Open();
	}	
}
