/*
 * Draws simple shapes with one white texture and a colour. Callers fill a list of points, directly
 * or through the Create helpers, set colour, thickness, depth and a position offset, then call a
 * Render method that walks the list from its last point back to its first. RenderLinePrimitive
 * draws one rotated sprite per pair of neighbours, passing their distance and angle.
 * RenderPointPrimitive draws one sprite per point, and RenderSquarePrimitive steps along each
 * segment one unit at a time, drawing a sprite at each step. Points are held by reference, so the
 * overloads that first pass through Rotate act on the caller's own vectors; destroy hands the
 * texture back to the texture manager.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

import android.util.FloatMath;

import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Color;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.SpriteBatch;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Texture2D;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.TextureManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.Vector;

/***************************************************************************************************
 * This class will handle all of the primitive rendering that we need.
 * Things like Points, Lines and Vectors.
 */
public class BasicPrimitives 
{
	/***********************************************************************************************
	 * These are the member variables so we can keep track of what is going on 
	 * and be able to make sure we can use things like positions and colours etc.
	 */
	private Color m_Color;
	/**
	 * Offset added to each point at draw time; the stored points stay relative to it.
	 */
	private Vector2 m_vPosition;
	/**
	 * Passed unchanged as the last argument of every SpriteBatch.Draw call.
	 */
	private float m_fDepth;
	/**
	 * Starts at 1 and is passed to every Draw call made by the working renderers.
	 */
	private float m_fThickness;
	/**
	 * Made from Color.White in the constructor; every drawn primitive uses it, with m_Color's
	 * channels passed alongside.
	 */
	private Texture2D m_Pixel;
	
	/***********************************************************************************************
	 * I save a list of all of the Vector2's I have so that they can be used
	 * and so that I can save them off and work with them.
	 *
	 */
	private Vector<Vector2> m_VectorList;
	
	/***********************************************************************************************
	 * These are the get and set functions to get and set all of the data that we are going to need.
	 */
	public Color getColour() { return m_Color; }
	public float getDepth() { return m_fDepth; }
	public Vector2 getPosition() { return m_vPosition; }
	public int getCountVectors() { return m_VectorList.size(); }
	public float getThickness() { return m_fThickness; }
	/**
	 * These setters store the reference, so later changes to the caller's Color or Vector2 show up
	 * in the next render.
	 */
	public void setColour(Color colour)	{ m_Color = colour; }
	public void setDepth( float depth) { m_fDepth = depth; }
	public void setPosition(Vector2 pos) { m_vPosition = pos; }
	public void setThickness(float thickness) { m_fThickness = thickness; }
	
	/**********************************************************************************************
	 * The Vector list of functions. 
	 * Adding, removing, clearing and getting one back for rendering.
	 */
	public void AddVector(Vector2 vec2) { m_VectorList.add(vec2); } 
	public void ClearVectors() {m_VectorList.clear(); }
	public Vector2 GetVector(int index) { return m_VectorList.get(index); }
	/**
	 * Shifts later points up one index; an index equal to the count appends.
	 */
	public void InsertVector(int index, Vector2 vec2) {m_VectorList.add(index, vec2);}
	/**
	 * The int overload removes by position; the Vector2 overload removes the first entry equal to
	 * the argument.
	 */
	public void RemoveVector(int index){m_VectorList.remove(index);}
	public void RemoveVector(Vector2 vec2){m_VectorList.remove(vec2);}
	
	/**********************************************************************************************
	 * The constructor and destructor
	 * These make sure that the values that need to be set, are set.
	 * The destructor makes sure that the texture is released back to the manager.
	 */
	public BasicPrimitives()
	{
		m_Color = new Color(Color.White);
		m_vPosition = new Vector2(0.0f, 0.0f);
		m_fDepth = 0.0f;
		m_fThickness = 1.0f;
		m_Pixel = null;
		m_VectorList = new Vector<Vector2>();
		m_Pixel = new Texture2D(Color.White);
	}
	public void destroy()
	{
		// Call once the object is no longer drawn; the texture goes back to the shared
		// TextureManager instance.
		TextureManager.getInstance().ReleaseTexture(m_Pixel);
		m_VectorList.clear();
	}
	
	/**********************************************************************************************
	 * Functions that fill the vector list with the points of a primitive.
	 */
	public void CreateLine(Vector2 start, Vector2 end)	{ m_VectorList.clear(); m_VectorList.add(start); m_VectorList.add(end); }	
	/**
	 * The first point is added again at the end so line rendering also draws the closing edge:
	 * three corners give three segments from four entries.
	 */
	public void CreateTriangle(Vector2 PointOne, Vector2 PointTwo, Vector2 PointThree)
	{
		m_VectorList.clear(); 
		m_VectorList.add(PointOne);m_VectorList.add(PointTwo); 
		m_VectorList.add(PointThree);
		m_VectorList.add(PointOne);
	}	
	public void CreateCircle(float radius, int numberOfSegments)
	{ 
		m_VectorList.clear(); 
		
		// The loop runs down to -1 rather than 0 so the step that lands near 0 still runs despite
		// float drift, repeating the start point and closing the ring. With 4 segments the angles
		// are 2π, 3π/2, π, π/2 and about 0, giving 5 points; the next, -π/2, is below -1.
		float exitLoop = -1.0f;
		float angle = (2.0f * 3.14159265f) / numberOfSegments;
		
		for (float i = 2.0f * 3.14159265f; i >= exitLoop; i-=angle)
		{ 
			// Points lie around the origin; m_vPosition places the circle at render time.
			m_VectorList.add(new Vector2((float)(radius * Math.cos(i)), 
											(float)(radius * Math.sin(i))));
		}
	}
	/**
	 * Same stepping as CreateCircle, with radiusA on the x axis and radiusB on the y axis; equal
	 * radii give the circle.
	 */
	public void CreateEllipse(float radiusA, float radiusB, int numberOfSegments) 
	{ 
		m_VectorList.clear();

		float exitLoop = -1.0f;
		float angle = (2.0f * 3.14159265f) / numberOfSegments;
		
		for (float i = 2.0f * 3.14159265f; i >= exitLoop; i-=angle)
		{ 
			m_VectorList.add(new Vector2((float)(radiusA * Math.cos(i)), 
											(float)(radiusB * Math.sin(i))));
		}
	}
	/**
	 * Corners go top-left, bottom-left, bottom-right, top-right and back to top-left, five entries
	 * for four edges: (0,0) and (10,5) give (0,0), (0,5), (10,5), (10,0), (0,0).
	 */
	public void CreateSquare(Vector2 TopLeft, Vector2 BottomRight)
	{
		m_VectorList.clear();
		m_VectorList.add(TopLeft);
		m_VectorList.add(new Vector2(TopLeft.x, BottomRight.y));
		m_VectorList.add(BottomRight);
		m_VectorList.add(new Vector2(BottomRight.x, TopLeft.y));
		m_VectorList.add(TopLeft);
	}
	
	/**********************************************************************************************
	 *  Rendering functions for the stored points.
	 */
	public void RenderLinePrimitive()
	{
    	// A segment needs two points; with fewer nothing is drawn.
    	if (m_VectorList.size() >= 2)
		{		
			Vector2 point1 = new Vector2(0.0f, 0.0f);
			Vector2 point2 = new Vector2(0.0f, 0.0f);
			Vector2 center = new Vector2(0.0f, 0.0f);

			// Walks segments from the last pair back to the first, so indices i and i - 1 are both
			// valid on every pass.
			for (int i = m_VectorList.size() - 1; i >= 1; i--)
			{  
				point1 = m_VectorList.get(i - 1);
				point2 = m_VectorList.get(i);  

				// For (0,0) to (3,4) the length is 5 and the angle atan2(4, 3) is about 0.927
				// radians, measured from the first point of the pair.
				float length = FloatMath.sqrt(((point1.x - point2.x) * (point1.x - point2.x)) + ((point1.y - point2.y) * (point1.y - point2.y)));
				
				float rotation = (float) Math.atan2(point2.y - point1.y, point2.x - point1.x);
				// Copy before adding the offset so the stored vertex, which the next segment and
				// the caller also use, is not moved.
				point1 = new Vector2(point1.x, point1.y);

				point1.addAssign(m_vPosition);

				SpriteBatch.Draw(m_Pixel, 
								 point1.x, 
								 point1.y,
								 0,
								 0,  
								 m_Pixel.GetWidth(), 
								 m_Pixel.GetHeight(), 
								 m_Color.a,
								 m_Color.r, 
								 m_Color.g, 
								 m_Color.b, 
								 rotation, 
								 0,
								 0.5f, 
								 length, 
								 m_fThickness, 
								 BlitOptions.SpriteEffects.None, m_fDepth);
			} 
		}
	}
	public void RenderLinePrimitive(float rotation, Vector2 centre)
	{
		if (m_VectorList.size() >= 2)
		{
			Rotate(rotation, centre);

			
			Vector2 point1 = new Vector2(0.0f, 0.0f);
			Vector2 point2 = new Vector2(0.0f, 0.0f);
			Vector2 center = new Vector2(0.0f, 0.0f);

			for (int i = m_VectorList.size() - 1; i >= 1; i--)
			{  
				point1 = m_VectorList.get(i - 1);
				point2 = m_VectorList.get(i);  
				float length = FloatMath.sqrt(((point1.x - point2.x) * (point1.x - point2.x)) + ((point1.y - point2.x) * (point1.y - point2.x)));
				
				float rotation2 = (float) Math.atan2(point2.x - point1.y, point2.x - point1.x);
				point1 = new Vector2(point1.x, point1.y);
				point1.addAssign(m_vPosition);
			} 
		}
	}
	
	public void RenderPointPrimitive()
	{
    	// One point is enough here, unlike the segment renderers.
    	if (m_VectorList.size() > 0)
		{		
			
			Vector2 point1 = new Vector2(0.0f, 0.0f);
			Vector2 point2 = new Vector2(0.0f, 0.0f);
			Vector2 center = new Vector2(0.0f, 0.0f);

			// Runs down to index 0 so every point is drawn; Math.max keeps i - 1 from reaching -1,
			// pairing the first point with itself for an angle of atan2(0, 0) = 0.
			for (int i = m_VectorList.size() - 1; i >= 0; i--)
			{  
				point1 = m_VectorList.get(Math.max(i - 1, 0));
				point2 = m_VectorList.get(i);  
				
				float rotation = (float) Math.atan2(point2.y - point1.y, point2.x - point1.x);

				SpriteBatch.Draw(m_Pixel,
								 point1 = m_vPosition.add(m_VectorList.get(i)),  
								 null, 
								 m_Color, 
								 rotation, 
								 new Vector2(0.5f, 0.5f), 
								 m_fThickness, 
								 BlitOptions.SpriteEffects.None,
								 m_fDepth);
			} 
		}
	}
	public void RenderPointPrimitive(float rotation, Vector2 centre)
	{
    	if (m_VectorList.size() > 0)
		{		
			Rotate(rotation, centre);

			
			Vector2 point1 = new Vector2(0.0f, 0.0f);
			Vector2 point2 = new Vector2(0.0f, 0.0f);
			Vector2 center = new Vector2(0.0f, 0.0f);

			for (int i = m_VectorList.size() - 1; i >= 0; i--)
			{  
				point1 = m_VectorList.get(Math.max(i - 1, 0));
				point2 = m_VectorList.get(i);  
				
				float rotation2 = (float) Math.atan2(point2.y - point1.y, point2.x - point1.x);

				SpriteBatch.Draw(m_Pixel,
								 point1 = m_vPosition.add(m_VectorList.get(i)),  
								 null, 
								 m_Color, 
								 rotation2, 
								 new Vector2(0.5f, 0.5f), 
								 m_fThickness, 
								 BlitOptions.SpriteEffects.None,
								 m_fDepth);
			} 
		}
	}
	public void RenderPolygonPrimitive()
	{
		if (m_VectorList.size() >= 2)
		{
			Vector2 point1 = new Vector2(0.0f, 0.0f);
			Vector2 point2 = new Vector2(0.0f, 0.0f);
			Vector2 center = new Vector2(0.0f, 0.0f);

			for (int i = m_VectorList.size() - 1; i >= 1; i--)
			{  
				point1 = m_VectorList.get(i - 1);  
				point2 = m_VectorList.get(i);  
				
				float length = FloatMath.sqrt(((point1.x - point2.x) * (point1.x - point2.x)) + ((point1.y - point2.x) * (point1.y - point2.x)));
				
				float rotation = (float) Math.atan2(point2.x - point1.y, point2.x - point1.x);
  		} 
		}
	}
	public void RenderPolygonPrimitive(float rotation, Vector2 centre)
	{
		if (m_VectorList.size() >= 2)
		{
			Rotate(rotation, centre);
			
			Vector2 point1 = new Vector2(0.0f, 0.0f);
			Vector2 point2 = new Vector2(0.0f, 0.0f);
			Vector2 center = new Vector2(0.0f, 0.0f);

			for (int i = m_VectorList.size() - 1; i >= 1; i--)
			{  
				point1 = m_VectorList.get(i - 1);  
				point2 = m_VectorList.get(i);  
				
				float length = FloatMath.sqrt(((point1.x - point2.x) * (point1.x - point2.x)) + ((point1.y - point2.x) * (point1.y - point2.x)));
				
				float rotation2 = (float) Math.atan2(point2.x - point1.y, point2.x - point1.x);
  		} 
		}
	}
	
	public void RenderRoundPrimitive()
	{
		if (m_VectorList.size() >= 2)
		{
			Vector2 point1 = new Vector2(0.0f, 0.0f);
			Vector2 point2 = new Vector2(0.0f, 0.0f);
			Vector2 center = new Vector2(0.0f, 0.0f);
			Vector2 direction = new Vector2(0.0f, 0.0f);

			for (int i = m_VectorList.size() - 1; i >= 1; i--)
			{  
				point1 = m_VectorList.get(i - 1);  
				point2 = m_VectorList.get(i);  

				float length = FloatMath.sqrt(((point1.x - point2.x) * (point1.x - point2.x)) + ((point1.y - point2.y) * (point1.y - point2.y)));
				
				float rotation = (float) Math.atan2(point2.x - point1.y, point2.x - point1.x);
				direction = point2.subtract(point1);
				direction.normalize();
				point1 = new Vector2(point1.x, point1.y);

				int amount = Math.round(length);

				for (int j = amount; j > 0; j--)
				{
					point1.addAssign(direction);
				}
  		} 
		}
	}
	public void RenderRoundPrimitive(float rotation, Vector2 centre)
	{
		if (m_VectorList.size() >= 2)
		{
			Rotate(rotation, centre);
			
			Vector2 point1 = new Vector2(0.0f, 0.0f);
			Vector2 point2 = new Vector2(0.0f, 0.0f);
			Vector2 center = new Vector2(0.0f, 0.0f);
			Vector2 direction = new Vector2(0.0f, 0.0f);

			for (int i = m_VectorList.size() - 1; i >= 1; i--)
			{  
				point1 = m_VectorList.get(i - 1);  
				point2 = m_VectorList.get(i);  

				float length = FloatMath.sqrt(((point1.x - point2.x) * (point1.x - point2.x)) + ((point1.y - point2.y) * (point1.y - point2.y)));
				
				float rotation2 = (float) Math.atan2(point2.x - point1.y, point2.x - point1.x);
				direction = point2.subtract(point1);
				direction.normalize();
				point1 = new Vector2(point1.x, point1.y);

				int amount = Math.round(length);

				for (int j = amount; j > 0; j--)
				{
					point1.addAssign(direction);
				}
  		} 
		}
	}
	
	public void RenderSquarePrimitive()
	{
		// Draws the outline as a run of unit-spaced sprites drawn with no rotation.
		if (m_VectorList.size() >= 2)
		{
			Vector2 point1 = new Vector2(0.0f, 0.0f);
			Vector2 point2 = new Vector2(0.0f, 0.0f);
			Vector2 center = new Vector2(0.0f, 0.0f);
			Vector2 direction = new Vector2(0.0f, 0.0f);

			for (int i = m_VectorList.size() - 1; i >= 1; i--)
			{  
				point1 = m_VectorList.get(i - 1);  
				point2 = m_VectorList.get(i);  

				float length = FloatMath.sqrt(((point1.x - point2.x) * (point1.x - point2.x)) + ((point1.y - point2.y) * (point1.y - point2.y)));
				float rotation = (float) Math.atan2(point2.x - point1.y, point2.x - point1.x);
				direction = point2.subtract(point1);
				direction.normalize();
				// Step from a copy so advancing along the edge leaves the stored vertex where it
				// is.
				point1 = new Vector2(point1.x, point1.y);

				// Rounding sets the number of unit steps: a 5.4-long edge gives 5 sprites, at
				// distances 1 to 5 from its start. Each edge covers its end but not its start,
				// which the neighbouring edge supplies, so closed shapes from CreateSquare or
				// CreateTriangle are covered all round.
				int amount = Math.round(length);
				for (int j = amount; j > 0; j--)
				{
					point1.addAssign(direction);
					center = new Vector2(0.0f, 0.0f);
	
					SpriteBatch.Draw(m_Pixel,
									 m_vPosition.add(point1),  
									 null, 
									 m_Color, 
									 0, 
									 center, 
									 m_fThickness, 
									 BlitOptions.SpriteEffects.None,
									 m_fDepth);	
				}
  		} 
		}
	}
	public void RenderSquarePrimitive(float rotation, Vector2 centre)
	{
		if (m_VectorList.size() >= 2)
		{
			Rotate(rotation, centre);
			
			Vector2 point1 = new Vector2(0.0f, 0.0f);
			Vector2 point2 = new Vector2(0.0f, 0.0f);
			Vector2 center = new Vector2(0.0f, 0.0f);
			Vector2 direction = new Vector2(0.0f, 0.0f);

			for (int i = m_VectorList.size() - 1; i >= 1; i--)
			{  
				point1 = m_VectorList.get(i - 1);  
				point2 = m_VectorList.get(i);  

				float length = FloatMath.sqrt(((point1.x - point2.x) * (point1.x - point2.x)) + ((point1.y - point2.y) * (point1.y - point2.y)));
				float rotation2 = (float) Math.atan2(point2.x - point1.y, point2.x - point1.x);
				direction = point2.subtract(point1);
				direction.normalize();
				point1 = new Vector2(point1.x, point1.y);

				int amount = Math.round(length);
				for (int j = amount; j > 0; j--)
				{
					point1.addAssign(direction);
					center = new Vector2(0.0f, 0.0f);
	
					SpriteBatch.Draw(m_Pixel,
									 m_vPosition.add(point1),  
									 null, 
									 m_Color, 
									 0, 
									 center, 
									 m_fThickness, 
									 BlitOptions.SpriteEffects.None,
									 m_fDepth);	
				}
  		} 
		}
	}
	
	/***********************************************************************************************
	 * Moves all points relative to the centre and back again; no rotation is applied yet.
	 */
	public void Rotate(float rotation, Vector2 centre)
	{
		// Both passes act on the stored vectors themselves, so a vector held twice, such as the
		// first corner from CreateSquare, is shifted by centre twice and back twice.
		for (int i = m_VectorList.size() - 1; i >= 0; i--)
		{
			m_VectorList.get(i).subtractAssign(centre);
		}
		for (int i = m_VectorList.size() - 1; i >= 0; i--)
		{
			m_VectorList.get(i).addAssign(centre);
		}
	}
}
