/*
 * Collects the settings for one textured draw (source rectangle, destination rectangle or position
 * plus scale, origin, tint, alpha, rotation, flip and layer depth) and passes them to
 * SpriteBatch.Draw in Render. Callers fill an instance through the setters and then render it. An
 * instance can be reused across draws, with resetAll restoring the defaults. A width of -1 marks
 * the source or the destination as unset. Render uses that marker to choose between the whole
 * texture and a sub-rectangle, and between an explicit scale and a scale fitted to a destination.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Renderable;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.Color;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.SpriteBatch;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Texture2D;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class BlitOptions {

	public enum SpriteEffects {
		None,
		FlipHorizontally,
		FlipVertically,
		FlipHorizontallyAndVertically
	}

	/**
	 * sw and dw double as flags, where -1 means unset. isSourceSet and isDestinationSet test only
	 * the widths, so a set height with a negative width still counts as unset.
	 */
	protected int sx=0, sy=0, sw=-1, sh=-1;
	protected int dx=0, dy=0, dw=-1, dh=-1;
	/**
	 * x, y, scalex and scaley take effect only while no destination is set. ox and oy are passed
	 * to Draw in both modes.
	 */
	protected float x=0f, y=0f, ox=0f, oy=0f;
	protected float a=1f;
	protected float r=1f, g=1f, b=1f;
	protected float rotation=0f;
	protected SpriteEffects effects = SpriteEffects.None;
	protected float layerDepth;
	
	protected float scalex=1f, scaley=1f;
	
	public static final float DEFAULT_DEPTH = -1f;
	
	
	public BlitOptions() {
		layerDepth = DEFAULT_DEPTH;
	}

	public BlitOptions( BlitOptions source )
	{
		this.sx = source.sx;
		this.sy = source.sy;
		this.sw = source.sw;
		this.sh = source.sh;
		this.dx = source.dx;
		this.dy = source.dy;
		this.dw = source.dw;
		this.dh = source.dh;
		this.x = source.x;
		this.y = source.y;
		this.a = source.a;
		this.r = source.r;
		this.g = source.g;
		this.b = source.b;
		this.rotation = source.rotation;
		this.ox = source.ox;
		this.oy = source.oy;
		this.effects = source.effects;
		this.layerDepth = source.layerDepth;
		this.scalex = source.scalex;
		this.scaley = source.scaley;
	}
	
	public void Render( Texture2D texture ) {

		// source
		int src_x;
		int src_y;
		int src_w;
		int src_h;
		// Without a source rectangle the whole texture is drawn, sized from texture.GetWidth and
		// GetHeight.
		if( !this.isSourceSet() )
		{
			src_x = 0;
			src_y = 0;
			src_w = texture.GetWidth();
			src_h = texture.GetHeight();
		}
		else
		{
			src_x = this.sx;
			src_y = this.sy;
			src_w = this.sw;
			src_h = this.sh;
		}
		
		// scale
		float final_scale_x;
		float final_scale_y;
		float final_origin_x;
		float final_origin_y;
		// With a destination, the scale is fitted so the source fills it: dw 100 over src_w 50
		// gives 2.0. The stored scalex, scaley, x and y are then ignored.
		if( !this.isDestinationSet() ) {
			final_scale_x = this.scalex;
			final_scale_y = this.scaley;
			final_origin_x = this.x;
			final_origin_y = this.y;
		}
		else {
			final_scale_x=(float)(this.dw)/(float)(src_w);
			final_scale_y=(float)(this.dh)/(float)(src_h);
			// The origin offset is scaled into destination pixels and added to dx. For example, dx
			// 40, ox 10 and scale 2 give a draw point of 60.
			final_origin_x = dx + ox*final_scale_x;
			final_origin_y = dy + oy*final_scale_y;
		}
		
		SpriteBatch.Draw(texture, final_origin_x, final_origin_y, 
				src_x, src_y, src_w, src_h, 
				a, r, g, b, 
				rotation, ox, oy, 
				final_scale_x, final_scale_y, effects, layerDepth);
	}

	//
	//
	// Getters
	//
	//
	public float getAlpha() { return this.a; }
	public float getBlue() { return this.b; }
	public int getDestinationHeight() { return this.dh; }
	public int getDestinationWidth() { return this.dw; }
	public SpriteEffects getEffects() { return this.effects; }
	public float getGreen() { return this.g; }
	public float getLayer() { return this.layerDepth; }
	public float getOriginX() { return this.ox; }
	public float getOriginY() { return this.oy; }
	public float getRed() { return this.r; }
	/**
	 * Wraps the angle into one turn. Java's % keeps the sign, so 7 radians gives about 0.717 and
	 * -7 gives about -0.717.
	 */
	public float getRotation() { return (float)(this.rotation % (2.0*Math.PI)); }
	public float getScaleX() { return this.scalex; }
	public float getScaleY() { return this.scaley; }
	public float getX() { return this.x; }
	public float getY() { return this.y; }
	public boolean isDestinationSet() { return dw >= 0; }
	public boolean isSourceSet() { return sw >= 0; }
	
	//
	//
	// Setters
	//
	//
	public void resetAll() {
		// Restores the same values a new instance starts with, including the -1 unset markers and
		// DEFAULT_DEPTH.
		sx=0; sy=0; sw=-1; sh=-1;
		dx=0; dy=0; dw=-1; dh=-1;
		x=0f; y=0f; ox=0f; oy=0f;
		a=1f; r=1f; g=1f; b=1f;
		rotation=0f;
		effects=SpriteEffects.None;
		layerDepth=DEFAULT_DEPTH;
		
		scalex = 1f;
		scaley = 1f;
	}

	/**
	 * Clears only the source rectangle and leaves destination, color and transform as they are.
	 */
	public void resetSource() {
		sx=0;
		sy=0;
		sw=-1;
		sh=-1;
	}
	
	/**
	 * Alpha is clamped to 0..1, so 1.4 becomes 1. Both setColor overloads store their values
	 * unclamped.
	 */
	public void setAlpha(float alpha_value) { this.a = Math.max(0f, Math.min(alpha_value, 1f)); }
	public void setColor(float alpha, float red, float green, float blue) {
		this.a = alpha;
		this.r = red;
		this.g = green;
		this.b = blue;
	}
	public void setColor(Color color) {
		this.a = color.a;
		this.r = color.r;
		this.g = color.g;
		this.b = color.b;
	}
	public void setDestination(int x, int y, int w, int h) {
		this.dx = x;
		this.dy = y;
		this.dw = w;
		this.dh = h;
	}
	public void setDestination(Rectangle rect) {
		this.dx = rect.X;
		this.dy = rect.Y;
		this.dw = rect.Width;
		this.dh = rect.Height;
	}
	public void setEffects(SpriteEffects effects) { 
		this.effects = effects;
	}
	public void setLayer(float depth) { this.layerDepth = depth; }
	public void setOrigin(float x, float y) { this.ox = x; this.oy = y; }
	public void setOrigin(Vector2 origin) { this.ox = origin.x; this.oy = origin.y; }
	public void setPosition(float x, float y) { this.x = x; this.y = y; }
	public void setPosition(Vector2 position) { this.x = position.x; this.y = position.y; }
	public void setRotation(float radians) { this.rotation = radians; }
	public void setScale(float sx, float sy) { this.scalex = sx; this.scaley = sy; }
	public void setScale(Vector2 scale) { this.scalex = scale.x; this.scaley = scale.y; }
	/**
	 * Unlike setScale, the single-axis setters clamp negative values to 0.
	 */
	public void setScaleX(float sx) { this.scalex = Math.max(0f, sx); }
	public void setScaleY(float sy) { this.scaley = Math.max(0f, sy); }
	public void setSource(int x, int y, int w, int h) {
		this.sx = x;
		this.sy = y;
		this.sw = w;
		this.sh = h;
	}
	public void setSource(Rectangle rect) {
		this.sx = rect.X;
		this.sy = rect.Y;
		this.sw = rect.Width;
		this.sh = rect.Height;
	}
	
}
