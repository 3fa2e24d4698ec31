/*
 * Axis-aligned box stored as an origin corner plus an extent (width, height); the far corner is
 * always computed as origin + extent, never stored. Static helpers apply vector arithmetic to both
 * parts at once. Instance methods test points and overlaps, clip, grow or shrink the box in place,
 * and build scaled, skewed, translated or rotated copies. Getters hand out the live origin and
 * extent vectors, and the copy constructor shares them, so in-place edits show through every
 * holder of those vectors.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Geom;

import com.PelvoDor.PuzzleQuest2Android.Sage.Math.PointRotation;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class bounding_box
{
	protected Vector2 origin_;
	protected Vector2 extent_;

	// -----------------------------------------------------------------------------
	//	Static Operator Overloads
	// -----------------------------------------------------------------------------
	// add:
	public static bounding_box add(bounding_box b1, bounding_box b2)
	{
		// Works componentwise on origin and extent, so the result's size is the sum of both sizes,
		// not a union of the boxes.
		return new bounding_box(b1.origin_.add(b2.origin_), b1.extent_.add(b2.extent_));
	}

	// divide:
	public static bounding_box divide(bounding_box b1, float scalar)
	{
		return new bounding_box(b1.origin_.divide(scalar), b1.extent_.divide(scalar));
	}

	// equals:
	public static boolean equals(bounding_box b1, bounding_box b2)
	{
		// Compares all four components with exact float equality.
		return (b1.origin_.x == b2.get_origin().x
				&& b1.origin_.y == b2.get_origin().y
				&& b1.extent_.x == b2.get_extent().x
				&& b1.extent_.y == b2.get_extent().y);
	}

	// multiply:
	public static bounding_box multiply(bounding_box b1, float scalar)
	{
		return new bounding_box(b1.origin_.multiply(scalar), b1.extent_.multiply(scalar));
	}

	// notEquals:
	public static boolean notEquals(bounding_box b1, bounding_box b2)
	{
		return !equals(b1, b2);
	}

	// subtract:
	public static bounding_box subtract(bounding_box b1, bounding_box b2)
	{
		return new bounding_box(b1.origin_.subtract(b2.origin_), b1.extent_.subtract(b2.extent_));
	}

	// -----------------------------------------------------------------------------
	//	Constructor
	// -----------------------------------------------------------------------------
	public bounding_box()
	{

		origin_ = new Vector2(0.0f, 0.0f);
		extent_ = new Vector2(0.0f, 0.0f);
	}

	public bounding_box(float x, float y, float w, float h)
	{
		origin_ = new Vector2(x, y);
		extent_ = new Vector2(w, h);
	}

	public bounding_box(int x, int y, int w, int h)
	{
		origin_ = new Vector2(x, y);
		extent_ = new Vector2(w, h);
	}

	public bounding_box(bounding_box r)
	{
		// Shares the source's vectors instead of copying them, so in-place edits such as set_x or
		// clip_against on either box affect both.
		origin_ = r.origin_;
		extent_ = r.extent_;
	}

	public bounding_box(Rectangle r)
	{
		origin_ = new Vector2(r.X, r.Y);
		extent_ = new Vector2(r.Width, r.Height);
	}

	public bounding_box(Vector2 origin, Vector2 extent)
	{
		// Copies the components, so later edits to the argument vectors don't reach this box.
		origin_ = new Vector2(origin.x, origin.y);
		extent_ = new Vector2(extent.x, extent.y);
	}

	public boolean clip_against(Rectangle B)
	{
		return clip_against(new bounding_box(B));
	}

	// -----------------------------------------------------------------------------
	//	This function will clip extents against the passed rect
	// -----------------------------------------------------------------------------
	// d =	this
	// b =	arg
	// db =	d.extents
	//			This function will set the d area inside b and crop d if it exceeds
	//			b's size.
	//
	//			This is one of the more complicated functions to write.
	//
	//    +---+
	//   / d /|
	//  +---+ |
	//  |   | +
	//	| d | b
	//  |   |/
	//  +---+
	// -----------------------------------------------------------------------------

	public boolean clip_against(bounding_box b)
	{
		// Trims this box in place to the part inside b and returns true. Returns false when the
		// box lies wholly left of, above, right of or below b; touching edges count as inside.
		// Width may already be trimmed when a later test returns false. Example: (0,0,10,10)
		// against (5,5,10,10): far corners (10,10) and (15,15) need no trim, then the origin moves
		// to (5,5) and the extent shrinks by 5 to (5,5).
		boolean result = false;
		Vector2 d_abs_ext = get_absolute_extent();
		Vector2 b_abs_ext = b.get_absolute_extent();

		// be sure the passed bounding box and the current bounding box
		// 1 are not completely whithout in X or Y to be inside of
		// 2 clip the extents so they will not be more than the b's extents
		if (d_abs_ext.x < b.get_x())
		{
			return result;
		}
		if (d_abs_ext.x > b_abs_ext.x)
		{
			extent_.x = b_abs_ext.x - origin_.x; // clip the d extent to the edge of b
		}
		if (d_abs_ext.y < b.get_y())
		{
			return result;
		}
		if (d_abs_ext.y > b_abs_ext.y)
		{
			extent_.y = b_abs_ext.y - origin_.y;// clip the d extent to the edge of B
		}

		// 3 clip the origin so it is completely inside b
		if (origin_.x > b_abs_ext.x)
		{
			return result;
		}

		if (origin_.x < b.get_x())
		{
			// The extent shrinks by the distance the origin moves, which keeps the far edge fixed.
			extent_.x -= b.get_x() - origin_.x;
			origin_.x = b.get_x();
		}

		if (origin_.y > b_abs_ext.y)
		{
			return result;
		}

		if (origin_.y < b.get_y())
		{
			extent_.y -= b.get_y() - origin_.y;
			origin_.y = b.get_y();
		}

		result = true;
		return result;
	}

	// -----------------------------------------------------------------------------

	public boolean contains(Vector2 i_pos)
	{
		// Uses strict comparisons, so points on any edge are outside.
		return i_pos.x > this.origin_.x && i_pos.y > this.origin_.y && i_pos.x < this.get_absolute_w() && i_pos.y < this.get_absolute_h();
	}

	// -----------------------------------------------------------------------------
	// exclude_point
	// -----------------------------------------------------------------------------

	public void exclude_point(Vector2 pt)
	{
		// Moves the far corner onto pt, shrinking both width and height: box (0,0,10,10) with pt
		// (4,6) gets extent (4,6). Points outside the box or on an edge leave it unchanged.
		if (this.contains(pt))
		{
			this.extent_.addAssign(pt.subtract(this.get_absolute_extent()));
		}
	}

	public Vector2 get_absolute_extent()
	{
		return origin_.add(extent_);
	}

	public float get_absolute_h()
	{
		return origin_.y + extent_.y;
	}

	// -----------------------------------------------------------------------------
	// GET ABSOULE W
	// -----------------------------------------------------------------------------

	public float get_absolute_w()
	{
		return origin_.x + extent_.x;
	}

	public Vector2 get_extent()
	{
		return extent_;
	}

	public float get_h()
	{
		return extent_.y;
	}

	public Vector2 get_origin()
	{
		return origin_;
	}

	public Rectangle get_rect()
	{
		// Casting truncates each component toward zero, so 2.9 becomes 2; toRect does the same.
		return new Rectangle((int) origin_.x, (int) origin_.y, (int) extent_.x, (int) extent_.y);
	}

	// -----------------------------------------------------------------------------
	// GET ROTATED
	// -----------------------------------------------------------------------------

	public bounding_box get_rotated(Vector2 i_o, float i_r)
	{
		// Rebuilds the box at -i_o with the same size and rotates its four corners by i_r through
		// PointRotation. It grows a zero-size box around the rotated corners with include_point,
		// then moves the result by origin + i_o.
		bounding_box R = new bounding_box(i_o.getInverse(), this.extent_);
		PointRotation rot = new PointRotation(i_r);
		bounding_box rotated_box = new bounding_box(rot.Rotate(R.get_origin()), new Vector2(0.0f, 0.0f));
		rotated_box.include_point(rot.Rotate(new Vector2(R.get_x(), R.get_absolute_h())));
		rotated_box.include_point(rot.Rotate(new Vector2(R.get_absolute_w(), R.get_y())));
		rotated_box.include_point(rot.Rotate(R.get_absolute_extent()));
		// using i_o to compensate for the offset
		return rotated_box.get_translated(this.origin_.add(i_o));
	}

	// -----------------------------------------------------------------------------
	// GET SCALED
	// -----------------------------------------------------------------------------

	public bounding_box get_scaled(float scale)
	{
		return new bounding_box(origin_.multiply(scale), extent_.multiply(scale));
	}

	public bounding_box get_scaled(Vector2 scale)
	{
		return new bounding_box(new Vector2(origin_.x * scale.x, origin_.y * scale.y), new Vector2(extent_.x * scale.x, extent_.y * scale.y));
	}

	// -----------------------------------------------------------------------------
	// GET SKEWED
	// -----------------------------------------------------------------------------

	public bounding_box get_skewed(float factor)
	{
		Vector2.Zero.zero();
		// A negative factor grows the box toward its origin side, a positive one away from it;
		// either way the extent scales by 1 + |factor|. Example: origin 10, extent 4, factor -0.5
		// gives origin 8, extent 6.
		return new bounding_box(origin_.add(factor < 0 ? extent_.multiply(factor) : Vector2.Zero), extent_.multiply(1.0f + Math.abs(factor)));
	}

	public bounding_box get_skewed(Vector2 factor)
	{
		// Same rule as the scalar form, applied to x and y independently.
		bounding_box skewed_box = new bounding_box(new Vector2(origin_.x + (factor.x < 0 ? extent_.x * factor.x : 0.0f), origin_.y + (factor.y < 0 ? extent_.y * factor.y : 0.0f)), new Vector2(extent_.x * (1.0f + Math.abs(factor.x)), extent_.y
				* (1.0f + Math.abs(factor.y))));
		return skewed_box;
	}

	// -----------------------------------------------------------------------------
	// GET TRANSLATED
	// -----------------------------------------------------------------------------

	public bounding_box get_translated(Vector2 delta)
	{
		// The extent passes through the copying constructor, so the new box owns its own vectors.
		return new bounding_box(origin_.add(delta), extent_);
	}

	public float get_w()
	{
		return extent_.x;
	}

	public float get_x()
	{
		return origin_.x;
	}

	public float get_y()
	{
		return origin_.y;
	}

	public void include_point(Vector2 pt)
	{
		// Grows the box in place just enough to contain pt. Low sides are handled first, moving
		// the origin and lengthening the extent so the far edge stays put; the far corner is then
		// recomputed for the high sides. Example: (0,0,0,0) with (3,-2) gives origin (0,-2) and
		// extent (3,2).
		if (pt.x < origin_.x)
		{
			extent_.x = extent_.x + origin_.x - pt.x;
			origin_.x = pt.x;
		}
		if (pt.y < origin_.y)
		{
			extent_.y = extent_.y + origin_.y - pt.y;
			origin_.y = pt.y;
		}
		Vector2 abs_extent = get_absolute_extent();
		if (pt.x > abs_extent.x)
		{
			extent_.x = extent_.x + pt.x - abs_extent.x;
		}
		if (pt.y > abs_extent.y)
		{
			extent_.y = extent_.y + pt.y - abs_extent.y;
		}
	}

	public boolean is_clipping(bounding_box b)
	{
		// Touching edges count as overlap, since only strict separation on one axis returns false.
		return !(origin_.x > b.get_absolute_w() || origin_.y > b.get_absolute_h() || get_absolute_w() < b.get_x() || get_absolute_h() < b.get_y());
	}

	public boolean is_clipping(Rectangle r)
	{
		return is_clipping(new bounding_box(r));
	}

	/**
	 * Assigns fresh vectors, so the box stops sharing any vectors it got from the copy constructor
	 * or handed out through getters.
	 */
	public void reset()
	{
		origin_ = new Vector2(0, 0);
		extent_ = new Vector2(0, 0);
	}

	public void set_box(Vector2 origin, Vector2 extent)
	{
		origin_ = new Vector2(origin.x, origin.y);
		extent_ = new Vector2(extent.x, extent.y);
	}

	public void set_extent(Vector2 extent)
	{
		extent_ = new Vector2(extent.x, extent.y);
	}

	/**
	 * set_w, set_h, set_x and set_y write into the existing vectors, unlike set_origin and
	 * set_extent, which replace them; the difference shows when vectors are shared.
	 */
	public void set_h(float new_height)
	{
		extent_.y = new_height;
	}

	public void set_origin(Vector2 origin)
	{
		origin_ = new Vector2(origin.x, origin.y);
	}

	public void set_rect(Rectangle r)
	{
		origin_ = new Vector2(r.X, r.Y);
		extent_ = new Vector2(r.Width, r.Height);
	}

	public void set_w(float new_width)
	{
		extent_.x = new_width;
	}

	public void set_x(float new_x)
	{
		origin_.x = new_x;
	}

	public void set_y(float new_y)
	{
		origin_.y = new_y;
	}

	public Rectangle toRect()
	{
		return new Rectangle((int) get_x(), (int) get_y(), (int) get_w(), (int) get_h());
	}

	@Override
	// -----------------------------------------------------------------------------
	// Properties
	// -----------------------------------------------------------------------------
	public String toString()
	{
		return String.format("(origin_:%s, extent_:%s)", origin_, extent_);
	}

}
