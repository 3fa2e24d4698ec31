package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus;

public class ConversationActionChangeBubble extends ConversationAction  
{
	public ConversationBubbleType m_bubbleType;
	
	public void Load(String[] things)
	{
		// valueOf needs the exact, case-sensitive constant name. Unknown names throw
		// IllegalArgumentException.
		m_bubbleType = ConversationBubbleType.valueOf(things[0]);
	}

	public boolean PerformAction( )
	{
		ConversationMenu.GetInstance().ChangeBubble(m_bubbleType);	
		return true;
	}
	
	public void destroy()
	{
	  // don't forget to add any code that need to be called
	  //  when unloading this resource
	  super.destroy();
	}
}
