/*
 * Draws a straight segment given in object-local coordinates. It is rotated by the object's
 * direction, moved by the object's position and the view offset, and clipped before it is drawn.
 * Each setter for start, end or width rebuilds the axis-aligned bounding box. Intersects uses that
 * box as a quick reject before a perpendicular-distance test. A new line starts with both ends at
 * the origin, a white colour and a width of 5.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.Geom.Clipper;
import com.PelvoDor.PuzzleQuest2Android.Sage.Math.PointRotation;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Color;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class GameObjectLineView extends GameObjectView {

	private Vector2 m_start;
	private Vector2 m_end;
	private float m_width;
	
	public void CheckInvariants() {
		
	}

	public GameObjectLineView() {
		// The shared Zero vector is reset before each copy, so both ends start at (0,0) even if
		// other code has changed it.
		Vector2.Zero.zero();
		m_start = new Vector2(Vector2.Zero);
		
		Vector2.Zero.zero();
		m_end = new Vector2(Vector2.Zero);
		m_color = Color.White;
		m_width = 5.0f;
	}

	
	public void Clear() {
		Global.WRITELINE("GameObjectLineView destructed!");
	}

	@Override
	public void Draw(Vector2 view_offset, Rectangle clip_rect) {
		Vector2 pos = new Vector2(GetX(),GetY());
		PointRotation rotation = new PointRotation(GetDir());
		// Endpoints are rotated about the object origin first, then offset by position and view
		// offset; changing this order would swing the line around a different point.
		Vector2 v0 = rotation.Rotate(m_start);
		Vector2 v1 = rotation.Rotate(m_end);
		
		v0 = new Vector2(pos.x+v0.x,pos.y+v0.y);
		v1 = new Vector2(pos.x+v1.x,pos.y+v1.y);
		v0 = new Vector2(view_offset.x+v0.x,view_offset.y+v0.y);
		v1 = new Vector2(view_offset.x+v1.x,view_offset.y+v1.y);
		
		// The endpoints are handed to ClipLine, and the line is drawn only when ClipLine returns
		// true.
		if(Clipper.ClipLine(clip_rect, v0, v1)){
			// The stored width is unscaled; the object scale is applied only when drawing.
			AssetManager.DrawLine(v0, v1 ,m_color, m_width*m_scale);
		}
	}

	
	public Vector2 GetEnd() {
		// Returns a copy so callers cannot move the endpoint without going through SetEnd and the
		// bounds update.
		return new Vector2(m_end.x,m_end.y);
	}

	
	public Vector2 GetStart() {
		return new Vector2(m_start.x,m_start.y);
	}

	
	public float GetWidth() {
		return m_width;
	}

	
	public boolean Intersects(Vector2 position) {
		boolean inside = false;
		
		// The point is moved into object-local space, matching the coordinates of the box and the
		// endpoints.
		position = new Vector2(position.x-GetX(),position.y-GetY());
		if(m_boundBox.Contains(position)){
			// The deltas are cut to ints, so endpoints less than one unit apart can give a zero
			// length, and then nothing hits.
			int dx = (int)(m_end.x - m_start.x);
			int dy = (int)(m_end.y - m_start.y);
			int denom2 = dx*dx + dy*dy;
			
			if(denom2 != 0)
			{
				// u is the signed distance from the point to the infinite line. For start (0,0),
				// end (10,0): dx=10, dy=0, denom2=100, so u = -y.
				float u = (float)(((double)(dx * (m_start.y - position.y)) - dy * (m_start.x - position.x)) / Math.sqrt(denom2));
				float half_width = 0.5f * GetWidth() * m_scale;
				// With width 5 and scale 1, half_width is 2.5, so a point at y=2 hits and one at
				// y=3 misses.
				if(u > -half_width && u < half_width)
				{
					inside = true;
				}
			}
		}
		return inside;
	}
	
	public void SetAlpha(float a) {
		super.SetAlpha(a);
	}
	
	public void SetEnd(int x, int y) {
		SetEnd(new Vector2(x, y));
	}
	
	public void SetEnd(Vector2 pos) {
		// Copies the components so the caller's vector is not shared with this view.
		m_end.x = pos.x;
		m_end.y = pos.y;
		
		UpdateBounds();
	}
	
	
	public void SetStart(int x, int y) {
		SetStart(new Vector2(x, y));
	}

	
	public void SetStart(Vector2 pos) {
		m_start.x = pos.x;
		m_start.y = pos.y;
		
		UpdateBounds();
	}
	
	protected void do_Update(long milliseconds) {

		
	}
	
	protected void do_StartAnimation(String name) {

		
	}
	
	public void UpdateBounds() {
		// The box spans start to end in object-local space, grown by the line width on every side.
		Vector2 size = new Vector2(Math.abs(m_end.x - m_start.x) + m_width, Math.abs(m_end.y - m_start.y) + m_width);
		Vector2 pos = new Vector2(Math.min(m_start.x, m_end.x) - m_width * 0.5f, Math.min(m_start.y, m_end.y) - m_width * 0.5f);
		// For start (0,0), end (10,0), width 5: size is (15,5) and pos is (-2.5,-2.5), so the box
		// is (-3,-3,16,6) after flooring the corner and ceiling the size plus one.
		m_boundBox.set((int)Math.floor(pos.x), (int)Math.floor(pos.y), (int)Math.ceil(size.x) + 1, (int)Math.ceil(size.y) + 1);
		
	}

	public void SetWidth(float width) {
		m_width = width;
		
		UpdateBounds();
	}
	
	public String toString() {
		return "GameObjectLineView: color="+m_color+" start="+m_start+" end="+m_end;
	}
	
	
}
