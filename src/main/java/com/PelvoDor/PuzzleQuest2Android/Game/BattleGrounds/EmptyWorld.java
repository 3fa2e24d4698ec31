/*
 * Defines a game object that adds no fields or behaviour of its own, tagged at construction with a
 * ClassID of type DUMB.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds;

import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;

public class EmptyWorld extends GameObject
{
    public EmptyWorld()
    {
        super (new ClassID(GameObjectType.DUMB));
    }

}
