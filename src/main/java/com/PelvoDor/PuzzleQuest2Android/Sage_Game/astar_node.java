/*
 * Pairs a graph node with its parent link, path cost g and heuristic h; heap order uses g+h, while
 * equality and hashing use the node's ID.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game;

public class astar_node implements Comparable<astar_node>
{
	public node_ptr _object; 
	public astar_node _parent;
	public int g;
	public int h;
	
	public astar_node()
	{
		this._object = null;
		this._parent = null;
		g = h = 0;
	}
	
	public astar_node(node_ptr data, astar_node parent)
	{
		this._object = data;
		this._parent = parent;
		g = h = 0;
	}
	
	public boolean IsLessThan(astar_node other)
	{
		return this.compareTo(other) < 0;
	}

	@Override
	public int compareTo(astar_node rhs) 
	{
		int retVal;
		// A null rhs sorts below this node; this with g 5, h 3 against rhs with g 4, h 2 gives 1.
		if (rhs == null || ((rhs.g + rhs.h) < (this.g + this.h)))
			retVal = 1;
		else
			if ((rhs.g + rhs.h) > (this.g + this.h))
				retVal = -1;
			else
				retVal = 0;

		return retVal;
	}
	
	@Override
	public boolean equals(Object rhs)
	{
		if (rhs == null || !(rhs instanceof astar_node))
			return false;
		
		return (this._object.GetID() == ((astar_node) rhs)._object.GetID());
	}
	
	@Override
	public int hashCode()
	{
		return String.valueOf(this._object.GetID()).hashCode();
	}
}
