/*
 * Reads a named sequence from a binary stream: a header with a name, a duration and a rectangle,
 * then a counted list of typed assets, then a counted list of typed events. Assets are stored by
 * their tag in a map that keeps file order. Events are kept in a list in the order read.
 * GenerateTagIndex turns a string into a numeric tag by rolling hash.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities.NIS;

import com.PelvoDor.PuzzleQuest2Android.Utilities.IDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.Asset.NISImageDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.Asset.NISSoundDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.Asset.NISTextboxDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.Event.NISImageEventDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.Event.NISSoundEventDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.Event.NISTextEventDescription;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class NISDescription extends IDescription {
	/**
	 * Keyed by each asset's tag. A repeated tag replaces the earlier value but keeps that key's
	 * first position in iteration order.
	 */
	public  LinkedHashMap<Long,NISAssetDescription> Assets;
	/**
	 * Kept in stream order, not sorted by start time.
	 */
	public  ArrayList<NISEventDescription> Events;
	String name;
	public int x,y,h,w;
	public long  duration;

	public NISDescription() {
		Assets= new LinkedHashMap<Long,NISAssetDescription>();
		Events= new ArrayList<NISEventDescription>();
	}
	
	/**
	 * Each character is added to tag*65599, since (tag<<6)+(tag<<16)-tag equals tag*65599; long
	 * arithmetic wraps on overflow. Example "ab": 'a' gives 97, then 98+97*65599 gives 6363201. An
	 * empty string yields 0.
	 */
	public static long GenerateTagIndex(String pTag)
	{
        long tag = 0; 
	    for(long i = 0, e = pTag.length();  i < e ;   ++i)
	        tag = (pTag.charAt((int)i)) + (tag << 6) + (tag << 16) - tag; 
	    return tag;
	}

	/**
	 * Field order must match the stream: a string name, a 64-bit duration, four 32-bit ints in the
	 * order x, y, w, h, then the asset block and then the event block.
	 */
	public void Load(BinaryReader streamEntry) {
		name = streamEntry.ReadString();
		duration = streamEntry.ReadInt64();
		x = streamEntry.ReadInt32();
		y = streamEntry.ReadInt32();
		w = streamEntry.ReadInt32();
		h = streamEntry.ReadInt32();

			// Read in assets
		int num= streamEntry.ReadInt32();
		// Clearing first means a second Load on the same object replaces the assets rather than
		// merging them.
		Assets.clear();

		DPRINT("***** Assets name="+name+ " num="+num);
		for(int i=0; i<num;i++){
			// One byte picks the type by enum ordinal; a value that is not a valid ordinal throws
			// ArrayIndexOutOfBoundsException.
			eNISType type= eNISType.values()[streamEntry.ReadByte()];
			switch(type){				
				case Sound:
				{
					NISSoundDescription sound = new NISSoundDescription();
					sound.Load(streamEntry);
			    	DPRINT("-- asset type="+type.toString()+" tag="+sound.tag);
					Assets.put(sound.tag,sound);
				}
					break;

				case Image:
				{
					NISImageDescription image = new NISImageDescription();
					image.Load(streamEntry);
			    	DPRINT("-- asset type="+type.toString()+" tag="+image.tag);
					Assets.put(image.tag,image);

				}
					break;

				case TextBox:
				{
					NISTextboxDescription text = new NISTextboxDescription();
					text.Load(streamEntry);
			    	DPRINT("-- asset type="+type.toString()+" tag="+text.tag);
					Assets.put(text.tag,text);
				}
					break;
			}
		}

		// Read in Events
		num= streamEntry.ReadInt32();
		// Reset for the same reason as Assets, so reloading does not append to earlier events.
		Events.clear();

		DPRINT("***** Events name="+name+ " num="+num);

		for(int i=0; i<num;i++)
		{
			// Same ordinal lookup as for assets. The event's own Load consumes the rest of the
			// entry.
			eNISType type= eNISType.values()[streamEntry.ReadByte()];
			switch(type)
			{				
				case Sound:
				{
					NISSoundEventDescription sound = new NISSoundEventDescription();
					sound.Load(streamEntry);
			    	DPRINT("-- event type="+type.toString()+" ID="+sound.asset_id);					

					Events.add(sound);
				}
				break;

				case Image:
				{
					NISImageEventDescription image = new NISImageEventDescription();
					image.Load(streamEntry);
			    	DPRINT("-- event type="+type.toString()+" ID="+image.asset_id);					

					Events.add(image);

				}
				break;

				case TextBox:
				{
					NISTextEventDescription text = new NISTextEventDescription();
					text.Load(streamEntry);
			    	DPRINT("-- event type="+type.toString()+" ID="+text.asset_id);					

					Events.add(text);
				}
				break;
			}
		}
		// This pass only builds log text; with DPRINT empty it has no effect on state.
		for(int i=0; i<Events.size();i++)
		{
			NISEventDescription evt=Events.get(i);
	    	DPRINT("-- NON-SORTED init="+evt.initial
						+" fin="+evt.final_
						+" type="+evt.getClass().toString()
						+" ID="+evt.asset_id);					
		}
	}
	// Debug output is disabled
	private final void DPRINT(String msg){
	}
}
