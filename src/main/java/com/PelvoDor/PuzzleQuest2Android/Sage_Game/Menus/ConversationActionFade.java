package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus;

public class ConversationActionFade extends ConversationAction
{
	public boolean m_fadeOut;
	public int m_time;
	public boolean m_fadeToBlack;

	public void Load(String[] things)
	{
	   // Text form is time, then a flag. Only "true", in any letter case, sets fade to black.
	   m_time = Integer.valueOf(things[0]);
		
		if(things[1].equalsIgnoreCase("true"))
		{
			m_fadeToBlack = true;
		}
		else
		{
			m_fadeToBlack = false;
		}
	}

	public boolean PerformAction( )
	{
		ConversationMenu.GetInstance().Fade(m_fadeOut, m_time);
		return true;
	}
	
	public void destroy()
	{
	  // don't forget to add any code that need to be called
	  //  when unloading this resource
	  super.destroy();
	}
}
