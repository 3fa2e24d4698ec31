/*
 * Cursor asset that stores a sprite id and a hotspot offset. Its source rectangle is copied from
 * the AssetBitmapImage that the sprite id points to. Draw does nothing.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Assets;

import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;

public class AssetCursor extends Asset
{

	private boolean is_loaded;
	public int			hot_x;
	public int			hot_y;
	
	public long			sprite;
	
	public AssetCursor(AssetType type)
	{
		super(type);
		is_loaded = false;
		hot_x = hot_y = 0;
		sprite = 0;
	}
	
	public boolean isLoaded()
	{
		return is_loaded;
	}
	
	public void destroy()
	{
		super.destroy();
	}
	
	public void Initialize(long asset_id, int x, int y)
	{
		hot_x = x;
		hot_y = y;
		sprite = asset_id;
	}
	
	public Rectangle GetSourceRect()
	{
		Rectangle rectCopy = new Rectangle();
		// With no sprite, this returns an empty rectangle; otherwise the id must name an
		// AssetBitmapImage, or the cast fails.
		if (sprite != 0)
		{
			AssetBitmapImage bitmap = (AssetBitmapImage)AssetManager.raw_assets.GetAsset(sprite);				

			rectCopy.X = bitmap.src_rect.X;
			rectCopy.Y = bitmap.src_rect.Y;
			rectCopy.Width = bitmap.src_rect.Width;
			rectCopy.Height = bitmap.src_rect.Height;	
		}
		
		return (rectCopy);			
	}


	public void	Draw(BlitOptions options)
	{
		if(sprite!=0)
		{
		}
	}
	
}
