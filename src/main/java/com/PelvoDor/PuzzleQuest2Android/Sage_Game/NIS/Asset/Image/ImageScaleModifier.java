/*
 * Ties scale to the interpolating base class. Each update blends from the initial state's scale
 * toward the target.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Image;

import com.PelvoDor.PuzzleQuest2Android.Utilities.Interpolator;

public class ImageScaleModifier extends InterpolatingModifier {
	public ImageScaleModifier(Interpolator interp, long initial_time, long final_time, float target_scale) {
		super(ImageParam.scale, interp, initial_time, final_time, target_scale);
	}

	@Override
	protected float get_param_value_(ImageState state) {
		return state.get_scale();
	}

	@Override
	protected void set_param_value_(ImageState state, float scale) {
		// set_scale floors negatives at 0, so a target of -1 finishes at 0.
		state.set_scale(scale);
	}
}
