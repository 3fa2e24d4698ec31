/*
 * Collects textbox modifiers and, when the event fires, pushes each one onto its target textbox in
 * the order they were added. This happens after the base trigger's activate or deactivate step,
 * and a null asset gets nothing.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.NISAbstractInstance;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Textbox.TextboxInstance;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Textbox.TextboxModifier;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.PresentState;

import java.util.ArrayList;

public class TextboxEvent extends NISEvent {

	ArrayList<TextboxModifier> modifiers_;
	
	public TextboxEvent(long trigger_time, PresentState presentState,
			NISAbstractInstance event_asset) {
		super(trigger_time, presentState, event_asset);
		
		modifiers_ = new ArrayList<TextboxModifier>();
	}
	
	/**
	 * Null modifiers are skipped, so none of them reach the textbox.
	 */
	public void add_modifier(TextboxModifier modifier) {
		if (modifier != null) {
			modifiers_.add(modifier);
		}
	}

	@Override
	public void do_trigger() {
		TextboxInstance text_instance = ((TextboxInstance) event_asset);
		
		if (text_instance != null) {
			for (TextboxModifier modifier : modifiers_) {
				text_instance.push_modifier(modifier);
			}
		}
	}
	
}
