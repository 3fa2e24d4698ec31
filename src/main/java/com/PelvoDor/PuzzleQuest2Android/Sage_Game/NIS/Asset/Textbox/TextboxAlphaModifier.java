/*
 * Interpolates a textbox state's alpha toward a target over a time span; writes go through
 * set_alpha, so every value stored is clamped to [0, 1].
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Textbox;

import com.PelvoDor.PuzzleQuest2Android.Utilities.Interpolator;

public class TextboxAlphaModifier extends TextboxInterpolatingModifier {

	public TextboxAlphaModifier(Interpolator interpolator, long initial_time, long final_time, float target_value) {
		super(TextboxParam.alpha, interpolator, initial_time, final_time, target_value);
	}

	protected float get_param_value_(TextboxState state) {
		return state.get_alpha();
	}
	protected void set_param_value_(TextboxState state, float value) {
		state.set_alpha(value);
	}
};
