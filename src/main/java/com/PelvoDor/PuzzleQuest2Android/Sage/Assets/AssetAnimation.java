/*
 * Plays a looping animation made of sprite assets, each shown for a set time. Initialize sizes the
 * frame arrays, InitializeFrame stores each sprite with its duration, and Resolve must then turn
 * durations into inclusive time windows. Draw and GetSourceRect take the system time modulo the
 * total length to find the active frame. Reference counts pass through to every sprite, so the
 * frame sprites stay loaded while the animation is in use.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Assets;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;

public class AssetAnimation extends Asset
{

	private boolean	is_loaded;
	
	public int[]	frame_indices;
	public int[]	start_times;
	public int[]	end_times;
	public long[]	sprites;
	public int		total_frames;
	public int		total_time;
	
	public AssetAnimation(AssetType type)
	{
		super(type);
		this.is_loaded = false;
		this.total_frames = 0;
		this.total_time = 1000;
	}
	
	public boolean isLoaded()
	{
		return is_loaded;
	}
	
	public void AddReference()
	{
		// The first reference adds one reference to each frame sprite; this needs Initialize to
		// have run, or sprites is null.
		if(ref_count++ == 0)
		{
			for(int i=0; i < sprites.length; i++)
			{
				Asset sprite = AssetManager.raw_assets.GetAsset(sprites[i]);
				if(sprite!=null)
					sprite.AddReference();
			}
		}
	}
	
	public void RemoveReference()
	{
		if(ref_count > 0)
		{
			// Only the change from one reference to zero releases the sprites, which balances
			// AddReference; calls at zero are ignored.
			if(--ref_count == 0)
			{
				for(int i=0; i<sprites.length; i++)
				{
					Asset sprite = AssetManager.raw_assets.GetAsset(sprites[i]);
					if(sprite!=null)
						sprite.RemoveReference();
				}
			}
		}
	}
	
	public void destroy()
	{
		super.destroy();
		frame_indices = null;
		start_times = null;
		end_times = null;
		sprites = null;
	}
	
	public void Initialize(int num_frames)
	{
		total_frames = num_frames;
		total_time = 1000;
		
		frame_indices = new int[total_frames];
		start_times = new int[total_frames];
		end_times = new int[total_frames];
		sprites = new long[total_frames];
		
		for(int i=0; i < total_frames; i++)
		{
			frame_indices[i]	= i;
			start_times[i]		= 0;
			end_times[i]		= 0;
			sprites[i]			= 0;
		}
	}
	
	/**
	 * Until Resolve runs, end_times holds this frame's duration in milliseconds, not an end time.
	 */
	public void InitializeFrame(int idx, long sprite, int end_time)
	{
		frame_indices[idx] = idx;
		start_times[idx] = end_times[idx] = end_time;
		sprites[idx] = sprite;
	}
	
	// Turns the per-frame durations into start/end times
	public boolean Resolve()
	{
		// With durations 100 and 200, frame 0 spans 0..99 and frame 1 spans 100..299, and
		// total_time becomes 300; zero frames leave total_time at its default.
		if(total_frames>0)
		{
			total_time=0;
			for(int i =0; i< total_frames; i++)
			{
				start_times[i]=total_time;
				total_time+=end_times[i];
				end_times[i]=total_time-1;
			}
		}
		
		return true;
	}
	
	public void	Draw(BlitOptions options)
	{
		Global.SAGE_ASSERT((total_time > 0), "AssetAnimation.GetCurrentFrame: Invalid animation length, less than or equal to zero");
		// The clock wraps modulo the length, so the animation loops; at time 1250 with total 300,
		// current_time is 50, which is frame 0.
		int current_time = (int)(PQ2.xGetSystemTime() % total_time);
		
		boolean found=false;
		for(int i=0; i< total_frames; i++)
		{
			// Windows are inclusive and do not overlap after Resolve, so one frame matches; a zero
			// duration gives an empty window that is skipped.
			if(current_time >= start_times[i] && current_time <= end_times[i])
			{
				AssetManager.raw_assets.GetAsset(sprites[i]).Draw(options);
				found=true;
			}
		}
		
		if(!found)
			Global.SAGE_ASSERT(false, "AssetAnimation::GetCurrentFrame - No valid frame found for start/end times");
	}
	
	public Rectangle GetSourceRect()
	{
		
		
		Global.SAGE_ASSERT((total_time > 0), "AssetAnimation.GetCurrentFrame: Invalid animation length, less than or equal to zero");
		int current_time = (int)(PQ2.xGetSystemTime() % total_time);
		
		
		for(int i=0; i< total_frames; i++)
		{
			if(current_time >= start_times[i] && current_time <= end_times[i])
			{
				return AssetManager.raw_assets.GetAsset(sprites[i]).GetSourceRect();
			}
		}
		
		Global.SAGE_ASSERT(false, "AssetAnimation::GetCurrentFrame - No valid frame found for start/end times");
		return new Rectangle();
	}
		
}
