/*
 * Interpolates the per-character reveal delay; each value is cast to long when stored, so
 * fractional results are truncated toward zero, e.g. 37.9 becomes 37.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Textbox;

import com.PelvoDor.PuzzleQuest2Android.Utilities.Interpolator;

public class TextboxMspercharModifier extends TextboxInterpolatingModifier {

	public TextboxMspercharModifier(Interpolator interpolator, long initial_time,
			long final_time, long target_value) {
		super(TextboxParam.ms_per_char, interpolator, initial_time, final_time, target_value);
	}

	protected void set_param_value_(TextboxState state, float value) {
		state.set_ms_per_char((long)value);
	}

	protected float get_param_value_(
			TextboxState state) {
		return state.get_ms_per_char();
	}

};
