package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Image;

import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetBitmapImage;
import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.NISAbstractInstance;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.NISBoundingBox;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Draws one image asset, animated by at most one modifier per ImageParam; the modifiers move
 * current_ from the baseline held in current_initial_.
 */
public class ImageInstance extends NISAbstractInstance {
    BlitOptions options = null;

	long asset_tag_;
	boolean activated_;
	ImageState current_initial_;
	ImageState current_;
	HashMap<ImageParam, ImageModifier> modifiers_ = new HashMap<ImageParam, ImageModifier>();
	
	/**
	 * The two state objects are shared with the source instance, not copied, so changes to one
	 * instance's state show in the other; modifiers are not carried over.
	 */
	public ImageInstance(ImageInstance instance) {
        options = new BlitOptions();

		activated_ = instance.activated_;
		asset_tag_ = instance.asset_tag_;
		current_initial_ = instance.current_initial_;
		current_ = instance.current_;
	}
	
	public ImageInstance(long asset_tag) {
        options = new BlitOptions();

		activated_ = false;
		asset_tag_ = asset_tag;
		current_initial_ = new ImageState();
		current_ = new ImageState();
	}

    public ImageInstance(String asset_name) {
        options = new BlitOptions();

        activated_ = false;
        asset_tag_ = AssetManager.GenerateAssetNameIndex(asset_name);
        current_initial_ = new ImageState();
        current_ = new ImageState();
    }

	/* Overrides */
	// Override to handle activation of the instance
	public void do_activate() {
		// Set the flag
		activated_ = true;
	}

	// Override to handle deactivation of the instance
	public void do_deactivate() {
		// Reset the flag
		activated_ = false;
	}

	// Override to handle drawing of the instance
	public void do_present(NISBoundingBox bbox) {
		if (activated_) {
	       	// Get the image texture
            AssetBitmapImage img = (AssetBitmapImage)AssetManager.raw_assets.GetAsset(asset_tag_);
            if (null == img)
                return;

            NISBoundingBox img_bbox = new NISBoundingBox(img.GetSourceRect());

			// Get the scaled extent of the image
			Vector2 ext = img_bbox.getExtent().multiply(this.current_.get_scale());

			// Offset the LL xy coordinates so we scale from center
			NISBoundingBox dest_rect = new NISBoundingBox(bbox.getOrigin().add(this.current_.get_position()).subtract(ext.subtract(img_bbox.getExtent()).multiply(0.5f)), ext);
			
			// Draw the image using the rect
			options.resetAll();
            options.setColor(this.current_.get_alpha(), 1, 1, 1);
            options.setSource((int)img_bbox.getX(), (int)img_bbox.getY(), (int)img_bbox.getWidth(), (int)img_bbox.getHeight());
            options.setDestination((int)dest_rect.getX(), (int)dest_rect.getY(), (int)dest_rect.getWidth(), (int)dest_rect.getHeight());
            options.setEffects(this.current_.get_flip() ? BlitOptions.SpriteEffects.FlipHorizontally : BlitOptions.SpriteEffects.None);
            options.setRotation(this.current_.get_rotation());

            img.Draw(options);
		}
	}
	
	// Override to handle updating of the instance by one frame
	public void do_update(long game_time) {
		// Create a list of types to erase
		ArrayList<ImageParam> to_erase = new ArrayList<ImageParam>();

		// Modify all of the modifiers if the instance is active
		if (activated_)
			for(ImageModifier m : modifiers_.values()) {
				if (m != null && m.modify(current_initial_, current_, game_time)) {
					to_erase.add(m.get_param());
				}
			}

		// Erase any finished params from the map
		if (to_erase.size() > 0) {
			for (ImageParam p : to_erase) {
				if (modifiers_.containsKey(p))
					modifiers_.remove(p);
			}
		}
	}
	
	// Push a unique modifier into the instance
	public void push_modifier(ImageModifier modifier) {
		if (modifier != null) {
			// Replacing a modifier for the same param first snaps the baseline to the old
			// modifier's target, so the new one starts from where the old one would have ended.
			if (modifiers_.containsKey(modifier.get_param())) {
				modifiers_.get(modifier.get_param()).set_target(current_initial_);
				modifiers_.put(modifier.get_param(), modifier);
			} else {
				modifiers_.put(modifier.get_param(), modifier);
			}
		}
	}
}
