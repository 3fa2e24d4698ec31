/*
 * Moves a world-map hero along a graph path one segment at a time. GraphMove asks Graph.GetPath
 * for a route, GraphMovePath stores it in a new PathState, takes off the starting node and fires
 * OnLeaveNode, and GraphMoveSeg points a movement controller at the next usable node. When that
 * movement ends, DefaultOnEventMovementFinished records the arrival and then stops, finishes the
 * path or starts the next segment through GraphMoveSeg. The hero's path_state is the shared state:
 * GraphMovePath replaces it and reaching the final node sets it to null.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.stdlib;

import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.PathState;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapHero;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.GameObjectMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.GravityMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.LinearMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.ManaGemMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.RoundedNonuniformSplineMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.SmoothMovement;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.node_ptr;

import java.util.ArrayList;

public class GraphHelpers 
{
	
	public static void ClearGraphMove(WorldMapHero h)
	{
		// Keeps path_state but empties its path, so a later GraphMoveSeg returns at once;
		// path_state must already be non-null.
		h.path_state.path = new ArrayList<node_ptr>();
	}
	
	public static void GraphMove(WorldMapHero h, Graph g, final node_ptr node_a, final node_ptr node_b, MovementType type) {
        // Identical node references mean no movement, and the current path_state is left
        // untouched.
        if (node_a == node_b)
            return;

        ArrayList<node_ptr> goal_t = new ArrayList<node_ptr>();
        goal_t.add(node_b);

        // The goal is given as a one-element list holding only node_b.
        ArrayList<node_ptr> path = Graph.GetPath(g, node_a, goal_t, null);

        GraphMovePath(h, path, type);
    }

	public static void GraphMovePath(WorldMapHero h, ArrayList<node_ptr> path, MovementType type) 
	{
        // An empty path (no route found) leaves the hero's existing path_state in place.
        if (path.size() == 0)
            return;

        h.path_state = new PathState(path, type);

        h.path_state.start_node = h.path_state.path.get(0);
        
        // After this removal the path holds only nodes still to be reached, while start_node
        // records where the hero stands.
        h.path_state.path.remove(0);
        
        
        if (h.OnLeaveNode != null)
            h.OnLeaveNode.invoke(h.path_state.start_node, h.path_state.path.get(0));

        GraphMoveSeg(h);
    }
	
	public static void GraphMoveSeg(WorldMapHero h) 
	{
        // If we have no more moves (or no path), then we'll return.
        if (h.path_state.path == null || h.path_state.path.size() == 0)
            return;

        // Keeps removing unusable path segments until we find a usable spot.
        node_ptr path_m = null;
        // Drops leading entries that are null or have X or Y at or below zero; for example, a path
        // [(0,5),(30,40)] loses its first entry and the segment targets (30,40).
        while (h.path_state.path.size() > 0) {
            path_m = h.path_state.path.get(0);
            if (path_m != null && path_m.GetX() > 0 && path_m.GetY() > 0)
                break;

            h.path_state.path.remove(0);

            continue;
        }

        // If every remaining entry was dropped, no movement is set up and dest_node keeps its old
        // value.
        if (path_m == null || h.path_state.path.size() == 0)
        	return;
                

        // We have a proper segment.
        // First, let's cache some values; convert these values to ints.
        int x2 = (int)path_m.GetX();
        int y2 = (int)path_m.GetY();

        int x1 = (int)h.GetX();
        int y1 = (int)h.GetY();

        int speed = h.speed;

        // Estimate the length of time that it will take to move there.
        int time = point_distance(x1, y1, x2, y2) * 10 / speed;


        // We have an existing movement controller, so we'll just modify that instead of creating one anew.
        if (h.HasMovementController()) {
        	
        	// Only the end point is changed on a reused Linear, Smooth or Gravity controller; its
        	// start and Duration stay as they were, and other controller types are not touched.
        	GameObjectMovement movement = h.GetMovementController();
            
        	switch (movement.GetName()) {
                case Linear:
                    ((LinearMovement)movement).EndX = x2;
                    ((LinearMovement)movement).EndY = y2;
                    break;
                case Smooth:
                    ((SmoothMovement)movement).EndX = x2;
                    ((SmoothMovement)movement).EndY = y2;
                    break;
                case Gravity:
                    ((GravityMovement)movement).EndX = x2;
                    ((GravityMovement)movement).EndY = y2;
                    break;
            }
        }
        // We have no movement controller yet, so we'll create one.
        else
        {
            // The new controller's type comes from the PathState; ManaGem and
            // RoundedNonuniformSpline controllers receive only a Duration, not start or end
            // points.
            GameObjectMovement move = MovementManager.Construct(h.path_state.moveType);

            switch (move.GetName()) 
            {
                case Linear:
                    ((LinearMovement)move).EndX = x2;
                    ((LinearMovement)move).EndY = y2;
                    ((LinearMovement)move).Duration = time;
                    ((LinearMovement)move).StartX = x1;
                    ((LinearMovement)move).StartY = y1;                    
                    break;
                case Smooth:
                    ((SmoothMovement)move).EndX = x2;
                    ((SmoothMovement)move).EndY = y2;
                    ((SmoothMovement)move).Duration = time;
                    ((SmoothMovement)move).StartX = x1;
                    ((SmoothMovement)move).StartY = y1;
                    break;
                case Gravity:
                    ((GravityMovement)move).EndX = x2;
                    ((GravityMovement)move).EndY = y2;
                    ((GravityMovement)move).Duration = time;
                    ((GravityMovement)move).StartX = x1;
                    ((GravityMovement)move).StartY = y1;
                    break;
                case ManaGem:
                	((ManaGemMovement)move).Duration = time;
                    break;
                case RoundedNonuniformSpline:
                	((RoundedNonuniformSplineMovement)move).Duration = time;
                    break;
            }
            h.SetMovementController(move);

        }

        // The targeted node becomes dest_node and leaves the path, so the next call starts from
        // the node after it.
        h.path_state.dest_node = h.path_state.path.get(0);
        h.path_state.path.remove(0);
    }
	
	/// Computes the distance between two points
	/** @param x1 X of the first point.  
		@param y1 Y of the first point.  
		@param x2 X of the second point.  
		@param y2 Y of the second point.  
		@return The distance between both points, truncated.  */
	public static int point_distance(int x1, int y1, int x2, int y2)
	{
	    // The result is truncated, so (0,0) to (1,1) gives 1 rather than about 1.41.
	    return (int)Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
	}

	public static void DefaultOnEventMovementFinished(WorldMapHero h, GameEvent ev) 
	{
        // Ignores a finished movement when there is no hero or no path in progress.
        if (h == null || h.path_state == null)
            return;
        
        h.path_state.curr_node = h.path_state.dest_node;

        h.path_state.dest_node = null;
        
        // When OnArriveAtNode returns true, the rest of the path is dropped and the hero stops at
        // this node.
        if (h.OnArriveAtNode(h.path_state.curr_node))
        	ClearGraphMove(h);
	    else
	    {
	    	if (h.path_state.path.size() == 0)
	        {
	            // This node is where we're terminating.
	    		node_ptr t = h.path_state.curr_node;
	    		
	    		// path_state is nulled before OnArriveAtEndNode runs, so a new path started inside
	    		// that callback is not wiped afterwards.
	    		h.path_state = null;

	            h.OnArriveAtEndNode(t);
	        }
	        else
	        {
	            // Fires the leave event with the current node and the next path node before that
	            // next leg begins.
	            if (h.OnLeaveNode != null)
	                h.OnLeaveNode.invoke(h.path_state.curr_node, h.path_state.path.get(0));

	            GraphMoveSeg(h);
	        }
	    }
   

}
	
}
