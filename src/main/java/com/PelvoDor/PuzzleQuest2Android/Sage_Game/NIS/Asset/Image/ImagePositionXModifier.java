/*
 * Drives only the x coordinate of an image's position. The interpolating base class blends from
 * the initial state's x toward the target.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Image;

import com.PelvoDor.PuzzleQuest2Android.Utilities.Interpolator;

public class ImagePositionXModifier extends InterpolatingModifier {
	public ImagePositionXModifier(Interpolator interp, long initial_time, long final_time, float target_pos_x) {
		super(ImageParam.position_x, interp, initial_time, final_time, target_pos_x);
	}

	@Override
	protected float get_param_value_(ImageState state) {
		return state.get_position_x();
	}

	@Override
	protected void set_param_value_(ImageState state, float x) {
		// The position vector is updated in place, so y keeps its value.
		state.set_position_x(x);
	}
}
