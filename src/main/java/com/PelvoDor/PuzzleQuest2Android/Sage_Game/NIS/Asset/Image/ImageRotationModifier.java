/*
 * Connects rotation to the interpolating base class. It reads the starting rotation from the
 * initial state and stores each blended value into the working state.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Image;

import com.PelvoDor.PuzzleQuest2Android.Utilities.Interpolator;

// Modifies the rotation of an image over time
public class ImageRotationModifier extends InterpolatingModifier {
	public ImageRotationModifier(Interpolator interp, long initial_time, long final_time, float target_rotation) {
		super(ImageParam.rotation, interp, initial_time, final_time, target_rotation);
	}

	@Override
	protected float get_param_value_(ImageState state) {
		return state.get_rotation();
	}

	@Override
	protected void set_param_value_(ImageState state, float rotation) {
		// Stored without clamping or wrapping, so any target, however large, is kept as given.
		state.set_rotation(rotation);
	}
}
