package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus;

public class ConversationActionRemoveChar extends ConversationAction  
{
	public int m_characterIndex;
	public int m_time;

	/**
	 * Text form is character index then time. Both must parse as integers, or
	 * NumberFormatException is thrown.
	 */
	public void Load(String[] things)
	{
		m_characterIndex = Integer.valueOf(things[0]);
		m_time = Integer.valueOf(things[1]);
	}
	
	public boolean PerformAction( )
	{
		ConversationMenu.GetInstance().RemoveChar(m_characterIndex, m_time);
		return true;
	}
	
	public void destroy()
	{
	  // don't forget to add any code that need to be called
	  //  when unloading this resource
	  super.destroy();
	}
}
