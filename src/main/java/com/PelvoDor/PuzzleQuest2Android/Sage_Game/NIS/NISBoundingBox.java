/*
 * Axis-aligned box stored as an origin point plus a width and height extent, with float getters
 * and setters for each coordinate and a way to build a shifted copy. The constructors build new
 * vectors from their inputs, while setOrigin and setExtent keep the very vector they are handed.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.NIS;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class NISBoundingBox {
	Vector2 origin_;
	Vector2 extent_;
	
	public NISBoundingBox() {
		// Resets the shared Zero vector before each use, so both fields start at (0, 0) even if
		// other code has changed Zero.
		Vector2.Zero.zero();
		origin_ = new Vector2(Vector2.Zero);
		Vector2.Zero.zero();
		extent_ = new Vector2(Vector2.Zero);
	}
	
	public NISBoundingBox(
			float origin_x,
			float origin_y,
			float extent_x,
			float extent_y) {
		origin_ = new Vector2(origin_x, origin_y);
		extent_ = new Vector2(extent_x, extent_y);
	}
	
	public NISBoundingBox(
			int origin_x,
			int origin_y,
			int extent_x,
			int extent_y) {
		origin_ = new Vector2(origin_x, origin_y);
		extent_ = new Vector2(extent_x, extent_y);
	}

	public NISBoundingBox(NISBoundingBox other) {
		origin_ = new Vector2(other.origin_);
		extent_ = new Vector2(other.extent_);
	}
	
	public NISBoundingBox(Rectangle rect) {
		origin_ = new Vector2(rect.X, rect.Y);
		extent_ = new Vector2(rect.Width, rect.Height);
	}
	
	public NISBoundingBox(
			Vector2 origin,
			Vector2 extent) {
		origin_ = new Vector2(origin);
		extent_ = new Vector2(extent);
	}
	
	public Vector2 getExtent() {
		return extent_;
	}

	public float getHeight() {
		return extent_.y;
	}

	public Vector2 getOrigin() {
		return origin_;
	}

	public float getWidth() {
		return extent_.x;
	}
	
	public float getX() {
		return origin_.x;
	}
	
	public float getY() {
		return origin_.y;
	}
	
	/**
	 * Returns a new box whose origin is this origin plus offset, with the same extent, and leaves
	 * this box unchanged. Example: origin (10, 20) and offset (5, -5) give origin (15, 15).
	 */
	public NISBoundingBox get_translated(Vector2 offset) {
		Vector2 new_origin = new Vector2();
		
		new_origin.x = this.origin_.x + offset.x;
		new_origin.y = this.origin_.y + offset.y;
		
		return new NISBoundingBox(new_origin, this.extent_);
	}
	
	public static NISBoundingBox Empty() {
		return new NISBoundingBox();
	}

	/**
	 * Keeps the given vector itself, so later changes to that vector also resize this box;
	 * setOrigin behaves the same way for position.
	 */
	public void setExtent(Vector2 extent) {
		extent_ = extent;
	}
	
	public void setHeight(float height) {
		extent_.y = height;
	}
	
	public void setOrigin(Vector2 origin) {
		origin_ = origin;
	}
	
	public void setWidth(float width) {
		extent_.x = width;
	}
	
	public void setX(float x) {
		origin_.x = x;
	}
	
	public void setY(float y) {
		origin_.y = y;
	}
}
