package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Textbox;

import com.PelvoDor.PuzzleQuest2Android.Utilities.Interpolator;

/**
 * Moves the box's x coordinate. Each state of an instance has its own box object.
 */
public class TextboxPositionXModifier extends TextboxInterpolatingModifier {
	
	public TextboxPositionXModifier(Interpolator interpolator,
			long initial_time, long final_time, float target_value) {
		super(TextboxParam.position_x, interpolator, initial_time, final_time, target_value);
	}

	@Override
	protected float get_param_value_(TextboxState state) {
		return state.get_position_x();
	}
	
	@Override
	protected void set_param_value_(TextboxState state, float value) {
		state.set_position_x(value);
	}

};
