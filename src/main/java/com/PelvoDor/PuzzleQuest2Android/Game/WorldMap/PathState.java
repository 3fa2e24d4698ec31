/*
 * Holds one movement along a path of nodes. It copies the given list element by element, so later
 * edits to the caller's list do not change this path, and it records the movement type; the three
 * node fields start null.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldMap;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.node_ptr;

import java.util.ArrayList;
import java.util.Iterator;

public class PathState
{
    public ArrayList<node_ptr> path;
    public MovementType        moveType;
    public node_ptr            curr_node;
    public node_ptr            start_node;
    public node_ptr            dest_node;
    
    public PathState(ArrayList<node_ptr> p, MovementType move)
    {
        moveType = move;
        path = new ArrayList<node_ptr>();
        for (Iterator<node_ptr> it = p.iterator(); it.hasNext(); ) 
           path.add(it.next());
        start_node = null;
    }
}
