/*
 * Loading screen built from its own layout file that otherwise behaves as LoadingMenu, except that
 * closing drops the stored callback before the base close runs.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;

public class BlankLoadingMenu extends LoadingMenu
{
	public BlankLoadingMenu()
	{
		Initialize("Assets\\Screens\\BlankLoadingMenu.xml");
	}
	
	@Override public MessageStatus OnOpen()
	{
        return super.OnOpen();
    }
	
	@Override public MessageStatus OnClose()
    {
        // Clear the callback reference.
        callback = null;

        return super.OnClose();
    }
	
	@Override public boolean IsOpen()
    {
        return super.IsOpen();
    }
}
