/*
 * Holds the drawable settings that modifiers read and write and that the image instance uses when
 * it draws. A new state is fully opaque, unrotated, unscaled, unflipped and at the origin.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS.Asset.Image;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class ImageState {
	Vector2 position_;
	float alpha_;
	float rotation_;
	float scale_;
	boolean flip_;
	
	public ImageState(ImageState image) {
		flip_ = image.flip_;
		alpha_ = image.alpha_;
		rotation_ = image.rotation_;
		scale_ = image.scale_;
		// The position vector is shared rather than duplicated, so setting x or y on either state
		// changes both.
		position_ = image.position_;
	}
	
	public ImageState() {
		flip_ = false;
		alpha_ = 1.0f;
		rotation_ = 0.0f;
		scale_ = 1.0f;
		position_ = new Vector2(0, 0);
	}
	
	public float get_alpha() {
		return alpha_;
	}
	
	public boolean get_flip() {
		return flip_;
	}
	
	public Vector2 get_position() {
	    return position_;
    }
	
	public float get_position_x() {
	    return position_.x;
    }
	
	public float get_position_y() {
	    return position_.y;
    }

    public float get_rotation() {
    	return rotation_;
    }
    
    public float get_scale()
    {
        return scale_;
    }
    
    /**
     * Clamps into 0..1: 1.3 becomes 1, and -0.2 becomes 0.
     */
    public void set_alpha(float alpha) {
    	if (alpha < 0.0f)
    		alpha = 0.0f;
    	else if (alpha > 1.0f)
    		alpha = 1.0f;

    	alpha_ = alpha;
    }
    
    public void set_flip(boolean flip) {
    	flip_ = flip;
    }

    public void set_position_x(float x) {
        position_.x = x;
    }

    public void set_position_y(float y) {
        position_.y = y;
    }
    
    public void set_rotation(float rotation) {
    	rotation_ = rotation;
    }
    
    /**
     * Only the lower bound is enforced, so values above 1 enlarge the image.
     */
    public void set_scale(float scale) {
    	if (scale < 0.0f)
            scale = 0.0f;

    	scale_ = scale;
    }
}
