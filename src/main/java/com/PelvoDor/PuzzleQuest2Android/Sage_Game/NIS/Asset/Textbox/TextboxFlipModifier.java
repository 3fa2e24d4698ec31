/*
 * Sets a textbox state's horizontal flip flag as a single step once the final time is reached;
 * returning true then lets the instance drop this modifier.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Textbox;

public class TextboxFlipModifier extends TextboxModifier {
	
	public TextboxFlipModifier(long final_time, boolean flip) {
		super(TextboxParam.flip, final_time);
		target_flip_ = flip;
	}
	
	
	@Override
	public boolean modify(TextboxState initial,	TextboxState current, long now) {
		if(now >= final_time_){
			set_target(current);
			return true;
		}
		return false;
	}
			
	@Override
	public void set_target(TextboxState state) {
		state.set_flip(target_flip_);
	}

	boolean target_flip_;

};
