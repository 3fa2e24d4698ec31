/*
 * Interpolates the y coordinate of a state's box; current_ has its own box in TextboxInstance, so
 * writes to it leave the start value read from the initial state unchanged.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Textbox;

import com.PelvoDor.PuzzleQuest2Android.Utilities.Interpolator;

public class TextboxPositionYModifier extends TextboxInterpolatingModifier {

	public TextboxPositionYModifier(Interpolator interpolator,
			long initial_time, long final_time, float target_value) {
		super(TextboxParam.position_y, interpolator, initial_time, final_time, target_value);
	}

	@Override
	protected float get_param_value_(TextboxState state) {
		return state.get_position_y();
	}

	@Override
	protected void set_param_value_(TextboxState state, float value) {
		state.set_position_y(value);
	}

};
