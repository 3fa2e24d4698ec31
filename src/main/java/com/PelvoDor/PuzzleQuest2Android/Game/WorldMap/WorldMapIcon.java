/*
 * Makes a map icon bob up and down. Each time a movement finishes, it starts a new one-second
 * smooth movement from the current position toward the other end of the bob, and movedDown records
 * which way the last leg went so the legs alternate.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.WorldMap;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventReceiver;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.MovementType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement.SmoothMovement;

public class WorldMapIcon extends GameObject implements EventReceiver {

    /**
     * False at construction, so the first finished movement sends the icon to y minus
     * MAPICON_MOVE_Y.
     */
    boolean movedDown;

    public WorldMapIcon() {
        super(new ClassID(GameObjectType.WICN));
    }

    @Override
    public void HandleEvent(GameEvent e) {
        switch (e.GetName()) {
            case MovementFinished:
                OnEventMovementFinished(e);
                break;
            default:
                super.HandleEvent(e);
                break;
        }
    }

    //Hover the icon up and down, alternating each time a movement finishes.
    public void OnEventMovementFinished(GameEvent e) {
        int x = (int) GetX();
        int y = (int) GetY();
        // Each leg starts from the current position and moves MAPICON_MOVE_Y vertically, so the
        // icon alternates between two heights.
        SmoothMovement smooth = (SmoothMovement) MovementManager.Construct(MovementType.Smooth);
        smooth.Duration = 1000;
        smooth.StartX = x;
        smooth.StartY = y;
        smooth.EndX = x;
        if (movedDown) {
            smooth.EndY = y + WorldMapConstants.MAPICON_MOVE_Y;
            movedDown = false;
        } else {
            smooth.EndY = y - WorldMapConstants.MAPICON_MOVE_Y;
            movedDown = true;
        }
        SetMovementController(smooth);
    }

}
