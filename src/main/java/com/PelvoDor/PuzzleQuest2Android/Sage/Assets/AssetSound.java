/*
 * Sound asset holding a file path, a hashed bank tag, a sound type and a priority. Play marks the
 * sound loaded and hands the full path of the file in the download directory to SoundSystem. Load
 * and Unload flip is_loaded and use loaded_id to decide when to log errors, and destroy and
 * finalize both unload.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Assets;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.eSoundType;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.syravan.installer.Installer;

public class AssetSound extends Asset
{
	public static int ASSET_SOUND_COUNT		= 0;
	public static int ASSET_SOUND_DATA_COUNT = 0;
	
	public boolean					is_loaded;
	public String					sound_path;
	public eSoundType				sound_type;
	public byte						priority;
	public long						bank_tag;
	
	public int						loaded_id;

	
	public AssetSound(AssetType type)
	{
		super(type);
		
		is_loaded = false;
		// Starts at -1; Unload sets it to 0, so a later Load or Unload logs an error.
		loaded_id = -1;
		bank_tag = -1;
	}
	
	public boolean isLoaded()
	{
		return is_loaded;
	}
	
	
	public void destroy()
	{
		Unload();
	}
	
	public void Initialize(long psound_id, String path, String bank, eSoundType xType, byte priority, int start_ofs)
	{
		sound_path = String.copyValueOf(path.toCharArray());
		// The bank name is stored only as its hashed index.
		bank_tag = AssetManager.GenerateAssetNameIndex(bank);
		
		this.sound_type = xType;
		this.priority = priority;
	}
	
	public void Play()
	{
		is_loaded=true;
		// For sound_path "hit", this plays "<download dir>Sounds/hit.ogg".
		SoundSystem.GetInstance().PlaySound(Installer.getDownloadDirPath()+"Sounds/"+sound_path+".ogg");
	}
	public void Stop()
	{
		
	}
	
	public void Load()
	{
		
		if(!is_loaded)
		{
			is_loaded = true;
			if(loaded_id==0)
			{
				Global.WRITELINE("ERROR: Unable to load sound type=[" + type + "] name=[" + getName() + "] ref_count=" + ref_count);
			}
		}
	}
	
	public void Unload()
	{

		if (is_loaded)
		{
			is_loaded = false;
			
			// When the id is 0, the method returns early and the id stays 0, though is_loaded is
			// already cleared.
			if(loaded_id==0)
			{
				Global.WRITELINE("ERROR: Unable to unload sound type=[" + type + "] name=[" + getName() + "] ref_count=" + ref_count);
				return;
			}
			
			loaded_id=0;
		}
	}

	protected void finalize() {
		Unload();
		sound_path = null;
		sound_type = null;
	}

}
