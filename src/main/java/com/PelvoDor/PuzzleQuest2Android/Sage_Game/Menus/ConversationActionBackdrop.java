package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus;

import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.Asset;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;

public class ConversationActionBackdrop extends ConversationAction
{
	public String m_tag;

	public ConversationActionBackdrop()
	{
		m_tag = null;
	}

	/** Load action data */
	public void Load(String[] things)
	{
		m_tag = things[0];
	}

	public boolean PerformAction( )
	{
		ConversationMenu.GetInstance().ChangeBackdrop(m_tag, 0);
		
		// When an "_alt" asset exists for the tag, layer 1 uses it. Otherwise both layers show the
		// same tag. For example, tag "cave" looks up "cave_alt".
		String altBackdrop = m_tag + "_alt";
		Asset pAsset = AssetManager.raw_assets.GetAsset(altBackdrop);
		
		if(pAsset != null)
		{
			ConversationMenu.GetInstance().ChangeBackdrop(altBackdrop, 1);
		}
		else
		{
			ConversationMenu.GetInstance().ChangeBackdrop(m_tag, 1);
		}
		
		return true;
	}

	public void destroy()
	{
	  // don't forget to add any code that need to be called
	  //  when unloading this resource
	  super.destroy();
	}

}
