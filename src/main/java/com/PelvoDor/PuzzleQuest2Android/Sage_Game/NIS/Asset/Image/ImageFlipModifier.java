package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Image;

/**
 * Flip cannot be interpolated, so this switches it in one step once the final time is reached;
 * nothing changes before then.
 */
public class ImageFlipModifier extends ImageModifier {
	boolean target_flip_;
	public ImageFlipModifier(long final_time, boolean flip) {
		super(ImageParam.flip, final_time);
		target_flip_ = flip;
	}
	
	public boolean modify(ImageState initial_image, ImageState image, long time) {
		// If we're at or past our final time, set the flip to the target value
		if (time >= final_time_) {
			image.set_flip(target_flip_);
			initial_image.set_flip(target_flip_);
			// True tells the owning instance to drop this modifier.
			return true;
		}
		
		return false;
	}
	
	public void set_target(ImageState image) {
		image.set_flip(target_flip_);
	}
}
