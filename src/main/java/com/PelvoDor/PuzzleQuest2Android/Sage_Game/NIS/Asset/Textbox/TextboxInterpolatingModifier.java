/*
 * Base for modifiers that blend a float parameter from the initial state's value to a target
 * between two times. Subclasses override the get and set hooks for their parameter. Once finished,
 * the target is written into the initial state too, so later modifiers start from it.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Textbox;

import com.PelvoDor.PuzzleQuest2Android.Utilities.Interpolation;
import com.PelvoDor.PuzzleQuest2Android.Utilities.Interpolator;

public class TextboxInterpolatingModifier extends TextboxModifier {

	Interpolator interpolator_;
	long initial_time_;
	float time_diff_;
	float target_value_;

	public TextboxInterpolatingModifier(TextboxParam param, Interpolator interpolator,
			long initial_time, long final_time, float target_value) {
		super(param, final_time);
		interpolator_ = interpolator;
		initial_time_ = initial_time;
		// Stored as a float so the percentage division below is floating point.
		time_diff_ = final_time - initial_time;
		target_value_ = target_value;
	}

	protected void set_param_value_(TextboxState state, float value) {

	}

	protected float get_param_value_(
			TextboxState state) {
		return target_value_;
	}

	public boolean modify(TextboxState initial, TextboxState current, long now) {
		
		// Up to and including initial_time the state is left alone.
		if (now > initial_time_) {
			if (final_time_ != initial_time_) {
				// Initial 1000, final 2000, now 1500 gives 500 / 1000 = 0.5.
				float percentage = (now - initial_time_) / time_diff_;
				set_param_value_(current, Interpolation.Interpolate(interpolator_, get_param_value_(initial),
						target_value_, percentage));
			}
			else
				set_param_value_(current, target_value_);

			if (now >= final_time_){
				// If we're done with the interpolation, just set the value to the
				// target value in the initial state so we don't have to recompute
				// forever more.
				set_param_value_(initial, target_value_);
				return true;
			}
		}

		return false;
	}
	
	@Override
	public void set_target(TextboxState state) {
		set_param_value_(state, target_value_);
	}

};
