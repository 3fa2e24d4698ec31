/*
 * Contract for a node that exposes a settable x/y position, a long ID and a RoomID.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game;

import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;

public interface node_ptr {
    public void SetPos(float x, float y);

    public float GetX();

    public float GetY();

    public long GetID();

    public RoomID GetRoomID();
}
