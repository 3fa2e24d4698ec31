/*
 * Plain data node for the background path-finding graph, holding a position, two room IDs, an
 * optional barrier and a numeric graph ID. It is filled either by Load, which derives the numeric
 * ID from the room ID's name, or by ReadNodePtr. WriteNodePtr stores it in the same layout that
 * ReadNodePtr reads.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldMap;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.BarrierType;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.node_ptr;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

//. Need a node which we can use in the background
//. for pathfinding.
public class WorldMapPathFinderNode implements node_ptr {
    /**
     * Stays -1 unless the id's name starts with "id", or a stream supplies a value.
     */
    private int astar_id = -1;
    public RoomID id;
    public float x, y;
    public RoomID room;
    public BarrierType barrier;

    @Override
    public long GetID() {
        return astar_id;
    }

    @Override
    public RoomID GetRoomID() {
        // Returns id, not room.
        return id;
    }

    @Override
    public float GetX() {
        return x;
    }

    @Override
    public float GetY() {
        return y;
    }

    public void Load(RoomID id, RoomID room, int xPos, int yPos, BarrierType barrType) {
        this.x = xPos;
        this.y = yPos;
        this.room = room;
        this.id = id;
        this.barrier = barrType;

        // The text after the "id" prefix is parsed as hexadecimal; for example, "id1F" gives 31. A
        // suffix that is not hex makes parseInt throw NumberFormatException.
        if (this.id.toString().startsWith("id")) {
            String subString = new String(this.id.toString().substring(2, this.id.toString().length()));
            astar_id = Integer.parseInt(subString, 0x10);
        }
    }

    /**
     * Field order must match WriteNodePtr exactly: x, y, room, id, a barrier flag followed by the
     * barrier if set, then the numeric ID. The numeric ID is read from the stream rather than
     * derived again from id.
     */
    public void ReadNodePtr(DataInputStream stream) throws IOException {
        this.x = stream.readFloat();
        this.y = stream.readFloat();
        this.room = RoomID.valueOf(Global.readString(stream));
        this.id = RoomID.valueOf(Global.readString(stream));
        boolean hasBarrier = stream.readBoolean();
        if (hasBarrier) {
            this.barrier = new BarrierType();
            this.barrier.readIn(stream);
        } else {
            this.barrier = null;
        }
        this.astar_id = stream.readInt();
    }

    @Override
    public void SetPos(float xPos, float yPos) {
        this.x = xPos;
        this.y = yPos;
    }

    public void WriteNodePtr(DataOutputStream stream) throws IOException {       
        stream.writeFloat(this.x);
        stream.writeFloat(this.y);
        Global.writeString(stream, this.room.toString());
        Global.writeString(stream, this.id.toString());
        if (this.barrier == null) {
            stream.writeBoolean(false);
        } else {
            stream.writeBoolean(true);
            barrier.writeOut(stream);
        }
        stream.writeInt(this.astar_id);
    }

}
