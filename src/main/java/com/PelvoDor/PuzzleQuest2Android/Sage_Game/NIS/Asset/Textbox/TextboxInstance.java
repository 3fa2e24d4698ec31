/*
 * Draws one NIS textbox and animates it over time. Modifiers pushed per parameter are run in
 * do_update against two states: current_initial_ holds start values, and current_ holds what
 * do_present draws. After the modifiers run, a nonzero ms_per_char reveals the text one character
 * at a time. Drawing shifts the box for its scale center, keeps it inside the viewport, widens it
 * to fit the longest line, then blits the box graphic and the text.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Textbox;

import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetBitmapImage;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetFont;
import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;
import com.PelvoDor.PuzzleQuest2Android.Sage.cFont;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.NISAbstractInstance;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.NISBoundingBox;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;
import java.util.HashMap;

public class TextboxInstance extends NISAbstractInstance {

	public TextboxInstance(Vector2 box_scale_center, NISBoundingBox position, long box_graphic, String font) {
		options = new BlitOptions();
		activated_ = false;
		box_graphic_ = box_graphic;
		// Both states receive the same center object, but current_ gets its own copy of the box,
		// so a set_position_x/y on one state is not seen by the other.
		current_initial_.set_box_scale_center(box_scale_center);
		current_.set_box_scale_center(box_scale_center);
		current_initial_.set_position(position);
		current_.set_position(new NISBoundingBox(position.getOrigin().add(new Vector2()), position.getExtent().add(new Vector2())));
		current_initial_.set_font(font);
		current_.set_font(font);
	}

	public void do_activate() {
		activated_ = true;
	}

	public void do_deactivate() {
		activated_ = false;
	}

	public void do_present(NISBoundingBox viewport) {

		if (activated_) {
			Vector2 scaled_extent = new Vector2();
			Vector2 scaled_center = new Vector2();
			NISBoundingBox position = current_.get_position();

			// Shift the box origin according to its scale center.
			Vector2 current_origin = position.getOrigin();
			Vector2 original_extent = position.getExtent();
			scaled_extent.x = original_extent.x * current_.get_scale();
			scaled_extent.y = original_extent.y * current_.get_scale();
			scaled_center.x = original_extent.x * current_.get_box_scale_center().x;
			scaled_center.y = original_extent.y * current_.get_box_scale_center().y;
			Vector2 drawn_box_origin = new Vector2();
			// The origin moves toward the scale center by the amount the box would shrink, e.g.
			// origin x 20, width 100, center x 0.5, scale 0.8 gives 20 + 50 * 0.2 = 30; the drawn
			// extent stays unscaled.
			drawn_box_origin.x = current_origin.x + scaled_center.x * (1.0f - current_.get_scale());
			drawn_box_origin.y = current_origin.y + scaled_center.y * (1.0f - current_.get_scale());

			position = new NISBoundingBox(drawn_box_origin.add(viewport.getOrigin()), original_extent);

			// Nothing is drawn when the box is nearly transparent or has no area.
			if (current_.get_alpha() < TextboxModifier.close_to_zero || position.getWidth() < TextboxModifier.close_to_zero || position.getHeight() < TextboxModifier.close_to_zero) {
				return;
			}

			// Make sure the box is visible on the screen.
			Vector2 position_max = position.getOrigin().add(position.getExtent());
			// The box is shifted, not shrunk: viewport width 800, x 750, width 100 gives clip 50
			// and x 700.
			float clip_x = position_max.x - viewport.getWidth();
			if (clip_x > 0.0f) {
				position.setX(position.getX() - clip_x);
			}
			else if (position.getX() < 0.0f) {
				position.setX(0.0f);
			}

			float clip_y = position_max.y - viewport.getHeight();
			if (clip_y > 0.0f) {
				position.setY(position.getY() - clip_y);
			}
			else if (position.getY() < 0.0f) {
				position.setY(0.0f);
			}

			// Find the longest line (by number of characters).
			int longest = 0;
			ArrayList<String> text = current_.get_text();
			// Ten pixels of padding are added before the width is compared with the text width.
			position.setWidth(position.getWidth() + 10);
			if (text != null && text.size() > 0) {
				// Longest is by character count, and on ties the earlier line wins because the
				// test is strictly greater; only that line is measured in pixels.
				for (int i = 0; i < text.size() - 1; i++) {
					if (text.get(i + 1).length() > text.get(longest).length())
						longest = i + 1;
				}
				// Make length of box to fit text if it needs to be
				int native_length = cTextSystem.GetTextLength(current_.get_font(), text.get(longest));
				if (native_length > position.getWidth())
					position.setWidth(native_length + 10);
			}
			// Now Draw textbox
			AssetBitmapImage textbox_image = (AssetBitmapImage) AssetManager.raw_assets
					.GetAsset(box_graphic_);
			if (textbox_image != null) {
				options.resetAll();
				options.setDestination((int)position.getX(), (int)position.getY(), (int)position.getWidth(), (int)position.getHeight());
				options.setEffects(current_.get_flip() ? BlitOptions.SpriteEffects.FlipHorizontally : BlitOptions.SpriteEffects.None);
				options.setAlpha(current_.get_alpha());
				textbox_image.Draw(options);
			}

			// Now Draw the Text
			if (0 < current_.get_text().size()) {
				AssetFont asset_font = (AssetFont) AssetManager.raw_assets
						.GetAsset(current_.get_font());
				cFont sage_font = asset_font.GetFont();
				if (sage_font != null) {
					short alpha = (short) (current_.get_alpha() * 255);
					long hold = 20;
					if (current_.get_ms_per_char() != 0)
						hold = 9;
					sage_font.xDrawFast((short)position.getX(), (short)position.getY(), (short)position.getWidth(), (short)position.getHeight(), text,
							hold, alpha);
				}
			}
		}
	}

	/**
	 * Runs modifiers against both states, then rebuilds the revealed text and drops modifiers that
	 * reported completion.
	 */
	public void do_update(long now) {
		ArrayList<TextboxParam> modified_keys = new ArrayList<TextboxParam>();

		// Do any activated modifications.
		if (activated_) {
			// Finished params are only collected here and removed after the loop, since removing
			// from the HashMap while iterating its values would throw
			// ConcurrentModificationException.
			for (TextboxModifier modifier : modifiers_.values()) {
				if (modifier.modify(current_initial_, current_, now)) {
					modified_keys.add(modifier.get_param());
				}
			}

			// Finally, we have to implement ms_per_char by modifying the text based on the time.
			ArrayList<String> text = current_initial_.get_text();
			if (current_.get_ms_per_char() != 0) {
				// Characters shown are the elapsed time since the initial state's text update
				// divided by ms_per_char, e.g. 230 ms at 50 ms per char gives 4.
				int num_chars_to_copy = (int)((now - current_initial_.get_text_update_time()) / current_.get_ms_per_char());
				if (num_chars_to_copy < current_initial_.get_text_length()) {
					ArrayList<String> truncated_text = new ArrayList<String>();

					int total_chars = 0;
					for (String line : text) {
						int strLength = line.length();
						total_chars += strLength;
						// With lines "Hello","World" and 4 chars, the first line already reaches 5
						// >= 4, so substring(0, 5 - 1) adds "Hell" and stops.
						if (total_chars >= num_chars_to_copy) {
							// From the beginning, copy strLength - (total_char - num_chars_to_copy)
							// number
							// of characters.
							String strToAdd = line.substring(0, strLength
									- (total_chars - num_chars_to_copy));
							truncated_text.add(new String(strToAdd));
							break;
						}
						truncated_text.add(line);
					}

					// current_initial_ keeps the full text as the source, and current_ gets a
					// fresh truncated list on each update.
					current_.set_text(truncated_text, 0);
				}
				else
					current_.set_text(text, 0);
			}
		}

		// Finally remove any finished modifiers.
		if (modified_keys.size() > 0) {
			for (TextboxParam key : modified_keys) {
				if (modifiers_.containsKey(key)) {
					modifiers_.remove(key);
				}
			}
		}
	}

	/**
	 * Modifiers are keyed by param, so pushing a second one for the same param replaces the first.
	 */
	public void push_modifier(TextboxModifier modifier) {
		if (modifier != null) {
			modifiers_.put(modifier.get_param(),modifier);
		}
	}

	TextboxState current_initial_ = new TextboxState();
	TextboxState current_ = new TextboxState();
	HashMap<TextboxParam, TextboxModifier> modifiers_ = new HashMap<TextboxParam, TextboxModifier>();

	/**
	 * Reused for every draw and reset before each blit.
	 */
	BlitOptions options = null;
	boolean activated_;
	long box_graphic_;// /< Asset for the box graphic.
};
