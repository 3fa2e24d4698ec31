package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus;

import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;

public class ConversationActionTalk extends ConversationAction  
{
	public int m_characterIndex;
	public String m_speechCode;

	public ConversationActionTalk()
	{
		m_speechCode = null;
	}

	/**
	 * Text form is character index then speech code. The code is a text id, not display text.
	 */
	public void Load(String[] things)
	{
		m_characterIndex = Integer.valueOf(things[0]);
		m_speechCode = things[1];
	}
	
	/**
	 * The character speaks!  Look up their speech code and get the corresponding string, then add to the UI. 
	 */
	public boolean PerformAction( )
	{
		// The speech code is resolved to text only when the action runs, so the text system's
		// current strings decide what is shown.
		ConversationMenu.GetInstance().AddSpeech(m_characterIndex, cTextSystem.GetInstance().GetText(m_speechCode));

		return true;
	}
	
	public void destroy()
	{
	  // don't forget to add any code that need to be called
	  //  when unloading this resource
	  super.destroy();
	}
}
