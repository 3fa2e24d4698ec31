package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Textbox;

import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetFont;
import com.PelvoDor.PuzzleQuest2Android.Sage.cFont;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;

/**
 * Swaps in new text at final_time. The text ID is looked up, wrapped to the box width, and the
 * scale is grown until the lines fit.
 */
public class TextboxTextModifier extends TextboxModifier {

	public TextboxTextModifier(long final_time, String target_text) {
		super(TextboxParam.text, final_time);
		target_text_ = target_text;
	}


	public boolean modify(TextboxState initial,
			TextboxState current, long now) {

		if(now >= final_time_) {
			// Once finished, apply the text to the current state and store
			// the reformatted text in the initial state as well.
			set_target(current);
			// The initial state gets the current time, so typing out starts counting from this
			// moment.
			if (reformatted_text_ != null) {
				initial.set_text(reformatted_text_, now);
			}
			return true;
		}
		return false;
	}
	
	public void set_target(TextboxState state) {
		String text = cTextSystem.GetInstance().GetText(target_text_);

		AssetFont asset_font = (AssetFont)AssetManager.raw_assets.GetAsset(state.get_font());
		cFont sage_font = asset_font.GetFont();
		if (sage_font != null) {
			// First get the max vertical extent of the box.
			float font_height = sage_font.xGetHeight(text) + sage_font.xGetLineSpacing();
			if (font_height > close_to_zero) {
				// Reformat the string given the max width.
				ArrayList<String> strs = new ArrayList<String>();
				float max_scale = 1.0f;
				boolean done = false;
				Vector2 extent = new Vector2(state.get_position().getWidth(), state.get_position().getHeight());
				while(!done) {
//					Reformat at full scale.  Check if we need to scale up.
					Vector2 scaled_extent = new Vector2();
					scaled_extent.x = extent.x * max_scale;
					scaled_extent.y = extent.y * max_scale;
					// Example: height 60 and line height 20 give 3 lines. One extra line is
					// requested so an overflow shows up as a fourth entry.
					int max_lines = (int)Math.ceil(scaled_extent.y / font_height);
					strs = sage_font.xReformatStrings(text, (int)scaled_extent.x, max_lines + 1, false, 1,1);

					// If the text still overflows the available lines, scale up; otherwise we're good.
					if (strs.size() > max_lines && strs.get(max_lines) != null) {
						max_scale += 0.1f;
					}
					else {
						done = true;
					}
				}
				// Time 0 here. modify then overwrites the initial state's time with now.
				state.set_text(strs, 0);
				// Save the reformatted text for later lerping.
				reformatted_text_ = strs;
				state.set_scale(max_scale);
			}
		}
	}


	/**
	 * The text ID
	 */
	String target_text_;

	/// Since we'll need this later, let's keep the reformatted text around.
	ArrayList<String> reformatted_text_;
};
