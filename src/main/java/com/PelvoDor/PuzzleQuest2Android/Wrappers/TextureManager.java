/*
 * Keeps one process-wide table of Texture2D objects keyed by the CRC32 of their alias, so loading
 * the same alias again returns the same object. Loading, release and reload all go through
 * synchronized methods. Releasing only moves a texture onto a pending list; DeleteTextures later
 * calls ReleaseTexture on each one. Textures can be rebuilt all at once or one per call through
 * ReloadAllTexturesIter, which walks a snapshot list while RELOAD_TEX is set. A separate block of
 * GL texture ids is generated up front and handed out in order by getID.
 */
package com.PelvoDor.PuzzleQuest2Android.Wrappers;

import android.graphics.Bitmap;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class TextureManager 
{
	/** Singleton instance used for static accessor methods */
	private static TextureManager singleton;
	
	/**
	 * Textures taken out of m_Textures but not yet released; DeleteTextures and CleanTextures
	 * drain it.
	 */
	private static ArrayList <Texture2D> m_RemoveTextures;
	/**
	 * Live textures keyed by the CRC32 of the alias; static, so each new instance from getInstance
	 * replaces it.
	 */
	private static HashMap <Long, Texture2D> m_Textures;
	public static final int INVALID_IDX = -1;	
	//List storing TextureID's to be used for rendering.
	private static int[] ids;
	/**
	 * Next slot of ids that getID hands out; static and shared by all instances.
	 */
	private static int index = 0;
	static boolean done = false;
	public static boolean RELOAD_TEX = false;
	int m_iterator = 0;
	
	/**
	 * Snapshot of textures for ReloadAllTexturesIter, walked with m_iterator and filled by
	 * ResetTextureIter.
	 */
	ArrayList <Texture2D> m_RelText = null;
	
	//Protected to ensure only single instance is stored
	protected TextureManager()
	{
		RELOAD_TEX = false;
		m_RelText = new ArrayList <Texture2D> ();
		m_RelText.clear();
		m_Textures = new HashMap <Long, Texture2D> ();
		m_RemoveTextures = new ArrayList <Texture2D> ();
		
		index = 0;
	}
	
	/** Accessor method to return singleton instance */
	public static TextureManager getInstance()
	{
	  if (singleton == null)
	  {
	    singleton = new TextureManager();
	  }
	  
	  return singleton;
	}
	
	/**
	 * Empties both the map and the pending list without calling ReleaseTexture on any entry, so
	 * textures queued earlier leave the list too.
	 */
	synchronized public void CleanTextures()
	{
		for (Texture2D tex : m_Textures.values())
		{
			m_RemoveTextures.add(tex);
		}
		while (m_RemoveTextures.size() > 0)
		{
			Texture2D tex = m_RemoveTextures.get(0);
			m_Textures.values().remove(tex);
			if (m_RemoveTextures.size() > 0)
			{
				m_RemoveTextures.remove(0);
			}
		}
	}
	
	/**
	 * Releases each queued texture oldest first until the pending list is empty; null entries are
	 * skipped but still removed.
	 */
	synchronized public void DeleteTextures()
	{
		while (m_RemoveTextures.size() > 0)
		{
			Texture2D t2d = m_RemoveTextures.get(0);
			if(t2d != null)
			{
				//Delete from open GL
				t2d.ReleaseTexture();
			}
			if (m_RemoveTextures.size() > 0)
			{
				m_RemoveTextures.remove(0);
			}
		}
	}
	
	synchronized public Texture2D FindTextureByName(String name)
	{
		if(name == null)
		{
			return null;
		}
	  
		for (Texture2D tex : m_Textures.values())
	  	{
	  		if (name.equals(tex.GetName()))
	  		{
	  			return tex;
	  		}
	  	}
		return null;
	}
	
	public Texture2D LoadTexture(String name)
	{
	  	return LoadTexture(name, name);
	}
	
	public Texture2D LoadTexture(String name, String alias)
	{
	  	return LoadTexture(name, alias, false);
	}
	
	synchronized public Texture2D LoadTexture(String name, String alias, boolean bottomup)
	{
		if(alias == null)
		{
			alias = name;
		}
		  
		// The first check compares each stored GetName with the alias; the second checks the CRC32
		// key of the alias.
		Texture2D ts = FindTextureByName(alias);
		if(ts == null)
		{
			// If the key is already taken the stored texture is returned; a new texture is only
			// built and uploaded when the key is free.
			Long hash = new Long(Global.CRC32Make(alias));
		    if (m_Textures.containsKey(hash))
		    {
		    	DPRINT("WARNING: Name collision in TextureManager.LoadTexture(): "+ alias);
		    	ts = m_Textures.get(hash);
		    }
		    else
		    {
		    	ts = new Texture2D(name, bottomup);
		    	m_Textures.put(hash, ts);
		    }
		}
	  
		return ts;
	}
	
	synchronized public void ReleaseTexture(Texture2D ts)
	{
		// The entry is found by value, whatever key it was stored under. A
		// removed texture is only queued; its GL id stays until DeleteTextures.
		if (m_Textures.values().remove(ts))
		{
			m_RemoveTextures.add(ts);
		}		
	}
	
	/**
	 * A null or unknown name finds nothing, so nothing is queued.
	 */
	public void ReleaseTexture(String name)
	{
		Texture2D ts = FindTextureByName(name);
		if (ts != null)
		{
			ReleaseTexture(ts);
		}
	}
	
	/**
	 * Moves every live texture onto the pending list; their GL resources stay until DeleteTextures
	 * runs.
	 */
	synchronized public void ReleaseTextures()
	{
		for (Iterator<Texture2D> it = m_Textures.values().iterator(); it.hasNext(); )
		{
			Texture2D tex = it.next();
			it.remove();
			m_RemoveTextures.add(tex);
		}
		m_Textures.clear();
	}
	
	synchronized public void ReloadAllTextures()
	{	  
		DPRINT("Reload All Textures. texture count=" + m_Textures.size());
		for (Texture2D tex : m_Textures.values())
		{
			if(tex != null)
			{
				// Rebuilds every texture in one pass from a freshly loaded image;
				// ReloadAllTexturesIter spreads the same work over calls.
				tex.CreateTexture(tex.GetName(), 1, tex.IsBottomUp(), Global.getImage(tex.GetTextureName()));
			}	
		}		
	}
	
	/**
	 * Returns true while a reload is running and false once it is done or none was asked for. With
	 * three textures and RELOAD_TEX set, calls one to three each rebuild one texture and return
	 * true; the fourth clears the flag and returns false.
	 */
	synchronized public boolean ReloadAllTexturesIter()
	{
		if(RELOAD_TEX)
		{
			if(m_RelText.size() <= 0)
			{
				ResetTextureIter();	
			}
			
			{
				if(m_iterator < m_RelText.size())
				{			
					// Without a GL context the iterator is not advanced, so the same texture is
					// retried on the next call while true is still returned.
					if (Global.gl != null)
					{
						Texture2D tex = m_RelText.get(m_iterator);
						if(tex != null)
						{
							Bitmap image = Global.getImage(tex.m_name);
							tex.resetID();
							tex.CreateTexture(tex.m_name, 1, tex.m_bottomup, image);
							// The bitmap is recycled right after CreateTexture to free its pixel
							// memory.
							image.recycle();	
						}
						m_iterator++;
					}
					return true;
				}
				else
				{
					RELOAD_TEX = false;
					m_RelText.clear();
				}
			}
		}
		return false;
	}
	
	synchronized public Texture2D ReloadTexture(String name)
	{			
		// Looks up the CRC32 of the given name directly, so this matches the alias key; returns
		// null without reloading when there is no entry.
		Long hash = new Long(Global.CRC32Make(name));
		Texture2D tex = m_Textures.get(hash);
		if(tex != null)
		{
			tex.CreateTexture(tex.GetName(), 1, tex.IsBottomUp(), Global.getImage(tex.GetTextureName()));
		}
		
		return tex;  
	}
	
	//Sets up loop to load a set of textures
	//instead of loading all textures at once.
	//This way use can iterate around the loop
	//not hitching.
	synchronized public void ResetTextureIter()
	{
		m_RelText.clear();
		for (Texture2D tex : m_Textures.values())
		{
			m_RelText.add(tex);
		}
		m_iterator = 0;
	}
	
	synchronized public void ResumeTextures()
	{
		for (Texture2D tex : m_Textures.values())
		{
			if(tex != null)
			{
				tex.ResumeTexture();
			}	
		}		
	}
	
	synchronized public Texture2D UpdateTexture(String name, String alias)
	{
		if(alias == null)
		{
			alias = name;
		}
		
		// The new Texture2D is built before the key check and is discarded when the alias is
		// already taken.
		Texture2D ts = new Texture2D(alias);
		Long hash = new Long(Global.CRC32Make(alias));
		if (m_Textures.containsKey(hash))
		{
			DPRINT("WARNING: Name collision in TextureManager::UpdateTexture(): "+ alias);
			ts = m_Textures.get(hash);
		}
		else
		{
			m_Textures.put(hash, ts);
		}
		return ts;
	}

	synchronized public void clearRelText() 
	{
		m_RelText.clear();
	}
	
	/**
	 * Queues all textures and drops the singleton; the next getInstance builds a fresh manager
	 * whose constructor replaces the static map, pending list and index.
	 */
	public void destroy()
	{
		m_RelText = null;
		m_iterator = 0;
		ReleaseTextures();
		singleton = null;
	}

	/**
	 * Needs Global.gl set; afterwards getID can return at most size ids before it runs past the
	 * end of the array.
	 */
	public void generateTextureIDs(int size)
	{
		ids = new int[size];
		Global.gl.glGenTextures(size, ids, 0);
		DPRINT("TextureIDs Generated! size="+ids.length);
	}
	
	public int getID()
	{
		// Post-increment: after setID(2), getID() returns ids[2] and leaves index at 3.
		return ids[index++];
	}	
	
	public int getID(long hashName)
	{
		// Always -1, equal to INVALID_IDX, so getID(String) also gives -1 for every name.
		return -1;
	}	
	
	public int getID(String name)
	{
		return getID(AssetManager.GenerateAssetNameIndex(name));
	}
	
	public void resetID()
	{
		index = 0;
	}	

	public void setID(int index) 
	{
		TextureManager.index = index;
	}

	private final void DPRINT(String msg)
	{
	}
	
}
