/*
 * Keeps an undirected graph of path-finder nodes labelled by RoomID and searches it with A*. Nodes
 * are registered with AddNode or AddRoomNode and joined with LinkNodes, or loaded by
 * readFullGraph. GetPath walks the adjacency map through GetNeighbours, with a BinaryHeap as the
 * open list and an ArrayList as the closed list. It returns the nodes from start to the first goal
 * it reaches.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapPathFinderNode;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class Graph 
{
	/**
	 * Returns an empty list when an argument is missing, lookFor is empty or no goal is reached;
	 * otherwise the list runs from start to the goal, both included. A given validateCallback
	 * rejects nodes as they are popped.
	 */
	public static ArrayList<node_ptr> GetPath(Graph g,node_ptr start, ArrayList<node_ptr> lookFor, xNODEVALIDATECALLBACK validateCallback)
	{
		ArrayList<node_ptr> path = new ArrayList<node_ptr>();
		
		if (g == null || start == null || lookFor == null || lookFor.size() == 0)
			return path;
		
		// Check for same room.
		boolean sameRoom = false; 
		Vector2.Zero.zero();
		Vector2 target = new Vector2(Vector2.Zero);
		// The distance heuristic is used only when every goal lies in one room; with goals spread
		// across rooms, h stays 0 and the search expands by path cost alone.
		if (lookFor.size() == 1 || (lookFor.size() > 1 && GoalsInSameRoom(lookFor)))
		{
			sameRoom = true;
			target.x = lookFor.get(0).GetX();
			target.y = lookFor.get(0).GetY();
		}
		
		//Create binary heap open list.	
		int MAX_COUNT = 3000;
		BinaryHeap open = new BinaryHeap(MAX_COUNT);
		// The start gets an empty astar_node as parent, so the path walk below stops at that
		// sentinel and still includes start.
		open.Add(new astar_node(start, new astar_node()));

		astar_node parent = null; 
		
		int maxCount = 0;
		
		//NOTE: Closed being an array list for now.
		ArrayList<node_ptr> closed = new ArrayList<node_ptr>();
		// Main A* algorithm. 
		while (open.Count() > 0)
		{
			if (open.Count() > maxCount)
				maxCount = open.Count(); 
				
			try
			{
				parent = open.GetMin();
				open.RemoveMin();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		
			
			//Skip current if they are already in closed.
			if (closed.contains(parent._object) || 
			    (validateCallback != null && !validateCallback.invoke(parent._object)))
				continue;
			
			closed.add(parent._object);
			
			if (lookFor.contains(parent._object))
				break;
			
			ArrayList<node_ptr> neighbours = g.GetNeighbours(parent._object);
			if (neighbours == null)
				continue;
			
			for (node_ptr current: neighbours)
			{
				astar_node successor = new astar_node(current, parent);
				// g adds the straight-line step length to the parent's cost, truncated to int; a
				// step of (3,4) from a parent with g 10 gives 15.
				successor.g = (int)((new Vector2(((successor._object.GetX() - parent._object.GetX())), (successor._object.GetY() - parent._object.GetY()))).length() + parent.g);
				
				Vector2.Zero.zero();
				Vector2 guess = new Vector2(Vector2.Zero);
				if (sameRoom)
					guess = new Vector2(target.x - successor._object.GetX(), target.y - successor._object.GetY());
				successor.h = (int)guess.length();
					
				if (!open.Contains(successor))
					open.Add(successor);
			}
		}

		// If target is in goal list (a variation on the standard A* termination condition).
		if (parent != null && lookFor.contains(parent._object))
		{
			// For goal←B←start←sentinel, this collects goal, B and start, stopping because the
			// sentinel has no parent; the reverse then yields start, B, goal.
			astar_node c = parent;
			for (; c._parent != null; c = c._parent)
			{
				path.add(c._object);
			}	
			Collections.reverse(path);
		}

		Global.WRITELINE("PATH: Closed# %s, Max Open# %s", closed.size(), maxCount);
		open.Clear();
		
		return path; 
	}
	
	private static boolean GoalsInSameRoom(ArrayList<node_ptr> goals)
	{
		// The goals count as one room only when the first is non-null with a room other than
		// RoomID.none and every later goal's RoomID compares equal with !=.
		if(goals == null || goals.get(0) == null || 
		  (goals.get(0).GetRoomID() == RoomID.none))
			return false; 
		
		RoomID roomID = goals.get(0).GetRoomID();
		for (int i = 1; i < goals.size(); i++)
			if(goals.get(i).GetRoomID() != roomID)
				return false; 
							
		return true; 
	}
	
	public Graph()
	{
		m_nodes = new ArrayList<node_ptr>();
		m_labeledNodes = new HashMap<RoomID, node_ptr>();
		m_neighbours = new HashMap<node_ptr, ArrayList<node_ptr>>();
	}
	
	public void AddNode(RoomID label, node_ptr newNode)
	{
		//Do not allow duplicate nodes.
		if(!m_nodes.contains(newNode))
			m_nodes.add(newNode);
		
		//A label that is already present is not added a second time.
		if(!m_labeledNodes.containsKey(label))
			m_labeledNodes.put(label, newNode);
	}
	
	public void AddRoomNode(RoomID label, node_ptr roomNode)
	{
		if(!m_nodes.contains(roomNode))
			m_nodes.add(roomNode);
		
		if(!m_labeledNodes.containsKey(label))
			m_labeledNodes.put(label, roomNode);
	}
	
	public void Clean()
	{
		m_labeledNodes.clear();
		
		m_nodes.clear();
		
		m_neighbours.clear();
	}
	
	public ArrayList<node_ptr> GetNeighbours(node_ptr node)
	{	
		ArrayList<node_ptr> temp = null; 
		
		// A node without an adjacency entry is logged and yields null, which GetPath treats as
		// having no neighbours.
		if(! m_neighbours.containsKey(node))
			Global.WRITELINE("Node not in graph");
		else
			temp = m_neighbours.get(node);
		
		return temp;	
	}
	
	public node_ptr GetNode(RoomID id)
	{
		if(!m_labeledNodes.containsKey(id))
			Global.SAGE_ASSERT(false, "Graph.GetNode: No labeled node with that label found");
		
		return m_labeledNodes.get(id);
	}
	
	public ArrayList<node_ptr> GetNodes()
	{
		return m_nodes;
	}
	
	public boolean HasNode(RoomID id)
	{
		return m_labeledNodes.containsKey(id);
	}
	
	public void LinkNodes(RoomID n1_label, RoomID n2_label)
	{
		node_ptr n1 = null;
		node_ptr n2 = null;
		
		// Make sure labels are in the given labels.
		if (!m_labeledNodes.containsKey(n1_label) || !m_labeledNodes.containsKey(n2_label))
			return;
		
		n1 = m_labeledNodes.get(n1_label);
		n2 = m_labeledNodes.get(n2_label);
		
        //Create new entry for n1.
		if (!m_neighbours.containsKey(n1))
			m_neighbours.put(n1, new ArrayList<node_ptr>());

		// Create new entry for n2.
		if (!m_neighbours.containsKey(n2))
			m_neighbours.put(n2, new ArrayList<node_ptr>());

		// Only add n2 as a neighbour if they are not already. 
		ArrayList<node_ptr> neighbours_n1 = m_neighbours.get(n1); 
		if(!neighbours_n1.contains(n2))
			neighbours_n1.add(n2);
		
		ArrayList<node_ptr> neighbours_n2 = m_neighbours.get(n2); 
		if(!neighbours_n2.contains(n1))
				neighbours_n2.add(n1);
	}

	private ArrayList<node_ptr> m_nodes;
	private HashMap<RoomID, node_ptr> m_labeledNodes; 
	private HashMap<node_ptr, ArrayList<node_ptr>> m_neighbours;
/*===========================================================================
 INPUT FUNCTIONS
===========================================================================*/
	public void readFullGraph(DataInputStream input_stream) throws IOException
	{
		int numLabels, numNeighbours;
		
		synchronized(m_labeledNodes)
		{
			numLabels = input_stream.readInt();
			m_labeledNodes = new HashMap<RoomID, node_ptr>(numLabels);
			
			// Each Label. 
			for(int i=0; i<numLabels; ++i)
			{
				RoomID label = RoomID.valueOf(Global.readString(input_stream));
				WorldMapPathFinderNode temp = new WorldMapPathFinderNode();
				temp.ReadNodePtr(input_stream);
				m_labeledNodes.put(label, temp);
			}
		}
		
		synchronized(m_neighbours)
		{
			int neighbourLabelsize;
			//Read in number of neighbour entries.
			numNeighbours = input_stream.readInt();
			
			//Allocate 
			m_neighbours = new HashMap<node_ptr, ArrayList<node_ptr>>(numNeighbours);
			
			//Read in each neighbour entry.
			for(int iNbour=0; iNbour<numNeighbours; ++iNbour)
			{
				RoomID nLabel = RoomID.valueOf(Global.readString(input_stream));
				WorldMapPathFinderNode node = (WorldMapPathFinderNode)m_labeledNodes.get(nLabel);
				neighbourLabelsize = input_stream.readInt();
				ArrayList<node_ptr> curList = new ArrayList<node_ptr>();

				for (int iLabel = 0; iLabel < neighbourLabelsize; ++iLabel)
				{
					RoomID neighbourLabel = RoomID.valueOf(Global.readString(input_stream));

					curList.add((WorldMapPathFinderNode)m_labeledNodes.get(neighbourLabel));
				}
				m_neighbours.put(node, curList);
			}
		}
	}
	
}
