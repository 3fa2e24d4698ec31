/*
 * Asset that holds a texture, loaded on demand. The first reference queues a deferred task on
 * Global.m_loads that fetches the texture by image_id, and the last release returns the texture to
 * TextureManager. Draw and the size getters do nothing, or return 0, until that task has run.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Assets;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Texture2D;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.TextureManager;

public class AssetBitmap extends Asset
{

	private boolean is_loaded;
	public long		tag;
	public Texture2D	image;
	
	public long		image_id;

	public BasicFunc cb;
	
	public AssetBitmap(AssetType type)
	{
		super(type);
		is_loaded = false;
		image = null;
		cb = null;
	}

	public void setLoadCB(BasicFunc cb)
	{
		this.cb = cb;
	}
	
	public boolean isLoaded()
	{
		return is_loaded;
	}
	
	public void AddReference()
	{
		// Loading is deferred: is_loaded turns true at once, but the texture appears only when the
		// queued task runs.
		if(ref_count++ == 0)
		{
			is_loaded = true;
			if(image_id != 0)
				  Global.m_loads.add(new Runnable() {
			  public void run() {
				  // Checked again when the task runs, because the reference may have been dropped,
				  // or the texture fetched, since it was queued.
				  if (ref_count > 0 && image == null)
					  image = AssetManager.GetTexture(image_id);
			  }
			  });
		}
	}
	
	public void RemoveReference()
	{
		if (ref_count > 0)
		{
			// The last release frees the texture so it can be fetched again on the next first
			// reference.
			if(--ref_count == 0)
			{
				is_loaded = false;
				
				if (image != null)
				{
					TextureManager.getInstance().ReleaseTexture(image);
					image = null;
				}
			}
		}
	}
	
	public Rectangle GetSourceRect()
	{
		return new Rectangle();
	}
	
	public void	Draw(BlitOptions options)
	{
		if(image!=null)
			options.Render(image);
	}
	
	public void destroy()
	{
		if(image!=null)
		{
		}
	}
		
	public Texture2D getImage()
	{
		return image;
	}

	public short xBlit(BlitOptions bo)
	{
		if(image!=null)
			bo.Render(image);
		
		return 0;
	}
	
	public short xGetWidth()
	{
		// Dimensions are narrowed to short, so sizes above 32767 wrap.
		if(image!=null)
			return (short)image.GetWidth();
		else return 0;
	}

	public short xGetHeight()
	{
		if(image!=null)
		return (short)image.GetHeight();
		else return 0;
	}
	
	public void Initialize(long tag, long path)
	{
		this.tag = tag;
		this.image_id = path;	
	}
	
	
	
	
};
