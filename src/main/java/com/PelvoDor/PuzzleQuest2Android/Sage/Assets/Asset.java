/*
 * Base type for every asset, holding a reference count and an AssetType tag. Its lifecycle and
 * drawing methods do nothing, and its queries return fixed defaults (not loaded, no name, empty
 * rectangle) unless a subclass overrides them.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Assets;

import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;

public class Asset
{

	/**
	 * Subclasses treat the change from 0 to 1 and back to 0 as the points to acquire and release
	 * resources.
	 */
	public short		ref_count;
	public AssetType	type;
	
	public Asset(AssetType type)
	{
		this.ref_count = 0;
		this.type = type;
	}
	public class xUSERASSETCONTEXT
	{
		public float rotation;
		public float alpha;
		public int dx;
		public int dy;
		public int dw;
		public int dh;
		public boolean fStop;
	}
	
	public boolean isLoaded()
	{
		return false;
	}
	
	public void AddReference()
	{
	}
	
	public void RemoveReference()
	{
	}
	
	public short getRefCount()
	{
		return ref_count;
	}
	
	public String getName()
	{
		return null;
	}
	
	public Rectangle GetSourceRect()
	{
		return new Rectangle();
	}
	
	public void destroy()
	{
	}
	
	public void	Draw(BlitOptions options)
	{
	}
	
}
