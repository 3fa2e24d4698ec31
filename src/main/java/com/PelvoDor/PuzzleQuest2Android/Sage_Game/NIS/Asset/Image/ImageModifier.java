package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Image;

/**
 * Base modifier keyed by one ImageParam; its modify never reports completion, so a plain instance
 * stays until another modifier for the same param replaces it.
 */
public class ImageModifier {
    protected ImageParam param_;
    protected long final_time_;
	
	public ImageModifier(ImageParam param, long final_time) {
		param_ = param;
		final_time_ = final_time;
	}
	
	public long get_final_time() {
		return final_time_;
	}
	
	public ImageParam get_param() {
		return param_;
	}
	
	// Function that modifies the image, returning true when an update is finished, and false otherwise
	public boolean modify(ImageState initial_image, ImageState image, long game_time) {
		return false;
	}
	
	// Function to set the target parameter of the modifier
	public void set_target(ImageState target_image) {
		
	}
}
