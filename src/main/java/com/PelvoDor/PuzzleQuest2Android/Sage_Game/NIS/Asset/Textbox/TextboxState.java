package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Textbox;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.NISBoundingBox;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;

/**
 * Values a textbox is drawn with. alpha is clamped to [0, 1], and scale is kept at or above 0.
 */
public class TextboxState {
	
	public TextboxState() {
		ms_per_char_ = 0;
		text_update_time_ = 0;
		text_length_ = 0;
		alpha_ = 1.0f;
		flip_ = false;
		scale_ = 1.0f;
		// Resets the shared Zero constant before copying it into this state.
		Vector2.Zero.zero();
		box_scale_center_ = new Vector2(Vector2.Zero);
	}
	
	/**
	 * Copy constructor. Shares the text list, position and scale center
	 * with the source state.
	 */
	public TextboxState(TextboxState rhs) {
		flip_ = rhs.flip_;
		ms_per_char_ = rhs.ms_per_char_;
		text_update_time_ = (rhs.text_update_time_);
		text_length_ = rhs.text_length_;
		alpha_ = rhs.alpha_;
		scale_ = (rhs.scale_);
		box_scale_center_ = (rhs.box_scale_center_);
		position_ = (rhs.position_);
		font_ = (rhs.font_);
		formatted_text_ = (rhs.formatted_text_);
	}
	
	public float get_alpha() {
		return alpha_;
	}

	public Vector2 get_box_scale_center() {
		return box_scale_center_;
	}

	public boolean get_flip() {
		return flip_;
	}
	
	public String get_font() {
		return font_;
	}
	
	public long get_ms_per_char() {
		return ms_per_char_;
	}
	
	public NISBoundingBox get_position() {
		return position_;
	}

	public float get_position_x() {
		// Reads through this state's box object.
		return position_.getX();
	}
	
	public float get_position_y() {
		return position_.getY();
	}
	
	public float get_scale() {
		return scale_;
	}
	
	public ArrayList<String> get_text() {
		return formatted_text_;
	}
	
	public int get_text_length() {
		return text_length_;
	}
	
	public long get_text_update_time() {
		return text_update_time_;
	}
	
	public void set_alpha(float alpha) {
		// Clamp to range [0, 1]
		if (alpha < 0.0f)
			alpha = 0.0f;
		else if (alpha > 1.0f)
			alpha = 1.0f;
		alpha_ = alpha;
	}
	
	public void set_box_scale_center(Vector2 center) {
		box_scale_center_ = (center);
	}
	
	public void set_flip(boolean flip) { flip_ = (flip); }
	
	public void set_font(String font) {
		font_ = (font);
	}
	
	public void set_ms_per_char(long ms) {
		ms_per_char_ = (ms);
	}
	
	public void set_position(NISBoundingBox position) { position_ = (position); }
	
	public void set_position_x(float x) {
		position_.setX(x);
	}
	
	public void set_position_y(float y) {
		position_.setY(y);
	}
	
	/**
	 * Negative scales clamp to 0, and there is no upper bound.
	 */
	public void set_scale(float scale) {
		if (scale < 0.0f)
			scale = 0.0f;
		scale_ = (scale);
	}
	
	/**
	 * text must be non-null with no null lines. The length sums line lengths without breaks, e.g.
	 * "ab", "cde" gives 5.
	 */
	public void set_text(ArrayList<String> text, long now) {
		formatted_text_ = (text);
		text_update_time_ = (now);
		text_length_ = 0;
		for (String line : text) {
			text_length_ += line.length();
		}
	}
	
	public ArrayList<String> formatted_text_ = new ArrayList<String>();///< The formatted text to display in the box.
	
	boolean flip_;///< Flip the image horizontally.
	long ms_per_char_;///< MS to delay between characters.
	float alpha_;///< Value of alpha [0,1].
	float scale_;///< Desired scale of the textbox.
	Vector2 box_scale_center_ = new Vector2(Vector2.Zero);///< Value of the scale center of the textbox.
	NISBoundingBox position_ = new NISBoundingBox();///< Position and size of the textbox image.
	String font_;///< Font name to use for the textbox.
            
	long text_update_time_;///< The time when the text was last updated.
	int text_length_;///< Number of characters in the text.
};
