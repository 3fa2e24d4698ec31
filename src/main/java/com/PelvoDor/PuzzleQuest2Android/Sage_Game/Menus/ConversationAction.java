package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus;

/**
 * Base step of a conversation. By default it is always performable and reports success.
 */
public abstract class ConversationAction
{
	public void Load(String[] things)
	{		
	}
	
	public boolean CanBePerformed( )
	{
		return true;
	}
	
	public boolean PerformAction()
	{
		return true;
	}
	
	public void destroy()
	{
	  // do any final clean up here
	}
}
