/*
 * Graphic asset whose drawing goes to a user function looked up by tag in raw_assets, which
 * receives the stored integer data and the BlitOptions. The lookup runs in Initialize and again
 * lazily in Draw, so a function can be registered after the asset is created.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Assets;

import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;

public class AssetUserGraphic extends Asset
{

	public int				m_iData;
	public String				m_sCallbackTag;
	public xUSERASSETFUNCTION 	m_pfnCallback;
	
	public AssetUserGraphic(AssetType type)
	{
		super(type);
		m_iData = 0;
		m_sCallbackTag = "";
		m_pfnCallback = null;
	}
	
	public boolean isLoaded()
	{
		return true;
	}
	
	public void destroy()
	{
		super.destroy();
	}
	
	public void Initialize(String asset_id, String tag, int data)
	{
		m_sCallbackTag = String.copyValueOf(tag.toCharArray());
		m_iData = data;
		// May be null if no function with this tag is registered yet; Draw retries.
		m_pfnCallback = AssetManager.raw_assets.GetUserFunction(m_sCallbackTag);
	}


	public Rectangle GetSourceRect()
	{
		return new Rectangle();
	}
	
	public void	Draw(BlitOptions options)
	{
		// Attempt to bind the user function
		if (m_pfnCallback == null)
		{
			m_pfnCallback = AssetManager.raw_assets.GetUserFunction(m_sCallbackTag);
			// If the function is still missing, this frame draws nothing, and the lookup runs
			// again on the next Draw.
			if (m_pfnCallback == null)
				return;
		}
		
		// Call the function
		m_pfnCallback.invoke(m_iData, options);			
	}

}
