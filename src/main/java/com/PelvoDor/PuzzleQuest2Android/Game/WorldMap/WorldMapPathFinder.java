/*
 * Holds a separate node graph, loaded from the LevelsFull binary, used to find routes across the
 * world map. Initialize builds it on a background scheduler thread and stores it in
 * WorldMapView.pathFinder, which stays null until loading finishes. GetPath looks up the start and
 * destination nodes and passes Graph.GetPath a callback that decides which nodes a route may cross
 * for a given hero.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldMap;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.Scheduler;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.node_ptr;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.xNODEVALIDATECALLBACK;
import com.PelvoDor.PuzzleQuest2Android.Utilities.ResourceManager;

import java.util.ArrayList;

//-------------------------------------------------------------
//-- WorldMapPathFinder
//-------------------------------------------------------------
public class WorldMapPathFinder {
    private Graph graph;
    
    /**
     * Stops a second loading thread from being started while the first is still running.
     */
    public static boolean isInitializing  = false;
    public static void Initialize() {
        if(WorldMapView.pathFinder == null && !isInitializing) {
            isInitializing = true;
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    WorldMapView.pathFinder = new WorldMapPathFinder();
                }            
            };
            Scheduler.AddThread(r, "WorldMapPathFinder Initialization");
        }
    }
    
    public WorldMapPathFinder() {
        graph = ResourceManager.LoadGraphFromBin("LevelsFull");
    }

    /**
     * Destroys each node as a GameObject and drops the graph, after which this instance can no
     * longer answer queries.
     */
    public void Destroy() {
        for (node_ptr node : graph.GetNodes()) {
            GameObjectManager.Destroy(((GameObject) (node)));
        }
        graph = null;
    }

    public node_ptr GetNode(RoomID id) {
        return graph.GetNode(id);
    }

    public ArrayList<node_ptr> GetPath(final Hero hero, RoomID current, final ArrayList<RoomID> destinations) {
        ArrayList<node_ptr> toPtrs = new ArrayList<node_ptr>();
        // Destination nodes are looked up in the order the destinations are given.
        for (RoomID to : destinations) {
            toPtrs.add(graph.GetNode(to));
        }
        
        xNODEVALIDATECALLBACK validateNodeCallback = new xNODEVALIDATECALLBACK() {
            @Override
            public boolean invoke(node_ptr nodePtr) {
                // Node filter: unnamed nodes (RoomID.none) and any destination always pass. A node
                // whose barrier's quest predicates fail for the hero is blocked. Every other node
                // passes only when Portals reports it as an active portal for the hero.
                RoomID id = nodePtr.GetRoomID();
                
                if (id == RoomID.none) {
                    return true;
                }
                
                //Every destination must be traversable.
                if(destinations.contains(id))
                    return true;
                
                //Determine whether or not the path is blocked by an encounter or barrier.
                if (nodePtr instanceof WorldMapNode ) {
                   if ((((WorldMapNode) nodePtr).options.barrier != null) &&
                          !Quest.CheckQuestPredicates(hero, ((WorldMapNode) nodePtr).options.barrier.questPredicates)) {
                         return false;
                   }
                } else if (nodePtr instanceof WorldMapPathFinderNode) {
                    if ((((WorldMapPathFinderNode) nodePtr).barrier != null) 
                        && !Quest.CheckQuestPredicates(hero, ((WorldMapPathFinderNode) nodePtr).barrier.questPredicates)) {
                     return false;
                   }
                }

                // Reached only by nodes with no barrier, or with a barrier whose predicates hold.
                return Portals.IsActivePortal(hero, id);
            };
        };
        
        return Graph.GetPath(graph, graph.GetNode(current), toPtrs, validateNodeCallback);
    }
}
