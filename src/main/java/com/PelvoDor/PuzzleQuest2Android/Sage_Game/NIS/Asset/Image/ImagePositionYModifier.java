/*
 * Drives only the y coordinate of an image's position. The interpolating base class blends from
 * the initial state's y toward the target.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Image;

import com.PelvoDor.PuzzleQuest2Android.Utilities.Interpolator;

public class ImagePositionYModifier extends InterpolatingModifier {
	public ImagePositionYModifier(Interpolator interp, long initial_time, long final_time, float target_pos_y) {
		super(ImageParam.position_y, interp, initial_time, final_time, target_pos_y);
	}

	@Override
	protected float get_param_value_(ImageState state) {
		return state.get_position_y();
	}

	@Override
	protected void set_param_value_(ImageState state, float y) {
		// The position vector is updated in place, so x keeps its value.
		state.set_position_y(y);
	}
}
