/*
 * Base for timed textbox changes, each tied to the TextboxParam it drives; modify returns true
 * when the change is complete, and set_target applies the end value directly.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Textbox;

public class TextboxModifier {

	protected long final_time_;
	protected TextboxParam param_;
	/**
	 * Threshold under which alpha, box width or height, or font height counts as zero.
	 */
	public static final float close_to_zero = 0.001f;

	public TextboxModifier(TextboxParam param, long final_time) {
		param_ = param;
		final_time_ = final_time;
	}

	/**
	 * To be implemented
	 */
	public boolean modify(TextboxState initial,TextboxState current, long now) {
		return false;
	}
		
	/**
	 * Returns the time at which the modifier finishes.
	 */
	public long get_final_time() {
		return final_time_;
	}

	public TextboxParam get_param() {
		return param_;
	}
	
	public void set_target(TextboxState state) {
		
	}
};
