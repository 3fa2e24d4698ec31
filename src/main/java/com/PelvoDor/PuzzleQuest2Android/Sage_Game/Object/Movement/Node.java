/*
 * Plain mutable record holding public position, velocity and distance fields.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class Node
{
	public Vector2 m_position;	
	public Vector2 m_velocity;	   
	public float   m_distance;	 

	public Node()
	{
		// Each new node gets its own vectors, shared with no other node.
		m_position = new Vector2();
		m_velocity = new Vector2();
		m_distance = 0.0f;
	}
}
