/*
 * Named group of assets read from "<name>.xml". Load parses each element under Assets into
 * raw_assets, collects the ids it gets back and can add one reference to each. Unload releases
 * those references, flushes the group out of raw_assets and clears the id list. Load and Unload
 * must alternate; a second call of either only logs a message.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Assets;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.ResourceManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.XmlReader;

import java.util.ArrayList;

public class AssetGroup
{

	protected String group_name;
	protected boolean is_loaded;
	
	/**
	 * Ids that ParseAsset returned for this group; zero ids are never added.
	 */
	protected ArrayList<Long>	asset_ids; 
	
	public AssetGroup()
	{
		group_name = "";
		is_loaded = false;
		asset_ids = new ArrayList<Long>();
	}
	


	public void destroy()
	{
		
		// Releases references as well, so a group loaded with add_reference is balanced when
		// destroyed.
		if (is_loaded)
			Unload(true);
	}
	
	
	public void FlushCache()
	{
		int i;
		
		// All references are dropped before any asset is removed, because a release can look up
		// another asset in raw_assets (an image releasing its bitmap) and must still find it.
		for (i = 0; i < asset_ids.size(); i++)
			if (asset_ids.get(i) != 0)
			{
				AssetManager.raw_assets.GetAsset(asset_ids.get(i)).RemoveReference();
			}
		
		for (i = 0; i < asset_ids.size(); i++)
			if (asset_ids.get(i) != 0)
				AssetManager.raw_assets.RemoveAsset(asset_ids.get(i));
	}
	
	
	public boolean Load(boolean add_reference)
	{
		boolean result = false;
		
		if (!is_loaded)
		{
			// Set before parsing, so a failed parse still counts as loaded and Unload must run
			// before another Load.
			is_loaded = true;
			
			boolean success = ParseXMLFile();
			Global.WRITELINE("AssetGroup.Load: Loading asset group '%s'", group_name);
			
			Global.SAGE_ASSERT(success, String.format("Failed parsing %s asset group, cannot resolve assets... DANGER!", group_name));
			if (!success)
			{
				Global.WRITELINE("AssetGroup.Load: Failed parsing %s asset group, cannot resolve assets... DANGER!\n", group_name);
			}
			else
			{
				if (!success)
				{
					Global.WRITELINE("AssetGroup.Load: Failed resolving %s asset group, cannot resolve assets... DANGER!\n", group_name);
				}
				else
				{
					result = true;
					if (add_reference)
					{
						int i;
						
						// add 1 reference to everything in this asset group
						for (i = 0; i < asset_ids.size(); i++)
						{
							// Ids that do not resolve in raw_assets are skipped, not treated as
							// errors.
							if (asset_ids.get(i) != 0)
							{
								Asset a = AssetManager.raw_assets.GetAsset(asset_ids.get(i));
								if (a != null)
									a.AddReference();
							}
						}
					}
				}
			}
		}
		else
		{
				Global.WRITELINE("Asset group %s is already loaded, cannot load again!!!\n", group_name);
		}
		
		return result;
	}
	
	public boolean Unload(boolean remove_reference)
	{
		boolean result = false;
		
		if (is_loaded)
		{
			is_loaded = false;
			Global.WRITELINE("Unloading asset group '%s'", group_name);
			
			if (remove_reference)
			{
				int i;
				
				// release 1 reference from everything in this asset group
				for (i = 0; i < asset_ids.size(); i++)
				{
					if (asset_ids.get(i) != 0)
					{
						Asset a = AssetManager.raw_assets.GetAsset(asset_ids.get(i));
						if (a != null)
							a.RemoveReference();
							
					}
					
				}
			}
			
			FlushCache();
			// After this, GetAsset on the group returns null for every id until it is loaded
			// again.
			asset_ids.clear();
			
			result = true;
		}
		else
		{
				Global.WRITELINE("Asset group %s is not loaded, cannot unload!!!\n", group_name);
		}
		
		return result;
	}
	
	protected boolean ParseXMLFile()
	{
		
		boolean success = false;
		// With group name "Battle", this reads resource "Battle.xml".
		String filename = group_name+".xml";
		
		boolean valid = true;
		XmlReader reader;

		byte[] buffer = ResourceManager.getResource(filename);
		
		if(buffer!=null)
		{
			
			reader = new XmlReader(new String(buffer),buffer.length);
			
			
			// skip ahead to the "Assets" element
			while(reader.Read() && !(reader.NodeType==XmlReader.XmlNodeType_Element && "Assets".equalsIgnoreCase(reader.Name))){}				
			
			// If no Assets element was found, the reader ends at the end of the buffer and success
			// stays false.
			if(reader.m_pos!=reader.m_end)
			{
				while(reader.Read())
				{
					long asset_id;
					
					switch(reader.NodeType)
					{
					case XmlReader.XmlNodeType_Element:
						// The element name must match a ParseAssetType constant exactly;
						// Enum.valueOf throws IllegalArgumentException for any other name.
						asset_id = AssetManager.raw_assets.ParseAsset(reader, RawAssetSystem.ParseAssetType.valueOf(reader.Name));
	
						// A failed asset marks the whole group invalid, but parsing continues so
						// later assets are still registered.
						if(asset_id != 0)
							asset_ids.add(asset_id);
						else
							valid=false;
					}
				}
				success=valid;
			}
			
		}
		return success;
	}
	
	public String GetName()
	{
		return group_name;
	}
	
	public void SetName(String new_name)
	{
		group_name = String.copyValueOf(new_name.toCharArray());
	}
	
	public Asset GetAsset(String tag)
	{
		if (tag == null)
			return null;
		
		long asset_id = AssetManager.GenerateAssetNameIndex(tag);
		return GetAsset(asset_id);
	}

	public Asset GetAsset(long asset_id)
	{
		if (asset_id == 0)
			return null;
		
		// Limits lookups to this group's own ids, even when raw_assets holds the asset under
		// another group.
		if(!asset_ids.contains(asset_id))
			return null;
		
		return AssetManager.raw_assets.GetAsset(asset_id);
	}

}
