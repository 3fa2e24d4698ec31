package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus;

public class ConversationActionAddChar extends ConversationAction  
{
	public int		m_characterIndex;
	public int		m_time;
	public String	m_file;

	/**
	 * Text form is index, time, file. Non-numeric fields make Integer.valueOf throw
	 * NumberFormatException.
	 */
	public void Load(String[] things)
	{
		m_characterIndex 	=  Integer.valueOf(things[0]);
		m_time 				=  Integer.valueOf(things[1]);
		m_file 				= things[2];
	}
	
	public boolean PerformAction()
	{
		ConversationMenu.GetInstance().AddChar(m_characterIndex, m_time, m_file);
		return true;
	}
	
	public void destroy()
	{
	  // don't forget to add any code that need to be called
	  //  when unloading this resource
	  super.destroy();
	}
}
