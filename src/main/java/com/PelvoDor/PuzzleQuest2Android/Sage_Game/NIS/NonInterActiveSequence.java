/*
 * Plays a scripted, timed sequence read from a description resource. load builds one asset
 * instance per described asset, keyed by its id, and one event per described event, each carrying
 * the modifiers it will push onto its asset. Once started, update advances an elapsed clock from
 * the game time, fires due events in list order and updates every asset. present draws the assets
 * inside a viewport shifted by an offset. The sequence stops once elapsed time passes duration,
 * and unload releases the description and stops voice music.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS;

import com.PelvoDor.PuzzleQuest2Android.Sage.MusicManager;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicState;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Image.ImageAlphaModifier;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Image.ImageFlipModifier;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Image.ImageInstance;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Image.ImagePositionXModifier;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Image.ImagePositionYModifier;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Image.ImageRotationModifier;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Image.ImageScaleModifier;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.NISAbstractInstance;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Sound.SoundInstance;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Textbox.TextboxAlphaModifier;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Textbox.TextboxFlipModifier;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Textbox.TextboxInstance;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Textbox.TextboxMspercharModifier;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Textbox.TextboxPositionXModifier;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Textbox.TextboxPositionYModifier;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Textbox.TextboxTextModifier;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.IResourceType;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.Asset.NISTextboxDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.Event.NISImageEventDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.Event.NISTextEventDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.NISAssetDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.NISDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.NISEventDescription;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NonInterActiveSequence {
	/**
	 * Scales description coordinates: viewport y, width and height, and x and y position targets.
	 * Example: 1024 becomes 640.
	 */
	protected static final float NIS_SCALAR = 0.625f; //640.0f / 1024.0f;
	protected static final float NIS_SCALAR_ASPECT = 0.157f;
	
	NISDescription myNIS;
	
	ArrayList<NISEvent> event_container = new ArrayList<NISEvent>();
	/**
	 * Maps each asset's key from the description to the instance built for it, so that events can
	 * find their target asset by asset id.
	 */
	HashMap<Long, NISAbstractInstance> mapped_asset_container = new HashMap<Long, NISAbstractInstance>();
	
	NISBoundingBox viewPort = NISBoundingBox.Empty();
	
	ArrayList<NISAbstractInstance> assets_ = new ArrayList<NISAbstractInstance>();
	ArrayList<NISEvent> events_ = new ArrayList<NISEvent>();
	/**
	 * Index of the first event in events_ that has not fired yet; load and unload set it back to
	 * 0.
	 */
	int next_event_ = 0;
	
	boolean is_active = false;
	boolean is_loaded = false;
	
	/**
	 * Sequence length copied from the description; update stops once elapsed time exceeds it.
	 */
	long duration = 0;
	
	/**
	 * Game time seen at the previous update. A value of 0 means no baseline is set yet, so the
	 * next active update adds no elapsed time.
	 */
	long last_update_time = 0;
	/**
	 * Grows only while active. load resets it; stop, start and unload do not.
	 */
	long total_time_passed = 0;
	
    public NonInterActiveSequence(String nis_file_name) {
    	viewPort = NISBoundingBox.Empty();
    	nis_name = nis_file_name;
    }
    
    /**
     * Returns true at once if already loaded. If fetching the description throws, it returns false
     * and leaves the sequence unloaded, so load can be called again.
     */
    public boolean load() {
    	boolean success = false;
    	if (is_loaded == true) {
    		return true;
    	}
		
		myNIS = new NISDescription();
		
		try {
			myNIS = (NISDescription) AssetManager.xml_assets.
					GetResource(IResourceType.NISDescription, myNIS, nis_name);
		} catch (Exception e) {
			return success;
		}
		
		duration = myNIS.duration;
    	
		// The viewport x uses its own scalar, while y, width and height use NIS_SCALAR; a width of
		// 1024 becomes 640.
		viewPort.setX(myNIS.x * NIS_SCALAR_ASPECT);
		viewPort.setY(myNIS.y * NIS_SCALAR);
		viewPort.setWidth(myNIS.w * NIS_SCALAR);
		viewPort.setHeight(myNIS.h * NIS_SCALAR);
		
		// Load the assets
		for (Map.Entry asset : myNIS.Assets.entrySet()) {
			
			// Unknown asset types fall back to an image instance built from the asset id.
			NISAbstractInstance inst;
			
			switch (((NISAssetDescription) asset.getValue()).type) {
			case Image:
				inst = new ImageInstance(((NISAssetDescription) asset.getValue()).asset_id_);
				break;
			case Sound:
				inst = new SoundInstance(((NISAssetDescription) asset.getValue()).asset_tag_);
				break;
			case TextBox:
				 NISTextboxDescription textbox = (NISTextboxDescription)(asset.getValue());
				 
				 // The textbox keeps its position apart from its box. The box starts at (0, 0) and
				 // is twice the described size, so a width of 100 gives an extent of 200.
				 Vector2 vec2_origin = new Vector2(textbox.x, textbox.y);
				 Vector2 extent = new Vector2((textbox.width * 2), (textbox.height * 2));
				 Vector2.Zero.zero();
				 NISBoundingBox bounding_box = new NISBoundingBox(Vector2.Zero, extent);
				 
				 inst = new TextboxInstance(vec2_origin, bounding_box,
						 					textbox.box_graphic_id, textbox.font);
				break;
			default:
				inst = new ImageInstance(((NISAssetDescription) asset.getValue()).asset_id_);
				break;
			}
			
			((HashMap) mapped_asset_container).put(asset.getKey(), inst);
			assets_.add(inst);
		}
		
		// Load the events
		for (NISEventDescription event : myNIS.Events) {
			// Image events and any unlisted event type become an ImageEvent. Each description adds
			// at most one modifier, chosen by its eventType, and unknown eventTypes add none. If
			// no asset has the given id, the event gets a null asset.
			NISEvent nis_event;
			
			switch (event.type) {
			case Image: 
			default:
				nis_event = new ImageEvent(event.initial, event.show, mapped_asset_container.get(event.asset_id));
				
				ImageEvent image_event = (ImageEvent) nis_event;
				
				NISImageEventDescription image_event_desc = (NISImageEventDescription)event;
				
				switch (image_event_desc.eventType) {
				case Alpha:
					image_event.add_modifier(
							new ImageAlphaModifier(image_event_desc.interp, 
								image_event_desc.initial, image_event_desc.final_, image_event_desc.alpha));
					break;
				case Flip:
					image_event.add_modifier(
							new ImageFlipModifier(image_event_desc.final_, image_event_desc.flip));
					break;
				case Rotate:
					image_event.add_modifier(
							new ImageRotationModifier(image_event_desc.interp, 
								image_event_desc.initial, image_event_desc.final_, image_event_desc.rotation));
					break;
				case Scale:
					image_event.add_modifier(
							new ImageScaleModifier(image_event_desc.interp, 
								image_event_desc.initial, image_event_desc.final_, image_event_desc.scale));
					break;
				// Position targets are scaled like the viewport; an x of 512 becomes 320.
				case X:
					image_event.add_modifier(
							new ImagePositionXModifier(image_event_desc.interp, 
								image_event_desc.initial, image_event_desc.final_, (image_event_desc.x * NIS_SCALAR)));
					break;
				case Y:
					image_event.add_modifier(
							new ImagePositionYModifier(image_event_desc.interp, 
								image_event_desc.initial, image_event_desc.final_, (image_event_desc.y * NIS_SCALAR)));
					break;
				default:
					break;
				}
				
				
				break;
			case Sound:
				nis_event = new SoundEvent(event.initial, event.show, mapped_asset_container.get(event.asset_id));
				break;
			case TextBox:
				nis_event = new TextboxEvent(event.initial, event.show, mapped_asset_container.get(event.asset_id));
				
				TextboxEvent textbox_event = (TextboxEvent) nis_event;
				
				NISTextEventDescription textbox_event_desc = (NISTextEventDescription)event;
				
				switch (textbox_event_desc.eventType) {
				case Alpha:
					textbox_event.add_modifier(
							new TextboxAlphaModifier(textbox_event_desc.interp, 
								textbox_event_desc.initial, textbox_event_desc.final_, textbox_event_desc.alpha));
					break;
				case Char:
					textbox_event.add_modifier(
							new TextboxMspercharModifier(textbox_event_desc.interp,
								textbox_event_desc.initial, textbox_event_desc.final_, textbox_event_desc.ms_per_char));
					break;
				case Flip:
					textbox_event.add_modifier(
							new TextboxFlipModifier(textbox_event_desc.final_, textbox_event_desc.flip));
					break;
				// The text modifier gets only the start time and the text, with no interpolation
				// or end time.
				case Text:
					textbox_event.add_modifier(
							new TextboxTextModifier(textbox_event_desc.initial, textbox_event_desc.text));
					break;
				case X:
					textbox_event.add_modifier(
							new TextboxPositionXModifier(textbox_event_desc.interp, 
								textbox_event_desc.initial, textbox_event_desc.final_,
								(textbox_event_desc.x * NIS_SCALAR)));
					break;
				case Y:
					textbox_event.add_modifier(
							new TextboxPositionYModifier(textbox_event_desc.interp, 
								textbox_event_desc.initial, textbox_event_desc.final_, 
								(textbox_event_desc.y * NIS_SCALAR)));
					break;
				default:
					break;
				}
				
				break;
			}
			
			// Events are kept in description order, and update relies on that order when it fires
			// them.
			events_.add(nis_event);
		}
		
		// Resets playback so a fresh load starts from the first event at zero elapsed time.
		next_event_ = 0;
		total_time_passed = 0;
		last_update_time = 0;
		
    	is_loaded = true;
    	success = true;
    	
    	return success;
    }
    
    public void present(Vector2 offset) {
    	if (is_active) {
    		// Assets are drawn relative to the viewport moved by the offset; an inactive sequence
    		// draws nothing.
    		NISBoundingBox adjusted_viewport = new NISBoundingBox(viewPort.getOrigin().add(offset), viewPort.getExtent());
    		
    		for (int i = 0; i < assets_.size(); i++) {
    			NISAbstractInstance cur_inst = assets_.get(i);
    			
    			if (cur_inst != null) {
    				cur_inst.present(adjusted_viewport);
    			}
    		}
    		
    	}
    }
    
    /**
     * With the baseline cleared, the next active update adds no time, so any gap since the last
     * update is not counted.
     */
    public void resetUpdate() {
    	last_update_time = 0;
    }
    
    public void setUpdateTime(long time) {
    	last_update_time = time;
    }
    
    public void start() {
    	if (is_loaded) {
    		is_active = true;
    	}
    }
    
    public void stop() {
    	is_active = false;
    }
    
    /**
     * The asset-key map and the viewport are left as they are.
     */
    public void unload() {
    	if (is_loaded) {
    		assets_.clear();
    		events_.clear();
    		next_event_ = 0;
    		
    		AssetManager.xml_assets.
    			ReleaseResource(IResourceType.NISDescription, myNIS);
    		myNIS = null;
    		
    		is_loaded = false;
    		
    		MusicManager.GetInstanceVO().StopMusic();
    		MusicManager.GetInstanceVO().SetState(MusicState.LOADING);
    	}
    }
	
    
	/**
	 * Returns false only on the update that ends the sequence, and true otherwise, including while
	 * inactive.
	 */
	public boolean update(long game_time) {
		if (is_active) {
			if (last_update_time == 0) {
				last_update_time = game_time;
			}
			
			// Example: a previous time of 1000 and a game_time of 1016 add 16 to the elapsed
			// total.
			total_time_passed += (game_time - last_update_time);
			
			// This check runs before any events fire, so events whose trigger time is at or after
			// duration never fire.
			if (total_time_passed > duration) {
				stop();
				return false;
			}
			
			last_update_time = game_time;
			
			// Fire every event whose trigger time has passed.
			while ((next_event_ < events_.size()) && (total_time_passed > events_.get(next_event_).getTriggerTime())) {
				// An event fires only once elapsed time is strictly greater than its trigger time.
				// Firing stops at the first event that is not yet due, so an event listed later
				// but with an earlier time waits for the ones before it.
				events_.get(next_event_).trigger();
				next_event_++;
			}
			
			for (int i = 0; i < assets_.size(); i++) {
				// Each asset receives the total elapsed time, not the time since the last frame.
				assets_.get(i).update(total_time_passed);
			}
			
		} else {
			// While the sequence is inactive the baseline keeps following game time, so paused
			// time is not counted after start.
			last_update_time = game_time;
		}
		
		return true;
	}
	
	/**
	 * Resource name that load passes to the asset manager.
	 */
	String nis_name;
	
}
