/*
 * Binds the interpolating base class to alpha. Each update blends from the initial state's alpha
 * toward the target and writes the result through set_alpha.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Image;

import com.PelvoDor.PuzzleQuest2Android.Utilities.Interpolator;

// Modifies the alpha value of an image over time
public class ImageAlphaModifier extends InterpolatingModifier {
	public ImageAlphaModifier(Interpolator interp, long initial_time, long final_time, float target_alpha) {
		super(ImageParam.alpha, interp, initial_time, final_time, target_alpha);
	}

	@Override
	protected float get_param_value_(ImageState state) {
		return state.get_alpha();
	}

	@Override
	protected void set_param_value_(ImageState state, float alpha) {
		// set_alpha clamps to 0..1, so a target of 1.5 finishes at 1.
		state.set_alpha(alpha);
	}
}
