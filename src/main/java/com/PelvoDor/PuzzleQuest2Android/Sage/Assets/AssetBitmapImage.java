/*
 * Region of a bitmap asset: a source rectangle, rotation center, color and mirror flag that point
 * at an AssetBitmap by id. Referencing the image references the underlying bitmap, and Draw fills
 * in the origin and source on the BlitOptions before handing them to that bitmap.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Assets;

import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Color;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class AssetBitmapImage extends Asset
{
	private boolean is_loaded;
	
	public long		img;
	public Rectangle	src_rect;
	public Vector2	rot_center;
	public Color		color;
	public boolean	is_auto_mirrored;
	
	public AssetBitmapImage(AssetType type)
	{
		super(type);
		is_loaded = false;
		// Default source is a 256x256 region at the origin until Initialize or SetSourceRect
		// replaces it.
		src_rect = new Rectangle(0, 0, 256, 256);
		is_auto_mirrored = false;
	}
	
	public boolean isLoaded()
	{
		return is_loaded;
	}
	
	public void AddReference()
	{
		// is_loaded becomes true only if the bitmap id resolves, so an id that is missing leaves
		// the image unloaded and holding no reference.
		if(ref_count++ == 0)
		{
			if(img!=0)
			{
				Asset bmp = AssetManager.raw_assets.GetAsset(img);
				if(bmp!=null)
				{
					bmp.AddReference();
					is_loaded = true;
				}
			}
		}
	}
	
	public void RemoveReference()
	{
		if(ref_count > 0)
		{
			if(--ref_count == 0)
			{
				// Releases the bitmap only if AddReference actually took a reference on it, which
				// keeps the bitmap's count balanced.
				if(img!=0 && is_loaded)
				{
					Asset bmp = AssetManager.raw_assets.GetAsset(img);
					if(bmp!=null)
						bmp.RemoveReference();
						
					is_loaded = false;
				}
			}
		}
		if(ref_count < 0)
			ref_count=0;
	}
	
	public void destroy()
	{
		
	}



	public void Initialize(String ptag, Rectangle psrc_rect, Vector2 protation_center, Color pcolor, boolean pis_auto_mirrored)
	{
		// The string tag is turned into the numeric id that raw_assets looks assets up by.
		long tag = AssetManager.GenerateAssetNameIndex(ptag);
		
		color = pcolor;
		// Stores the caller's objects by reference, not as copies.
		src_rect = psrc_rect;
		rot_center = protation_center;
		is_auto_mirrored = pis_auto_mirrored;
		img = tag;
	}

	public void Initialize(long img_id, Rectangle psrc_rect, Vector2 protation_center, Color pcolor, boolean pis_auto_mirrored)
	{
		color = pcolor;
		src_rect = psrc_rect;
		rot_center = protation_center;
		is_auto_mirrored = pis_auto_mirrored;
		this.img = img_id;
	}

	
	// Methods
	
	public void SetSourceRect(int x, int y, int w, int h)
	{
		src_rect.set(x,	y, w, h);
	}
	
	public void SetSourceRect(Rectangle srcrect)
	{
		src_rect.set(srcrect.X, srcrect.Y, srcrect.Width,	srcrect.Height);
	}
	
	public Rectangle GetSourceRect()
	{
		// Returns a copy of the source rectangle
		return new Rectangle(src_rect.X, src_rect.Y, src_rect.Width, src_rect.Height);
	}
	

	public void	Draw(BlitOptions options)
	{
		// The rotation center is always applied, but a source rectangle the caller already set
		// wins over this image's own.
		options.setOrigin(rot_center);
		
		if(!options.isSourceSet())
			options.setSource(src_rect);
		
		if(img!=0)
		{
			// The id must refer to an AssetBitmap, or the cast throws; a bitmap that is not loaded
			// draws nothing.
			AssetBitmap image = (AssetBitmap)AssetManager.raw_assets.GetAsset(img);
			if(image!=null&&image.isLoaded()) image.Draw(options);
		}
	}

	public AssetBitmap getBMP() {
		return (AssetBitmap) AssetManager.raw_assets.GetAsset(img);
	}	
	
	
}
