/*
 * Keeps a 1-based array min-heap of astar_node ordered by IsLessThan, used as the A* open list.
 * Add sifts a new node up, while RemoveMin moves the last node to the root and PercolateDown sifts
 * it back, and GetMin reads the root. Slot 0 is never used, so node i has children 2i and 2i+1 and
 * parent i/2.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game;

public class BinaryHeap
{
	public BinaryHeap()
	{
		this.orig_cap = 100;
		init(this.orig_cap);
	}
	
	public BinaryHeap(int capacity)
	{
		this.orig_cap = capacity;
		init(capacity);
	}
	
	/**
	 * Shifts the smaller child up into the hole at each step until neither child is strictly less,
	 * then drops the saved node into the final hole; ties stop the descent.
	 */
	private void PercolateDown(int hole)
	{
		astar_node tmp = list[hole];
		int child;
		for (; hole * 2 <= current_size; hole = child)
		{
			child = hole * 2;
			// A child index equal to current_size means there is no right child to compare.
			if (child != current_size && list[child + 1].IsLessThan(list[child]))
				++child;
			
			//If we can set down the element here, then so be it.
			if (list[child].IsLessThan(tmp))
				list[hole] = list[child];
			else
				break;
		}
		list[hole] = tmp;
	}
	
	public void Add(astar_node data)
	{
		//Is our list full	
		if(IsFull())
		{
			astar_node[] _temp = new astar_node[list.length];
			for (int i = 0; i < list.length; i++)
				_temp[i] = list[i];
			
			  //New capacity is the next multiple of the default size above the current one.
			  int newcap = (_temp.length - 1) / orig_cap + 1;
			  list = new astar_node[newcap * orig_cap + 1];
			  
			  for (int i = 0; i < _temp.length; i++)
			  	list[i] = _temp[i];
		}
		
		// Sift up by moving each strictly greater parent down into the hole until the root, or a
		// parent that is not greater, is reached.
		int i = ++current_size;
		for( ; i > 1; i /= 2)
		{
			if(data.IsLessThan(list[i / 2]))
				list[i] = list[i / 2];
			else
				break;
		}
		list[i] = data;
	}
	
	public void BuildHeap()
	{
		// Percolates each internal node from current_size/2 back to the root, so the whole array
		// satisfies the heap order afterwards.
		for(int i = current_size / 2; i > 0; i--)
			PercolateDown(i);
	}
	
	public void Clear()
	{
		list = null;
	}
	
	public boolean Contains(astar_node data)
	{
		for (int i = 1; i <= current_size; i++)
		{
			// Matches by reference, not by equals.
			if(list[i] == data)
				return true;
		}
		return false;
	}
	
	public int Count()
	{		
		return current_size;		
	}
	
	public astar_node GetMin() throws Exception
	{
		if(list == null || list.length <= 1)
			throw new Exception();
	
		return list[1];
	}
	
	public boolean IsEmpty()
	{
		return current_size == 0;
	}
	
	public boolean IsFull()
	{
		return current_size == list.length-1;
	}
	
	public void MakeEmpty()
	{
		current_size = 0;	
	}
	
	public void RemoveMin() throws Exception
	{
		if(list == null || list.length <= 1)
			throw new Exception();
		
		list[1] = list[current_size--];
		PercolateDown(1);
	}
	
	//====================================================================================================
	// Initialization.
	//====================================================================================================
	public void init(int capacity)
	{
		this.orig_cap = capacity;
		list = new astar_node[this.orig_cap + 1];
		this.current_size = 0;
	}
	
	//====================================================================================================
	// Private members.
	//====================================================================================================
	private astar_node[] list;
	private int current_size;
	private int orig_cap;
	
}
