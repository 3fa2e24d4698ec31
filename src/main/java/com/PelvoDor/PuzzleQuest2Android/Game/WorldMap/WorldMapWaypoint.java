/*
 * Game-object node for the world map graph, loaded from NodeType data with its room ID and integer
 * position. Load derives the numeric graph ID returned by GetID the same way as the path-finder
 * nodes.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldMap;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.NodeType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.node_ptr;

public class WorldMapWaypoint extends GameObject implements node_ptr {
    private int astar_id = -1;
    public RoomID id;
    public int xpos;
    public int ypos;

    public WorldMapWaypoint() {
        super(new ClassID(GameObjectType.WAYP));
    }

    /**
     * Coordinates are only stored in xpos and ypos; Load does not move the object.
     */
    public void Load(NodeType node) {
        this.id = node.name;
        this.xpos = node.x;
        this.ypos = node.y;

        // Parses the hex suffix after "id"; for example, "id0A" gives 10. Other names leave the ID
        // at -1.
        if (node.name.toString().startsWith("id")) {
            String subString = new String( node.name.toString().substring(2, node.name.toString().length() ) );
            astar_id = Integer.parseInt(subString, 0x10);
        }
    }

    public void SetPos(int x, int y) {
        super.SetPos(x, y);
    }

    @Override
    public long GetID() {
        return astar_id;
    }

    @Override
    public RoomID GetRoomID() {
        return this.id;
    }

}
