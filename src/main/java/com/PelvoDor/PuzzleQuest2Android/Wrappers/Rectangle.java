/*
 * Keeps an integer rectangle as X, Y, Width, Height plus derived left, top, right, bottom edges
 * and a centre point, and every setter recomputes the derived values it touches. The public fields
 * can be written directly, but then edges and centre go stale, so changes should go through set
 * and the other setters. ClipAgainst, IncludePoint and GetRotated build on those setters to trim,
 * grow and rotate the box. Right is X + Width and bottom is Y + Height, and Contains and
 * IsClipping treat both edges as inside.
 */
package com.PelvoDor.PuzzleQuest2Android.Wrappers;

import com.PelvoDor.PuzzleQuest2Android.Sage.Math.PointRotation;

public class Rectangle {
	protected int	right;
	protected int	top;
	protected int	bottom;
	protected int	left;
	/**
	 * Center hands out this object itself, so a caller changing it alters the centre here until
	 * the next setter recomputes it.
	 */
	protected Vector2	center = new Vector2();
	
	public int		X		= 0;
	public int		Y		= 0;
	public int		Width	= 0;
	public int		Height	= 0;
	
	public Rectangle() {
		this.X = 0;
		this.Y = 0;
		this.Width = 0;
		this.Height = 0;
		
		this.right = 0;
		this.top = 0;
		this.bottom = 0;
		this.left = 0;
	}
	
	public Rectangle(int x, int y, int width, int height) {
		set(x, y, width, height);
	}
	
	public Rectangle(Rectangle rect) {
		set(rect.X, rect.Y, rect.Width, rect.Height);
	}
	
	public Rectangle(Vector2 pos, Vector2 size) {
		set((int) pos.x, (int) pos.y, (int) size.x, (int) size.y);
	}

	public Rectangle Add(Rectangle value) {
		// Width and Height are summed along with the position.
		return new Rectangle(X + value.X, Y + value.Y, Width + value.Width, Height + value.Height);
	}

	public int       Bottom() {
		return bottom;
	}
	
	public Vector2		Center() {
		return center;
	}
	
	/**
	 * Trims in place: right and bottom first, then left and top, so 0,0,100,100 clipped to
	 * 50,50,100,100 becomes 50,50,50,50. A false result can still leave width or height already
	 * cut.
	 */
	public boolean	 ClipAgainst(Rectangle otherRect) {
		boolean ret = false;
		
		if (right >= otherRect.X) {
			if (right > otherRect.right) { setWidth(otherRect.right - X); }
			if (bottom >= otherRect.Y) {
				if (bottom > otherRect.bottom) { setHeight(otherRect.bottom - Y); }
				if (X <= otherRect.right) {
					if (X < otherRect.X) { set(otherRect.X, Y, Width - (otherRect.X - X), Height); }
					if (Y <= otherRect.bottom) {
						if (Y < otherRect.Y) { set(X, otherRect.Y, Width, Height - (otherRect.Y - Y)); }
						ret = true;
					}
				}
			}
		}
		
		return ret;
	}
	
	public boolean	 Contains(Vector2 point) {
		// Both edges count as inside, so a point on the right or bottom edge is contained.
		return (point.x >= left && point.x <= right && point.y <= bottom && point.y >= top) ? (true) : (false);
	}
	
	public Rectangle GetRotated(Vector2 origin, float rotation) {
		// Corners are taken relative to origin, rotated, gathered into an axis-aligned box that
		// starts at the first corner with zero size, then moved back by position plus origin.
		PointRotation R = new PointRotation(rotation);
		Rectangle r = new Rectangle(
				R.Rotate((int)-origin.x, (int)-origin.y),
				new Vector2(0.0f, 0.0f));
		r.IncludePoint(R.Rotate((int)-origin.x, (int)-origin.y + Height));
		r.IncludePoint(R.Rotate((int)-origin.x + Width, (int)-origin.y));
		r.IncludePoint(R.Rotate((int)-origin.x + Width, (int)-origin.y + Height));
		r.Offset(X + (int) origin.x, Y + (int) origin.y);
		return r;
	}
	
	public void		 IncludePoint(int x, int y) {
		// Widening to the left keeps right fixed: x = -5 on a box from 0 to 10 gives X -5, Width
		// 15.
		if (x < X) { set(x, Y, right - x, Height); }
		if (y < Y) { set(X, y, Width, bottom - y); }
		if (x > right) { setWidth(Width + (x - right)); }
		if (y > bottom) { setHeight(Height + (y - bottom)); }
	}
	
	public void		 IncludePoint(Vector2 point) {
		IncludePoint((int) point.x, (int) point.y);
	}
	
	public boolean	 IsClipping(Rectangle otherRect) {
		// Touching edges count as overlap.
		boolean ret = (left <= otherRect.right && top <= otherRect.bottom && right >= otherRect.left && bottom >= otherRect.top) ? (true)
				: (false);
		return ret;
	}
	
	public int       Left() {
		return left;
	}
	
	public Rectangle Multiply(float scaleFactor) {
		// Each product is truncated toward zero.
		return new Rectangle((int) (X * scaleFactor), (int) (Y * scaleFactor), (int) (Width * scaleFactor), (int) (Height * scaleFactor));
	}
	
	public void		 Offset(int x, int y) {
		set(X + x, Y + y, Width, Height);
	}
	
	public int       Right() {
		return right;
	}

	public Rectangle Subtract(Rectangle value) {
		return new Rectangle(X - value.X, Y - value.Y, Width - value.Width, Height - value.Height);
	}
	
	public int       Top() {
		return top;
	}
	
	/**
	 * Every setter writes center, so none may be called after destroy.
	 */
	public void		 destroy() {
		center = null;
	}
	
	public void		 scale(float x, float y) {
		set((int) (X * x), (int) (Y * y), (int) (Width * x), (int) (Height * y));
	}
	
	public void		 set(int x, int y, int width, int height) {
		X = x;
		Y = y;
		Width = width;
		Height = height;
		left = X;
		top = Y;
		right = X + Width;
		bottom = Y + Height;
		// Integer halves truncate, so X 0 and width 5 put center.x at 2.
		center.x = left + (right - left) / 2;
		center.y = top + (bottom - top) / 2;
	}
	
	public void		 setHeight(int height) {
		Height = height;
		bottom = Y + Height;
		center.y = top + (bottom - top) / 2;
	}

	public void      setLocation(int x, int y) {
		X = x;
		Y = y;
		left = X;
		top = Y;
		right = X + Width;
		bottom = Y + Height;
		center.x = left + (right - left) / 2;
		center.y = top + (bottom - top) / 2;
	}
	
	/**
	 * Only right and center.x move; the left edge stays put.
	 */
	public void		 setWidth(int width) {
		Width = width;
		right = X + Width;
		center.x = left + (right - left) / 2;
	}
	
	public void		 setX(int x) {
		X = x;
		left = X;
		right = X + Width;
		center.x = left + (right - left) / 2;
	}
	
	public void		 setY(int y) {
		Y = y;
		top = Y;
		bottom = Y + Height;
		center.y = top + (bottom - top) / 2;
	}
	
	@Override
	public String toString() {
		return "Rect(" + X + ", " + Y + ", " + Width + ", " + Height + ")";
	}
	
};
