/*
 * A loading screen that queues asset unloads and loads from preload scripts onto BackgroundLoader
 * and runs it, passing along the caller's callback. SetupAndOpen opens the menu and stores the two
 * script names, the callback and the message. OnOpen shows the activity's progress indicator and
 * the message, and OnClose hides the indicator. When an open animation of type 1 finishes,
 * OnAnimOpen sets a flag. The next OnTimer tick clears the flag and calls
 * SetupAndRunBackgroundLoader, so loading starts once per such animation.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.Preload.PreloadData;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetBitmap;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetType;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Script.BackgroundLoader;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

public class LoadingMenu extends Menu {
	
	/**
	 * Run when loading completes, or straight away when both script names are empty; while it is
	 * null, nothing is loaded.
	 */
	protected BasicFunc callback;
	protected String message="[LOADING]", preloadScript, unloadScript;
	protected int messageDelay=0;
	/**
	 * Set by OnAnimOpen and consumed by the next OnTimer tick.
	 */
	protected boolean triggerCallback;
	
	public void OnAnimOpen(short animType)
	{
		if(animType==1)
			triggerCallback=true;
	}	
	
	public MessageStatus OnClose()
	{
		Global.m_PQ2Activity.hideProgress();
		return super.OnClose();
	}
	
	public MessageStatus OnOpen()
	{
		Global.m_PQ2Activity.showProgress();
		set_text(this, "str_message", message);
		return super.OnOpen();
	}
	
	public MessageStatus OnTimer(long timestamp)
	{
		if(triggerCallback)
		{
			// Cleared before the load is set up, so later ticks do not queue the same scripts
			// again.
			triggerCallback=false;
			if(callback!=null) SetupAndRunBackgroundLoader();
		}
		// Called on every tick, so the progress indicator stays visible for as long as the menu is
		// open; cDesktop may still tick it once in the pass that closed it.
		if(IsOpen()) Global.m_PQ2Activity.showProgress();
		return super.OnTimer(timestamp);
	}
	
	protected void ProcessScript(String name,boolean load)
	{
		Global.WRITELINE("++++++++LoadingMenu.ProcessScript: PROCESSING ASSET SCRIPT FOR name=["+name+"] load=["+load+"]");
		// The script name is prefixed to form the required key, e.g. "Bash" resolves
		// "Preload.Bash".
		PreloadData data=(PreloadData)Global.require("Preload."+name);

		for(int i=0;i<data.AssetGroups.size();i++)
		{
			//Polysprite*_Assets groups are skipped.
			if(data.AssetGroups.get(i).startsWith("Polysprite") && data.AssetGroups.get(i).endsWith("_Assets"))
				Global.WRITELINE("LoadingMenu.ProcessScript: Preload."+name+" - skipping file="+data.AssetGroups.get(i)+" - you should remove this since it is not needed.");
			else
				BackgroundLoader.AddAssetGroup(data.AssetGroups.get(i), load);
		}
		for(int i=0;i<data.Sprites.size();i++)
			BackgroundLoader.AddSprite(data.Sprites.get(i), load);
		for(int i=0;i<data.Images.size();i++)
			BackgroundLoader.AddImage(data.Images.get(i), load);

		//Auto insert the map bitmap for scripts starting with 'R' (but not "Ro").
		if(name.charAt(0)=='R' && name.charAt(1)!='o')
		{
			String bmpname=String.format("bmp_map_%s",name);
			long bmphash = AssetManager.GenerateAssetNameIndex(bmpname);
			AssetBitmap bmp = (AssetBitmap) AssetManager.raw_assets.GetAsset(bmphash);
			// The bitmap entry is created only when the hash is not yet known, and it is
			// initialized with its own hash plus the script name's hash. Later calls for the same
			// map reuse that entry.
			if(bmp==null)
			{
				bmp=(AssetBitmap) AssetManager.raw_assets.AddAsset(bmphash, AssetType.ASSET_IMAGE);
				bmp.Initialize(bmphash, AssetManager.GenerateAssetNameIndex(name));
			}
			BackgroundLoader.AddImage(bmpname, load);
		}
		
		for(int i=0;i<data.PolySprites.size();i++)
			BackgroundLoader.AddPolysprite(data.PolySprites.get(i), load);
		for(int i=0;i<data.Particles.size();i++)
			BackgroundLoader.AddParticles(data.Particles.get(i), load);
		// Nested preload scripts are processed after this script's own entries, with the same load
		// flag, so an unload also unloads what they list.
		for(int i=0;i<data.Preloads.size();i++)
			ProcessScript(data.Preloads.get(i), load);
	}
	
	public void SetupAndOpen(String preloadScript,String unloadScript,BasicFunc callback)
	{
		SetupAndOpen(preloadScript, unloadScript, callback, "[LOADING]", 0);
	}
	
	public void SetupAndOpen(String preloadScript,String unloadScript,BasicFunc callback,String message)
	{
		SetupAndOpen(preloadScript, unloadScript, callback, message, 0);
	}
	
	public void SetupAndOpen(String preloadScript,String unloadScript,BasicFunc callback,String message,int delay)
	{
		// Open is called before the new fields are stored.
		Open();
		this.message=message;
		messageDelay=delay;
		this.callback=callback;
		this.preloadScript=preloadScript;
		this.unloadScript=unloadScript;
	}
	
	protected void SetupAndRunBackgroundLoader()
	{
		// With neither script given there is nothing to queue, so the callback runs at once and
		// BackgroundLoader is not started.
		if((unloadScript==null || "".equals(unloadScript)) && (preloadScript==null || "".equals(preloadScript)))
		{
			callback.invoke();
			return;
		}
		
		// Unload entries are queued before load entries.
		if(unloadScript!=null && !"".equals(unloadScript)) ProcessScript(unloadScript, false);
		if(preloadScript!=null && !"".equals(preloadScript)) ProcessScript(preloadScript, true);

		BackgroundLoader.Run("Assets/Screens/EmptyMenu.xml", callback);
	}
}
