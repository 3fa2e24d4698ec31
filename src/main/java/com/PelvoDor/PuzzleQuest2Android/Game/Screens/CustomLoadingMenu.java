/*
 * A loading screen with its own layout that, on anim message 1, starts a show_message animation
 * named from messageDelay and drops its callback on close.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;

public class CustomLoadingMenu extends LoadingMenu 
{		
	public CustomLoadingMenu()
	{	
		Initialize("Assets\\Screens\\CustomLoadingMenu.xml");
		Parse();
	}
	
	@Override
	public void OnAnimOpen(short message_id)
	{
		switch(message_id)
		{
		case 1: 
			// Example: a messageDelay of 2 gives "show_message2000", while 3000 gives
			// "show_message3000".
			StartAnimation(messageDelay >= 1000 ? String.format("show_message%d", messageDelay) : String.format("show_message%d000", messageDelay));
			break;
		}
		
		super.OnAnimOpen(message_id);
	}
	
	@Override
	public MessageStatus OnClose()
	{
		callback = null;
		return super.OnClose();
	}
}
