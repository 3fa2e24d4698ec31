package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Image;

import com.PelvoDor.PuzzleQuest2Android.Utilities.Interpolation;
import com.PelvoDor.PuzzleQuest2Android.Utilities.Interpolator;

/**
 * Interpolates from the baseline value in initial_image to a fixed target; the baseline changes
 * only when the modifier finishes.
 */
public class InterpolatingModifier extends ImageModifier {
	Interpolator interpolator_;
	long initial_time_;
	float time_diff_;
	float target_value_;
	
	public InterpolatingModifier(ImageParam param, Interpolator interpolator, long initial_time, long final_time, float target_value) {
		super(param, final_time);
		interpolator_ = interpolator;
		initial_time_ = initial_time;
		time_diff_ = final_time - initial_time_;
		target_value_ = target_value;
	}
	
	protected float get_param_value_(ImageState image) {
		return target_value_;
	}
	
	public boolean modify(ImageState initial_image, ImageState image, long time) {
		// Only do something if we're past the start time
		if (time > initial_time_) {
			// Modify the intermediate image if the final time is not equal to the initial time
			if (final_time_ != initial_time_) {
				// With initial 100, final 300 and time 200, the fraction is 100 / 200 = 0.5.
				float value_percent = (time - initial_time_) / time_diff_;
				set_param_value_(image, (float)Interpolation.Interpolate(interpolator_, (double)get_param_value_(initial_image), (double)target_value_, value_percent));
			}
			else
				set_param_value_(image, target_value_);
			
			// If we're at or past the time, set the initial image and return true
			if (time >= final_time_) {
				// Committing the target to the baseline lets the next modifier for this param
				// start from it.
				set_param_value_(initial_image, target_value_);
				return true;
			}
		}
				
		return false;
	}
	
	protected void set_param_value_(ImageState image, float value) {
		
	}
	
	/**
	 * Used when a newer modifier replaces this one, so the baseline jumps to this target.
	 */
	public void set_target(ImageState image) {
		set_param_value_(image, target_value_);
	}
}
