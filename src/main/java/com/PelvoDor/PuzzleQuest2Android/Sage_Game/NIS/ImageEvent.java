/*
 * Holds a list of image modifiers and, when the event fires, pushes each of them onto the image
 * asset it targets, in the order they were added. The base trigger has already activated or
 * deactivated that asset by then.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Image.ImageInstance;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Image.ImageModifier;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.NISAbstractInstance;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.PresentState;

import java.util.ArrayList;

public class ImageEvent extends NISEvent {

	ArrayList<ImageModifier> modifiers_;
	
	public ImageEvent(long trigger_time, PresentState presentState,
			NISAbstractInstance event_asset) {
		super(trigger_time, presentState, event_asset);
		
		modifiers_ = new ArrayList<ImageModifier>();
	}
	
	/**
	 * Null modifiers are dropped here, so do_trigger never pushes a null onto the image.
	 */
	public void add_modifier(ImageModifier modifier) {
		if (modifier != null) {
			modifiers_.add(modifier);
		}
	}

	@Override
	public void do_trigger() {
		if (event_asset != null) {
			ImageInstance image_instance = ((ImageInstance) event_asset);
			
			if (image_instance != null) {
				for (ImageModifier modifier : modifiers_) {
					image_instance.push_modifier(modifier);
				}
			}
		}

	}

}
